/*
 * Drives the app's cash-ticket screens through Robolectric and checks what they show against the
 * server's ticket records. ticketList opens the ticket list from the main screen, and tap clicks a
 * row and returns the dialog that click raises. The coupon test then edits the server's stored
 * tickets and places an order, so that My coupons has one ticket for each of its three tabs. page
 * and assertTabLit read that screen's fragments and tab colours, and every wait goes through
 * Host.idleUntil, whose result is asserted where the step must succeed.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.CashTicketActivity;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.ExpireCashCouponFragment;
import cn.zalmera.app.fragment.UnUsedCashCouponFragment;
import cn.zalmera.app.fragment.UsedCashCouponFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** The shop tab's "more tickets" button opens the ticket list. */
    private static Activity ticketList(MainActivity main) {
        View more = main.findViewById(R.id.shop_fragment_more_tickets_button);
        // The button shows only after the shop tab has loaded, so the click waits until it is
        // visible.
        assertTrue(Host.idleUntil(() -> more.getVisibility() == View.VISIBLE));
        more.performClick();
        Activity tickets = Host.next(main);
        assertEquals(CashTicketActivity.class, tickets.getClass());
        return tickets;
    }

    private static Dialog tap(Activity tickets, int row) {
        ListView list = (ListView) tickets.findViewById(R.id.lv_activities);
        // Kept so that the wait below accepts only a newer dialog; on a second tap, the earlier
        // dialog stays the latest until the new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        // The row index serves as the child, the position and the id, so row 0 is the first
        // visible row.
        list.performItemClick(list.getChildAt(row), row, row);
        // A one-slot array lets the lambda store the dialog it found, because a lambda may capture
        // only effectively final locals.
        Dialog[] shown = new Dialog[1];
        assertTrue(Host.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != before && shown[0] != null));
        return shown[0];
    }

    /** A member claims a ticket once: the second tap says it is already had. */
    @Test
    public void aTicketIsClaimedOnce() {
        int member = Ac.member();
        Activity tickets = ticketList(Ac.main());
        Dialog first = tap(tickets, 0);
        assertEquals("恭喜您成功领取20元现金劵！", ((TextView) first.findViewById(R.id.tv_ticketResult)).getText().toString());
        assertEquals("请在2016.01.01-2030.12.31期间使用哦~", ((TextView) first.findViewById(R.id.tv_useTime)).getText().toString());
        Dialog second = tap(tickets, 0);
        assertEquals("您已领取过现金劵啦！", ((TextView) second.findViewById(R.id.tv_ticketResult)).getText().toString());
        // used:0 asks for unused tickets. A single entry, with ticket id 301, shows that the
        // second tap added no record.
        JsonObject mine = Ac.data("getmemberticketlist", "{memberid:" + member + ", used:0}").getAsJsonObject();
        assertEquals(1, mine.getAsJsonArray("inrangegroup").size());
        assertEquals(301, mine.getAsJsonArray("inrangegroup").get(0).getAsJsonObject().get("ticketid").getAsInt());
    }

    /** A guest is asked to log in instead, and nothing is claimed. */
    @Test
    public void aGuestIsSentToLogIn() {
        // No Ac.member() call comes first here, and the tap yields the login prompt instead of a
        // claim dialog.
        Activity tickets = ticketList(Ac.main());
        Dialog prompt = tap(tickets, 0);
        prompt.findViewById(R.id.iv_dlgLoginOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tickets.isFinishing());
    }

    private static String page(FragmentActivity coupons, Class<? extends Fragment> type) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Fragments that are not yet created have no view and are skipped.
            if (type.isInstance(f) && f.getView() != null) {
                return Host.text(f.getView());
            }
        }
        // An empty result makes every contains() check fail, so the idleUntil polls keep retrying
        // until the page is built.
        return "";
    }

    private static void assertTabLit(Activity coupons, int lit) {
        // Every tab is checked, so only the lit one may carry the pink colour and the other two
        // must carry the dark one.
        for (int tab : new int[]{R.id.tv_unusedTab, R.id.tv_expiredTab, R.id.tv_usedTab}) {
            assertEquals(tab == lit ? Color.parseColor("#ff64be") : Color.parseColor("#222222"),
                    ((TextView) coupons.findViewById(tab)).getCurrentTextColor());
        }
    }

    /**
     * My coupons: unused, expired and used each in their tab; tapping or swiping lights the tab of the page shown. The
     * member claims the three tickets in the list; one then runs out and one goes on an order (set up on the server).
     */
    @Test
    public void myCouponsAreSortedIntoTheirTabs() {
        int member = Ac.member();
        MainActivity main = Ac.main();
        Activity tickets = ticketList(main);
        // Rows 0, 1 and 2 are the list's three tickets, and each tap claims one.
        for (int row = 0; row < 3; row++) {
            tap(tickets, row);
        }
        assertEquals(3, Ac.data("getmemberticketlist", "{memberid:" + member + ", used:0}").getAsJsonObject()
                .getAsJsonArray("inrangegroup").size());
        // Changes only this member's stored record of ticket 302; that is the ticket expected on
        // the expired tab below.
        for (JsonObject t : Ac.stored("memberTickets")) {
            if (t.get("memberid").getAsInt() == member && t.get("ticketid").getAsInt() == 302) {
                t.addProperty("ticketendtime", "2016-02-01 00:00:00");
            }
        }
        // One unit of goods 101 on an order that names ticket 303 spends that ticket, which the
        // used tab must then list.
        Ac.call("createsorder", "{ordertype:0, memberid:" + member + ", vendorid:1, paykind:1, goods:[{goodsid:101, qty:1, usepoint:0, ticketid:303}]}");
        FragmentActivity coupons = (FragmentActivity) Ac.my(main, R.id.cash_coupon_layout);
        assertTrue(Host.idleUntil(() -> page(coupons, UnUsedCashCouponFragment.class).contains("满100元可用")));
        // Checked without a wait, once the unused page has loaded: the edited ticket must not
        // appear there.
        assertTrue(!page(coupons, UnUsedCashCouponFragment.class).contains("满200元可用"));
        ((View) coupons.findViewById(R.id.tv_expiredTab).getParent()).performClick();
        // The tab's parent view took the click. The colour must change at once, and the pager must
        // move to page 1.
        assertTabLit(coupons, R.id.tv_expiredTab);
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Host.idleUntil(() -> page(coupons, ExpireCashCouponFragment.class).contains("满200元可用")));
        ((View) coupons.findViewById(R.id.tv_usedTab).getParent()).performClick();
        assertTabLit(coupons, R.id.tv_usedTab);
        assertTrue(Host.idleUntil(() -> page(coupons, UsedCashCouponFragment.class).contains("满150元可用")));
        assertTrue(page(coupons, UsedCashCouponFragment.class).contains("近期使用的优惠券"));
        // Moving the pager directly, as a swipe would, must also light the expired tab, so the
        // tabs follow the page and not only clicks.
        pager.setCurrentItem(1);
        assertTabLit(coupons, R.id.tv_expiredTab);
    }
}
