/*
 * Opens salon pages the way a user does, from the nearby tab with a fixed location, and checks
 * what they show and start. salon finds the named row, scrolls to it, clicks it and waits for the
 * title. tapFirstRow moves the detail page's pager to a tab and clicks the first row of that tab's
 * list. The tests compare shown texts with the server's data and read started intents through
 * Robolectric's shadows. Some create orders on the server before opening a page, and one follows a
 * goods purchase through to the success page and its navigation intent.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.BaiduMapActivity;
import cn.zalmera.app.activity.BeauticianDetailActivity;
import cn.zalmera.app.activity.BeautyParlorDetailActivity;
import cn.zalmera.app.activity.BeautyParlorGoodsPayActivity;
import cn.zalmera.app.activity.BindVendorActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.ServiceOrderSuccessPaymentActivity;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.fragment.PeripheryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalonTest {

    /** The salon's page as a person opens it: the nearby tab (the phone's GPS at 23.135, 113.3267 in 广州), the salon's row. */
    private static BeautyParlorDetailActivity salon(String name) {
        MainActivity main = Screens.nearby(23.135, 113.3267, "广州市");
        ListView list = (ListView) Ac.page(main, PeripheryFragment.class).getView().findViewById(R.id.load_listView);
        // The list must have loaded and brought the named salon into view before the visible
        // children are searched.
        assertTrue(Host.idleUntil(() -> list.getCount() > 0) && Host.scrollTo(list, name));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.text(list.getChildAt(i)).contains(name)) {
                // getChildAt counts only visible rows, so the first visible position is added to
                // get the adapter position; the third visible child, with position 5 first, is row
                // 7.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        BeautyParlorDetailActivity salon = (BeautyParlorDetailActivity) Host.next(main);
        TextView title = (TextView) salon.findViewById(R.id.title);
        // The title is filled in after the page loads, so a non-empty title marks the page as
        // ready.
        assertTrue(Host.idleUntil(() -> title.getText().length() > 0));
        return salon;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the tab's page and taps its first row. */
    private static void tapFirstRow(BeautyParlorDetailActivity salon, int tab, int recyclerId) {
        ViewPager pages = (ViewPager) salon.findViewById(R.id.pager_content);
        pages.setCurrentItem(tab);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Host.idleUntil(() -> {
            // The list is searched in the tab's own fragment because pages 0 and 1 use the same
            // recycler id. Fragments are taken at index tab, so their list order must match the
            // pager's.
            View page = ((android.support.v4.app.FragmentActivity) salon).getSupportFragmentManager().getFragments()
                    .get(tab).getView();
            // A fragment whose view is not built yet yields null, and the poll goes on.
            list[0] = page == null ? null : (RecyclerView) page.findViewById(recyclerId);
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        list[0].getChildAt(0).performClick();
    }

    /** The salon page shows the server's salon and its introduction, dials it, opens its map; its service tab opens a service. */
    @Test
    public void theSalonPageShowsTheSalonAndOpensItsService() {
        BeautyParlorDetailActivity salon = salon("丽颜美容院");
        assertEquals("丽颜美容院", text(salon, R.id.title));
        assertEquals("编号:10001", text(salon, R.id.rating_secondary));
        assertEquals("广州市天河区体育西路1号", text(salon, R.id.distance));
        assertEquals("工作时间: 09:00-21:00", text(salon, R.id.status));
        assertEquals("信用:4.8分", text(salon, R.id.price_perperson));
        salon.findViewById(R.id.phone_button).performClick();
        // Robolectric records the started intent instead of dialling, so its action and number can
        // be read back.
        Intent dial = shadowOf(salon).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-00000001", dial.getData().toString());
        salon.findViewById(R.id.map_layout).performClick();
        Intent map = shadowOf(salon).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        // The latitude extra is compared with a tolerance of 1e-9 because it is a double.
        assertEquals(23.135, map.getDoubleExtra("lat", 0), 1e-9);
        ((ViewPager) salon.findViewById(R.id.pager_content)).setCurrentItem(3);
        // Page 3 is the introduction page, found through the whole window's text.
        assertTrue(Host.idleUntil(() -> Host.text(salon.getWindow().getDecorView()).contains("面部护理与身体护理")));
        // Tab 0 is the services tab, and its first row is service 201.
        tapFirstRow(salon, 0, R.id.recyclerview_bpdetail_goods);
        Intent service = shadowOf(salon).getNextStartedActivity();
        assertEquals(ServiceImgActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(201, service.getIntExtra("serviceid", 0));
        assertEquals("深层补水护理", service.getStringExtra("name"));
    }

    /** Aptitude becomes stars in steps of two; under 1 km the distance keeps two decimals, else whole km. */
    @Test
    public void aptitudeAndDistanceAreShownInSteps() {
        // The same fixed location is used for both salons, so both distances are fixed values.
        BeautyParlorDetailActivity near = salon("丽颜美容院");
        assertEquals("资质:\u2605\u2605\u2605\u2605\u2605", text(near, R.id.open_time));
        assertEquals("0.48km", text(near, R.id.review_count));
        BeautyParlorDetailActivity far = salon("雅致美甲");
        assertEquals("资质:\u2605\u2605\u2605", text(far, R.id.open_time));
        assertEquals("5km", text(far, R.id.review_count));
    }

    /** A beautician opens with her profile, the service orders count (other members' bookings) and her services; a row opens that service. */
    @Test
    public void aBeauticianOpensWithHerServices() {
        // Another member books service 201 three times, so the count shown includes bookings that
        // are not this member's.
        int customer = Ac.other();
        for (int i = 0; i < 3; i++) {
            Ac.call("createsorder", "{ordertype:1, memberid:" + customer + ", vendorid:1, paykind:0, goods:[{goodsid:201, qty:1}]}");
        }
        BeautyParlorDetailActivity salon = salon("丽颜美容院");
        // Tab 2 lists the beauticians; clicking the first row starts her page.
        tapFirstRow(salon, 2, R.id.beautician_content);
        Activity beautician = Host.next(salon);
        assertEquals(BeauticianDetailActivity.class, beautician.getClass());
        ListView services = (ListView) beautician.findViewById(R.id.beauserviceList);
        assertTrue(Host.idleUntil(() -> services.getAdapter() != null && services.getAdapter().getCount() == 3));
        String shown = Host.text(beautician.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王美丽") && shown.contains("工作经验:8年") && shown.contains("面部护理八年"));
        // The expected count is read from the server instead of being fixed, so the check matches
        // whatever the server counts.
        int orders = Ac.data("getbeautician", "{beauticianid:11}").getAsJsonObject().get("ordercount").getAsInt();
        assertTrue(shown, shown.contains("服务单数:" + orders + "单"));
        // No view is needed here: position 2 is the third service, which must open service 202.
        services.performItemClick(null, 2, 0);
        Intent service = shadowOf(beautician).getNextStartedActivity();
        assertEquals(202, service.getIntExtra("serviceid", 0));
        assertEquals("肩颈舒缓按摩", service.getStringExtra("name"));
    }

    /** Binding: no number gives a hint and sends nothing; the 编号 read off a salon's page binds the member to that salon. */
    @Test
    public void bindingToASalon() {
        int member = Ac.member();
        // Strips the prefix so that only the number shown on the page is typed.
        String number = text(salon("雅致美甲"), R.id.rating_secondary).replace("编号:", "");
        Activity bind = Ac.my(Ac.main(), R.id.bind_vendor_button);
        assertEquals(BindVendorActivity.class, bind.getClass());
        // An empty field must give the hint toast at once and keep the screen open, with no wait.
        bind.findViewById(R.id.bindbutton).performClick();
        assertEquals("请输入美容院id", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.vendorIdEdit)).setText(number);
        bind.findViewById(R.id.bindbutton).performClick();
        assertTrue(Host.idleUntil(bind::isFinishing));
        assertEquals("恭喜你成功绑定美容院", ShadowToast.getTextOfLatestToast());
        // The member's stored vendorid must be 2 afterwards, although the number typed was the
        // page's 编号.
        assertEquals("2", Ac.data("getmember", "{memberid:" + member + "}").getAsJsonObject().get("vendorid").getAsString());
    }

    /** A salon product bought from the salon page's goods, to be paid in the shop: the order reaches the server; the success page shows its pick-up code
     * and its navigation leads to the salon. */
    @Test
    public void aSalonProductIsOrderedToPayInTheShop() {
        int member = Ac.member();
        BeautyParlorDetailActivity salon = salon("丽颜美容院");
        // Tab 1 holds the salon's goods, in a list with the same id as the services tab's.
        tapFirstRow(salon, 1, R.id.recyclerview_bpdetail_goods);
        Activity goods = Host.next(salon);
        assertTrue(Host.idleUntil(() -> Host.text(goods.getWindow().getDecorView()).contains("玫瑰保湿精华")));
        goods.findViewById(R.id.btn_buy_now).performClick();
        // Buy now raises a dialog, and its confirm opens the payment screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Activity pay = Host.next(goods);
        assertEquals(BeautyParlorGoodsPayActivity.class, pay.getClass());
        // One plus tap raises the quantity to 2, which the order line checks below.
        pay.findViewById(R.id.plus_img).performClick();
        ((EditText) pay.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) pay.findViewById(R.id.phoneEdit)).setText("13800138000");
        ((EditText) pay.findViewById(R.id.editText1)).setText("周末取");
        pay.findViewById(R.id.rl11).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        Activity done = Host.next(pay);
        assertEquals(ServiceOrderSuccessPaymentActivity.class, done.getClass());
        // Index 0 of the member's order list, read with an empty filter, is taken as the order
        // just placed.
        JsonObject order = Ac.data("getsorderlist", "{memberid:" + member + ", filter:\"\"}").getAsJsonArray().get(0)
                .getAsJsonObject();
        assertEquals(0, order.get("paykind").getAsInt());
        assertEquals("张三", order.get("clientname").getAsString());
        assertEquals("周末取", order.get("message").getAsString());
        JsonObject line = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals(101, line.get("goodsid").getAsInt());
        assertEquals(2, line.get("qty").getAsInt());
        // The success page must receive the server's order number in its Ordernumber extra.
        assertEquals(order.get("orderno").getAsString(), done.getIntent().getStringExtra("Ordernumber"));
        assertEquals(8, order.get("serviceno").getAsString().length());
        // The pick-up code shown must be the order's 8-character serviceno, after two spaces.
        assertTrue(Host.text(done.getWindow().getDecorView()).contains("优妆码:  " + order.get("serviceno").getAsString()));
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.baidu.BaiduMap";
        // Registers a package with that name in the shadow package manager, so the app finds the
        // maps app installed when navigate is clicked.
        shadowOf(done.getPackageManager()).installPackage(maps);
        done.findViewById(R.id.mapnagivate).performClick();
        String route = shadowOf(done).getNextStartedActivity().getDataString();
        // The destination must hold the salon's coordinates; the route string is the failure
        // message.
        assertTrue(route, route.contains("destination=latlng:23.135,113.322"));
    }
}
