package cn.zalmera.app.discover.activity;

import com.easemob.chat.EMContactManager;

import cn.zalmera.app.util.LogUtil;

class FriendBlacklistRunnable implements Runnable {

    final FriendBlacklistSyncCallback callback;

    FriendBlacklistRunnable(FriendBlacklistSyncCallback syncCallback) {
        callback = syncCallback;
    }

    @Override
    public void run() {
        LogUtil.debug("-------------run---------------");
        callback.activity.blackList = EMContactManager.getInstance().getBlackListUsernames();
        callback.activity.initTitleBar();
    }
}
