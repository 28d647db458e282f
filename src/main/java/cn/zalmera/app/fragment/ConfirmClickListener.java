/*
 * When the dialog's confirm button is tapped, runs the fragment's logout3 step and then dismisses
 * the dialog, reaching both through the init listener.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CustomDialogInitListener wrapper;

    ConfirmClickListener(CustomDialogInitListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        wrapper.fragment.logout3();
        wrapper.dialog.dismiss();
    }
}
