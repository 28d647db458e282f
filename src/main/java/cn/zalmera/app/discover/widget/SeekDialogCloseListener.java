/*
 * Dismisses the seek dialog when the textView2 view is clicked, reaching it through
 * SeekDialogInit.
 */
package cn.zalmera.app.discover.widget;

import android.view.View;

class SeekDialogCloseListener implements View.OnClickListener {
    final SeekDialogInit outer;

    SeekDialogCloseListener(SeekDialogInit i) {
        outer = i;
    }

    @Override
    public void onClick(View view) {
        outer.outer.dialog.dismiss();
    }
}
