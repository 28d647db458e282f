/*
 * Checks the manual update check on the settings screen. A tap on update_layout shows a checking
 * dialog; once the update service answers, the toast up_no_update must appear and the dialog must
 * be closed. The expected text is read from the app's resources, so the test follows the string
 * resource.
 */
package cn.zalmera.app.core;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** UpdateHelper: the update service answers "no update". */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** The settings' manual check (from the My tab) tells the person there is no update. */
    @Test
    public void theManualCheckSaysThereIsNoUpdate() {
        Activity settings = Host.my(R.id.setting_button);
        assertEquals(SettingActivity.class, settings.getClass());
        String noUpdate = settings.getString(R.string.up_no_update);
        settings.findViewById(R.id.update_layout).performClick();
        // The latest dialog is the checking dialog that the tap opened.
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        assertTrue(Host.idleUntil(() -> ShadowToast.showedToast(noUpdate)));
        assertFalse(checking.isShowing());
    }
}
