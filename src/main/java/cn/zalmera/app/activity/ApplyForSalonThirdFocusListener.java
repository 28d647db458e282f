/*
 * Click listener that makes the activity's idCardEdit focusable again whenever the view it is
 * attached to is clicked.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ApplyForSalonThirdFocusListener implements View.OnClickListener {

    final ApplyForSalonSetup1Activity activity;

    ApplyForSalonThirdFocusListener(ApplyForSalonSetup1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.idCardEdit.setFocusable(true);
    }
}
