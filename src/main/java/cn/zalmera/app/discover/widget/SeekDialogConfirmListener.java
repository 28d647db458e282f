/*
 * Dismisses the seek dialog when its confirm button is clicked; nothing is read or saved first.
 */
package cn.zalmera.app.discover.widget;

import android.view.View;

class SeekDialogConfirmListener implements View.OnClickListener {
    final SeekDialogInit outer;

    SeekDialogConfirmListener(SeekDialogInit i) {
        outer = i;
    }

    @Override
    public void onClick(View view) {
        outer.outer.dialog.dismiss();
    }
}
