/*
 * Tests the settings screen's cache size and clearing, logout, and the separate host setting that
 * points the app at another server. The cache test writes a file into the app's cache folder and
 * brackets the screen's shown size between the folder's size measured just before and just after
 * the screen opens, since the size can change while it loads. Logout is checked through BaseInfo,
 * the "memberinfo" preferences and the screen's layout, and the host test starts HostActivity
 * directly and checks that the new address reaches BaseInfo and the saved preferences.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.HostActivity;
import cn.zalmera.app.activity.SettingActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SettingActivity (clear cache, logout) and the host setting (HostActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The same preference file the app keeps memberid and host in.
     */
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("memberinfo", Context.MODE_PRIVATE);
    }

    /** The settings, as the My tab's gear opens them. */
    private static Activity settings() {
        Activity screen = Pz.tap(Pz.main(R.id.my), R.id.setting_button);
        assertEquals(SettingActivity.class, screen.getClass());
        return screen;
    }

    /** The bytes in the app's cache folder now. */
    private static long cacheBytes() throws java.io.IOException {
        // Files.walk holds the folder open, so the stream is closed by try-with-resources.
        try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(
                org.robolectric.RuntimeEnvironment.getApplication().getCacheDir().toPath())) {
            return all.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        }
    }

    /** The size shown lies between the cache's size before and after the screen measured it (pictures still load). */
    @Test
    public void aGuestClearsTheCacheAndSeesNoLogout() throws Exception {
        Activity main = Pz.main(R.id.my);
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picture.bin");
        // 2048 bytes, 2.00 KB, so the cache is not empty when the screen measures it.
        Files.write(cached.toPath(), new byte[2048]);
        long before = cacheBytes();
        Activity screen = Pz.tap(main, R.id.setting_button);
        long after = cacheBytes();
        assertEquals(View.GONE, screen.findViewById(R.id.logout_layout).getVisibility());
        TextView size = (TextView) screen.findViewById(R.id.cahce_size_text);
        // Two decimals then KB, e.g. "2.00KB".
        assertTrue(size.getText().toString(), size.getText().toString().matches("\\d+\\.\\d\\dKB"));
        double shown = Double.parseDouble(size.getText().toString().replace("KB", ""));
        // Bytes divided by 10.24 and then by 100 give KB to two decimals: 2048 bytes give 200,
        // then 2.00; floor on the lower bound and ceil on the upper allow for rounding either way.
        assertTrue(size.getText().toString(), shown >= Math.floor(before / 10.24) / 100 && shown <= Math.ceil(after / 10.24) / 100);

        screen.findViewById(R.id.clear_cache_layout).performClick();
        Pz.dialog().findViewById(R.id.confirm_clear_cache).performClick();
        assertFalse(cached.exists());
        // Once cleared, the text reads "0KB" without decimals.
        assertEquals("0KB", size.getText().toString());
        assertFalse(Pz.dialog().isShowing());
    }

    @Test
    public void logoutForgetsTheMemberButKeepsTheHostSetting() {
        Host.signUp();
        // Kept so the test can show logout leaves the saved host untouched.
        String host = BaseInfo.SERVICE_URL;
        Activity screen = settings();
        View logout = screen.findViewById(R.id.logout_layout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Pz.dialog().findViewById(R.id.bt_confirm).performClick();
        // -1 is the member id of a guest.
        assertEquals(-1, BaseInfo.Omemberid);
        assertFalse(prefs(screen).contains("memberid"));
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(host, prefs(screen).getString("host", null));
    }

    /** No screen leads here: the host entry is on MyFragment2, which no screen hosts; the screen is opened as that entry would. */
    @Test
    public void theHostSettingPointsTheAppAtAnotherServer() {
        Activity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        String servlet = Host.server().serviceUrl();
        assertTrue(Host.text(screen.getWindow().getDecorView()).contains(servlet));
        // The field takes the base address without the servlet path.
        String base = servlet.replace("/ypmz/app/appServlet", "");
        ((EditText) screen.findViewById(R.id.host_ed)).setText(base.replace("127.0.0.1", "localhost"));
        screen.findViewById(R.id.ok_btn).performClick();

        // The app adds the servlet path back itself, so the stored URL is the old one with only
        // the host name changed.
        String moved = servlet.replace("127.0.0.1", "localhost");
        assertEquals(moved, BaseInfo.SERVICE_URL);
        assertEquals(moved, prefs(screen).getString("host", null));
        assertEquals("修改成功", Pz.toast());
        // The screen closes itself after a successful change.
        assertTrue(screen.isFinishing());
    }
}
