/*
 * Dismisses the filter dialog when its confirm button is clicked, reaching the dialog through the
 * FilterDialogInit that created this listener.
 */
package cn.zalmera.app.discover.widget;

import android.view.View;

class FilterDialogCloseListener implements View.OnClickListener {
    final FilterDialogInit outer;

    FilterDialogCloseListener(FilterDialogInit i) {
        outer = i;
    }

    @Override
    public void onClick(View view) {
        outer.outer.dialog.dismiss();
    }
}
