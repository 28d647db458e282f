/*
 * Dismisses the distance dialog when its confirm button is clicked, reaching the dialog through
 * the DistanceDialogInit that created this listener.
 */
package cn.zalmera.app.discover.widget;

import android.view.View;

class DistanceDialogCloseListener implements View.OnClickListener {
    final DistanceDialogInit outer;

    DistanceDialogCloseListener(DistanceDialogInit i) {
        outer = i;
    }

    @Override
    public void onClick(View view) {
        outer.outer.dialog.dismiss();
    }
}
