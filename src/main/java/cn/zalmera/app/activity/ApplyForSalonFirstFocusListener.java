/*
 * Click listener that makes the activity's fullNameEdit focusable again whenever the view it is
 * attached to is clicked.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ApplyForSalonFirstFocusListener implements View.OnClickListener {

    final ApplyForSalonSetup1Activity activity;

    ApplyForSalonFirstFocusListener(ApplyForSalonSetup1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullNameEdit.setFocusable(true);
    }
}
