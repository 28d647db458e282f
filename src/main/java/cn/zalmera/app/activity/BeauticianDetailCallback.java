/*
 * Handles the reply to a beautician detail request in two passes over the same JSON string. Gson
 * first maps the whole reply onto the activity's beautician field and posts it to the activity's
 * handler as message 1. Then org.json walks result.data.service by hand to rebuild the activity's
 * services list and posts message 2. All view updates are left to the handler.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.beans.BPDetailService;
import cn.zalmera.app.beans.BeauticionService;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BeauticianDetailCallback implements ResponseCallback{
    final BeauticianDetailActivity activity;

    BeauticianDetailCallback(BeauticianDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onError(Object e) {
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.info("values" + result);
        Gson gson = new Gson();

        activity.beautician = gson.fromJson(result, BeauticionService.class);

        // Message 1 goes out before the service list is parsed, so the beautician's details still
        // reach the screen if the parsing below throws.
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        msg.obj = activity.beautician;
        activity.handler.sendMessage(msg);

        try {
            JSONObject json = new JSONObject(result);
            JSONObject o2 = json.getJSONObject("result").getJSONObject("data");
            JSONArray array = o2.getJSONArray("service");
            activity.services = new ArrayList<BPDetailService>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                BPDetailService service = new BPDetailService();
                service.setName(object.getString("name"));
                service.setGoodsid(object.getInt("goodsid"));
                service.setPrice(object.getDouble("price"));
                service.setDiscprice(object.getDouble("discprice"));
                service.setPicfile(object.getString("picfile"));
                service.setServiceminute(object.getDouble("serviceminute"));

                activity.services.add(service);
            }

            // Sent only after every entry parses; a missing key or wrong type in any entry lands
            // in the catch, and message 2 is not sent.
            activity.handler.sendEmptyMessage(2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
