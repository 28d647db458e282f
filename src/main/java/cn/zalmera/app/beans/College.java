/*
 * Carries one record of an int id and eight strings (name, lead text, picture file, modification
 * time and four counts), each with a plain getter and setter and no validation. Values leave
 * exactly as they were set, and every count and the time stay strings, so any parsing or
 * arithmetic is left to the caller.
 */
package cn.zalmera.app.beans;

public class College {

	/**
	 * articleid is the only int field, so it reads 0 rather than null before it is set.
	 */
	private int articleid;
	private String favoritecount;
	private String lastmodifiedtime;
	private String lead;
	private String name;
	private String picfile;
	/**
	 * The counts are strings, so a caller must parse them before adding or comparing them as
	 * numbers.
	 */
	private String praisecount;
	private String readcount;
	private String sharecount;

	public int getArticleid() {
		return articleid;
	}

	public String getFavoritecount() {
		return favoritecount;
	}

	public String getLastmodifiedtime() {
		return lastmodifiedtime;
	}

	public String getLead() {
		return lead;
	}

	public String getName() {
		return name;
	}

	public String getPicfile() {
		return picfile;
	}

	public String getPraisecount() {
		return praisecount;
	}

	public String getReadcount() {
		return readcount;
	}

	public String getSharecount() {
		return sharecount;
	}

	public void setArticleid(int articleid) {
		this.articleid = articleid;
	}

	public void setFavoritecount(String favoritecount) {
		this.favoritecount = favoritecount;
	}

	public void setLastmodifiedtime(String lastmodifiedtime) {
		this.lastmodifiedtime = lastmodifiedtime;
	}

	public void setLead(String lead) {
		this.lead = lead;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicfile(String picfile) {
		this.picfile = picfile;
	}

	public void setPraisecount(String praisecount) {
		this.praisecount = praisecount;
	}

	public void setReadcount(String readcount) {
		this.readcount = readcount;
	}

	public void setSharecount(String sharecount) {
		this.sharecount = sharecount;
	}
}
