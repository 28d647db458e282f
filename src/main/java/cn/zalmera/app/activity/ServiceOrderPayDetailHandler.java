/*
 * Handler for the service order payment detail screen that acts only on message 2. It counts the
 * payment deadline down by one second and redraws hintView; every other message is ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceOrderPayDetailHandler extends Handler {
    final BPServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailHandler(BPServiceOrderPayDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 2:
                // The fields are shown as hours, minutes and seconds. Each
                // underflow borrows from the next unit; for example 1:00:00 becomes 0:59:59.
                activity.countdownSeconds--;
                if (activity.countdownSeconds < 0) {
                    activity.countdownMinutes--;
                    activity.countdownSeconds = 59;
                }
                if (activity.countdownMinutes < 0) {
                    activity.countdownHours--;
                    activity.countdownMinutes = 59;
                }
                // Hours are floored at zero, so the label does not show negative hours.
                if (activity.countdownHours < 0) {
                    activity.countdownHours = 0;
                }
                activity.hintView.setText("支付剩余时间 : " + activity.countdownHours + "时 " + activity.countdownMinutes + "分 " + activity.countdownSeconds + "秒 ");
                break;
            default:
                break;
        }
    }
}
