package cn.zalmera.app.discover.activity;

import android.os.Message;

import cn.zalmera.app.discover.model.NearbyPerson;

import com.easemob.EMCallBack;

import cn.zalmera.app.util.LogUtil;

class GroupSendResultCallback implements EMCallBack {

    final int position;
    final GroupSendDetailActivity activity;

    GroupSendResultCallback(GroupSendDetailActivity detailActivity, int p) {
        activity = detailActivity;
        position = p;
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onProgress(int arg0, String arg1) {}

    @Override
    public void onSuccess() {
        LogUtil.debug("-----------成功发送" + ((NearbyPerson) activity.persons.get(position)).getName() + "----------------");
        Message message = activity.handler.obtainMessage();
        message.arg1 = position;
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
