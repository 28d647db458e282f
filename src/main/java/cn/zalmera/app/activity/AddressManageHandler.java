/*
 * Message handler for the address management screen; its switch has no cases, so every message is
 * ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class AddressManageHandler extends Handler {
	final AddressManageActivity activity;
	AddressManageHandler(AddressManageActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
