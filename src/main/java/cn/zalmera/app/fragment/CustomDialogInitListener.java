/*
 * Wires the buttons of a CustomDialog's content view once the dialog hands that view over: confirm
 * goes to ConfirmClickListener and cancel to CancelClickListener. Both listeners read the fragment
 * and dialog back from this object.
 */
package cn.zalmera.app.fragment;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CustomDialogInitListener implements CustomDialog.OnViewInit {
    final MyFragment2 fragment;
    final CustomDialog dialog;

    CustomDialogInitListener(MyFragment2 fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void initView(View contentView) {
        // findViewById returns null if the layout lacks either id, and the setOnClickListener
        // calls below would then throw.
        View confirmView = contentView.findViewById(R.id.bt_confirm);
        View cancelView = contentView.findViewById(R.id.bt_cancel);
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }
}
