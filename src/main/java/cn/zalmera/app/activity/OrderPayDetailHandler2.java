/*
 * Applies the results of the order pay detail screen's background work to the activity, on the
 * handler's thread. Message 1 carries an OrderInfo: it fills every label, starts the payment
 * countdown and closes the order once it is a day old. Message 2 stops the countdown and disables
 * the action button. Message 3 carries the raw Alipay result string and routes on its status.
 * Message 4 confirms receipt and finishes the screen. Only the first order and its first goods
 * item are ever shown.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.OrderInfo;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PayResult;

import com.android.volley.toolbox.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class OrderPayDetailHandler2 extends Handler{

    final OrderPayDetailActivity activity;

    OrderPayDetailHandler2(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1:
                // Kept on the activity so other code, such as the appraise button, reads the same
                // order. Every access below assumes getData() and getGoods() each hold at least
                // one entry.
                activity.orderInfo = (OrderInfo) msg.obj;
                // 更新订单倒计时

                String ordertime = activity.orderInfo.getData().get(0).getOrdertime();
                // The current time is formatted and parsed again so both dates share this
                // pattern's one-second precision and the default time zone. An ordertime that does
                // not match the pattern throws ParseException, which skips the countdown and the
                // close check but not the label updates after the catch.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try
                {
                    Date currDate = fmt.parse(fmt.format(new Date()));
                    LogUtil.log(ordertime + "....." + (new Date()));

                    Date date1 = fmt.parse(ordertime);
                    // Milliseconds since the order was placed; for example, an order at 10:00:00
                    // seen at 10:30:00 gives 1,800,000.
                    long duration = currDate.getTime() - date1.getTime();
                    LogUtil.log("...." + duration);

                    // 86,400,000 ms is 24 hours, so the countdown gets the rest of a one-day
                    // window. For example, 86,400,000 - 1,800,000 = 84,600,000 ms, which is 23.5
                    // hours. After a full day the value passed is zero or negative.
                    activity.countdownView.start(86400000 - duration);

                    // Once a day or more has passed, the order is closed through the activity,
                    // using this order's id.
                    if(duration >= 86400000){
                        activity.closeOrder(activity.orderInfo.getData().get(0).getOrderid());
                    }

                }catch (ParseException e){
                    e.printStackTrace();
                }


                // priceText carries the order number here. Case 3 later reads this exact text back
                // as the "ordernum" extra.
                activity.priceText.setText("订单编号 : "
                        + activity.orderInfo.getData().get(0).getOrderno());

                // Paykind 0 reveals the detail row with the service number. Other values leave the
                // row as it was, so a refresh does not hide it again.
                if(activity.orderInfo.getData().get(0).getPaykind() == 0){
                    activity.detailLayout.setVisibility(View.VISIBLE);
                    activity.detailText.setText(activity.orderInfo.getData().get(0).getServiceno());
                }

                activity.outTradeNo = activity.orderInfo.getData().get(0).getOrderno();
                activity.loadedOrderId = activity.orderInfo.getData().get(0).getOrderid();

                activity.amountText.setText("下单时间 : "
                        + activity.orderInfo.getData().get(0).getOrdertime());
                activity.addressText.setText(activity.orderInfo.getData().get(0).getClientname());
                activity.couponText.setText(activity.orderInfo.getData().get(0).getClientaddress());
                activity.phoneText.setText(activity.orderInfo.getData().get(0).getClientphoneno());

                activity.goodsTitleText.setText(activity.orderInfo.getData().get(0).getGoods().get(0).getName());
                activity.goodsCountText.setText(activity.orderInfo.getData().get(0).getGoods().get(0).getSpec());
                // goodsSpecText shows the quantity as "x" followed by qty, and goodsCountText
                // shows the spec. Case 3 reads goodsSpecText back as the "goodsnum" extra.
                activity.goodsSpecText.setText("x" + activity.orderInfo.getData().get(0).getGoods().get(0).getQty());
                activity.goodsPriceText.setText("¥" + activity.orderInfo.getData().get(0).getGoods().get(0).getPrice() + "元");

                activity.receiverText.setText("商品总额: " + activity.orderInfo.getData().get(0).getAmt() + "元");
                // With no ticket used, the discount line keeps its previous text and is not
                // cleared.
                if(activity.orderInfo.getData().get(0).getGoods().get(0).getUseticket()!=null){
                    activity.deliveryText.setText("-现金券折扣 : "
                            + activity.orderInfo.getData().get(0).getGoods().get(0).getUseticket());
                }
                activity.payTypeText.setText("-积分抵扣 : " + activity.orderInfo.getData().get(0).getGoods().get(0).getUsepoint());
                activity.remarkText.setText("+运费 : " + activity.orderInfo.getData().get(0).getCarriageamt());
                activity.totalText.setText("实付金额 : "
                        + activity.orderInfo.getData().get(0).getPayamt() + "元");

                // The Volley image listener shows goods_thumb_error if the thumbnail fails to
                // load. The URL is the first goods item's picfile.
                ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(activity.thumbImage, -1, R.drawable.goods_thumb_error);
                activity.imageLoader.get(activity.orderInfo.getData().get(0).getGoods().get(0).getPicfile(),
                        imageListener);

                // Stops the pull-to-refresh spinner started through PayDetailRefreshListener. This
                // runs even when the order time failed to parse.
                if(activity.refreshLayout.isRefreshing()){
                    activity.refreshLayout.setRefreshing(false);
                }
                break;
            // Message 2 stops and hides the countdown, shows the refresh layout, and fades the
            // action button to 20% opacity and makes it unclickable so it no longer takes taps.
            case 2:
                activity.countdownView.stop();
                activity.countdownView.setVisibility(View.GONE);
                activity.findViewById(R.id.refresh_layout).setVisibility(View.VISIBLE);
                activity.actionButton.setAlpha(0.2f);
                activity.actionButton.setClickable(false);

                break;
            case 3:
                // msg.obj must be the raw String returned by the Alipay pay call; PayResult wraps
                // it to expose the status.
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                    // The success screen is fed from the text already on screen, so the extras
                    // keep their prefixes; for example, the price extra is "实付金额 : 12.5元" and not
                    // a bare number.
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    intent.putExtra("price", activity.totalText.getText().toString());
                    intent.putExtra("goodsname", activity.goodsTitleText.getText().toString());
                    intent.putExtra("ordernum", activity.priceText.getText().toString());
                    intent.putExtra("goodsnum", activity.goodsSpecText.getText().toString());
                    activity.startActivity(intent);
                    activity.finish();

                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(activity, "支付取消或错误", Toast.LENGTH_SHORT).show();
                        // A failed or cancelled payment sends the user to MainActivity and closes
                        // this screen. A pending 8000 result leaves the screen open.
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                break;
            // Message 4 follows a successful confirm-receipt request and closes the screen.
            case 4:
                Toast.makeText(activity, "成功确认收货", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }
}
