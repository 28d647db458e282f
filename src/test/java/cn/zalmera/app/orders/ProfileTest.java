/*
 * Tests that seed a member's fields on the server with editmember, open the profile from the My
 * tab, check how the fields are shown, then apply and read back getmember. Shop supplies the
 * member and the requests, and text reads any TextView's current string.
 */
package cn.zalmera.app.orders;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.OrganizingDataActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject profile(int id) {
        return Shop.data("getmember", "{memberid:" + id + "}").getAsJsonObject();
    }

    private static void edit(int id, String field, String value) {
        // Every value is sent as a JSON string, so numbers such as 170 go as "170", and getmember
        // returns them as strings too.
        Shop.call("editmember", "{memberid:" + id + ", field:\"" + field + "\", value:\"" + value + "\"}");
    }

    /** The profile shows what the server holds, and applying it unchanged sends the same values back. */
    @Test
    public void profileLoadsAndAppliesTheSameValues() {
        int id = Shop.member();
        edit(id, "name", "小美");
        edit(id, "sex", "0");
        edit(id, "height", "170");
        edit(id, "weight", "55");
        edit(id, "skin", "油性肤质");
        edit(id, "birthday", "1990-05-06");
        Activity screen = Host.my(R.id.profile_avatar_circle_image);
        assertEquals(OrganizingDataActivity.class, screen.getClass());
        assertTrue(Host.idleUntil(() -> text(screen, R.id.tv_personal_nick_name_information).equals("小美")));
        assertEquals("男", text(screen, R.id.tv_personal_sex_information));
        // Height and weight are shown with their unit appended: 170 becomes "170cm" and 55 becomes
        // "55kg".
        assertEquals("170cm", text(screen, R.id.tv_personal_height_information));
        assertEquals("55kg", text(screen, R.id.tv_personal_weight_information));

        // Changes the height on the server after the screen has loaded. Apply must then send back
        // the 170 the screen holds, so waiting for 170 proves that the screen's own values were
        // sent.
        edit(id, "height", "0");
        screen.findViewById(R.id.tv_apply).performClick();
        assertTrue(Host.idleUntil(() -> profile(id).get("height").getAsString().equals("170")));
        JsonObject p = profile(id);
        assertEquals("0", p.get("sex").getAsString());
        assertEquals("55", p.get("weight").getAsString());
        assertEquals("油性肤质", p.get("skin").getAsString());
        assertEquals("1990-05-06", p.get("birthday").getAsString());
    }

    /** A new nickname from its screen: apply sends the name (unset birthday as its default). */
    @Test
    public void nicknameIsSaved() {
        int id = Shop.member();
        Activity screen = Host.my(R.id.profile_avatar_circle_image);
        // The sex label being filled shows that loading has finished; the result is ignored.
        Host.idleUntil(() -> text(screen, R.id.tv_personal_sex_information).length() > 0);

        screen.findViewById(R.id.rl_personal_nick_name).performClick();
        Activity nick = Host.next(screen);
        ((EditText) nick.findViewById(R.id.text)).setText("新昵称");
        nick.findViewById(R.id.confirm).performClick();
        // Robolectric does not deliver results between activities on its own. This hands the
        // nickname screen's result code and intent to the profile, keyed by the intent that
        // started the nickname screen.
        shadowOf(screen).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新昵称", text(screen, R.id.tv_personal_nick_name_information));

        screen.findViewById(R.id.tv_apply).performClick();
        assertTrue(Host.idleUntil(() -> profile(id).get("name").getAsString().equals("新昵称")));
        // A member whose birthday was never set gets this value stored once the profile is
        // applied.
        assertEquals("1970-01-31", profile(id).get("birthday").getAsString());
    }
}
