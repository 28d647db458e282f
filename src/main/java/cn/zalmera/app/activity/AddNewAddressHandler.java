/*
 * Turns save-address results, posted as Message.what codes, into feedback on the thread that owns
 * this handler.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 1 is a failed save of the new address, 2 a successful one.
 */
class AddNewAddressHandler extends Handler {
    final AddNewAddressActivity activity;

    AddNewAddressHandler(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Code 1 shows a short toast telling the user the save failed and asking them to
                // check the network.
                Toast.makeText(activity, "保存地址失败，请检查网络", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                break;
            // Unknown codes are ignored.
            default:
                break;
        }
    }
}
