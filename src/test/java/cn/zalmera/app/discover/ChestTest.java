package cn.zalmera.app.discover;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.discover.activity.CoverEditActivity;
import cn.zalmera.app.discover.activity.ExpendCustomerActivity;
import cn.zalmera.app.discover.activity.MaterialActivity;
import cn.zalmera.app.discover.activity.MaterialPlaceDialogActivity;
import cn.zalmera.app.discover.activity.SearchGoldActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChestTest {

    @After
    public void close() {
        Backend.closeScreens();
    }

    /** 拓客工具 → 优惠券 → a tap on the map → the coupon form → 保存: the salon's chest reaches the server. */
    @Test
    public void salonSavesACouponChestPlacedOnTheMap() {
        int owner = Backend.member("店主甲", 26.0, 116.0);
        String shop = Backend.salon(owner);
        Backend.signIn(owner, shop);
        Activity tools = Backend.start(new Intent(RuntimeEnvironment.getApplication(), ExpendCustomerActivity.class));
        tools.findViewById(R.id.ll_coupon).performClick();
        Activity cover = Backend.next(tools);
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover), new LatLng(26.001, 116.001));
        Activity edit = Backend.next(cover);
        assertEquals(CoverEditActivity.class, edit.getClass());
        Host.idleUntil(() -> edit.findViewById(R.id.edit_name) != null);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("周末券");
        ((EditText) edit.findViewById(R.id.edit_number)).setText("5");
        edit.findViewById(R.id.type_all).performClick();
        ((EditText) edit.findViewById(R.id.edit_remark)).setText("周末可用");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing));
        JsonArray chests = Backend.call("getchestlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data");
        assertEquals(1, chests.size());
        JsonObject chest = chests.get(0).getAsJsonObject();
        assertEquals(2, chest.get("chesttype").getAsInt());
        assertTrue(chest.get("remark").getAsString(), chest.get("remark").getAsString().endsWith("#5#无限制使用#周末可用"));
    }

    /** 优惠券素材库 → long press → 埋置 → a place picked on the map → 确定: the chest is pushed there. */
    @Test
    public void salonPlacesAChestFromItsLibrary() {
        int owner = Backend.member("店主乙", 25.0, 115.0);
        String shop = Backend.salon(owner);
        Backend.signIn(owner, shop);
        Backend.call("insertchest", "{shopvendorid:" + shop + ",name:\"开业券\",chesttype:2,getrate:50}");
        Activity library = Backend.start(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("flag", 3));
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> Host.text(list).contains("开业券")));
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_operate_place).performClick();
        Activity place = Backend.next(library);
        place.findViewById(R.id.iv_select_location).performClick();
        Intent pick = shadowOf(place).peekNextStartedActivityForResult().intent;
        Activity map = Backend.next(place);
        Backend.tapMap((MapView) map.findViewById(R.id.map), new LatLng(25.002, 115.002));
        assertTrue(Host.idleUntil(map::isFinishing));
        shadowOf(place).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        place.findViewById(R.id.txt_ok).performClick();
        assertTrue(Host.idleUntil(place::isFinishing));
        JsonArray pushes = Backend.call("getpushlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data");
        assertEquals(1, pushes.size());
        assertEquals(25.002, pushes.get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        assertEquals(200, pushes.get(0).getAsJsonObject().get("pushcount").getAsInt());
    }

    /** Discover tab → 搜宝贝 → 搜索 → a tap on the chest that shows: its points are the seeker's. */
    @Test
    public void seekerOpensAChestNearbyForItsPoints() {
        placedChest(24.0, 114.0, "{name:\"积分宝箱\",chesttype:1,getrate:30}", 5);
        int seeker = Backend.member("寻宝人", 24.0, 114.0);
        Activity gold = seek(seeker);
        Backend.tapMarkers((MapView) gold.findViewById(R.id.map_mapview));
        assertTrue(Host.idleUntil(() -> dialogText().contains("发现30积分")));
        assertEquals(30, Backend.call("getmemberpoint", "{memberid:" + seeker + "}").getAsJsonObject("data")
                .get("chestgetpoint").getAsInt());        ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_close_iv).performClick();
        assertEquals(MyIntegralActivity.class, Backend.next(gold).getClass());
    }

    /** An advert chest (type 3) with no page of its own opens the chest's page on the app's server. */
    @Test
    public void anAdvertChestOpensItsPageOnTheAppsServer() {
        String chestId = placedChest(28.0, 118.0, "{name:\"新品广告\",chesttype:3,getrate:0}", 5);
        Activity gold = seek(Backend.member("看广告的人", 28.0, 118.0));
        Backend.tapMarkers((MapView) gold.findViewById(R.id.map_mapview));
        assertTrue(Host.idleUntil(() -> dialogText().contains("新品广告")));
        ShadowDialog.getLatestDialog().findViewById(R.id.advert_dialog_click_ll).performClick();
        assertEquals(Host.server().serviceUrl().replace("appServlet", "market/chest!detail.action?id=") + chestId,
                Backend.next(gold).getIntent().getStringExtra("advertpath"));
    }

    /** Today's chests used up (chestdaylimit 5): 搜索 only says so and drops no chest. */
    @Test
    public void aSeekerWithNoChestsLeftTodayCannotSearch() {
        String chestId = placedChest(29.0, 119.0, "{name:\"用完了\",chesttype:1,getrate:1}", 9);
        int seeker = Backend.member("贪心的人", 29.0, 119.0);
        for (int i = 1; i <= 5; i++) { // a drop is opened once by a seeker: five drops
            Backend.call("pushchest", "{chestid:" + chestId + ",lng:119.001,lat:29.001,starttime:\"2000-01-01 00:00\",endtime:\"2999-01-01 00:00\",quantity:9}");
            String pushId = Backend.call("getpushrecordlist", "{chestid:" + chestId + "}").getAsJsonArray("data")
                    .get(i).getAsJsonObject().get("pushid").getAsString();
            Backend.call("getchest", "{memberid:" + seeker + ",pushid:" + pushId + "}");
        }
        Activity gold = seek(seeker);
        assertEquals("0", ((TextView) gold.findViewById(R.id.countText)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.chance_used_hint_tv) != null);
        Host.idleUntil(() -> false, 2500);
        assertTrue(Backend.markers((MapView) gold.findViewById(R.id.map_mapview)).isEmpty());
    }

    /** A tap farther than 5 km from the salon places nothing: 请在范围内埋置, and no form opens. */
    @Test
    public void aTapOutOfRangeOpensNoForm() {
        int owner = Backend.member("店主戊", 38.0, 128.0);
        Backend.signIn(owner, Backend.salon(owner));
        Activity tools = Backend.start(new Intent(RuntimeEnvironment.getApplication(), ExpendCustomerActivity.class));
        tools.findViewById(R.id.ll_coupon).performClick();
        Activity cover = Backend.next(tools);
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover), new LatLng(38.06, 128.0));
        Host.idleUntil(() -> false, 300);
        assertEquals("请在范围内埋置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cover).getNextStartedActivity());
    }

    /** 确定 before a place is picked: 请输入放置位置, and nothing is pushed. */
    @Test
    public void aChestWithoutAPlaceIsNotPushed() {
        int owner = Backend.member("店主己", 39.0, 129.0);
        String shop = Backend.salon(owner);
        Backend.signIn(owner, shop);
        Activity place = Backend.start(new Intent(RuntimeEnvironment.getApplication(), MaterialPlaceDialogActivity.class)
                .putExtra("chestId", 1));
        place.findViewById(R.id.txt_ok).performClick();
        Host.idleUntil(() -> false, 300);
        assertEquals("请输入放置位置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.call("getpushlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data").size());
    }

    /** Each library lists only chests of its kind: an image-text chest stays out of 优惠券素材库. */
    @Test
    public void aLibraryListsOnlyItsKind() {
        int owner = Backend.member("店主庚", 40.0, 130.0);
        String shop = Backend.salon(owner);
        Backend.call("insertchest", "{shopvendorid:" + shop + ",name:\"图文乙\",chesttype:3}");
        Backend.call("insertchest", "{shopvendorid:" + shop + ",name:\"券甲\",chesttype:2}");
        Backend.signIn(owner, shop);
        Activity library = Backend.start(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("flag", 3));
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> Host.text(list).contains("券甲")));
        assertFalse(Host.text(list).contains("图文乙"));
    }

    /** A chest of the given fields placed by a new salon at (lat+0.001, lng+0.001); returns its chestid. */
    private static String placedChest(double lat, double lng, String fields, int quantity) {
        String shop = Backend.salon(Backend.member("店主", lat, lng));
        Backend.call("insertchest", fields.replace("{", "{shopvendorid:" + shop + ","));
        String chestId = Backend.call("getchestlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("chestid").getAsString();
        Backend.call("pushchest", "{chestid:" + chestId + ",lng:" + (lng + 0.001) + ",lat:" + (lat + 0.001)
                + ",starttime:\"2000-01-01 00:00\",endtime:\"2999-01-01 00:00\",quantity:" + quantity + ",address:\"\"}");
        return chestId;
    }

    /** Signed in as the seeker: discover tab → 搜宝贝 → 搜索 in the distance dialog → 搜索 on the map, once it has its counts. */
    private static Activity seek(int seeker) {
        Backend.signIn(seeker, "");
        Activity main = Backend.discoverTab();
        main.findViewById(R.id.ll_gold_protect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity gold = Backend.next(main);
        assertEquals(SearchGoldActivity.class, gold.getClass());
        assertTrue(Host.idleUntil(() -> gold.findViewById(R.id.search_tv).isEnabled()));
        gold.findViewById(R.id.search_tv).performClick();
        Host.idleUntil(() -> gold.findViewById(R.id.sep_rl).getVisibility() != View.VISIBLE);
        return gold;
    }

    private static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : Host.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** 优惠券素材库 → a chest → 触发记录 / 挖宝记录 → a push: who opened the chest shows in both. */
    @Test
    public void salonSeesWhoOpenedItsChest() {
        int owner = Backend.member("店主丁", 27.0, 117.0);
        String shop = Backend.salon(owner);
        Backend.call("insertchest", "{shopvendorid:" + shop + ",name:\"统计券\",chesttype:2,getrate:5}");
        String chestId = Backend.call("getchestlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("chestid").getAsString();
        Backend.call("pushchest", "{chestid:" + chestId + ",lng:117.001,lat:27.001,starttime:\"2000-01-01 00:00\","
                + "endtime:\"2999-01-01 00:00\",quantity:7,address:\"东门\"}");
        String pushId = Backend.call("getpushlist", "{shopvendorid:" + shop + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("pushid").getAsString();
        int passer = Backend.member("路人甲", 27.0, 117.0);
        Backend.call("searchchest", "{memberid:" + passer + ",lat:27.0,lng:117.0,distance:5}"); // a trigger is a search that shows the chest
        Backend.call("getchest", "{memberid:" + passer + ",pushid:" + pushId + "}");
        Backend.signIn(owner, shop);
        Activity library = Backend.start(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("flag", 3));
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> Host.text(list).contains("统计券")));
        list.getChildAt(0).performClick();
        Activity statistics = Backend.next(library);
        statistics.findViewById(R.id.ll_trigger_record).performClick();
        assertTrue(Host.idleUntil(() -> Host.text(statistics.getWindow().getDecorView()).contains("路人甲")));
        statistics.findViewById(R.id.ll_dig_record).performClick();
        assertTrue(Host.idleUntil(() -> Host.text(statistics.getWindow().getDecorView()).contains("投放7个")));
        Backend.tapText(statistics.getWindow().getDecorView(), "投放7个");
        Activity receivers = Backend.next(statistics);
        assertTrue(Host.idleUntil(() -> Host.text(receivers.getWindow().getDecorView()).contains("路人甲")));
    }
}
