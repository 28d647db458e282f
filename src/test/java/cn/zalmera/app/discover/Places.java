/*
 * Starts the main screen with the location library reporting a chosen place, runs the location
 * service the screen asks the system to start, advances the clock until the service's fix reaches
 * the app, and then tells Backend that the place was sent.
 */
package cn.zalmera.app.discover;

import android.content.Intent;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.zalmera.app.Host;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.service.LocService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Where the phone is, as its location device reports it to the app. */
final class Places {
    private Places() {
    }

    /**
     * The app started (its main screen), its location service run, as the system runs what the app starts, with the
     * phone at the place.
     */
    static ActivityController<MainActivity> located(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is set before the activity is built so that the location client reports it from
        // the first request on.
        LocationClient.setLocation(fix);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent service;
        // Drains every service the main screen started; only LocService is created and started,
        // with flags 0 and start id 1, and other intents are dropped.
        while ((service = shadowOf(main.get()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(LocService.class.getName())) {
                Robolectric.buildService(LocService.class, service).create().startCommand(0, 1);
            }
        }
        // the next fix, a scan span (a minute) later, is the one the started service sends to the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The app keeps the latitude as text, so 30.5 must appear as "30.5" in BaseInfo.LatTitude.
        assertTrue(Host.idleUntil(() -> String.valueOf(latitude).equals(BaseInfo.LatTitude)));
        Backend.placeSent(latitude);
        return main;
    }
}
