/*
 * Holds one nearby vendor entry as mutable fields with plain getters and setters and a toString
 * that prints all of them. Unlike MyTicketBean, OrderData and PointBean, it does not implement
 * Serializable, so Java object serialization rejects it as is.
 */
package cn.zalmera.app.beans;

public class Periphery {
    private int vendorid;
    private String name;
    /**
     * aptitude and score are doubles with no range check; nothing here rounds or clamps them.
     */
    private double aptitude;
    private String address;
    /**
     * distance is only a stored value: nothing computes it from lat and lng, so moving the
     * coordinates leaves it unchanged until setDistance is called.
     */
    private double distance;
    /**
     * lat and lng are separate doubles that default to 0.0, so an entry never given coordinates
     * reads as the point 0, 0.
     */
    private double lat;
    private double lng;
    private double score;
    private String picfile;
    private int favoritecount;

    public String getAddress() {
        return address;
    }

    public double getAptitude() {
        return aptitude;
    }

    public double getDistance() {
        return distance;
    }

    public int getFavoritecount() {
        return favoritecount;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public double getScore() {
        return score;
    }

    public int getVendorid() {
        return vendorid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAptitude(double aptitude) {
        this.aptitude = aptitude;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFavoritecount(int favoritecount) {
        this.favoritecount = favoritecount;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setVendorid(int vendorid) {
        this.vendorid = vendorid;
    }

    @Override
    public String toString() {
        return "Periphery{" +
                "vendorid=" + vendorid +
                ", name='" + name + '\'' +
                ", aptitude=" + aptitude +
                ", address='" + address + '\'' +
                ", distance=" + distance +
                ", lat=" + lat +
                ", lng=" + lng +
                ", score=" + score +
                ", picfile='" + picfile + '\'' +
                ", favoritecount=" + favoritecount +
                '}';
    }
}
