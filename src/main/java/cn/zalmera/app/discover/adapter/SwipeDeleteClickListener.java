/*
 * Delete button handler for one swiped row. It passes the row's bind-time position and its
 * SwipeLayout to the adapter, which opens the confirmation dialog.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

class SwipeDeleteClickListener implements View.OnClickListener {
	final SwipeListAdapter adapter;
	final int position;
	final SwipeLayout layout;

	SwipeDeleteClickListener(SwipeListAdapter swipeListAdapter, int position,
			SwipeLayout swipeLayout) {
		this.adapter = swipeListAdapter;
		this.position = position;
		this.layout = swipeLayout;
	}

	@Override
	public void onClick(View v) {
		adapter.showDeleteDialog(position, layout);
	}
}
