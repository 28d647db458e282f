/*
 * Callback for one location request: either a LocationBean arrives or onLocationUnavailable
 * reports that none could be had.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

/**
 * 位置信息的回调接口
 */
public interface LocationCallback {

    public void onLocationUnavailable();

    public void onLocationReceived(LocationBean locationBean);

}
