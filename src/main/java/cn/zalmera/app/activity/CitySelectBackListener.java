/*
 * Leaves the city screen without calling setResult, so the caller gets the default cancelled
 * result and no city.
 */
package cn.zalmera.app.activity;

import android.view.View;

class CitySelectBackListener implements View.OnClickListener {
    final CitySelectActivity activity;
    CitySelectBackListener(CitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
