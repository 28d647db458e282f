/*
 * Checks the My tab under Robolectric: what a guest, a plain member and an approved salon owner
 * can open from it, how a profile edited elsewhere shows on it, and the switch to the nearby tab.
 * Screens started from the tab are read as intents through tap and classOf instead of being
 * launched. Several tests keep one MainActivity in an ActivityController and run pause, stop,
 * restart, start and resume after a change. This returns the activity to the foreground, as after
 * another screen closes, so the tab shows the changed member state.
 */
package cn.zalmera.app.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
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
import cn.zalmera.app.fragment.PeripheryMainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Taps an entry of the my tab; returns the screen it started, or null. */
    private static Class<?> tap(MyFragment my, int id) {
        Tabs.view(my, id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what it
        // started; a tap that only shows a dialog or a toast gives null.
        Intent next = shadowOf(my.getActivity()).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Resolves the class named by the intent's explicit component, so tests can compare
            // Class objects; an unloadable name is rethrown unchecked and fails the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joined text of everything under info_layout: one line per label, as in "时尚\n爱美\n", and empty
     * when the member has no labels.
     */
    private static String labels(MyFragment my) {
        RelativeLayout info = Tabs.view(my, R.id.info_layout);
        return Host.text(info);
    }

    /** My tab → the picture → the profile: the nickname, two labels (each in its own place) and a portrait applied show on the My tab, which keeps
     * the picture's path; after logging out in the settings the tab shows a guest. */
    @Test
    public void theProfileShowsOnTheMyTabUntilLoggedOut() throws Exception {
        int member = Tabs.member("小雅");
        // A controller, rather than Tabs.main, so this same activity can be cycled through its
        // lifecycle later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.my).performClick();
        MyFragment my = Tabs.page(controller.get(), MyFragment.class);
        Activity profile = Tabs.profile(controller.get());
        profile.findViewById(R.id.rl_personal_tag).performClick();
        Activity tags = Host.next(profile);
        // Two label buttons are chosen, then confirm ends the labels screen with a result.
        tags.findViewById(R.id.btn_personal_tag1).performClick();
        tags.findViewById(R.id.btn_personal_tag7).performClick();
        tags.findViewById(R.id.btn_confirm).performClick();
        // Robolectric does not deliver activity results by itself, so the labels screen's result
        // code and intent are handed to the profile as if that screen had returned.
        shadowOf(profile).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        Host.pickPicture(profile, R.id.rl_personal_portrait);
        profile.findViewById(R.id.tv_apply).performClick();
        String[] picfile = new String[1];
        // Waits until the server's picfile for the member is no longer the string "null", and
        // keeps the stored path for the comparison below.
        assertTrue(Host.idleUntil(() -> !"null".equals(picfile[0] = Tabs.data("getmember", "{memberid:" + member + "}")
                .getAsJsonObject().get("picfile").getAsString())));
        controller.pause().stop().restart().start().resume();
        TextView name = Tabs.view(my, R.id.nickname_text);
        // The labels must be the two chosen, in this order.
        assertTrue(Host.idleUntil(() -> "小雅".equals(name.getText().toString()) && labels(my).equals("时尚\n爱美\n")));
        RelativeLayout info = Tabs.view(my, R.id.info_layout);
        Rect first = new Rect(), second = new Rect();
        // Waits for a laid-out width; before layout the hit rects are empty and the overlap check
        // would prove nothing.
        assertTrue(Host.idleUntil(() -> info.getChildAt(1).getWidth() > 0));
        info.getChildAt(0).getHitRect(first);
        info.getChildAt(1).getHitRect(second);
        // The first two children of info_layout must not overlap, so each label has its own place.
        assertFalse(Rect.intersects(first, second));
        assertEquals(View.GONE, Tabs.view(my, R.id.guest_info_layout).getVisibility());
        // The tab holds the server's picture path in BaseInfo.usericonpath.
        assertEquals(picfile[0], BaseInfo.usericonpath);

        Tabs.view(my, R.id.setting_button).performClick();
        Activity settings = Host.next(controller.get());
        assertEquals(SettingActivity.class, settings.getClass());
        settings.findViewById(R.id.logout_layout).performClick();
        // Confirms in the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // Cycled again so the tab picks up the logged-out state.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, Tabs.view(my, R.id.guest_info_layout).getVisibility());
        // name is the view found before logout, now hidden.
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
        // Every member-only entry, the avatar included.
        for (int entry : new int[]{R.id.integral_layout, R.id.cash_coupon_layout, R.id.goods_order_button,
                R.id.service_order_button, R.id.collection_button, R.id.address_button, R.id.apply_salon_button,
                R.id.goto_mall_button, R.id.purchase_button, R.id.bind_vendor_button, R.id.chat_button,
                R.id.expend_customer_button, R.id.profile_avatar_circle_image}) {
            Dialog before = ShadowDialog.getLatestDialog();
            // Null means the tap started nothing.
            assertNull(tap(my, entry));
            Dialog prompt = ShadowDialog.getLatestDialog();
            // Each entry must raise a new dialog holding the go-login view; dismissing it keeps
            // the prompts from piling up across iterations.
            assertTrue(prompt != before && prompt.findViewById(R.id.text_dialog_go_login) != null);
            prompt.dismiss();
        }
    }

    /** A member's entries open their screens; the salon and mall entries follow the salon's audit state: applied for on
     * the My tab (查看申请进度), then approved by the back office (the salon's own entries). */
    @Test
    public void entriesFollowTheMembersSalonState() {
        // The returned phone number is used to log in again after approval.
        String phone = Host.signUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.my).performClick();
        MyFragment my = Tabs.page(controller.get(), MyFragment.class);
        assertEquals(MyIntegralActivity.class, tap(my, R.id.integral_layout));
        assertEquals(CashCouponActivity.class, tap(my, R.id.cash_coupon_layout));
        Tabs.view(my, R.id.goods_order_button).performClick();
        Intent orders = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class, classOf(orders));
        // The title extra is checked under the key tilte.
        assertEquals("商品订单", orders.getStringExtra("tilte"));
        assertEquals(ServiceOrderActivity.class, tap(my, R.id.service_order_button));
        assertEquals(ApplyForSalonSetup1Activity.class, tap(my, R.id.apply_salon_button));
        // Before any salon application, the mall entry starts nothing and shows this toast
        // instead.
        assertNull(tap(my, R.id.goto_mall_button));
        assertEquals("申请美容院并审核成功才可以进入采购专区哦！", ShadowToast.getTextOfLatestToast());

        Host.applyForSalon(controller.get());
        controller.pause().stop().restart().start().resume();
        // After the application, the salon entry reads 查看申请进度 and opens the salon page instead of
        // the application form.
        assertEquals("查看申请进度", ((TextView) Tabs.view(my, R.id.salon_status_text)).getText().toString());
        assertEquals(MyBeautyParlorActitvity.class, tap(my, R.id.apply_salon_button));

        // Approval is set in the server store; logging in again and building a fresh MainActivity
        // with Tabs.main is what makes the tab show the approved state.
        Host.server().store.approveVendor(BaseInfo.SHOPVENDORID);
        Host.logIn(phone, Host.PASSWORD);
        my = Tabs.page(Tabs.main(R.id.my), MyFragment.class);
        assertEquals(View.VISIBLE, Tabs.view(my, R.id.to_salon_manage_button).getVisibility());
        assertEquals(View.GONE, Tabs.view(my, R.id.apply_salon_view).getVisibility());
        assertEquals(BPGoodsOrderActivity.class, tap(my, R.id.goods_order_button));
        assertEquals(BPServiceOrderActivity.class, tap(my, R.id.service_order_button));
        // The approved owner reaches the mall through goto_salon_mall_button.
        assertEquals(ShoppingMallActivity.class, tap(my, R.id.goto_salon_mall_button));
    }

    /** The salon owner logs out in the settings and a new member registers on the same My tab: the member's entries, not
     * the salon's. */
    @Test
    public void aMemberRegisteredAfterTheOwnerLoggedOutGetsMemberEntries() {
        String phone = Host.signUp();
        // The owner's salon is applied for and approved before this test's MainActivity is built.
        Host.applyForSalon(Tabs.main(R.id.my));
        Host.server().store.approveVendor(BaseInfo.SHOPVENDORID);
        Host.logIn(phone, Host.PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.my).performClick();
        MyFragment my = Tabs.page(controller.get(), MyFragment.class);
        // Confirms the owner sees the salon order screen before logging out.
        assertEquals(BPGoodsOrderActivity.class, tap(my, R.id.goods_order_button));
        Tabs.view(my, R.id.setting_button).performClick();
        Host.next(controller.get()).findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        controller.pause().stop().restart().start().resume();
        // The new member registers from the same activity the owner logged out of.
        Host.register(controller.get());
        controller.pause().stop().restart().start().resume();
        // Plain member screens again, so none of the owner's salon state survived the logout.
        assertEquals(GoodsOrderActivity.class, tap(my, R.id.goods_order_button));
        assertEquals(ApplyForSalonSetup1Activity.class, tap(my, R.id.apply_salon_button));
    }

    /** A new member shows the phone number as the name and no labels; "find a salon" switches the main screen to the nearby tab. */
    @Test
    public void findSalonOpensTheNearbyTab() {
        String phone = Host.signUp();
        MainActivity main = Tabs.main(R.id.my);
        MyFragment my = Tabs.page(main, MyFragment.class);
        // A member with no nickname is shown under the phone number.
        assertTrue(Host.idleUntil(() -> phone.equals(((TextView) Tabs.view(my, R.id.nickname_text)).getText().toString())));
        assertEquals("", labels(my));
        Tabs.view(my, R.id.find_salon_button).performClick();
        // Both fragments belong to the same MainActivity, so their visibility shows which page is
        // current.
        assertTrue(Tabs.page(main, PeripheryMainFragment.class).isVisible());
        assertTrue(!Tabs.page(main, MyFragment.class).isVisible());
    }
}
