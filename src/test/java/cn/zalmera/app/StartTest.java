/*
 * Tests of the first launch and of the main screen's tabs. One test walks from the guide screen
 * through the loading screen to the main screen, then checks the shop list fills from the server
 * and holds a known product. The other taps each tab in turn and checks that exactly one page
 * shows in the main frame and that only the tapped label has the highlight colour.
 */
package cn.zalmera.app;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.activity.LoadActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.WelcomeActivity;
import cn.zalmera.app.discover.fragment.DisCoverFragment;
import cn.zalmera.app.fragment.HomeFragment;
import cn.zalmera.app.fragment.MyFragment;
import cn.zalmera.app.fragment.PeripheryMainFragment;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Guide → splash → main: the shop tab shows the server's goods. */
    @Test
    public void launcherLeadsToTheShopWithTheServersGoods() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start_button).performClick();
        // Each Host.next call returns the screen opened by the one before it, so the chain is
        // checked one class at a time.
        Activity load = Host.next(welcome);
        assertEquals(LoadActivity.class, load.getClass());
        Activity main = Host.next(load);
        assertEquals(MainActivity.class, main.getClass());
        ListView goods = (ListView) main.findViewById(R.id.shop_fragment_listview);
        // The list fills only once the server's goods have loaded.
        assertTrue(Host.idleUntil(() -> goods.getCount() > 0));
        assertTrue(Host.scrollTo(goods, "玫瑰保湿精华"));
    }

    /** Each tab shows its own page alone, and only its label is highlighted. */
    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays run in parallel: tabs[i] must show pages[i].
        int[] tabs = {R.id.home, R.id.periphery, R.id.discover, R.id.my, R.id.shop};
        Class<?>[] pages = {HomeFragment.class, PeripheryMainFragment.class, DisCoverFragment.class, MyFragment.class,
                ShopFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Host.idleUntil(() -> false, 300);
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Only pages held in the main_frame container are counted, so a tab page's inner
                // child pages do not count.
                if (page.isVisible() && page.getId() == R.id.main_frame) {
                    shown.add(page.getClass());
                }
            }
            // A singleton list demands exactly one shown page, and the right one.
            assertEquals(Collections.singletonList(pages[i]), shown);
            for (int tab : tabs) {
                int colour = ((TextView) main.findViewById(tab)).getCurrentTextColor();
                // Comparing two booleans means the tapped tab must have the #ff64be colour and
                // every other tab must not.
                assertEquals(tab == tabs[i], colour == Color.parseColor("#ff64be"));
            }
        }
    }
}
