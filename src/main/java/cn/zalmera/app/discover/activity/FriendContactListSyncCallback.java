package cn.zalmera.app.discover.activity;

import cn.zalmera.app.chat.sdk.helper.ContactSyncListener;
import cn.zalmera.app.util.LogUtil;

class FriendContactListSyncCallback implements ContactSyncListener {

    FriendContactListSyncCallback(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    @Override
    public void onSync(final boolean success) {
        LogUtil.info("on contact list sync success:" + success);
        activity.runOnUiThread(new FriendContactListSyncRunnable(this, success));
    }
}
