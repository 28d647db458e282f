/*
 * Forwards a row click to the adapter's clickListener, read at click time, with the holder and
 * position captured when the row was bound.
 */
package cn.zalmera.app.base;

import android.view.View;

import cn.zalmera.app.util.BeauticianItemView;

/**
 * Item点击事件的监听者
 */
class ItemClickListener implements View.OnClickListener {

	final BaseRecyclerAdapter adapter;
	final BeauticianItemView holder;
	final int position;

	ItemClickListener(BaseRecyclerAdapter adapter, BeauticianItemView holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.clickListener.onItemClick(holder, position);
	}
}
