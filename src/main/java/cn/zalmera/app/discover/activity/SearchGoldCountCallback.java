/*
 * Parses the chest-count reply for SearchGoldActivity, shows how many chests can still be opened,
 * then enables the search button at full opacity.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.zalmera.app.net.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SearchGoldCountCallback extends DialogCallback{
	
	final SearchGoldActivity activity;
	
	SearchGoldCountCallback(SearchGoldActivity activity, Context context){
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {

			// Expected shape is result.resultcode plus result.data with chestdaygetcount and
			// chestrealgetcount. A missing key or malformed JSON throws JSONException and skips
			// everything after it, including enabling the button.
			JSONObject output = new JSONObject(response).getJSONObject("result");
			int code = output.getInt("resultcode");

			if (code == 0) {
				JSONObject data = output.getJSONObject("data");
				String dayCount = data.getString("chestdaygetcount");
				String realCount = data.getString("chestrealgetcount");

				// Both counts must be non-empty; for example, "5" and "2" give remainCount 3. If
				// either is empty, the earlier remainCount is shown.
				if(!TextUtils.isEmpty(dayCount) && !TextUtils.isEmpty(realCount)){
					activity.dayCount = Integer.parseInt(dayCount);
					activity.realCount = Integer.parseInt(realCount);
					activity.remainCount = activity.dayCount - activity.realCount;
				}
				activity.countLayout.setVisibility(View.VISIBLE);
				activity.countText.setText(activity.remainCount+"");

			} else if (code == 1) {
				activity.countLayout.setVisibility(View.VISIBLE);
				activity.countText.setText("0");
			}
			activity.searchButton.setEnabled(true);
			activity.searchButton.setAlpha(1f);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
