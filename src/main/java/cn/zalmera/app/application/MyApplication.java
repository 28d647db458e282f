/*
 * Sets up process-wide state at startup. It restores saved member data into BaseInfo, creates the
 * location holder, push agent, Volley queue and chat manager, initialises the map SDK only on
 * devices judged real, and fetches FTP settings when none are loaded. Static fields expose the
 * instance, queue and push agent to other code, so they are null until onCreate has run.
 */
package cn.zalmera.app.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.service.LocationClientHolder;
import cn.zalmera.app.util.AppInitializer;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.umeng.message.PushAgent;

/**
 * 应用程序入口
 */
public class MyApplication extends Application {

    private static RequestQueue requestQueue;
    /**
     * Created when the class loads, but init(this) is only called in onCreate, so the chat helpers
     * below rely on onCreate having run first.
     */
    public static ChatManager chatManager = new ChatManager();

    public LocationClientHolder backgroundService;
    public static MyApplication instance;

    private static PushAgent pushAgent;

    public static PushAgent getPushAgent() {
        return pushAgent;
    }

    /**
     * 申请ftp配置
     *
     * @param context 上下文
     */
    public static void requestFtpConfig(Context context) {
        // Posts without a progress dialog. DialogCallback shows its error toast only when the
        // context is a BaseActivity, so with the Application context passed from onCreate a
        // failure is only logged.
        RequestManager.getInstance().postJson(false,
                RequestBuilder.picPathQuery(104),
                new FtpInfoCallback(context));
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * 判断是否为模拟器
     */
    public static boolean isEmulator(Context context) {

        // Starts as true and returns false only when every check looks like real hardware: a
        // vibrator exists or the API level is 13 or lower, the IMEI is non-blank and not all
        // zeros, PRODUCT is not sdk-like, BRAND is not generic, and ANDROID_ID is non-empty. A
        // failed check falls through to true. Any exception, such as a refused phone-state
        // permission, gives false.
        boolean isEmulator = true;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT <= 13 || vibrator.hasVibrator()) {
            try {
                String imei;

                TelephonyManager myTm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

                imei = myTm.getDeviceId();

                String imsi = myTm.getSubscriberId();
                LogUtil.logWithTag("imeiimsi", imei + "      " + imsi);

                if (imei != null && imei.trim().length() != 0 && !imei.matches("0+")
                        && (imei != null && !imei.equals("000000000000000"))
                        ) {
                    String MODEL = Build.MODEL;
                    String PRODUCT = Build.PRODUCT;
                    LogUtil.logWithTag("MODELPRODUCT", MODEL + "      " + PRODUCT);
                    if ((
                            PRODUCT == null || (
                                    !PRODUCT.equals("sdk") && !PRODUCT.contains("_sdk") && !PRODUCT.contains("sdk_")
                            )
                    )
                            && !"generic".equals(Build.BRAND)
                            ) {
                        // 再检查 Android ID
                        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        LogUtil.logWithTag("ares", "ANDROID_ID: " + androidID);
                        if (!TextUtils.isEmpty(androidID) && !"google_sdk".equals(Build.PRODUCT) && !"sdk".equals(Build.PRODUCT)) {
                            return false;
                        }
                        isEmulator = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isEmulator = false;
            }
        }
        return isEmulator;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化推送
     */
    private void initPushAgent() {
        //初始化推送点击处理
        NotificationClickLogger clickLogger = new NotificationClickLogger(this);

        //初始化推送
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setNotificationClickHandler(clickLogger);
    }

    /**
     * Restores the member from the memberinfo preferences. With nothing stored, memberid becomes
     * -1 and the vendor fields become null, and RequestBuilder later embeds these values as they
     * are.
     */
    private void loadMemberInfo() {
        SharedPreferences sp = getSharedPreferences("memberinfo",
                android.content.Context.MODE_PRIVATE);

        BaseInfo.Omemberid = sp.getInt("memberid", -1);
        BaseInfo.VENDORID = sp.getString("vendorid", null);
        BaseInfo.SHOPVENDORID = sp.getString("shopvendorid", null);
        BaseInfo.shopvendorauditstate = sp.getString("shopvendorauditstate", null);
        BaseInfo.LongTitude = PrefsStore.getInstance(this).getString("lng", "113");
        BaseInfo.LatTitude = PrefsStore.getInstance(this).getString("lat", "23");
        BaseInfo.name = sp.getString("name", "");
        BaseInfo.usericonpath = sp.getString("usericonpath", "");

        BaseInfo.marketName = "com.tencent.android.qqdownloader";
        // Falls back to the value BaseInfo already holds, so a saved host overrides the server URL
        // that RequestManager.postJson posts to.
        BaseInfo.SERVICE_URL = sp.getString("host", BaseInfo.SERVICE_URL);

        LogUtil.logInfo("BaseInfo.SERVICE_URL=" + BaseInfo.SERVICE_URL);
    }

    public void chatLogin(String s) {
        chatManager.login(s);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex before onCreate runs, so classes outside the primary dex can load
        // during startup.
        MultiDex.install(this);
    }

    public void chatRegister(String s) {
        chatManager.register(s);
    }

    public String getChatUsername() {
        return chatManager.getUsername();
    }

    public static String defaultText = "xxx";

    /**
     * 退出登录
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        chatManager.logout(unbindDeviceToken, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.checkFlag();
        instance = this;

        // Must run before requestFtpConfig at the end, because postJson reads BaseInfo.SERVICE_URL
        // when the request is made.
        loadMemberInfo();

        LogUtil.setLogEnabled(false);
        BaseInfo.marketName = "com.tencent.android.qqdownloader";

        backgroundService = new LocationClientHolder(getApplicationContext());

        initPushAgent();

        if (!isEmulator(getApplicationContext())) {
            LogUtil.logInfo("isnotEmulator");
            SDKInitializer.initialize(getApplicationContext());
        } else {
            LogUtil.logInfo("isEmulator");
        }

        requestQueue = Volley.newRequestQueue(getApplicationContext());

        chatManager.init(this);

        // Fetches FTP settings only when ftpurl is empty. The reply arrives later on the main
        // thread, so code that reads the FTP fields right after startup may still see the old
        // values.
        if (BaseInfo.ftpurl.equals(""))
            requestFtpConfig(this);
    }
}
