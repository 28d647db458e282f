package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Countdown handler for the service order pay screen; only message 2 does anything.
 */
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
                // The fields are shown as pageIndex hours, mode minutes and flag seconds. Each
                // underflow borrows from the next unit; for example 1:00:00 becomes 0:59:59.
                activity.flag--;
                if (activity.flag < 0) {
                    activity.mode--;
                    activity.flag = 59;
                }
                if (activity.mode < 0) {
                    activity.pageIndex--;
                    activity.mode = 59;
                }
                // Hours stop at zero, but the minutes and seconds keep wrapping through 59.
                if (activity.pageIndex < 0) {
                    activity.pageIndex = 0;
                }
                activity.hintView.setText("支付剩余时间 : " + activity.pageIndex + "时 " + activity.mode + "分 " + activity.flag + "秒 ");
                break;
            default:
                break;
        }
    }
}
