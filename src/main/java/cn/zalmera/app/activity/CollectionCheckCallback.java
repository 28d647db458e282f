/*
 * Scans the favorites list returned by the server and marks the current goods as favorite when any
 * entry's goodsid equals goodsId, then signals the activity's handler with 293.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectionCheckCallback implements ResponseCallback {
    final GoodsImgActivity activity;

    CollectionCheckCallback(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        Log.i("=======goods info=====", "-1");
    }

    @Override
    public void onSuccess(String result) {
        try {
            // selectedIds is emptied before parsing starts, so it is cleared even when the JSON
            // turns out to be malformed.
            activity.selectedIds.clear();
            JSONObject json = new JSONObject(result);
            json = json.getJSONObject("result");
            JSONArray arr = json.getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                json = arr.getJSONObject(i);
                if (json.getInt("goodsid") != activity.goodsId) {
                    continue;
                }
                // isFavorite is only ever set to true here; when nothing matches it keeps its
                // previous value.
                activity.isFavorite = true;
                break;
            }
            activity.handler.sendEmptyMessage(293);
        } catch (JSONException e) {
            // On a parse failure no 293 message is sent, so the handler never hears about this
            // response.
            e.printStackTrace();
        }
    }
}
