/*
 * Removes the item at the position captured when the row was bound, refreshes the whole adapter
 * and shows a short success toast.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;
import android.widget.Toast;

class DeleteItemClickListener implements View.OnClickListener {
	final DiscoverItemAdapter adapter;
	final int position;

	DeleteItemClickListener(DiscoverItemAdapter discoverItemAdapter,
			int position) {
		this.adapter = discoverItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		Toast.makeText(adapter.context, "删除成功", Toast.LENGTH_SHORT)
				.show();

	}
}
