/*
 * Walks a member through the four-step salon application that starts on the My tab, then checks
 * what the app and the server show. apply fills the steps in order, waits out the picture uploads,
 * drops repeated starts of step three and returns the screen shown after submitting. shopVendorId
 * reads the salon id the app keeps in its memberinfo preferences, and that id ties every step of a
 * test to one salon. The tests approve or reject the salon directly in the server's store, log in
 * again and reopen the My tab to see which buttons it offers.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A salon application as the server keeps it: a salon in its audit state, approved or turned down by the back office. */
@RunWith(RobolectricTestRunner.class)
public class SalonAuditTest {

    /** The main screen on its My tab, once the tab has shown the member. */
    private static Activity myTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab click.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.apply_salon_button) != null);
        return main;
    }

    /** My tab → 入住美容院 → the four steps (the three photos in step two) → 提交: the screen the app then shows. */
    private static Activity apply(String shortName) throws Exception {
        Activity main = myTab();
        main.findViewById(R.id.apply_salon_button).performClick();
        // Host.next gives the screen the click started; the class check stops the walk if another
        // screen opened.
        Activity step1 = Host.next(main);
        assertEquals(ApplyForSalonSetup1Activity.class, step1.getClass());
        Host.type(step1, R.id.applyforsalon_setup1_shortname_edit, shortName);
        Host.type(step1, R.id.applyforsalon_setup1_fullname_edit, "广州" + shortName + "美容有限公司");
        Host.type(step1, R.id.applyforsalon_setup1_legalname_edit, "李四");
        Host.type(step1, R.id.applyforsalon_setup1_idno_edit, "440101199001011234");
        step1.findViewById(R.id.applyforsalon_setup1_next_button).performClick();
        Activity step2 = Host.next(step1);
        // the screen gets its upload settings first, as it does while a person looks for the photo
        Host.idleUntil(() -> false, 1000);
        for (int image : new int[]{R.id.applyforsalon_setup3_business_image, R.id.applyforsalon_setup3_positive_image,
                R.id.applyforsalon_setup3_identity_image}) {
            Host.pickPicture(step2, image);
        }
        step2.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step3 = Host.next(step2);
        // each upload's answer that finds all three done opens step three again: those stay unseen behind it
        Host.idleUntil(() -> false, 500);
        // Clears the queued starts, so that Host.next(step3) below sees step four and not a
        // repeated step three.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        step3.findViewById(R.id.applyforsalon_setup3_area_text).performClick();
        // The city picker dialog is confirmed with whatever it preselects.
        ShadowDialog.getLatestDialog().findViewById(R.id.cityPickerConfirm).performClick();
        Host.type(step3, R.id.applyforsalon_setup3_address_edit, "天河路2号");
        Host.type(step3, R.id.applyforsalon_setup3_phone_edit, "02000000003");
        step3.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step4 = Host.next(step3);
        Host.type(step4, R.id.applyforsalon_setup4_area_edit, "120");
        Host.type(step4, R.id.applyforsalon_setup4_description_edit, "面部护理");
        step4.findViewById(R.id.applyforsalon_setup4_submit_button).performClick();
        Activity next = Host.next(step4);
        // Only the screen shown after submitting stays open; the main screen and all four steps
        // are closed.
        Host.close(main, step1, step2, step3, step4);
        return next;
    }

    private static String shopVendorId() {
        // Returns an empty string when no salon id has been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE)
                .getString("shopvendorid", "");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The salon page after applying shows the application as the server's salon, awaiting its audit; the photo went to the papers' folder. */
    @Test
    public void theApplicationShowsAsASalonAwaitingItsAudit() throws Exception {
        Host.signUp();
        Activity salon = apply("丽人坊");
        assertEquals(MyBeautyParlorActitvity.class, salon.getClass());
        String id = shopVendorId();
        assertTrue(Host.idleUntil(() -> text(salon, R.id.shop_name).equals("丽人坊")));
        assertEquals("02000000003", text(salon, R.id.shop_phone));
        // The invite code is 10000 plus the salon id, split after four digits. For id 3 the code
        // is 10003, and the text reads 1000 3.
        String code = String.valueOf(10000 + Integer.parseInt(id));
        assertEquals("邀请码 : " + code.substring(0, 4) + " " + code.substring(4), text(salon, R.id.shop_detail));
        assertTrue(text(salon, R.id.status).startsWith("工作人员正在加班加点为您审核"));
        String licence = RuntimeEnvironment.getApplication().getSharedPreferences("ApplicationInformation", Context.MODE_PRIVATE)
                .getString("business_pic_name", "");
        // The stored licence picture name must exist as a file in folder 1102 under the server's
        // ftp root; the name is also the failure message.
        assertTrue(licence, Files.exists(Host.server().ftpRoot.resolve("1102").resolve(licence)));
    }

    /** The back office approves the salon: at the next log-in the My tab offers 美容院管理 instead of 入住美容院. */
    @Test
    public void anApprovedSalonIsManagedFromTheMyTab() throws Exception {
        String phone = Host.signUp();
        // Only the application's effect on the server is needed, so its result screen is closed at
        // once.
        Host.close(apply("美丽屋"));
        Host.server().store.approveVendor(shopVendorId());
        Host.logIn(phone, Host.PASSWORD);
        Activity main = myTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.to_salon_manage_button).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.apply_salon_view).getVisibility());
    }

    /** Turned down with a remark: the salon page tells it; applying again from the My tab is the same salon, which the back office then approves. */
    @Test
    public void aRejectedSalonIsAppliedForAgain() throws Exception {
        String phone = Host.signUp();
        Host.close(apply("花语轩"));
        String id = shopVendorId();
        Host.server().store.rejectVendor(id, "证件不清");
        Host.logIn(phone, Host.PASSWORD);
        // the salon page of a turned-down applicant (the My tab now leads to the application's first step)
        Activity salon = Robolectric.buildActivity(MyBeautyParlorActitvity.class).setup().get();
        assertEquals("抱歉,您的申请审核不通过:证件不清", text(salon, R.id.status));
        // Closes the rejected salon's page and applies once more under the same short name.
        Host.close(salon, apply("花语轩"));
        // An unchanged id shows that the second application reused the first salon instead of
        // creating another.
        assertEquals(id, shopVendorId());
        Host.server().store.approveVendor(id);
        Host.logIn(phone, Host.PASSWORD);
        assertEquals(View.VISIBLE, myTab().findViewById(R.id.to_salon_manage_button).getVisibility());
    }

    /** 绑定美容院 takes the 编号 of a salon the server knows (丽颜美容院's page shows 10001) and refuses a number it doesn't. */
    @Test
    public void onlyAKnownSalonCanBeBound() {
        Host.signUp();
        Activity main = myTab();
        main.findViewById(R.id.bind_vendor_button).performClick();
        Activity bind = Host.next(main);
        // The server does not know 99999. The failure toast is awaited because the answer arrives
        // later.
        Host.type(bind, R.id.vendorIdEdit, "99999");
        bind.findViewById(R.id.bindbutton).performClick();
        assertTrue(Host.idleUntil(() -> "对不起,绑定美容院失败,请查看你的网络或者美容院id是否正确".equals(ShadowToast.getTextOfLatestToast())));
        // The bind screen stays open after the failure and accepts a second number.
        Host.type(bind, R.id.vendorIdEdit, "10001");
        bind.findViewById(R.id.bindbutton).performClick();
        assertTrue(Host.idleUntil(() -> "恭喜你成功绑定美容院".equals(ShadowToast.getTextOfLatestToast())));
    }
}
