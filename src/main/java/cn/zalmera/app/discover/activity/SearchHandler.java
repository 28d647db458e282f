/*
 * Handler for SearchActivity. handleMessage calls the base method and reads the message's what
 * code, but takes no branch on it.
 */
package cn.zalmera.app.discover.activity;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler{
	
	final SearchActivity activity;
	
	SearchHandler(SearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
	}

}
