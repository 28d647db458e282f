package cn.zalmera.app.discover;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.FriendUtil;

/** Set-up and checks through the server stand-in's own requests, as another phone would send them. */
final class Backend {
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();
    private static final java.util.Map<Integer, double[]> places = new java.util.HashMap<>();

    private Backend() {
    }

    /** Sends {name, data} and returns the answer's result object. */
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

    /** A new member with a unique phone number, its name and place set; returns its memberid. */
    static int member(String name, double lat, double lng) {
        String phone = String.format("1380%07d", next.incrementAndGet());
        call("sendvalidatecode", "{phoneno:\"" + phone + "\",validatetype:0}");
        call("registermember", "{phoneno:\"" + phone + "\",password:\"pw\",validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        int id = call("memberlogin", "{phoneno:\"" + phone + "\",password:\"pw\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
        call("editmember", "{memberid:" + id + ",membername:\"" + name + "\"}");
        call("refreshmemberxy", "{memberid:" + id + ",lng:\"" + lng + "\",lat:\"" + lat + "\"}");
        places.put(id, new double[]{lat, lng});
        try {
            EMChatManager.getInstance().createAccountOnServer(String.valueOf(id), "pw");
        } catch (com.easemob.exceptions.EaseMobException e) {
            throw new IllegalStateException(e);
        }
        return id;
    }

    /** The member's salon (applyvendor): returns its shopvendorid. */
    static String salon(int memberId) {
        call("applyvendor", "{memberid:" + memberId + ",name:\"测试美容院\"}");
        return call("getmember", "{memberid:" + memberId + "}").getAsJsonObject("data").get("shopvendorid").getAsString();
    }

    /** Makes the two members friends in the chat service (a's request, accepted by b). */
    static void friends(int a, int b) {
        try {
            chatLogin(a);
            EMContactManager.getInstance().addContact(String.valueOf(b), "");
            chatLogin(b);
            EMChatManager.getInstance().acceptInvitation(String.valueOf(a));
        } catch (com.easemob.exceptions.EaseMobException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chatLogin(int id) {
        EMChatManager.getInstance().login(String.valueOf(id), "pw", new com.easemob.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new IllegalStateException(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** MainActivity opened on its discover tab. */
    static Activity discoverTab() {
        Activity main = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.discover).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.ll_friends) != null);
        return main;
    }

    /** The screen, created and shown (closed again by closeScreens). */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As Host.next: the screen that the given one started next, created and shown (closed again by closeScreens). */
    static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        if (!Host.idleUntil(() -> (intent[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(intent[0]);
    }

    /** Destroys the screens that a test opened, so that their listeners leave the chat service, which outlives the test. */
    static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** A tap on the visible row (the nearest clickable view) that shows the text. */
    static void tapText(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            android.view.View v = root;
            while (!v.hasOnClickListeners()) {
                v = (android.view.View) v.getParent();
            }
            v.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                tapText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** A tap on the map at the point: the map stand-in draws no tiles, so the tap goes to its click listener. */
    static void tapMap(MapView view, LatLng point) {
        ((BaiduMap.OnMapClickListener) field(view.getMap(), "mapClickListener")).onMapClick(point);
    }

    /** A tap on each marker that the map shows, in the order they were dropped. */
    static void tapMarkers(MapView view) {
        BaiduMap.OnMarkerClickListener listener = (BaiduMap.OnMarkerClickListener) field(view.getMap(), "markerClickListener");
        for (Marker marker : markers(view)) {
            listener.onMarkerClick(marker);
        }
    }

    /** The markers that the map shows. */
    static java.util.List<Marker> markers(MapView view) {
        java.util.List<Marker> markers = new java.util.ArrayList<>();
        for (Object overlay : (java.util.List<?>) field(view.getMap(), "overlays")) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app signed in as the member at its place, as its login screen leaves it (member fields, chat login), after whoever
     * was signed in before logged out (the chat manager outlives a test's app). */
    static void signIn(int id, String shopVendorId) {
        MyApplication.getInstance().logout(false, null);
        BaseInfo.Omemberid = id;
        BaseInfo.SHOPVENDORID = shopVendorId;
        BaseInfo.LatTitude = String.valueOf(places.get(id)[0]);
        BaseInfo.LongTitude = String.valueOf(places.get(id)[1]);
        FriendUtil.getInstance().login2(String.valueOf(id), "pw");
    }
}
