/*
 * Parses result.data of the points response into a PointBean and posts it to MyFragment2's handler
 * as code 0x0132, where the three point fields are summed and shown. Malformed JSON only prints a
 * stack trace and a failed request is only logged, so the shown total stays unchanged.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.PointBean;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class PointsCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment2 fragment;

    PointsCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.logDebug("values======" + result);
        try {
            JSONObject root = new JSONObject(result);
            JSONObject data = root.getJSONObject("result").getJSONObject("data");
            Gson gson = new Gson();
            // String.valueOf on the JSONObject yields its JSON text, which Gson then maps onto
            // PointBean field by field.
            PointBean pointBean = gson.fromJson(String.valueOf(data), PointBean.class);
            Message msg = fragment.handler.obtainMessage();
            msg.what = 0x0132;
            msg.obj = pointBean;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, "" + error);
    }
}
