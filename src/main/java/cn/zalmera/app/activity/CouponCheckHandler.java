/*
 * Main-thread side of the coupon check in InputNumDialogActivity: it closes the loading dialog and
 * reacts to the result codes posted by CouponCallback.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CouponCheckHandler extends Handler {
    final InputNumDialogActivity activity;

    CouponCheckHandler(InputNumDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 273:
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // arg1 holds the server result code. 0 accepts the code, returns result 273 to the
                // caller and closes the dialog screen. 1 keeps the screen open with a not-found
                // toast. Any other value only closes the loading dialog.
                if (msg.arg1 == 0) {
                    Toast.makeText(this.activity, "成功核对优妆码！", Toast.LENGTH_SHORT).show();
                    this.activity.setResult(273);
                    this.activity.finish();
                    return;
                } else if (msg.arg1 == 1) {
                    Toast.makeText(this.activity, "无此优妆码,请检查优妆码是否输入正确！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            case 274:
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                Toast.makeText(this.activity, "请求数据失败！！!", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
