/*
 * Thin wrapper over the app's shared location client. startLocation registers a Baidu
 * BDLocationListener on MyApplication's backgroundService and starts it, stopLocation stops that
 * same client, and isGpsEnabled checks only the GPS provider.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.location.LocationManager;

import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.service.LocationClientHolder;

import com.baidu.location.BDLocationListener;

public class LocationUtil {

    private static LocationClientHolder locationService;

    /**
     * Relies on startLocation having set the static field first; before that call the field is
     * null.
     */
    public static void stopLocation(){
        locationService.stop();
    }

    public static void startLocation(BDLocationListener callback) {
        locationService = MyApplication.getInstance().backgroundService;
        locationService.addListener(callback);
        locationService.start();
    }

    public static boolean isGpsEnabled(Context context){
        LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

        boolean isOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpen;
    }
}
