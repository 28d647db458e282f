/*
 * Parses a page of beauty parlor services and tells the service fragment how to update its list.
 * When the success flag is set, it clears fragment.services and refills it with the entries whose
 * distance is non-zero. It then either calls fragment.onLoad, posts what 1 to show the data, or
 * posts what 3 when there is nothing to show. A response without the success flag also posts 3,
 * and a network error posts 2.
 */
package cn.zalmera.app.fragment;

import android.util.Log;

import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美容院服务回调listener
 */
class BeautyParlorServiceCallback implements ResponseCallback {
    private final BeautyParlorServiceFragment fragment;

    BeautyParlorServiceCallback(BeautyParlorServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject value2 = new JSONObject(s);
            if (value2.getBoolean("success")) {
                JSONObject result = value2.getJSONObject("result");
                JSONArray array = result.getJSONArray("data");
                Gson gson = new Gson();
                // Reassigned for each item, so only the last entry in the array decides its final
                // value.
                boolean nextPage = true;
                fragment.services.clear();

                for (int i = 0; i < array.length(); i++) {
                    BeautyParlorService beautyParlorService = gson
                            .fromJson(array.getJSONObject(i).toString(),
                                    BeautyParlorService.class);
                    LogUtil.log("beautyParlorService.getDistance()="
                            + beautyParlorService.getDistance());
                    LogUtil.log("getname=" + beautyParlorService.getName());
                    // Example: distances [1.2, 0.0] end with nextPage false, so onLoad is called.
                    // Distances [0.0, 3.5] keep one service and post 1. An empty array leaves
                    // nextPage true with no services and posts 3.
                    if (beautyParlorService.getDistance() != 0.0) {
                        fragment.services.add(beautyParlorService);
                        nextPage = true;
                    } else {
                        nextPage = false;
                    }
                }

                if (!nextPage) {// 如果有这条，说明是已经是最后一页了
                    fragment.onLoad();
                } else if (fragment.services.size() > 0) {// 数组大小大于0
                    fragment.handler.sendEmptyMessage(1);
                } else {// 没有更多的
                    fragment.handler.sendEmptyMessage(3);
                }
            } else {
                fragment.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            // A malformed response is only logged, and no message is posted to the handler.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object o) {
        Log.i("values", " " + o);
        fragment.handler.sendEmptyMessage(2);
    }
}
