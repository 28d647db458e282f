/*
 * Back listener that finishes the filter result activity and does nothing else.
 */
package cn.zalmera.app.activity;

import android.view.View;

class UserFilterResultBackListener implements View.OnClickListener {

    final UserFilterResultActivity activity;

    UserFilterResultBackListener(UserFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
