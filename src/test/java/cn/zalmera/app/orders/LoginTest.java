/*
 * Robolectric tests of the login screen from three entries: the buy button of a goods page seen as
 * a guest, the My tab, and bad input or no server. Each test starts with Shop.signedOut, whose
 * phone is then logged in with Host.PASSWORD. logIn types the phone and password and presses
 * login. A success is checked in three places that must agree: the memberinfo shared preferences,
 * the static BaseInfo.Omemberid, and the id that a direct memberlogin request returns.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void logIn(Activity login, String phone, String password) {
        Host.type(login, R.id.et_input_phone, phone);
        Host.type(login, R.id.et_input_password, password);
        login.findViewById(R.id.bt_do_login).performClick();
    }

    /** A guest who taps buy on a goods page is asked to log in; the login (isbuy) keeps the member and returns to the goods. */
    @Test
    public void loginKeepsTheMemberAndReturns() {
        String phone = Shop.signedOut();
        GoodsImgActivity goods = Shop.goods("玫瑰保湿精华");
        goods.findViewById(R.id.btn_buy_now).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask.findViewById(R.id.text_dialog_go_login));
        ask.findViewById(R.id.text_dialog_go_login).performClick();
        Activity login = Host.next(goods);
        // The isbuy extra set to yes marks this login as coming from buy. On success the screen
        // finishes, which returns to the goods page instead of starting another screen.
        assertEquals("yes", login.getIntent().getStringExtra("isbuy"));
        logIn(login, phone, Host.PASSWORD);
        assertTrue(Host.idleUntil(login::isFinishing));
        // -1 is the default when nothing was saved, so a match below also proves that the id was
        // written.
        int id = RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).getInt("memberid", -1);
        // The expected id comes from sending the same login straight to the server, independent of
        // the screen.
        assertEquals(Shop.data("memberlogin", "{phoneno:\"" + phone + "\", password:\"" + Host.PASSWORD + "\"}").getAsJsonObject()
                .get("memberid").getAsInt(), id);
        assertEquals(id, BaseInfo.Omemberid);
    }

    /** The My tab's login, with no caller to return to, leads to the main screen. */
    @Test
    public void loginWithoutCallerOpensMain() {
        String phone = Shop.signedOut();
        Activity login = Host.my(R.id.login_button);
        logIn(login, phone, Host.PASSWORD);
        assertEquals(MainActivity.class, Host.next(login).getClass());
    }

    /** A wrong password is told, and the screen stays for another try; empty fields send nothing; when the server can't be reached, the person is told and taken to the main screen. */
    @Test
    public void wrongPasswordEmptyFieldsAndAnUnreachableServerAreTold() {
        String phone = Shop.signedOut();
        Activity login = Host.my(R.id.login_button);
        // A wrong password must leave Omemberid at -1 and the screen open for another try.
        logIn(login, phone, "wrong");
        assertTrue(Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("密码不正确")));
        assertFalse(login.isFinishing());
        assertEquals(-1, BaseInfo.Omemberid);

        // Only the phone is cleared. The toast is read at once, with no wait, so the empty check
        // gives its message before any request is sent.
        Host.type(login, R.id.et_input_phone, "");
        login.findViewById(R.id.bt_do_login).performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());

        String host = BaseInfo.SERVICE_URL;
        // Nothing listens on port 1 of the loopback address, so the login request fails.
        // SERVICE_URL is static, so it is restored in finally to keep later tests away from this
        // address.
        BaseInfo.SERVICE_URL = "http://127.0.0.1:1/ypmz/app/appServlet";
        try {
            logIn(login, phone, Host.PASSWORD);
            assertEquals(MainActivity.class, Host.next(login).getClass());
            assertEquals("网络连接超时,请稍后再试", ShadowToast.getTextOfLatestToast());
            assertEquals(-1, BaseInfo.Omemberid);
        } finally {
            BaseInfo.SERVICE_URL = host;
        }
    }
}
