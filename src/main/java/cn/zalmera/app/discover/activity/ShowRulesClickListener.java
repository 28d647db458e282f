/*
 * When the rules link is tapped, opens the rules page through ActivityHelper and then dismisses
 * the points or coupon dialog.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

import cn.zalmera.app.util.ActivityHelper;

class ShowRulesClickListener implements View.OnClickListener {
    final PointsOrCouponDialogInitializer owner;

    ShowRulesClickListener(PointsOrCouponDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.openRulesPage(owner.activity);
        owner.dialog.dismiss();
    }
}
