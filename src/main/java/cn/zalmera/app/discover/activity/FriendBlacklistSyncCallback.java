package cn.zalmera.app.discover.activity;

import cn.zalmera.app.chat.sdk.helper.ContactSyncListener;

class FriendBlacklistSyncCallback implements ContactSyncListener {

    FriendBlacklistSyncCallback(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    @Override
    public void onSync(boolean success) {
        activity.runOnUiThread(new FriendBlacklistRunnable(this));

    }
}
