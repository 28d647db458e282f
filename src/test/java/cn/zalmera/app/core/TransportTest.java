/*
 * Checks the loading dialog and the error toast around a request. An address screen reached
 * normally must show its dialog, close it on the answer and show no error toast. The same screen
 * is then opened twice with the service URL aimed at two failures: a path the server does not
 * serve and a port with nothing listening. Each time the dialog must show, the toast 网络错误！ must
 * appear and the dialog must close.
 */
package cn.zalmera.app.core;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AddressManageActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** RequestManager/HttpPoster/DialogCallback: the loading dialog closes on the answer; a request that fails also tells the person. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Test
    public void theDialogClosesOnTheAnswerAndAFailureIsTold() throws Exception {
        Core.signedIn();
        AddressManageActivity answered = (AddressManageActivity) Host.my(R.id.address_button);
        assertTrue(ShadowDialog.getShownDialogs().contains(answered.getLoadingDialog()));
        assertTrue(Host.idleUntil(() -> !answered.getLoadingDialog().isShowing()));
        assertFalse(ShadowToast.showedToast("网络错误！"));

        // Same server, with the servlet path swapped for one that names nothing, so the request
        // reaches the server and fails there.
        String notFound = Host.server().serviceUrl().replace(StubServer.SERVLET, "/ftp/none");
        String noServer;
        // Binding port 0 takes a free port; the socket closes at the end of the block, leaving
        // nothing listening there, so requests to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            noServer = "http://127.0.0.1:" + s.getLocalPort() + StubServer.SERVLET;
        }
        for (String url : new String[]{notFound, noServer}) {
            // The working URL is restored before the main screen is built so the My tab can load;
            // the failing URL is set only just before the tap.
            BaseInfo.SERVICE_URL = Host.server().serviceUrl();
            MainActivity main = Core.main();
            main.findViewById(R.id.my).performClick();
            assertTrue(Host.idleUntil(() -> main.findViewById(R.id.address_button).isShown()));
            BaseInfo.SERVICE_URL = url;
            // Clears earlier toasts, so the latest toast can only come from this request.
            ShadowToast.reset();
            main.findViewById(R.id.address_button).performClick();
            AddressManageActivity screen = (AddressManageActivity) Host.next(main);
            Dialog loading = screen.getLoadingDialog();
            assertTrue(ShadowDialog.getShownDialogs().contains(loading));
            assertTrue(url, Host.idleUntil(() -> "网络错误！".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(loading.isShowing());
        }
    }
}
