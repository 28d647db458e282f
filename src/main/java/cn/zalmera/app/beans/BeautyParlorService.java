/*
 * One salon service entry combined with where it is offered: service id, name and selling point,
 * prices, duration, coordinates, distance, vendor name, address, score and picture. It is a
 * serializable mutable holder with no validation, and toString prints every field for logging.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * 美容院服务
 */
public class BeautyParlorService implements Serializable{
    /**
     * serviceid is an int, while the goods ids in BPDetailService and BeautyService are doubles.
     */
    private int serviceid;
    private String name,salepoint;
    /**
     * The duration is a String here, not a number, so sorting or summing by duration needs parsing
     * first.
     */
    private String serviceminute;
    /**
     * price and discprice are independent values; nothing here computes one from the other or
     * checks that the discounted price is lower.
     */
    private double price,discprice;
    private double lat;     //纬度
    private double lng;       //经度
    /**
     * distance is only what the caller stores; this class never computes it from lat and lng.
     */
    private double distance;
    private String vendorname;
    private String address;
    private double score;
    private String picfile;

    public int getServiceid() {
        return serviceid;
    }

    public void setServiceid(int serviceid) {
        this.serviceid = serviceid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscprice() {
        return discprice;
    }

    public void setDiscprice(double discprice) {
        this.discprice = discprice;
    }

    public String getServiceminute() {
        return serviceminute;
    }

    public void setServiceminute(String serviceminute) {
        this.serviceminute = serviceminute;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getPicfile() {
        return picfile;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so a null name shows as
        // name='null' and an unset price as price=0.0.
        return "BeautyParlorService{" +
                "serviceid=" + serviceid +
                ", name='" + name + '\'' +
                ", salepoint='" + salepoint + '\'' +
                ", price=" + price +
                ", discprice=" + discprice +
                ", serviceminute='" + serviceminute + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", distance=" + distance +
                ", vendorname='" + vendorname + '\'' +
                ", address='" + address + '\'' +
                ", score=" + score +
                ", picfile='" + picfile + '\'' +
                '}';
    }
}
