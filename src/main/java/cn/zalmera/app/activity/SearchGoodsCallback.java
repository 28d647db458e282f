/*
 * Parses result.data.goodsgroup into Goods objects and appends each one to the activity's
 * goodsList in reply order. Failures are only logged.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the goodsgroup of the getgoodslist reply into SearchActivity.goodsList.
 */
class SearchGoodsCallback implements ResponseCallback {
    final SearchActivity activity;

    SearchGoodsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONArray goodsgroup = new JSONObject(response).getJSONObject("result")
                    .getJSONObject("data").getJSONArray("goodsgroup");
            for (int i = 0; i < goodsgroup.length(); i++) {
                JSONObject jsonObject = goodsgroup.getJSONObject(i);
                Goods goods = new Goods();
                // Every field except salecount uses a throwing getter, so an entry missing any of
                // them stops parsing there. optInt returns 0 when salecount is missing.
                goods.setName(jsonObject.getString("name"));
                goods.setGoodsid(jsonObject.getInt("goodsid"));
                goods.setSalepoint(jsonObject.getString("salepoint"));
                goods.setPrice(jsonObject.getDouble("price"));
                goods.setDiscprice(jsonObject.getDouble("discprice"));
                goods.setCarriageprice(jsonObject.getDouble("carriageprice"));
                goods.setQty(jsonObject.optInt("salecount"));
                goods.setPicfile(jsonObject.getString("picfile"));
                goods.setFavoritecount(jsonObject.getInt("favoritecount"));
                // This appends rather than replaces, so a second reply would add duplicates to the
                // list.
                activity.goodsList.add(goods);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        // Only logs, so goodsList is left as it was and a search then finds nothing new.
        Log.i("SearchActivity", "" + error);
    }
}
