/*
 * Click listener that makes the activity's legalNameEdit focusable again whenever the view it is
 * attached to is clicked.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ApplyForSalonSecondFocusListener implements View.OnClickListener {

    final ApplyForSalonSetup1Activity activity;

    ApplyForSalonSecondFocusListener(ApplyForSalonSetup1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.legalNameEdit.setFocusable(true);
    }
}
