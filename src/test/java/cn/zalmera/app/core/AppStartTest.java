/*
 * Checks that running the app's start again on a live application points requests at the host's
 * server, restores the signed-in member and fetches the FTP settings anew. The test first waits
 * for the fetch an earlier start sent and signs up a member. It then blanks the settings and the
 * memberid, so only the second onCreate can set them again. Finally the My tab must show the
 * member's phone as the nickname.
 */
package cn.zalmera.app.core;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The start reads the host setting, restores the member that the login saved (the My tab shows the member, not the guest's buttons), and fetches the FTP settings (getpicpath). */
    @Test
    public void startRestoresTheMemberAndTheHostAndFetchesTheFtpSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the earlier start's FTP fetch to land. If it landed after the blanking below,
        // it would refill ftpurl and pass the later check without the second start.
        Host.idleUntil(() -> !BaseInfo.ftpurl.isEmpty()); // a fetch this JVM's first start sent
        String phone = Host.signUp();
        int id = BaseInfo.Omemberid;
        // A service URL that differs from the host's, so the check after onCreate shows that the
        // start reads the host setting rather than keeping this value.
        BaseInfo.SERVICE_URL = "http://203.0.113.10:8080/ypmz/app/appServlet";
        BaseInfo.ftpurl = "";
        BaseInfo.ftpuser = "";
        BaseInfo.Omemberid = -1;

        app.onCreate();
        assertEquals(Host.server().serviceUrl(), BaseInfo.SERVICE_URL);
        assertEquals(id, BaseInfo.Omemberid);
        assertTrue(Host.idleUntil(() -> "127.0.0.1".equals(BaseInfo.ftpurl)));
        assertEquals(Host.server().ftpPort, BaseInfo.ftpport);
        assertEquals("app", BaseInfo.ftpuser);
        assertEquals("app", BaseInfo.ftp_password);
        assertEquals("1104", BaseInfo.ftppath);
        MainActivity main = Core.main();
        main.findViewById(R.id.my).performClick();
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.nickname_text) != null
                && ((TextView) main.findViewById(R.id.nickname_text)).getText().toString().equals(phone)));
        assertFalse(main.findViewById(R.id.login_button).isShown());
    }
}
