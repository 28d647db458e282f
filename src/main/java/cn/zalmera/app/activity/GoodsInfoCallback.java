/*
 * Deserialises the goods detail found under result.data into a GoodsImg with Gson, stores it on
 * the activity, and sends handler message 291 so the UI can render it.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.beans.GoodsImg;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsInfoCallback implements ResponseCallback {
    final GoodsImgActivity activity;

    GoodsInfoCallback(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        // Errors are only logged; goodsImg keeps its previous value and no message is sent.
        Log.i("=======goods info=====", "-1");
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            json = json.getJSONObject("result");
            json = json.getJSONObject("data");
            Gson gson = new Gson();
            // Gson fills GoodsImg by matching JSON keys to field names, re-serialising the nested
            // object to text first.
            this.activity.goodsImg = ((GoodsImg) gson.fromJson(json.toString(), GoodsImg.class));
            this.activity.handler.sendEmptyMessage(291);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
