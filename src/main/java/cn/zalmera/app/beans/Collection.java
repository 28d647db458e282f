/*
 * Serializable record of one saved item: an int id and the insert time kept as a string, with
 * toString printing both for logging.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class Collection implements Serializable {
	private int id ; // 主键
	private String insertTime ; // 加入收藏的时间
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}
	@Override
	public String toString() {
		return "Collection{" +
				"id=" + id +
				", insertTime='" + insertTime + '\'' +
				'}';
	}
}
