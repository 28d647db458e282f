/*
 * Click handler for the completed tab, page 4 of the procurement order pager. It highlights its
 * own text in #ff64be with its icon shown, resets the other four tabs to #222222 with invisible
 * icons, then selects page 4.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ProcurementOrderCompletedTabListener implements View.OnClickListener {
    final ProcurementOrderActivity activity;

    ProcurementOrderCompletedTabListener(ProcurementOrderActivity activity) {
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
        activity.completedText.setTextColor(Color.parseColor("#ff64be"));
        activity.completedIcon.setVisibility(View.VISIBLE);
        // Index 4 is the last of the five pages; the pager's own selection callback then applies
        // this same styling.
        activity.viewPager.setCurrentItem(4);
    }
}
