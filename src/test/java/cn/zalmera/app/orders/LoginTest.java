package cn.zalmera.app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static LoginActivity open(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        login.findViewById(R.id.bt_do_login).performClick();
        return login;
    }

    /** Log in from the shop's login dialog (isbuy): the member is kept and the screen returns to the caller. */
    @Test
    public void loginKeepsTheMemberAndReturns() {
        BaseInfo.Omemberid = -1;
        String phone = Shop.register();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isbuy", "yes");
        LoginActivity login = open(intent, phone, "pw");
        assertTrue(Host.idleUntil(login::isFinishing));
        int id = RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).getInt("memberid", -1);
        assertEquals(Shop.data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject()
                .get("memberid").getAsInt(), id);
        assertEquals(id, BaseInfo.Omemberid);
    }

    /** Without a caller to return to, the login leads to the main screen. */
    @Test
    public void loginWithoutCallerOpensMain() {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), Shop.register(), "pw");
        Activity next = Host.next(login);
        assertEquals(MainActivity.class, next.getClass());
    }

    /** A wrong password is told, and the screen stays for another try; empty fields send nothing. */
    @Test
    public void wrongPasswordAndEmptyFieldsAreTold() {
        BaseInfo.Omemberid = -1;
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), Shop.register(), "wrong");
        assertTrue(Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("密码不正确")));
        assertFalse(login.isFinishing());
        assertEquals(-1, BaseInfo.Omemberid);

        ((EditText) login.findViewById(R.id.et_input_phone)).setText("");
        login.findViewById(R.id.bt_do_login).performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
    }

    /** When the server can't be reached, the person is told and taken to the main screen. */
    @Test
    public void unreachableServerIsTold() {
        String host = BaseInfo.SERVICE_URL;
        BaseInfo.SERVICE_URL = "http://127.0.0.1:1/ypmz/app/appServlet";
        try {
            LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "13700000000", "pw");
            assertEquals(MainActivity.class, Host.next(login).getClass());
            assertEquals("网络连接超时,请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            BaseInfo.SERVICE_URL = host;
        }
    }
}
