/*
 * One goods entry in BPDetailData's goods list, holding its id, prices, quantities, carriage price
 * and display strings as mutable fields; it serializes along with that list.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * 美业详情商品类
 */
public class BPDetailGoods implements Serializable {
    /**
     * Every number, including the id and both quantities, is a double, so whole counts read back
     * as values like 3.0. Neither discprice nor carriageprice is derived from price here; each is
     * only what its setter stored.
     */
    private double goodsid, price, discprice,qty,saleqty,carriageprice;
    private String name, salepoint,picfile;

    public double getGoodsid() {
        return goodsid;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscprice() {
        return discprice;
    }

    public double getSaleqty() {
        return saleqty;
    }

    public double getCarriageprice() {
        return carriageprice;
    }

    public double getQty() {
        return qty;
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

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setSaleqty(double saleqty) {
        this.saleqty = saleqty;
    }

    public void setCarriageprice(double carriageprice) {
        this.carriageprice = carriageprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }
}
