/*
 * Receives the order-list reply through DialogCallback and logs the raw text before parsing.
 */
package cn.zalmera.app.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONObject;

/**
 * Hands the salon's order list (result.data) to OrderManagerActivity.parseOrders.
 */
class OrderListCallback extends DialogCallback {
    final OrderManagerActivity activity;

    OrderListCallback(OrderManagerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.log("orders==" + response);
        try {
            // getJSONObject throws when result is missing, which skips parseOrders. optJSONArray
            // instead returns null when data is absent, and that null is passed on.
            activity.parseOrders(new JSONObject(response).getJSONObject("result").optJSONArray("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
