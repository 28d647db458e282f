/*
 * Reads the company name and picture file from the shop info response into the fragment's
 * loadingText and emptyText fields and posts 289, on which ShopHandler shows the name and loads
 * the picture. On a network error or a malformed response both fields keep their old values and
 * nothing is posted.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ShopInfoCallback implements ResponseCallback {
    final ShopFragment fragment;

    ShopInfoCallback(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onSuccess(String res) {
        try {
            JSONObject resultObject = new JSONObject(res);
            JSONObject dataObject = resultObject.getJSONObject("result");
            JSONObject companyObject = dataObject.getJSONObject("data");
            fragment.loadingText = companyObject.getString("name");
            fragment.emptyText = companyObject.getString("picfile");

            fragment.handler.sendEmptyMessage(289);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
