/*
 * Opens the search screen from the coupon fragment by starting SearchGoldActivity and finishing
 * the hosting activity, which drops the coupon page from the back stack.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.discover.activity.SearchGoldActivity;

/**
 * 搜索click listener
 */
class UnusedCashCouponSearchClickListener implements View.OnClickListener {

    private final UnUsedCashCouponFragment fragment;

    UnusedCashCouponSearchClickListener(UnUsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                SearchGoldActivity.class));
        fragment.getActivity().finish();
    }
}
