/*
 * End-to-end checks of the server's rules for chests that a salon drops on the map, played out by
 * signing members up and in through the app. Each test makes a salon owner, a chest and its drops
 * through Drops. Seekers then search near the drop and open markers on SearchGoldActivity. Finally
 * the owner logs back in and reads the statistics screens reached from the chest's library.
 * Screens are closed with Host.close once a member is done with them, and text checks read the
 * whole shown view tree as one string.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.activity.MaterialManageActivity;
import cn.zalmera.app.discover.activity.SearchGoldActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server's rules for chest drops, seen on the seekers' and the salon's screens. */
@RunWith(RobolectricTestRunner.class)
public class ChestRulesTest {

    /** The salon's statistics page of its coupon chest: 优惠券素材库 → a tap on the chest. */
    private static Activity statistics() {
        // Coupon chests live in library 3; aServedChestPageIsABrowse passes 1 for its image-text
        // chest.
        return statistics(3);
    }

    /** The salon's statistics page of its chest in the library of the flag: a tap on the chest. */
    private static Activity statistics(int flag) {
        Activity library = Drops.library(flag);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        // Each test makes a single chest of its kind, so the first row is that chest.
        list.getChildAt(0).performClick();
        Activity statistics = Host.next(library);
        // The library is closed once the statistics screen is open, so it does not stay alive into
        // later steps.
        Host.close(library);
        return statistics;
    }

    private static String shown(Activity screen) {
        // The screen's texts joined into one string, one per line, which the assertions search.
        return Host.text(screen.getWindow().getDecorView());
    }

