/*
 * Checks that a salon can verify a customer's code from its own order screens. Each test gets a
 * code from the serviceno field of a createsorder reply, opens the salon's order screen and waits
 * on the main looper until the right fragment's list shows the item. It then opens the first row's
 * detail, taps pay and types the code into InputNumDialogActivity. Success means the check screen
 * finishes and the getvendororderlist reply has isreceive 1 on its first order.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.BPGoodsOrderActivity;
import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.activity.BPServiceOrderActivity;
import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.activity.InputNumDialogActivity;
import cn.zalmera.app.fragment.BeautyParlor.BPAllGoodsOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPUnusedServiceOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VendorOrderTest {

    /** A salon (applied for on the My tab, approved by the back office) sees a customer's unused service order, opens it and checks the customer's code, which uses it. */
    @Test
    public void theSalonChecksTheCustomersServiceCode() {
        // The shop id goes into the createsorder body below as vendorid, so the new order belongs
        // to this salon.
        String shop = Ac.salonOwner();
        int customer = Ac.other();
        // The serviceno in this reply is the only code typed later, so the check should succeed
        // against this order.
        String code = Ac.data("createsorder", "{ordertype:1, memberid:" + customer + ", vendorid:" + shop
                + ", paykind:0, goods:[{goodsid:201, qty:1}]}").getAsJsonObject().get("serviceno").getAsString();
        FragmentActivity orders = (FragmentActivity) Ac.my(Ac.main(), R.id.service_order_button);
        assertEquals(BPServiceOrderActivity.class, orders.getClass());
        orders.findViewById(R.id.tab_order).performClick();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // pass the list it finds back out.
        ListView[] list = new ListView[1];
        // Runs until the unused-orders fragment has a view and its list has a laid-out row showing
        // the service name. getChildCount counts rows already on screen, so this also waits for
        // layout and not only for data.
        assertTrue(Host.idleUntil(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof BPUnusedServiceOrderFragment && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.lv_order_list);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0 && Host.text(list[0]).contains("深层补水护理");
        }));
        // Clicks the first row at position 0. This relies on the new order being the first unused
        // order this new salon lists.
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
        Activity detail = Host.next(orders);
        assertEquals(BPServiceOrderPayDetailActivity.class, detail.getClass());
        assertEquals("等待买家到店付款使用", ((TextView) detail.findViewById(R.id.orderstatus)).getText().toString());
        detail.findViewById(R.id.paybutton).performClick();
        Activity check = Host.next(detail);
        assertEquals(InputNumDialogActivity.class, check.getClass());
        ((EditText) check.findViewById(R.id.code)).setText(code);
        check.findViewById(R.id.ok_btn).performClick();
        // isFinishing turns true only when the check screen closes itself, so the toast and server
        // checks below run only after the app has handled the reply.
        assertTrue(Host.idleUntil(check::isFinishing));
        assertEquals("成功核对优妆码！", ShadowToast.getTextOfLatestToast());
        // get(0) reads the first order of a salon that has only made the one order in this test;
        // the filter is sent empty.
        JsonObject order = Ac.data("getvendororderlist", "{vendorid:" + shop + ", filter:\"\"}").getAsJsonArray().get(0)
                .getAsJsonObject();
        assertEquals(1, order.get("isreceive").getAsInt());
    }

    /** A salon sees a product to be paid and taken in the shop; the customer's code entered there settles it. */
    @Test
    public void theSalonChecksAGoodsPickUpCode() {
        String shop = Ac.salonOwner();
        int customer = Ac.other();
        // Unlike the first test this order is ordertype 0 with goodsid 101, but its serviceno is
        // again the code to type.
        String code = Ac.data("createsorder", "{ordertype:0, memberid:" + customer + ", vendorid:" + shop
                + ", paykind:0, goods:[{goodsid:101, qty:1}]}").getAsJsonObject().get("serviceno").getAsString();
        FragmentActivity orders = (FragmentActivity) Ac.my(Ac.main(), R.id.goods_order_button);
        assertEquals(BPGoodsOrderActivity.class, orders.getClass());
        ListView[] list = new ListView[1];
        // No tab is clicked first, because the all-orders fragment is searched for as soon as the
        // screen opens.
        assertTrue(Host.idleUntil(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof BPAllGoodsOrderFragment && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.lv_order);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0 && Host.text(list[0]).contains("玫瑰保湿精华");
        }));
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
        Activity detail = Host.next(orders);
        assertEquals(BPOrderPayDetailActivity.class, detail.getClass());
        // a pull leaves the screen's thread running (a sleep would take up this interrupt); the spinner stops later
        SwipeRefreshLayout pull = (SwipeRefreshLayout) detail.findViewById(R.id.coupon_refresh);
        // The spinner is turned on first, so that the wait below for it to stop actually shows the
        // pull ended it.
        pull.setRefreshing(true);
        Thread.currentThread().interrupt();
        Host.pull(pull);
        // Thread.interrupted also clears the flag. Otherwise the Thread.sleep inside later
        // idleUntil calls would throw, which Host turns into an IllegalStateException.
        assertTrue(Thread.interrupted());
        // The spinner stops from work done on the main looper, so the looper has to run before the
        // state is read.
        assertTrue(Host.idleUntil(() -> !pull.isRefreshing()));
        detail.findViewById(R.id.paybutton).performClick();
        Activity check = Host.next(detail);
        ((EditText) check.findViewById(R.id.code)).setText(code);
        check.findViewById(R.id.ok_btn).performClick();
        assertTrue(Host.idleUntil(check::isFinishing));
        JsonObject order = Ac.data("getvendororderlist", "{vendorid:" + shop + ", filter:\"\"}").getAsJsonArray().get(0)
                .getAsJsonObject();
        assertEquals(1, order.get("isreceive").getAsInt());
    }
}
