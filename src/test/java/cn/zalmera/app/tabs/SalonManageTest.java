/*
 * Takes one member through both sides of a salon approval. As applicant, the My tab shows the
 * apply button and keeps the management button gone. After approveVendor runs on
 * Host.server().store and the member logs in again, a newly built main screen shows the management
 * button, and its click starts BeautyParlorManagementActivity.
 */
package cn.zalmera.app.tabs;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.BeautyParlorManagementActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 美容院管理 on the My tab of an approved salon's owner. */
@RunWith(RobolectricTestRunner.class)
public class SalonManageTest {

    /** A member applies for a salon from the My tab; once the back office approves it, 美容院管理 opens the management screen. */
    @Test
    public void anApprovedSalonOpensItsManagement() {
        String phone = Host.signUp();
        Screens.applyForSalon();
        MainActivity applicant = Screens.main(R.id.my);
        assertTrue(Host.idleUntil(() -> applicant.findViewById(R.id.apply_salon_button).isShown()));
        assertEquals(View.GONE, applicant.findViewById(R.id.to_salon_manage_button).getVisibility());

        Host.server().store.approveVendor(BaseInfo.SHOPVENDORID);
        // A new login and a new MainActivity come after the approval, so the My tab is laid out
        // from the approved state and not from the applicant's screen.
        Host.logIn(phone, Host.PASSWORD);
        MainActivity owner = Screens.main(R.id.my);
        View manage = owner.findViewById(R.id.to_salon_manage_button);
        assertTrue(Host.idleUntil(manage::isShown));
        manage.performClick();
        assertEquals(BeautyParlorManagementActivity.class, Host.next(owner).getClass());
    }
}
