/*
 * Handles message 17 from CollegeListCallback by wrapping the fragment's colleges in a new
 * CollegeAdapter and setting it on the list view; other messages are ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.adapter.CollegeAdapter;

class SpecificKindHandler extends Handler {

	final SpecificKindFragment fragment;

	SpecificKindHandler(SpecificKindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:// 文章列表已加载
			fragment.adapter = new CollegeAdapter(fragment.context,
					fragment.colleges);
			fragment.listView.setAdapter(fragment.adapter);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
