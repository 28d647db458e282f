/*
 * Parses a coupon response into MyTicketBean objects stored in the fragment's tickets list. It
 * then posts message 273 so that ExpireCashCouponHandler passes that list to the adapter on the
 * handler's thread. Request errors are ignored.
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

class ExpireCashCouponCallback implements ResponseCallback {
    final ExpireCashCouponFragment fragment;

    @Override
    public void onError(Object obj) {
    }

    ExpireCashCouponCallback(ExpireCashCouponFragment expirecashcouponfragment) {
        fragment = expirecashcouponfragment;
    }

    @Override
    public void onSuccess(String s) {
        // A fresh list replaces the old one on every success, so earlier tickets are dropped even
        // if parsing then fails.
        fragment.tickets = new ArrayList();
        try {
            JSONArray jsonArray = (new JSONObject(s)).getJSONObject("result").getJSONObject("data").getJSONArray("outrangegroup");
            LogUtil.logInfo((new StringBuilder()).append("\u6211\u7684\u73B0\u91D1\u5238===").append(jsonArray.toString()).toString());
            Gson gson = new Gson();
            int j = jsonArray.length();
            for (int i = 0; i < j; i++) {
                MyTicketBean myticketbean = gson.fromJson(jsonArray.getJSONObject(i).toString(), MyTicketBean.class);
                fragment.tickets.add(myticketbean);
            }

        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        // This is sent even after a JSONException, so the adapter then receives whatever tickets
        // were parsed before the failure, possibly none.
        fragment.handler.sendEmptyMessage(273);
    }
}
