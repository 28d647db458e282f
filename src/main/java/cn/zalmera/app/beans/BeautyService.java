/*
 * A non-serializable holder for one service in a salon detail, with its id and prices as doubles
 * and its duration, name, selling point and picture as strings.
 */
package cn.zalmera.app.beans;

/**
 * 美容院详情类服务
 */
public class BeautyService {
    private double goodsid, price,discprice;
    /**
     * Same shape as BPDetailService, except that serviceminute is a String and the class is not
     * Serializable, so an instance cannot take that type's place in the serializable detail beans.
     */
    private String serviceminute,name,salepoint,picfile;

    public String getPicfile() {
        return picfile;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public double getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(double goodsid) {
        this.goodsid = goodsid;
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
}
