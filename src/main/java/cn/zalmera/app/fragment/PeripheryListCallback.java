/*
 * Reads a page of periphery results into the fragment's list and then posts message 2 for the
 * handler to append it. A failed request posts message 3 instead.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.Periphery;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PeripheryListCallback implements ResponseCallback {
    final PeripheryFragment fragment;

    PeripheryListCallback(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Object obj) {
        fragment.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A response with success false leaves the list as it was.
            if (jsonObject.getBoolean("success")) {
                fragment.peripheries.clear();
                JSONArray jsonArray = jsonObject.getJSONObject("result")
                        .getJSONArray("data");
                Periphery periphery;
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    periphery = gson.fromJson(object.toString(),
                            Periphery.class);
                    fragment.peripheries.add(periphery);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after every parsing outcome, so loadComplete runs even when the JSON is malformed.
        fragment.handler.sendEmptyMessage(2);
    }
}
