/*
 * Robolectric tests of checkout from a goods page, using the Shop helpers to seed the member,
 * addresses and a ticket. They check the amounts shown as a cash ticket and points are applied,
 * what the server records for the order, the WeChat prepay order made for it, and that an order is
 * refused without an address. A picked address must reach the order even though the checkout was
 * stopped while the address list was open.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Reads a TextView on the checkout as a string, for comparison with the expected text.
     */
    private static String text(GoodsPayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Checkout from the goods page: default address, a cash ticket and points come off the total; WeChat gets the goods' name
     * and leaves the order unpaid. */
    @Test
    public void checkoutPlacesTheOrderWithTicketAndPointsAndStaysUnpaid() {
        int id = Shop.member();
        Shop.address("王五", "13900000001", "天河路2号");
        Shop.ticket();
        GoodsPayActivity pay = Shop.checkout("玫瑰保湿精华");

        assertTrue(Host.idleUntil(() -> text(pay, R.id.get_person).contains("王五")));
        // The member has 100 points worth 100 yuan, shown only once the checkout has loaded them.
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).equals("您可使用的积分:100,抵扣现金100元")));
        Spinner tickets = (Spinner) pay.findViewById(R.id.spinner);
        assertEquals(View.VISIBLE, tickets.getVisibility());
        // Entry 1 is the ticket: 178 less 20 is 158, and the points then take off 100 more, giving
        // 58.
        tickets.setSelection(1);
        Host.idleUntil(() -> false, 200);
        assertEquals("¥158.0元", text(pay, R.id.total));
        pay.findViewById(R.id.check_box).performClick();
        assertEquals("¥58.0元", text(pay, R.id.total));

        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> Shop.orders(id).size() == 1));
        JsonObject order = Shop.orders(id).get(0).getAsJsonObject();
        JsonObject line = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("王五", order.get("clientname").getAsString());
        assertEquals(100, line.get("usepoint").getAsInt());
        // The ticket's 20 yuan and the 100 points are recorded on the order line, not only on the
        // order total.
        assertEquals(20.0, line.get("useticket").getAsDouble(), 0);
        assertEquals(58.0, order.get("payamt").getAsDouble(), 0);
        // A one-element array lets the lambda, which can only use effectively final locals, hand
        // the matched prepay order to the assertion after the wait.
        JsonObject[] prepay = new JsonObject[1];
        assertTrue(Host.idleUntil(() -> (prepay[0] = Host.server().store.prepayOrders.stream().filter(p -> p.get("out_trade_no")
                .getAsString().equals(order.get("orderno").getAsString())).findFirst().orElse(null)) != null));
        assertEquals("玫瑰保湿精华", prepay[0].get("body").getAsString());
        Host.idleUntil(() -> false, 1000);
        // After a full second the order is still unpaid, so creating the WeChat prepay order does
        // not mark it paid.
        assertEquals(0, Shop.orders(id).get(0).getAsJsonObject().get("ispay").getAsInt());
    }

    /** Without an address nothing is ordered; without tickets the ticket list is hidden; quantity stays at least 1. */
    @Test
    public void noAddressOrdersNothing() {
        int id = Shop.member();
        GoodsPayActivity pay = Shop.checkout("护手霜");
        // A filled status line shows the checkout has loaded, so the hidden ticket list means
        // there are no tickets, not a screen still loading.
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).length() > 0));
        assertEquals(View.GONE, pay.findViewById(R.id.spinner).getVisibility());
        // Pressing goods_edit at a count of 1 leaves it at x1; one press on plus makes it 2, and 2
        // × 48 plus 10 is 106.
        pay.findViewById(R.id.goods_edit).performClick();
        assertEquals("x1", text(pay, R.id.count));
        pay.findViewById(R.id.plus_goods_edit).performClick();
        assertEquals("¥106.0元", text(pay, R.id.total));

        pay.findViewById(R.id.pay_button).performClick();
        assertEquals("号码、地址、手机号码不能为空哦", ShadowToast.getTextOfLatestToast());
        // A short fixed wait gives any order that was sent time to appear before checking that
        // none exists.
        Host.idleUntil(() -> false, 300);
        assertEquals(0, Shop.orders(id).size());
    }

    /** Another address picked from the address list goes on the order, though the checkout was stopped behind the list. */
    @Test
    public void pickedAddressGoesOnTheOrder() {
        int id = Shop.member();
        Shop.address("王五", "13900000001", "天河路2号");
        Shop.address("赵六", "13900000002", "越秀路3号");
        GoodsPayActivity pay = Shop.checkout("护手霜");
        assertTrue(Host.idleUntil(() -> text(pay, R.id.get_person).contains("王五")));
        pay.findViewById(R.id.address_rl).performClick();
        // The checkout is hidden behind the address list, so its result must reach it as it shows
        // again.
        Activity manage = Host.next(pay);
        Host.hide(pay);
        ListView addresses = (ListView) manage.findViewById(R.id.addressmanage_lv);
        // The count and the number of drawn rows must both be 2, so both rows can be read below.
        assertTrue(Host.idleUntil(() -> addresses.getCount() == 2 && addresses.getChildCount() == 2));
        // Either row can be 赵六's, since the list order is not assumed.
        View row = addresses.getChildAt(Host.text(addresses.getChildAt(0)).contains("赵六") ? 0 : 1);
        assertEquals("13900000002", ((TextView) row.findViewById(R.id.tv_receiver_number_goods)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_receiver_detail_address_goods)).getText().toString().endsWith("越秀路3号"));
        Shop.tap(addresses, "赵六");
        Host.show(pay);
        // Hands the address list's result back to the checkout, which shows a dialog while it
        // applies it.
        Screens.returnResult(pay, manage);
        assertTrue(Host.idleUntil(() -> !Screens.dialog().isShowing()));
        assertTrue(text(pay, R.id.get_person).contains("赵六"));

        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> Shop.orders(id).size() == 1));
        // The order's address is the picked address's region followed by its street.
        assertEquals("北京市 北京市 东城区 越秀路3号", Shop.orders(id).get(0).getAsJsonObject().get("clientaddress").getAsString());
    }
}
