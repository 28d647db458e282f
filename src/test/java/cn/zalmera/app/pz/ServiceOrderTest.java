/*
 * Checks ServiceOrderActivity's tabs, the QR dialog for a service number and the appraisal flow,
 * all against orders made through the app itself. Each test signs in a new member through the
 * field, then books services with book(), which goes through the service page, date dialog and
 * booking form and returns the server's newest order. Tabs are pager pages; page() and list() find
 * a page's fragment by the tag FragmentPagerAdapter gives it and return empty results until that
 * fragment has a view, so polls wait instead of failing. Calling sorderservicecode with a service
 * number moves that order on to the to-appraise tab.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AppriaseDialogActivity;
import cn.zalmera.app.activity.ServiceOrderActivity;
import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** ServiceOrderActivity: the member's service orders in tabs, their detail and the service number's QR code. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {
    /**
     * JUnit builds a new instance for each test, so every test signs in its own member and sees
     * only that member's orders.
     */
    private final int member = Pz.signedIn();

    /** Books the service on its page, from its shop tab row, to pay in the store; returns the server's order. */
    private JsonObject book(String service) {
        Activity page = Pz.shopRow(service);
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.placeholder).getVisibility() != View.VISIBLE));
        page.findViewById(R.id.service_buy_btn).performClick();
        Pz.dialog().findViewById(R.id.btn_ok).performClick();
        Activity form = Host.next(page);
        Host.type(form, R.id.client_name_value, "张三");
        Host.type(form, R.id.client_phone_value, "13800000000");
        // The success screen opened by the submit is closed with the page and form, so the next
        // booking starts cleanly.
        Pz.close(page, form, Pz.tap(form, R.id.sure_btn));
        // Taking element 0 relies on the order just booked being listed first; the tab test
        // depends on this when it books twice.
        return Pz.call("getsorderlist", "{memberid:" + member + ",filter:\"\"}").getAsJsonArray("data").get(0)
                .getAsJsonObject();
    }

    /** The My tab's 服务订单. */
    private static ServiceOrderActivity orders() {
        return (ServiceOrderActivity) Pz.tap(Pz.main(R.id.my), R.id.service_order_button);
    }

    private static String page(ServiceOrderActivity screen, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragment for a page.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        // An empty string, not null, lets callers apply contains() while the page is still being
        // created.
        return f == null || f.getView() == null ? "" : Host.text(f.getView());
    }

    @Test
    public void eachTabShowsTheOrdersInItsState() {
        book("深层补水护理");
        // The second booking's service number is redeemed, so that order leaves the unpaid state
        // while the first stays unpaid.
        Pz.call("sorderservicecode", "{serviceno:\"" + book("肩颈舒缓按摩").get("serviceno").getAsString() + "\"}");
        ServiceOrderActivity screen = orders();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // Tab 0 lists every order, so both bookings are counted there.
        assertTrue(Host.idleUntil(() -> list(screen, 0) != null && list(screen, 0).getCount() == 2));
        int[] tabs = {R.id.unpaid_layout, R.id.toevaluate_layout};
        String[] shows = {"深层补水护理", "肩颈舒缓按摩"};
        for (int t = 0; t < tabs.length; t++) {
            screen.findViewById(tabs[t]).performClick();
            // Tab buttons sit at pager positions 1 and 2, one past their array index; the copy is
            // also needed because the lambda needs a final value.
            int tab = t + 1;
            // shows[tab - 1] pairs the unpaid tab with the unredeemed service and the to-appraise
            // tab with the redeemed one.
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == tab && page(screen, tab).contains(shows[tab - 1])));
            assertEquals(1, list(screen, tab).getCount());
        }
    }

    private static ListView list(ServiceOrderActivity screen, int tab) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        // Null until the fragment exists and has a view; callers check for null before counting.
        return f == null || f.getView() == null ? null : firstList(f.getView());
    }

    /**
     * Same depth-first search as in the other service tests: the first ListView in the tree, or
     * null.
     */
    private static ListView firstList(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView found = firstList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anOrderShowsItsServiceNumberAsQrCodeAndInItsDetail() {
        String number = book("深层补水护理").get("serviceno").getAsString();
        ServiceOrderActivity screen = orders();
        // The in-store booking appears on tab 0 with its waiting text.
        assertTrue(Host.idleUntil(() -> page(screen, 0).contains("等待买家到店付款使用")));
        ListView list = list(screen, 0);

        // The row's own button, not a row click, opens the QR dialog.
        list.getChildAt(0).findViewById(R.id.button).performClick();
        Dialog qr = Pz.dialog();
        assertEquals(number, ((TextView) qr.findViewById(R.id.tv_hint)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        qr.dismiss();

        // A click on the row itself opens the order's detail.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.next(screen);
        assertEquals(ServiceOrderPayDetailActivity.class, detail.getClass());
        String shown = Host.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(number));
        assertTrue(shown, shown.contains("等待买家到店付款使用"));
        assertFalse(shown, shown.contains("1:59:59"));
    }

    /** A service the salon has taken is appraised from its detail on the to-appraise tab, and is then complete. */
    @Test
    public void aTakenServiceIsAppraisedFromItsDetail() {
        Pz.call("sorderservicecode", "{serviceno:\"" + book("肩颈舒缓按摩").get("serviceno").getAsString() + "\"}");
        ServiceOrderActivity screen = orders();
        screen.findViewById(R.id.toevaluate_layout).performClick();
        // getChildCount counts rows actually laid out, not just adapter items.
        assertTrue(Host.idleUntil(() -> list(screen, 2) != null && list(screen, 2).getChildCount() == 1));
        ListView list = list(screen, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.next(screen);
        assertTrue(Host.text(detail.getWindow().getDecorView()).contains("等待买家评价"));

        detail.findViewById(R.id.paybutton0).performClick();
        // Peeked, not removed, so Host.next can still open the same screen; the request intent is
        // kept to route the result back below.
        android.content.Intent asked = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity appraise = Host.next(detail);
        assertEquals(AppriaseDialogActivity.class, appraise.getClass());
        ((android.widget.EditText) appraise.findViewById(R.id.appraise_content)).setText("手法专业");
        appraise.findViewById(R.id.appraise_submit).performClick();
        assertTrue(Host.idleUntil(appraise::isFinishing));
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(appraise);
        // The appraisal screen's result is handed back to the detail by hand, which then finishes.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(asked, done.getResultCode(), done.getResultIntent());
        assertTrue(detail.isFinishing());
        // The server's evaluations for goods 202 must now hold the submitted text.
        assertTrue(Pz.call("getgoodsevaluation", "{goodsid:202}").getAsJsonArray("data").toString().contains("手法专业"));

        ServiceOrderActivity again = orders();
        again.findViewById(R.id.completed_layout).performClick();
        // Page 3 is the completed tab; after appraising, the order is listed there alone.
        assertTrue(Host.idleUntil(() -> page(again, 3).contains("肩颈舒缓按摩") && list(again, 3) != null && list(again, 3).getCount() == 1));
    }
}
