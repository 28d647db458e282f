/*
 * Opens the sex and skin pickers from the profile, taps options and confirms. It then delivers
 * each picker's result back to the profile and checks the row that the result fills.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's sex and skin pickers hand the last choice back to the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

    /** The picker that the profile's row opens. */
    private static Activity picker(Activity profile, int row) {
        profile.findViewById(row).performClick();
        return Host.next(profile);
    }

    /** The picker's answer, as the profile receives it when the picker closes. */
    private static void handBack(Activity profile, Activity picker) {
        // Uses the picker's own intent as the request, with the result code and data that the
        // picker set when it finished.
        shadowOf(profile).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theLastSexTappedGoesBack() {
        Ac.member();
        Activity profile = Ac.my(Ac.main(), R.id.profile_avatar_circle_image);
        Activity sex = picker(profile, R.id.rl_personal_sex);
        // Option two is tapped before option one; only the last tap counts, so 男 is returned.
        sex.findViewById(R.id.rl_option2).performClick();
        sex.findViewById(R.id.rl_option1).performClick();
        sex.findViewById(R.id.tv_confirm).performClick();
        assertTrue(sex.isFinishing());
        // The sex picker answers with result code 0, and the skin picker below answers with 1.
        assertEquals(0, shadowOf(sex).getResultCode());
        assertEquals("男", shadowOf(sex).getResultIntent().getStringExtra("sex"));
        handBack(profile, sex);
        assertEquals("男", text(profile, R.id.tv_personal_sex_information));
    }

    @Test
    public void theLastSkinTappedGoesBackAndOneIsNeeded() {
        Ac.member();
        Activity profile = Ac.my(Ac.main(), R.id.profile_avatar_circle_image);
        Activity skin = picker(profile, R.id.rl_personal_skin_type);
        // Confirming before any skin type is chosen only shows a toast and keeps the picker open.
        skin.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择你的肤质", ShadowToast.getTextOfLatestToast());
        assertFalse(skin.isFinishing());
        skin.findViewById(R.id.rl_skinTypeControl5).performClick();
        // Of the two taps, the last one, option three, is sent as selectArg "3", which the profile
        // shows as 混合型肤质.
        skin.findViewById(R.id.rl_option3).performClick();
        skin.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, shadowOf(skin).getResultCode());
        assertEquals("3", shadowOf(skin).getResultIntent().getStringExtra("selectArg"));
        handBack(profile, skin);
        assertEquals("混合型肤质", text(profile, R.id.tv_personal_skin_information));
    }
}
