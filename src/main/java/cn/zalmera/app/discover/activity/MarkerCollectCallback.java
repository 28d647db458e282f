/*
 * On a response, lowers the activity's remaining count by one, shows the new count, and hands the
 * held marker to handleChestClick. The response text is not read.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import com.baidu.mapapi.map.Marker;

import cn.zalmera.app.net.DialogCallback;

class MarkerCollectCallback extends DialogCallback{
	
	final SearchGoldActivity activity;
	
	final Marker marker;
	
	MarkerCollectCallback(SearchGoldActivity activity, Context context, Marker marker){
		super(context);
		this.activity = activity;
		this.marker = marker;
	}

	@Override
	public void onResponse(String response) {
		activity.remainCount--;
		activity.countText.setText(activity.remainCount+"");
		activity.handleChestClick(marker);
	}
}
