/*
 * Drives the GoodsPayActivity payment screen from message codes posted to this handler. Code 32
 * fills the receiver address list, 305 applies usable points and the cash ticket list, 291
 * receives a created order and starts Alipay and/or WeChat payment, and 1 carries the Alipay
 * result string and chooses between success, pending and cancelled. All view updates therefore run
 * on the handler's thread. Codes 32 and 305 each set a loaded flag, and the loading dialog closes
 * only once both are true, whichever message arrives last.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.CashTicketSpinnerAdapter;
import cn.zalmera.app.beans.GoodsReceiverInfo;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PayResultHandler extends Handler {
    final GoodsPayActivity activity;

    PayResultHandler(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                // obj is the raw result string; PayResult parses it, and only its resultStatus
                // decides the branch.
                PayResult payResult = new PayResult((String) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only "9000" opens PaySuccessActivity; the amount, goods name and quantity are
                // copied from the on-screen views, so they match what the user saw.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "\u652F\u4ED8\u6210\u529F",
                            android.widget.Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(activity,PaySuccessActivity.class);
                    it.putExtra("price", activity.totalView.getText()
                            .toString());
                    it.putExtra("goodsname", activity.goodsNameView.getText()
                            .toString());
                    it.putExtra("ordernum", activity.outTradeNo);
                    it.putExtra("goodsnum", activity.countView.getText()
                            .toString());
                    activity.startActivity(it);
                    // Finishing removes the pay screen so Back from the success screen does not
                    // return to it.
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000"))
                    Toast.makeText(activity, "\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D",
                            android.widget.Toast.LENGTH_SHORT).show();
                else {
                    // Any status other than "9000" or "8000" is handled as cancelled: the goods
                    // page is closed through closeActivity, then this screen finishes.
                    Toast.makeText(activity, "\u60A8\u53D6\u6D88\u4E86\u652F\u4ED8\uFF0C\u53EF\u5728\u6211\u7684\u8BA2\u5355\u8FDB\u884C\u67E5\u8BE2\u4ED8\u6B3E\u54E6",
                            android.widget.Toast.LENGTH_LONG).show();
                    activity.closeActivity(GoodsImgActivity.class);
                    activity.finish();
                }
                break;

            case 32:
                // obj is the raw address-list JSON; receivers is cleared first so a repeated
                // response replaces the list instead of appending to it.
                String result = (String) message.obj;
                activity.receivers.clear();
                JSONArray array;
                try {
                    JSONObject json = new JSONObject(result);
                    json = json.getJSONObject("result");
                    array = json.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonItem = array.getJSONObject(i);
                        GoodsReceiverInfo item = new GoodsReceiverInfo();
                        item.setId(jsonItem.getInt("addressid"));
                        item.setName(jsonItem.getString("name"));
                        item.setDetailaddress(jsonItem.getString("address"));
                        item.setNumber(jsonItem.getString("phoneno"));
                        // isdefault is kept as an int; a value of 1 marks the default address used
                        // below.
                        item.setIsNormalAddress(jsonItem.getInt("isdefault"));
                        activity.receivers.add(item);
                    }

                } catch (JSONException e) {
                    // A parse error keeps the items added before it and still falls through to the
                    // default-address step and the loaded flag.
                    e.printStackTrace();
                }
                // addressPicked skips auto-fill, so a receiver the user has already chosen is not
                // overwritten by the server default.
                if (activity.receivers != null && !activity.addressPicked) {

                    // The loop does not stop at a match, so if several entries are marked default
                    // the last one in list order wins.
                    for (GoodsReceiverInfo asg : activity.receivers) {
                        if (asg.getIsNormalAddress() == 1) {
                            activity.clientName = asg.getName();
                            activity.clientPhone = asg.getNumber();
                            activity.clientAddress = asg
                                    .getDetailaddress();
                            activity.receiverView.setText("收货人: "
                                    + activity.clientName + "  "
                                    + activity.clientPhone);
                            activity.addressView.setText("地址: "
                                    + activity.clientAddress);
                            activity.addressHintView.setText("");
                        }
                    }
                }
                // Set even after a parse failure, so the loading dialog is not left waiting on
                // addresses.
                activity.addressesLoaded = true;
                if (activity.ticketsLoaded && activity.addressesLoaded && activity.loadingDialog5.isShowing()) {
                    activity.loadingDialog5.dismiss();
                }
                break;

            case 291:
                // An arg1 of 1 means order creation failed and obj is the text to show; the dialog
                // is dismissed and nothing else runs.
                if (message.arg1 == 1) {
                    Toast.makeText(activity, (String) message.obj,
                            android.widget.Toast.LENGTH_LONG).show();
                    if (activity.loadingDialog5.isShowing()) {
                        activity.loadingDialog5.dismiss();
                    }
                    break;
                } else {
                    // Otherwise obj is a String array holding order id, out trade number and pay
                    // amount, in that order.
                    String ids[] = (String[]) (String[]) message.obj;
                    activity.orderId = ids[0];
                    activity.outTradeNo = ids[1];
                    activity.payAmount = ids[2];
                    LogUtil.info(" .." + activity.orderId + "..."
                            + activity.outTradeNo + "..." + activity.payAmount);
                    // The Alipay and WeChat checks are separate ifs, so both would run if both
                    // flags were set.
                    if(activity.alipaySelected) {
                        // The order info gets the goods name, a description built from quantity
                        // and amount, and the amount as a string.
                        activity.alipayOrderInfo = activity.buildAlipayOrderInfo(activity.goodsName,
                                (new StringBuilder()).append("\u5171")
                                        .append(activity.goodsNumber)
                                        .append("\u4EF6,\u603B\u91D1\u989D:\u00A5")
                                        .append(activity.payAmount)
                                        .toString(), String.valueOf(activity.payAmount));
                        // The signature is computed over the unencoded order info and only
                        // afterwards URL-encoded for embedding.
                        activity.alipaySign = activity.rsaSign(activity.alipayOrderInfo);
                        try {
                            activity.alipaySign = URLEncoder.encode(
                                    activity.alipaySign, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The result has the form orderInfo&sign="encoded sign"& followed by
                        // whatever getSignType returns.
                        activity.signedOrderInfo = (new StringBuilder()).append(
                                activity.alipayOrderInfo)
                                .append("&sign=\"")
                                .append(activity.alipaySign)
                                .append("\"&")
                                .append(activity.getSignType())
                                .toString();
                        // PayRunnable receives this handler and runs on a new thread, off the main
                        // thread.
                        Runnable payRunnable = new PayRunnable(this);
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    if(activity.wechatSelected) {
                        // totalFee is the amount in hundredths as an integer string: "12.34"
                        // parses to about 12.34f, times 100 gives about 1233.9999, and Math.round
                        // yields 1234.
                        float f = Float.parseFloat(activity.payAmount);
                        activity.totalFee = String.valueOf(Math.round(100F * f));
                        LogUtil.info((new StringBuilder()).append("weixin_totalfee==")
                                .append(activity.totalFee)
                                .toString());
                        // totalFee is assigned before the task is created, so it is in place when
                        // the task starts.
                        new WeChatPrepayTask(activity)
                                .execute(new Void[0]);
                    }
                }
                // Reached only on the success path; the failure branch dismissed the dialog and
                // left the switch earlier.
                if (activity.loadingDialog5.isShowing()) {
                    activity.loadingDialog5.dismiss();
                }
                break;

            case 305:
                // arg1 is the points requested and arg2 the points usable on this item; usePoint
                // ends up as the smaller of the two.
                int usePoint = message.arg1;
                int usability = message.arg2;
                // Zero usable points disables the points toggle entirely and leaves
                // activity.usePoint unchanged.
                if (usability == 0) {
                    activity.statusView.setText("\u6B64\u5546\u54C1\u65E0\u53EF\u7528\u79EF\u5206");
                    activity.pointsCheckView.setImageResource(R.drawable.btn_protocol_disabled);
                    activity.pointsCheckView.setClickable(false);
                } else if (usePoint <= usability) {
                    activity.statusView.setText("\u60A8\u53EF\u4F7F\u7528\u7684\u79EF\u5206:"
                            + usePoint + ",\u62B5\u6263\u73B0\u91D1" + usePoint
                            + "\u5143");
                    // For example a request of 30 with 50 usable uses 30, and a request of 80 with
                    // 50 usable is capped at 50.
                    activity.usePoint = usePoint;
                } else if (usePoint > usability) {
                    activity.statusView.setText("\u60A8\u53EF\u4F7F\u7528\u7684\u79EF\u5206:"
                            + usability + ",\u62B5\u6263\u73B0\u91D1" + usability
                            + "\u5143");
                    activity.usePoint = usability;
                }
                LogUtil.info("抵扣积分： " + activity.usePoint);
                // A new CashTicketSpinnerAdapter is built from the current tickets each time this
                // message arrives; with no tickets the spinner is hidden instead.
                if (activity.tickets.size() > 0) {
                    activity.spinnerLayout.setVisibility(View.GONE);
                    activity.ticketAdapter = new CashTicketSpinnerAdapter(activity, activity.tickets);
                    activity.ticketSpinner.setAdapter(activity.ticketAdapter);
                } else
                    activity.ticketSpinner.setVisibility(View.GONE);
                // Marks the ticket half of the loading work done; dismissal also needs
                // addressesLoaded, set by code 32.
                activity.ticketsLoaded = true;
                if (activity.ticketsLoaded && activity.addressesLoaded && activity.loadingDialog5.isShowing()) {
                    activity.loadingDialog5.dismiss();
                }
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
