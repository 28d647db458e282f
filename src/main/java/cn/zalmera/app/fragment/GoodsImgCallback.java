/*
 * Parses the goods detail response into a GoodsImg stored on the fragment and posts message 2, so
 * that GoodsImgHandler fills the views on the handler's thread. A request error posts 2457
 * instead.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.GoodsImg;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsImgCallback implements ResponseCallback {
    final GoodsImgFragment fragment;

    GoodsImgCallback(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    @Override
    public void onError(Object obj) {
        fragment.handler.sendEmptyMessage(2457);
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.logInfo((new StringBuilder()).append("========`>>").append(s).toString());
        try {
            JSONObject object = new JSONObject(s);
            // Parsing happens only when the success flag is true. Otherwise, as after a
            // JSONException, no message is posted.
            if (object.getBoolean("success")) {
                JSONObject jsonObject = object.getJSONObject("result").getJSONObject("data");
                Gson gson = new Gson();
                fragment.goodsImg = gson.fromJson(jsonObject.toString(), GoodsImg.class);
                fragment.handler.sendEmptyMessage(2);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
