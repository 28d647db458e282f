/*
 * Handles a response whose result.data array holds entries with a goodsid. It sets isFavorited
 * when serviceId matches one of them, then posts 293 to imgHandler, where ServiceImgHandler
 * updates the star and the placeholder.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsInfoCallback2 implements ResponseCallback{
	final ServiceImgActivity activity;
	GoodsInfoCallback2(ServiceImgActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(Object error) {
		// An error is only logged, so 293 is never posted for it.
		Log.i("=======goods info=====", "-1");
		
	}

	@Override
	public void onSuccess(String result) {
		JSONArray data;
		JSONObject object;
		try {
			// Cleared before parsing, so selectedIds ends up empty even when the body fails to
			// parse.
			activity.selectedIds.clear();
			object = new JSONObject(result);
			data = object.getJSONObject("result").getJSONArray("data");
			// mark the service as favorited when it appears in the list
			for (int i = 0; i < data.length(); i++) {
				if (data.getJSONObject(i).getInt("goodsid") == activity.serviceId) {
					// isFavorited is only set to true here and never reset, so an earlier match
					// stays recorded.
					activity.isFavorited = true;
					break;
				}
			}

			activity.imgHandler.sendEmptyMessage(293);

		} catch (JSONException e) {
			// On a parse error, message 293 is not posted.
			e.printStackTrace();
		}
		
	}
}
