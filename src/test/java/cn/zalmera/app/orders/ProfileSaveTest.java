/*
 * Robolectric tests drive the profile screen through the app's own views, then check what the test
 * server stored. The first test signs up, opens the profile from the My tab avatar, and picks a
 * location through its dialog and a picture through Host.pickPicture. It then applies and polls
 * getmember until the province and the picture arrive, checks that the file reached the FTP root,
 * and checks that applying again unchanged keeps the picture. The second test registers a new
 * phone from the My tab and checks that applying the profile that registering opens moves on to
 * MainActivity.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.OrganizingDataActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 个人资料's 保存: the fields, the location, a new portrait, and where the person goes next. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSaveTest {

    /**
     * Waits for the avatar to show before tapping it, because the My tab fills in asynchronously.
     * Then waits for a non-empty nickname, so the member's data has loaded before the caller reads
     * or changes any field.
     */
    private static Activity profile(MainActivity main) {
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.profile_avatar_circle_image).isShown()));
        main.findViewById(R.id.profile_avatar_circle_image).performClick();
        Activity profile = Host.next(main);
        assertTrue(Host.idleUntil(() -> Screens.text(profile, R.id.tv_personal_nick_name_information).length() > 0));
        return profile;
    }

    /**
     * Asks the server afresh on every call, so polling conditions built on it see each new state.
     * It uses BaseInfo.Omemberid, so it only means something after a sign-up has set that id.
     */
    private static JsonObject member() {
        return Screens.ask("getmember", "{memberid:" + BaseInfo.Omemberid + "}").getAsJsonObject();
    }

    /**
     * Walks the whole FTP root recursively and matches on the file name alone, so a file in any
     * subfolder counts. An IOException is rethrown unchecked so that the test fails instead of
     * reporting a plain false.
     */
    private static boolean uploaded(String name) {
        try (Stream<Path> files = Files.walk(Host.server().ftpRoot)) {
            return files.anyMatch(p -> p.getFileName().toString().equals(name));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The location picked on the profile is saved as province, city and district and shows again when the profile
     * is opened next; a picked portrait is uploaded and becomes the member's picture; saving says so and closes.
     * Saved again unchanged, the member keeps the picture.
     */
    @Test
    public void theLocationAndPortraitAreSaved() throws Exception {
        Host.signUp();
        MainActivity main = Screens.main(R.id.my);
        Activity profile = profile(main);
        // The condition is never true, so this only lets the app run for the given 500 before the
        // location row is tapped; the result is ignored.
        Host.idleUntil(() -> false, 500);
        profile.findViewById(R.id.rl_personal_location).performClick();
        Screens.dialog().findViewById(R.id.dialog_button).performClick();
        String location = Screens.text(profile, R.id.tv_personal_location_information);
        assertEquals(3, location.split(" ").length);
        // pickPicture returns the intent that the portrait row started, and the test requires that
        // to be a pick action.
        assertEquals(Intent.ACTION_PICK, Host.pickPicture(profile, R.id.rl_personal_portrait).getAction());

        profile.findViewById(R.id.tv_apply).performClick();
        // The latest dialog's whole view text must contain the saving message before the screen
        // closes.
        assertTrue(Host.text(Screens.dialog().getWindow().getDecorView()).contains("资料完善中"));
        assertTrue(Host.idleUntil(profile::isFinishing));
        String[] parts = location.split(" ");
        // Polls both fields together, because each member() call is a separate request and the
        // save may land piece by piece. The picture counts as saved once picfile ends in .jpg.
        assertTrue(Host.idleUntil(() -> parts[0].equals(member().get("province").getAsString())
                && member().get("picfile").getAsString().endsWith(".jpg")));
        assertEquals(parts[1], member().get("city").getAsString());
        assertEquals(parts[2], member().get("district").getAsString());
        String picture = member().get("picfile").getAsString();
        // Keeps only the part after the last '/', for example "x/y/abc.jpg" gives "abc.jpg". With
        // no '/', lastIndexOf gives -1 and the whole string is used. The full picfile is the
        // failure message.
        assertTrue(picture, uploaded(picture.substring(picture.lastIndexOf('/') + 1)));

        // A fresh main screen and profile, so the location shown must come back from the server
        // rather than from the old screen.
        Activity again = profile(Screens.main(R.id.my));
        assertTrue(Host.idleUntil(() -> location.equals(Screens.text(again, R.id.tv_personal_location_information))));
        again.findViewById(R.id.tv_apply).performClick();
        assertTrue(Host.idleUntil(() -> again.isFinishing() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getSimpleName().equals("RequestThread"))));
        assertEquals(picture, member().get("picfile").getAsString());
    }

    /** A member who has just registered fills in the profile that registering opens; saving takes them to the main screen. */
    @Test
    public void aNewMemberGoesOnToTheMainScreen() {
        LoginActivity.instance = null; // as on a fresh start of the app: registering from the My tab opens no login screen
        String phone = Host.newPhone();
        MainActivity main = Screens.main(R.id.my);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.register_button).isShown()));
        main.findViewById(R.id.register_button).performClick();
        Activity register = Host.next(main);
        Host.type(register, R.id.register_et_phoneinput, phone);
        Host.type(register, R.id.register_et_passwordinput, Host.PASSWORD);
        register.findViewById(R.id.register_btn_getcode).performClick();
        assertTrue(Host.idleUntil(() -> Host.server().store.validateCodes.containsKey(phone)));
        Host.type(register, R.id.register_et_checkinput, Host.server().store.validateCodes.get(phone));
        register.findViewById(R.id.register_btn).performClick();
        Activity profile = Host.next(register);
        assertEquals(OrganizingDataActivity.class, profile.getClass());
        // A new member's nickname starts out as the phone number.
        assertTrue(Host.idleUntil(() -> Screens.text(profile, R.id.tv_personal_nick_name_information).equals(phone)));

        profile.findViewById(R.id.tv_apply).performClick();
        assertEquals(MainActivity.class, Host.next(profile).getClass());
        assertTrue(profile.isFinishing());
        Host.close(main, register, profile);
    }
}
