/*
 * Drives the chest screens end to end under Robolectric. A salon owner places a coupon chest with
 * a map tap, and a tap that is too far away is refused. Seekers open chests found by 搜宝贝 and get
 * points, an advert page, or the daily limit. Each test seeds its own owner or chests through
 * Backend at coordinates of its own, walks the screens with clicks, then checks the server's data
 * through further Backend calls. cover, seek and placedChest share the navigation, and close tears
 * screens down after every test.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.discover.activity.CoverEditActivity;
import cn.zalmera.app.discover.activity.ExpendCustomerActivity;
import cn.zalmera.app.discover.activity.SearchGoldActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChestTest {

    /**
     * Runs after each test, pass or fail, so activities left open by one test cannot satisfy a
     * Host.idleUntil poll in the next.
     */
    @After
    public void close() {
        Backend.closeScreens();
    }

    /** My tab → 拓客工具 → 优惠券: the salon's map of where to place a chest. */
    private static Activity cover() {
        Activity tools = Backend.tools();
        // Makes a wrong landing fail here instead of at the coupon click that follows.
        assertEquals(ExpendCustomerActivity.class, tools.getClass());
        tools.findViewById(R.id.ll_coupon).performClick();
        return Backend.next(tools);
    }

    /** 拓客工具 → 优惠券 → a tap on the map → the coupon form → 保存: the salon's chest reaches the server. */
    @Test
    public void salonSavesACouponChestPlacedOnTheMap() {
        // The returned shop id is what the chest list is queried by afterwards.
        String shop = Backend.owner(26.0, 116.0);
        Activity cover = cover();
        // This point is 0.001 degrees north and east of the salon, about 150 m away and well
        // inside the 5 km range, so the form opens.
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover), new LatLng(26.001, 116.001));
        Activity edit = Backend.next(cover);
        assertEquals(CoverEditActivity.class, edit.getClass());
        // Waits until the form's views are inflated before typing into them.
        Host.idleUntil(() -> edit.findViewById(R.id.edit_name) != null);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("周末券");
        ((EditText) edit.findViewById(R.id.edit_number)).setText("5");
        edit.findViewById(R.id.type_all).performClick();
        ((EditText) edit.findViewById(R.id.edit_remark)).setText("周末可用");
        edit.findViewById(R.id.tv_save).performClick();
        // The form finishing is taken as the save having completed.
        assertTrue(Host.idleUntil(edit::isFinishing));
        JsonArray chests = Backend.call("getchestlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data");
        assertEquals(1, chests.size());
        JsonObject chest = chests.get(0).getAsJsonObject();
        // A coupon is stored as chesttype 2; the other tests seed 1 for points and 3 for adverts.
        assertEquals(2, chest.get("chesttype").getAsInt());
        // Only the tail "#count#kind#remark" is checked: 5, the text of the type_all option, then
        // 周末可用. The message argument prints the whole remark on failure.
        assertTrue(chest.get("remark").getAsString(), chest.get("remark").getAsString().endsWith("#5#无限制使用#周末可用"));
    }

    /** A tap farther than 5 km from the salon places nothing: 请在范围内埋置, and no form opens. */
    @Test
    public void aTapOutOfRangeOpensNoForm() {
        Backend.owner(38.0, 128.0);
        Activity cover = cover();
        // 0.06 degrees of latitude is about 6.7 km, beyond the 5 km range.
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover), new LatLng(38.06, 128.0));
        assertTrue(Host.idleUntil(() -> "请在范围内埋置".equals(ShadowToast.getTextOfLatestToast())));
        // A null next intent means no form was started.
        assertNull(shadowOf(cover).getNextStartedActivity());
    }

    /** Discover tab → 搜宝贝 → 搜索 → a tap on the chest that shows: its points are the seeker's. */
    @Test
    public void seekerOpensAChestNearbyForItsPoints() {
        placedChest(24.0, 114.0, "{name:\"积分宝箱\",chesttype:1,getrate:30}", 1);
        int seeker = Backend.me(24.0, 114.0);
        Activity gold = seek();
        Backend.tapMarkers((MapView) gold.findViewById(R.id.map_mapview), 1);
        assertTrue(Host.idleUntil(() -> dialogText().contains("发现30积分")));
        // Read from the server, so this proves the award was recorded and not only shown.
        assertEquals(30, points(seeker));
        ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_close_iv).performClick();
        assertEquals(MyIntegralActivity.class, Backend.next(gold).getClass());
    }

    /** An advert chest (type 3) with no page of its own opens the chest's page on the app's server. */
    @Test
    public void anAdvertChestOpensItsPageOnTheAppsServer() {
        String chestId = placedChest(28.0, 118.0, "{name:\"新品广告\",chesttype:3,getrate:0}", 1);
        Backend.me(28.0, 118.0);
        Activity gold = seek();
        Backend.tapMarkers((MapView) gold.findViewById(R.id.map_mapview), 1);
        assertTrue(Host.idleUntil(() -> dialogText().contains("新品广告")));
        ShadowDialog.getLatestDialog().findViewById(R.id.advert_dialog_click_ll).performClick();
        // The expected page is the service URL with appServlet replaced by the detail action, e.g.
        // ".../appServlet" becomes ".../market/chest!detail.action?id=" followed by chestId.
        assertEquals(Host.server().serviceUrl().replace("appServlet", "market/chest!detail.action?id=") + chestId,
                Backend.next(gold).getIntent().getStringExtra("advertpath"));
    }

    /** Five chests opened, today's limit (chestdaylimit 5): the next 搜宝贝 shows 0 left, and 搜索 only says so and drops
     * none of the chests still there. */
    @Test
    public void aSeekerWithNoChestsLeftTodayCannotSearch() {
        // Six drops, one more than the limit of five, so a chest is still left once the limit is
        // spent.
        placedChest(29.0, 119.0, "{name:\"用完了\",chesttype:1,getrate:1}", 6);
        int seeker = Backend.me(29.0, 119.0);
        Backend.tapMarkers((MapView) seek().findViewById(R.id.map_mapview), 5);
        // Each chest gives 1 point, so 5 points means all five openings were recorded.
        assertTrue(Host.idleUntil(() -> points(seeker) == 5));
        Activity gold = seek();
        assertEquals("0", ((TextView) gold.findViewById(R.id.countText)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.chance_used_hint_tv) != null);
        // Lets 2.5 s of looper time pass with a condition that never holds, so any late search
        // result would have added markers before the check.
        Host.idleUntil(() -> false, 2500);
        assertTrue(Backend.markers((MapView) gold.findViewById(R.id.map_mapview)).isEmpty());
    }

    private static int points(int member) {
        return Backend.call("getmemberpoint", "{memberid:" + member + "}").getAsJsonObject("data").get("chestgetpoint").getAsInt();
    }

    /** A chest of the given fields that a new salon pushes the given times at (lat+0.001, lng+0.001), one to open each; returns its chestid. */
    private static String placedChest(double lat, double lng, String fields, int pushes) {
        String shop = Backend.salon(Backend.member("店主", lat, lng));
        // Puts shopvendorid at the front of the fields, e.g. "{name:..." becomes
        // "{shopvendorid:42,name:...".
        Backend.call("insertchest", fields.replace("{", "{shopvendorid:" + shop + ","));
        String chestId = Backend.call("getchestlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("chestid").getAsString();
        for (int i = 0; i < pushes; i++) {
            // Each push places one chest at the same point, live from far before to far after any
            // run date.
            Backend.call("pushchest", "{chestid:" + chestId + ",lng:" + (lng + 0.001) + ",lat:" + (lat + 0.001)
                    + ",starttime:\"2000-01-01 00:00\",endtime:\"2999-01-01 00:00\",quantity:1,address:\"\"}");
        }
        return chestId;
    }

    /** Discover tab → 搜宝贝 → 搜索 in the distance dialog → 搜索 on the map, once it has its counts. */
    private static Activity seek() {
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_gold_protect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity gold = Backend.next(main);
        assertEquals(SearchGoldActivity.class, gold.getClass());
        // 搜索 is polled until enabled, since a click before the counts arrive would do nothing.
        assertTrue(Host.idleUntil(() -> gold.findViewById(R.id.search_tv).isEnabled()));
        gold.findViewById(R.id.search_tv).performClick();
        Host.idleUntil(() -> gold.findViewById(R.id.sep_rl).getVisibility() != View.VISIBLE);
        return gold;
    }

    private static String dialogText() {
        // Returns an empty string while no dialog exists, so polls can call contains before the
        // dialog shows.
        return ShadowDialog.getLatestDialog() == null ? "" : Host.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
