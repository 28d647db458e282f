/*
 * Response callback that ignores both success and error; the stored activity is never read.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

class EditAddressNoopCallback implements ResponseCallback {
	final EditAddressActivity activity;

	EditAddressNoopCallback(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object object) {}

	@Override
	public void onSuccess(String args) {}
}
