/*
 * Shows the outcome of an address edit as a toast: message 1 reports a failure and suggests
 * checking the network, message 2 reports success, and other codes are ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class EditAddressHandler extends Handler {

		final EditAddressActivity activity;

		EditAddressHandler(final EditAddressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(activity, "修改地址失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
				break;

			case 2:
				Toast.makeText(activity, "修改地址成功", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
