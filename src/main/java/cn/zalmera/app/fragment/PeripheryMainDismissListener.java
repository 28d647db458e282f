/*
 * Dialog dismiss listener that calls the fragment's releaseResources whenever the dialog it is
 * attached to closes, however it was closed.
 */
package cn.zalmera.app.fragment;

import android.content.DialogInterface;

class PeripheryMainDismissListener implements DialogInterface.OnDismissListener {
    final PeripheryMainFragment fragment;
    PeripheryMainDismissListener(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.releaseResources();
    }
}
