package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.ChooseSexActivity;
import cn.zalmera.app.activity.ChooseSkinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's sex and skin pickers hand the last choice back to the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

    @Test
    public void theLastSexTappedGoesBack() {
        Intent current = new Intent().putExtra("sex", "女");
        Activity sex = Robolectric.buildActivity(ChooseSexActivity.class, current).setup().get();
        sex.findViewById(R.id.rl_option1).performClick();
        sex.findViewById(R.id.tv_confirm).performClick();
        assertTrue(sex.isFinishing());
        assertEquals(0, shadowOf(sex).getResultCode());
        assertEquals("男", shadowOf(sex).getResultIntent().getStringExtra("sex"));
    }

    @Test
    public void theLastSkinTappedGoesBackAndOneIsNeeded() {
        Activity skin = Robolectric.buildActivity(ChooseSkinActivity.class).setup().get();
        skin.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择你的肤质", ShadowToast.getTextOfLatestToast());
        assertFalse(skin.isFinishing());
        skin.findViewById(R.id.rl_skinTypeControl5).performClick();
        skin.findViewById(R.id.rl_option3).performClick();
        skin.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, shadowOf(skin).getResultCode());
        assertEquals("3", shadowOf(skin).getResultIntent().getStringExtra("selectArg"));
    }
}
