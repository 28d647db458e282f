/*
 * Static helpers for the shop-side tests. They sign a member up or out through the app's screens
 * and open the screens those tests need: main, goods page, checkout, addresses and salon page.
 * They also claim a ticket, place an order, and send requests straight to the test server through
 * Host.call. Most helpers read BaseInfo.Omemberid, so member() or a sign-up must run first. The
 * order flow chains goods → checkout → order. stored reaches into the server's store by reflection
 * to set up states that no request can produce.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up for the login, goods, order, salon, points and article tests: a member signed up through the app, the screens it reaches, requests to the server stand-in. */
final class Shop {

    /**
     * No instances; every member is static.
     */
    private Shop() {
    }

    /** Posts {name, data} to the server stand-in as the app does and returns its reply. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data);
    }

    /**
     * Unwraps result.data. If a reply has no result object, getAsJsonObject yields null and the
     * chained get throws.
     */
    static JsonElement data(String name, String data) {
        return call(name, data).getAsJsonObject("result").get("data");
    }

    /** A new member, signed up and in through the app's screens (Host.signUp); returns its id. */
    static int member() {
        Host.signUp();
        return BaseInfo.Omemberid;
    }

    /** A member who signed up, then signed out on the settings screen; returns the phone number. */
    static String signedOut() {
        // Host.signUp returns the phone used, which is kept to be returned after signing out.
        String phone = Host.signUp();
        Activity settings = Host.my(R.id.setting_button);
        settings.findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // The sign-out is finished once the static member id reads -1.
        assertTrue(Host.idleUntil(() -> BaseInfo.Omemberid == -1));
        Host.close(settings);
        return phone;
    }

