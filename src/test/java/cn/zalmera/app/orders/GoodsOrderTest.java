package cn.zalmera.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MyGoodsOrderActivity;
import cn.zalmera.app.activity.OrderPayDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    private static String no(int orderId) {
        return Shop.stored(orderId).get("orderno").getAsString();
    }

    /** A paid order the seller has sent (no request of the app sends goods). */
    private static int sentOrder(int memberId) {
        int id = Shop.order(memberId, 102);
        Shop.stored(id).addProperty("ispay", 1);
        Shop.stored(id).addProperty("issend", 1);
        return id;
    }

    private static View page(MyGoodsOrderActivity orders, int tab, int index) {
        orders.findViewById(tab).performClick();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        Host.idleUntil(() -> false, 100);
        assertEquals(index, pager.getCurrentItem());
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index)).getView();
    }

    /** The order list of a tab page. */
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

    /** The order tabs: all orders, then those to pay, to send, to receive and to appraise, each under its own tab. */
    @Test
    public void tabsListTheOrdersByState() {
        int member = Shop.member();
        int unpaid = Shop.order(member, 101);
        int sent = sentOrder(member);
        int paid = Shop.order(member, 103);
        Shop.stored(paid).addProperty("ispay", 1);
        int received = sentOrder(member);
        Shop.stored(received).addProperty("isreceive", 1);
        MyGoodsOrderActivity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class).setup().get();

        ListView all = list(page(orders, R.id.first_layout, 0));
        assertTrue(Host.idleUntil(() -> all.getCount() == 4));
        assertTrue(Host.scrollTo(all, no(unpaid)) && Host.scrollTo(all, no(sent)));
        ListView toPay = list(page(orders, R.id.second_layout, 1));
        assertTrue(Host.idleUntil(() -> toPay.getCount() == 1));
        assertTrue(Host.scrollTo(toPay, no(unpaid)));
        ListView toSend = list(page(orders, R.id.third_layout, 2));
        assertTrue(Host.idleUntil(() -> toSend.getCount() == 1));
        assertTrue(Host.scrollTo(toSend, no(paid)));
        ListView toReceive = list(page(orders, R.id.fourth_layout, 3));
        assertTrue(Host.idleUntil(() -> toReceive.getCount() == 1));
        assertTrue(Host.scrollTo(toReceive, no(sent)));
        ListView toAppraise = list(page(orders, R.id.fifth_layout, 4));
        assertTrue(Host.idleUntil(() -> toAppraise.getCount() == 1));
        assertTrue(Host.scrollTo(toAppraise, no(received)));
    }

    /** A sent order, opened from the receive tab: its detail, and confirming receipt tells the server. */
    @Test
    public void sentOrderIsReceivedFromItsDetail() {
        int member = Shop.member();
        int sent = sentOrder(member);
        MyGoodsOrderActivity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class).setup().get();
        ListView list = list(page(orders, R.id.fourth_layout, 3));
        assertTrue(Host.idleUntil(() -> list.getCount() == 1 && list.getChildCount() == 1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.next(orders);
        assertEquals(OrderPayDetailActivity.class, detail.getClass());
        View root = detail.getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> Host.text(root).contains(no(sent))));
        assertTrue(Host.text(root).contains("卖家已发货"));
        assertTrue(Host.text(root).contains("绿茶洁面乳"));

        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(Host.idleUntil(detail::isFinishing));
        assertEquals(1, Shop.stored(sent).get("isreceive").getAsInt());
    }

    /** An unpaid order older than a day is closed by its detail screen, which then greys out paying. */
    @Test
    public void unpaidOrderPastADayIsClosed() {
        int member = Shop.member();
        int old = Shop.order(member, 101);
        Shop.stored(old).addProperty("ordertime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 25 * 3600 * 1000L)));
        int fresh = Shop.order(member, 101);
        MyGoodsOrderActivity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class).setup().get();
        ListView list = list(page(orders, R.id.first_layout, 0));
        assertTrue(Host.idleUntil(() -> list.getCount() == 2));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity detail = Host.next(orders);
        assertTrue(Host.idleUntil(() -> detail.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE));
        assertFalse(detail.findViewById(R.id.btn_action).isClickable());
        assertEquals(1, Shop.stored(old).get("closed").getAsInt());
        assertEquals(0, Shop.stored(fresh).get("closed").getAsInt());
    }

    /** Paying an unpaid order from its detail by WeChat: the billing stand-in answers unpaid and the order stays unpaid. */
    @Test
    public void payFromDetailByWeChatStaysUnpaid() {
        int member = Shop.member();
        int unpaid = Shop.order(member, 103);
        MyGoodsOrderActivity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class).setup().get();
        ListView list = list(page(orders, R.id.second_layout, 1));
        assertTrue(Host.idleUntil(() -> list.getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = Host.next(orders);
        assertTrue(Host.idleUntil(() -> Host.text(detail.getWindow().getDecorView()).contains(no(unpaid))));
        assertTrue(Host.text(detail.getWindow().getDecorView()).contains("等待买家付款"));
        detail.findViewById(R.id.btn_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_pay).performClick();
        Dialog paying = ShadowDialog.getLatestDialog();
        assertTrue(Host.idleUntil(() -> !paying.isShowing()));
        assertFalse(detail.isFinishing());
        assertEquals(0, Shop.stored(unpaid).get("ispay").getAsInt());
    }
}
