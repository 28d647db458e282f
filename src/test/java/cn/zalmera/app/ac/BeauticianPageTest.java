/*
 * Walks from the Nearby tab to a salon and on to its first beautician, then checks the name and
 * score fields of her page against fixed server data.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.BeauticianDetailActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.PeripheryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A beautician's page, reached from the Nearby tab through her salon's page. */
@RunWith(RobolectricTestRunner.class)
public class BeauticianPageTest {

    /** The name shows as her name and the 评分 line as her score. */
    @Test
    public void theNameAndTheScoreShowInTheirPlaces() {
        Host.signUp();
        // Opens the Nearby tab with the given coordinates and city, so that the salon list offers
        // 丽颜美容院.
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        ListView salons = (ListView) Screens.page(main, PeripheryFragment.class).getView().findViewById(R.id.load_listView);
        FragmentActivity salon = (FragmentActivity) Screens.tapRow(main, salons, "丽颜美容院");
        ((ViewPager) salon.findViewById(R.id.pager_content)).setCurrentItem(2);
        // The pager has been moved to its third tab, where the beauticians are, and their list is
        // found by polling.
        RecyclerView[] beauticians = new RecyclerView[1];
        assertTrue(Host.idleUntil(() -> {
            // The third fragment is taken by position; its view can still be null, which the poll
            // treats as not ready.
            View page = salon.getSupportFragmentManager().getFragments().get(2).getView();
            beauticians[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.beautician_content);
            return beauticians[0] != null && beauticians[0].getChildCount() > 0;
        }));
        beauticians[0].getChildAt(0).performClick();
        Activity beautician = Host.next(salon);
        assertEquals(BeauticianDetailActivity.class, beautician.getClass());
        // Her data loads in the background, so the assertions wait until the name is filled in.
        assertTrue(Host.idleUntil(() -> Screens.text(beautician, R.id.beauticianNameView).length() > 0));
        assertEquals("王美丽", Screens.text(beautician, R.id.beauticianNameView));
        assertEquals("评分:4.9", Screens.text(beautician, R.id.tv_beauticianView_booking));
    }
}
