package cn.zalmera.app.activity;

import cn.pedant.SweetAlert.e;
import cn.pedant.SweetAlert.i;

/**
 * 对话框点击监听器。
 */
class SweetAlertDismissListener implements i {

    /**
     * Kept by the constructor; only alert is used on click.
     */
    final ShoppingMallActivity activity;
    final e alert;

    SweetAlertDismissListener(ShoppingMallActivity activity, e alert) {
        this.activity = activity;
        this.alert = alert;
    }

    /**
     * The dialog argument is ignored; the method always calls a() on the alert given to the
     * constructor.
     */
    @Override
    public void onClick(e dialog) {
        alert.a();
    }
}
