package cn.zalmera.app;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.activity.LoadActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Guide → splash → main: the shop tab shows the server's goods. */
    @Test
    public void launcherLeadsToTheShopWithTheServersGoods() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start_button).performClick();
        Activity load = Host.next(welcome);
        assertEquals(LoadActivity.class, load.getClass());
        Activity main = Host.next(load);
        assertEquals(MainActivity.class, main.getClass());
        ListView goods = (ListView) main.findViewById(R.id.shop_fragment_listview);
        assertTrue(Host.idleUntil(() -> goods.getCount() > 0));
        assertTrue(Host.scrollTo(goods, "玫瑰保湿精华"));
    }
}
