/*
 * Holds one ticket record as plain mutable fields, each with a getter and a setter, and implements
 * Serializable so a whole record can be written and read back with Java object serialization. No
 * method checks or converts a value: amounts and counts are ints, times are kept as text, and each
 * setter simply replaces its field. toString prints every field for logging.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class MyTicketBean implements Serializable{
	/**
	 * Amounts here are whole ints, unlike the double amounts in OrderData, so a fractional value
	 * cannot be stored; an unset int field reads as 0.
	 */
	private int amt;
	private int goodsminamt;  //优惠卷可用的最低商品金额
	/**
	 * The four time fields are raw strings; nothing here parses them or checks that the start time
	 * comes before the end time, and an unset one stays null.
	 */
	private String gettime;
	private String ticketstarttime;
	private String ticketendtime;
	private String usetime;
	private  String goodsid;
	private int limitcount;

	private  String name;
	private int ticketkind;
	private  String goodsname;
	private  String goodstypeid;
	private String goodstypename;
	private String picfile;

	public int getAmt() {
		return amt;
	}

	public String getGettime() {
		return gettime;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public int getGoodsminamt() {
		return goodsminamt;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public String getGoodstypeid() {
		return goodstypeid;
	}

	public String getGoodstypename() {
		return goodstypename;
	}

	public int getLimitcount() {
		return limitcount;
	}

	public String getName() {
		return name;
	}

	public String getPicfile() {
		return picfile;
	}

	public String getTicketendtime() {
		return ticketendtime;
	}

	public int getTicketkind() {
		return ticketkind;
	}

	public String getTicketstarttime() {
		return ticketstarttime;
	}

	public String getUsetime() {
		return usetime;
	}

	public void setAmt(int amt) {
		this.amt = amt;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsminamt(int goodsminamt) {
		this.goodsminamt = goodsminamt;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setGoodstypeid(String goodstypeid) {
		this.goodstypeid = goodstypeid;
	}

	public void setGoodstypename(String goodstypename) {
		this.goodstypename = goodstypename;
	}

	public void setLimitcount(int limitcount) {
		this.limitcount = limitcount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicfile(String picfile) {
		this.picfile = picfile;
	}

	public void setTicketendtime(String ticketendtime) {
		this.ticketendtime = ticketendtime;
	}

	public void setTicketkind(int ticketkind) {
		this.ticketkind = ticketkind;
	}

	public void setTicketstarttime(String ticketstarttime) {
		this.ticketstarttime = ticketstarttime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	@Override
	public String toString() {
		// Every value, the int fields included, is wrapped in single quotes, and fields are listed
		// in a different order from their declarations; a null string prints as null.
		return "MyTicketBean{" +
				"name='" + name + '\'' +
				", amt='" + amt + '\'' +
				", ticketkind='" + ticketkind + '\'' +
				", goodstypeid='" + goodstypeid + '\'' +
				", goodsid='" + goodsid + '\'' +
				", goodstypename='" + goodstypename + '\'' +
				", goodsname='" + goodsname + '\'' +
				", picfile='" + picfile + '\'' +
				", gettime='" + gettime + '\'' +
				", ticketendtime='" + ticketendtime + '\'' +
				", ticketstarttime='" + ticketstarttime + '\'' +
				", usetime='" + usetime + '\'' +
				", limitcount='" + limitcount + '\'' +
				", goodsminamt='" + goodsminamt + '\'' +
				'}';
	}
}
