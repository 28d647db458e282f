/*
 * Asks for a WeChat prepay order off the main thread, then launches the WeChat payment.
 * onPreExecute shows a non-cancelable progress dialog; doInBackground posts the activity's order
 * arguments and parses the XML reply into a map; onPostExecute gives that map to showPrepay on the
 * main thread, which closes the dialog, stores the map on the activity and sends the payment
 * request.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.wxapi.WxHttpClient;

import java.util.Map;

class WechatPayTask extends AsyncTask<Void, Integer, Map<String, String>> {
    final BeautyParlorGoodsPayActivity activity;

    WechatPayTask(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    private SweetAlertDialog loadingDialog;

    protected Map<String, String> requestPrepay(Void... params) {
        // The unified order goes through the billing server of the host setting.
        String url = BaseInfo.SERVICE_URL.replace("appServlet", "pay/unifiedorder");
        String entity = activity.genWxPayArgs();
        Log.e("orion", entity);
        byte[] buf = WxHttpClient.httpPost(url, entity);
        // The reply bytes are decoded with the platform default charset.
        String content = new String(buf);
        Log.e("orion", content);

        return activity.parseXmlToMap(content);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    protected void showPrepay(Map<String, String> result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // If the reply lacks prepay_id, the text null is appended.
        activity.signLog.append("prepay_id\n" + result.get("prepay_id") + "\n\n");

        // Save the prepay result
        activity.wxPrepayResult = result;

        // prepareWxPay runs before sendReq, which sends activity.payReq.
        activity.prepareWxPay();
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.payReq);
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        return requestPrepay(params);
    } // Async Task to acquire prepay id of the transaction in the doInBackground... ...

    @Override
    protected void onPreExecute() {
        loadingDialog = new SweetAlertDialog(activity, 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("微信支付");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        showPrepay(result);
    }

}
