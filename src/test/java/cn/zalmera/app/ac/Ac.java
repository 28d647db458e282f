package cn.zalmera.app.ac;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import cn.zalmera.app.beans.BaseInfo;

/** Set-up for the A–C screen tests: requests to the server stand-in, and a fresh signed-in member. */
final class Ac {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Ac() {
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

    /** The data of a reply. */
    static com.google.gson.JsonElement data(String name, String data) {
        return call(name, data).getAsJsonObject("result").get("data");
    }

    /** One of the server's lists of what the app sent (members, orders, applications ...), read as it stands. */
    @SuppressWarnings("unchecked")
    static java.util.List<JsonObject> stored(String list) {
        try {
            java.lang.reflect.Field f = stubserver.Store.class.getDeclaredField(list);
            f.setAccessible(true);
            synchronized (Host.server().store) {
                return new java.util.ArrayList<>((java.util.List<JsonObject>) f.get(Host.server().store));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a member with a new phone number and signs it in as LoginHandler does; returns its id. */
    static int member() {
        String phone = String.format("139%08d", NEXT.incrementAndGet() % 100000000);
        call("sendvalidatecode", "{phoneno:\"" + phone + "\", validatetype:0}");
        String code = Host.server().store.validateCodes.get(phone);
        call("registermember", "{phoneno:\"" + phone + "\", password:\"pw\", validatecode:\"" + code + "\"}");
        int id = data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject()
                .get("memberid").getAsInt();
        BaseInfo.Omemberid = id;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putInt("memberid", id).putString("phoneno", phone).commit();
        return id;
    }
}
