package cn.zalmera.app;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The walks through the app's screens that several tests take: from the main screen to a page, a row, a form. */
public final class Screens {
    private Screens() {
    }

    /** The main screen with the given tab tapped. */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        Host.idleUntil(() -> false, 200);
        return main;
    }

    /** The shown page of the given kind on the screen, once it has its view. */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), Host.idleUntil(() -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null));
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f) && f.getView() != null && f.isVisible()) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a person would, and returns the screen it opens. */
    public static Activity tapRow(Activity screen, ListView list, String wanted) {
        assertTrue(wanted, Host.idleUntil(() -> list.getCount() > 0));
        assertTrue(wanted, Host.scrollTo(list, wanted));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.text(row).contains(wanted)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
                return Host.next(screen);
            }
        }
        throw new AssertionError(wanted + " not shown");
    }

    /** A goods or service page opened from its row on the shop tab, once it shows the loaded page. */
    public static Activity fromShop(String name) {
        MainActivity main = main(R.id.shop);
        ListView list = (ListView) page(main, ShopFragment.class).getView().findViewById(R.id.shop_fragment_listview);
        Activity page = tapRow(main, list, name);
        assertTrue(Host.idleUntil(() -> shows(page, "¥") && Host.text(page.getWindow().getDecorView()).contains(name)));
        Host.idleUntil(() -> false, 300);
        return page;
    }

    /** The checkout of 玫瑰保湿精华, reached from the shop tab through its page's buy button and the spec dialog. */
    public static GoodsPayActivity checkout() {
        Activity goods = fromShop("玫瑰保湿精华");
        goods.findViewById(R.id.btn_buy_now).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        GoodsPayActivity pay = (GoodsPayActivity) Host.next(goods);
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).length() > 0 && !dialog().isShowing()));
        return pay;
    }

    /** A new member has no address: the checkout's address row opens the form, whose address comes back. Returns the region. */
    public static String newAddress(GoodsPayActivity pay, String street) {
        pay.findViewById(R.id.address_rl).performClick();
        Activity form = Host.next(pay);
        String region = fillAddress(form, "王五", street);
        returnResult(pay, form);
        return region;
    }

    public static boolean shows(Activity screen, String text) {
        return Host.text(screen.getWindow().getDecorView()).contains(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The add-address form filled as a person does: name, number, the region picker's choice, the street; then saved. */
    public static String fillAddress(Activity form, String name, String street) {
        type(form.getWindow().getDecorView(), R.id.add_new_address_myname_et, name);
        type(form.getWindow().getDecorView(), R.id.add_new_address_phone_et, "13800138000");
        type(form.getWindow().getDecorView(), R.id.add_new_address_detailaddress_et, street);
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        dialog().findViewById(R.id.goback).performClick();
        String region = text(form, R.id.add_new_address_addressregion_tv);
        form.findViewById(R.id.add_newaddress_save).performClick();
        return region;
    }

    /** Hands the finished screen's result back to the screen that opened it for one. */
    public static void returnResult(Activity opener, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** A salon applied for from the My tab's 申请开店, through the application's four steps (photos left out). */
    public static void applyForSalon() {
        MainActivity main = main(R.id.my);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.apply_salon_button).isShown()));
        main.findViewById(R.id.apply_salon_button).performClick();
        Activity step1 = Host.next(main);
        Host.type(step1, R.id.applyforsalon_setup1_shortname_edit, "丽人坊");
        Host.type(step1, R.id.applyforsalon_setup1_fullname_edit, "广州丽人坊美容有限公司");
        Host.type(step1, R.id.applyforsalon_setup1_legalname_edit, "李四");
        Host.type(step1, R.id.applyforsalon_setup1_idno_edit, "440101199001011234");
        step1.findViewById(R.id.applyforsalon_setup1_next_button).performClick();
        Activity step2 = Host.next(step1);
        step2.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step3 = Host.next(step2);
        step3.findViewById(R.id.applyforsalon_setup3_area_text).performClick();
        dialog().findViewById(R.id.cityPickerConfirm).performClick();
        Host.type(step3, R.id.applyforsalon_setup3_address_edit, "天河路2号");
        Host.type(step3, R.id.applyforsalon_setup3_phone_edit, "02000000003");
        step3.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step4 = Host.next(step3);
        Host.type(step4, R.id.applyforsalon_setup4_area_edit, "120");
        Host.type(step4, R.id.applyforsalon_setup4_description_edit, "面部护理");
        step4.findViewById(R.id.applyforsalon_setup4_submit_button).performClick();
        Host.close(main, step1, step2, step3, step4, Host.next(step4));
    }

    /** A tap on the visible view that shows exactly the text (or the nearest parent that takes taps). */
    public static void tapText(View root, String text) {
        View found = find(root, text);
        assertTrue(text, found != null);
        while (!found.hasOnClickListeners() && !found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Asks the server stand-in {name, data} as the app does and returns the answer's data (to read what the app sent). */
    public static JsonElement ask(String name, String data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().serviceUrl()).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("json=" + URLEncoder.encode("{name:\"" + name + "\", data:" + data + "}", "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                for (int b; (b = in.read()) >= 0; ) {
                    body.write(b);
                }
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject().getAsJsonObject("result").get("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member's orders as the server lists them. */
    public static JsonArray orders(int memberId) {
        return ask("getsorderlist", "{memberid:" + memberId + ", filter:\"\"}").getAsJsonArray();
    }

    /** The member's server record, found by phone number (signed up through the app). */
    public static JsonObject member(String phone) {
        JsonObject info = ask("memberlogin", "{phoneno:\"" + phone + "\", password:\"" + Host.PASSWORD + "\"}").getAsJsonObject();
        return ask("getmember", "{memberid:" + info.get("memberid").getAsInt() + "}").getAsJsonObject();
    }
}
