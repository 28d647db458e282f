/*
 * On a 291 message it treats msg.obj as a member id and posts a getmember request for it. Without
 * waiting for the reply, it files a new contact under that id in DisCoverFragment.contacts, and
 * MemberInfoCallback later fills in the contact's picture and nick.
 */
package cn.zalmera.app.discover.fragment;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

final class MemberInfoHandler extends Handler {
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 291:
			String memberId = (String) msg.obj;
			ChatContact user = new ChatContact();
			Map<String, String> params = new HashMap<String, String>();
			// The id is pasted into the JSON text unquoted; for id 42 the json parameter reads
			// {name:"getmember", data:{memberid:42}}.
			params.put(
					"json",
					"{name:\"getmember\", data:{memberid:"
							+ memberId
							+ "}}");
			LogUtil.log("{name:\"getmember\", data:{memberid:"
					+ memberId + "}}");

			RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
					"POST", params.entrySet(),
					new MemberInfoCallback(this, user));

			user.setUsername(memberId);
			DisCoverFragment.assignSectionLetter(memberId, user);
			DisCoverFragment.contacts.put(memberId, user);
		}
	}
}
