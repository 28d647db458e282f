/*
 * Receives location broadcasts and, when the reported city differs from the fragment's current
 * city, opens a prompt asking whether to switch; only the prompt's buttons change anything.
 */
package cn.zalmera.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;

class CityChangeReceiver extends BroadcastReceiver {

    final PeripheryMainFragment fragment;

    CityChangeReceiver(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String locationCity = intent.getStringExtra("cityName");
        LogUtil.debug("cityName==" + fragment.currentCity + "loactionCity="
                + locationCity);
        // A missing extra, an unset current city or the same city leaves everything as it is. Each
        // differing broadcast opens a new dialog.
        if (locationCity != null
                && fragment.currentCity != null
                && !fragment.currentCity.equals(locationCity)) {
            final CustomDialog dialog = new CustomDialog(fragment.getActivity(),
                    R.layout.view_city_change_notify);
            dialog.show();
            dialog.setOnViewInit(new CityChangeDialogInit(this,locationCity,dialog));
        }
    }
}
