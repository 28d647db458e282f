/*
 * Cancel-button handler that only dismisses the dialog held by its DialogViewInitializer.
 */
package cn.zalmera.app.util;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
	final DialogViewInitializer parent;

	DismissClickListener(DialogViewInitializer initializer) {
		parent = initializer;
	}

	@Override
	public void onClick(View v) {
		parent.dialog.dismiss();
	}
}
