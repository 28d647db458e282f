/*
 * Tests the registration screen. Each test gets a main screen with the My tab tapped, and the
 * @After method closes it together with whatever register and login screens the test opened. The
 * tests cover a full registration that signs in and opens the profile, a wrong code, a phone
 * already registered, no server, the phone and password length checks, and an unticked agreement.
 * Server-side facts are read from the test server's store or from login requests.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.OrganizingDataActivity;
import cn.zalmera.app.activity.RegisterActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RegisterActivity: SMS code, registration, and the automatic login that follows. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own main screen.
     */
    private final Activity main = Pz.main(R.id.my);
    private Activity screen;
    private Activity login;

    @After
    public void close() {
        Pz.close(main, screen, login);
    }

    /** The guest's My tab: 注册. */
    private void open() {
        screen = Pz.tap(main, R.id.register_button);
    }

    private void fill(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void askCode(String phone) {
        fill(R.id.register_et_phoneinput, phone);
        // The fixed 7-character password passes the 6-character minimum that
        // shortPhoneOrPasswordSendsNoRequest checks.
        fill(R.id.register_et_passwordinput, "secret1");
        screen.findViewById(R.id.register_btn_getcode).performClick();
    }

    @Test
    public void codeThenRegisterSignsTheNewMemberInAndOpensTheProfile() {
        login = Pz.tap(main, R.id.login_button);
        screen = Pz.tap(login, R.id.tv_register_link);
        assertEquals(RegisterActivity.class, screen.getClass());
        String phone = Pz.newPhone();
        askCode(phone);
        assertTrue(Host.idleUntil(() -> Pz.toast().startsWith("短信验证码已发送")));
        fill(R.id.register_et_checkinput, Host.server().store.validateCodes.get(phone));
        screen.findViewById(R.id.register_btn).performClick();

        Activity next = Host.next(screen);
        assertEquals(OrganizingDataActivity.class, next.getClass());
        // The profile is opened with the isOneGoIn extra set to "yes".
        assertEquals("yes", next.getIntent().getStringExtra("isOneGoIn"));
        int id = Pz.call("memberlogin", "{phoneno:\"" + phone + "\",password:\"secret1\"}")
                .getAsJsonObject("data").get("memberid").getAsInt();
        // The new member's id must match the login's answer, both in the "memberinfo" preferences
        // and in the static BaseInfo.Omemberid.
        assertEquals(id, screen.getSharedPreferences("memberinfo", Context.MODE_PRIVATE).getInt("memberid", -1));
        assertEquals(id, BaseInfo.Omemberid);
        assertTrue(screen.isFinishing());
        // The login screen that led here also finishes, once the app gets to it.
        assertTrue(Host.idleUntil(login::isFinishing));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndRegistersNobody() {
        open();
        String phone = Pz.newPhone();
        askCode(phone);
        assertTrue(Host.idleUntil(() -> Host.server().store.validateCodes.containsKey(phone)));
        fill(R.id.register_et_checkinput, "000000x");
        screen.findViewById(R.id.register_btn).performClick();

        assertTrue(Host.idleUntil(() -> Pz.toast().equals("验证码错误")));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A login with the same phone and password answers with resultcode 1, so no member was
        // created.
        assertEquals(1, Pz.call("memberlogin", "{phoneno:\"" + phone + "\",password:\"secret1\"}")
                .get("resultcode").getAsInt());
    }

    @Test
    public void aPhoneAlreadyRegisteredGetsNoCodeAndCanAskAgain() {
        open();
        String phone = Pz.newPhone();
        // The phone is registered directly on the server with another password before the screen
        // asks for a code.
        Pz.register(phone, "other1");
        askCode(phone);
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("获取验证码失败，请稍后再试!")));
        // The code button stays clickable after the failure, so the person can ask again.
        assertTrue(screen.findViewById(R.id.register_btn_getcode).isClickable());
    }

    @Test
    public void withoutTheServerTheRegistrationSaysTheNetworkFailed() {
        open();
        fill(R.id.register_et_phoneinput, Pz.newPhone());
        fill(R.id.register_et_passwordinput, "secret1");
        fill(R.id.register_et_checkinput, "123456");
        // Cuts the app off only after the fields are filled, so only the registration request
        // meets the dead address.
        Pz.offline();
        screen.findViewById(R.id.register_btn).performClick();
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("网络连接超时，请稍后再试")));
    }

    @Test
    public void shortPhoneOrPasswordSendsNoRequest() {
        open();
        String phone = Pz.newPhone();
        // Ten digits, one short of the eleven the screen requires.
        askCode(phone.substring(0, 10));
        assertEquals("手机号不能少于11个字符", Pz.toast());
        fill(R.id.register_et_phoneinput, phone);
        fill(R.id.register_et_passwordinput, "12345");
        screen.findViewById(R.id.register_btn_getcode).performClick();
        assertEquals("密码不能少于6个字符", Pz.toast());
        // Gives any request time to reach the server before checking that neither number got a
        // code.
        Host.idleUntil(() -> false, 500);
        assertFalse(Host.server().store.validateCodes.containsKey(phone));
        assertFalse(Host.server().store.validateCodes.containsKey(phone.substring(0, 10)));
    }

    @Test
    public void withoutTheAgreementNoRegistrationIsSent() {
        open();
        String phone = Pz.newPhone();
        askCode(phone);
        assertTrue(Host.idleUntil(() -> Host.server().store.validateCodes.containsKey(phone)));
        fill(R.id.register_et_checkinput, Host.server().store.validateCodes.get(phone));
        // Tapping the agreement checkbox here unticks it.
        screen.findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.register_btn).performClick();
        assertEquals("用户需要同意协议才可注册", Pz.toast());
        Host.idleUntil(() -> false, 500);
        // The code is still held for the phone after the refused registration.
        assertTrue(Host.server().store.validateCodes.containsKey(phone));
    }
}
