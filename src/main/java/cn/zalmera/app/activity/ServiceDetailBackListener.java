/*
 * Back button of ServiceDetailActivity: a tap finishes the activity and returns to the previous
 * screen.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ServiceDetailBackListener implements View.OnClickListener {
    final ServiceDetailActivity activity;

    ServiceDetailBackListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
