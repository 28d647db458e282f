/*
 * Tests booking a service from its page. servicePage waits until the page shows the price with its
 * placeholder gone, and bookingForm goes from the buy button through the date dialog to
 * ServicePayActivity. Each booking test fills that form and checks both the screen it leads to and
 * the orders read back with getsorderlist. Other tests cover contact checks, the guest's login
 * prompt, the favourite star, and the detail and appraisal tabs.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.activity.ServiceOrderSuccessPaymentActivity;
import cn.zalmera.app.activity.ServicePayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service page (ServiceImgActivity) and its booking (ServicePayActivity). */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingTest {

    /** The service page of 201 (深层补水护理, 238 yuan, salon 1), from its row on the shop tab. */
    private static ServiceImgActivity servicePage() {
        ServiceImgActivity page = (ServiceImgActivity) Pz.shopRow("深层补水护理");
        // Both checks are needed: the price shows the service has loaded, and the hidden
        // placeholder shows the page has left its loading state.
        assertTrue(Host.idleUntil(() -> Host.text(page.getWindow().getDecorView()).contains("¥238")
                && page.findViewById(R.id.placeholder).getVisibility() != android.view.View.VISIBLE));
        return page;
    }

    /** Buy, pick the offered date, confirm: the booking form. */
    private static ServicePayActivity bookingForm() {
        ServiceImgActivity page = servicePage();
        page.findViewById(R.id.service_buy_btn).performClick();
        Dialog date = Pz.dialog();
        assertTrue(date.isShowing());
        // The date picker is expected to hold exactly one child, the single date offered.
        assertEquals(1, ((ViewGroup) date.findViewById(R.id.date_picker)).getChildCount());
        date.findViewById(R.id.btn_ok).performClick();
        Activity form = Host.next(page);
        assertEquals(ServicePayActivity.class, form.getClass());
        return (ServicePayActivity) form;
    }

    /** The earliest time the date dialog offers: the next full hour. */
    private static String nextHour() {
        // Formats the time an hour from now, cut to the hour. At 14:20 on a given day it gives
        // that day's hour 15.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH").format(new java.util.Date(System.currentTimeMillis() + 3600000));
    }

    private static void contact(Activity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.client_name_value)).setText(name);
        ((EditText) form.findViewById(R.id.client_phone_value)).setText(phone);
    }

    private static JsonArray orders(int member) {
        // The reply's data array holds the member's service orders; the filter is sent empty.
        return Pz.call("getsorderlist", "{memberid:" + member + ",filter:\"\"}").getAsJsonArray("data");
    }

    @Test
    public void payingInTheStoreBooksTheServiceAndShowsItsNumber() {
        int member = Pz.signedIn();
        // Both times are read, before and after the form opens, because the hour may roll over in
        // between; servicetime must start with one of them.
        String before = nextHour();
        ServicePayActivity form = bookingForm();
        String after = nextHour();
        contact(form, "张三", "13800000000");
        // At quantity 1, reducing is refused with a toast and the quantity stays 1.
        form.findViewById(R.id.reduce_qty).performClick();
        assertEquals("购买数量不能小于1", Pz.toast());
        // Quantity goes to 2, so the total becomes 2 × 238 = 476, shown as ￥476.0.
        form.findViewById(R.id.extend_qty).performClick();
        assertTrue(Host.text(form.getWindow().getDecorView()).contains("￥476.0"));
        form.findViewById(R.id.sure_btn).performClick();

        Activity done = Host.next(form);
        assertEquals(ServiceOrderSuccessPaymentActivity.class, done.getClass());
        JsonArray orders = orders(member);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(1, order.get("ordertype").getAsInt());
        assertEquals(0, order.get("paykind").getAsInt());
        assertEquals("张三", order.get("clientname").getAsString());
        String time = order.get("servicetime").getAsString();
        assertTrue(time, time.startsWith(before) || time.startsWith(after));
        assertEquals(1, order.get("vendorid").getAsInt());
        JsonObject line = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals(201, line.get("goodsid").getAsInt());
        // The quantity is 2 from the single extend click above.
        assertEquals(2, line.get("qty").getAsInt());
        String shown = Host.text(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("预约成功"));
        assertTrue(shown, shown.contains(order.get("serviceno").getAsString()));
        assertTrue(shown, shown.contains(order.get("orderno").getAsString()));
        // Installs a package with the map app's name so that the navigate button finds an app to
        // start.
        android.content.pm.PackageInfo maps = new android.content.pm.PackageInfo();
        maps.packageName = "com.baidu.BaiduMap";
        shadowOf(done.getPackageManager()).installPackage(maps);
        done.findViewById(R.id.mapnagivate).performClick();
        // The route is read from the data of the intent the button started, and must target the
        // salon's coordinates.
        String route = shadowOf(done).getNextStartedActivity().getDataString();
        assertTrue(route, route.contains("destination=latlng:23.135,113.322"));
        done.findViewById(R.id.home).performClick();
        assertEquals(cn.zalmera.app.activity.MainActivity.class, Host.next(done).getClass());
    }

    @Test
    public void payingOnlineLeavesTheOrderUnpaid() {
        int member = Pz.signedIn();
        ServicePayActivity form = bookingForm();
        contact(form, "李四", "13800000001");
        // Picks WeChat payment, so submitting starts WeChat's entry screen instead of the success
        // screen.
        form.findViewById(R.id.wechat_pay_way).performClick();
        form.findViewById(R.id.sure_btn).performClick();

        // Waits until the order exists and the app's dialog has closed, so the started screen
        // below comes after the request.
        assertTrue(Host.idleUntil(() -> orders(member).size() == 1 && !Pz.dialog().isShowing()));
        Intent[] next = new Intent[1];
        assertTrue(Host.idleUntil(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null));
        assertEquals("cn.zalmera.app.wxapi.WXPayEntryActivity", next[0].getComponent().getClassName());
        JsonObject order = orders(member).get(0).getAsJsonObject();
        // paykind 1 marks the online choice; ispay stays 0 because no payment ever completes here.
        assertEquals(1, order.get("paykind").getAsInt());
        assertEquals(0, order.get("ispay").getAsInt());

        // WeChat's screen stops the form and closes; back on the form only 到店付款 is ticked
        Host.hide(form);
        // The WeChat entry screen is created from the captured intent and closed at once, standing
        // in for its opening and closing over the form.
        Host.close(Host.start(next[0]));
        // show runs restart, start and resume on the form, so its resume code runs again, as on a
        // phone.
        Host.show(form);
        form.findViewById(R.id.sure_btn).performClick();
        assertEquals(ServiceOrderSuccessPaymentActivity.class, Host.next(form).getClass());
        // Submitting again with the default choice leaves paykind 0 on the member's first order.
        assertEquals(0, orders(member).get(0).getAsJsonObject().get("paykind").getAsInt());
    }

    @Test
    public void aBadContactSendsNoOrder() {
        int member = Pz.signedIn();
        ServicePayActivity form = bookingForm();
        // A digit in the name is refused before any request.
        contact(form, "张三3", "13800000000");
        form.findViewById(R.id.sure_btn).performClick();
        assertEquals("姓名只能由中英文组成，请重新输入", Pz.toast());
        // A number starting 12 is refused.
        contact(form, "张三", "12800000000");
        form.findViewById(R.id.sure_btn).performClick();
        assertEquals("电话号码格式不对，请重新输入", Pz.toast());
        // Running the looper for 500 ms gives any request that had been sent time to arrive before
        // the count is checked.
        Host.idleUntil(() -> false, 500);
        assertEquals(0, orders(member).size());
    }

    @Test
    public void aGuestIsAskedToLogInInsteadOfBooking() {
        // No sign-in happens in this test, so the buy button should offer a login dialog instead
        // of the date dialog.
        ServiceImgActivity page = servicePage();
        page.findViewById(R.id.service_buy_btn).performClick();
        assertNotNull(Pz.dialog().findViewById(R.id.text_dialog_go_login));
    }

    @Test
    public void theStarAddsAndRemovesTheFavourite() {
        int member = Pz.signedIn();
        ServiceImgActivity page = servicePage();
        page.findViewById(R.id.favorite_btn).performClick();
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("收藏成功")));
        // The same query body is used for both favourite reads below, once to find the new
        // favourite and once to see it gone.
        String mine = "{memberid:" + member + ",objecttype:301}";
        assertEquals(201, Pz.call("getfavorite", mine).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("goodsid").getAsInt());

        // A new page is opened to show that the star is lit from the stored favourite when the
        // page loads, not only right after the tap.
        ServiceImgActivity again = servicePage();
        assertTrue(Host.idleUntil(() -> shadowOf(((android.widget.ImageView) again.findViewById(R.id.favorite_icon))
                .getDrawable()).getCreatedFromResId() == R.drawable.icon_star_2_on_48x48));
        again.findViewById(R.id.favorite_btn).performClick();
        assertTrue(Host.idleUntil(() -> Pz.call("getfavorite", mine).getAsJsonArray("data").size() == 0));
    }

    @Test
    public void theTabsShowTheDetailPageAndTheAppraisals() {
        // Another member makes an order for 201 and appraises it with the text 手法很好, so the
        // appraisal tab has something of its own to show.
        int other = Pz.register(Pz.newPhone(), "secret1");
        int order = Pz.call("createsorder", "{ordertype:1,memberid:" + other + ",paykind:0,goods:[{goodsid:201,qty:1}]}")
                .getAsJsonObject("data").get("orderid").getAsInt();
        Pz.call("evaluationsorder", "{orderid:" + order + ",memberid:" + other
                + ",score1:5,score2:5,score3:5,score4:5,content:\"手法很好\"}");
        ServiceImgActivity page = servicePage();

        page.findViewById(R.id.goods_detail_tab).performClick();
        // The web view is looked up again on each check until the detail tab has added it.
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.webview) != null));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded page must come from the server's address with the servlet path removed, and
        // must be for id 201.
        assertTrue(url, url.startsWith(Host.server().serviceUrl().replace("/ypmz/app/appServlet", "")));
        assertTrue(url, url.endsWith("id=201"));

        page.findViewById(R.id.goods_appraise_tab).performClick();
        // The appraisal text is waited for because it appears only after the tab's request
        // returns.
        assertTrue(Host.idleUntil(() -> Host.text(page.getWindow().getDecorView()).contains("手法很好")));
    }
}
