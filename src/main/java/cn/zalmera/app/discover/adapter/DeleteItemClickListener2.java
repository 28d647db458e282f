/*
 * Behaves like DeleteItemClickListener and is attached for view type 3. It removes the item at the
 * captured position, refreshes the adapter and shows a toast.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;
import android.widget.Toast;

class DeleteItemClickListener2 implements View.OnClickListener {
	final DiscoverItemAdapter adapter;
	final int position;

	DeleteItemClickListener2(DiscoverItemAdapter discoverItemAdapter,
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
