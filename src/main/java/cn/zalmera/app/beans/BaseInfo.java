/*
 * Process-wide settings and session values kept as public static mutable fields. Any class reads
 * and writes them directly without locking, so a write made on one thread is not guaranteed to be
 * seen promptly on another.
 */
package cn.zalmera.app.beans;

public class BaseInfo {
    public static String SERVICE_URL = "http://203.0.113.10:8080/ypmz/app/appServlet";
    public static int Omemberid = -1;
    public static int Type_Color = 0;
    /**
     * These three start as null and stay null until something assigns them; readers must check
     * before use.
     */
    public static String SHOPVENDORID=null;
    public static String shopvendorauditstate=null;
    public static String VENDORID = null;
    public static String usericonpath="";
    public static String name="";
    public static String LongTitude="112";
    public static String LatTitude="11";
    public static String marketName="";
    public static String address="广东省广州市";
    public static String isFirstToNear = "yes";
    public static boolean isReApplyForSalon = false;
    /**ftp连接服务器**/
    public  static String ftpurl="";
    public static  int ftpport=2121;
    public static String ftpuser="";
    public static String ftp_password="";
    public static String ftppath="";
}
