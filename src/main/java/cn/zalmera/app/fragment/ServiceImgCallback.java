/*
 * Parses the service detail response into the fragment's serviceImg and posts message 2, on which
 * ServiceImgHandler fills the banner and text views. Nothing is posted when success is false, when
 * parsing fails or on a network error, so the views keep their previous contents.
 */
package cn.zalmera.app.fragment;

import android.util.Log;

import cn.zalmera.app.beans.ServiceImg;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceImgCallback implements ResponseCallback {
    final ServiceImgFragment fragment;

    ServiceImgCallback(ServiceImgFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onSuccess(String res) {
        LogUtil.debug(fragment.tag, res + "");
        try {
            JSONObject resultObject = new JSONObject(res);
            // Only a response flagged success is read, and its result.data must be a JSON object,
            // not an array.
            if (resultObject.getBoolean("success")) {
                JSONObject dataObject = resultObject.getJSONObject("result");
                JSONObject serviceObject = dataObject.getJSONObject("data");
                Gson gson = new Gson();
                fragment.serviceImg = gson.fromJson(serviceObject.toString(), ServiceImg.class);
                fragment.handler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, error + "");
    }
}
