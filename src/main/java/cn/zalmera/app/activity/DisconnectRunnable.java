/*
 * Runs on the UI thread and turns a chat disconnect code into MainActivity's account-removed or
 * conflict dialog; other codes show nothing.
 */
package cn.zalmera.app.activity;

class DisconnectRunnable implements Runnable {
	final int code;
	final ConnectionListener owner;
	DisconnectRunnable(ConnectionListener listener, int errorCode){
		owner = listener;
		code = errorCode;
	}

	@Override
	public void run() {
		// -1023: 账号被移除, -1014: 账号在别处登录
		if (code == -1023) {
			owner.activity.showAccountRemovedDialog();
		} else if (code == -1014) {
			owner.activity.showConflictDialog();
		}
	}

}
