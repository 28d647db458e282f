/*
 * Start listener that opens LoadActivity and finishes the welcome screen, so going back does not
 * return to it.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class WelcomeEnterListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeEnterListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoadActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
