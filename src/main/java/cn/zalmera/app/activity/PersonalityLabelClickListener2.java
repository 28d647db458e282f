/*
 * Click handler that only asks the personality-label activity to return its selected labels; it
 * holds no state beyond that activity reference.
 */
package cn.zalmera.app.activity;

import android.view.View;

class PersonalityLabelClickListener2 implements
        android.view.View.OnClickListener {
    final PersonalityLabelActivity activity;

    PersonalityLabelClickListener2(PersonalityLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelectedLabels();
    }

}
