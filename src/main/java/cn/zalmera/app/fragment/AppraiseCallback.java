/*
 * Parses a page of appraisals from the response's result.data array into the fragment's shared
 * appraises list, then sends message 1 to the fragment's handler. The handler decides whether that
 * page replaces or extends the adapter's data and which layout to show.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.GoodsAppraise;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppraiseCallback implements ResponseCallback {
    final ServiceappraiseFragment fragment;

    AppraiseCallback(ServiceappraiseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onError(Object error) {
        // No page arrived; what 2 only ends the refresh or load-more state.
        fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(String res) {
        // Cleared before parsing, so the handler only ever sees this response's items; an empty
        // data array leaves the list empty, which the handler reads as no more data or as an empty
        // screen.
        fragment.appraises.clear();
        try {
            JSONObject resultObject = new JSONObject(res);
            JSONObject dataObject = resultObject.getJSONObject("result");

            JSONArray jsonArray = dataObject.getJSONArray("data");
            Gson gson = new Gson();
            // Each element is turned back into JSON text and mapped by Gson onto a GoodsAppraise.
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                GoodsAppraise appraise = gson.fromJson(jsonArray.getJSONObject(i).toString(), GoodsAppraise.class);
                fragment.appraises.add(appraise);
            }
            fragment.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
