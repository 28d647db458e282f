/*
 * Parses the whole user info response into a UserInfoBean with Gson, logging the raw text first.
 * It then posts the bean as code 0x0123 to MyFragment2's handler, which reads the name and picture
 * path from it. Failed requests are only logged.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.UserInfoBean;

import com.google.gson.Gson;

class MyFragment2UserInfoCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment2 fragment;

    MyFragment2UserInfoCallback(MyFragment2 fragment) {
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
