/*
 * Tests the profile's interest labels. choose taps the label row, taps the given buttons on the
 * labels screen, confirms, and hands the result back to the profile by hand. The test then checks
 * the text the profile shows after two rounds, and that apply stores the labels on the server.
 */
package cn.zalmera.app.pz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.PersonalityLabelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PersonalityLabelActivity: the profile's interest labels, as the profile screen sends and reads them. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    /** The profile's label row: the labels screen, the buttons tapped, 确定, and its answer back to the profile. */
    private static void choose(Activity profile, int... buttons) {
        profile.findViewById(R.id.rl_personal_tag).performClick();
        Intent asked = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity labels = Host.next(profile);
        assertEquals(PersonalityLabelActivity.class, labels.getClass());
        for (int button : buttons) {
            labels.findViewById(button).performClick();
        }
        labels.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity done = shadowOf(labels);
        // Robolectric does not pass results back on its own, so the labels screen's code and
        // intent are delivered to the profile here.
        shadowOf(profile).receiveResult(asked, done.getResultCode(), done.getResultIntent());
    }

    @Test
    public void theChosenLabelsStartSelectedNextTimeAndAreSaved() {
        int member = Pz.signedIn();
        Activity profile = Pz.tap(Pz.main(R.id.my), R.id.profile_avatar_circle_image);
        TextView shown = (TextView) profile.findViewById(R.id.tv_personal_tag_information);
        choose(profile, R.id.btn_personal_tag1, R.id.btn_personal_tag3);
        // Tapping tag1 and tag3 gives those two labels, joined by a comma.
        assertEquals("时尚,自拍", shown.getText().toString());
        // The second round starts with the previous labels selected. Tag3 is tapped off and tag2
        // on, so tag1's label stays and tag2's takes tag3's place.
        choose(profile, R.id.btn_personal_tag2, R.id.btn_personal_tag3);
        assertEquals("时尚,旅游", shown.getText().toString());

        profile.findViewById(R.id.tv_apply).performClick();
        // The saved labels are read from getmember's data.label, polling until the apply request
        // has been stored.
        assertTrue(Host.idleUntil(() -> "时尚,旅游".equals(Pz.call("getmember", "{memberid:" + member + "}")
                .getAsJsonObject("data").get("label").getAsString())));
    }
}
