/*
 * Parses the used cash coupon response into a single ticket list and posts what 273 for the
 * handler. Entries from the inrangegroup and outrangegroup arrays under result.data are appended,
 * in that order, to a list created new for each response.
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
 * 已使用现金券回调listener
 */
class UsedCashCouponCallback implements ResponseCallback {
    private final UsedCashCouponFragment fragment;

    UsedCashCouponCallback(UsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject object = null;
        try {
            fragment.tickets = new ArrayList<MyTicketBean>();
            LogUtil.log("我的已使用现金券===" + s);
            object = new JSONObject(s);
            JSONArray jsonArray = object.getJSONObject("result")
                    .getJSONObject("data").getJSONArray("inrangegroup");
            Gson gson = new Gson();
            for (int j = 0, len = jsonArray.length(); j < len; j++) {
                MyTicketBean c = gson.fromJson(jsonArray.getJSONObject(j)
                        .toString(), MyTicketBean.class);
                fragment.tickets.add(c);
            }

            // Read after the first array has been copied, so if outrangegroup is missing the
            // in-range tickets are kept and the exception stops only this second loop.
            JSONArray jsonArray2 = object.getJSONObject("result")
                    .getJSONObject("data").getJSONArray("outrangegroup");
            for (int j = 0, len = jsonArray2.length(); j < len; j++) {
                MyTicketBean c = gson.fromJson(jsonArray2.getJSONObject(j)
                        .toString(), MyTicketBean.class);
                fragment.tickets.add(c);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.log("Mycash已使用 ticketList==" + String.valueOf(fragment.tickets));
        // Sent after the try block, so the handler is notified even when parsing failed and then
        // receives an empty or partial list.
        fragment.handler.sendEmptyMessage(273);
    }

    @Override
    public void onError(Object o) {
    }
}
