/*
 * Closes the pay detail screen on click by finishing the activity.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ServiceOrderPayDetailFinishListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailFinishListener(ServiceOrderPayDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
