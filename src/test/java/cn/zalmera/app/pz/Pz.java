/*
 * Helpers for the P–Z screen tests. They make new phone numbers, send requests and return their
 * result object, and register members either on the server alone or through the app's screens.
 * They also move between screens, find list rows by their text, cut the app off from the server,
 * and read the latest toast and dialog. Navigation helpers return the next screen through
 * Host.next, so each tap must start an activity.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

/** Set-up and checks for the P–Z screen tests, through the server stand-in's own requests. */
final class Pz {
    /**
     * Seeded from nanoTime mod 1,000,000, so separate runs start at different numbers. The atomic
     * counter gives every call its own value.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Pz() {
    }

    /** A phone number no member has yet, in the form the app accepts. */
    static String newPhone() {
        // The number is "137" followed by the counter mod 100,000,000 padded to 8 digits, so 42
        // gives "13700000042", always 11 digits.
        return String.format("137%08d", NEXT.incrementAndGet() % 100000000);
    }

    /** Sends {name, data} as the app does and returns the answer's result object. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data).getAsJsonObject("result");
    }

    /** Registers a member with the phone and password on the server only; returns its memberid. */
    static int register(String phone, String password) {
        call("sendvalidatecode", "{phoneno:\"" + phone + "\",validatetype:0}");
        call("registermember", "{phoneno:\"" + phone + "\",password:\"" + password + "\",validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        // Logs in with the same phone and password and takes memberid from the answer's data.
        return call("memberlogin", "{phoneno:\"" + phone + "\",password:\"" + password + "\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
    }

    /** A new member, signed up and in through the app's screens (Host.signUp); returns its memberid. */
    static int signedIn() {
        Host.signUp();
        return BaseInfo.Omemberid;
    }

    /** Points the app at an address where no server answers, as when the phone is offline. */
    static void offline() {
        // Binds a free port and releases it when the try block ends, leaving a local address that
        // nothing serves. SERVICE_URL is static, so every later request goes there.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            BaseInfo.SERVICE_URL = "http://127.0.0.1:" + s.getLocalPort() + "/ypmz/app/appServlet";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the member out as a person does: My tab, settings, 退出登录, confirm. */
    static void signOut() {
        Activity main = main(R.id.my);
        Activity settings = tap(main, R.id.setting_button);
        settings.findViewById(R.id.logout_layout).performClick();
        dialog().findViewById(R.id.bt_confirm).performClick();
        close(main, settings);
    }

    /** The main screen, as the app opens it, with the given tab tapped. */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    /** Taps the view, once it shows, and returns the screen that the tap opened. */
    static Activity tap(Activity screen, int id) {
        // The wait's result is ignored, so if the view never shows, the next line fails instead.
        Host.idleUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        screen.findViewById(id).performClick();
        return Host.next(screen);
    }

    /** Taps the list's row that shows the text, as a person would, and returns the screen it opened. */
    static Activity open(Activity screen, ListView list, String wanted) {
        View row = row(list, wanted);
        // The row's list position comes from getPositionForView, and the item id passed is 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
        return Host.next(screen);
    }

    /** The shop tab's row that shows the name (a goods or a service): the page it opens. */
    static Activity shopRow(String name) {
        MainActivity main = main(R.id.shop);
        // Waits for the shop list view to exist before searching it.
        Host.idleUntil(() -> main.findViewById(R.id.shop_fragment_listview) != null);
        return open(main, (ListView) main.findViewById(R.id.shop_fragment_listview), name);
    }

    /** The list row under the view that shows the text, once one does (scrolled into sight). */
    static View row(View root, String wanted) {
        View[] found = new View[1];
        // A one-slot array lets the lambda keep the row it found. If none ever appears, the test
        // fails with the wanted text.
        if (!Host.idleUntil(() -> (found[0] = rowIn(root, wanted)) != null)) {
            throw new AssertionError(wanted + " not shown");
        }
        return found[0];
    }

    private static View rowIn(View v, String wanted) {
        // Searches depth first. Each shown ListView is scrolled to the text and its visible
        // children are checked; otherwise the search goes down through every ViewGroup's children,
        // and the first match in tree order wins, or null if there is none.
        if (v instanceof ListView && v.isShown() && Host.scrollTo((ListView) v, wanted)) {
            for (int i = 0; i < ((ListView) v).getChildCount(); i++) {
                if (Host.text(((ListView) v).getChildAt(i)).contains(wanted)) {
                    return ((ListView) v).getChildAt(i);
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = rowIn(((ViewGroup) v).getChildAt(i), wanted);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Takes the screens' windows away at the end of a test: the SMS countdown threads keep ticking for a
     * minute and must not lay out a window of this test while the next one runs.
     */
    static void close(Activity... screens) {
        Host.close(screens);
    }

    static String toast() {
        // String.valueOf turns a missing toast into the string "null", so callers can use equals
        // or startsWith without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The dialog shown last, or null. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
