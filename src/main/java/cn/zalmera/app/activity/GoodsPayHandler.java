/*
 * Main-thread dispatcher for the goods payment screen: code 273 carries an Alipay result to
 * handlePayResult, and code 291 carries the created order from PayOrderCallback.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class GoodsPayHandler extends Handler {
    final BeautyParlorGoodsPayActivity activity;

    GoodsPayHandler(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 273:
                activity.handlePayResult(msg);
                break;
            case 291:
                String values[] = (String[]) msg.obj;
                // Indexes follow PayOrderCallback's array: order id, order number, pay amount,
                // service number.
                activity.orderId = values[0];
                activity.outTradeNo = values[1];
                activity.payAmount = values[2];
                activity.serviceNo = values[3];
                // Options are checked in the order 3, 1, 2; with none selected the order fields
                // are stored and nothing else happens.
                if (activity.option3Selected) {
                    activity.goToPaySuccess();
                } else if (activity.option1Selected) {
                    activity.payWithAlipay();
                } else if (activity.option2Selected) {
                    // A new task each time, since an AsyncTask can execute only once.
                    new WechatPayTask(activity).execute();
                }
                break;
            default:
                break;
        }

    }

}
