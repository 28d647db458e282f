/*
 * When the points dialog's close icon is tapped, calls SearchGoldActivity.openListActivity with 1,
 * then dismisses the dialog.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class PointsDialogCloseListener implements View.OnClickListener {
    final PointsDialogInitializer owner;

    PointsDialogCloseListener(PointsDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchGoldActivity.openListActivity(owner.activity, 1);
        owner.dialog.dismiss();
    }
}
