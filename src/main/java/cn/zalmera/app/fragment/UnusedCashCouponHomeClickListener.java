/*
 * Returns to the main screen from the coupon fragment by starting MainActivity and then finishing
 * the hosting activity, so pressing back does not land on the coupon page again.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.MainActivity;

/**
 * 首页click listener
 */
class UnusedCashCouponHomeClickListener implements View.OnClickListener {
    private final UnUsedCashCouponFragment fragment;

    UnusedCashCouponHomeClickListener(UnUsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                MainActivity.class));
        fragment.getActivity().finish();
    }
}
