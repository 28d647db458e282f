package cn.zalmera.app.pz;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.beans.BaseInfo;

/** Set-up and checks for the P–Z screen tests, through the server stand-in's own requests. */
final class Pz {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Pz() {
    }

    /** A phone number no member has yet, in the form the app accepts. */
    static String newPhone() {
        return String.format("137%08d", NEXT.incrementAndGet() % 100000000);
    }

    /** Sends {name, data} as the app does and returns the answer's result object. */
    static JsonObject call(String name, String data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().serviceUrl()).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("json=" + URLEncoder.encode("{name:\"" + name + "\",data:" + data + "}", "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a member with the phone and password on the server only; returns its memberid. */
    static int register(String phone, String password) {
        call("sendvalidatecode", "{phoneno:\"" + phone + "\",validatetype:0}");
        call("registermember", "{phoneno:\"" + phone + "\",password:\"" + password + "\",validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        return call("memberlogin", "{phoneno:\"" + phone + "\",password:\"" + password + "\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
    }

    /** A new member, signed in as the login screen leaves the app; returns its memberid. */
    static int signedIn() {
        String phone = newPhone();
        int id = register(phone, "secret1");
        BaseInfo.Omemberid = id;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putInt("memberid", id).putString("phoneno", phone).commit();
        return id;
    }

    /** Points the app at an address where no server answers, as when the phone is offline. */
    static void offline() {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            BaseInfo.SERVICE_URL = "http://127.0.0.1:" + s.getLocalPort() + "/ypmz/app/appServlet";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the screens' windows away at the end of a test: the SMS countdown threads keep ticking for a
     * minute and must not lay out a window of this test while the next one runs.
     */
    static void close(android.app.Activity... screens) {
        for (android.app.Activity screen : screens) {
            if (screen != null && screen.getWindow().getDecorView().isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            }
        }
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The dialog shown last, or null. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
