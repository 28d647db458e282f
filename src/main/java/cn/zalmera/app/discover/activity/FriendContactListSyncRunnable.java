package cn.zalmera.app.discover.activity;

class FriendContactListSyncRunnable implements Runnable {

    final boolean success;
    final FriendContactListSyncCallback callback;

    FriendContactListSyncRunnable(FriendContactListSyncCallback c, boolean b) {
        callback = c;
        success = b;
    }

    @Override
    public void run() {
        callback.activity.runOnUiThread(new FriendContactSyncToastRunnable(this));
    }
}
