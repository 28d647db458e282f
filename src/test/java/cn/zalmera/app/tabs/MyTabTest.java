package cn.zalmera.app.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.BPGoodsOrderActivity;
import cn.zalmera.app.activity.BPServiceOrderActivity;
import cn.zalmera.app.activity.CashCouponActivity;
import cn.zalmera.app.activity.GoodsOrderActivity;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.activity.RegisterActivity;
import cn.zalmera.app.activity.ServiceOrderActivity;
import cn.zalmera.app.activity.SettingActivity;
import cn.zalmera.app.activity.ShoppingMallActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.MyFragment;
import cn.zalmera.app.fragment.MyFragment2;
import cn.zalmera.app.fragment.PeripheryMainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Taps an entry of the my tab; returns the screen it started, or null. */
    private static Class<?> tap(MyFragment my, int id) {
        Tabs.view(my, id).performClick();
        Intent next = shadowOf(my.getActivity()).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String labels(MyFragment my) {
        RelativeLayout info = Tabs.view(my, R.id.info_layout);
        return Host.text(info);
    }

    /** The member's name and labels come from the server, the picture path is kept; after logging out in the settings the tab shows a guest. */
    @Test
    public void theMemberIsShownUntilLoggedOut() {
        int member = Tabs.member("小雅");
        Tabs.call("editmember", "{memberid:" + member + ", label:\"文艺,爱美\", picfile:\"" + Host.server().serviceUrl() + "/p.png\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.my).performClick();
        MyFragment my = Tabs.page(controller.get(), MyFragment.class);
        TextView name = Tabs.view(my, R.id.nickname_text);
        assertTrue(Host.idleUntil(() -> "小雅".equals(name.getText().toString()) && labels(my).equals("文艺\n爱美\n")));
        assertEquals(View.GONE, Tabs.view(my, R.id.guest_info_layout).getVisibility());
        assertEquals(Host.server().serviceUrl() + "/p.png", BaseInfo.usericonpath);

        Tabs.view(my, R.id.setting_button).performClick();
        Activity settings = Host.next(controller.get());
        assertEquals(SettingActivity.class, settings.getClass());
        settings.findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, Tabs.view(my, R.id.guest_info_layout).getVisibility());
        assertEquals(View.GONE, name.getVisibility());
        assertEquals("", labels(my));
    }

    /** A guest may open login, register and settings; every member entry asks to log in first and opens nothing. */
    @Test
    public void aGuestIsAskedToLogInForMemberEntries() {
        Tabs.guest();
        MyFragment my = Tabs.page(Tabs.main(R.id.my), MyFragment.class);
        assertEquals(LoginActivity.class, tap(my, R.id.login_button));
        assertEquals(RegisterActivity.class, tap(my, R.id.register_button));
        assertEquals(SettingActivity.class, tap(my, R.id.setting_button));
        for (int entry : new int[]{R.id.integral_layout, R.id.cash_coupon_layout, R.id.goods_order_button,
                R.id.service_order_button, R.id.collection_button, R.id.address_button, R.id.apply_salon_button,
                R.id.goto_mall_button, R.id.purchase_button, R.id.bind_vendor_button, R.id.chat_button,
                R.id.expend_customer_button, R.id.profile_avatar_circle_image}) {
            Dialog before = ShadowDialog.getLatestDialog();
            assertNull(tap(my, entry));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt != before && prompt.findViewById(R.id.text_dialog_go_login) != null);
            prompt.dismiss();
        }
    }

    /** A member's entries open their screens; the salon and mall entries follow the salon's audit state. */
    @Test
    public void entriesFollowTheMembersSalonState() {
        Tabs.member("店主候选");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.my).performClick();
        MyFragment my = Tabs.page(controller.get(), MyFragment.class);
        assertEquals(MyIntegralActivity.class, tap(my, R.id.integral_layout));
        assertEquals(CashCouponActivity.class, tap(my, R.id.cash_coupon_layout));
        Tabs.view(my, R.id.goods_order_button).performClick();
        Intent orders = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class, classOf(orders));
        assertEquals("商品订单", orders.getStringExtra("tilte"));
        assertEquals(ServiceOrderActivity.class, tap(my, R.id.service_order_button));
        assertEquals(ApplyForSalonSetup1Activity.class, tap(my, R.id.apply_salon_button));
        assertNull(tap(my, R.id.goto_mall_button));
        assertEquals("申请美容院并审核成功才可以进入采购专区哦！", ShadowToast.getTextOfLatestToast());

        BaseInfo.shopvendorauditstate = "0";
        controller.pause().stop().restart().start().resume();
        assertEquals("查看申请进度", ((TextView) Tabs.view(my, R.id.salon_status_text)).getText().toString());
        assertEquals(MyBeautyParlorActitvity.class, tap(my, R.id.apply_salon_button));

        BaseInfo.shopvendorauditstate = "1";
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, Tabs.view(my, R.id.to_salon_manage_button).getVisibility());
        assertEquals(View.GONE, Tabs.view(my, R.id.apply_salon_view).getVisibility());
        assertEquals(BPGoodsOrderActivity.class, tap(my, R.id.goods_order_button));
        assertEquals(BPServiceOrderActivity.class, tap(my, R.id.service_order_button));
        assertEquals(ShoppingMallActivity.class, tap(my, R.id.goto_salon_mall_button));
    }

    /** A member without labels shows none; "find a salon" switches the main screen to the nearby tab. */
    @Test
    public void findSalonOpensTheNearbyTab() {
        Tabs.member("找店人");
        MainActivity main = Tabs.main(R.id.my);
        MyFragment my = Tabs.page(main, MyFragment.class);
        assertTrue(Host.idleUntil(() -> "找店人".equals(((TextView) Tabs.view(my, R.id.nickname_text)).getText().toString())));
        assertEquals("", labels(my));
        Tabs.view(my, R.id.find_salon_button).performClick();
        assertTrue(Tabs.page(main, PeripheryMainFragment.class).isVisible());
        assertTrue(!Tabs.page(main, MyFragment.class).isVisible());
    }

    /** The fuller my page (no screen of the app hosts it yet: held here in a bare screen) counts the earned points and pending coupons, and logs out. */
    @Test
    public void theFullerPageCountsPointsAndCouponsAndLogsOut() {
        int member = Tabs.member("积分人");
        for (int ticket : new int[]{301, 302}) {
            Tabs.call("creatememberticket", "{memberid:" + member + ", ticketid:" + ticket + "}");
        }
        int order = Tabs.data("createsorder", "{ordertype:0, memberid:" + member + ", vendorid:1, paykind:1,"
                + " goods:[{goodsid:101, qty:1, usepoint:30, ticketid:0}]}").getAsJsonObject().get("orderid").getAsInt();
        Tabs.call("sorderreceive", "{orderid:" + order + "}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment2()).commitNow();
        TextView points = (TextView) host.findViewById(R.id.points_text);
        TextView coupons = (TextView) host.findViewById(R.id.coupon_count_text);
        TextView name = (TextView) host.findViewById(R.id.profile_nickname_text);
        assertTrue(Host.idleUntil(() -> "积分人".equals(name.getText().toString())
                && "116".equals(points.getText().toString()) && "2张".equals(coupons.getText().toString())));

        host.findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertEquals("登陆/注册 0 0张", name.getText() + " " + points.getText() + " " + coupons.getText());
        assertEquals(-1, BaseInfo.Omemberid);
        assertEquals(View.GONE, host.findViewById(R.id.logout_layout).getVisibility());
        assertTrue(!host.getSharedPreferences("memberinfo", 0).contains("memberid"));
    }
}
