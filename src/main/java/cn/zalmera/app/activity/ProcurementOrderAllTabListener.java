/*
 * Click handler for the "all" tab, page 0 of the procurement order pager. It colours its own text
 * #ff64be and shows its icon, sets the four other tabs to #222222 with invisible icons, then moves
 * the pager.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ProcurementOrderAllTabListener implements View.OnClickListener {
    final ProcurementOrderActivity activity;

    ProcurementOrderAllTabListener(ProcurementOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setTextColor(Color.parseColor("#ff64be"));
        activity.allIcon.setVisibility(View.VISIBLE);
        activity.obligationText.setTextColor(Color.parseColor("#222222"));
        // INVISIBLE rather than GONE keeps each icon's space, so the tab row does not shift
        // between selections.
        activity.obligationIcon.setVisibility(View.INVISIBLE);
        activity.sendoutText.setTextColor(Color.parseColor("#222222"));
        activity.sendoutIcon.setVisibility(View.INVISIBLE);
        activity.receiptText.setTextColor(Color.parseColor("#222222"));
        activity.receiptIcon.setVisibility(View.INVISIBLE);
        activity.completedText.setTextColor(Color.parseColor("#222222"));
        activity.completedIcon.setVisibility(View.INVISIBLE);
        // Page 0 matches case 0 of ProcurementOrderPageChangeListener, which applies this same
        // styling when the pager lands there.
        activity.viewPager.setCurrentItem(0);
    }
}
