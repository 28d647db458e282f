/*
 * Robolectric tests of the sums on a goods checkout and on the order it places, read both on
 * screen and on the server. A ticket claimed on the shop tab changes the total shown while it is
 * chosen and is not charged once it is given up. The address added at checkout keeps its region on
 * the order. Paying with points lowers the amount paid, while the order detail still shows the
 * goods total. onlyOrder waits for the member's single order on the server.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The figures a goods order carries and shows: its ticket, its delivery address, its goods total. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFiguresTest {

    private static JsonObject onlyOrder(int member) {
        // Waits for exactly one order, so a second order placed by mistake would make this fail.
        assertTrue(Host.idleUntil(() -> Screens.orders(member).size() == 1));
        return Screens.orders(member).get(0).getAsJsonObject();
    }

    /**
     * A ticket claimed on the shop tab, chosen at checkout and then given up, is not charged; the address added at
     * checkout goes on the order with its region; the total shows beside the pay button.
     */
    @Test
    public void aTicketGivenUpIsNotChargedAndTheAddressKeepsItsRegion() {
        Host.signUp();
        // The member id is read just after sign-up, before any other screen can change it.
        int member = BaseInfo.Omemberid;
        MainActivity main = Screens.main(R.id.shop);
        ShopFragment shop = Screens.page(main, ShopFragment.class);
        // The ticket rectangle must be shown and its 通用劵 text loaded before it can be claimed.
        assertTrue(Host.idleUntil(() -> shop.getView().findViewById(R.id.shop_ticket_linear_rect1).isShown()
                && Host.text(shop.getView()).contains("通用劵")));
        shop.getView().findViewById(R.id.shop_ticket_linear_rect1).performClick();
        assertTrue(Host.idleUntil(() -> Screens.dialog() != null && Screens.dialog().isShowing()));

        GoodsPayActivity pay = Screens.checkout();
        // newAddress returns the region picked on the address form, which the order's address must
        // begin with.
        String region = Screens.newAddress(pay, "天河路2号");
        Spinner tickets = (Spinner) pay.findViewById(R.id.spinner);
        // Entry 1 is the claimed ticket and takes 20 off 178, giving 158; entry 0 drops it and the
        // total returns to 178.
        tickets.setSelection(1);
        // The condition never holds, so this waits 200 ms and lets the total update after the
        // selection.
        Host.idleUntil(() -> false, 200);
        assertEquals("¥158.0元", Screens.text(pay, R.id.total));
        tickets.setSelection(0);
        Host.idleUntil(() -> false, 200);
        assertEquals("¥178.0元", Screens.text(pay, R.id.total));
        // A positive width shows that the total is laid out beside the pay button, not only set as
        // text.
        assertTrue(pay.findViewById(R.id.total).getWidth() > 0);

        pay.findViewById(R.id.pay_button).performClick();
        JsonObject order = onlyOrder(member);
        // The ticket was given up, so the order line records no ticket value and the full 178 is
        // charged.
        assertEquals(0.0, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("useticket").getAsDouble(), 0);
        assertEquals(178.0, order.get("payamt").getAsDouble(), 0);
        assertEquals(region + " 天河路2号", order.get("clientaddress").getAsString());
    }

    /** The order's detail, opened from the My tab's goods orders, shows the goods total apart from what is paid. */
    @Test
    public void theOrderDetailShowsTheGoodsTotal() {
        Host.signUp();
        int member = BaseInfo.Omemberid;
        GoodsPayActivity pay = Screens.checkout();
        Screens.newAddress(pay, "天河路2号");
        // check_box applies the points: 168 of goods plus 10 more, minus 100 in points, is the 78
        // asserted below.
        pay.findViewById(R.id.check_box).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        JsonObject order = onlyOrder(member);
        assertEquals(78.0, order.get("payamt").getAsDouble(), 0);

        MainActivity main = Screens.main(R.id.my);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.goods_order_button).isShown()));
        main.findViewById(R.id.goods_order_button).performClick();
        Activity orders = Host.next(main);
        ListView list = (ListView) orders.findViewById(R.id.order_list);
        // The order's row is found by its order number from the server.
        Activity detail = Screens.tapRow(orders, list, order.get("orderno").getAsString());
        assertTrue(Host.idleUntil(() -> Screens.shows(detail, "实付金额 : 78.0元")));
        // The detail keeps the goods total (168) apart from the amount paid (78).
        assertTrue(Screens.shows(detail, "商品总额: 168.0元"));

        detail.findViewById(R.id.btn_action).performClick();
        // Choosing Alipay from the action dialog cannot finish, and the page shows the
        // cancel-or-error toast.
        Screens.dialog().findViewById(R.id.tv_alipay).performClick();
        assertTrue(Host.idleUntil(() -> "支付取消或错误".equals(Screens.toast())));
    }
}
