/*
 * Tests the goods appraisal screen, reached from a received order's detail, and checks both what
 * reaches the server and how the screens close. orderToEvaluate prepares a received order on the
 * server and then walks the UI to that order's detail screen. evaluated reads back the order's
 * evaluation flag. Each test creates a fresh member, so evaluated can read the first order in that
 * member's list.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AppriaseDialogActivity;
import cn.zalmera.app.fragment.ToEvaluateGoodsOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppraiseTest {

    /**
     * A received goods order of the member, opened as a person does: My tab → goods orders → 待评价 → the row. The order is
     * set up on the server: no click pays it (the billing stand-in answers unpaid) nor sends it.
     */
    private static Activity orderToEvaluate(int member) {
        // Creates an order for one unit of goods 101 for the member; the returned orderid is then
        // marked as received.
        JsonObject order = Ac.data("createsorder", "{ordertype:0, memberid:" + member
                + ", vendorid:1, paykind:1, goods:[{goodsid:101, qty:1, usepoint:0, ticketid:0}]}").getAsJsonObject();
        Ac.call("sorderreceive", "{orderid:" + order.get("orderid").getAsInt() + "}");
        FragmentActivity orders = (FragmentActivity) Ac.my(Ac.main(), R.id.goods_order_button);
        orders.findViewById(R.id.interactive_tab_layout4).performClick();
        // A one-slot array lets the polling lambda hand out the list it finds, since the lambda
        // can only capture effectively final locals.
        ListView[] list = new ListView[1];
        assertTrue(Host.idleUntil(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // A fragment can be listed before its view exists, so fragments whose view is
                // still null are skipped until a later poll.
                if (f instanceof ToEvaluateGoodsOrderFragment && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.gevaluate_list);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        // The first row is the order just made.
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
        Activity detail = Host.next(orders);
        // The detail counts as loaded once the goods name appears anywhere in its window.
        assertTrue(Host.idleUntil(() -> Host.text(detail.getWindow().getDecorView()).contains("玫瑰保湿精华")));
        return detail;
    }

    private static int evaluated(int member) {
        // Reads isevaluation of the first order in the member's list, which is 0 before an
        // appraisal and 1 after one.
        return Ac.data("getsorderlist", "{memberid:" + member + ", filter:\"\"}").getAsJsonArray().get(0)
                .getAsJsonObject().get("isevaluation").getAsInt();
    }

    /** The order's appraisal reaches the server as the goods' evaluation; the screen answers 0x111 and the order closes. */
    @Test
    public void anOrderIsAppraised() {
        int member = Ac.member();
        Activity detail = orderToEvaluate(member);
        detail.findViewById(R.id.btn_action).performClick();
        // The request is kept so that the appraisal's result can later be delivered to the detail
        // against it.
        Intent open = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity appraise = Host.next(detail);
        assertEquals(AppriaseDialogActivity.class, appraise.getClass());
        assertEquals("评价商品：玫瑰保湿精华", ((TextView) appraise.findViewById(R.id.appraise_title)).getText().toString());
        ((RatingBar) appraise.findViewById(R.id.appraise_rating)).setRating(4);
        ((EditText) appraise.findViewById(R.id.appraise_content)).setText("很好用");
        appraise.findViewById(R.id.appraise_submit).performClick();
        // The appraisal is sent in the background, so the test waits until the screen finishes.
        assertTrue(Host.idleUntil(appraise::isFinishing));
        assertEquals(0x111, shadowOf(appraise).getResultCode());
        assertEquals(1, evaluated(member));
        int score = 0;
        // Finds this appraisal among the goods' evaluations by its text; its score1 carries the 4
        // stars set above.
        for (com.google.gson.JsonElement e : Ac.data("getgoodsevaluation", "{goodsid:101}").getAsJsonArray()) {
            if (e.getAsJsonObject().get("content").getAsString().equals("很好用")) {
                score = e.getAsJsonObject().get("score1").getAsInt();
            }
        }
        assertEquals(4, score);
        // Handing the result code back to the detail is what makes the detail finish.
        shadowOf(detail).receiveResult(open, shadowOf(appraise).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    /** Without a text nothing is sent and the screen stays. */
    @Test
    public void anAppraisalNeedsAText() {
        int member = Ac.member();
        Activity detail = orderToEvaluate(member);
        detail.findViewById(R.id.btn_action).performClick();
        Activity appraise = Host.next(detail);
        ((EditText) appraise.findViewById(R.id.appraise_content)).setText("  ");
        // Spaces alone count as no text, so submitting them only toasts.
        appraise.findViewById(R.id.appraise_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // A condition that never holds just lets background work run for a bounded time, so a late
        // send would still show up in the checks below.
        Host.idleUntil(() -> false, 300);
        assertFalse(appraise.isFinishing());
        assertEquals(0, evaluated(member));
    }
}
