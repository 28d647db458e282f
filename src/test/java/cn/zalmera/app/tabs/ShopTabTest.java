/*
 * Tests the shop tab from a member's side and a guest's side, both online and offline. Pages and
 * views are found through Tabs, which scopes each id lookup to one fragment. tap sends a real down
 * and up through the root view, so the window's hit testing decides which view the finger reaches,
 * and it returns the first dialog newer than the one shown before. Started screens are read back
 * as intents from the main activity's shadow. Offline behaviour comes from pointing
 * BaseInfo.SERVICE_URL at an address where no server answers and restoring it afterwards.
 */
package cn.zalmera.app.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.SearchActivity;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.activity.UserFilterResultActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.HomeFragment;
import cn.zalmera.app.fragment.MyFragment;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    /**
     * Reads a text view found within this page alone; the cast fails if the id names another kind
     * of view.
     */
    private static String text(ShopFragment shop, int id) {
        return ((TextView) Tabs.view(shop, id)).getText().toString();
    }

    /** A finger on the middle of the ticket card that holds the view: the window decides which view the touch reaches. */
    private static Dialog tap(ShopFragment shop, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        // The id names a view inside the card, and its parent is the card that gets the touch.
        View card = (View) Tabs.view(shop, id).getParent();
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // Window coordinates of the card's middle: a card at (0, 400) sized 360 by 120 gives (180,
        // 460).
        float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        card.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one down time and one point and come 50 ms apart, so the view sees a
        // plain tap.
        card.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Dialog[] shown = new Dialog[1];
        assertTrue(Host.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != before && shown[0] != null));
        return shown[0];
    }

    /** The member's name (a new member's phone number) heads the shop and leads to the my tab; two ticket cards show, and
     * a member claims one once. */
    @Test
    public void aMemberClaimsAShopTicketOnce() {
        String phone = Host.signUp();
        int member = BaseInfo.Omemberid;
        ShopFragment shop = Tabs.page(Tabs.main(R.id.shop), ShopFragment.class);
        assertTrue(Host.idleUntil(() -> text(shop, R.id.shop_fragment_member_name).equals(phone)));
        // Waiting for the second card's title means both cards are filled before their text is
        // compared.
        assertTrue(Host.idleUntil(() -> text(shop, R.id.shop_ticket_double_title2).length() > 0));
        assertEquals(View.VISIBLE, Tabs.view(shop, R.id.shop_ticket_double_layout).getVisibility());
        assertEquals("¥20 通用劵 满100使用 ¥50 美容服务券 满200使用", text(shop, R.id.shop_ticket_double_amount1) + " "
                + text(shop, R.id.shop_ticket_double_title1) + " " + text(shop, R.id.shop_ticket_double_min_amount1) + " "
                + text(shop, R.id.shop_ticket_double_amount2) + " " + text(shop, R.id.shop_ticket_double_title2) + " "
                + text(shop, R.id.shop_ticket_double_min_amount2));

        Dialog first = tap(shop, R.id.shop_ticket_linear_rect1);
        assertEquals("恭喜您成功领取20元现金券！", ((TextView) first.findViewById(R.id.cash_price)).getText().toString());
        assertEquals("请在2016.01.01-2030.12.31期间使用哦~", ((TextView) first.findViewById(R.id.cash_time)).getText().toString());
        Dialog second = tap(shop, R.id.shop_ticket_linear_rect1);
        assertEquals("您已领取过现金券啦！", ((TextView) second.findViewById(R.id.cash_price)).getText().toString());
        // The server's list of the member's unused in-range tickets has one entry, so the second
        // tap added none.
        assertEquals(1, Tabs.data("getmemberticketlist", "{memberid:" + member + ", used:0}").getAsJsonObject()
                .getAsJsonArray("inrangegroup").size());

        Tabs.view(shop, R.id.shop_fragment_member_layout).performClick();
        // The header starts a new MainActivity, whose My page must be the visible one.
        Activity mine = Host.next(shop.getActivity());
        assertTrue(Tabs.page((MainActivity) mine, MyFragment.class).isVisible());
    }

    /** A guest's header offers login; a ticket tap asks to log in and leads to the login screen. */
    @Test
    public void aGuestIsAskedToLogInForATicket() {
        // Only checks that no member is signed in; it signs nobody out.
        Tabs.guest();
        MainActivity main = Tabs.main(R.id.shop);
        ShopFragment shop = Tabs.page(main, ShopFragment.class);
        assertEquals("登陆 / 注册", text(shop, R.id.shop_fragment_member_name));
        Tabs.view(shop, R.id.shop_fragment_member_layout).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the check at the end
        // sees only the login that the prompt starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Host.idleUntil(() -> text(shop, R.id.shop_ticket_double_title2).length() > 0));
        Dialog prompt = tap(shop, R.id.shop_ticket_linear_rect2);
        prompt.findViewById(R.id.dialog_btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The prompt's button both starts the login screen and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    /** The shop list's sale, goods and service rows open their pages with the row's own ids (a goods row shows its price
     * and its original price as the goods page does); the search bar opens the search. */
    @Test
    public void listRowsOpenTheirGoodsAndServices() {
        MainActivity main = Tabs.main(R.id.shop);
        ShopFragment shop = Tabs.page(main, ShopFragment.class);
        ListView list = Tabs.view(shop, R.id.shop_fragment_listview);
        assertTrue(Host.idleUntil(() -> list.getCount() > 0));

        Intent sale = Tabs.open(main, list, "商城特惠");
        assertEquals(GoodsImgActivity.class.getName(), sale.getComponent().getClassName());
        // The sale row carries goods id 102, advert id 8 and the isforsale mark. The presale row
        // below uses iswillsale instead.
        assertEquals(102, sale.getIntExtra("goodsid", 0));
        assertEquals(8, sale.getIntExtra("advertid", 0));
        assertEquals("yes", sale.getStringExtra("isforsale"));

        Intent presale = Tabs.open(main, list, "商城预告");
        assertEquals(103, presale.getIntExtra("goodsid", 0));
        assertEquals("yes", presale.getStringExtra("iswillsale"));

        assertTrue(Host.scrollTo(list, "玫瑰保湿精华"));
        // The row's text runs name, original price, price, sales, postage, discount. 168.0 over
        // 198.0 is about 0.848, which is shown as 8.5折.
        assertTrue(Host.text(list).contains("玫瑰保湿精华，热销\n原价:198.0\n¥168.0\n销量:131\n邮费:10.0 元\n8.5折\n"));

        Intent goods = Tabs.open(main, list, "护手霜");
        assertEquals(GoodsImgActivity.class.getName(), goods.getComponent().getClassName());
        // This goods row opens goods 103, the same id the presale row carries.
        assertEquals(103, goods.getIntExtra("goodsid", 0));

        Intent service = Tabs.open(main, list, "肩颈舒缓按摩");
        assertEquals(ServiceImgActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(202, service.getIntExtra("serviceid", 0));
        assertEquals("肩颈舒缓按摩", service.getStringExtra("name"));
        // A service row passes its id, its name and isShopService true to ServiceImgActivity.
        assertTrue(service.getBooleanExtra("isShopService", false));

        Tabs.view(shop, R.id.fragment_one_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without the server the shop and home tabs show their last copy and say the network is down. */
    @Test
    public void offlineTheTabsShowTheirLastCopy() {
        MainActivity online = Tabs.main(R.id.home);
        ListView homeOnline = Tabs.view(Tabs.page(online, HomeFragment.class), R.id.lvList);
        ListView shopOnline = Tabs.view(Tabs.page(online, ShopFragment.class), R.id.shop_fragment_listview);
        // Both lists must be filled online first, home with six rows, so there is a copy to fall
        // back on.
        assertTrue(Host.idleUntil(() -> homeOnline.getCount() == 6 && shopOnline.getCount() > 1));
        String host = BaseInfo.SERVICE_URL;
        // Port 1 on the loopback address, where no server answers, so every request fails.
        BaseInfo.SERVICE_URL = "http://127.0.0.1:1/ypmz/app/appServlet";
        // SERVICE_URL is static and shared by later tests; the finally block puts the old value
        // back even when an assertion fails.
        try {
            MainActivity offline = Tabs.main(R.id.shop);
            ListView shop = Tabs.view(Tabs.page(offline, ShopFragment.class), R.id.shop_fragment_listview);
            assertTrue(Host.idleUntil(() -> shop.getCount() > 1));
            assertTrue(Host.scrollTo(shop, "玫瑰保湿精华"));
            // All shown dialogs are searched, since the error dialog need not be the latest one.
            assertTrue(Host.idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && Host.text(d.getWindow().getDecorView()).contains("网络错误！请检查您的网络")) {
                        return true;
                    }
                }
                return false;
            }));
            // The home tab is tapped on the same offline screen, so its page also loads without
            // the server.
            offline.findViewById(R.id.home).performClick();
            ListView home = Tabs.view(Tabs.page(offline, HomeFragment.class), R.id.lvList);
            // Home falls back to its six rows and shows a toast rather than the shop's dialog.
            assertTrue(Host.idleUntil(() -> home.getCount() == 6 && "请开启网络".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(Host.scrollTo(home, "限时特惠"));
        } finally {
            BaseInfo.SERVICE_URL = host;
        }
    }

    /** The drawer's goods panel needs a choice, then hands the chosen type, skin and price to the results; the service panel marks a service search. */
    @Test
    public void theDrawerFiltersGoodsAndServices() {
        Tabs.guest();
        MainActivity main = Tabs.main(R.id.shop);
        ShopFragment shop = Tabs.page(main, ShopFragment.class);
        Tabs.view(shop, R.id.shop_fragment_scan_image).performClick();
        Tabs.view(shop, R.id.btn_filter).performClick();
        // With no box ticked, the filter only shows a toast and starts no screen.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        for (int box : new int[]{R.id.cb_cleanser, R.id.cb_essence, R.id.cb_skin_dry, R.id.cb_price_100}) {
            Tabs.view(shop, box).performClick();
        }
        Tabs.view(shop, R.id.btn_filter).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(UserFilterResultActivity.class.getName(), goods.getComponent().getClassName());
        // Cleanser and essence are both ticked, yet only 精华类 reaches type; isservice stays null
        // for a goods search.
        assertEquals("精华类 干性肤质 100 null", goods.getStringExtra("type") + " " + goods.getStringExtra("skin") + " "
                + goods.getStringExtra("price") + " " + goods.getStringExtra("isservice"));

        Tabs.view(shop, R.id.membershop_serviceitem_bt).performClick();
        // A condition that never holds makes the call run until its 300 limit, which gives the
        // panel switch time; the result is ignored.
        Host.idleUntil(() -> false, 300);
        Tabs.view(shop, R.id.cb_face).performClick();
        Tabs.view(shop, R.id.btn_filter).performClick();
        Intent services = shadowOf(main).getNextStartedActivity();
        // The service panel sends only the body part as type, together with isservice yes.
        assertEquals("面部 yes", services.getStringExtra("type") + " " + services.getStringExtra("isservice"));
    }
}
