/*
 * Drives ResetActivity under Robolectric from the guest's My tab, through the login screen, to its
 * reset link, and checks both the screen and the local test server after each attempt. Tests that
 * need an account call member() first; it signs up, keeps the new member id, signs out and leaves
 * the phone field set to that account's number. openReset() then types that phone on the login
 * screen before tapping the link, so the reset form starts prefilled. The three screens are kept
 * in fields so close() can end them after every test. Password changes are confirmed by calling
 * memberlogin directly rather than through the app.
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
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.ResetActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ResetActivity, opened from the login screen's "forgot password": code, new password, automatic login. */
@RunWith(RobolectricTestRunner.class)
public class ResetTest {
    /**
     * Starts as a new number with no account, so tests that skip member() reset an unknown phone;
     * member() replaces it with the number Host.signUp registered.
     */
    private String phone = Pz.newPhone();
    private Activity main;
    private Activity login;
    private Activity reset;

    @After
    public void close() {
        Pz.close(main, reset, login);
    }

    /** A member who signed up on this phone, then logged out. */
    private int member() {
        // The reassignment matters: openReset types whatever phone holds at that moment.
        phone = Host.signUp();
        // Read before signing out, while BaseInfo still holds the member just created.
        int id = BaseInfo.Omemberid;
        Pz.signOut();
        return id;
    }

    /** The guest's My tab: 登录, the phone typed, 忘记密码. */
    private Activity openReset() {
        main = Pz.main(R.id.my);
        login = Pz.tap(main, R.id.login_button);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(phone);
        reset = Pz.tap(login, R.id.tv_reset_link);
        assertEquals(ResetActivity.class, reset.getClass());
        return reset;
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordIsSetAndTheMemberSignedIn() {
        int id = member();
        Activity reset = openReset();
        // The reset form's phone field must already hold the number typed on the login screen.
        assertEquals(phone, ((EditText) reset.findViewById(R.id.register_et_phoneinput)).getText().toString());
        reset.findViewById(R.id.register_btn_getcode).performClick();
        // Polls until the code request has answered; this toast is the success text.
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("请留意您手机上的短信")));
        // The code is read from the test server's store, keyed by phone, so no SMS is needed.
        fill(reset, R.id.reset_et_codeinput, Host.server().store.validateCodes.get(phone));
        fill(reset, R.id.reset_et_passwordinput, "newpass");
        reset.findViewById(R.id.reset_btn_confirm).performClick();

        assertEquals(MainActivity.class, Host.next(reset).getClass());
        // The stored memberid must equal the id from sign-up, so the reset logged in the same
        // account and did not create a new one.
        assertEquals(id, reset.getSharedPreferences("memberinfo", Context.MODE_PRIVATE).getInt("memberid", -1));
        // The login screen under the reset screen must be finished as well.
        assertTrue(login.isFinishing());
        // resultcode 0 with the new password shows the server itself changed it.
        assertEquals(0, Pz.call("memberlogin", "{phoneno:\"" + phone + "\",password:\"newpass\"}")
                .get("resultcode").getAsInt());
    }

    @Test
    public void aWrongCodeKeepsTheOldPassword() {
        member();
        Activity reset = openReset();
        reset.findViewById(R.id.register_btn_getcode).performClick();
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("请留意您手机上的短信")));
        // "x" never matches the code the server stored for this phone.
        fill(reset, R.id.reset_et_codeinput, "x");
        fill(reset, R.id.reset_et_passwordinput, "newpass");
        reset.findViewById(R.id.reset_btn_confirm).performClick();

        assertTrue(Host.idleUntil(() -> Pz.toast().equals("验证码错误")));
        // A refused code must start no screen.
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The old Host.PASSWORD still logs in, so nothing was changed.
        assertEquals(0, Pz.call("memberlogin", "{phoneno:\"" + phone + "\",password:\"" + Host.PASSWORD + "\"}")
                .get("resultcode").getAsInt());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() {
        Activity reset = openReset();
        reset.findViewById(R.id.register_btn_getcode).performClick();
        assertTrue(Host.idleUntil(() -> Pz.toast().equals("获取验证码失败，请稍后再试")));
        // Beyond the toast, the server must have stored no code at all for this phone.
        assertTrue(!Host.server().store.validateCodes.containsKey(phone));
    }

    @Test
    public void aPasswordShorterThanSixIsRefusedBeforeAnyRequest() {
        Activity reset = openReset();
        // No code was requested, so this code is only there to get past the empty-field check.
        fill(reset, R.id.reset_et_codeinput, "123456");
        fill(reset, R.id.reset_et_passwordinput, "12345");
        reset.findViewById(R.id.reset_btn_confirm).performClick();
        // Read straight after the click with no polling, so the toast must appear synchronously,
        // before any network round trip.
        assertEquals("密码不能小于6个字符", Pz.toast());
    }
}
