/*
 * Click listener that only calls the activity's showDialog; the dialog's content and choices are
 * built by the activity.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ServiceOrderPayDetailActionListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailActionListener(ServiceOrderPayDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showDialog();
    }
}
