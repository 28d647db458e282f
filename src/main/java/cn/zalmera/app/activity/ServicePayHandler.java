/*
 * Main-thread dispatcher for the pay screen: what 273 hands an Alipay result to handlePayResult,
 * and what 291 stores the created order's id, number, amount and service number on the activity,
 * then starts the selected payment path.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class ServicePayHandler extends Handler {

    final ServicePayActivity activity;

    ServicePayHandler(ServicePayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 273:
                activity.handlePayResult(msg);
                break;
            case 291://获得服务订单综述
                // values must be the four-element array built by ServicePayOrderCallback, in the
                // order id, number, amount, service number.
                String[] values = (String[]) msg.obj;
                activity.orderId = values[0];
                activity.orderNumber = values[1];
                activity.priceString = values[2];
                activity.serviceNo = values[3];

                // The flags are checked in this order and only the first true one acts: store pay
                // jumps to the success page, the second calls startAlipayPay, and the first runs
                // the WeChat prepay task; with none set, nothing starts.
                if (activity.storePaySelected) {
                 activity.jumpToSuccessPage();
                } else if (activity.secondPaySelected) {
                    activity.startAlipayPay();
                } else if (activity.firstPaySelected) {
                    ServicePayWechatPrepayTask prepayTask = new ServicePayWechatPrepayTask(activity);
                    prepayTask.execute();
                }

                break;
            default:
                break;
        }
    }
}
