/*
 * Holds one advertisement record as plain mutable fields, with a getter and setter for each, and
 * implements Serializable so it can go through Java object serialization. Nothing here validates
 * or converts values: the start, end and show times are kept as strings exactly as given. toString
 * prints every field, including the separate advertId and advUrl pair, for logging.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class Advert implements Serializable {
	/**
	 * Field names begin with capitals, so the setters assign them without this; the labels in
	 * toString use these same names.
	 */
	private int AdvertType;
	private String Name;
	private String StartTime;
	private String EndTime;
	private String ShowTime;
	private int LGoodsID;
	private double Disc;
	private double price;
	private int LimitQty;
	private String URL;
	
	private int advertId;
	private String advUrl;
	
	@Override
	public String toString() {
		return "Advert{" +
				"AdvertType=" + AdvertType +
				", Name='" + Name + '\'' +
				", StartTime='" + StartTime + '\'' +
				", EndTime='" + EndTime + '\'' +
				", ShowTime='" + ShowTime + '\'' +
				", LGoodsID=" + LGoodsID +
				", Disc=" + Disc +
				", price=" + price +
				", LimitQty=" + LimitQty +
				", URL='" + URL + '\'' +
				", advertId=" + advertId +
				", advUrl='" + advUrl + '\'' +
				'}';
	}

	public String getAdvUrl() {
		return advUrl;
	}

	public void setAdvUrl(String advUrl) {
		this.advUrl = advUrl;
	}

	public int getAdvertId() {
		return advertId;
	}

	public void setAdvertId(int advertId) {
		this.advertId = advertId;
	}
	
	public int getAdvertType() {
		return AdvertType;
	}
	public void setAdvertType(int advertType) {
		AdvertType = advertType;
	}
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getShowTime() {
		return ShowTime;
	}
	public void setShowTime(String showTime) {
		ShowTime = showTime;
	}
	public int getLGoodsID() {
		return LGoodsID;
	}
	public void setLGoodsID(int lGoodsID) {
		LGoodsID = lGoodsID;
	}
	public double getDisc() {
		return Disc;
	}
	
	public void setDisc(double disc) {
		Disc = disc;
	}
	/**
	 * Overload taking an int: Java picks it for an int argument because that is an exact match,
	 * and the value is widened on assignment, so setDisc(8) stores 8.0 and getDisc returns that
	 * double.
	 */
	public void setDisc(int disc) {
		Disc = disc;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getLimitQty() {
		return LimitQty;
	}
	public void setLimitQty(int limitQty) {
		LimitQty = limitQty;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	
}