    /** The main screen, as the app shows it on its start or after the login. */
    static MainActivity main() {
        // Builds a new MainActivity through the full lifecycle on every call. Callers close it
        // with Host.close when they are done.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the list's row that shows the text, scrolling to it as a person would. */
    static void tap(AbsListView list, String text) {
        // The scroll must succeed, and the row text is the failure message. After scrolling, only
        // the visible children are searched, and each list position is the first visible position
        // plus the child index; first visible 4 and child 2 give position 6. If no visible row
        // contains the text, nothing is clicked.
        assertTrue(text, Host.scrollTo(list, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.text(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** The goods page that the shop tab's row of the goods opens. */
    static GoodsImgActivity goods(String name) {
        MainActivity main = main();
        ListView list = (ListView) main.findViewById(R.id.shop_fragment_listview);
        // Waits until the list has more than one row, that is, until the server's goods have
        // filled it.
        assertTrue(Host.idleUntil(() -> list.getCount() > 1));
        tap(list, name);
        GoodsImgActivity goods = (GoodsImgActivity) Host.next(main);
        // The goods page counts as loaded once its window text contains the name.
        assertTrue(Host.idleUntil(() -> Host.text(goods.getWindow().getDecorView()).contains(name)));
        return goods;
    }

    /** The checkout of one of the goods: its page's buy button and the spec dialog's confirm. */
    static GoodsPayActivity checkout(String name) {
        GoodsImgActivity goods = goods(name);
        goods.findViewById(R.id.btn_buy_now).performClick();
        // The latest dialog is the spec dialog that buy-now opened; its confirm starts the
        // checkout.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        return (GoodsPayActivity) Host.next(goods);
    }

    /** Adds an address on the My tab's address screens (the first is the default); returns the address screen. */
    static Activity address(String name, String phone, String detail) {
        Activity manage = Host.my(R.id.address_button);
        ListView list = (ListView) manage.findViewById(R.id.addressmanage_lv);
        // With no addresses yet, the manage screen opens the form by itself. So the wait ends
        // either on rows or on an activity having been started.
        assertTrue(Host.idleUntil(() -> list.getCount() > 0 || shadowOf(manage).peekNextStartedActivity() != null));
        // When the list was empty, the form is already open and the add button is not tapped.
        boolean first = list.getCount() == 0;
        if (!first) {
            manage.findViewById(R.id.addressmanage_add_bn).performClick();
        }
        Activity form = Host.next(manage);
        Host.type(form, R.id.add_new_address_myname_et, name);
        Host.type(form, R.id.add_new_address_phone_et, phone);
        Host.type(form, R.id.add_new_address_detailaddress_et, detail);
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.goback).performClick();
        // The first address is saved as it is, while later ones also tap this option row before
        // saving.
        if (!first) {
            form.findViewById(R.id.add_new_address_other_lin).performClick();
        }
        form.findViewById(R.id.add_newaddress_save).performClick();
        // The expected server count is 1 for the first address, otherwise the rows shown plus one;
        // 2 rows give 3.
        int count = first ? 1 : list.getCount() + 1;
        assertTrue(Host.idleUntil(() -> data("getaddress", "{memberid:" + BaseInfo.Omemberid + "}").getAsJsonArray().size() == count));
        // Closes both screens but still returns the manage screen, which the caller may only
        // inspect.
        Host.close(manage, form);
        return manage;
    }

    /** Another member, registered and signed in by posting to the stand-in as that member's own phone would; returns its id. */
    static int other() {
        // Uses only requests, without any screen, so the app's own signed-in member stays as it
        // is.
        String phone = Host.newPhone();
        call("sendvalidatecode", "{phoneno:\"" + phone + "\", validatetype:0}");
        call("registermember", "{phoneno:\"" + phone + "\", password:\"pw\", validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        return data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject().get("memberid").getAsInt();
    }

    /** The member applies for a salon on the My tab (Host.applyForSalon), then opens its page again with the tab's 查看申请进度; returns the page. */
    static ActivityController<MyBeautyParlorActitvity> salon() {
        MainActivity main = main();
        Host.applyForSalon(main);
        Host.close(main);
        MainActivity again = main();
        again.findViewById(R.id.my).performClick();
        assertTrue(Host.idleUntil(() -> again.findViewById(R.id.salon_status_text) != null
                && ((TextView) again.findViewById(R.id.salon_status_text)).getText().toString().equals("查看申请进度")));
        again.findViewById(R.id.apply_salon_button).performClick();
        // A one-slot array lets the lambda store the intent. getNextStartedActivity consumes it,
        // so it is read exactly once.
        Intent[] page = new Intent[1];
        assertTrue(Host.idleUntil(() -> (page[0] = shadowOf(again).getNextStartedActivity()) != null));
        // Starts the salon page from the intent the tab sent and returns its controller, so the
        // caller can drive the page's lifecycle.
        return Robolectric.buildActivity(MyBeautyParlorActitvity.class, page[0]).setup();
    }

    /** Claims the shop tab's first ticket card (满100减20) as the member does. */
    static void ticket() {
        MainActivity main = main();
        TextView title = (TextView) main.findViewById(R.id.shop_ticket_double_title1);
        // Waits for the first ticket card's title to load before tapping the card.
        assertTrue(Host.idleUntil(() -> title.length() > 0));
        main.findViewById(R.id.shop_ticket_linear_rect1).performClick();
        // The claim counts once the member has exactly one unused ticket in inrangegroup.
        assertTrue(Host.idleUntil(() -> data("getmemberticketlist", "{memberid:" + BaseInfo.Omemberid + ", used:0}")
                .getAsJsonObject().getAsJsonArray("inrangegroup").size() == 1));
        Host.close(main);
    }

    /** Buys one of the goods as the member does: its checkout's pay button (WeChat pay, which the stand-in leaves unpaid); returns the order's id. */
    static int order(String name) {
        int member = BaseInfo.Omemberid;
        int before = orders(member).size();
        GoodsPayActivity pay = checkout(name);
        // Pay is tapped only after the checkout has filled its status and receiver fields from the
        // server.
        assertTrue(Host.idleUntil(() -> ((TextView) pay.findViewById(R.id.status)).length() > 0
                && ((TextView) pay.findViewById(R.id.get_person)).length() > 0));
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> orders(member).size() == before + 1));
        // Relies on the list being newest first, so index 0 is the order just placed.
        return orders(member).get(0).getAsJsonObject().get("orderid").getAsInt();
    }

    /** The member's orders as the server lists them, newest first. */
    static JsonArray orders(int memberId) {
        return data("getsorderlist", "{memberid:" + memberId + ", filter:\"\"}").getAsJsonArray();
    }

    /** The server's own record of an order, for set-up of states no request of the app reaches (sent, aged). */
    @SuppressWarnings("unchecked")
    static JsonObject stored(int orderId) {
        try {
            // Reads the store's private orders list by reflection. The object returned is the
            // list's own element, so callers change it in place. Returns null when no order has
            // the id.
            Field f = Host.server().store.getClass().getDeclaredField("orders");
            f.setAccessible(true);
            for (JsonObject o : (List<JsonObject>) f.get(Host.server().store)) {
                if (o.get("orderid").getAsInt() == orderId) {
                    return o;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
