/*
 * Tests of the My tab's address list and its add and edit forms, checked against the address list
 * the test server keeps for the member. The add helper goes through the screens as a user would,
 * taking the list's add button only when rows exist, and then waits for the server's count to
 * grow. Each test then drives the list or form and compares both the screens and the server's
 * stored records.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AddNewAddressActivity;
import cn.zalmera.app.activity.EditAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static JsonArray addresses(int member) {
        // Reads the member's addresses straight from the server, in the server's order.
        return Ac.data("getaddress", "{memberid:" + member + "}").getAsJsonArray();
    }

    /** Fills the form, the region from its picker; returns the region picked. */
    private static String fill(Activity form, String name, String phone, String detail) {
        // Fills the form like Screens.fillAddress but with a given number, and does not save.
        Host.type(form, R.id.add_new_address_myname_et, name);
        Host.type(form, R.id.add_new_address_phone_et, phone);
        Host.type(form, R.id.add_new_address_detailaddress_et, detail);
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.goback).performClick();
        return ((TextView) form.findViewById(R.id.add_new_address_addressregion_tv)).getText().toString();
    }

    /** Adds an address as the member does: the My tab's address entry, then the form (through the list's add button once it has rows). */
    private static void add(int member, String name, boolean isDefault) {
        // The count before decides the path: an empty list opens the form by itself, a list with
        // rows needs its add button.
        int before = addresses(member).size();
        Activity manage = Ac.my(Ac.main(), R.id.address_button);
        if (before > 0) {
            manage.findViewById(R.id.addressmanage_add_bn).performClick();
        }
        Activity form = Host.next(manage);
        fill(form, name, "13800138000", name + "路1号");
        if (!isDefault) {
            // Tapping this option saves the address as not default; left alone, it is saved as
            // default.
            form.findViewById(R.id.add_new_address_other_lin).performClick();
        }
        form.findViewById(R.id.add_newaddress_save).performClick();
        // Done only once the server holds one more address than before.
        assertTrue(Host.idleUntil(() -> addresses(member).size() == before + 1));
    }

    private static ListView listOf(Activity manage, int rows) {
        ListView list = (ListView) manage.findViewById(R.id.addressmanage_lv);
        // Both the adapter count and the laid-out child count must equal rows, so getChildAt can
        // reach every row.
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows
                && list.getChildCount() == rows));
        return list;
    }

    /** An empty list opens the form; the address saved there (region from the picker) reaches the server as default and goes back to the opener (result 2). */
    @Test
    public void anEmptyListLeadsToTheFormAndItsAddressIsSaved() {
        int member = Ac.member();
        Activity manage = Ac.my(Ac.main(), R.id.address_button);
        Activity form = Host.next(manage);
        assertEquals(AddNewAddressActivity.class, form.getClass());
        String region = fill(form, "张三", "13800138000", "体育西路1号");
        assertEquals(3, region.split(" ").length);
        form.findViewById(R.id.add_newaddress_save).performClick();
        assertTrue(form.isFinishing());
        // The form returns result code 2 with the name in person_name and the region in
        // personarea.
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
        Activity form = Host.next(Ac.my(Ac.main(), R.id.address_button));
        // Empty name and number here; only the street and the picked region are kept for the cases
        // below.
        fill(form, "", "", "体育西路1号");
        // Each case gives a name, a number and the toast it must bring: a name with a digit, a
        // number beginning 12, and a number one digit short of eleven.
        String[][] cases = {{"张三3", "13800138000", "姓名只能由中英文组成，请重新输入"},
                {"张三", "12800138000", "电话号码格式不对，请重新输入"},
                {"张三", "1380013800", "电话号码格式不对，请重新输入"}};
        for (String[] c : cases) {
            Host.type(form, R.id.add_new_address_myname_et, c[0]);
            Host.type(form, R.id.add_new_address_phone_et, c[1]);
            form.findViewById(R.id.add_newaddress_save).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the bad inputs may close the form.
        assertTrue(!form.isFinishing());
        // Waits so that any request sent by mistake would have reached the server before the count
        // is read.
        Host.idleUntil(() -> false, 500);
        assertEquals(0, addresses(member).size());
    }

    /** Tapping a row makes it the only default; its delete button removes it; the list follows the server. */
    @Test
    public void theListSetsTheDefaultAndDeletes() {
        int member = Ac.member();
        add(member, "甲", true);
        add(member, "乙", false);
        Activity manage = Ac.my(Ac.main(), R.id.address_button);
        ListView list = listOf(manage, 2);
        assertTrue(Host.text(list).contains("乙"));
        // Rows follow the server's order of adding, so row 1 is 乙; tapping it must move the
        // default from 甲 to 乙.
        list.getChildAt(1).findViewById(R.id.ll_receiver_address_goods).performClick();
        assertTrue(Host.idleUntil(() -> {
            JsonArray all = addresses(member);
            return all.get(0).getAsJsonObject().get("isdefault").getAsInt() == 0
                    && all.get(1).getAsJsonObject().get("isdefault").getAsInt() == 1;
        }));
        // Deleting row 0 removes 甲, leaving only 乙 on the server and in the list.
        list.getChildAt(0).findViewById(R.id.receiver_delete_btn).performClick();
        assertTrue(Host.idleUntil(() -> addresses(member).size() == 1 && list.getAdapter().getCount() == 1));
        assertEquals("乙", addresses(member).get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The edit button opens the address in the editor, whose save changes it on the server (and keeps it the default). */
    @Test
    public void theEditButtonEditsTheAddress() {
        int member = Ac.member();
        add(member, "甲", true);
        // The stored address text is kept to show that a name-only edit leaves it unchanged.
        String address = addresses(member).get(0).getAsJsonObject().get("address").getAsString();
        Activity manage = Ac.my(Ac.main(), R.id.address_button);
        listOf(manage, 1).getChildAt(0).findViewById(R.id.receiver_edit_btn).performClick();
        Activity edit = Host.next(manage);
        assertEquals(EditAddressActivity.class, edit.getClass());
        EditText name = (EditText) edit.findViewById(R.id.name_editor);
        assertEquals("甲", name.getText().toString());
        name.setText("丙");
        edit.findViewById(R.id.address_save).performClick();
        assertTrue(Host.idleUntil(() -> "丙".equals(addresses(member).get(0).getAsJsonObject().get("name").getAsString())));
        // A further wait after the name change, so any later request is in before the final reads.
        Host.idleUntil(() -> false, 500);
        JsonObject edited = addresses(member).get(0).getAsJsonObject();
        assertEquals("丙", edited.get("name").getAsString());
        assertEquals(address, edited.get("address").getAsString());
        assertEquals(1, edited.get("isdefault").getAsInt());
    }

    /** Added from a full list as "not default": the old default stays, and the list shows both on return. */
    @Test
    public void anAddressAddedFromTheListCanStayNotDefault() {
        int member = Ac.member();
        add(member, "甲", true);
        Activity manage = Ac.my(Ac.main(), R.id.address_button);
        listOf(manage, 1);
        manage.findViewById(R.id.addressmanage_add_bn).performClick();
        Activity form = Host.next(manage);
        fill(form, "乙", "15900000000", "北京路8号");
        form.findViewById(R.id.add_new_address_other_lin).performClick();
        form.findViewById(R.id.add_newaddress_save).performClick();
        assertTrue(form.isFinishing());
        assertTrue(Host.idleUntil(() -> addresses(member).size() == 2));
        // Restarting the list screen makes it show the address added since it was opened.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(manage);
        ListView list = listOf(manage, 2);
        assertTrue(Host.text(list).contains("北京路8号"));
        JsonArray all = addresses(member);
        // The first address stays the default and the new one is stored as not default.
        assertEquals(1, all.get(0).getAsJsonObject().get("isdefault").getAsInt());
        assertEquals(0, all.get(1).getAsJsonObject().get("isdefault").getAsInt());
    }
}
