/*
 * Follows one service booked for online payment from the shop tab to its unpaid order. The test
 * signs up, books through the date dialog, checks the booking page names the salon, chooses Alipay
 * and expects the cancelled-or-failed toast, then confirms on the server that the order is unpaid
 * with paykind 1. It then opens the My tab's service orders, switches to the unpaid tab, finds
 * that tab's list by searching its fragment's view tree, and opens the order's detail.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.activity.ServicePayActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.ObligationServiceOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A service booked to be paid online: its booking page, the Alipay answer, and the order waiting in 待付款. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOnlineTest {

    /**
     * Depth-first search that returns the first ListView found, starting with the view itself; it
     * returns null when the tree holds none.
     */
    private static ListView list(View page) {
        if (page instanceof ListView) {
            return (ListView) page;
        }
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++) {
            ListView found = list(((ViewGroup) page).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * From the shop tab: the service's booking names its salon; Alipay's cancelled answer is told; the unpaid order
     * is listed under 待付款 and opens waiting for the online payment.
     */
    @Test
    public void aServicePaidOnlineWaitsInTheUnpaidTab() {
        Host.signUp();
        // Read right after sign-up, while BaseInfo holds the new member.
        int member = BaseInfo.Omemberid;
        Activity service = Screens.fromShop("肩颈舒缓按摩");
        service.findViewById(R.id.service_buy_btn).performClick();
        Screens.dialog().findViewById(R.id.btn_ok).performClick();
        Activity booking = Host.next(service);
        assertEquals(ServicePayActivity.class, booking.getClass());
        assertTrue(Screens.shows(booking, "丽颜美容院"));
        Screens.type(booking.getWindow().getDecorView(), R.id.client_name_value, "李四");
        Screens.type(booking.getWindow().getDecorView(), R.id.client_phone_value, "13800000001");
        booking.findViewById(R.id.alipay_way).performClick();
        booking.findViewById(R.id.sure_btn).performClick();
        // Only the start is matched; the rest of the toast text can vary.
        assertTrue(Host.idleUntil(() -> Screens.toast().startsWith("支付取消或错误")));
        JsonObject order = Screens.orders(member).get(0).getAsJsonObject();
        assertEquals(1, order.get("paykind").getAsInt());
        // ispay 0 and paykind 1: the order was saved as an online payment not yet made.
        assertEquals(0, order.get("ispay").getAsInt());

        MainActivity main = Screens.main(R.id.my);
        // The button only becomes visible once the My tab shows the signed-in member, so it is
        // waited for before tapping.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.service_order_button).isShown()));
        main.findViewById(R.id.service_order_button).performClick();
        FragmentActivity orders = (FragmentActivity) Host.next(main);
        orders.findViewById(R.id.unpaid_layout).performClick();
        // The unpaid tab's list is found inside that fragment's view, not by id on the activity.
        ListView unpaid = list(Screens.page(orders, ObligationServiceOrderFragment.class).getView());
        Activity detail = Screens.tapRow(orders, unpaid, "肩颈舒缓按摩");
        assertEquals(ServiceOrderPayDetailActivity.class, detail.getClass());
        assertTrue(Screens.shows(detail, "等待买家付款"));
        // The detail must show the same order number the server returned.
        assertTrue(Screens.shows(detail, order.get("orderno").getAsString()));
    }
}
