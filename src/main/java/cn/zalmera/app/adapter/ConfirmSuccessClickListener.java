/*
 * Handles the confirm dialog's OK button by showing a short toast in the adapter's context, which
 * it reaches through the ConfirmDialogViewInit.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.Toast;

class ConfirmSuccessClickListener implements View.OnClickListener {
    final ConfirmDialogViewInit viewInit;

    ConfirmSuccessClickListener(ConfirmDialogViewInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(viewInit.adapter.context,"确认成功",Toast.LENGTH_SHORT).show();
    }
}
