/*
 * Helpers that drive the app's screens the way a user would, for use by several tests. Each walk
 * builds the main screen, taps a tab, waits on Host.idleUntil until the next page, row or dialog
 * shows, and hands back the activity Host.next reports as opened. The dialog and toast reads go
 * through Robolectric's "latest" shadows, so they always see whatever was shown last in the test.
 * The server reads at the end go to the test server, not through the app, so a test can check what
 * the app sent.
 */
package cn.zalmera.app;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.fragment.ShopFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The walks through the app's screens that several tests take: from the main screen to a page, a row, a form. */
public final class Screens {
    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** The main screen with the given tab tapped. */
    public static MainActivity main(int tab) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views can be tapped at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // The condition never holds, so this just waits out the whole bound of 200 and ignores the
        // result, giving the tapped tab's page time to settle.
        Host.idleUntil(() -> false, 200);
        return main;
    }

    /** The main screen on the Nearby tab, the phone's GPS at the spot in the city. */
    public static MainActivity nearby(double lat, double lng, String city) {
        // The fix is placed before main() builds the screen, so it is already there when the
        // Nearby page first asks for a location.
        BDLocation fix = new BDLocation();
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setCity(city);
        LocationClient.setLocation(fix);
        return main(R.id.periphery);
    }

    /** The shown page of the given kind on the screen, once it has its view. */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        // A lambda cannot assign a local, so the one-element array carries the last fragment find
        // returned out of the wait.
        Object[] found = new Object[1];
        // The class's simple name is the failure message, so a timeout names the page that never
        // showed.
        assertTrue(type.getSimpleName(), Host.idleUntil(() -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null));
        return type.cast(found[0]);
    }

    /**
     * Depth-first search through the given fragments and each one's child fragments; the first
     * match in list order wins.
     */
    private static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            // Needing a view and visibility skips the pages of tabs that exist but are hidden.
            if (type.isInstance(f) && f.getView() != null && f.isVisible()) {
                return type.cast(f);
            }
            // A fragment with no host is not attached, and asking it for its child manager throws,
            // so its subtree is skipped.
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a person would, and returns the screen it opens. */
    public static Activity tapRow(Activity screen, ListView list, String wanted) {
        // Waits for the adapter to fill before looking for a row.
        assertTrue(wanted, Host.idleUntil(() -> list.getCount() > 0));
        // Only rows on screen are child views, so the row is first scrolled into view; the loop
        // below searches the children alone.
        assertTrue(wanted, Host.scrollTo(list, wanted));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.text(row).contains(wanted)) {
                // The child index is turned into an adapter position: with first visible 3 and
                // child 2 the position is 5, and its item id goes with it.
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
                return Host.next(screen);
            }
        }
        // Reached when the scroll succeeded but no shown row holds the text.
        throw new AssertionError(wanted + " not shown");
    }

    /** A goods or service page opened from its row on the shop tab, once it shows the loaded page. */
    public static Activity fromShop(String name) {
        MainActivity main = main(R.id.shop);
        ListView list = (ListView) page(main, ShopFragment.class).getView().findViewById(R.id.shop_fragment_listview);
        Activity page = tapRow(main, list, name);
        // The page counts as loaded once its window shows a price sign and the product name.
        assertTrue(Host.idleUntil(() -> shows(page, "¥") && Host.text(page.getWindow().getDecorView()).contains(name)));
        // A further settle after loading.
        Host.idleUntil(() -> false, 300);
        return page;
    }

    /** The checkout of 玫瑰保湿精华, reached from the shop tab through its page's buy button and the spec dialog. */
    public static GoodsPayActivity checkout() {
        Activity goods = fromShop("玫瑰保湿精华");
        goods.findViewById(R.id.btn_buy_now).performClick();
        // The buy button opens the spec dialog, which is the latest dialog here; its confirm moves
        // on to the checkout.
        dialog().findViewById(R.id.confirm).performClick();
        GoodsPayActivity pay = (GoodsPayActivity) Host.next(goods);
        // The checkout is ready once its status text is filled and the latest dialog has closed.
        assertTrue(Host.idleUntil(() -> text(pay, R.id.status).length() > 0 && !dialog().isShowing()));
        return pay;
    }

    /** A new member has no address: the checkout's address row opens the form, which stops the checkout behind it until
     * its address comes back. Returns the region. */
    public static String newAddress(GoodsPayActivity pay, String street) {
        // Tapping the address row opens the add-address form from the checkout.
        pay.findViewById(R.id.address_rl).performClick();
        Activity form = Host.next(pay);
        // The checkout is hidden while the form is filled and shown again only after the result is
        // handed back, so the result reaches it in the order a real return would.
        Host.hide(pay);
        String region = fillAddress(form, "王五", street);
        returnResult(pay, form);
        Host.show(pay);
        // Waits for whatever dialog the checkout showed after the result to close.
        assertTrue(Host.idleUntil(() -> !dialog().isShowing()));
        return region;
    }

    /**
     * Searches all text under the window's root view, not one view alone.
     */
    public static boolean shows(Activity screen, String text) {
        return Host.text(screen.getWindow().getDecorView()).contains(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        // String.valueOf turns a missing toast into the string "null" rather than null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The add-address form filled as a person does: name, number, the region picker's choice, the street; then saved. */
    public static String fillAddress(Activity form, String name, String street) {
        // Name, a fixed valid mobile number and the street are typed straight into the fields.
        type(form.getWindow().getDecorView(), R.id.add_new_address_myname_et, name);
        type(form.getWindow().getDecorView(), R.id.add_new_address_phone_et, "13800138000");
        type(form.getWindow().getDecorView(), R.id.add_new_address_detailaddress_et, street);
        form.findViewById(R.id.add_new_address_addressregion_tv).performClick();
        // The picker is the latest dialog; its goback button is tapped as is, and the form then
        // shows the chosen region.
        dialog().findViewById(R.id.goback).performClick();
        // The region is read before saving, because saving finishes the form.
        String region = text(form, R.id.add_new_address_addressregion_tv);
        form.findViewById(R.id.add_newaddress_save).performClick();
        return region;
    }

    /** Hands the finished screen's result back to the screen that opened it for one. */
    public static void returnResult(Activity opener, Activity finished) {
        // Only a finishing screen has a final result, so this fails when the form did not close.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands in for the request, passed along with its result
        // code and result intent.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** A salon applied for from the My tab's 申请开店, through the application's four steps (photos left out). */
    public static void applyForSalon() {
        MainActivity main = main(R.id.my);
        // Host walks the application steps from the My tab and closes the main screen afterwards.
        Host.applyForSalon(main);
        Host.close(main);
    }

    /** A tap on the visible view that shows exactly the text (or the nearest parent that takes taps). */
    public static void tapText(View root, String text) {
        View found = find(root, text);
        assertTrue(text, found != null);
        // Walks up from the matching text to the first ancestor that has a click listener or is
        // clickable, then taps that one.
        while (!found.hasOnClickListeners() && !found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; a subtree that
     * is not VISIBLE is skipped whole.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test in the loop condition makes a leaf view end the loop at once.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Asks the server stand-in {name, data} as the app does and returns the answer's data (to read what the app sent). */
    public static JsonElement ask(String name, String data) {
        // Returns the reply's result.data element.
        return Host.call(name, data).getAsJsonObject("result").get("data");
    }

    /** The member's orders as the server lists them. */
    public static JsonArray orders(int memberId) {
        // An empty filter string is sent with the member id.
        return ask("getsorderlist", "{memberid:" + memberId + ", filter:\"\"}").getAsJsonArray();
    }

    /** The member's server record, found by phone number (signed up through the app). */
    public static JsonObject member(String phone) {
        // Logs in with the shared Host.PASSWORD to get the member id, then fetches the full record
        // by that id.
        JsonObject info = ask("memberlogin", "{phoneno:\"" + phone + "\", password:\"" + Host.PASSWORD + "\"}").getAsJsonObject();
        return ask("getmember", "{memberid:" + info.get("memberid").getAsInt() + "}").getAsJsonObject();
    }
}
