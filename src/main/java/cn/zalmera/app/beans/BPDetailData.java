/*
 * Holds the detail payload for one vendor: its scalar profile values plus four lists of goods,
 * beauticians, pictures and services, each filled by the caller through its setter. It sits inside
 * BPDetailResultData, which BeautyParlorDetailBean wraps in turn, so a parsed response is read as
 * bean, then result, then data, then these lists. Setters store the list reference they are given
 * and getters return that same reference, so changes made through either side are seen by both.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

public class BPDetailData implements Serializable {
    private String address;
    /**
     * Ids, ratings, distance and coordinates are all doubles, so an id stored as 12 comes back as
     * 12.0 and concatenates as "12.0"; cast it before using it as an integer key.
     */
    private double vendorid,aptitude,score,distance,lat,lng;
    private String name,picfile,fullname,descrip,worktime,localphoneno;
    private int invitecode;
    /**
     * All four lists stay null until set, so callers iterating them need a null check. Serializing
     * this object also requires the list implementation and its elements to be serializable.
     */
    private List<BPDetailGoods> goods;
    private List<BPDetailbeautician> beautician;
    private List<BPDetailPicture> picture;
    private List<BPDetailService> service;

    public String getAddress() {
        return address;
    }

    public double getVendorid() {
        return vendorid;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public String getFullname() {
        return fullname;
    }

    public double getAptitude() {
        return aptitude;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getWorktime() {
        return worktime;
    }

    public String getLocalphoneno() {
        return localphoneno;
    }

    public int getInvitecode() {
        return invitecode;
    }

    public double getScore() {
        return score;
    }

    public double getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<BPDetailGoods> getGoods() {
        return goods;
    }

    public List<BPDetailbeautician> getBeautician() {
        return beautician;
    }

    public List<BPDetailPicture> getPicture() {
        return picture;
    }

    public List<BPDetailService> getService() {
        return service;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVendorid(double vendorid) {
        this.vendorid = vendorid;
    }

    public void setAptitude(double aptitude) {
        this.aptitude = aptitude;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public void setLocalphoneno(String localphoneno) {
        this.localphoneno = localphoneno;
    }

    public void setInvitecode(int invitecode) {
        this.invitecode = invitecode;
    }

    public void setGoods(List<BPDetailGoods> goods) {
        this.goods = goods;
    }

    public void setBeautician(List<BPDetailbeautician> beautician) {
        this.beautician = beautician;
    }

    public void setPicture(List<BPDetailPicture> picture) {
        this.picture = picture;
    }

    public void setService(List<BPDetailService> service) {
        this.service = service;
    }
}
