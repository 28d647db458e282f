/*
 * Behaves like ShelveClickListener and is attached for view type 4. It finishes the adapter's
 * Activity context and shows a toast; a non-Activity context makes the cast throw.
 */
package cn.zalmera.app.discover.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class ShelveClickListener2 implements View.OnClickListener {
	final DiscoverItemAdapter adapter;

	ShelveClickListener2(DiscoverItemAdapter discoverItemAdapter) {
		this.adapter = discoverItemAdapter;
	}

	@Override
	public void onClick(View v) {
		((Activity) adapter.context).finish();
		Toast.makeText(adapter.context, "放置成功", Toast.LENGTH_SHORT)
				.show();

	}
}
