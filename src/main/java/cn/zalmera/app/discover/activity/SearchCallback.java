/*
 * Passes each response string straight to SearchActivity.handleResult; the Context goes only to
 * DialogCallback.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

class SearchCallback extends DialogCallback{
	
	final SearchActivity activity;
	
	SearchCallback(SearchActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		activity.handleResult(response);
	}

}
