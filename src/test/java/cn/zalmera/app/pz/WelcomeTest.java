package cn.zalmera.app.pz;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.LoadActivity;
import cn.zalmera.app.activity.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WelcomeActivity: the first-run guide; later starts go straight to the splash. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void theGuideLeadsToTheSplashFromItsLastPageAndOnlyOnce() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager guide = (ViewPager) first.findViewById(R.id.viewpager);
        View start = first.findViewById(R.id.start_button);
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(1, false);
        Host.idleUntil(() -> false, 200);
        assertEquals(View.GONE, start.getVisibility());
        guide.setCurrentItem(2, false);
        assertTrue(Host.idleUntil(() -> start.getVisibility() == View.VISIBLE));
        start.performClick();
        assertEquals(LoadActivity.class, Host.next(first).getClass());
        assertTrue(first.isFinishing());

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoadActivity.class, Host.next(second).getClass());
        assertTrue(second.isFinishing());
    }
}
