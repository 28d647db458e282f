// Stand-in for the WeChat SDK, as a billing stand-in that leaves every payment unpaid: sendReq
// takes a PayReq and the answer is "cancelled by the user" (errCode -2), unless a test sets another
// answer with setPayAnswer. The answer goes, as from the WeChat app, to the app's
// <package>.wxapi.WXPayEntryActivity if it has one, whose handleIntent passes it to its handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_pay_err_code";
    private static final String EXTRA_PREPAY_ID = "wxapi_pay_prepay_id";

    private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** For tests only: the errCode the next payments answer with. */
    public static void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // This is always true here, whereas the SDK's registration can fail, for example when
            // WeChat is not installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only payments get an answer: any other request returns false, whereas the SDK would
            // hand it to the WeChat app.
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                intent.putExtra(EXTRA_ERR_CODE, payAnswer);
                intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
