/*
 * Checks that the nearby search keeps to the age range set on the filter's slider. A first member
 * signs up at a place and saves their profile unchanged, which gives it the app's default
 * birthday; a second member signs up at the same place and searches twice with different top ages.
 * Places.located starts the main screen with the location service reporting the place, so both
 * members share the coordinates.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 附近的人 as the server answers it: within the distance and the age range that the filter sends. */
@RunWith(RobolectricTestRunner.class)
public class PeopleNearbyTest {
    /** My tab → the portrait → 保存 unchanged: the profile is saved with the app's default birthday, 1970-01-31. */
    private static void saveProfile(MainActivity main) {
        main.findViewById(R.id.my).performClick();
        // The My tab's views are added asynchronously, so the portrait is awaited before it is
        // tapped.
        Host.idleUntil(() -> main.findViewById(R.id.profile_avatar_circle_image) != null);
        main.findViewById(R.id.profile_avatar_circle_image).performClick();
        Activity profile = Host.next(main);
        // The condition never holds, so this waits the full second and lets the profile screen
        // load before it is saved.
        Host.idleUntil(() -> false, 1000);
        profile.findViewById(R.id.tv_apply).performClick();
        // Another full second lets the save reach the server before the screen is closed.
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
        // Both screens are closed so that the next search starts again from the main screen.
        Host.close(search, cards);
        return shown;
    }

    /** A member born in 1970 nearby is left out of a search up to 40 years and found by one up to 60. */
    @Test
    public void theAgeRangeOfTheFilterIsKept() {
        String older = Host.signUp();
        saveProfile(Places.located(30.5, 120.5).get());
        Host.signUp();
        // The same member's name must be missing with a top age of 40 and present with 60, so only
        // the age range differs between the two searches.
        assertFalse(nearby(Places.located(30.5, 120.5).get(), 40).contains(older));
        assertTrue(nearby(Places.located(30.5, 120.5).get(), 60).contains(older));
    }
}
