package cn.zalmera.app.activity;

import android.view.View;

/**
 * The click only returns the selected labels to the caller.
 */
class PersonalityLabelClickListener implements
        android.view.View.OnClickListener {
    final PersonalityLabelActivity activity;

    PersonalityLabelClickListener(PersonalityLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelectedLabels();
    }

}
