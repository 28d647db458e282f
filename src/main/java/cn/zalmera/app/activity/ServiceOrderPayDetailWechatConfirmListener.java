/*
 * Starts WeChat payment on confirm by executing a new ServiceOrderPayDetailWechatPrepayTask, which
 * runs the prepay request off the main thread, and then dismisses the choice dialog. A new task is
 * created on each tap because an AsyncTask instance can run only once.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.view.View;

class ServiceOrderPayDetailWechatConfirmListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;
    final AlertDialog dialog;

    ServiceOrderPayDetailWechatConfirmListener(ServiceOrderPayDetailActivity activity,
                                               AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        ServiceOrderPayDetailWechatPrepayTask task =
                new ServiceOrderPayDetailWechatPrepayTask(activity);
        task.execute();
        dialog.dismiss();
    }
}
