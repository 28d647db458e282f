/*
 * Checks whether the current article is among the goods in a server list. If it is, the callback
 * marks InteractDetailsActivity as favorited, then posts 293 so InteractHandler swaps in the
 * favorite icon.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsCheckCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    GoodsCheckCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object errorInfo) {
        Log.i("=======goods info=====", "-1");
    }

    @Override
    public void onSuccess(String result) {
        try {
            this.activity.commentIds.clear();
            JSONArray array = new JSONObject(result).getJSONObject("result").getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                // The scan stops at the first goods id equal to articleId, and isFavorited is only
                // ever set to true here. A missing "goodsid" throws, and then no 293 is posted.
                if (array.getJSONObject(i).getInt("goodsid") == this.activity.articleId) {
                    this.activity.isFavorited = true;
                    break;
                }
            }
            this.activity.handler.sendEmptyMessage(293);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
