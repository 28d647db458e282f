/*
 * Runs on DialogCallback's response path and copies the vendor fields straight into
 * MyParlorActivity's views. It then asks Picasso to load the cover picture.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.zalmera.app.R;
import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills MyParlorActivity from the getvendor reply (result.data: name, localphoneno, address,
 * picfile).
 */
class ParlorInfoCallback extends DialogCallback {
	final MyParlorActivity activity;

	ParlorInfoCallback(MyParlorActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LogUtil.log("getvendor==" + response);
		try {
			// Both result and data are required; getJSONObject throws if either is missing, and
			// then no view is changed.
			JSONObject data = new JSONObject(response).getJSONObject("result").getJSONObject("data");
			// optString returns an empty string for a missing key, so an absent field blanks its
			// view.
			activity.parlorName.setText(data.optString("name"));
			activity.parlorPhone.setText(data.optString("localphoneno"));
			activity.parlorAddress.setText(data.optString("address"));
			String picfile = data.optString("picfile");
			// An empty picfile leaves coverImage as it was. Otherwise choice_default is shown
			// while the picture loads and also if loading fails.
			if (!TextUtils.isEmpty(picfile)) {
				Picasso.with(activity).load(picfile).placeholder(R.drawable.choice_default)
						.error(R.drawable.choice_default).into(activity.coverImage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
