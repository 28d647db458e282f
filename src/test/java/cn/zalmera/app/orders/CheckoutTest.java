package cn.zalmera.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.GoodsPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static String text(GoodsPayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Checkout from the goods page: default address, a cash ticket and points come off the total; WeChat pay leaves the order unpaid. */
    @Test
    public void checkoutPlacesTheOrderWithTicketAndPointsAndStaysUnpaid() {
        int id = Shop.member();
        Shop.call("editaddress", "{edittype:0, memberid:" + id + ", name:\"王五\", phoneno:\"13900000001\", address:\"天河路2号\", isdefault:1}");
        Shop.call("creatememberticket", "{memberid:" + id + ", ticketid:301}");
        GoodsImgActivity goods = GoodsTest.open(101);
        goods.findViewById(R.id.btn_buy_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        GoodsPayActivity pay = (GoodsPayActivity) Host.next(goods);

        assertTrue(Host.idleUntil(() -> text(pay, R.id.get_person).contains("王五")));
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).equals("您可使用的积分:100,抵扣现金100元")));
        Spinner tickets = (Spinner) pay.findViewById(R.id.spinner);
        assertEquals(View.VISIBLE, tickets.getVisibility());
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
        assertEquals(20.0, line.get("useticket").getAsDouble(), 0);
        assertEquals(58.0, order.get("payamt").getAsDouble(), 0);
        Host.idleUntil(() -> false, 1000);
        assertEquals(0, Shop.orders(id).get(0).getAsJsonObject().get("ispay").getAsInt());
    }

    /** Without an address nothing is ordered; without tickets the ticket list is hidden; quantity stays at least 1. */
    @Test
    public void noAddressOrdersNothing() {
        int id = Shop.member();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPayActivity.class)
                .putExtra("name", "护手霜").putExtra("price", "48.0").putExtra("number", "1").putExtra("carriageprice", "10.0")
                .putExtra("size", "50ml").putExtra("picurl", "").putExtra("memberid", id).putExtra("goodsid", 103);
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).length() > 0));
        assertEquals(View.GONE, pay.findViewById(R.id.spinner).getVisibility());
        pay.findViewById(R.id.goods_edit).performClick();
        assertEquals("x1", text(pay, R.id.count));
        pay.findViewById(R.id.plus_goods_edit).performClick();
        assertEquals("¥106.0元", text(pay, R.id.total));

        pay.findViewById(R.id.pay_button).performClick();
        assertEquals("号码、地址、手机号码不能为空哦", ShadowToast.getTextOfLatestToast());
        Host.idleUntil(() -> false, 300);
        assertEquals(0, Shop.orders(id).size());
    }

    /** Another address picked from the address list goes on the order. */
    @Test
    public void pickedAddressGoesOnTheOrder() {
        int id = Shop.member();
        Shop.call("editaddress", "{edittype:0, memberid:" + id + ", name:\"王五\", phoneno:\"13900000001\", address:\"天河路2号\", isdefault:1}");
        Shop.call("editaddress", "{edittype:0, memberid:" + id + ", name:\"赵六\", phoneno:\"13900000002\", address:\"越秀路3号\", isdefault:0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPayActivity.class)
                .putExtra("name", "护手霜").putExtra("price", "48.0").putExtra("number", "1").putExtra("carriageprice", "10.0")
                .putExtra("size", "50ml").putExtra("picurl", "").putExtra("memberid", id).putExtra("goodsid", 103);
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
        assertTrue(Host.idleUntil(() -> text(pay, R.id.get_person).contains("王五")));
        pay.findViewById(R.id.address_rl).performClick();
        Activity manage = Host.next(pay);
        ListView addresses = (ListView) manage.findViewById(R.id.addressmanage_lv);
        assertTrue(Host.idleUntil(() -> addresses.getCount() == 2));
        int row = Host.text(addresses.getAdapter().getView(0, null, addresses)).contains("赵六") ? 0 : 1;
        addresses.performItemClick(addresses.getAdapter().getView(row, null, addresses), row, row);
        shadowOf(pay).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertTrue(text(pay, R.id.get_person).contains("赵六"));

        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> Shop.orders(id).size() == 1));
        assertEquals("越秀路3号", Shop.orders(id).get(0).getAsJsonObject().get("clientaddress").getAsString());
    }
}
