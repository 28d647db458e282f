/*
 * Fills in a chat contact from a member-info response: the picfile and name under result.data
 * become the contact's pic file and nick. A parse error is printed and stops the update at that
 * point, and a request error does nothing.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MemberInfoCallback implements ResponseCallback {
	final MemberInfoHandler outer;
	final ChatContact user;

	MemberInfoCallback(MemberInfoHandler muInfoHandler,ChatContact chatContact){
		this.outer=muInfoHandler;
		this.user=chatContact;
	}

	public void onError(Object error) {
	}

	public void onSuccess(String response) {
		LogUtil.log(response);
		try {
			JSONObject data = new JSONObject(response).getJSONObject("result").getJSONObject("data");
			user.setPicFile(data.getString("picfile"));
			user.setNick(data.getString("name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
