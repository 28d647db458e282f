/*
 * Wraps the order list of a query result; data stays null until it is set, and getData returns the
 * stored list itself rather than a copy.
 */
package cn.zalmera.app.beans;

import java.util.List;

/**
 * The result object of an order query: its list of orders.
 */
public class OrderInfo {
	private List<OrderData> data;

	public List<OrderData> getData() {
		return data;
	}

	public void setData(List<OrderData> data) {
		this.data = data;
	}
}
