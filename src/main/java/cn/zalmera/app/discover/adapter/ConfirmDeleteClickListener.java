/*
 * Confirm action of the delete dialog. It closes the row's swipe layout without animation, removes
 * the item at the captured position, refreshes the list, dismisses the dialog and logs the result.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

import cn.zalmera.app.util.LogUtil;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final DeleteDialogInitListener parent;

	ConfirmDeleteClickListener(DeleteDialogInitListener deleteDialogInitListener) {
		this.parent = deleteDialogInitListener;
	}
	
	@Override
	public void onClick(View v) {
		parent.layout.close(false);
		parent.adapter.items.remove(parent.position);
		parent.adapter.notifyDataSetChanged();
		parent.dialog.dismiss();
		LogUtil.i("position==" + parent.position);
		LogUtil.i("mlist.size()==" + parent.adapter.items.size());
	}
	
}
