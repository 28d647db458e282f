/*
 * Deserialises the full user info response into a UserInfoBean with Gson, logging the raw text
 * first, and posts it to MyFragment's handler as code 0x0123. Request errors are only logged.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.UserInfoBean;

import com.google.gson.Gson;

class MyUserInfoCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment fragment;

    MyUserInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Log.i(fragment.tag, "" + result);
        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
        Message msg = fragment.handler.obtainMessage();
        msg.obj = userInfoBean;
        msg.what = 0x0123;
        fragment.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, "" + error);
    }
}
