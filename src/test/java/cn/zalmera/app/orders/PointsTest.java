package cn.zalmera.app.orders;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MyIntegralActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /** The points page: the balance (earned less used) in the header, what was earned and what was used under the tabs. */
    @Test
    public void pointsShowBalanceEarnedAndUsed() {
        int member = Shop.member();
        Shop.call("createsorder", "{advertid:0, ordertype:0, memberid:" + member + ", vendorid:0, paykind:1, servicetime:\"\","
                + " clientname:\"a\", clientphoneno:\"1\", clientaddress:\"b\", message:\"\","
                + " goods:[{goodsid:101, qty:1, usepoint:30, ticketid:0}]}");
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView balance = (TextView) points.findViewById(R.id.tab_title);
        assertTrue(Host.idleUntil(() -> balance.getText().toString().equals("70")));

        ViewPager pager = (ViewPager) points.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(Host.idleUntil(() -> ((Fragment) pages.getItem(0)).getView() != null));
        String earned = Host.text(((Fragment) pages.getItem(0)).getView());
        assertTrue(earned, earned.contains("注册赠送") && earned.contains("100"));
        points.findViewById(R.id.used_score).performClick();
        assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 1 && ((Fragment) pages.getItem(1)).getView() != null));
        String used = Host.text(((Fragment) pages.getItem(1)).getView());
        assertTrue(used, used.contains("30"));
        assertEquals(1, pager.getCurrentItem());
    }
}
