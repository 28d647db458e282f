/*
 * Parses the article-list response, appends the entries to the fragment's colleges list as College
 * objects, then sends message 17 so SpecificKindHandler attaches an adapter on the main thread.
 * Nothing is sent when success is false or parsing fails.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.College;
import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollegeListCallback implements ResponseCallback {

	final SpecificKindFragment fragment;

	CollegeListCallback(SpecificKindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Object e) {

	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject mainObj = new JSONObject(result);
			// 获取是否有数据
			boolean success = mainObj.getBoolean("success");
			if (success == true) {
				// 有数组数据
				JSONObject resultObj = mainObj.getJSONObject("result");
				JSONArray datas = resultObj.getJSONArray("data");
				// Walks the array from the end, so data [A, B, C] is stored as C, B, A, after
				// whatever colleges already holds.
				for (int i = datas.length() - 1; i >= 0; i--) {
					College college = new College();
					JSONObject newObject = datas.getJSONObject(i);
					college.setArticleid(newObject.getInt("articleid"));
					college.setName(newObject.getString("name"));
					college.setPraisecount(newObject.getString("praisecount"));
					college.setReadcount(newObject.getString("readcount"));
					college.setSharecount(newObject.getString("sharecount"));
					college.setPicfile(newObject.getString("picfile"));
					college.setFavoritecount(newObject
							.getString("favoritecount"));
					college.setLead(newObject.getString("lead"));
					college.setLastmodifiedtime(newObject
							.getString("lastmodifiedtime"));
					fragment.colleges.add(college);
				}
				fragment.handler.sendEmptyMessage(17);
			}
		} catch (JSONException e) {
			// A missing or mistyped field stops the loop at that entry; colleges added before it
			// stay in the list and message 17 is not sent.
			e.printStackTrace();
		}
	}
}
