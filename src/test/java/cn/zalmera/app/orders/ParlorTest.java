package cn.zalmera.app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.BPGoodsOrderActivity;
import cn.zalmera.app.activity.BPServiceOrderActivity;
import cn.zalmera.app.activity.InputNumDialogActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlorTest {

    private static MyBeautyParlorActitvity parlor(String auditState) {
        Shop.member();
        RuntimeEnvironment.getApplication().getSharedPreferences("memberinfo", Context.MODE_PRIVATE).edit()
                .putString("shopvendorid", "1").putString("remark", "资料不全").commit();
        BaseInfo.shopvendorauditstate = auditState;
        BaseInfo.isReApplyForSalon = false;
        return Robolectric.buildActivity(MyBeautyParlorActitvity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An approved salon owner sees the salon's name, phone and invite code, and its entries open the salon's goods and service orders. */
    @Test
    public void approvedOwnerSeesTheSalon() {
        MyBeautyParlorActitvity home = parlor("1");
        assertTrue(Host.idleUntil(() -> text(home, R.id.shop_name).equals("丽颜美容院")));
        assertEquals("020-00000001", text(home, R.id.shop_phone));
        assertEquals("邀请码 : 1000 1", text(home, R.id.shop_detail));
        assertEquals(View.VISIBLE, home.findViewById(R.id.approved).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.apply).getVisibility());
        home.findViewById(R.id.goods_entry).performClick();
        assertEquals(BPGoodsOrderActivity.class, Host.next(home).getClass());
        home.findViewById(R.id.service_entry).performClick();
        assertEquals(BPServiceOrderActivity.class, Host.next(home).getClass());
    }

    /** Under review the owner is told to wait; when turned down, the reason shows and the button re-applies. */
    @Test
    public void pendingAndRejectedStates() {
        assertTrue(text(parlor("0"), R.id.status).startsWith("工作人员正在加班加点"));
        MyBeautyParlorActitvity rejected = parlor("2");
        assertEquals("抱歉,您的申请审核不通过:资料不全", text(rejected, R.id.status));
        rejected.findViewById(R.id.apply).performClick();
        assertTrue(BaseInfo.isReApplyForSalon);
        assertEquals(ApplyForSalonSetup1Activity.class.getName(),
                shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());
        BaseInfo.isReApplyForSalon = false;
    }

    /** The service-code check: a booked service's code is taken once (result 273); an unknown code is told. */
    @Test
    public void serviceCodeIsCheckedOnce() {
        int member = Shop.member();
        String code = Shop.data("createsorder", "{advertid:0, ordertype:1, memberid:" + member + ", vendorid:1, paykind:0,"
                + " servicetime:\"2030-01-01 10:00\", clientname:\"\", clientphoneno:\"\", clientaddress:\"\", message:\"\","
                + " goods:[{goodsid:201, qty:1, usepoint:0, ticketid:0}]}").getAsJsonObject().get("serviceno").getAsString();

        InputNumDialogActivity check = Robolectric.buildActivity(InputNumDialogActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.code)).setText(code);
        check.findViewById(R.id.ok_btn).performClick();
        assertTrue(Host.idleUntil(check::isFinishing));
        assertEquals(273, shadowOf(check).getResultCode());
        assertEquals(1, Shop.orders(member).get(0).getAsJsonObject().get("isreceive").getAsInt());

        InputNumDialogActivity again = Robolectric.buildActivity(InputNumDialogActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.code)).setText(code);
        again.findViewById(R.id.ok_btn).performClick();
        assertTrue(Host.idleUntil(() -> "无此优妆码,请检查优妆码是否输入正确！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!again.isFinishing());
    }

    /** A scanned code fills the field only when it is all digits; an empty field sends nothing. */
    @Test
    public void scannedAndEmptyCodes() {
        InputNumDialogActivity check = Robolectric.buildActivity(InputNumDialogActivity.class).setup().get();
        check.findViewById(R.id.ok_btn).performClick();
        assertEquals("请扫描或者输入优妆码", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.scan_coupon).performClick();
        Intent scan = shadowOf(check).getNextStartedActivity();
        shadowOf(check).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://x"));
        assertEquals("亲,您扫描的不是优妆码", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(check, R.id.code));
        shadowOf(check).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "12345678"));
        assertEquals("12345678", text(check, R.id.code));
    }
}
