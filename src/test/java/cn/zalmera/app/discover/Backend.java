/*
 * Test helpers for the discover tests that work two ways: direct requests to the server and the
 * chat service, as another member's phone would send them, and the app's own screens and location
 * service run under Robolectric. Every screen built by start and every service built by locate is
 * recorded. closeScreens destroys them in reverse order and clears the location report, so
 * listeners from one test do not reach the next. The map helpers reach the map's private listener
 * and overlay fields by reflection, because the map draws nothing to tap.
 */
package cn.zalmera.app.discover;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.util.FriendUtil;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.service.LocService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up and checks through the server stand-in's own requests, as another phone would send them. */
final class Backend {
    /**
     * Seeds the phone counter from the clock (0 to 999999) so numbers differ between runs;
     * incrementAndGet keeps them unique within a run, even across threads.
     */
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /**
     * Activity controllers in the order they were built; closeScreens destroys them last first.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();
    private static final java.util.List<ServiceController<LocService>> services = new java.util.ArrayList<>();

    private Backend() {
    }

    /** Sends {name, data} and returns the answer's result object. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data).getAsJsonObject("result");
    }

    /** Another member (not the one the app signs in as), as their own phone makes them: a unique phone number, its
     * name and place set, its chat account; returns its memberid. */
    static int member(String name, double lat, double lng) {
        // "1380" followed by the counter padded to seven digits: a counter of 42 gives
        // 13800000042.
        String phone = String.format("1380%07d", next.incrementAndGet());
        call("sendvalidatecode", "{phoneno:\"" + phone + "\",validatetype:0}");
        // The validation code is read straight from the server's store, where sendvalidatecode
        // left it for this phone.
        call("registermember", "{phoneno:\"" + phone + "\",password:\"" + Host.PASSWORD + "\",validatecode:\""
                + Host.server().store.validateCodes.get(phone) + "\"}");
        // The memberid is taken from the login answer's data object.
        int id = call("memberlogin", "{phoneno:\"" + phone + "\",password:\"" + Host.PASSWORD + "\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
        call("editmember", "{memberid:" + id + ",membername:\"" + name + "\"}");
        // Latitude and longitude are sent as quoted strings, in their Java double form, such as
        // "31.0".
        call("refreshmemberxy", "{memberid:" + id + ",lng:\"" + lng + "\",lat:\"" + lat + "\"}");
        try {
            // The chat account is named by the memberid, so friends and the chat logins can
            // address the member by its id.
            EMChatManager.getInstance().createAccountOnServer(String.valueOf(id), Host.PASSWORD);
        } catch (com.easemob.exceptions.EaseMobException e) {
            // The checked chat exception is rethrown unchecked, so tests need not declare it.
            throw new IllegalStateException(e);
        }
        return id;
    }

    /** Another member's salon (applyvendor): returns its shopvendorid. */
    static String salon(int memberId) {
        call("applyvendor", "{memberid:" + memberId + ",name:\"测试美容院\"}");
        return call("getmember", "{memberid:" + memberId + "}").getAsJsonObject("data").get("shopvendorid").getAsString();
    }

    /** Makes the two members friends in the chat service (a's request, accepted by b). */
    static void friends(int a, int b) {
        try {
            // Each side acts while logged in to chat as itself: a sends the request, then b
            // accepts it.
            chatLogin(a);
            EMContactManager.getInstance().addContact(String.valueOf(b), "");
            chatLogin(b);
            EMChatManager.getInstance().acceptInvitation(String.valueOf(a));
            // b's phone signs in to chat afresh, as the app does at log-in, so its contact list is synced anew
            MyApplication.getInstance().logout(false, null);
            FriendUtil.getInstance().login2(String.valueOf(b), Host.PASSWORD);
        } catch (com.easemob.exceptions.EaseMobException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chatLogin(int id) {
        // onError throws with the service's message; onSuccess and onProgress need nothing.
        EMChatManager.getInstance().login(String.valueOf(id), Host.PASSWORD, new com.easemob.EMCallBack() {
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
        // Built through start, so closeScreens destroys it.
        Activity main = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.discover).performClick();
        // Waits for the discover tab's content to exist; the wait's result is ignored.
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
        // The one-element array lets the lambda keep the intent it found. The wait ends once the
        // screen has started one; a screen that starts none fails with its class name.
        if (!Host.idleUntil(() -> (intent[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(intent[0]);
    }

    /** Destroys the screens and location services that a test opened, so that their listeners leave the chat service and
     * the location device, which outlive the test. */
    static void closeScreens() {
        // Destroyed last first, so a screen opened from another goes before the screen that opened
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Each screen is paused and stopped before it is destroyed, the order in which Android
            // ends an activity.
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        for (ServiceController<LocService> service : services) {
            service.destroy();
        }
        services.clear();
        // The location report is static, so it is cleared for the next test.
        LocationClient.setLocation(null);
    }

    /** A tap on the map at the point: the map stand-in draws no tiles, so the tap goes to its click listener. */
    static void tapMap(MapView view, LatLng point) {
        ((BaiduMap.OnMapClickListener) field(view.getMap(), "mapClickListener")).onMapClick(point);
    }

    /** A tap on each of the first markers that the map shows, in the order they were dropped. */
    static void tapMarkers(MapView view, int count) {
        // The listener the screen registered is read from the map's private markerClickListener
        // field and called directly for each marker.
        BaiduMap.OnMarkerClickListener listener = (BaiduMap.OnMarkerClickListener) field(view.getMap(), "markerClickListener");
        // subList throws when count exceeds the markers shown, so asking for more than the map
        // holds fails the test.
        for (Marker marker : markers(view).subList(0, count)) {
            listener.onMarkerClick(marker);
        }
    }

    /** The markers that the map shows. */
    static java.util.List<Marker> markers(MapView view) {
        java.util.List<Marker> markers = new java.util.ArrayList<>();
        // The map keeps all overlays in one private list; only its Marker entries are kept, in the
        // list's order.
        for (Object overlay : (java.util.List<?>) field(view.getMap(), "overlays")) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /**
     * Reads a private field declared on the owner's own class, not a superclass; a missing field
     * or refused access becomes an IllegalStateException.
     */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new member signed up through the app (Host.signUp), the phone at the given place; returns its memberid. */
    static int me(double lat, double lng) {
        Host.signUp();
        // locate starts the location service and waits until the server holds this place, so the
        // member is known there when this returns.
        locate(lat, lng);
        return BaseInfo.Omemberid;
    }

    /** A new member at the place who applies for a salon on the My tab (the four steps, photos left out); the back
     * office approves it and the member logs in again. Returns the salon's shopvendorid. */
    static String owner(double lat, double lng) {
        Host.salonOwner();
        locate(lat, lng);
        return BaseInfo.SHOPVENDORID;
    }

    /** The phone at the place, as its GPS reports it: the location service that the main screen starts runs (nothing
     * runs it under Robolectric) and sends the member's position. */
    static void locate(double lat, double lng) {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationClient.setLocation(fix);
        // Takes the oldest service start that the app asked for, which the main screen's start
        // should have queued.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<LocService> service = Robolectric.buildService(LocService.class, started);
        // Recorded so closeScreens destroys it.
        services.add(service);
        // Android creates the service and hands it the start in one go, before the first fix comes
        service.get().onCreate();
        service.get().onStartCommand(started, 0, 1);
        // Only the latitude is compared, in its string form.
        placeSent(lat);
    }

    /** Waits until the server has the signed-in member at the latitude, as the location service sends it. */
    static void placeSent(double lat) {
        String id = "{memberid:" + BaseInfo.Omemberid + "}";
        // Retries until the server's stored lat equals String.valueOf(lat) exactly, so 31.0 must
        // be stored as "31.0"; if the wait runs out, the assertion fails.
        assertTrue(Host.idleUntil(() -> String.valueOf(lat).equals(call("getmember", id).getAsJsonObject("data").get("lat").getAsString())));
    }

    /** My tab → 拓客工具: the salon's tools. */
    static Activity tools() {
        Activity main = myTab();
        // The button starts the tools screen; next waits for that start and builds the screen.
        main.findViewById(R.id.expend_customer_button).performClick();
        return next(main);
    }

    /** MainActivity opened on its My tab. */
    static Activity myTab() {
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.my).performClick();
        // Waits for the My tab's content to exist before callers use it; the wait's result is
        // ignored.
        Host.idleUntil(() -> main.findViewById(R.id.setting_button) != null);
        return main;
    }
}
