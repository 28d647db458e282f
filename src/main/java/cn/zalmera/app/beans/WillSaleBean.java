/*
 * Mutable bean for one sale advert: setters store every field, while getters expose the advert id,
 * the name, the sale window, the linked goods id, the discount and the picture URL.
 */
package cn.zalmera.app.beans;

/**
 * An upcoming sale (预售) advert, filled by hand from the advert JSON.
 */
public class WillSaleBean {
	private String position;
	private int advertid;
	private String name;
	/**
	 * The start, end and show times are kept as the strings given, unparsed, so any comparison or
	 * formatting is up to the caller.
	 */
	private String starttime;
	private String endtime;
	private String showtime;
	private int lgoodsid;
	/**
	 * disc and price are doubles that read as 0.0 until they are set.
	 */
	private double disc;
	private double price;
	private int limitqty;
	private String pic_url;

	public void setPosition(String position) {
		this.position = position;
	}

	public int getAdvertid() {
		return advertid;
	}

	public void setAdvertid(int advertid) {
		this.advertid = advertid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}

	public int getLgoodsid() {
		return lgoodsid;
	}

	public void setLgoodsid(int lgoodsid) {
		this.lgoodsid = lgoodsid;
	}

	public double getDisc() {
		return disc;
	}

	public void setDisc(double disc) {
		this.disc = disc;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setLimitqty(int limitqty) {
		this.limitqty = limitqty;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
}
