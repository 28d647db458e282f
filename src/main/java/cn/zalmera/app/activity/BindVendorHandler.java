/*
 * Reacts on the handler's thread to the bind result codes sent by BindVendorCallback, toasting the
 * outcome and closing the loading dialog.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BindVendorHandler extends Handler {
    final BindVendorActivity activity;

    BindVendorHandler(BindVendorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // On failure the toast asks the user to check the network or the parlor id, and
                // the screen stays open for another try.
                Toast.makeText(activity, "对不起,绑定美容院失败,请查看你的网络或者美容院id是否正确", Toast.LENGTH_SHORT).show();
                activity.loadingDialog4.dismiss();
                break;
            case 2:
                Toast.makeText(activity, "恭喜你成功绑定美容院", Toast.LENGTH_SHORT).show();
                activity.loadingDialog4.dismiss();
                // On success the bind screen closes after its dialog is dismissed.
                activity.finish();
                break;
            default:
                break;
        }
    }

}
