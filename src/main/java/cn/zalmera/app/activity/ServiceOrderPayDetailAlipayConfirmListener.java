/*
 * Builds and signs an Alipay order when the confirm button is tapped, then hands payment to a
 * background thread. The order info is built from the goods name, a description made from the
 * first goods line's quantity and amount, and the order's total pay amount. It is RSA-signed, the
 * signature is URL-encoded, and the parts are joined into signedOrderInfo, which AlipayPayRunnable
 * reads. The dialog is dismissed right after the thread starts.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ServiceOrderPayDetailAlipayConfirmListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;
    final AlertDialog dialog;

    ServiceOrderPayDetailAlipayConfirmListener(ServiceOrderPayDetailActivity activity,
                                               AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Only the first goods entry feeds the description, so get(0) requires orderData to hold
        // at least one goods item.
        activity.alipayOrderInfo = activity.buildAlipayOrderInfo(activity.goodsNameText.getText().toString(), "\u5171"  +
                activity.orderData.getGoods().get(0).getQty() + "\u4ef6,\u603b\u91d1\u989d:\u00a5" +
                activity.orderData.getGoods().get(0).getPayamt(), activity.orderData.getPayamt() + "");
        activity.alipaySign = activity.rsaSign(activity.alipayOrderInfo);

        try {
            // The signature is encoded before it is quoted into the order string; every Java
            // runtime supports UTF-8, so the catch is not expected to run.
            activity.alipaySign = URLEncoder.encode(activity.alipaySign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        activity.signedOrderInfo = activity.alipayOrderInfo + "&" + "sign=\"" + activity.alipaySign +
                "\"&" +
                activity.getSignType();

        // The runnable gets this listener and reaches the activity through it, so signedOrderInfo
        // must be fully assembled before the thread starts.
        Runnable payRunnable = new AlipayPayRunnable(this);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        dialog.dismiss();
    }
}
