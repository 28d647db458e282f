/*
 * Turns result messages into feedback for a BeautyOrderPayAdapter by reading the adapter's
 * package-private progress dialog, verify dialog, context and listener directly, so these must be
 * set before a message arrives. Both handled cases first close the progress dialog if it is
 * showing. Only case 273 with arg1 0 notifies the pay-success listener and closes the verify
 * dialog.
 */
package cn.zalmera.app.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BeautyOrderHandler extends Handler {
    final BeautyOrderPayAdapter adapter;

    BeautyOrderHandler(BeautyOrderPayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 273:
                if (adapter.progressDialog.isShowing()) {
                    adapter.progressDialog.dismiss();
                }

                // An arg1 other than 0 or 1 only closes the progress dialog and shows no toast.
                if (msg.arg1 == 0) {
                    Toast.makeText(adapter.context, "成功核对优妆码！", Toast.LENGTH_SHORT).show();
                    adapter.paySuccessListener.onPaySuccess();
                    adapter.verifyDialog.dismiss();
                } else if (msg.arg1 == 1) {
                    Toast.makeText(adapter.context, "无此优妆码,请检查优妆码是否输入正确！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 274:
                if (adapter.progressDialog.isShowing()) {
                    adapter.progressDialog.dismiss();
                }
                Toast.makeText(adapter.context, "请求数据失败！！!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
