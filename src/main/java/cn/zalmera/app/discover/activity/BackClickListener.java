/*
 * Click handler that sends NotifyChestActivity through onBackPressed, so the back button and the
 * system back key share one path.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

/**
 * 推送宝箱页的返回按钮：与系统返回键相同
 */
class BackClickListener implements View.OnClickListener {
    final NotifyChestActivity activity;

    BackClickListener(NotifyChestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
