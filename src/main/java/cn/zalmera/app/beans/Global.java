/*
 * Groups location-related string constants; as compile-time constants they are inlined into
 * callers, which must be recompiled if a value here changes.
 */
package cn.zalmera.app.beans;

public class Global {
  // 定位
  public static final String LOCATION = "loaction";
  public static final String LOCATION_Lat = "loaction_lat";
  public static final String LOCATION_Long = "loaction_long";
  public static final String LOCATION_ACTION = "cn.zalmera.loaction";
}
