/*
 * Closes the parlor detail screen when its bound view is clicked, by calling finish on the held
 * activity.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * Click listener that finishes the activity.
 *
 */
class ActivityBackClickListener implements View.OnClickListener {
    final BeautyParlorDetailActivity activity;

    ActivityBackClickListener(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
