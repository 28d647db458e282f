/*
 * A mutable, non-serializable holder for one salon's name, picture, address, location, distance,
 * vendor id, score, aptitude, work time, description, phone and full name. Its fields overlap
 * BPDetailData's, but several types differ, so values are not interchangeable without conversion.
 */
package cn.zalmera.app.beans;

/**
 * 美容院详情类
 */
public class BeautyParlorDetail {
    private String name,picfile,address;
    /**
     * vendroid is spelled as written and its accessors follow that spelling, so code looking for
     * getVendorid will not find it here.
     */
    private double distance,lat,lng,vendroid,score,aptitude;
    /**
     * localphoneno and fullname are ints, so they hold only whole numbers no larger than
     * 2147483647.
     */
    private int localphoneno;
    private int fullname;
    private String worktime,descrip;

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicfile() {
        return picfile;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getVendroid() {
        return vendroid;
    }

    public void setVendroid(double vendroid) {
        this.vendroid = vendroid;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAptitude() {
        return aptitude;
    }

    public void setAptitude(double aptitude) {
        this.aptitude = aptitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }
    public int getFullname() {return fullname;}

    public void setFullname(int fullname) {this.fullname = fullname;}
    public int getLocalphoneno() {
        return localphoneno;
    }

    public void setLocalphoneno(int localphoneno) {
        this.localphoneno = localphoneno;
    }
}
