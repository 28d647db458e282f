/*
 * Performs the WeChat unified-order step on a background thread. A loading alert is shown first.
 * The background step builds the order XML through the activity, posts it to the service's pay
 * endpoint and parses the reply into a map. Back on the UI thread, the alert is closed, the reply
 * is stored on the activity, startWxPay runs, and the activity's payReq is sent through wxApi.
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

class WechatPrepayTask extends AsyncTask<Void, Integer, Map<String, String>>{

    final OrderPayDetailActivity activity;

    private SweetAlertDialog loadingDialog;

    WechatPrepayTask(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {

        loadingDialog = new SweetAlertDialog(activity, 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("微信支付");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    protected Map<String, String> requestPrepay(Void... free) {
        // 统一下单
        // The unified order goes through the billing server of the host setting.
        String url = BaseInfo.SERVICE_URL.replace("appServlet", "pay/unifiedorder");
        String entity = activity.buildUnifiedOrderXml();

        Log.e("nimbus", entity);
        byte[] buf = WxHttpClient.httpPost(url, entity);
        // The reply bytes are decoded with the platform default charset; a null return from
        // httpPost throws here.
        String content = new String(buf);

        Log.e("nimbus", content);
        Map<String, String> xml = activity.parseXmlResponse(content);

        return xml;
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        return requestPrepay(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected void handlePrepay(Map<String, String> result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // When the reply has no prepay_id, result.get returns null and the text "null" is appended
        // to the sign log.
        activity.signLog.append("prepay_id\n" + result.get("prepay_id") + "\n\n");

        activity.unifiedOrderResult = result;

        // Order matters here: the reply is stored on the activity before startWxPay runs, and
        // payReq is sent only after it.
        activity.startWxPay();

        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.payReq);

        Md5Util.md5Hex(activity.signLog.toString().getBytes()).toUpperCase();
    }

    @Override
    protected void onPostExecute(Map<String, String> stringStringMap) {
        handlePrepay(stringStringMap);
    }
}
