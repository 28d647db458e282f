/*
 * Drives the salon application screens under Robolectric as a user would, by clicking buttons and
 * typing into fields. It then checks what the server stored and what the app keeps in BaseInfo's
 * static fields. Each screen is reached with Host.next from the screen before it, and its class is
 * asserted so that a wrong turn fails early. Two flows are covered: the four-step
 * ApplyForSalonSetup screens and the BPApply screens. The tests also cover the short-name check on
 * step one, the photo upload and the rejected-application path. Static state that a test sets,
 * such as BaseInfo.isReApplyForSalon, is reset at its end so that later tests are not affected.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.ApplyStateActivity;
import cn.zalmera.app.activity.BPApply1Activity;
import cn.zalmera.app.activity.BPApply3Activity;
import cn.zalmera.app.activity.BPApply4Activity;
import cn.zalmera.app.activity.BaiduMapSearchActivity;
import cn.zalmera.app.activity.ApplyForSalonSetup2Activity;
import cn.zalmera.app.activity.ApplyForSalonSetup3Activity;
import cn.zalmera.app.activity.ApplyForSalonSetup4Activity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /** Four steps (photos left out) send the application; the member becomes a salon awaiting audit. */
    @Test
    public void applyingForASalonSendsTheApplication() {
        int member = Ac.member();
        Activity step2 = Host.next(Ac.step1());
        assertEquals(ApplyForSalonSetup2Activity.class, step2.getClass());
        // Step two is left without photos, and its next button still leads on to step three.
        step2.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step3 = Host.next(step2);
        assertEquals(ApplyForSalonSetup3Activity.class, step3.getClass());
        step3.findViewById(R.id.applyforsalon_setup3_area_text).performClick();
        // The city picker dialog is confirmed without a choice, so whatever region it starts on
        // fills the area text.
        ShadowDialog.getLatestDialog().findViewById(R.id.cityPickerConfirm).performClick();
        String region = ((TextView) step3.findViewById(R.id.applyforsalon_setup3_area_text)).getText().toString();
        // The area text holds province, city and district separated by single spaces, and the
        // three parts are later compared with what the application carries.
        String[] parts = region.split(" ");
        assertEquals(3, parts.length);
        Host.type(step3, R.id.applyforsalon_setup3_address_edit, "天河路2号");
        Host.type(step3, R.id.applyforsalon_setup3_phone_edit, "02000000003");
        step3.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step4 = Host.next(step3);
        assertEquals(ApplyForSalonSetup4Activity.class, step4.getClass());
        Host.type(step4, R.id.applyforsalon_setup4_area_edit, "120");
        Host.type(step4, R.id.applyforsalon_setup4_description_edit, "面部护理");
        step4.findViewById(R.id.applyforsalon_setup4_submit_button).performClick();
        Activity salon = Host.next(step4);
        assertEquals(MyBeautyParlorActitvity.class, salon.getClass());
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = null;
        // Keeps the last application whose memberid matches; if none matches, sent stays null and
        // the first assertion below throws.
        for (JsonObject a : Ac.stored("applications")) {
            if (a.get("memberid").getAsInt() == member) {
                sent = a;
            }
        }
        assertEquals("广州丽人坊美容有限公司", sent.get("name").getAsString());
        assertEquals("丽人坊", sent.get("shortname").getAsString());
        assertEquals("440101199001011234", sent.get("idcard").getAsString());
        // Comparing the joined parts keeps the test independent of which region the picker
        // confirmed, while still proving that all three parts were sent in order.
        assertEquals(parts[0] + parts[1] + parts[2], sent.get("province").getAsString()
                + sent.get("city").getAsString() + sent.get("district").getAsString());
        assertEquals("天河路2号", sent.get("address").getAsString());
        // The vendor id that the server gave the application is also the one the app now holds as
        // its shop vendor.
        assertEquals(sent.get("vendorid").getAsString(), BaseInfo.SHOPVENDORID);
        assertEquals("0", BaseInfo.shopvendorauditstate);
        // The member record, fetched again, must point at the same vendor, so the link exists on
        // the server and not only in the app.
        JsonObject me = Ac.data("getmember", "{memberid:" + member + "}").getAsJsonObject();
        assertEquals(sent.get("vendorid").getAsString(), me.get("shopvendorid").getAsString());
    }

    /** The three photos go to the server's FTP folder under the names the application then carries. */
    @Test
    public void thePhotosAreUploadedBeforeStepThree() throws Exception {
        Ac.member();
        Activity step2 = Host.next(Ac.step1());
        // as a person would, let the screen get its upload settings (getpicpath) before choosing photos
        java.lang.reflect.Field ftpHost = ApplyForSalonSetup2Activity.class.getDeclaredField("logText");
        ftpHost.setAccessible(true);
        // Polls the private field until the screen has filled it; assertTrue fails the test if
        // that never happens within Host.idleUntil's wait.
        assertTrue(Host.idleUntil(() -> {
            try {
                return ftpHost.get(step2) != null;
            } catch (IllegalAccessException e) {
                // Field.get throws a checked exception, which the lambda cannot pass on, so it is
                // wrapped.
                throw new IllegalStateException(e);
            }
        }));
        int[] images = {R.id.applyforsalon_setup3_business_image, R.id.applyforsalon_setup3_positive_image,
                R.id.applyforsalon_setup3_identity_image};
        for (int image : images) {
            // Each image view, once tapped, asks for a picture with ACTION_PICK, and
            // Host.pickPicture hands back that request.
            assertEquals(Intent.ACTION_PICK, Host.pickPicture(step2, image).getAction());
        }
        step2.findViewById(R.id.applyforsalon_setup3_next_button).performClick();
        Activity step3 = Host.next(step2);
        assertEquals(ApplyForSalonSetup3Activity.class, step3.getClass());
        // Step two records the uploaded file names in this preferences file, which is read only
        // after step three has opened.
        SharedPreferences info = step2.getSharedPreferences("ApplicationInformation", Context.MODE_PRIVATE);
        for (String key : new String[]{"business_pic_name", "positive_pic_name", "identity_pic_name"}) {
            // A missing key yields the empty default, which fails the .jpg check rather than
            // throwing.
            String name = info.getString(key, "");
            assertTrue(key, name.endsWith(".jpg"));
            // Each name must exist as a file under folder 1102 of the server's FTP root.
            assertTrue(name, Files.exists(Host.server().ftpRoot.resolve("1102").resolve(name)));
        }
    }

    /** Step one wants a short name of letters, brackets and "-" before it goes on. */
    @Test
    public void stepOneChecksTheShortName() {
        Ac.member();
        Activity step1 = Ac.my(Ac.main(), R.id.apply_salon_button);
        // An empty name and a name with a digit each fail with their own toast.
        String[][] cases = {{"", "美容院简称不能为空哦"}, {"丽人坊1号", "简称只能输入中英文、英文小括号和“-”，请重新输入"}};
        for (String[] c : cases) {
            Host.type(step1, R.id.applyforsalon_setup1_shortname_edit, c[0]);
            step1.findViewById(R.id.applyforsalon_setup1_next_button).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Neither rejected name started a screen.
        assertNull(shadowOf(step1).getNextStartedActivity());
        // Chinese characters, round brackets, "-" and a Latin letter together pass the check.
        Host.type(step1, R.id.applyforsalon_setup1_shortname_edit, "丽人(坊)-A");
        step1.findViewById(R.id.applyforsalon_setup1_next_button).performClick();
        assertFalse(shadowOf(step1).getNextStartedActivity() == null);
    }

    /** The newer four-screen application: applicant, place (picked on the map), photos; it ends on the audit state. */
    @Test
    public void theNewApplicationFlowSendsTheApplication() throws Exception {
        int member = Ac.member();
        // no screen opens this flow's first screen (nothing starts BPApply1Activity), so the test opens it
        Activity start = Robolectric.buildActivity(BPApply1Activity.class).setup().get();
        start.findViewById(R.id.bp_apply_1_apply_button).performClick();
        Activity applicant = Host.next(start);
        Host.type(applicant, R.id.bp_apply2_name_edit, "王五");
        Host.type(applicant, R.id.bp_apply2_cardnumber_edit, "440101199202021234");
        // A name and card number alone are not enough: the toast asks for complete information and
        // the hint text shows 1.
        applicant.findViewById(R.id.bp_apply_2_next_button).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) applicant.findViewById(R.id.bp_apply_2_hint_text)).getText().toString());
        Host.type(applicant, R.id.bp_apply2_tel_edit, "13900000001");
        applicant.findViewById(R.id.bp_apply_2_next_button).performClick();
        Activity place = Host.next(applicant);
        assertEquals(BPApply3Activity.class, place.getClass());
        place.findViewById(R.id.bp_apply3_coordinate_text).performClick();
        Intent map = shadowOf(place).getNextStartedActivity();
        assertEquals(BaiduMapSearchActivity.class.getName(), map.getComponent().getClassName());
        // The map screen's answer is given with result code 2 and the extras it would carry,
        // including the key spelled Longtitude, which the place screen reads to show the
        // coordinates below.
        shadowOf(place).receiveResult(map, 2, new Intent().putExtra("Latitude", 23.1291).putExtra("Longtitude", 113.2644)
                .putExtra("province", "广东省").putExtra("city", "广州市").putExtra("district", "越秀区")
                .putExtra("addressname", "北京路8号"));
        // The coordinates are shown to three decimals, longitude first: 113.2644 becomes 113.264
        // and 23.1291 becomes 23.129.
        assertEquals("经度 : 113.264 , 纬度 : 23.129", ((TextView) place.findViewById(R.id.bp_apply3_coordinate_text)).getText().toString());
        place.findViewById(R.id.bp_apply_2_next_button).performClick();
        Activity photos = Host.next(place);
        assertEquals(BPApply4Activity.class, photos.getClass());
        Host.pickPicture(photos, R.id.cp_apply_4_image_1);
        photos.findViewById(R.id.bp_apply_4_submit_button).performClick();
        Activity state = Host.next(photos);
        assertEquals(ApplyStateActivity.class, state.getClass());
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, state.findViewById(R.id.apply_state_pending_container).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.apply_state_rejected_container).getVisibility());
        JsonObject sent = null;
        for (JsonObject a : Ac.stored("applications")) {
            if (a.get("memberid").getAsInt() == member) {
                sent = a;
            }
        }
        assertEquals("王五", sent.get("name").getAsString());
        assertEquals("13900000001", sent.get("phone").getAsString());
        assertEquals("越秀区", sent.get("district").getAsString());
        assertEquals("北京路8号", sent.get("address").getAsString());
        // The rounding is only for display; the longitude that is sent keeps all four decimals.
        assertEquals("113.2644", sent.get("lng").getAsString());
        String licence = sent.get("picfilename1").getAsString();
        // The whole FTP root is walked because the test does not fix the folder the photo lands
        // in.
        assertTrue(licence, Files.walk(Host.server().ftpRoot).anyMatch(f -> f.getFileName().toString().equals(licence)));
        // Only the first image was picked, so the second name goes out empty.
        assertEquals("", sent.get("picfilename2").getAsString());
    }

    /** An application the back office turned down shows as such and offers to apply again from step one. */
    @Test
    public void aRejectedApplicationCanBeMadeAgain() {
        // The rejection is made after applying and before logging in again, so the state screen
        // built below is expected to show it.
        String phone = Host.signUp();
        Host.applyForSalon(Ac.main());
        Ac.reject(BaseInfo.Omemberid);
        Host.logIn(phone, Host.PASSWORD);
        // no screen opens the audit state of a turned-down application (BPApply4's submit opens it as pending)
        Activity state = Robolectric.buildActivity(ApplyStateActivity.class).setup().get();
        // A rejected application hides the pending block and shows the reason as the status text.
        assertEquals(View.GONE, state.findViewById(R.id.apply_state_pending_container).getVisibility());
        assertEquals("您提交的身份证字迹模糊，您可以通过修改美容院信息资料并重新提交审核。",
                ((TextView) state.findViewById(R.id.apply_state_status_text)).getText().toString());
        state.findViewById(R.id.apply_state_action_button).performClick();
        // The action button sends the member back to step one and marks the visit as a new attempt
        // through the static flag.
        assertEquals(ApplyForSalonSetup1Activity.class, Host.next(state).getClass());
        assertTrue(BaseInfo.isReApplyForSalon);
        // The flag is static and outlives this test, so it is reset here to keep it from reaching
        // later tests.
        BaseInfo.isReApplyForSalon = false;
    }
}
