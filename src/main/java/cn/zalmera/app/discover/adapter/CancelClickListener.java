/*
 * Dismisses the parent's delete-confirmation dialog without touching the list or the swipe layout.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	final DeleteDialogInitListener parent;
	CancelClickListener(DeleteDialogInitListener deleteDialogInitListener) {
		this.parent = deleteDialogInitListener;
	}
	@Override
	public void onClick(View v) {
		parent.dialog.dismiss();
	}
}
