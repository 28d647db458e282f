/*
 * Covers the discover tab's gate and one shared setting: a guest's tap is stopped by a log-in
 * prompt, and the sex chosen in 设置 becomes the find-someone filter's default. close runs after
 * each test.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @After
    public void close() {
        Backend.closeScreens();
    }

    /** A guest who taps a discover tile is asked to log in (去登录), and the tile opens nothing. */
    @Test
    public void aGuestIsAskedToLogInFirst() {
        // No Backend.me call is made first, so the app runs as a guest.
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_friends).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_go_login));
        Intent started = shadowOf(main).getNextStartedActivity();
        // Null shows that the tile started no activity.
        assertNull(started);
    }

    /** 设置 → 女: the find-someone filter then opens on 女 (both read the same sex codes). */
    @Test
    public void theSexChosenInTheSettingsIsTheFiltersStart() {
        Backend.me(42.0, 132.0);
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_setting).performClick();
        // Choosing 女 on the settings screen opened from main should carry over to the filter
        // dialog checked below.
        Backend.next(main).findViewById(R.id.rb_woman).performClick();
        main.findViewById(R.id.ll_find_someone).performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.female)).isChecked());
    }
}
