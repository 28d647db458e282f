package cn.zalmera.app.discover.activity;

import cn.zalmera.app.util.LogUtil;

class FriendRefreshRunnable implements Runnable {

    FriendRefreshRunnable(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    @Override
    public void run() {
        LogUtil.debug("------- run refresh -------");
        activity.loadContacts();
        activity.adapter.notifyDataSetChanged();
    }
}
