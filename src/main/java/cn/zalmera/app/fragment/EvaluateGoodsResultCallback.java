/*
 * Turns the order-list response into OrderData objects with Gson, keeps only the orders awaiting a
 * goods evaluation, and posts them to the fragment's handler as message 1. A JSON failure still
 * posts message 1 with an empty list, so the handler shows its empty state.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EvaluateGoodsResultCallback implements ResponseCallback {

	final ToEvaluateGoodsOrderFragment fragment;

	EvaluateGoodsResultCallback(ToEvaluateGoodsOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Object e) {
		Log.i(fragment.tag, "" + e);
		fragment.handler.obtainMessage(1, new ArrayList<OrderData>()).sendToTarget();
	}

	@Override
	public void onSuccess(String result) {
		LogUtil.log("商品带评价values==" + result);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
			jsonObj = jsonObj.getJSONObject("result");
			JSONArray array = jsonObj.getJSONArray("data");
			Gson gson = new Gson();
			List<OrderData> lstOrder = new ArrayList<OrderData>();
			int len = array.length();
			for (int i = 0; i < len; i++) {
				OrderData order = gson.fromJson(array.getJSONObject(i).toString(), OrderData.class);
				// An order is kept only when ordertype is 0, isreceive is 1 and isevaluation is 0;
				// for example, one with isreceive 1 and isevaluation 1 is dropped.
				if (order.getOrdertype() == 0 && order.getIsreceive() == 1 && order.getIsevaluation() == 0) {
					lstOrder.add(order);
				}
			}
			Message msg = fragment.handler.obtainMessage();
			msg.what = 1;
			msg.obj = lstOrder;
			fragment.handler.sendMessage(msg);
		} catch (JSONException e) {
			// Going through onError logs the exception and sends the empty list.
			onError(e);
		}
	}
}
