/*
 * When GPS is off, sends the user to the location settings screen. When GPS is already on, it
 * shows a short toast instead.
 */
package cn.zalmera.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.util.LocationUtil;

/**
 * 未使用现金券定位click listener
 */
class UnusedCashCouponLocationClickListener implements View.OnClickListener {
    private final UnUsedCashCouponFragment fragment;

    UnusedCashCouponLocationClickListener(UnUsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        if (!LocationUtil.isGpsEnabled(fragment.getActivity())) {
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                fragment.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // If no screen handles the location source settings action,
                // ActivityNotFoundException is thrown. The general settings screen is then opened
                // with the same intent and flags.
                intent.setAction(Settings.ACTION_SETTINGS);
                fragment.startActivity(intent);
            }
        } else {
            Toast.makeText(fragment.getActivity(), "你已经打开gps，去附近碰碰运气吧O(∩_∩)O~~", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
