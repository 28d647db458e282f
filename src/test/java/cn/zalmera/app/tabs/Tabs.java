package cn.zalmera.app.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up for the tab tests: requests to the server stand-in, a fresh member or a guest, the main screen on a tab. */
final class Tabs {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Tabs() {
    }

    /** Posts {name, data} to the server stand-in as the app does and returns its reply. */
    static JsonObject call(String name, String data) {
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
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement data(String name, String data) {
        return call(name, data).getAsJsonObject("result").get("data");
    }

    /** A new member with the given nickname, signed in as LoginHandler leaves it; returns its id. */
    static int member(String nickname) {
        String phone = String.format("136%08d", NEXT.incrementAndGet() % 100000000);
        call("sendvalidatecode", "{phoneno:\"" + phone + "\", validatetype:0}");
        String code = Host.server().store.validateCodes.get(phone);
        call("registermember", "{phoneno:\"" + phone + "\", password:\"pw\", validatecode:\"" + code + "\"}");
        int id = data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject()
                .get("memberid").getAsInt();
        call("editmember", "{memberid:" + id + ", name:\"" + nickname + "\"}");
        BaseInfo.Omemberid = id;
        BaseInfo.shopvendorauditstate = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putInt("memberid", id).putString("phoneno", phone).commit();
        return id;
    }

    /** Nobody signed in. */
    static void guest() {
        BaseInfo.Omemberid = -1;
        BaseInfo.shopvendorauditstate = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .remove("memberid").commit();
    }

    /** The main screen with the given tab tapped. */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        Host.idleUntil(() -> false, 200);
        return main;
    }

    /** The shown page of the given kind on the main screen. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(Host.idleUntil(() -> (found[0] = find(main.getSupportFragmentManager().getFragments(), type)) != null));
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A view of the page, looked up in the page alone (tabs share some ids). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Fragment page, int id) {
        return (V) page.getView().findViewById(id);
    }

    /** Taps the list row that shows the text, as a person would; returns the screen it started. */
    static Intent open(Activity main, ListView list, String wanted) {
        assertTrue(Host.scrollTo(list, wanted));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.text(row).contains(wanted)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, 0);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError(wanted + " not shown");
    }
}
