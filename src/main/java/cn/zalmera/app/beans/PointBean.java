/*
 * Bundles six int point counters, each with a getter and setter, implements Serializable so the
 * set can be passed as one object, and prints all six from toString. No method adds, subtracts or
 * validates the counters.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class PointBean implements Serializable{
    /**
     * Every counter defaults to 0 and takes any int, negative included, so a 0 can mean either
     * unset or an explicit zero.
     */
    private int registerpoint;
    private int goodsgetpoint;
    private int servicegetpoint;
    private int goodsusepoint;
    private int serviceusepoint;
    private int chestgetpoint;

    public int getChestgetpoint() {
        return chestgetpoint;
    }

    public int getGoodsgetpoint() {
        return goodsgetpoint;
    }

    public int getGoodsusepoint() {
        return goodsusepoint;
    }

    public int getRegisterpoint() {
        return registerpoint;
    }

    public int getServicegetpoint() {
        return servicegetpoint;
    }

    public int getServiceusepoint() {
        return serviceusepoint;
    }

    public void setChestgetpoint(int chestgetpoint) {
        this.chestgetpoint = chestgetpoint;
    }

    public void setGoodsgetpoint(int goodsgetpoint) {
        this.goodsgetpoint = goodsgetpoint;
    }

    public void setGoodsusepoint(int goodsusepoint) {
        this.goodsusepoint = goodsusepoint;
    }

    public void setRegisterpoint(int registerpoint) {
        this.registerpoint = registerpoint;
    }

    public void setServicegetpoint(int servicegetpoint) {
        this.servicegetpoint = servicegetpoint;
    }

    public void setServiceusepoint(int serviceusepoint) {
        this.serviceusepoint = serviceusepoint;
    }

    @Override
    public String toString() {
        // Prints the counters in declaration order as name=value pairs, unquoted since all are
        // ints.
        return "PointBean{" +
                "registerpoint=" + registerpoint +
                ", goodsgetpoint=" + goodsgetpoint +
                ", servicegetpoint=" + servicegetpoint +
                ", goodsusepoint=" + goodsusepoint +
                ", serviceusepoint=" + serviceusepoint +
                ", chestgetpoint=" + chestgetpoint +
                '}';
    }
}
