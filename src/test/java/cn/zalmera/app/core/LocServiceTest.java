/*
 * Runs LocService as Android would and checks, through getmember on the server, which positions it
 * uploads. Each test sets the location device's report with at, starts the service the main screen
 * asked for and advances simulated minutes on the main looper. It then reads the member's stored
 * latitude and longitude. The cases are a guest (no upload until a login), the forced upload on
 * each start, the 50 m and 30 min rule after it, and waiting for the first report.
 */
package cn.zalmera.app.core;

import android.content.Intent;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.zalmera.app.Host;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.service.LocService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LocService: the position the location device reports reaches the server (refreshmemberxy). */
@RunWith(RobolectricTestRunner.class)
public class LocServiceTest {

    private final String address = BaseInfo.address;

    @After
    public void noFix() {
        // The location report is static and outlives the test, so it is cleared to let the next
        // test start without one.
        LocationClient.setLocation(null);
        BaseInfo.address = address;
    }

    private static void at(double lat, double lng) {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationClient.setLocation(fix);
    }

    /** The member's position on the server, "lat,lng". */
    private static String position(int id) {
        JsonObject m = Core.call("getmember", "{memberid:" + id + "}").getAsJsonObject("data");
        // Yields "none" when the member has no lat or an empty one; lat 32.0 and lng 122.0 give
        // "32.0,122.0".
        return m.has("lat") && m.get("lat").getAsString().length() > 0 ? m.get("lat").getAsString() + "," + m.get("lng").getAsString() : "none";
    }

    /** Android creates the service and hands it the start in one go, before the first fix comes. */
    private static LocService start(Intent intent) {
        LocService service = Robolectric.buildService(LocService.class, intent).get();
        service.onCreate();
        // Start id 1 marks the first start. Calling onCreate and onStartCommand directly delivers
        // the start before any report comes.
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    /** Minutes pass: the device reports once a minute. */
    private static void minutes(double m) {
        // Advances the main looper's clock by m minutes, so timed reports and the service's timers
        // fire: 0.5 becomes 30 s and 29.5 becomes 1770 s. The cast drops any fraction of a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds((long) (m * 60)));
        // The condition never holds, so the call spends its whole span letting background work
        // such as the upload request run.
        Host.idleUntil(() -> false, 300);
    }

    /** The service that the main screen starts, as Android runs it. */
    private static LocService started() {
        // The main screen must have asked for LocService as its next started service; the intent's
        // class is checked before the service is built.
        Intent intent = shadowOf(Core.main()).getNextStartedService();
        assertEquals(LocService.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** A guest's position is not sent; the upload the start asked for waits for the sign-up's login. */
    @Test
    public void aGuestsPositionWaitsForTheLogin() {
        at(31.0, 121.0);
        started();
        minutes(0.5);
        // After half a minute as a guest, the sign-up's login must release the upload the start
        // asked for.
        int id = Core.member();
        minutes(1);
        assertTrue(Host.idleUntil(() -> position(id).equals("31.0,121.0")));
    }

    /** The main screen starts the service, which sends the member's position at once; after that forced upload, a position is sent only once the member has moved over 50 m and over 30 min have passed; each start forces one again. */
    @Test
    public void afterTheForcedUploadOnlyAFarMoveAfterHalfAnHourIsSent() {
        int id = Core.signedIn();
        at(32.0, 122.0);
        LocService service = started();
        assertTrue(Host.idleUntil(() -> position(id).equals("32.0,122.0")));

        // A latitude change of 0.001 degrees is over the 50 m threshold, but only 29.5 minutes
        // pass, so the server keeps the forced upload's position.
        at(32.001, 122.0); // about 110 m away
        minutes(29.5);
        assertEquals("32.0,122.0", position(id));
        // Only about 11 m from the uploaded point, so even with 34.5 minutes passed in total the
        // move is too short to send.
        at(32.0001, 122.0); // about 11 m away
        minutes(5);
        assertEquals("32.0,122.0", position(id));
        // Back at the far point after 35.5 minutes: both conditions now hold, so the next report
        // uploads it.
        at(32.001, 122.0);
        minutes(1);
        assertTrue(Host.idleUntil(() -> position(id).equals("32.001,122.0")));

        at(32.0011, 122.0); // about 11 m further, a minute later
        // A second start (id 2) must force an upload even though the position is only about 11 m
        // from the last one and a minute later.
        service.onStartCommand(null, 0, 2);
        minutes(1);
        assertTrue(Host.idleUntil(() -> position(id).equals("32.0011,122.0")));
    }

    /** Until the device has a fix nothing is sent; the start's forced upload waits for the first fix. */
    @Test
    public void noFixSendsNoPosition() {
        int id = Core.signedIn();
        started();
        minutes(1);
        // With no report yet, nothing has reached the server after a minute.
        assertEquals("none", position(id));
        at(33.0, 123.0);
        minutes(1);
        assertTrue(Host.idleUntil(() -> position(id).equals("33.0,123.0")));
    }
}
