/*
 * One service entry in BPDetailData's service list, with its id and prices as doubles, its display
 * strings, and a service length in minutes; it is a mutable holder with no checks.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class BPDetailService implements Serializable {
    private double goodsid,price,discprice;
    private String name,salepoint,picfile;

    /**
     * serviceminute is a double here, while BeautyService and BeauticionData$BeauticionServiceItem
     * keep the same value as a String, so copying between them needs a conversion.
     */
    private double serviceminute;

    public double getGoodsid() {
        return goodsid;
    }

    public double getServiceminute() {
        return serviceminute;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscprice() {
        return discprice;
    }

    public String getName() {
        return name;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public String getPicfile() {
        return picfile;
    }
    public void setGoodsid(double goodsid) {
        this.goodsid = goodsid;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public void setDiscprice(double discprice) {
        this.discprice = discprice;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setServiceminute(double serviceminute) {
        this.serviceminute = serviceminute;
    }


    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

}
