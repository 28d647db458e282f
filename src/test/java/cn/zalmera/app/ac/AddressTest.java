package cn.zalmera.app.ac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AddNewAddressActivity;
import cn.zalmera.app.activity.AddressManageActivity;
import cn.zalmera.app.activity.EditAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static JsonArray addresses(int member) {
        return Ac.data("getaddress", "{memberid:" + member + "}").getAsJsonArray();
    }

    private static void add(int member, String name, int isDefault) {
        Ac.call("editaddress", "{edittype:0, memberid:" + member + ", name:\"" + name
                + "\", phoneno:\"13800138000\", address:\"广东省 广州市 天河区 " + name + "路1号\", isdefault:" + isDefault + "}");
    }

    private static ListView listOf(Activity manage, int rows) {
        ListView list = (ListView) manage.findViewById(R.id.addressmanage_lv);
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows
                && list.getChildCount() == rows));
        return list;
    }

    /** An empty list opens the form; the address saved there (region from the picker) reaches the server as default and goes back to the opener (result 2). */
    @Test
    public void anEmptyListLeadsToTheFormAndItsAddressIsSaved() {
        int member = Ac.member();
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        Activity form = Host.next(manage);
        assertEquals(AddNewAddressActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.add_new_address_myname_et)).setText("张三");
        ((EditText) form.findViewById(R.id.add_new_address_phone_et)).setText("13800138000");
        ((EditText) form.findViewById(R.id.add_new_address_detailaddress_et)).setText("体育西路1号");
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.goback).performClick();
        String region = ((TextView) form.findViewById(R.id.add_new_address_addressregion_tv)).getText().toString();
        assertEquals(3, region.split(" ").length);
        form.findViewById(R.id.add_newaddress_save).performClick();
        assertTrue(form.isFinishing());
        assertEquals(2, shadowOf(form).getResultCode());
        assertEquals("张三", shadowOf(form).getResultIntent().getStringExtra("person_name"));
        assertEquals(region, shadowOf(form).getResultIntent().getStringExtra("personarea"));
        assertTrue(Host.idleUntil(() -> addresses(member).size() == 1));
        JsonObject saved = addresses(member).get(0).getAsJsonObject();
        assertEquals("张三", saved.get("name").getAsString());
        assertEquals(region + " 体育西路1号", saved.get("address").getAsString());
        assertEquals(1, saved.get("isdefault").getAsInt());
    }

    /** The form checks the name and the mobile number before it sends anything. */
    @Test
    public void theFormRejectsABadNameOrNumber() {
        int member = Ac.member();
        Activity form = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();
        EditText name = (EditText) form.findViewById(R.id.add_new_address_myname_et);
        EditText phone = (EditText) form.findViewById(R.id.add_new_address_phone_et);
        ((TextView) form.findViewById(R.id.add_new_address_addressregion_tv)).setText("广东省 广州市 天河区");
        ((EditText) form.findViewById(R.id.add_new_address_detailaddress_et)).setText("体育西路1号");
        String[][] cases = {{"张三3", "13800138000", "姓名只能由中英文组成，请重新输入"},
                {"张三", "12800138000", "电话号码格式不对，请重新输入"},
                {"张三", "1380013800", "电话号码格式不对，请重新输入"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            phone.setText(c[1]);
            form.findViewById(R.id.add_newaddress_save).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!form.isFinishing());
        Host.idleUntil(() -> false, 500);
        assertEquals(0, addresses(member).size());
    }

    /** Tapping a row makes it the only default; its delete button removes it; the list follows the server. */
    @Test
    public void theListSetsTheDefaultAndDeletes() {
        int member = Ac.member();
        add(member, "甲", 1);
        add(member, "乙", 0);
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        ListView list = listOf(manage, 2);
        assertTrue(Host.text(list).contains("乙"));
        list.getChildAt(1).findViewById(R.id.ll_receiver_address_goods).performClick();
        assertTrue(Host.idleUntil(() -> {
            JsonArray all = addresses(member);
            return all.get(0).getAsJsonObject().get("isdefault").getAsInt() == 0
                    && all.get(1).getAsJsonObject().get("isdefault").getAsInt() == 1;
        }));
        list.getChildAt(0).findViewById(R.id.receiver_delete_btn).performClick();
        assertTrue(Host.idleUntil(() -> addresses(member).size() == 1 && list.getAdapter().getCount() == 1));
        assertEquals("乙", addresses(member).get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The edit button opens the address in the editor, whose save changes it on the server. */
    @Test
    public void theEditButtonEditsTheAddress() {
        int member = Ac.member();
        add(member, "甲", 1);
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        listOf(manage, 1).getChildAt(0).findViewById(R.id.receiver_edit_btn).performClick();
        Activity edit = Host.next(manage);
        assertEquals(EditAddressActivity.class, edit.getClass());
        EditText name = (EditText) edit.findViewById(R.id.name_editor);
        assertEquals("甲", name.getText().toString());
        name.setText("丙");
        edit.findViewById(R.id.address_save).performClick();
        assertTrue(Host.idleUntil(() -> "丙".equals(addresses(member).get(0).getAsJsonObject().get("name").getAsString())));
        Host.idleUntil(() -> false, 500);
        JsonObject edited = addresses(member).get(0).getAsJsonObject();
        assertEquals("丙", edited.get("name").getAsString());
        assertEquals("广东省 广州市 天河区 甲路1号", edited.get("address").getAsString());
        assertEquals(1, edited.get("isdefault").getAsInt());
    }

    /** Opened from the order screen, tapping a row hands that address back (result 3). */
    @Test
    public void pickingForAnOrderReturnsTheAddress() {
        int member = Ac.member();
        add(member, "甲", 1);
        Intent intent = new Intent().putExtra("GoodsPayActivity", true);
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        ListView list = listOf(manage, 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(manage.isFinishing());
        assertEquals(3, shadowOf(manage).getResultCode());
        Intent result = shadowOf(manage).getResultIntent();
        assertEquals("甲", result.getStringExtra("name"));
        assertEquals("13800138000", result.getStringExtra("number"));
        assertEquals("广东省 广州市 天河区 甲路1号", result.getStringExtra("address"));
    }

    /** Added from a full list as "not default": the old default stays, and the list shows both on return. */
    @Test
    public void anAddressAddedFromTheListCanStayNotDefault() {
        int member = Ac.member();
        add(member, "甲", 1);
        org.robolectric.android.controller.ActivityController<AddressManageActivity> controller =
                Robolectric.buildActivity(AddressManageActivity.class).setup();
        Activity manage = controller.get();
        listOf(manage, 1);
        manage.findViewById(R.id.addressmanage_add_bn).performClick();
        Activity form = Host.next(manage);
        ((EditText) form.findViewById(R.id.add_new_address_myname_et)).setText("乙");
        ((EditText) form.findViewById(R.id.add_new_address_phone_et)).setText("15900000000");
        ((TextView) form.findViewById(R.id.add_new_address_addressregion_tv)).setText("广东省 广州市 越秀区");
        ((EditText) form.findViewById(R.id.add_new_address_detailaddress_et)).setText("北京路8号");
        form.findViewById(R.id.add_new_address_other_lin).performClick();
        form.findViewById(R.id.add_newaddress_save).performClick();
        assertTrue(form.isFinishing());
        assertTrue(Host.idleUntil(() -> addresses(member).size() == 2));
        controller.pause().stop().restart().start().resume();
        ListView list = listOf(manage, 2);
        assertTrue(Host.text(list).contains("北京路8号"));
        JsonArray all = addresses(member);
        assertEquals(1, all.get(0).getAsJsonObject().get("isdefault").getAsInt());
        assertEquals(0, all.get(1).getAsJsonObject().get("isdefault").getAsInt());
    }
}
