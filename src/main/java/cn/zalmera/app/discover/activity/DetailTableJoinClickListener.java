/*
 * On tap, shows a join-success toast and finishes DetailTableActivity. No request is sent from
 * this listener.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class DetailTableJoinClickListener implements View.OnClickListener {
    final DetailTableActivity activity;

    DetailTableJoinClickListener(DetailTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("加入成功");
        activity.finish();
    }
}
