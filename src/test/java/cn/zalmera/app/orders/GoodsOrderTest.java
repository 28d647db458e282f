/*
 * Exercises a buyer's goods order screens. Orders are made through Shop, and their stored
 * JsonObjects are edited with addProperty to set payment, sending, order time or amount. The tests
 * then walk the order tabs, the order details and WeChat payment through Host. A tab's list is
 * found by clicking the tab, checking that the ViewPager moved to the expected index, and
 * searching that page's fragment view for a ListView. Payment is checked through the prepay
 * records on Host.server(), filtered by order number.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Reads the orderno of the stored order; list rows and detail screens are matched by this
     * text.
     */
    private static String no(int orderId) {
        return Shop.stored(orderId).get("orderno").getAsString();
    }

    /** WeChat's prepay orders for an order number, oldest first. */
    private static List<JsonObject> prepays(String orderNo) {
        // Only records whose out_trade_no equals the order number count, so prepays from other
        // orders made in the same run are ignored.
        return Host.server().store.prepayOrders.stream().filter(p -> p.get("out_trade_no").getAsString().equals(orderNo))
                .collect(Collectors.toList());
    }

    /** A member with an address, for buying. */
    private static void buyer() {
        Shop.member();
        Shop.address("李四", "13800000000", "天河路1号");
    }

    /** The member's goods orders: the My tab's 商品订单. */
    private static Activity orders() {
        return Host.my(R.id.goods_order_button);
    }

    /** The order list under a tab of the order screen. */
    private static ListView page(Activity orders, int tab, int index) {
        orders.findViewById(tab).performClick();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.interactive_viewPager);
        // The condition never holds, so this only runs the main looper for about 100 ms and lets
        // the pager settle on the clicked tab before its index is read.
        Host.idleUntil(() -> false, 100);
        assertEquals(index, pager.getCurrentItem());
        // The fragment's view is searched rather than cast, because the ListView sits inside other
        // views, such as the SwipeRefreshLayout that the failed-pull test reads as its parent.
        return list(((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index)).getView());
    }

    /**
     * Depth-first search that returns the first ListView, counting the view itself. It returns
     * null when there is none, and also for a null page, since instanceof is false for null.
     */
    private static ListView list(View page) {
        if (page instanceof ListView) {
            return (ListView) page;
        }
        for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++) {
            ListView found = list(((ViewGroup) page).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The order tabs list orders by state (paid and sent by the seller, whom no request of the app reaches); receipt confirmed on a sent order's detail moves it to be appraised. */
    @Test
    public void tabsListTheOrdersByStateAndAReceivedOrderWaitsForItsAppraisal() {
        // Three orders in three states: unpaid stays as made, sent gets ispay and issend set to 1,
        // and paid gets only ispay set to 1. The All tab should therefore list 3 orders, and each
        // of tabs 1 to 3 should list one.
        buyer();
        int unpaid = Shop.order("玫瑰保湿精华");
        int sent = Shop.order("绿茶洁面乳");
        Shop.stored(sent).addProperty("ispay", 1);
        Shop.stored(sent).addProperty("issend", 1);
        int paid = Shop.order("护手霜");
        Shop.stored(paid).addProperty("ispay", 1);
        Activity orders = orders();

        ListView all = page(orders, R.id.interactive_tab_layout0, 0);
        // getCount waits for the adapter's data. scrollTo then checks the text, because rows
        // beyond the screen are not laid out and would not show in Host.text.
        assertTrue(Host.idleUntil(() -> all.getCount() == 3));
        assertTrue(Host.scrollTo(all, no(unpaid)) && Host.scrollTo(all, no(sent)) && Host.scrollTo(all, no(paid)));
        ListView toPay = page(orders, R.id.interactive_tab_layout1, 1);
        assertTrue(Host.idleUntil(() -> toPay.getCount() == 1));
        assertTrue(Host.scrollTo(toPay, no(unpaid)));
        ListView toSend = page(orders, R.id.interactive_tab_layout2, 2);
        assertTrue(Host.idleUntil(() -> toSend.getCount() == 1));
        assertTrue(Host.scrollTo(toSend, no(paid)));
        ListView toReceive = page(orders, R.id.interactive_tab_layout3, 3);
        // The extra getChildCount check waits until the single row is laid out, so Shop.tap has a
        // view to click.
        assertTrue(Host.idleUntil(() -> toReceive.getCount() == 1 && toReceive.getChildCount() == 1));

        Shop.tap(toReceive, no(sent));
        Activity detail = Host.next(orders);
        assertEquals(OrderPayDetailActivity.class, detail.getClass());
        View root = detail.getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> Host.text(root).contains(no(sent))));
        assertTrue(Host.text(root).contains("卖家已发货"));
        assertTrue(Host.text(root).contains("绿茶洁面乳"));
        // On a sent order the action button confirms receipt; the wait for isFinishing makes sure
        // the reply has been handled before the stored isreceive is read.
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(Host.idleUntil(detail::isFinishing));
        assertEquals(1, Shop.stored(sent).get("isreceive").getAsInt());

        // A new order screen loads its lists afresh after the receipt, and tab 4 should then hold
        // the received order.
        ListView toAppraise = page(orders(), R.id.interactive_tab_layout4, 4);
        assertTrue(Host.idleUntil(() -> toAppraise.getCount() == 1));
        assertTrue(Host.scrollTo(toAppraise, no(sent)));
    }

    /** A pull on the unpaid tab whose request fails stops its spinner. */
    @Test
    public void aFailedPullOnTheUnpaidTabStopsItsSpinner() {
        buyer();
        Shop.order("玫瑰保湿精华");
        ListView toPay = page(orders(), R.id.interactive_tab_layout1, 1);
        assertTrue(Host.idleUntil(() -> toPay.getCount() == 1));
        // The cast holds only while the tab's list sits directly inside its SwipeRefreshLayout.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) toPay.getParent();
        // BaseInfo.SERVICE_URL is static and shared by every test, so its value is saved here and
        // restored in the finally block below.
        String host = BaseInfo.SERVICE_URL;
        // Port 1 on the loopback address normally has nothing listening, so the pull's request
        // fails to connect instead of reaching the server.
        BaseInfo.SERVICE_URL = "http://127.0.0.1:1/ypmz/app/appServlet";
        try {
            pull.setRefreshing(true);
            Host.pull(pull);
            assertTrue(Host.idleUntil(() -> !pull.isRefreshing()));
        } finally {
            BaseInfo.SERVICE_URL = host;
        }
    }

    /** An unpaid order older than a day is closed by its detail screen, which then greys out paying. */
    @Test
    public void unpaidOrderPastADayIsClosed() {
        buyer();
        int old = Shop.order("玫瑰保湿精华");
        // The order time is set 25 hours back, past one day, in the default time zone. For
        // example, at 10:00 it reads 09:00 on the day before.
        Shop.stored(old).addProperty("ordertime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 25 * 3600 * 1000L)));
        int fresh = Shop.order("玫瑰保湿精华");
        Activity orders = orders();
        ListView list = page(orders, R.id.interactive_tab_layout0, 0);
        assertTrue(Host.idleUntil(() -> list.getCount() == 2));
        Shop.tap(list, no(old));
        Activity detail = Host.next(orders);
        // The refresh layout becoming visible is the sign that the detail screen has loaded the
        // order.
        assertTrue(Host.idleUntil(() -> detail.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE));
        assertFalse(detail.findViewById(R.id.btn_action).isClickable());
        // Only the opened old order should be closed; the fresh one, which was never opened, keeps
        // closed 0.
        assertEquals(1, Shop.stored(old).get("closed").getAsInt());
        assertEquals(0, Shop.stored(fresh).get("closed").getAsInt());
    }

    /** An unpaid order paid from its detail with WeChat: the prepay order is for the order's amount in whole cents. */
    @Test
    public void anUnpaidOrderPaidFromItsDetailCostsItsAmount() {
        buyer();
        int unpaid = Shop.order("玫瑰保湿精华");
        // 19.99 is set as the order's amount before the detail screen reads it.
        Shop.stored(unpaid).addProperty("payamt", 19.99);
        // A prepay for this order already exists before the detail is opened, so the payment made
        // from the detail is expected as the second record.
        assertTrue(Host.idleUntil(() -> prepays(no(unpaid)).size() == 1));
        Activity orders = orders();
        ListView toPay = page(orders, R.id.interactive_tab_layout1, 1);
        assertTrue(Host.idleUntil(() -> toPay.getCount() == 1 && toPay.getChildCount() == 1));
        Shop.tap(toPay, no(unpaid));
        Activity detail = Host.next(orders);
        assertTrue(Host.idleUntil(() -> Host.text(detail.getWindow().getDecorView()).contains(no(unpaid))));
        detail.findViewById(R.id.btn_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_pay).performClick();
        assertTrue(Host.idleUntil(() -> prepays(no(unpaid)).size() == 2));
        // 19.99 yuan times 100 gives 1999 whole cents, sent as a string with no decimal point.
        assertEquals("1999", prepays(no(unpaid)).get(1).get("total_fee").getAsString());
    }
}
