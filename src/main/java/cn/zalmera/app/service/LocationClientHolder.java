/*
 * Owns one Baidu LocationClient configured with a 5-second scan span, address, location
 * description and POI list. The constructor creates the client with getOption, addListener
 * registers callbacks, and start and stop switch the client on and off under a lock.
 */
package cn.zalmera.app.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationClientHolder {
    private LocationClient client = null;
    private LocationClientOption option;

    private Object lock = new Object();


    public LocationClientHolder(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getOption());
            }
        }
    }

    /**
     * Builds the option on the first call and returns the same instance on every later call.
     */
    public LocationClientOption getOption() {
        if (option == null) {
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setNeedDeviceDirect(false);
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.SetIgnoreCacheException(false);
        }
        return option;
    }

    /**
     * Returns false only for a null listener; otherwise the listener is registered and true is
     * returned.
     */
    public boolean addListener(BDLocationListener listener) {
        boolean ret = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            ret = true;
        }
        return ret;
    }

    public void start() {
        synchronized (lock) {
            // The isStarted check makes repeated start calls no-ops; stop mirrors this.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
