package cn.zalmera.app.pz;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    private final int member = Pz.signedIn();

    /** A service booked to pay in the store; returns the server's answer (orderid, orderno, serviceno). */
    private JsonObject book(int service) {
        return Pz.call("createsorder", "{ordertype:1,memberid:" + member + ",paykind:0,servicetime:\"2030-01-01 10\","
                + "clientname:\"张三\",clientphoneno:\"13800000000\",goods:[{goodsid:" + service + ",qty:1}]}")
                .getAsJsonObject("data");
    }

    private static String page(ServiceOrderActivity screen, int tab) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return f == null || f.getView() == null ? "" : Host.text(f.getView());
    }

    @Test
    public void eachTabShowsTheOrdersInItsState() {
        book(201);
        Pz.call("sorderservicecode", "{serviceno:\"" + book(202).get("serviceno").getAsString() + "\"}");
        JsonObject done = book(203);
        Pz.call("sorderservicecode", "{serviceno:\"" + done.get("serviceno").getAsString() + "\"}");
        Pz.call("evaluationsorder", "{orderid:" + done.get("orderid").getAsInt() + ",memberid:" + member
                + ",score1:5,score2:5,score3:5,score4:5,content:\"好\"}");
        ServiceOrderActivity screen = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);

        assertTrue(Host.idleUntil(() -> list(screen, 0) != null && list(screen, 0).getCount() == 3));
        int[] tabs = {R.id.unpaid_layout, R.id.toevaluate_layout, R.id.completed_layout};
        String[] shows = {"深层补水护理", "肩颈舒缓按摩", "法式美甲"};
        for (int t = 0; t < tabs.length; t++) {
            screen.findViewById(tabs[t]).performClick();
            int tab = t + 1;
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == tab && page(screen, tab).contains(shows[tab - 1])));
            assertEquals(1, list(screen, tab).getCount());
        }
    }

    private static ListView list(ServiceOrderActivity screen, int tab) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return f == null || f.getView() == null ? null : firstList(f.getView());
    }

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
        String number = book(201).get("serviceno").getAsString();
        ServiceOrderActivity screen = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        assertTrue(Host.idleUntil(() -> page(screen, 0).contains("等待买家到店付款使用")));
        ListView list = list(screen, 0);

        list.getChildAt(0).findViewById(R.id.button).performClick();
        Dialog qr = Pz.dialog();
        assertEquals(number, ((TextView) qr.findViewById(R.id.tv_hint)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        qr.dismiss();

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.next(screen);
        assertEquals(ServiceOrderPayDetailActivity.class, detail.getClass());
        String shown = Host.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(number));
        assertTrue(shown, shown.contains("等待买家到店付款使用"));
        assertFalse(shown, shown.contains("1:59:59"));
    }

    @Test
    public void aTakenServiceIsAppraisedFromItsDetail() {
        Pz.call("sorderservicecode", "{serviceno:\"" + book(202).get("serviceno").getAsString() + "\"}");
        ServiceOrderActivity screen = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        screen.findViewById(R.id.toevaluate_layout).performClick();
        assertTrue(Host.idleUntil(() -> list(screen, 2) != null && list(screen, 2).getChildCount() == 1));
        ListView list = list(screen, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.next(screen);
        assertTrue(Host.text(detail.getWindow().getDecorView()).contains("等待买家评价"));

        detail.findViewById(R.id.paybutton0).performClick();
        android.content.Intent asked = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity appraise = Host.next(detail);
        assertEquals(AppriaseDialogActivity.class, appraise.getClass());
        ((android.widget.EditText) appraise.findViewById(R.id.appraise_content)).setText("手法专业");
        appraise.findViewById(R.id.appraise_submit).performClick();
        assertTrue(Host.idleUntil(appraise::isFinishing));
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(appraise);
        org.robolectric.Shadows.shadowOf(detail).receiveResult(asked, done.getResultCode(), done.getResultIntent());
        assertTrue(detail.isFinishing());
        assertTrue(Pz.call("getgoodsevaluation", "{goodsid:202}").getAsJsonArray("data").toString().contains("手法专业"));
    }
}
