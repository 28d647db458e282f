/*
 * Turns one page of chest data into MaterialModel items for MaterialActivity, keeping only entries
 * whose chesttype matches the activity's vendorType. Page 1 replaces materialList and builds the
 * adapter through initAdapter; every later page is appended to materialAdapter. parseMaterial does
 * the field copy and is static, so it builds a model from any chest object without needing a
 * callback instance.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.net.DialogCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页素材（宝箱）：只留本素材库类型的宝箱；第一页建适配器，之后的页加入列表
 */
class MaterialLoadCallback extends DialogCallback {
    final MaterialActivity activity;

    MaterialLoadCallback(MaterialActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<MaterialModel> list = new ArrayList<>();
        boolean noMoreData = false;
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            if (result.optInt("resultcode") == 0) {
                JSONArray data = result.getJSONArray("data");
                // Only an empty server array ends paging. A full page that the type filter reduces
                // to nothing still leaves noMoreData false.
                if (data.length() <= 0) {
                    noMoreData = true;
                }
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    if (item.optInt("chesttype") == activity.vendorType) {
                        list.add(parseMaterial(item));
                    }
                }
            }
        } catch (JSONException e) {
            // On a parse error, the rows parsed before it are still handed on below.
            e.printStackTrace();
        }
        if (activity.pageNo == 1) {
            activity.materialList = list;
            activity.initAdapter();
        } else {
            activity.materialAdapter.addItems(list, noMoreData);
        }
    }

    /**
     * Reads fields with opt getters, so a missing key becomes 0 or an empty string rather than an
     * error; only a non-object entry inside picture throws. Every picfile is kept in order and the
     * first becomes the thumbnail. For example, pictures a and b give picList [a, b] and picUrl a.
     */
    static MaterialModel parseMaterial(JSONObject item) throws JSONException {
        MaterialModel model = new MaterialModel();
        model.setId(item.optInt("chestid"));
        model.setChestType(item.optInt("chesttype"));
        model.setTitle(item.optString("name"));
        model.setStartTime(item.optString("starttime"));
        model.setEndTime(item.optString("endtime"));
        model.setUrl(item.optString("url"));
        model.setMemo1(item.optString("memo1"));
        model.setMemo2(item.optString("memo2"));
        model.setMemo3(item.optString("memo3"));
        model.setMemo4(item.optString("memo4"));
        model.setMemo5(item.optString("memo5"));
        model.setRemark(item.optString("remark"));
        ArrayList<String> pictures = new ArrayList<>();
        JSONArray picture = item.optJSONArray("picture");
        if (picture != null) {
            for (int j = 0; j < picture.length(); j++) {
                pictures.add(picture.getJSONObject(j).optString("picfile"));
            }
        }
        model.setPicList(pictures);
        if (pictures.size() > 0) {
            model.setPicUrl(pictures.get(0));
        }
        return model;
    }
}
