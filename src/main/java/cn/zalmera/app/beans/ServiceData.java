/*
 * Plain Serializable data holder for one service entry: an int id, a name, a picture file name,
 * regular and discounted prices, and the sale-point and service-minute values kept as text. Each
 * getter returns its field unchanged and each setter overwrites it, with nothing validated or
 * derived.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the class shape, so adding or renaming
 * fields stops earlier serialized instances from being read back.
 */
public class ServiceData implements Serializable {
    private int goodsid;
    private String salepoint;
    private String serviceminute;
    private double price;
    private double discprice;
    private String picfile;
    private String name;

    public double getDiscprice() {
        return discprice;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public double getPrice() {
        return price;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public String getServiceminute() {
        return serviceminute;
    }

    public void setDiscprice(double discprice) {
        this.discprice = discprice;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public void setServiceminute(String serviceminute) {
        this.serviceminute = serviceminute;
    }
}
