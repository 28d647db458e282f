/*
 * Parses the unused cash coupon response into the fragment's ticket list and posts what 273 so its
 * handler can display them. Both ticket lists are reset first, and only the inrangegroup array
 * under result.data is read.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.MyTicketBean;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未使用现金券回调listener
 */
class UnusedCashCouponCallback implements ResponseCallback {
    private final UnUsedCashCouponFragment fragment;

    UnusedCashCouponCallback(UnUsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject object = null;
        try {
            // Reset before parsing, so a malformed response still reaches the handler with an
            // empty or partly filled list rather than null.
            fragment.tickets = new ArrayList<MyTicketBean>();
            fragment.outRangeTickets = new ArrayList<MyTicketBean>();
            object = new JSONObject(s);
            JSONArray jsonArray = object.getJSONObject("result")
                    .getJSONObject("data").getJSONArray("inrangegroup");
            LogUtil.log("我的现金券===" + jsonArray.toString());
            Gson gson = new Gson();

            for (int j = 0, len = jsonArray.length(); j < len; j++) {
                MyTicketBean c = gson.fromJson(jsonArray.getJSONObject(j)
                        .toString(), MyTicketBean.class);
                fragment.tickets.add(c);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after the try block, so it goes out whether or not parsing succeeded.
        fragment.handler.sendEmptyMessage(273);
    }

    @Override
    public void onError(Object o) {
    }
}
