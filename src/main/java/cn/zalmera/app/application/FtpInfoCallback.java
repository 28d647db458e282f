/*
 * Handles the server's reply to the FTP configuration request. It logs the raw reply, reads the
 * object at result.data, and copies the URL, password, port, user and path into static BaseInfo
 * fields that other code reads later.
 */
package cn.zalmera.app.application;

import android.content.Context;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求ftp配置回调
 */
final class FtpInfoCallback extends DialogCallback {
    FtpInfoCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String res) {
        try {
            LogUtil.log(res);
            // Keys are read one at a time, so a missing key throws and stops the copy partway. For
            // example, if ftpport is absent, url and password are already updated but user and
            // path keep their old values.
            JSONObject json = new JSONObject(res).getJSONObject("result");
            JSONObject j = json.getJSONObject("data");
            BaseInfo.ftpurl = j.getString("ftpurl");
            BaseInfo.ftp_password = j.getString("ftppassword");
            BaseInfo.ftpport = j.getInt("ftpport");
            BaseInfo.ftpuser = j.getString("ftpuser");
            BaseInfo.ftppath = j.getString("ftppath");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.logError(e.toString());
        }
    }
}
