/*
 * The application class the tests run under: before the app starts it resets per-process state and
 * writes the test server's address into the app's member preferences.
 */
package cn.zalmera.app;

import android.content.Context;

import cn.zalmera.app.application.MyApplication;
import stubserver.StubServer;

/**
 * The app as the tests host it: the host setting points at the server stand-in before MyApplication starts, and each
 * test's app is a new start of the process, with a new chat manager and no GPS fix yet (statics that would outlive it in
 * the test JVM).
 */
public class TestApp extends MyApplication {
    /**
     * Static, so one server is started per JVM and shared by every test's app.
     */
    static StubServer server;

    @Override
    public void onCreate() {
        chatManager = new cn.zalmera.app.chat.ChatManager();
        com.baidu.location.LocationClient.setLocation(null);
        try {
            if (server == null) {
                server = StubServer.start(0);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The host is committed before super.onCreate so the app reads the test server's address
        // when it starts.
        getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit().putString("host", server.serviceUrl()).commit();
        super.onCreate();
    }
}
