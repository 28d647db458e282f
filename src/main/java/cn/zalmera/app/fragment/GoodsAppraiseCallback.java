/*
 * Turns one page of appraisal JSON into GoodsAppraise objects in the fragment's shared appraises
 * list. It signals GoodsAppraiseHandler with message 1 on success or message 2 on a request error.
 * The handler then decides how the page is applied.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.GoodsAppraise;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsAppraiseCallback implements ResponseCallback {
    final GoodsAppraiseFragment fragment;

    @Override
    public void onError(Object obj) {
        // No page arrived; what 2 only ends the refresh or load-more state.
        fragment.handler.sendEmptyMessage(2);
    }

    GoodsAppraiseCallback(GoodsAppraiseFragment goodsappraisefragment) {
        fragment = goodsappraisefragment;
    }

    @Override
    public void onSuccess(String s) {
        // The shared list is emptied before parsing, so it holds only the newest page. The handler
        // relies on this to tell an empty page from a full one.
        fragment.appraises.clear();
        try {
            JSONArray jsonArray = (new JSONObject(s)).getJSONObject("result").getJSONArray("data");
            LogUtil.logInfo((new StringBuilder()).append("jsonArray==").append(jsonArray).toString());
            Gson gson = new Gson();
            int j = jsonArray.length();
            for (int i = 0; i < j; i++) {
                GoodsAppraise goodsappraise = gson.fromJson(jsonArray.getJSONObject(i).toString(), GoodsAppraise.class);
                fragment.appraises.add(goodsappraise);
            }

            LogUtil.logInfo((new StringBuilder()).append("appraiseList00000==").append(String.valueOf(fragment.appraises)).toString());
            // Message 1 is posted only after the whole array has parsed; if any item fails, no
            // message is sent.
            fragment.handler.sendEmptyMessage(1);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
