package cn.zalmera.app.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 对话框点击监听器。
 */
class SweetAlertDismissListener implements SweetAlertDialog.OnSweetClickListener {

    /**
     * Kept by the constructor; only alert is used on click.
     */
    final ShoppingMallActivity activity;
    final SweetAlertDialog alert;

    SweetAlertDismissListener(ShoppingMallActivity activity, SweetAlertDialog alert) {
        this.activity = activity;
        this.alert = alert;
    }

    /**
     * The dialog argument is ignored; the method always dismisses the alert given to the
     * constructor.
     */
    @Override
    public void onClick(SweetAlertDialog dialog) {
        alert.dismissWithAnimation();
    }
}
