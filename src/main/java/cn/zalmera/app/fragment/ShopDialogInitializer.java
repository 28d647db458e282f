/*
 * Sets up the login button when the custom dialog calls initView. It keeps both the fragment and
 * the dialog so DialogLoginClickListener can dismiss the dialog and start the login screen.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class ShopDialogInitializer implements CustomDialog.OnViewInit {
    final ShopFragment fragment;
    final CustomDialog dialog;

    ShopDialogInitializer(ShopFragment ctx, CustomDialog d) {
        fragment = ctx;
        dialog = d;
    }

    @Override
    public void initView(View view) {
        ((ImageView) view.findViewById(R.id.dialog_btn_login)).setOnClickListener(new DialogLoginClickListener(this));
    }
}
