/*
 * Network callback that logs the response string and passes it whole to
 * SearchGoldActivity.handleChestResponse; the Context goes only to DialogCallback.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

class ChestOpenCallback extends DialogCallback{
	
	final SearchGoldActivity activity;
	
	ChestOpenCallback(SearchGoldActivity activity,Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		LogUtil.debug("oncomplete==" + response);
		activity.handleChestResponse(response);
	}

}
