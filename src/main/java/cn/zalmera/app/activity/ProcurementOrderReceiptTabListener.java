/*
 * Click handler for the receipt tab of the procurement order screen. It makes receipt the only tab
 * in #ff64be with a visible icon, puts the other four in #222222 with hidden icons, then selects
 * page 3.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ProcurementOrderReceiptTabListener implements View.OnClickListener {
    final ProcurementOrderActivity activity;

    ProcurementOrderReceiptTabListener(ProcurementOrderActivity activity) {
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
        activity.receiptText.setTextColor(Color.parseColor("#ff64be"));
        activity.receiptIcon.setVisibility(View.VISIBLE);
        activity.completedText.setTextColor(Color.parseColor("#222222"));
        activity.completedIcon.setVisibility(View.INVISIBLE);
        // Tabs and pages share indices: receipt is 3, between sendout at 2 and completed at 4.
        activity.viewPager.setCurrentItem(3);
    }
}
