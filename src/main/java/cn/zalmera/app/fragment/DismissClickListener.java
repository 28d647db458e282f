/*
 * Closes the AlertDialog it was built with when its view is clicked, and does nothing else.
 */
package cn.zalmera.app.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
