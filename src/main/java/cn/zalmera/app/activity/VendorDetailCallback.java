/*
 * Parses the parlor detail response and posts the result.data object, mapped by Gson to
 * BPDetailData, to the detail activity's handler as code 2.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class VendorDetailCallback implements ResponseCallback {
    final BeautyParlorDetailActivity activity;

    VendorDetailCallback(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String value) {
            try {
                LogUtil.log("getvendor : " + value);
                JSONObject jo = new JSONObject(value);
                // getBoolean throws if success is absent; a false value sends nothing, as do JSON
                // errors and onError, so the screen keeps its current content.
                boolean success = jo.getBoolean("success");
                if (success) {
                    JSONObject result = jo.getJSONObject("result");
                    JSONObject data = result.getJSONObject("data");
                    // data is turned back into a string so that Gson can map it onto BPDetailData
                    // by field names.
                    Gson gson = new Gson();
                    BPDetailData bpDetailData = gson.fromJson(data.toString(), BPDetailData.class);
                    Message message = activity.handler.obtainMessage();
                    message.what = 2;
                    message.obj = bpDetailData;
                    activity.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    @Override
    public void onError(Object resultCode) {
    }
}
