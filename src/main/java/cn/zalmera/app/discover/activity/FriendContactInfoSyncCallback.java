package cn.zalmera.app.discover.activity;

import cn.zalmera.app.chat.sdk.helper.ContactSyncListener;
import cn.zalmera.app.util.LogUtil;

class FriendContactInfoSyncCallback implements ContactSyncListener {

    FriendContactInfoSyncCallback(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    @Override
    public void onSync(final boolean success) {
        LogUtil.info("on contactinfo list sync success:" + success);
        activity.runOnUiThread(new FriendContactInfoSyncRunnable(this, success));
    }
}
