/*
 * Robolectric test of the points page after a checkout that spends points. A member with an
 * address checks out one goods with the points box ticked, and the points actually used are read
 * from the order the server stored. The points page is then expected to show 100 minus that amount
 * in its header, the 100 granted on registering under the earned tab, and the amount used under
 * the used tab.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /** The points page: the balance (earned less used) in the header, what was earned and what was used under the tabs. */
    @Test
    public void pointsShowBalanceEarnedAndUsed() {
        int member = Shop.member();
        Shop.address("李四", "13800000000", "天河路1号");
        GoodsPayActivity pay = Shop.checkout("护手霜");
        TextView status = (TextView) pay.findViewById(R.id.status);
        // Waits until both texts are filled, so that ticking and paying act on a loaded checkout.
        assertTrue(Host.idleUntil(() -> status.length() > 0 && ((TextView) pay.findViewById(R.id.get_person)).length() > 0));
        // Ticking check_box spends points, and used > 0 below confirms that it took effect.
        pay.findViewById(R.id.check_box).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> Shop.orders(member).size() == 1));
        // The points spent are read from the first goods of the member's only order, so the
        // expected numbers follow what the server recorded.
        int used = Shop.orders(member).get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject()
                .get("usepoint").getAsInt();
        assertTrue(used > 0);

        Activity points = Host.my(R.id.integral_layout);
        ViewPager pager = (ViewPager) points.findViewById(R.id.viewpager);
        assertTrue(Host.idleUntil(() -> pager.getAdapter() != null)); // the answer fills the balance, then the pages
        // The header shows the balance as text, so if 30 points were used it must read exactly 70.
        assertEquals(String.valueOf(100 - used), ((TextView) points.findViewById(R.id.tab_title)).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // A fragment's view is null until the fragment is created, so the test waits before
        // reading it.
        assertTrue(Host.idleUntil(() -> ((Fragment) pages.getItem(0)).getView() != null));
        String earned = Host.text(((Fragment) pages.getItem(0)).getView());
        assertTrue(earned, earned.contains("注册赠送") && earned.contains("100"));
        points.findViewById(R.id.used_score).performClick();
        assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 1 && ((Fragment) pages.getItem(1)).getView() != null));
        String spent = Host.text(((Fragment) pages.getItem(1)).getView());
        // The used tab must list the same amount that the order recorded as usepoint.
        assertTrue(spent, spent.contains(String.valueOf(used)));
        assertEquals(1, pager.getCurrentItem());
    }
}
