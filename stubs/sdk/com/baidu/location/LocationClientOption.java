// Stand-in for the Baidu location SDK: the settings of a LocationClient. Only the scan span changes
// what the stand-in does (a span of 1000 ms or more repeats the report while started).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean openGps;
    boolean isNeedLocationDescribe;
    boolean needDeviceDirect;
    boolean locationNotify;
    boolean ignoreKillProcess;
    boolean isNeedLocationPoiList;
    boolean ignoreCacheException;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }
    public void setOpenGps(boolean open) { openGps = open; }
    public void setIsNeedLocationDescribe(boolean need) { isNeedLocationDescribe = need; }
    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }
    public void setLocationNotify(boolean notify) { locationNotify = notify; }
    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }
    public void setIsNeedLocationPoiList(boolean need) { isNeedLocationPoiList = need; }
    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }
}
