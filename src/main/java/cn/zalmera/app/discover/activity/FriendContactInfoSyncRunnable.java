package cn.zalmera.app.discover.activity;

import android.view.View;

import cn.zalmera.app.util.LogUtil;

class FriendContactInfoSyncRunnable implements Runnable {

    final boolean success;
    final FriendContactInfoSyncCallback callback;

    FriendContactInfoSyncRunnable(FriendContactInfoSyncCallback c, boolean b) {
        callback = c;
        success = b;
    }

    @Override
    public void run() {
        callback.activity.emptyView.setVisibility(View.GONE);

        if(success) {
            callback.activity.initTitleBar();
            LogUtil.debug("-----run------");
        }
    }
}
