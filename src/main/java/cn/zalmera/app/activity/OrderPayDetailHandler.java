/*
 * Runs the order payment detail screen's timed updates on the handler's thread. Message 1 ends the
 * pull-to-refresh spinner. Message 2 advances the payment countdown by one second and redraws it.
 * Message 4 confirms receipt with a toast and closes the screen.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderPayDetailHandler extends Handler {
    final BPOrderPayDetailActivity activity;

    OrderPayDetailHandler(BPOrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // Message 1 is what OrderPayDetailRefreshListener posts 300 ms after a pull; the
                // check skips the call when no refresh is showing.
                if (activity.refreshLayout.isRefreshing()) {
                    activity.refreshLayout.setRefreshing(false);
                }
                break;
            case 2:
                // Countdown borrows like a clock, shown as
                // countdownHours:countdownMinutes:countdownSeconds. Example: 0 h 1 min 0 s
                // ticks to 0 h 0 min 59 s.
                activity.countdownSeconds--;
                if (activity.countdownSeconds < 0) {
                    activity.countdownMinutes--;
                    activity.countdownSeconds = 59;
                }
                if (activity.countdownMinutes < 0) {
                    activity.countdownHours--;
                    activity.countdownMinutes = 59;
                }
                // Hours are held at zero, so the label does not show negative hours.
                if (activity.countdownHours < 0) {
                    activity.countdownHours = 0;
                }
                activity.hintView.setText("支付剩余时间 : " + activity.countdownHours + "时 " + activity.countdownMinutes + "分 " + activity.countdownSeconds + "秒 ");
                break;
            case 4:
                Toast.makeText(activity, "成功确认收货", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
