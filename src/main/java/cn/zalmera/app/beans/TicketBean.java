/*
 * Serializable holder for one ticket record: ticket, goods-type and goods ids with their names,
 * start and end times as text, the counts providecount and getcount, a picture file name, and the
 * integers amt, ticketkind and goodsminamt. Values are stored and returned as set, with no checks
 * or derived values, and toString prints them all on one line.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class TicketBean implements Serializable {

    /**
     * Unset int fields read 0, so a ticketid of 0 cannot be told apart from one never set.
     */
    private int ticketid;
    private String name;
    private int goodstypeid;
    private int goodsid;
    private String goodstypename;
    private String goodsname;
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String starttime;
    private String endtime;
    /**
     * The two counts are independent ints, and nothing stops getcount from exceeding providecount.
     */
    private int providecount;
    private int getcount;
    private String picfile;
    /**
     * amt and goodsminamt are ints, so only whole amounts can be stored through setAmt or
     * setGoodsminamt.
     */
    private int amt;
    /**
     * ticketkind is an int whose values are not interpreted in this class.
     */
    private int ticketkind;
    private int goodsminamt;

    public int getAmt() {
        return amt;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getGetcount() {
        return getcount;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public int getGoodsminamt() {
        return goodsminamt;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getGoodstypeid() {
        return goodstypeid;
    }

    public String getGoodstypename() {
        return goodstypename;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public int getProvidecount() {
        return providecount;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getTicketid() {
        return ticketid;
    }

    public int getTicketkind() {
        return ticketkind;
    }

    public void setAmt(int amt) {
        this.amt = amt;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setGetcount(int getcount) {
        this.getcount = getcount;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsminamt(int goodsminamt) {
        this.goodsminamt = goodsminamt;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setGoodstypeid(int goodstypeid) {
        this.goodstypeid = goodstypeid;
    }

    public void setGoodstypename(String goodstypename) {
        this.goodstypename = goodstypename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public void setProvidecount(int providecount) {
        this.providecount = providecount;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTicketid(int ticketid) {
        this.ticketid = ticketid;
    }

    public void setTicketkind(int ticketkind) {
        this.ticketkind = ticketkind;
    }

    /**
     * Strings appear in single quotes and ints bare. For ticketid 5 and an unset name, the output
     * begins TicketBean{ticketid=5, name='null', because concatenating a null String yields the
     * text null.
     */
    @Override
    public String toString() {
        return "TicketBean{" +
                "ticketid=" + ticketid +
                ", name='" + name + '\'' +
                ", goodstypeid=" + goodstypeid +
                ", goodsid=" + goodsid +
                ", goodstypename='" + goodstypename + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", providecount=" + providecount +
                ", getcount=" + getcount +
                ", picfile='" + picfile + '\'' +
                ", amt=" + amt +
                ", ticketkind=" + ticketkind +
                ", goodsminamt=" + goodsminamt +
                '}';
    }
}
