// Stand-in for the Baidu map SDK: hands a navigation to the Baidu Maps app through its URI scheme,
// or throws when that app is not installed.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BaiduMapNavigation {
    private static final String MAP_APP = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        try {
            context.getPackageManager().getPackageInfo(MAP_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Maps app not installed");
        }
        String uri = "baidumap://map/direction?mode=driving"
                + "&origin=latlng:" + option.startPoint.latitude + "," + option.startPoint.longitude
                + "|name:" + Uri.encode(option.startName)
                + "&destination=latlng:" + option.endPoint.latitude + "," + option.endPoint.longitude
                + "|name:" + Uri.encode(option.endName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(MAP_APP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
