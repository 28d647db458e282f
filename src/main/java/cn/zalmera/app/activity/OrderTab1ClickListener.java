/*
 * Selects the second of five order tabs on click. It gives tab 1's text the highlight colour and
 * shows its indicator icon, resets tabs 0, 2, 3 and 4 to the plain colour with hidden icons, then
 * moves the ViewPager to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsOrderActivity

class OrderTab1ClickListener implements android.view.View.OnClickListener {
    final GoodsOrderActivity activity;

    OrderTab1ClickListener(GoodsOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tabText0.setTextColor(Color.parseColor("#222222"));
        // INVISIBLE rather than GONE keeps each icon's space, so the tab row does not shift as the
        // highlight moves.
        activity.tabIcon0.setVisibility(View.INVISIBLE);
        activity.tabText1.setTextColor(Color.parseColor("#ff64be"));
        activity.tabIcon1.setVisibility(View.VISIBLE);
        activity.tabText2.setTextColor(Color.parseColor("#222222"));
        activity.tabIcon2.setVisibility(View.INVISIBLE);
        activity.tabText3.setTextColor(Color.parseColor("#222222"));
        activity.tabIcon3.setVisibility(View.INVISIBLE);
        activity.tabText4.setTextColor(Color.parseColor("#222222"));
        activity.tabIcon4.setVisibility(View.INVISIBLE);
        // Styling is applied before the page switch, so the tabs update even when the pager is
        // already on page 1 and no page-selected callback fires.
        activity.viewPager.setCurrentItem(1);
    }
}
