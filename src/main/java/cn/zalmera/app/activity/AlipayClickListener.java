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
        activity.orderStatus = activity.buildAlipayOrderInfo(
                activity.goodsTitleText.getText().toString(),
                "共"+activity.orderInfo.getData().get(0).getGoods().get(0).getQty()+"件,总金额:¥"+activity.orderInfo.getData().get(0).getPayamt(),
                activity.orderInfo.getData().get(0).getPayamt()+"");
        activity.orderTime = activity.signWithRsa(activity.orderStatus);
        try {
            activity.orderTime = URLEncoder.encode(activity.orderTime, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        activity.goodsName = activity.orderStatus + "&sign=\"" + activity.orderTime + "\"&" + activity.getSignType();
        Runnable payRunnable = new AlipayRunnable(this);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

        dialog.dismiss();
    }
}
