/*
 * Base for callbacks tied to a BaseActivity's loading dialog. The constructor looks the dialog up,
 * and both outcomes dismiss it, if it is showing, before any subclass code runs. Subclasses
 * implement only onResponse.
 */
package cn.zalmera.app.net;

import android.content.Context;

import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.ui.NetLoadingDialog;
import cn.zalmera.app.util.LogUtil;

/**
 * 带进度框的加载回调
 */
public abstract class DialogCallback implements ResponseCallback {

    /** 上下文 */
    private Context context;
    /** 对话框 */
    private NetLoadingDialog loadingDialog;

    public DialogCallback(Context context) {
        this.context = context;

        if (context != null && context instanceof BaseActivity) {
            loadingDialog = ((BaseActivity) context).getLoadingDialog();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onError(Object e) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).showToast("网络错误！");
        }
        LogUtil.logInfo("onException!!===" + e);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String res) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        onResponse(res);
    }

    public abstract void onResponse(String res);
}
