/*
 * Click handler that opens the city picker and then refreshes its city list through the fragment.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class PeripheryMainClickListener implements View.OnClickListener {
    final PeripheryMainFragment fragment;

    PeripheryMainClickListener(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showCityPicker();
        fragment.refreshCityList();
    }
}
