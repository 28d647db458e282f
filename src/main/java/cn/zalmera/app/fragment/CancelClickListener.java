/*
 * Closes the custom confirm dialog with no other action when its cancel button is tapped, using
 * the dialog held by the init listener.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CustomDialogInitListener wrapper;

    CancelClickListener(CustomDialogInitListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        wrapper.dialog.dismiss();
    }
}
