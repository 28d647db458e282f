package cn.zalmera.app.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.ScrollerNumberPicker;

/** Set-up for the core tests, through the server stand-in's own requests. */
final class Core {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Core() {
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

    /** A new member on the server only (not signed in); returns its memberid. */
    static int member() {
        String phone = String.format("136%08d", NEXT.incrementAndGet() % 100000000);
        call("sendvalidatecode", "{phoneno:\"" + phone + "\",validatetype:0}");
        call("registermember", "{phoneno:\"" + phone + "\",password:\"pw1234\",validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        return call("memberlogin", "{phoneno:\"" + phone + "\",password:\"pw1234\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
    }

    /** A new member, signed in as the login screen leaves the app. */
    static int signedIn() {
        int id = member();
        BaseInfo.Omemberid = id;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putInt("memberid", id).commit();
        return id;
    }

    /** Drags the wheel as a finger would (up: later items, down: earlier) until it shows the text. */
    static void drag(ScrollerNumberPicker wheel, String wanted, boolean up) {
        long t = SystemClock.uptimeMillis();
        float y = 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < 2000 && !wheel.getSelectedText().equals(wanted); i++) {
            y += up ? -2 : 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
