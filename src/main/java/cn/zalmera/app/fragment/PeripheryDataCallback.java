/*
 * Passes periphery data to the fragment. It caches the response after a pull refresh and falls
 * back to the cache when the request fails.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

class PeripheryDataCallback implements ResponseCallback {

	final PeripheryFragment fragment;
	PeripheryDataCallback(PeripheryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Object obj) {
		String json = PrefsStore.getInstance(fragment.getActivity())
				.getString("peripheryJson");
		// With no cached JSON, a failed request parses nothing.
		if (json != null) {
			fragment.parsePeripheries(json);
		}
	}

	@Override
	public void onSuccess(String result) {
		// PeripheryRefreshListener sets refreshFlag to 1; any other value skips the cache write.
		if (fragment.refreshFlag == 1) {
			PrefsStore.getInstance(fragment.getActivity()).putString(
					"peripheryJson", result);
		}
		fragment.parsePeripheries(result);
		LogUtil.debug(result);
		
	}
}
