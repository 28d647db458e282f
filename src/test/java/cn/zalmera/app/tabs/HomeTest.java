/*
 * Exercises the home tab fragment inside MainActivity: its advert list and the intents its rows
 * start, the pull-to-refresh placeholder, the two ticket cards with a one-time claim, and the
 * login prompt a guest gets. Tabs helpers open the main screen on a tab, return the fragment and
 * its views, and capture the intent a row tap starts, while tap waits for a newly shown dialog.
 * Claimed tickets are read back from the server through Tabs.data.
 */
package cn.zalmera.app.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.CashTicketActivity;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Converts a yyyy-MM-dd HH:mm:ss string to epoch millis in the JVM's default time zone, for
     * comparison with the long time extras.
     */
    private static long time(String at) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at).getTime();
    }

    /**
     * The cast fails if the view with this id is not a TextView.
     */
    private static String text(HomeFragment home, int id) {
        return ((TextView) Tabs.view(home, id)).getText().toString();
    }

    /** The home list shows the home's sale, pre-sale and float adverts; a sale and a pre-sale open their goods with their times. */
    @Test
    public void homeShowsItsAdvertsAndOpensTheirGoods() throws Exception {
        MainActivity main = Tabs.main(R.id.home);
        HomeFragment home = Tabs.page(main, HomeFragment.class);
        ListView list = Tabs.view(home, R.id.lvList);
        // the list's header, a title row, the sale, a title row, the pre-sale and the float advert
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getCount() == 6));
        assertTrue(Host.scrollTo(list, "首页浮窗"));
        // Tabs.open taps the row holding this text and returns the intent that tap started.
        Intent sale = Tabs.open(main, list, "限时特惠");
        assertEquals(GoodsImgActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals(101, sale.getIntExtra("goodsid", 0));
        assertEquals(7, sale.getIntExtra("advertid", 0));
        // A sale carries isforsale and a pre-sale carries iswillsale, each with its own time in
        // millis.
        assertEquals("yes", sale.getStringExtra("isforsale"));
        assertEquals(time("2030-12-31 23:59:59"), sale.getLongExtra("time", 0));

        Intent presale = Tabs.open(main, list, "即将开抢");
        assertEquals(201, presale.getIntExtra("goodsid", 0));
        assertEquals("yes", presale.getStringExtra("iswillsale"));
        assertEquals(time("2016-01-01 00:00:00"), presale.getLongExtra("time", 0));
    }

    /** A pull shows the home tab's pull-to-refresh view while it reloads, not the load error, until the page is loaded. */
    @Test
    public void aPullShowsTheRefreshViewUntilTheHomeTabIsLoaded() {
        HomeFragment home = Tabs.page(Tabs.main(R.id.home), HomeFragment.class);
        Host.pull(Tabs.view(home, R.id.refresh_layout));
        // Read right after the pull with no idling, so the placeholder must already show and the
        // error text must be absent.
        String shown = Host.text(home.getView());
        assertTrue(shown, shown.contains("暂无数据，下拉刷新") && !shown.contains("加载失败"));
        // Then the placeholder must go and the list be shown once the reload finishes.
        assertTrue(Host.idleUntil(() -> !Host.text(home.getView()).contains("暂无数据，下拉刷新")
                && Tabs.view(home, R.id.lvList).isShown()));
    }

    private static Dialog tap(HomeFragment home, int id) {
        // The dialog showing before the click is recorded so the wait below accepts only a newer,
        // non-null one.
        Dialog before = ShadowDialog.getLatestDialog();
        Tabs.view(home, id).performClick();
        Dialog[] shown = new Dialog[1];
        assertTrue(Host.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != before && shown[0] != null));
        return shown[0];
    }

    /** Two ticket cards show the first two tickets; a member claims one once, the second tap says it is already had. */
    @Test
    public void aMemberClaimsAHomeTicketOnce() {
        int member = Tabs.member();
        HomeFragment home = Tabs.page(Tabs.main(R.id.home), HomeFragment.class);
        // A filled second amount marks that the tickets have loaded.
        assertTrue(Host.idleUntil(() -> text(home, R.id.tv_ticket_two_amount).length() > 0));
        // For a logged-in member ll_xgou shows and ll_scan is GONE.
        assertTrue(Tabs.view(home, R.id.ll_xgou).isShown());
        assertEquals(View.GONE, Tabs.view(home, R.id.ll_scan).getVisibility());
        // The six texts joined by single spaces must read exactly so, three per card.
        assertEquals("¥20 通用劵 满100使用 ¥50 分类劵 满200使用", text(home, R.id.tv_ticket_one_amount) + " "
                + text(home, R.id.tv_date_one) + " " + text(home, R.id.tv_status_one) + " "
                + text(home, R.id.tv_ticket_two_amount) + " " + text(home, R.id.tv_date_two) + " "
                + text(home, R.id.tv_status_two));
        assertTrue(Tabs.view(home, R.id.icon_cash_ticket).isShown());

        Dialog first = tap(home, R.id.fl_ticket_two);
        assertEquals("恭喜您成功领取50元现金券！", ((TextView) first.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("请在2016.01.01-2030.12.31期间使用哦~", ((TextView) first.findViewById(R.id.tv_dialog_hint)).getText().toString());
        // A second tap on the same card must give the already-claimed dialog instead of claiming
        // again.
        Dialog second = tap(home, R.id.fl_ticket_two);
        assertEquals("您已领取过现金券啦！", ((TextView) second.findViewById(R.id.tv_dialog_title)).getText().toString());
        JsonArray mine = Tabs.data("getmemberticketlist", "{memberid:" + member + ", used:0}").getAsJsonObject()
                .getAsJsonArray("inrangegroup");
        // With used:0, one unused ticket, id 302, shows the two taps on the second card claimed
        // only once.
        assertEquals(1, mine.size());
        assertEquals(302, mine.get(0).getAsJsonObject().get("ticketid").getAsInt());

        Tabs.view(home, R.id.icon_cash_ticket).performClick();
        Intent more = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CashTicketActivity.class.getName(), more.getComponent().getClassName());
        // The cash ticket screen receives three tickets in ticketList.
        assertEquals(3, ((java.util.List<?>) more.getSerializableExtra("ticketList")).size());
    }

    /** A guest who taps a ticket is asked to log in, and the prompt leads to the login screen. */
    @Test
    public void aGuestIsAskedToLogInForATicket() {
        // The guest is set before the main screen is built, so the home tab loads as a guest.
        Tabs.guest();
        MainActivity main = Tabs.main(R.id.home);
        HomeFragment home = Tabs.page(main, HomeFragment.class);
        assertTrue(Host.idleUntil(() -> text(home, R.id.tv_ticket_one_amount).length() > 0));
        Dialog prompt = tap(home, R.id.fl_ticket_one);
        assertNotNull(prompt.findViewById(R.id.iv_log));
        prompt.findViewById(R.id.iv_log).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The prompt's login button starts LoginActivity and finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
