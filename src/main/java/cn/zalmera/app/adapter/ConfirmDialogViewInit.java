/*
 * Fills the confirm dialog's view once CustomDialog hands it over: it sets the hint text, makes
 * cancel close the dialog and makes OK run ConfirmSuccessClickListener.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class ConfirmDialogViewInit implements CustomDialog.OnViewInit {

    /**
     * Both fields are read through this object by the two button listeners it creates, which hold
     * it rather than the adapter or dialog.
     */
    final ServiceOtherOrderPayAdapter adapter;
    final CustomDialog dialog;


    ConfirmDialogViewInit(ServiceOtherOrderPayAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void initView(View v) {
        TextView hintText = (TextView)v.findViewById(R.id.text_hint);
        hintText.setText("请确认买家已到店付款");
        v.findViewById(R.id.button_cancel).setOnClickListener(
                new DismissDialogClickListener(this));
        v.findViewById(R.id.button_ok).setOnClickListener(
                new ConfirmSuccessClickListener(this));
    }


}
