/*
 * Robolectric tests of what the server charges for an order, driven through the home and shop
 * tabs. A flash sale charges the advert's price plus carriage and is refused past its limit of
 * five; a claimed ticket is refused below its minimum; salon goods paid in the salon carry no
 * carriage. address saves the member's first address through the My tab, and the tests then reach
 * a goods page with tab and row and check out with buy. flashSale chains these for the home tab's
 * 限时特惠 row. Each MainActivity is built fresh, and row closes it once the goods page opens.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import cn.zalmera.app.activity.BeautyParlorGoodsPayActivity;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.HomeFragment;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What an order costs on the server: a flash sale's price and limit, a ticket's terms, carriage only for goods sent out. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    /** My tab → 地址管理 → the new address form, saved as the member's first (default) address. */
    private static void address() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.address_button) != null);
        main.findViewById(R.id.address_button).performClick();
        Activity manage = Host.next(main);
        Activity form = Host.next(manage);
        ((EditText) form.findViewById(R.id.add_new_address_myname_et)).setText("张三");
        ((EditText) form.findViewById(R.id.add_new_address_phone_et)).setText("13800138000");
        ((EditText) form.findViewById(R.id.add_new_address_detailaddress_et)).setText("体育西路1号");
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        // The region picker is opened and left with goback, so the form is saved with the region
        // it already holds.
        ShadowDialog.getLatestDialog().findViewById(R.id.goback).performClick();
        form.findViewById(R.id.add_newaddress_save).performClick();
        // The condition never holds, so this waits 500 ms for the save to reach the server.
        Host.idleUntil(() -> false, 500);
        Host.close(main, manage, form);
    }

    /** The main screen on the tab, once its page of the given kind shows. */
    private static <T extends android.support.v4.app.Fragment> T tab(MainActivity main, int tab, Class<T> type) {
        main.findViewById(tab).performClick();
        // A one-element array lets the lambda record the fragment it finds; if several fragments
        // match, the last one with a view is kept.
        Object[] found = new Object[1];
        assertTrue(Host.idleUntil(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    /** A tap on the row of the tab's list that shows the text: the goods page it opens. */
    private static GoodsImgActivity row(MainActivity main, ListView list, String text) {
        // More than one row is required, so a list that holds only its first entry does not count
        // as loaded.
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getCount() > 1));
        assertTrue(Host.scrollTo(list, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.text(list.getChildAt(i)).contains(text)) {
                // The item position is the first visible position plus the child index: with the
                // list scrolled so that position 3 is first, child 1 is position 4.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                break;
            }
        }
        GoodsImgActivity goods = (GoodsImgActivity) Host.next(main);
        // The main screen is closed once the goods page is open, so each call to flashSale starts
        // from a new one.
        Host.close(main);
        return goods;
    }

    /** The home tab's 限时特惠 (advert 7: goods 101 at 100 yuan, five each) → 立即购买 with the count → its checkout. */
    private static GoodsPayActivity flashSale(int count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = tab(main, R.id.home, HomeFragment.class);
        return buy(row(main, (ListView) home.getView().findViewById(R.id.lvList), "限时特惠"), "玫瑰保湿精华", count);
    }

    /** 立即购买 on the goods page → the count in the spec dialog → 确定: the checkout, once it has the address and tickets. */
    private static GoodsPayActivity buy(GoodsImgActivity goods, String name, int count) {
        assertTrue(Host.idleUntil(() -> Host.text(goods.getWindow().getDecorView()).contains(name)));
        goods.findViewById(R.id.btn_buy_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // The spec dialog starts at a count of 1, so a count of 5 takes four presses on addition.
        for (int i = 1; i < count; i++) {
            spec.findViewById(R.id.addition).performClick();
        }
        spec.findViewById(R.id.confirm).performClick();
        GoodsPayActivity pay = (GoodsPayActivity) Host.next(goods);
        // The checkout is returned only once the address saved by address and the status line have
        // loaded, since paying before then would be refused.
        assertTrue(Host.idleUntil(() -> text(pay, R.id.get_person).contains("张三") && text(pay, R.id.status).length() > 0));
        return pay;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The member's orders as the server lists them, newest first. */
    private static JsonObject newestOrder(String phone) {
        // The member id is read from the memberinfo preferences, with -1 if it is absent; entry 0
        // of the server's list is the newest order.
        int member = RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", 0).getInt("memberid", -1);
        return Shop.orders(member).get(0).getAsJsonObject();
    }

    /**
     * A flash-sale order costs the advert's price (100 + carriage 10), and WeChat gets a prepay order for that; five
     * each: four more are refused with the server's word.
     */
    @Test
    public void aFlashSaleCostsTheAdvertsPriceWithinItsLimit() {
        String phone = Host.signUp();
        address();
        GoodsPayActivity pay = flashSale(1);
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> Host.server().store.prepayOrders.stream()
                .anyMatch(p -> p.get("out_trade_no").getAsString().equals(newestOrder(phone).get("orderno").getAsString()))));
        JsonObject order = newestOrder(phone);
        // 110 is the advert's price of 100 plus carriage of 10.
        assertEquals(110.0, order.get("payamt").getAsDouble(), 0);
        JsonObject prepay = Host.server().store.prepayOrders.stream()
                .filter(p -> p.get("out_trade_no").getAsString().equals(order.get("orderno").getAsString())).findFirst().get();
        // WeChat takes the amount in fen, so 110 yuan is sent as 11000.
        assertEquals("11000", prepay.get("total_fee").getAsString());
        assertTrue(prepay.get("prepay_id").getAsString().startsWith("wx"));
        Host.close(pay);

        // One has already been bought, so five more would bring the member to six, over the limit
        // of five.
        GoodsPayActivity more = flashSale(5);
        more.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> "每人限购5件".equals(ShadowToast.getTextOfLatestToast())));
        // The newest order is still the first one, so the refused order was never created.
        assertEquals(order.get("orderid"), newestOrder(phone).get("orderid"));
    }

    /** The shop tab's 满100减20 (for all goods), claimed, on 48 yuan of goods (护手霜 from the shop's list): the server refuses the order. */
    @Test
    public void aTicketIsRefusedBelowItsMinimum() {
        String phone = Host.signUp();
        address();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopFragment shop = tab(main, R.id.shop, ShopFragment.class);
        // The ticket's title is loaded before the rectangle is tapped, so the tap claims a ticket
        // that has been loaded.
        assertTrue(Host.idleUntil(() -> ((TextView) shop.getView().findViewById(R.id.shop_ticket_double_title1)).length() > 0));
        shop.getView().findViewById(R.id.shop_ticket_linear_rect1).performClick();
        // The claim is confirmed by a dialog that says 成功领取.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功领取")));
        GoodsPayActivity pay = buy(row(main, (ListView) shop.getView().findViewById(R.id.shop_fragment_listview), "护手霜"), "护手霜", 1);
        Spinner tickets = (Spinner) pay.findViewById(R.id.spinner);
        assertEquals(View.VISIBLE, tickets.getVisibility());
        // Entry 1 is the claimed 满100减20 ticket, chosen on 48 yuan of goods, below its minimum of
        // 100.
        tickets.setSelection(1);
        Host.idleUntil(() -> false, 200);
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> "优惠券满100减20不能用于此订单".equals(ShadowToast.getTextOfLatestToast())));
        int member = RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", 0).getInt("memberid", -1);
        // The refusal leaves the member with no order at all.
        assertEquals(0, Shop.orders(member).size());
    }

    /** Salon goods paid in the salon carry no carriage: the success page tells the server's amount, the goods alone. */
    @Test
    public void salonGoodsTakenInTheSalonCarryNoCarriage() {
        Host.signUp();
        // the checkout that a salon's goods page opens (no screen leads to the salon's goods list)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautyParlorGoodsPayActivity.class)
                .putExtra("shopName", "丽颜美容院").putExtra("picurl", "").putExtra("name", "玫瑰保湿精华")
                .putExtra("size", "50ml").putExtra("price", "168.0").putExtra("number", "1").putExtra("carriageprice", "10.0")
                .putExtra("memberid", RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", 0).getInt("memberid", -1))
                .putExtra("vendorid", 1).putExtra("goodsid", 101).putExtra("advertid", -1)
                .putExtra("lat", 23.135).putExtra("lng", 113.322).putExtra("address", "广州市天河区体育西路1号");
        // The intent carries a price of 168.0, carriage of 10.0, goods 101 and advert id -1, with
        // the member id read from the memberinfo preferences.
        Activity pay = Host.start(intent);
        ((EditText) pay.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) pay.findViewById(R.id.phoneEdit)).setText("13800138000");
        pay.findViewById(R.id.pay_button).performClick();
        Activity done = Host.next(pay);
        // The success page shows 168.0, the goods alone, so the 10.0 of carriage was not added.
        assertTrue(Host.text(done.getWindow().getDecorView()).contains("预约成功:168.0元"));
    }
}
