package cn.zalmera.app.core;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalmera.app.Host;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The start reads the host setting, restores the saved member and position, and fetches the FTP settings (getpicpath). */
    @Test
    public void startRestoresTheMemberAndTheHostAndFetchesTheFtpSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Host.idleUntil(() -> !BaseInfo.ftpurl.isEmpty()); // a fetch this JVM's first start sent
        int id = Core.member();
        app.getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit().putInt("memberid", id)
                .putString("name", "小丽").putString("shopvendorid", "7").commit();
        PrefsStore.getInstance(app).putString("lng", "116.4");
        PrefsStore.getInstance(app).putString("lat", "39.9");
        BaseInfo.SERVICE_URL = "http://203.0.113.10:8080/ypmz/app/appServlet";
        BaseInfo.ftpurl = "";
        BaseInfo.ftpuser = "";
        BaseInfo.Omemberid = -1;

        app.onCreate();
        assertEquals(Host.server().serviceUrl(), BaseInfo.SERVICE_URL);
        assertEquals(id, BaseInfo.Omemberid);
        assertEquals("小丽", BaseInfo.name);
        assertEquals("7", BaseInfo.SHOPVENDORID);
        assertEquals("116.4", BaseInfo.LongTitude);
        assertEquals("39.9", BaseInfo.LatTitude);
        assertTrue(Host.idleUntil(() -> "127.0.0.1".equals(BaseInfo.ftpurl)));
        assertEquals(Host.server().ftpPort, BaseInfo.ftpport);
        assertEquals("app", BaseInfo.ftpuser);
        assertEquals("app", BaseInfo.ftp_password);
        assertEquals("1104", BaseInfo.ftppath);
    }
}