    /**
     * A coupon chest made in the app shows its seeker the ticket from its form (amount, minimum, the drop's dates) and gives
     * her that ticket, not points: it lists under 现金券 as shown, and 30 comes off a checkout of 168 + 10.
     */
    @Test
    public void aCouponChestGivesItsTicketNotPoints() {
        Drops.owner();
        // The coupon takes 30 off a spend of at least 150.
        Drops.couponChest("30", "150", "周末可用");
        // The search point and the drop use the same offset, 0.0021, so the search is made where
        // the drop lies.
        LatLng at = Drops.near(0.0021);
        Drops.drop(10, 0.0021);
        // A new seeker signs up and replaces the owner as the signed-in member.
        Host.signUp();
        SearchGoldActivity gold = Drops.searchScreen();
        List<Marker> found = Drops.search(gold, at);
        // A drop of ten chests shows as a single marker.
        assertEquals(1, found.size());
        Drops.open(gold, found.get(0));
        TextView amount = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_total_num_tv);
        assertEquals("30", amount.getText().toString());
        assertEquals("满150元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_yuan_num_tv)).getText().toString());
        // The ticket's validity as the dialog shows it, kept to compare with the coupon list,
        // which writes dots where the dialog writes slashes.
        String dates = "有效期:" + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_time_start_tv)).getText() + "-"
                + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_time_end_tv)).getText();
        Host.close(gold);
        Activity main = Drops.myTab();
        main.findViewById(R.id.integral_layout).performClick();
        Activity points = Host.next(main);
        // the member's 100 points from registering, none from the coupon
        assertTrue(Host.idleUntil(() -> "100".equals(((TextView) points.findViewById(R.id.tab_title)).getText().toString())));
        main.findViewById(R.id.cash_coupon_layout).performClick();
        Activity coupons = Host.next(main);
        Drops.assertShown(coupons, dates.replace('/', '.'));
        // Wrapping the text in newlines makes 30 match only as a whole line, so a 30 inside
        // another number such as 130 does not count.
        assertTrue(shown(coupons), ("\n" + shown(coupons)).contains("\n30\n") && shown(coupons).contains("满150元可用"));
        GoodsPayActivity pay = Screens.checkout();
        Screens.newAddress(pay, "天河路2号");
        ((Spinner) pay.findViewById(R.id.spinner)).setSelection(1);
        assertTrue(Host.idleUntil(() -> "¥148.0元".equals(Screens.text(pay, R.id.total))));
        pay.findViewById(R.id.pay_button).performClick();
        // The single order placed must carry the discounted amount, exactly 148.0.
        assertTrue(Host.idleUntil(() -> Screens.orders(BaseInfo.Omemberid).size() == 1));
        assertEquals(148.0, Screens.orders(BaseInfo.Omemberid).get(0).getAsJsonObject().get("payamt").getAsDouble(), 0);
    }

    /**
     * A drop of two chests: the first seeker opens one, and her second try (a new search) gets nothing; the second
     * seeker takes the other; a third, who saw the drop before, finds it used up. The salon's record of the drop names
     * the two once each, and the drop moves to the salon's 失效 list.
     */
    @Test
    public void aDropIsOpenedOncePerSeekerWhileItHoldsChests() {
        String owner = Drops.owner();
        Drops.couponChest("20", null, "一人一次");
        LatLng at = Drops.near(0.0032);
        Drops.drop(2, 0.0032);
        String late = Host.signUp();
        SearchGoldActivity lateScreen = Drops.searchScreen();
        // The late seeker searches while both chests are left and keeps the marker, to open it
        // only after the other two have emptied the drop.
        Marker lateChest = Drops.search(lateScreen, at).get(0);
        String first = Host.signUp();
        SearchGoldActivity gold = Drops.searchScreen();
        Drops.open(gold, Drops.search(gold, at).get(0));
        // The first seeker searches and opens again; the drop must not give her a second chest.
        Drops.open(gold, Drops.search(gold, at).get(0));
        String second = Host.signUp();
        // The second seeker reuses the same search screen, now signed in as herself, and takes the
        // remaining chest.
        Drops.open(gold, Drops.search(gold, at).get(0));
        Host.close(gold);
        Host.logIn(late, Host.PASSWORD);
        // The marker the late seeker saw earlier is opened only now, after the drop is used up.
        Drops.open(lateScreen, lateChest);
        Host.close(lateScreen);

        Host.logIn(owner, Host.PASSWORD);
        Activity statistics = statistics();
        statistics.findViewById(R.id.ll_dig_record).performClick();
        // The drop's record row shows its size, 投放2个; tapping it lists who received a chest.
        Drops.assertShown(statistics, "投放2个");
        Drops.tapText(statistics.getWindow().getDecorView(), "投放2个");
        Activity receivers = Host.next(statistics);
        Drops.assertShown(receivers, second);
        String names = shown(receivers);
        // Each seeker who got a chest appears exactly once; the late seeker, who got none, must
        // not appear at all.
        Drops.assertCount(1, names, first);
        Drops.assertCount(1, names, second);
        Drops.assertCount(0, names, late);
        // list_flag 6 and 8 open the salon's current and 失效 drop lists; the used-up drop must show
        // in the second list and not in the first.
        Activity current = Host.start(new Intent(RuntimeEnvironment.getApplication(), MaterialManageActivity.class).putExtra("list_flag", 6));
        Activity over = Host.start(new Intent(RuntimeEnvironment.getApplication(), MaterialManageActivity.class).putExtra("list_flag", 8));
        Drops.assertShown(over, "优惠券宝箱");
        RecyclerView currentList = (RecyclerView) current.findViewById(R.id.recycler_view);
        // Waits for the current list's adapter, so the chest's absence is read from a loaded list
        // rather than from an empty screen.
        assertTrue(Host.idleUntil(() -> currentList.getAdapter() != null));
        assertTrue(shown(current), !shown(current).contains("优惠券宝箱"));
    }

    /** Opens past the day's limit (5) are refused: two search screens, searched first, tap six chests; a new screen has none left, not fewer. */
    @Test
    public void noMoreThanTheDayLimitIsOpened() {
        Drops.owner();
        Drops.couponChest("10", null, "每日");
        // Six drops at distinct offsets, each of 200 chests, so no drop runs out and only the day
        // limit can refuse an open.
        double[] offsets = {0.0041, 0.0042, 0.0043, 0.0044, 0.0045, 0.0046};
        for (double offset : offsets) {
            Drops.drop(200, offset);
        }
        Host.signUp();
        // Two screens with three searches each, so the limit must hold across screens rather than
        // within one screen's count.
        SearchGoldActivity one = Drops.searchScreen(), two = Drops.searchScreen();
        java.util.List<Marker> chests = new java.util.ArrayList<>();
        for (int k = 0; k < offsets.length; k++) {
            chests.add(Drops.search(k < 3 ? one : two, Drops.near(offsets[k])).get(0));
        }
        // All six chests were found before any is opened, so the sixth is refused when it is
        // opened rather than hidden from the search.
        for (int k = 0; k < offsets.length; k++) {
            Drops.open(k < 3 ? one : two, chests.get(k));
        }
        Host.close(one, two);
        SearchGoldActivity fresh = Drops.searchScreen();
        // A new screen must show 0 left after five opens, not a count carried over from either old
        // screen.
        assertEquals("0", Drops.remaining(fresh));
    }

    /** A seeker whose search shows the chest is its trigger: the salon's 触发记录 names her though she opened nothing. */
    @Test
    public void aSearchThatShowsTheChestIsATrigger() {
        String owner = Drops.owner();
        Drops.couponChest("10", null, "路过");
        LatLng at = Drops.near(0.0051);
        Drops.drop(3, 0.0051);
        String seeker = Host.signUp();
        SearchGoldActivity gold = Drops.searchScreen();
        // Only a search, with no open: the seeker must still appear under 触发记录.
        assertEquals(1, Drops.search(gold, at).size());
        Host.close(gold);
        Host.logIn(owner, Host.PASSWORD);
        Activity statistics = statistics();
        statistics.findViewById(R.id.ll_trigger_record).performClick();
        Drops.assertShown(statistics, seeker);
    }

    /**
     * The seeker opens an advert (image-text) chest and its page: the page the app shows is served for the chest, which
     * the salon's 浏览记录 then counts; an id that names no chest is not found.
     */
    @Test
    public void aServedChestPageIsABrowse() throws Exception {
        String owner = Drops.owner();
        Drops.imageTextChest("新品上市");
        LatLng at = Drops.near(0.0061);
        Drops.drop(1, 5, 0.0061);
        Host.signUp();
        SearchGoldActivity gold = Drops.searchScreen();
        Drops.open(gold, Drops.search(gold, at).get(0));
        // The dialog's click area opens the chest's page in a WebView screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.advert_dialog_click_ll).performClick();
        Activity page = Host.next(gold);
        // The URL the WebView was asked to load; it carries the chest's id as id= followed by
        // digits.
        String url = shadowOf((WebView) page.findViewById(R.id.advert_webview)).getLastLoadedUrl();
        // the WebView's own load, which Robolectric does not make
        HttpURLConnection load = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, load.getResponseCode());
        assertTrue(new String(readAll(load.getInputStream()), StandardCharsets.UTF_8).contains("新品上市"));
        // The same URL with the id swapped for 999999, which names no chest, so the server must
        // answer 404.
        HttpURLConnection none = (HttpURLConnection) new URL(url.replaceAll("id=\\d+", "id=999999")).openConnection();
        assertEquals(404, none.getResponseCode());
        Host.close(gold, page);

        Host.logIn(owner, Host.PASSWORD);
        Activity statistics = statistics(1);
        statistics.findViewById(R.id.ll_browse_record).performClick();
        // the browse's row: its time, today
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // (?s) lets .* run across the newlines between rows.
        assertTrue(Host.idleUntil(() -> shown(statistics).matches("(?s).*" + today + " \\d\\d:\\d\\d:\\d\\d.*")));
    }

    /**
     * Copies the stream into an array one byte per read, stopping at the end of the stream.
     */
    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }
}
