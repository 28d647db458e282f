/*
 * Robolectric tests of the member's beauty-salon page and of the salon's service-code check. A
 * member signs up and applies for a salon through Shop.salon. audited then sets the back office's
 * verdict in the server store, logs the member in again and runs the page through a restart so it
 * reloads its audit state. The service test books two orders for another member through
 * createsorder, opens the owner's service-order list, and uses codeCheck to open the code screen
 * from each order's row. The statics BaseInfo.SHOPVENDORID and BaseInfo.isReApplyForSalon are
 * shared with the app and are read or reset here.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.BPGoodsOrderActivity;
import cn.zalmera.app.activity.BPServiceOrderActivity;
import cn.zalmera.app.activity.InputNumDialogActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlorTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The back office's verdict on the member's salon, then the member's new login, and the salon page shown again. */
    private static MyBeautyParlorActitvity audited(String phone, ActivityController<MyBeautyParlorActitvity> salon, String state) {
        // Any state other than 1 is treated as a refusal.
        if (state.equals("1")) {
            Host.server().store.approveVendor(BaseInfo.SHOPVENDORID);
        } else {
            refuse(BaseInfo.SHOPVENDORID);
        }
        // Logging in again refreshes the member data the page reads. The restart sequence below
        // then makes the same activity instance load that data again, instead of creating a new
        // one.
        Host.logIn(phone, Host.PASSWORD);
        return salon.pause().stop().restart().start().resume().get();
    }

    /** The back office turns the salon down (the store has no method for it and no request of the app does it). */
    @SuppressWarnings("unchecked")
    private static void refuse(String vendorId) {
        try {
            // The store keeps its members in a private list field named members, reached by
            // reflection. Every member with this vendor id gets audit state 2.
            Field f = Host.server().store.getClass().getDeclaredField("members");
            f.setAccessible(true);
            for (JsonObject m : (List<JsonObject>) f.get(Host.server().store)) {
                if (m.get("shopvendorid").getAsString().equals(vendorId)) {
                    m.addProperty("shopvendorauditstate", "2");
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception, so a renamed field fails the test
            // at once.
            throw new IllegalStateException(e);
        }
    }

    /** An approved salon owner's page shows the salon's part, whose entries open the salon's goods and service orders. */
    @Test
    public void approvedOwnerSeesTheSalon() {
        String phone = Host.signUp();
        MyBeautyParlorActitvity home = audited(phone, Shop.salon(), "1");
        // Approval shows the approved part and hides the apply button.
        assertEquals(View.VISIBLE, home.findViewById(R.id.approved).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.apply).getVisibility());
        home.findViewById(R.id.goods_entry).performClick();
        // Each entry starts its own order screen, and Host.next(home) takes the activity that home
        // started last.
        assertEquals(BPGoodsOrderActivity.class, Host.next(home).getClass());
        home.findViewById(R.id.service_entry).performClick();
        assertEquals(BPServiceOrderActivity.class, Host.next(home).getClass());
    }

    /** Under review the owner is told to wait; when turned down, the reason (none from the stand-in) shows and the button re-applies. */
    @Test
    public void pendingAndRejectedStates() {
        String phone = Host.signUp();
        ActivityController<MyBeautyParlorActitvity> salon = Shop.salon();
        // This status text is checked right after applying, before any verdict has been set.
        assertTrue(text(salon.get(), R.id.status).startsWith("工作人员正在加班加点"));
        MyBeautyParlorActitvity rejected = audited(phone, salon, "2");
        // The text ends at the colon because refuse sets only the state and stores no reason.
        assertEquals("抱歉,您的申请审核不通过:", text(rejected, R.id.status));
        rejected.findViewById(R.id.apply).performClick();
        // Tapping apply on a refused salon sets this static flag. It is put back to false at the
        // end so it does not leak into later tests.
        assertTrue(BaseInfo.isReApplyForSalon);
        assertEquals(ApplyForSalonSetup1Activity.class, Host.next(rejected).getClass());
        BaseInfo.isReApplyForSalon = false;
    }

    /** A customer's booked service, opened from its row among the salon's service orders: an empty field sends nothing, a scanned code fills the field only when it is all digits, the code is taken once (result 273) and then is unknown. */
    @Test
    public void serviceCodeIsCheckedOnce() {
        Host.salonOwner();
        int customer = Shop.other();
        // Both bookings are identical, and each createsorder makes a new order. Only the first
        // order's serviceno is used, so the second order is later tried with a code that has
        // already been taken.
        String booking = "{advertid:0, ordertype:1, memberid:" + customer + ", vendorid:" + BaseInfo.SHOPVENDORID
                + ", paykind:0, servicetime:\"2030-01-01 10:00\", clientname:\"\", clientphoneno:\"\", clientaddress:\"\","
                + " message:\"\", goods:[{goodsid:201, qty:1, usepoint:0, ticketid:0}]}";
        JsonObject first = Shop.data("createsorder", booking).getAsJsonObject();
        JsonObject second = Shop.data("createsorder", booking).getAsJsonObject();
        String code = first.get("serviceno").getAsString();

        Activity orders = Host.my(R.id.service_order_button);
        ViewPager pager = (ViewPager) orders.findViewById(R.id.order_pager);
        ListView list = (ListView) ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getView()
                .findViewById(R.id.lv_order);
        // There are two rows, one per booking, before any code is checked.
        assertTrue(Host.idleUntil(() -> list.getCount() == 2));

        Activity check = codeCheck(orders, list, first);
        check.findViewById(R.id.ok_btn).performClick();
        // Pressing ok with an empty field gives a toast and sends nothing.
        assertEquals("请扫描或者输入优妆码", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.scan_coupon).performClick();
        Intent scan = shadowOf(check).getNextStartedActivity();
        // receiveResult hands the scan result back to the check screen as if the scanner had
        // returned it. A URL is refused and the field stays empty, while an all-digit text is put
        // into the field.
        shadowOf(check).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://x"));
        assertEquals("亲,您扫描的不是优妆码", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(check, R.id.code));
        shadowOf(check).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "12345678"));
        assertEquals("12345678", text(check, R.id.code));
        // The typed serviceno replaces the scanned digits before the code is sent.
        Host.type(check, R.id.code, code);
        check.findViewById(R.id.ok_btn).performClick();
        assertTrue(Host.idleUntil(check::isFinishing));
        // A taken code finishes the screen with result code 273 and sets isreceive to 1 on the
        // first order.
        assertEquals(273, shadowOf(check).getResultCode());
        assertEquals(1, Shop.stored(first.get("orderid").getAsInt()).get("isreceive").getAsInt());

        Activity again = codeCheck(orders, list, second);
        Host.type(again, R.id.code, code);
        again.findViewById(R.id.ok_btn).performClick();
        // The same code on the second order is now unknown: the toast shows and the screen stays
        // open.
        assertTrue(Host.idleUntil(() -> "无此优妆码,请检查优妆码是否输入正确！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    /** The code check that the order's row button (输入优妆码) opens. */
    private static Activity codeCheck(Activity orders, ListView list, JsonObject order) {
        // Finds the row by its stored orderno and scrolls it into view. It then clicks
        // button_login on every visible child whose text contains that number.
        String no = Shop.stored(order.get("orderid").getAsInt()).get("orderno").getAsString();
        assertTrue(Host.scrollTo(list, no));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.text(list.getChildAt(i)).contains(no)) {
                list.getChildAt(i).findViewById(R.id.button_login).performClick();
            }
        }
        // The started activity must be InputNumDialogActivity, or the assertion fails before the
        // screen is returned.
        Activity check = Host.next(orders);
        assertEquals(InputNumDialogActivity.class, check.getClass());
        return check;
    }
}
