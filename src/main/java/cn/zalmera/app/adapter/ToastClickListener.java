/*
 * Shows a short toast reading "click" followed by the row position, e.g. "click3" for position 3,
 * on the adapter's context.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.Toast;

class ToastClickListener implements View.OnClickListener {

	final BeautyServiceAdapter adapter;
	final int position;

	ToastClickListener(BeautyServiceAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(adapter.context, "click" + position, Toast.LENGTH_SHORT)
				.show();
	}

}
