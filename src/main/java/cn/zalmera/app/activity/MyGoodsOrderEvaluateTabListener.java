/*
 * Selects the evaluate tab, the last of MyGoodsOrderActivity's five. Its label turns pink and its
 * icon is shown, the other four labels go grey with hidden icons, and the pager moves to page 4.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class MyGoodsOrderEvaluateTabListener implements View.OnClickListener {
    final MyGoodsOrderActivity activity;

    MyGoodsOrderEvaluateTabListener(MyGoodsOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setTextColor(Color.parseColor("#222222"));
        activity.allIcon.setVisibility(View.INVISIBLE);
        activity.obligationText.setTextColor(Color.parseColor("#222222"));
        activity.obligationIcon.setVisibility(View.INVISIBLE);
        activity.sendoutText.setTextColor(Color.parseColor("#222222"));
        activity.sendoutIcon.setVisibility(View.INVISIBLE);
        activity.receiptText.setTextColor(Color.parseColor("#222222"));
        activity.receiptIcon.setVisibility(View.INVISIBLE);
        activity.evaluateText.setTextColor(Color.parseColor("#ff64be"));
        activity.evaluateIcon.setVisibility(View.VISIBLE);
        // Page 4 must stay the evaluate page, because MyGoodsOrderPageChangeListener highlights
        // evaluateText when index 4 is selected.
        activity.viewPager.setCurrentItem(4);
    }
}
