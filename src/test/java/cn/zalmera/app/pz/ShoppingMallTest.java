/*
 * Drives the salon owner's procurement mall and procurement-order screens under Robolectric
 * against the test host. The tests check what the mall lists and leaves out, where its rows and
 * ticket entries lead, and that the checkout total reaches both the server's order and the prepay
 * order. They also check that a refresh or an offline reopen keeps the same rows, and that each
 * order tab turns the pager. Every test first calls Host.salonOwner() to log in the owner, and
 * most then call mall() to open a loaded mall. Server state is read back through Screens.orders,
 * Pz.call and Host.server().store, not only from screen text.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.BeautyParlorManagementActivity;
import cn.zalmera.app.activity.CashTicketActivity;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.ProcurementOrderActivity;
import cn.zalmera.app.activity.ShoppingMallActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The procurement mall (ShoppingMallActivity) and the procurement orders' tabs (ProcurementOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallTest {

    /** The mall, as the salon owner's My tab opens it (进入采购专区), once it shows the vendors' goods. */
    private static ShoppingMallActivity mall() {
        // Pz.main opens the main screen on the My tab and Pz.tap clicks the mall button; the cast
        // fails if the button starts any other activity.
        ShoppingMallActivity mall = (ShoppingMallActivity) Pz.tap(Pz.main(R.id.my), R.id.goto_mall_button);
        ListView list = (ListView) mall.findViewById(R.id.mall_list);
        // Waits until the adapter holds more than one row and the list text includes ¥50, so
        // callers get a mall whose goods have arrived; if idleUntil gives up, assertTrue fails
        // here.
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getCount() > 1
                && Host.text(list).contains("¥50")));
        return mall;
    }

    @Test
    public void theMallShowsTheVendorsAdvertsAndGoodsAndOpensThem() {
        Host.salonOwner();
        ShoppingMallActivity mall = mall();
        ListView list = (ListView) mall.findViewById(R.id.mall_list);
        // scrollTo's result is asserted, so each label must be reachable somewhere in the list,
        // not just on the first screen.
        for (String shown : new String[]{"采购特惠", "采购预告", "美容院专用面膜"}) {
            assertTrue(shown, Host.scrollTo(list, shown));
        }
        String all = Host.text(list);
        // The whole list text is the failure message, which shows what the mall listed when one of
        // these excluded entries turns up.
        assertTrue(all, !all.contains("商城特惠") && !all.contains("玫瑰保湿精华"));

        // getChildAt only covers attached rows, so this search relies on the earlier scrollTo
        // having brought the goods row on screen; otherwise row stays null.
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (Host.text(list.getChildAt(i)).contains("美容院专用面膜")) {
                row = list.getChildAt(i);
            }
        }
        int position = list.getPositionForView(row);
        // Passes the row's adapter position and item id, as a real tap on that row would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Activity goods = Host.next(mall);
        assertEquals(GoodsImgActivity.class, goods.getClass());
        // The -1 and false defaults make a missing goodsid or isCaiGou extra fail rather than
        // pass.
        assertEquals(104, goods.getIntent().getIntExtra("goodsid", -1));
        assertTrue(goods.getIntent().getBooleanExtra("isCaiGou", false));
    }

    /** Two of the salon goods, bought from the mall: the server's order and WeChat's prepay order cost what the checkout totals (2 × 300 + 10 carriage). */
    @Test
    public void mallGoodsCostWhatTheCheckoutTotals() {
        Host.salonOwner();
        // The member id is read right after login, so the orders checked later belong to this
        // owner.
        int member = BaseInfo.Omemberid;
        ShoppingMallActivity mall = mall();
        Activity goods = Pz.open(mall, (ListView) mall.findViewById(R.id.mall_list), "美容院专用面膜");
        assertTrue(Host.idleUntil(() -> Screens.shows(goods, "¥300.0")));
        goods.findViewById(R.id.btn_buy_now).performClick();
        // Pz.dialog() is fetched again for each button because the quantity dialog is looked up
        // afresh; addition raises the count from one to two before confirm.
        Pz.dialog().findViewById(R.id.addition).performClick();
        Pz.dialog().findViewById(R.id.confirm).performClick();
        GoodsPayActivity pay = (GoodsPayActivity) Host.next(goods);
        Screens.newAddress(pay, "天河路2号");
        // 2 × 300.0 + 10.0 carriage = 610.0, shown with the 元 suffix.
        assertTrue(Host.idleUntil(() -> "¥610.0元".equals(Screens.text(pay, R.id.total))));
        pay.findViewById(R.id.pay_button).performClick();
        // Exactly one order must exist, so a double submit from the pay button would fail here.
        assertTrue(Host.idleUntil(() -> Screens.orders(member).size() == 1));
        JsonObject order = Screens.orders(member).get(0).getAsJsonObject();
        assertEquals(610.0, order.get("payamt").getAsDouble(), 0);
        // A one-slot array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        JsonObject[] prepay = new JsonObject[1];
        // The prepay order is matched to the server order by out_trade_no equal to orderno.
        assertTrue(Host.idleUntil(() -> (prepay[0] = Host.server().store.prepayOrders.stream().filter(p -> p.get("out_trade_no")
                .getAsString().equals(order.get("orderno").getAsString())).findFirst().orElse(null)) != null));
        // WeChat's total_fee is in fen: 610.0 × 100 = 61000, sent as a string.
        assertEquals("61000", prepay[0].get("total_fee").getAsString());
    }

    @Test
    public void pullingToRefreshShowsTheSameRowsOnce() {
        Host.salonOwner();
        ShoppingMallActivity mall = mall();
        ListView list = (ListView) mall.findViewById(R.id.mall_list);
        int rows = list.getCount();
        // Keeps the current adapter so a new adapter instance can mark the reload's arrival.
        android.widget.ListAdapter before = list.getAdapter();
        Host.pull(mall.findViewById(R.id.third_swipe_refresh));
        assertTrue(Host.idleUntil(() -> list.getAdapter() != before));
        // The condition is never true, so this just idles for the 1000 ms timeout, giving any late
        // second load time to land before rows are counted.
        Host.idleUntil(() -> false, 1000);
        // An unchanged count shows the refresh replaced the rows rather than appending them again.
        assertEquals(rows, list.getCount());
        assertTrue(Host.scrollTo(list, "美容院专用面膜"));
    }

    @Test
    public void offlineTheMallShowsWhatItLastLoadedAndSaysSo() {
        Host.salonOwner();
        // Loads the mall once while online so the offline reopen has a copy to show.
        mall();
        Pz.offline();
        Activity again = Pz.tap(Pz.main(R.id.my), R.id.goto_mall_button);
        ListView list = (ListView) again.findViewById(R.id.mall_list);
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && Host.scrollTo(list, "美容院专用面膜")));
        assertTrue(Host.idleUntil(() -> {
            for (Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.content.Context owner = shown.getContext();
                // Unwraps ContextWrapper layers until the reopened activity is reached, so an
                // error dialog from the first mall instance does not count.
                while (owner != again && owner instanceof android.content.ContextWrapper) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                if (owner == again && Host.text(shown.getWindow().getDecorView()).contains("网络错误")) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void aTicketIsClaimedOnceAndTheRestAreOneTapAway() {
        Host.salonOwner();
        int member = BaseInfo.Omemberid;
        ShoppingMallActivity mall = mall();
        // The first ticket card claims a ticket and pops a dialog with its amount.
        mall.findViewById(R.id.first_ticket_layout).performClick();
        assertTrue(Host.idleUntil(() -> Pz.dialog() != null && Pz.dialog().isShowing()));
        Dialog claimed = Pz.dialog();
        assertEquals("恭喜您成功领取20元现金券！", ((TextView) claimed.findViewById(R.id.dialog_ticket_amount_tv)).getText().toString());
        // The server now lists ticket 301 first in the member's inrangegroup.
        assertEquals(301, Pz.call("getmemberticketlist", "{memberid:" + member + "}").getAsJsonObject("data")
                .getAsJsonArray("inrangegroup").get(0).getAsJsonObject().get("ticketid").getAsInt());
        // Dismissed so the next wait can tell a fresh dialog from this one.
        claimed.dismiss();

        mall.findViewById(R.id.first_ticket_layout).performClick();
        assertTrue(Host.idleUntil(() -> Pz.dialog() != claimed && Pz.dialog() != null));
        assertEquals("您已领取过现金券啦！", ((TextView) Pz.dialog().findViewById(R.id.dialog_ticket_amount_tv)).getText().toString());

        mall.findViewById(R.id.ticket_more_icon).performClick();
        Activity tickets = Host.next(mall);
        assertEquals(CashTicketActivity.class, tickets.getClass());
        // The ticketList extra must carry three tickets.
        assertEquals(3, ((java.util.List<?>) tickets.getIntent().getSerializableExtra("ticketList")).size());
    }

    /** No screen leads to the salon management (its My tab entry, 美容院管理, has no listener): it is opened as that entry would. */
    @Test
    public void theProcurementOrderTabsTurnThePages() {
        Host.salonOwner();
        // setup() runs the activity through create, start and resume, as opening it from a screen
        // would.
        Activity manage = Robolectric.buildActivity(BeautyParlorManagementActivity.class).setup().get();
        Activity orders = Pz.tap(manage, R.id.procurementLayout);
        assertEquals(ProcurementOrderActivity.class, orders.getClass());
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // Tabs run from second to fifth and end with first, so every click changes the page: page
        // = (t + 1) % 5 gives 1, 2, 3, 4, then 0 for first_layout.
        int[] tabs = {R.id.second_layout, R.id.third_layout, R.id.fourth_layout, R.id.fifth_layout, R.id.first_layout};
        int[] marks = {R.id.obligation_imageview, R.id.sendout_imageview, R.id.receipt_imageview,
                R.id.completed_imageview, R.id.all_imageview};
        for (int t = 0; t < tabs.length; t++) {
            orders.findViewById(tabs[t]).performClick();
            int page = (t + 1) % tabs.length;
            int mark = marks[t];
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == page
                    && orders.findViewById(mark).getVisibility() == View.VISIBLE));
            // Exactly one indicator is VISIBLE; the rest must be INVISIBLE, not GONE.
            for (int other : marks) {
                assertEquals(other == mark ? View.VISIBLE : View.INVISIBLE, orders.findViewById(other).getVisibility());
            }
        }
    }
}
