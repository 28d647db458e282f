package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.util.LogUtil;

class FriendContactSyncToastRunnable implements Runnable {

    final FriendContactListSyncRunnable callback;

    FriendContactSyncToastRunnable(FriendContactListSyncRunnable c) {
        callback = c;
    }

    @Override
    public void run() {
        if(callback.success) {
            callback.callback.activity.emptyView.setVisibility(View.GONE);
            callback.callback.activity.initTitleBar();
            LogUtil.debug("---------run------------");
        } else {
            String s1 = callback.callback.activity.getResources().getString(R.string.get_failed_please_check);
            Toast.makeText(callback.callback.activity, s1, Toast.LENGTH_SHORT).show();
            callback.callback.activity.emptyView.setVisibility(View.GONE);
        }
    }
}
