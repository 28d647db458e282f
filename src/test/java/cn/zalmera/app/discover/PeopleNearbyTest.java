package cn.zalmera.app.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.service.LocService;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 附近的人 as the server answers it: within the distance and the age range that the filter sends. */
@RunWith(RobolectricTestRunner.class)
public class PeopleNearbyTest {
    private final String lat = BaseInfo.LatTitude, lng = BaseInfo.LongTitude;

    @After
    public void noFix() {
        LocationClient.setLocation(null);
        BaseInfo.LatTitude = lat;
        BaseInfo.LongTitude = lng;
    }

    /** The app started, its location service run (as the system runs what the app starts) with the phone at the place. */
    private static MainActivity located(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationClient.setLocation(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service;
        while ((service = shadowOf(main).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(LocService.class.getName())) {
                Robolectric.buildService(LocService.class, service).create().startCommand(0, 1);
            }
        }
        // the next fix, a scan span (a minute) later, is the one the started service sends to the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(Host.idleUntil(() -> String.valueOf(latitude).equals(BaseInfo.LatTitude)));
        Host.idleUntil(() -> false, 500);
        return main;
    }

    /** My tab → the portrait → 保存 unchanged: the profile is saved with the app's default birthday, 1970-01-31. */
    private static void saveProfile(MainActivity main) {
        main.findViewById(R.id.my).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.profile_avatar_circle_image) != null);
        main.findViewById(R.id.profile_avatar_circle_image).performClick();
        Activity profile = Host.next(main);
        Host.idleUntil(() -> false, 1000);
        profile.findViewById(R.id.tv_apply).performClick();
        Host.idleUntil(() -> false, 1000);
        Host.close(profile);
    }

    /** Discover tab → 找人 → the filter with the highest age set on its slider → 搜索: the text of the screen it leads to. */
    private static String nearby(MainActivity main, int maxAge) {
        main.findViewById(R.id.discover).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.ll_find_someone) != null);
        main.findViewById(R.id.ll_find_someone).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.ageSeekBar)).setProgress(maxAge - 18);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity search = Host.next(main);
        Activity cards = Host.next(search);
        RecyclerView pager = (RecyclerView) cards.findViewById(R.id.nearby_pager);
        // no one found: 找不到 (CantfindActivity) instead of the cards
        assertTrue(pager == null || Host.idleUntil(() -> pager.getChildCount() > 0));
        String shown = Host.text(cards.getWindow().getDecorView());
        Host.close(search, cards);
        return shown;
    }

    /** A member born in 1970 nearby is left out of a search up to 40 years and found by one up to 60. */
    @Test
    public void theAgeRangeOfTheFilterIsKept() {
        String older = Host.signUp();
        saveProfile(located(30.5, 120.5));
        Host.signUp();
        assertFalse(nearby(located(30.5, 120.5), 40).contains(older));
        assertTrue(nearby(located(30.5, 120.5), 60).contains(older));
    }
}
