/*
 * Checks that an address whose region came from the picker keeps that region through an edit. A
 * new member adds one address from the My tab's address entry, then opens it in the editor from
 * the list, changes only the name and saves. The server's single stored address must keep the full
 * region plus street and stay the default.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.EditAddressActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 收货地址: an address whose region the picker wrote, edited again. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {

    private static JsonObject onlyAddress() {
        // The member has exactly one address here, so the first entry is the only one.
        return Screens.ask("getaddress", "{memberid:" + BaseInfo.Omemberid + "}").getAsJsonArray().get(0).getAsJsonObject();
    }

    private static Activity addresses() {
        MainActivity main = Screens.main(R.id.my);
        // The entry is tapped only once the My page shows it.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.address_button).isShown()));
        main.findViewById(R.id.address_button).performClick();
        return Host.next(main);
    }

    /** The editor shows the whole region (province, city, district) apart from the street, and saving keeps both. */
    @Test
    public void anEditKeepsTheWholeRegion() {
        Host.signUp();
        // With no address yet the list screen opens the form by itself, so the screen after the
        // list is the form.
        Activity form = Host.next(addresses());
        String region = Screens.fillAddress(form, "张三", "体育西路1号");
        // The picked region holds three space-separated parts: province, city and district.
        assertEquals(3, region.split(" ").length);
        // Waits until the server has stored the address before opening the list again.
        assertTrue(Host.idleUntil(() -> Screens.ask("getaddress", "{memberid:" + BaseInfo.Omemberid + "}").getAsJsonArray().size() == 1));

        Activity manage = addresses();
        ListView list = (ListView) manage.findViewById(R.id.addressmanage_lv);
        // The row is tapped only after the list has laid out exactly one child.
        assertTrue(Host.idleUntil(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.receiver_edit_btn).performClick();
        Activity edit = Host.next(manage);
        assertEquals(EditAddressActivity.class, edit.getClass());
        // The editor must show the whole picked region in its own field, apart from the street.
        assertEquals(region, Screens.text(edit, R.id.province_area));
        assertEquals("体育西路1号", Screens.text(edit, R.id.detailed_address));
        Screens.type(edit.getWindow().getDecorView(), R.id.name_editor, "李四");
        edit.findViewById(R.id.address_save).performClick();
        // The name change proves the save reached the server.
        assertTrue(Host.idleUntil(() -> "李四".equals(onlyAddress().get("name").getAsString())));
        // A further wait so any request that follows the save lands before the stored address is
        // read again.
        Host.idleUntil(() -> false, 500);
        // The server keeps region and street as one string joined by a single space.
        assertEquals(region + " 体育西路1号", onlyAddress().get("address").getAsString());
        assertEquals(1, onlyAddress().get("isdefault").getAsInt());
    }
}
