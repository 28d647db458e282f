/*
 * On success, posts message 292, which GoodsImgHandler turns into the cancel-favourite toast; on
 * error, logs the object at info level.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class GoodsImgCallback implements ResponseCallback {
	final GoodsImgActivity activity;

	GoodsImgCallback(GoodsImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object object) {

		Log.i("---", object + "");

	}

	@Override
	public void onSuccess(String args) {
		activity.handler.sendEmptyMessage(292);
	}
}
