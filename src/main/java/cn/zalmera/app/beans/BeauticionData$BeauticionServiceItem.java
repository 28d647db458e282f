/*
 * One service offered by a beautician, kept entirely as strings, including its id, prices and
 * minutes, and held in BeauticionData's service list. The dollar sign is part of this top-level
 * class's name, so it is referenced exactly as written rather than as a nested class.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class  BeauticionData$BeauticionServiceItem implements Serializable{
    private String goodsid;
    /**
     * Prices are strings, so arithmetic or numeric comparison needs parsing first; comparing them
     * as text would put "100" before "20".
     */
    private String price;
    private String discprice;
    private String name;
    private String picfile;
    private String serviceminute;
    private String salepoint;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscprice() {
        return discprice;
    }

    public void setDiscprice(String discprice) {
        this.discprice = discprice;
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

    public String getServiceminute() {
        return serviceminute;
    }

    public void setServiceminute(String serviceminute) {
        this.serviceminute = serviceminute;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }
}
