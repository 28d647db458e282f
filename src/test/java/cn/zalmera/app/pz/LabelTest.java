package cn.zalmera.app.pz;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.PersonalityLabelActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** PersonalityLabelActivity: the profile's interest labels, as the profile screen sends and reads them. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Test
    public void theChosenLabelsStartSelectedAndTheNewChoiceGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalityLabelActivity.class);
        intent.putExtra("label", "时尚,自拍,");
        PersonalityLabelActivity screen = Robolectric.buildActivity(PersonalityLabelActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_personal_tag2).performClick();
        screen.findViewById(R.id.btn_personal_tag3).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(1, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("1", result.getStringExtra("one"));
        assertEquals("2", result.getStringExtra("two"));
        assertEquals("-1", result.getStringExtra("three"));
        assertEquals("-1", result.getStringExtra("ten"));
    }
}
