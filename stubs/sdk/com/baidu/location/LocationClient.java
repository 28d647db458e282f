// Stand-in for the Baidu location SDK: a location device that reports the position set with
// setLocation (by a setting or a test) to its registered listeners, on the main looper, when it is
// started and then every scan span (if the span is 1000 ms or more) until it is stopped. With no
// position set it reports a fix of type TypeCriteriaException with no coordinates or address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation location;

    /** Sets the position every client reports from now on; null means no fix. */
    public static void setLocation(BDLocation newLocation) {
        location = newLocation;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = location;
            if (fix == null) {
                fix = new BDLocation();
                fix.setLocType(BDLocation.TypeCriteriaException);
            }
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored, whereas Baidu's client uses it to start its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
