/*
 * Receives WeChat's reply to a payment. The launching intent is handed to the WeChat API, which
 * calls back into onResp, and the screen then closes itself.
 */
package cn.zalmera.app.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.zalmera.app.beans.WeiXinBean;

/**
 * Where WeChat hands its answer to a payment: tells it with the app's pay messages and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent gets this activity as the handler, so the reply comes back through onReq or
        // onResp.
        WXAPIFactory.createWXAPI(this, WeiXinBean.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as paid. Any other code, whether cancelled or failed, gets the long
        // toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, "\u652F\u4ED8\u6210\u529F", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "\u60A8\u53D6\u6D88\u4E86\u652F\u4ED8\uFF0C\u53EF\u5728\u6211\u7684\u8BA2\u5355\u8FDB\u884C\u67E5\u8BE2\u4ED8\u6B3E\u54E6",
                    Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
