/*
 * Tests the nearby tab (PeripheryFragment): how the salon list is ordered under its sort labels,
 * narrowing by district through the city dialog, the offer to switch when located in another city,
 * opening a salon's page, the end-of-list message, and a pull refresh whose copy is shown offline.
 * Screens.nearby builds MainActivity at a given latitude, longitude and city. Lists are compared
 * as the Periphery names joined by newlines, built by salons, and shows polls for that string for
 * up to 5000 ms.
 */
package cn.zalmera.app.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.BeautyParlorDetailActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.Periphery;
import cn.zalmera.app.fragment.PeripheryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {

    /** The salon names in the order the list holds them. */
    private static String salons(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Items that are not Periphery, such as null header or footer entries, are skipped, so
            // only salons count.
            if (list.getItemAtPosition(i) instanceof Periphery) {
                names.append(((Periphery) list.getItemAtPosition(i)).getName()).append('\n');
            }
        }
        return names.toString();
    }

    private static boolean shows(ListView list, String salons) {
        // The match is exact, so both order and the trailing newline after each name matter: two
        // salons read "A\nB\n".
        return Host.idleUntil(() -> salons(list).equals(salons), 5000);
    }

    /** Salons are listed nearest first; each sort label sorts down on the first tap and up on the next, and is lit. */
    @Test
    public void salonsAreSortedByTheTappedLabel() {
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        PeripheryFragment page = Tabs.page(main, PeripheryFragment.class);
        ListView list = Tabs.view(page, R.id.load_listView);
        // Nearest first before any tap.
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        // The first distance tap sorts down, putting the farther salon first; the second tap
        // restores the ascending order.
        Tabs.view(page, R.id.distance_layout).performClick();
        assertTrue(shows(list, "丽颜美容院\n雅致美甲\n"));
        Tabs.view(page, R.id.distance_layout).performClick();
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        // Each of the other three labels flips the two salons the same way, starting from the
        // ascending order the previous label left.
        for (int label : new int[]{R.id.salecount_layout, R.id.score_layout, R.id.aptitude_layout}) {
            Tabs.view(page, label).performClick();
            assertTrue(shows(list, "丽颜美容院\n雅致美甲\n"));
            Tabs.view(page, label).performClick();
            assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        }
        // aptitude was tapped last, so only its text is lit in #ff64be and the other three are
        // black.
        int[] texts = {R.id.distance_text, R.id.salecount_text, R.id.score_text, R.id.aptitude_text};
        for (int text : texts) {
            assertEquals(text == R.id.aptitude_text ? Color.parseColor("#ff64be") : Color.BLACK,
                    ((TextView) Tabs.view(page, text)).getCurrentTextColor());
        }
    }

    /** A district picked in the city dialog keeps only its salons; the city row brings back the whole city. */
    @Test
    public void aDistrictPickedNarrowsTheList() {
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        PeripheryFragment page = Tabs.page(main, PeripheryFragment.class);
        ListView list = Tabs.view(page, R.id.load_listView);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        TextView city = (TextView) main.findViewById(R.id.tv_periphery_city);
        assertEquals("广州市", city.getText().toString());

        GridView grid = pickCity(city);
        // Starts at 1 because entry 0 is the city itself, as pickCity asserts.
        int row = 1;
        while (!"天河区".equals(grid.getAdapter().getItem(row))) {
            row++;
        }
        // A null view is passed with position and id both equal to row, which is enough for the
        // grid's item listener.
        grid.performItemClick(null, row, row);
        assertTrue(shows(list, "丽颜美容院\n"));
        assertEquals("天河区", city.getText().toString());
        // The pick is saved in the loactionArea preferences under districtName.
        assertEquals("天河区", main.getSharedPreferences("loactionArea", Context.MODE_PRIVATE).getString("districtName", null));

        grid = pickCity(city);
        // Entry 0, the city, brings back every salon in the city.
        grid.performItemClick(null, 0, 0);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        assertEquals("广州市", city.getText().toString());
    }

    private static GridView pickCity(TextView city) {
        city.performClick();
        // The dialog shown last is taken as the one the city click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gv_periphery_city);
        // Waits until the grid holds districts beyond the city entry.
        assertTrue(Host.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1));
        assertEquals("广州市", grid.getAdapter().getItem(0));
        return grid;
    }

    /** Located in another city, the tab offers to switch; switching lists that city's salons (none here). */
    @Test
    public void locatedElsewhereOffersToSwitchCity() {
        // These coordinates fall in a different city from the selected 广州市, which raises the
        // switch offer.
        MainActivity main = Screens.nearby(22.54, 114.06, "深圳市");
        PeripheryFragment page = Tabs.page(main, PeripheryFragment.class);
        Dialog[] offer = new Dialog[1];
        assertTrue(Host.idleUntil(() -> {
            // Scans every shown dialog and keeps one that is still showing and holds the
            // cityChangeNotify view.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.cityChangeNotify) != null) {
                    offer[0] = d;
                }
            }
            return offer[0] != null;
        }));
        assertEquals("您当前选择的城市为广州市，是否切换至深圳市?",
                ((TextView) offer[0].findViewById(R.id.cityChangeNotify)).getText().toString());
        offer[0].findViewById(R.id.city_change_confirm).performClick();
        // The city label changes as soon as confirm is clicked, with no waiting.
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_periphery_city)).getText().toString());
        ListView list = Tabs.view(page, R.id.load_listView);
        // The new city has no salons, so the list is empty and the empty view is visible.
        assertTrue(Host.idleUntil(() -> salons(list).isEmpty()
                && Tabs.view(page, R.id.listview_empty).getVisibility() == View.VISIBLE));
    }

    /** Tapping a salon opens its page with the salon's id and place and the request for its details, which the page sends. */
    @Test
    public void aSalonOpensItsPage() {
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        ListView list = Tabs.view(Tabs.page(main, PeripheryFragment.class), R.id.load_listView);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        Intent salon = Tabs.open(main, list, "丽颜美容院");
        assertEquals(BeautyParlorDetailActivity.class.getName(), salon.getComponent().getClassName());
        assertEquals(1, salon.getIntExtra("vendorid", 0));
        // lat is the salon's own latitude, while params carries the user's latitude 23.1261.
        assertEquals(23.135, salon.getDoubleExtra("lat", 0), 1e-9);
        assertTrue(salon.getStringExtra("params").startsWith("{name:\"getvendor\", data:{vendorid:1, lat:23.1261"));
        // Host.start launches the page, which sends the getvendor request itself and shows the
        // salon's details.
        Activity page = Host.start(salon);
        assertTrue(Host.idleUntil(() -> Host.text(page.getWindow().getDecorView()).contains("面部护理与身体护理")));
    }

    /** On a tall screen the whole list shows; stopping there asks for the next page; an empty one says there is no more and keeps the list. */
    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    public void theEndOfTheListSaysThereIsNoMore() {
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        ListView list = Tabs.view(Tabs.page(main, PeripheryFragment.class), R.id.load_listView);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        // The tall qualifier lets both rows fit, so the last visible position is the last item.
        assertTrue(Host.idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1));
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(Host.idleUntil(() -> "没有更多数据了哦".equals(ShadowToast.getTextOfLatestToast())));
        // The empty next page leaves the rows already shown in place.
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
    }

    /** A pull reloads by distance with every label reset, and that copy is what shows without the server. */
    @Test
    public void aPullRefreshesByDistanceAndIsKeptForOffline() {
        MainActivity main = Screens.nearby(23.1261, 113.2691, "广州市");
        PeripheryFragment page = Tabs.page(main, PeripheryFragment.class);
        ListView list = Tabs.view(page, R.id.load_listView);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        Tabs.view(page, R.id.score_layout).performClick();
        // Sorting by score flips the order, so the pull below has a label to reset.
        assertTrue(shows(list, "丽颜美容院\n雅致美甲\n"));
        SwipeRefreshLayout pull = Tabs.view(page, R.id.periphery_refresh);
        Host.pull(pull);
        assertTrue(shows(list, "雅致美甲\n丽颜美容院\n"));
        assertEquals(Color.BLACK, ((TextView) Tabs.view(page, R.id.score_text)).getCurrentTextColor());
        // After the pull the score icon is again the categary_down drawable, the reset state.
        assertEquals(R.drawable.categary_down, shadowOf(((ImageView) Tabs.view(page, R.id.score_desc_icon)).getDrawable())
                .getCreatedFromResId());

        String host = BaseInfo.SERVICE_URL;
        // Requests to this address fail, so the new screen can only show the saved copy.
        BaseInfo.SERVICE_URL = "http://127.0.0.1:1/ypmz/app/appServlet";
        try {
            // Different coordinates, yet the cached list still shows in its saved order.
            MainActivity offline = Screens.nearby(23.135, 113.322, "广州市");
            ListView cached = Tabs.view(Tabs.page(offline, PeripheryFragment.class), R.id.load_listView);
            assertTrue(shows(cached, "雅致美甲\n丽颜美容院\n"));
        } finally {
            // Restored in finally so later tests reach the real host even when an assertion fails.
            BaseInfo.SERVICE_URL = host;
        }
    }
}
