/*
 * Handler for DisCoverFragment's unread badge: a message with what 291 shows its arg1 count as the
 * badge text and makes the badge visible. Other codes only reach the base Handler.
 */
package cn.zalmera.app.discover.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.util.LogUtil;

class DisCoverHandler extends Handler {
	final DisCoverFragment fragment;

	DisCoverHandler(DisCoverFragment disCoverFragment) {
		fragment = disCoverFragment;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 291:
			LogUtil.log(Boolean.valueOf("------------->> run "
					+ String.valueOf(fragment.unreadBadge) == null));
			fragment.unreadBadge.setText(String.valueOf(msg.arg1));
			fragment.unreadBadge.setVisibility(View.VISIBLE);
			LogUtil.log("------------->> run end");
			break;
		}
	}
}
