/*
 * On a successful request, posts message 2 so EditAddressHandler shows the success toast, then
 * closes the screen; errors are ignored.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

class EditAddressSuccessCallback implements ResponseCallback {
	final EditAddressActivity activity;

	EditAddressSuccessCallback(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object object) {

	}

	@Override
	public void onSuccess(String args) {
		activity.handler.sendEmptyMessage(2);
		activity.finish();

	}
}
