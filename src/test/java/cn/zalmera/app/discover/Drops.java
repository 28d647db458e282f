/*
 * Helpers that act as a salon owner and as seekers through the app's own screens. Owners place
 * coupon or image-text chests from the map, or drop a counted batch from a chest library; seekers
 * search and open chests. The owner helpers build a fresh MainActivity and close each screen they
 * pass, so calls can follow one another. The seeker helpers return the SearchGoldActivity and read
 * its map's overlays and marker listener through Backend.field. Every position is offset from
 * BaseInfo's phone location, so salon, chests and seekers share one area.
 */
package cn.zalmera.app.discover;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.activity.MaterialActivity;
import cn.zalmera.app.discover.activity.SearchGoldActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A salon's chest drops and their seekers, through the app's screens. */
final class Drops {
    private Drops() {
    }

    /** A new member who applied for a salon (the four steps, no photos), approved by the back office, signed in again. */
    static String owner() {
        return Host.salonOwner();
    }

    static Activity myTab() {
        // A fresh MainActivity on every call; callers close it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        // Waits for the my tab's views; the result is not checked.
        Host.idleUntil(() -> main.findViewById(R.id.apply_salon_button) != null);
        return main;
    }

    /**
     * My tab → 拓客工具 → 优惠券 → a tap on the map beside the salon → the coupon form → 保存. The form's kind is 满减 (no
     * minimum) when minimum is null, else the other kind with the minimum typed as its 面额 before it is chosen.
     */
    static void couponChest(String number, String minimum, String remark) {
        Activity edit = chestForm(R.id.ll_coupon);
        Host.idleUntil(() -> edit.findViewById(R.id.edit_amount) != null);
        if (minimum != null) {
            Host.type(edit, R.id.edit_amount, minimum);
        }
        Host.type(edit, R.id.edit_number, number);
        // A null minimum picks type_all, any other value type_half.
        edit.findViewById(minimum == null ? R.id.type_all : R.id.type_half).performClick();
        Host.type(edit, R.id.edit_remark, remark);
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing));
        // Closes the form so that the next helper call starts from a new MainActivity.
        Host.close(edit);
    }

    /**
     * My tab → 拓客工具 → 图文 → a tap on the map beside the salon → the form's six texts and six pictures (picked) → 保存:
     * an image-text chest (the seekers' advert chest).
     */
    static void imageTextChest(String title) throws Exception {
        Activity edit = chestForm(R.id.ll_image_text);
        Host.idleUntil(() -> edit.findViewById(R.id.title_edit1) != null);
        int[] texts = {R.id.title_edit1, R.id.title_edit2, R.id.line1_edit, R.id.line2_edit, R.id.line3_edit, R.id.line4_edit};
        for (int k = 0; k < texts.length; k++) {
            // The first field gets the title and the others get "第k行", e.g. k 2 types 第2行.
            Host.type(edit, texts[k], k == 0 ? title : "第" + k + "行");
        }
        int[] pictures = {R.id.image1_preview, R.id.image2_preview, R.id.image3_preview, R.id.image4_preview,
                R.id.image5_preview, R.id.image6_preview};
        for (int picture : pictures) {
            Host.pickPicture(edit, picture);
        }
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing));
        Host.close(edit);
    }

    /** My tab → 拓客工具 → the tool → a tap on the map beside the salon: the chest's form (the screens before it closed). */
    private static Activity chestForm(int tool) {
        Activity main = myTab();
        main.findViewById(R.id.expend_customer_button).performClick();
        Activity tools = Host.next(main);
        tools.findViewById(tool).performClick();
        Activity cover = Host.next(tools);
        // This point is 0.001 degrees north and east of the phone's place.
        Backend.tapMap((MapView) cover.findViewById(R.id.bmapview_cover), near(0.001));
        Activity edit = Host.next(cover);
        // Only the form stays open for the caller; the screens before it are closed here.
        Host.close(main, tools, cover);
        return edit;
    }

    /** A point beside the phone's place (the salon's and the seekers'). */
    static LatLng near(double offset) {
        // BaseInfo keeps the coordinates as strings. The same offset is added to both, so 0.001
        // moves the point north and east.
        return new LatLng(Double.parseDouble(BaseInfo.LatTitude) + offset, Double.parseDouble(BaseInfo.LongTitude) + offset);
    }

    /** A chest library (flag 1 图文, 3 优惠券; a screen that no click leads to), as its owner sees it. */
    static Activity library(int flag) {
        // Started directly with the flag extra, since no click leads to this screen.
        Activity library = Host.start(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("flag", flag));
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        // Returns only after at least one chest row is bound.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 0));
        return library;
    }

    /** 优惠券素材库 → long press on the chest → 埋置 → the count → a place on the map → 确定: the drop is pushed. */
    static void drop(int quantity, double offset) {
        // Flag 3 is the coupon library.
        drop(3, quantity, offset);
    }

    /** The chest library of the flag → long press on the chest → 埋置 → the count → a place on the map → 确定. */
    static void drop(int flag, int quantity, double offset) {
        Activity library = library(flag);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recycler_view);
        // Acts on the first row, so the wanted chest must be first in the library.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_operate_place).performClick();
        Activity place = Host.next(library);
        // Assumes the count starts at 200, and each minus removes one: quantity 5 takes 195
        // clicks, and 200 or more takes none.
        for (int n = 200; n > quantity; n--) {
            place.findViewById(R.id.minus).performClick();
        }
        place.findViewById(R.id.iv_select_location).performClick();
        // The pending request is kept so the map's answer can be delivered back to place.
        Intent pick = shadowOf(place).peekNextStartedActivityForResult().intent;
        Activity map = Host.next(place);
        Backend.tapMap((MapView) map.findViewById(R.id.map), near(offset));
        assertTrue(Host.idleUntil(map::isFinishing));
        // Hands the map's result code and intent to place for the kept request, as if the map had
        // returned normally.
        shadowOf(place).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        place.findViewById(R.id.txt_ok).performClick();
        assertTrue(Host.idleUntil(place::isFinishing));
        Host.close(library, place, map);
    }

    /** Discover tab → 搜宝贝 → 搜索 in the distance dialog: the search screen, once it has its counts. */
    static SearchGoldActivity searchScreen() {
        // Built fresh and closed before returning, so only the search screen stays open.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.discover).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.ll_gold_protect) != null);
        main.findViewById(R.id.ll_gold_protect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        Activity gold = Host.next(main);
        assertTrue(Host.idleUntil(() -> gold.findViewById(R.id.search_tv).isEnabled()));
        Host.close(main);
        return (SearchGoldActivity) gold;
    }

    /** 搜索 on the search screen: the chests that it then shows at the point. */
    static List<Marker> search(SearchGoldActivity gold, LatLng at) {
        gold.findViewById(R.id.search_tv).performClick();
        // search_tv being shown again is taken as the search having finished.
        assertTrue(Host.idleUntil(() -> gold.findViewById(R.id.search_tv).isShown()));
        List<Marker> found = new ArrayList<>();
        // The map's overlays are read reflectively. A marker counts only when the lat and lng in
        // its extra info equal the point exactly, using == on doubles, so callers must pass the
        // very LatLng the chest was dropped at.
        for (Object overlay : (List<?>) Backend.field(mapOf(gold), "overlays")) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo().getDouble("lat") == at.latitude
                    && ((Marker) overlay).getExtraInfo().getDouble("lng") == at.longitude) {
                found.add((Marker) overlay);
            }
        }
        return found;
    }

    /** A tap on a chest that the search screen shows, and its answer. */
    static void open(SearchGoldActivity gold, Marker chest) {
        ((BaiduMap.OnMarkerClickListener) Backend.field(mapOf(gold), "markerClickListener")).onMarkerClick(chest);
        // The map's stored marker listener is called directly. The app marks hadClick in the
        // marker's extra info, so waiting on it returns only after the tap was handled.
        assertTrue(Host.idleUntil(() -> chest.getExtraInfo().getBoolean("hadClick")));
    }

    static String remaining(SearchGoldActivity gold) {
        // The chances left, e.g. "0" once the day's limit is used.
        return ((TextView) gold.findViewById(R.id.countText)).getText().toString();
    }

    private static BaiduMap mapOf(Activity gold) {
        return ((MapView) gold.findViewById(R.id.map_mapview)).getMap();
    }

    /** A tap on the visible row (the nearest clickable view) that shows the text. */
    static void tapText(android.view.View root, String text) {
        // Hidden subtrees are skipped, so only visible text can be tapped.
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            android.view.View v = root;
            // Climbs to the nearest ancestor that has a click listener, e.g. a row around a label.
            while (!v.hasOnClickListeners()) {
                v = (android.view.View) v.getParent();
            }
            v.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // The search goes on after a match, so every visible view with that text gets
                // tapped.
                tapText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    static void assertShown(Activity screen, String text) {
        // Polls until the screen's text contains the text, and uses the text as the failure
        // message.
        assertTrue(text, Host.idleUntil(() -> Host.text(screen.getWindow().getDecorView()).contains(text)));
    }

    static int count(String in, String text) {
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // matches: "a,b,," split on "," gives 4 pieces, count 3. Pattern.quote makes the text
        // literal.
        return in.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    static void assertCount(int expected, String in, String text) {
        assertEquals(in, expected, count(in, text));
    }
}
