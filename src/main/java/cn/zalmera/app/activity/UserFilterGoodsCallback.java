/*
 * Parses the filtered goods reply into a new activity.goodsList and sends message 3 so the result
 * handler displays it. A failed request sends 273 instead.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserFilterGoodsCallback implements ResponseCallback {

    final UserFilterResultActivity activity;

    UserFilterGoodsCallback(UserFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        LogUtil.logObject(obj);
        // The list is replaced before parsing, so a JSONException leaves a partial list and
        // message 3 is not sent.
        activity.goodsList = new ArrayList<>();
        //开始解析数据
        try {
            JSONObject json = new JSONObject(obj);
            JSONObject result = json.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");
            JSONArray goodsgroup = data.getJSONArray("goodsgroup");
            // Each element of result.data.goodsgroup must carry every field read below. getString,
            // getInt and getDouble throw on a missing key, which ends parsing.
            for (int i = 0; i < goodsgroup.length(); i++) {
                Goods goods = new Goods();
                JSONObject jsonObject = goodsgroup.getJSONObject(i);
                goods.setName(jsonObject.getString("name"));
                goods.setGoodsid(jsonObject.getInt("goodsid"));
                goods.setSalepoint(jsonObject.getString("salepoint"));
                goods.setPrice(jsonObject.getDouble("price"));
                goods.setDiscprice(jsonObject.getDouble("discprice"));
                goods.setCarriageprice(jsonObject.getDouble("carriageprice"));
                goods.setQty(jsonObject.getInt("qty"));
                goods.setPicfile(jsonObject.getString("picfile"));
                goods.setFavoritecount(jsonObject.getInt("favoritecount"));
                activity.goodsList.add(goods);
            }
            // Message 3 is sent even for an empty array; the handler then shows loadingLayout
            // instead of a list.
            activity.handler.sendEmptyMessage(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object obj) {
        Log.i(activity.logTag, obj + "");
        // Message 273 makes the handler show loadingLayout.
        activity.handler.sendEmptyMessage(273);
    }
}
