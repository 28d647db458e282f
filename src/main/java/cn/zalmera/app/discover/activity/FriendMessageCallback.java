package cn.zalmera.app.discover.activity;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

class FriendMessageCallback implements ResponseCallback {

    final int position;

    FriendMessageCallback(FriendActivity friendActivity, int p) {
        activity = friendActivity;
        position = p;
    }

    final FriendActivity activity;

    @Override
    public void onError(Object errorMessage) {
        LogUtil.debug(errorMessage);
    }

    @Override
    public void onSuccess(String data) {
        Message message = activity.handler.obtainMessage();
        message.what = 291;
        message.obj = data;
        message.arg1 = position;
        activity.handler.sendMessage(message);

    }
}
