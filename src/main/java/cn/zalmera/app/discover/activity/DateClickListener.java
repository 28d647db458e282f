/*
 * Opens the valid-duration choice of MaterialPlaceDialogActivity through showSelectDialog when its
 * view is clicked.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

/**
 * 点有效期弹出有效时长选择
 */
class DateClickListener implements View.OnClickListener {
    final MaterialPlaceDialogActivity activity;

    DateClickListener(MaterialPlaceDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSelectDialog();
    }
}
