/*
 * Starts the WeChat prepay flow by running a new WechatPrepayTask for the activity. It then
 * dismisses the dialog this listener belongs to, and the task keeps running after the dialog is
 * gone.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.view.View;

class WechatPayClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;
    final AlertDialog dialog;

    WechatPayClickListener(OrderPayDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WechatPrepayTask wechatPrepay = new WechatPrepayTask(activity);
        wechatPrepay.execute();

        dialog.dismiss();
    }
}
