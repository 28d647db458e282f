/*
 * Dialog show listener that refreshes the fragment's city list each time the dialog it is attached
 * to appears.
 */
package cn.zalmera.app.fragment;

import android.content.DialogInterface;

class PeripheryMainShowListener implements DialogInterface.OnShowListener {
    final PeripheryMainFragment fragment;
    PeripheryMainShowListener(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fragment.refreshCityList();
    }
}
