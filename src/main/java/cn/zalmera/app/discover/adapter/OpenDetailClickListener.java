/*
 * Tapping a row's surface starts TreeDetailActivity from the adapter's context and then closes
 * every open swiped row in that adapter.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.discover.activity.TreeDetailActivity;

class OpenDetailClickListener implements View.OnClickListener{
	final SwipeListAdapter adapter;
	OpenDetailClickListener( SwipeListAdapter swipeListAdapter) {
		this.adapter = swipeListAdapter;
	}
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.context,TreeDetailActivity.class);
		adapter.context.startActivity(intent);
		adapter.closeAllItems();
	}
}
