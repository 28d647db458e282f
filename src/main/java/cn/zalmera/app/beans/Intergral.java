/*
 * Immutable entry of a points record: the constructor sets the title and the point count once, and
 * getters expose them.
 */
package cn.zalmera.app.beans;

/**
 * One row of the points record: what the points were for and how many.
 */
public class Intergral {
	private String title;
	private int num;

	public Intergral(String title, int num) {
		this.title = title;
		this.num = num;
	}

	public String getTitle() {
		return title;
	}

	public int getNum() {
		return num;
	}
}
