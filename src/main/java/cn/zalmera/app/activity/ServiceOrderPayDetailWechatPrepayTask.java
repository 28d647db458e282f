/*
 * Fetches a WeChat prepay order and sends the WeChat pay request for the pay detail screen.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground posts the
 * activity's unified-order XML to the billing server and parses the reply into a map.
 * onPostExecute runs on the main thread: it closes the dialog, logs prepay_id, stores the map in
 * prepayResult, calls requestPay and then sends activity.payRequest through wxApi, in that order.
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

class ServiceOrderPayDetailWechatPrepayTask extends AsyncTask<Void, Integer, Map<String, String>> {

    final ServiceOrderPayDetailActivity activity;
    private SweetAlertDialog progressDialog;

    ServiceOrderPayDetailWechatPrepayTask(ServiceOrderPayDetailActivity activity) {

        super();
        this.activity = activity;
    }


    protected Map<String, String> requestPrepay(Void... params) {


        // The unified order goes through the billing server of the host setting.
        String url = BaseInfo.SERVICE_URL.replace("appServlet", "pay/unifiedorder");
        String entity = activity.buildUnifiedOrderXml();

        Log.e("orion", entity);

        byte[] buf = WxHttpClient.httpPost(url, entity);
        // new String(buf) decodes with the platform default charset, which is UTF-8 on Android.
        String content = new String(buf);
        Log.e("orion", content);
        Map<String, String> xml = activity.parseXmlResult(content);
        return xml;
    }

    protected void onPrepayResult(Map<String, String> result) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // When the reply has no prepay_id, get returns null and the concatenation records the text
        // null.
        activity.debugLog.append("prepay_id\n" + result.get("prepay_id") + "\n\n");
        activity.prepayResult = result;
        activity.requestPay();
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.payRequest);

        Md5Util.md5Hex(activity.debugLog.toString().getBytes()).toUpperCase();
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {

        return requestPrepay(params);
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {

        onPrepayResult(result);
    }

    @Override
    protected void onPreExecute() {

        progressDialog = new SweetAlertDialog(activity, 5);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        progressDialog.setTitleText("\u5fae\u4fe1\u652f\u4ed8");
        // With cancelling off, the back key cannot close the dialog, so only onPrepayResult
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
