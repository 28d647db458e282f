/*
 * Starts an Alipay payment from a payment-method dialog. It builds the order string from the first
 * order and its first goods item, signs it, and stores each stage on OrderPayDetailActivity. It
 * then runs AlipayRunnable on a new thread and dismisses the dialog.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AlipayClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;
    final AlertDialog dialog;

    AlipayClickListener(OrderPayDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This step needs at least one order with at least one goods item, or get(0) throws. For
        // qty 3 and payamt 59.0 the description reads "共3件,总金额:¥59.0".
        activity.alipayOrderInfo = activity.buildAlipayOrderInfo(
                activity.goodsTitleText.getText().toString(),
                "共"+activity.orderInfo.getData().get(0).getGoods().get(0).getQty()+"件,总金额:¥"+activity.orderInfo.getData().get(0).getPayamt(),
                activity.orderInfo.getData().get(0).getPayamt()+"");
        activity.alipaySign = activity.signWithRsa(activity.alipayOrderInfo);
        try {
            // The signature is URL-encoded before it is embedded in the order string.
            activity.alipaySign = URLEncoder.encode(activity.alipaySign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The resulting format is orderInfo&sign="encodedSign"&signType.
        activity.signedOrderInfo = activity.alipayOrderInfo + "&sign=\"" + activity.alipaySign + "\"&" + activity.getSignType();
        Runnable payRunnable = new AlipayRunnable(this);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

        dialog.dismiss();
    }
}
