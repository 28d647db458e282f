/*
 * Chat connection listener for MainActivity. A connect needs no action; each disconnect is logged
 * and its error code passed to DisconnectRunnable.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.util.LogUtil;

import com.easemob.EMConnectionListener;

// 连接监听
class ConnectionListener implements EMConnectionListener {
	final MainActivity activity;
	
	ConnectionListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(final int error) {
		LogUtil.info("onDisconnected--->" + error);
		String st1 = activity.getResources().getString(R.string.can_not_connect_chat_server_connection);
		String st2 = activity.getResources().getString(R.string.the_current_network);
		// runOnUiThread makes the dialog code run on the main thread, whatever thread reports the
		// disconnect.
		activity.runOnUiThread(new DisconnectRunnable(this, error));
	}
}
