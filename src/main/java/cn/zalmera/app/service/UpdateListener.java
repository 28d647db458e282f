/*
 * Reacts to a forced Umeng update check: it shows the update dialog or a toast chosen by the
 * status code, then dismisses the loading dialog that UpdateHelper passed in.
 */
package cn.zalmera.app.service;

import android.content.Context;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.LoadingDialog;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
    final UpdateHelper updateHelper;
    final Context context;
    final LoadingDialog dialog;
    UpdateListener(UpdateHelper helper, Context context, LoadingDialog dialog){
        this.updateHelper = helper;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
        // Statuses 0 to 3 each dismiss the loading dialog; any other status leaves it on screen
        // with no message.
        switch (updateStatus) {
            case 0: // has update
                // The update dialog is shown before the loading dialog is dismissed.
                UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                dialog.dismiss();
                break;
            case 1: // has no update
                Toast.makeText(context, context.getResources().getString(R.string.up_no_update), Toast.LENGTH_SHORT)
                        .show();
                dialog.dismiss();
                break;
            case 2: // none wifi
                Toast.makeText(context, context.getResources().getString(R.string.up_not_wifi), Toast.LENGTH_SHORT)
                        .show();
                dialog.dismiss();
                break;
            case 3: // time out
                Toast.makeText(context, context.getResources().getString(R.string.up_net_timeout), Toast.LENGTH_SHORT)
                        .show();
                dialog.dismiss();
                break;
        }

    }
}
