/*
 * Applies results posted by background work to the pay detail screen, on the thread whose looper
 * was current when the handler was created. Message what 3 carries the raw Alipay result string, 4
 * confirms receipt, 1 stops the pull-to-refresh spinner and 2 is one countdown tick from
 * ServiceOrderPayDetailCountdownThread. Payment success opens PaySuccessActivity with the
 * displayed price, goods name, order number and quantity, and any status other than 9000 or 8000
 * goes to MainActivity; both paths then finish this activity.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zalmera.app.util.PayResult;

class ServiceOrderPayDetailHandler2 extends Handler {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailHandler2(ServiceOrderPayDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {

            //支付宝数据回调
            case 3:
                // msg.obj must be the String that AlipayPayRunnable got from PayTask.pay; any
                // other object makes this cast fail.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考支付宝的官方文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    // The extras are read from the on-screen text views, so the success page shows
                    // exactly what this screen displayed.
                    intent.putExtra("price", activity.realPayText.getText().toString());
                    intent.putExtra("goodsname", activity.goodsNameText.getText().toString());
                    intent.putExtra("ordernum", activity.orderNoText.getText().toString());
                    intent.putExtra("goodsnum", activity.qtyText.getText().toString());
                    activity.startActivity(intent);
                    activity.finish();
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status 8000 only shows a toast and keeps this screen open.
                    Toast.makeText(activity, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    Toast.makeText(activity, "\u652f\u4ed8\u53d6\u6d88\u6216\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            //确认收货回调
            case 4:
                {
                    Toast.makeText(activity, "\u6210\u529f\u786e\u8ba4\u6536\u8d27", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            //刷新线程回调
            case 1:
                {
                    // setRefreshing(false) hides the spinner; the check skips the call when no
                    // refresh is showing.
                    if (activity.refreshLayout.isRefreshing())
                    {
                        activity.refreshLayout.setRefreshing(false);
                    }
                }
                break;
            //时间倒计时
            case 2:
                {
                    // Each tick subtracts one second and borrows downward: seconds below zero take
                    // a minute, minutes below zero take an hour. Example: 1 h 0 m 0 s becomes 0 h
                    // 59 m 59 s.
                    activity.countdownSeconds--;

                    if (activity.countdownSeconds < 0)
                    {
                        activity.countdownMinutes--;
                        activity.countdownSeconds = 59;
                    }

                    if (activity.countdownMinutes < 0)
                    {
                        activity.countdownHours--;
                        activity.countdownMinutes = 59;
                    }

                    // Hours are held at a floor of zero.
                    if (activity.countdownHours < 0)
                    {
                        activity.countdownHours = 0;
                    }

                    // The label is rebuilt on every tick from the three fields.
                    activity.hintText.setText("\u652f\u4ed8\u5269\u4f59\u65f6\u95f4 : " + activity.countdownHours + "\u65f6 " + activity.countdownMinutes + "\u5206 " +
                            activity.countdownSeconds + "\u79d2 ");
                }
                break;
            default:break;
        }
    }
}
