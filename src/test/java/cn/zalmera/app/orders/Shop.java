package cn.zalmera.app.orders;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.beans.BaseInfo;

/** Set-up for the login, goods, order, salon, points and article tests: requests to the server stand-in, a fresh member. */
final class Shop {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Shop() {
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

    /** Registers a member with a new phone number and password "pw"; returns the phone number. */
    static String register() {
        String phone = String.format("137%08d", NEXT.incrementAndGet() % 100000000);
        call("sendvalidatecode", "{phoneno:\"" + phone + "\", validatetype:0}");
        String code = Host.server().store.validateCodes.get(phone);
        call("registermember", "{phoneno:\"" + phone + "\", password:\"pw\", validatecode:\"" + code + "\"}");
        return phone;
    }

    /** A new member, signed in as LoginHandler leaves it; returns its id. */
    static int member() {
        String phone = register();
        JsonObject info = data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject();
        int id = info.get("memberid").getAsInt();
        BaseInfo.Omemberid = id;
        BaseInfo.shopvendorauditstate = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putInt("memberid", id).putString("phoneno", phone).commit();
        return id;
    }

    /** The member's orders as the server lists them, newest first. */
    static JsonArray orders(int memberId) {
        return data("getsorderlist", "{memberid:" + memberId + ", filter:\"\"}").getAsJsonArray();
    }

    /** The server's own record of an order, for set-up of states no request of the app reaches (sent, aged). */
    @SuppressWarnings("unchecked")
    static JsonObject stored(int orderId) {
        try {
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

    /** An unpaid goods order of the member for goods 101, placed as the checkout screen places it; returns its id. */
    static int order(int memberId, int goodsId) {
        return data("createsorder", "{advertid:0, ordertype:0, memberid:" + memberId + ", vendorid:0, paykind:1,"
                + " servicetime:\"\", clientname:\"李四\", clientphoneno:\"13800000000\", clientaddress:\"广州市1号\","
                + " message:\"\", goods:[{goodsid:" + goodsId + ", qty:1, usepoint:0, ticketid:0}]}")
                .getAsJsonObject().get("orderid").getAsInt();
    }
}
