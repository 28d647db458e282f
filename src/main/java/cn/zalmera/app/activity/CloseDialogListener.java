/*
 * Dismisses the dialog held by the GoodsDialogInitializer that wired this listener to the dialog's
 * close button.
 */
package cn.zalmera.app.activity;

import android.view.View;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsDialogInitializer

class CloseDialogListener implements android.view.View.OnClickListener {
    final GoodsDialogInitializer initializer;

    CloseDialogListener(GoodsDialogInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onClick(View view) {
        initializer.dialog.dismiss();
    }
}
