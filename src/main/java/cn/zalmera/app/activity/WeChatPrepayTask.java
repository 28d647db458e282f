/*
 * Creates a WeChat Pay prepay order in the background, then launches the WeChat payment.
 * onPreExecute shows a modal progress dialog, and doInBackground posts the product arguments and
 * parses the XML reply into a map. onPostExecute closes the dialog, stores the map in
 * prepayResult, builds payReq and sends it through wxApi.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.wxapi.Md5Util;
import cn.zalmera.app.wxapi.WxHttpClient;

import java.util.Map;

class WeChatPrepayTask extends AsyncTask {
    private SweetAlertDialog dialog;
    final GoodsPayActivity activity;

    WeChatPrepayTask(GoodsPayActivity activity) {
        this.activity = activity;
    }

    protected Map<String, String> requestPrepay(Void... params) {
        // The unified order goes through the billing server of the host setting.
        String url = BaseInfo.SERVICE_URL.replace("appServlet", "pay/unifiedorder");
        String entity = this.activity.buildProductArgs();
        Log.e("orion", entity);
        // The reply bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String content = new String(WxHttpClient.httpPost(url, entity));
        Log.e("orion", content);
        Map<String, String> xml = this.activity.parseXml(content);
        return xml;
    }

    protected void handlePrepayResult(Map<String, String> result) {
        if (dialog!=null) {
            dialog.dismiss();
        }
        this.activity.logBuffer.append("prepay_id\n" + ((String) result.get("prepay_id")) + "\n\n");
        this.activity.prepayResult = result;
        this.activity.buildPayRequest();
        // registerApp is called before sendReq because the WeChat SDK needs the app registered
        // before it can send a request.
        this.activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.activity.wxApi.sendReq(this.activity.payReq);
        Md5Util.md5Hex(this.activity.logBuffer.toString().getBytes()).toUpperCase();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestPrepay((Void[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePrepayResult((Map) result);
    }

    @Override
    protected void onPreExecute() {
        dialog = new SweetAlertDialog(activity, 5);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        dialog.setTitleText("微信支付");
        // The user cannot dismiss the dialog; only handlePrepayResult closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
