/*
 * Checks the city picker reached from the Nearby tab's city dialog: picking from the full list,
 * searching, recent cities and the located city. The city helper opens the tab, picker opens the
 * picker, and assertPicked checks the result the picker finished with. A pick reaches the tab only
 * when the test delivers that result to MainActivity itself.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.CitySelectActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /** The nearby tab's city, whose dialog opens the full city list (request 273). */
    private static TextView city(MainActivity main) {
        main.findViewById(R.id.periphery).performClick();
        TextView[] city = new TextView[1];
        // The assignment inside the poll keeps looking up the city view until the tab has built
        // it.
        assertTrue(Host.idleUntil(() -> (city[0] = (TextView) main.findViewById(R.id.tv_periphery_city)) != null));
        return city[0];
    }

    private static Activity picker(MainActivity main) {
        city(main).performClick();
        // The dialog that opens on tapping the city carries the row that leads to the full list.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_periphery_select).performClick();
        return Host.next(main);
    }

    private static void assertPicked(Activity picker, String city) {
        assertTrue(picker.isFinishing());
        // Every pick ends the picker with result code 290 and with the chosen name as the cityName
        // extra.
        assertEquals(290, shadowOf(picker).getResultCode());
        assertEquals(city, shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    /** The nearby tab's city dialog opens the full list (request 273); the city picked there becomes the tab's city, named
     * as the location names it (广州市), and the city dialog offers its districts. */
    @Test
    public void theCityPickedInTheListBecomesTheNearbyCity() {
        MainActivity main = Ac.main();
        TextView city = city(main);
        Activity picker = picker(main);
        assertEquals(CitySelectActivity.class, picker.getClass());
        ListView list = (ListView) picker.findViewById(R.id.city_list);
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 0));
        // The scan starts at row 4 and moves forward until it reaches 广州; if 广州 never appears,
        // getItem runs past the end and throws.
        int row = 4;
        while (!"广州".equals(((City) list.getAdapter().getItem(row)).getName())) {
            row++;
        }
        // Scrolling to the row and idling lets the list lay that row out; its child index is its
        // position minus the first visible position.
        list.setSelection(row);
        Host.idleUntil(() -> false, 200);
        View shown = list.getChildAt(row - list.getFirstVisiblePosition());
        assertEquals("广州", ((TextView) shown.findViewById(R.id.city_name_text)).getText().toString());
        list.performItemClick(shown, row, row);
        assertPicked(picker, "广州");
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picker returned 广州, yet the tab shows and saves 广州市.
        assertEquals("广州市", city.getText().toString());
        assertEquals("广州市", main.getSharedPreferences("loactionArea", Context.MODE_PRIVATE).getString("cityName", ""));
        city.performClick();
        GridView districts = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_periphery_city);
        // The dialog's district grid fills in the background and is expected to hold five items,
        // with the city itself first.
        assertTrue(Host.idleUntil(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 5));
        assertEquals("广州市", districts.getAdapter().getItem(0));
    }

    /** Search matches names or pinyin initials, says when nothing matches, and the pick is offered first next time. */
    @Test
    public void searchAndRecentCities() {
        MainActivity main = Ac.main();
        Activity picker = picker(main);
        EditText search = (EditText) picker.findViewById(R.id.city_search_edit);
        ListView results = (ListView) picker.findViewById(R.id.city_search_result);
        // A query that matches nothing shows the empty view.
        search.setText("zzz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.city_search_empty).getVisibility());
        search.setText("州");
        Host.idleUntil(() -> results.getChildCount() == 3);
        // Removing each capital letter that is followed by a newline strips any one-letter heading
        // lines and leaves only the names; for example, "G\n广州\n" becomes "广州\n".
        assertEquals("广州\n杭州\n苏州\n", Host.text(results).replaceAll("[A-Z]\n", ""));
        // The pinyin initials sz match both 深圳 and 苏州, in that order.
        search.setText("sz");
        Host.idleUntil(() -> results.getChildCount() == 2);
        assertEquals("深圳\n苏州\n", Host.text(results).replaceAll("[A-Z]\n", ""));
        // The second result is 苏州.
        results.performItemClick(results.getChildAt(1), 1, 1);
        assertPicked(picker, "苏州");

        Activity again = picker(main);
        ListView list = (ListView) again.findViewById(R.id.city_list);
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 1));
        // The list's second row holds the grid of recent picks, which should now hold exactly one
        // city.
        GridView recent = (GridView) list.getChildAt(1).findViewById(R.id.city_recent_grid);
        assertTrue(Host.idleUntil(() -> recent.getChildCount() == 1));
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        assertPicked(again, "苏州");
    }

    /** Without a fix the first row offers a retry; once located it shows the city without "市" and picks it. */
    @Test
    public void theLocatedCityIsOfferedFirst() {
        // With no location set, the first row offers a retry.
        LocationClient.setLocation(null);
        Activity picker = picker(Ac.main());
        ListView list = (ListView) picker.findViewById(R.id.city_list);
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 0 && "定位失败，点击重试".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.city_locate_text)).getText().toString())));
        BDLocation fix = new BDLocation();
        fix.setCity("杭州市");
        LocationClient.setLocation(fix);
        // Tapping the row retries with the fix now set to 杭州市, which then shows as 杭州.
        list.getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> "杭州".equals(((TextView) list.getChildAt(0).findViewById(R.id.city_locate_text))
                .getText().toString())));
        list.getChildAt(0).performClick();
        assertPicked(picker, "杭州");
        // The location is static, so it is cleared again to keep it from reaching other tests.
        LocationClient.setLocation(null);
    }
}
