/*
 * Finishes the screen the adapter belongs to, then shows a short toast. The adapter's context must
 * be an Activity, or the cast throws.
 */
package cn.zalmera.app.discover.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class ShelveClickListener implements View.OnClickListener {
	final DiscoverItemAdapter adapter;

	ShelveClickListener(DiscoverItemAdapter discoverItemAdapter) {
		this.adapter = discoverItemAdapter;
	}

	@Override
	public void onClick(View v) {
		((Activity) adapter.context).finish();
		Toast.makeText(adapter.context, "放置成功", Toast.LENGTH_SHORT)
				.show();

	}
}
