/*
 * Holds the adapter, row swipe layout, row position and dialog for one delete request. When the
 * dialog's view is ready, it wires the confirm button to ConfirmDeleteClickListener and the cancel
 * button to CancelClickListener. Both listeners read these fields back through their parent
 * reference.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

import com.daimajia.swipe.SwipeLayout;

class DeleteDialogInitListener implements CustomDialog.OnViewInit {
	final SwipeListAdapter adapter;
	final SwipeLayout layout;
	final int position;
	final CustomDialog dialog;

	DeleteDialogInitListener(SwipeListAdapter swipeListAdapter,
			SwipeLayout swipeLayout, int position, CustomDialog dialog) {
		this.adapter = swipeListAdapter;
		this.layout = swipeLayout;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void initView(View view) {
		view.findViewById(R.id.btn_public_dialog_confirm).setOnClickListener(
				new ConfirmDeleteClickListener(this));
		view.findViewById(R.id.btn_public_dialog_cancelanddelete).setOnClickListener(
				new CancelClickListener(this));
	}
}
