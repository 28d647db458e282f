/*
 * Shared setup for the A–C screen tests, built on Host. It sends requests to the test server,
 * creates members either through the app's screens or straight on the server, opens the My tab's
 * entries, and reads or changes the server's stored lists by reflection. The server's store object
 * is locked around every read or change, so the copies and edits made here line up with the
 * server's own work on it.
 */
package cn.zalmera.app.ac;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.MyFragment;

import static org.junit.Assert.assertTrue;

/** Set-up for the A–C screen tests: requests to the server stand-in, a member signed in through the app, the My tab's entries. */
final class Ac {
    /**
     * Starting the counter at the nano-time modulo 1,000,000 makes the phone numbers from other()
     * differ between runs.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Ac() {
    }

    /** Posts {name, data} to the server stand-in as the app does and returns its reply. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data);
    }

    /** The data of a reply. */
    static com.google.gson.JsonElement data(String name, String data) {
        return call(name, data).getAsJsonObject("result").get("data");
    }

    /** One of the server's lists of what the app sent (members, orders, applications ...), read as it stands. */
    @SuppressWarnings("unchecked")
    static java.util.List<JsonObject> stored(String list) {
        // The store field is looked up by the given name, so the name must match a Store field or
        // an IllegalStateException follows.
        try {
            java.lang.reflect.Field f = stubserver.Store.class.getDeclaredField(list);
            f.setAccessible(true);
            synchronized (Host.server().store) {
                // The list is copied under the store's lock, so later adds by the server do not
                // show in it; the JsonObjects inside stay shared with the server, which is what
                // lets reject change them.
                return new java.util.ArrayList<>((java.util.List<JsonObject>) f.get(Host.server().store));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new member, signed up and signed in through the app's screens (Host.signUp); returns its id as the app holds it. */
    static int member() {
        Host.signUp();
        // The id is read back from what the app holds after sign-up.
        return BaseInfo.Omemberid;
    }

    /** Another member (not the one the app is signed in as), registered and logged in from their own phone; returns its id. */
    static int other() {
        // The counter modulo 100,000,000 is padded to eight digits: 123457 gives "13500123457".
        String phone = String.format("135%08d", NEXT.incrementAndGet() % 100000000);
        call("sendvalidatecode", "{phoneno:\"" + phone + "\", validatetype:0}");
        // The validation code is read straight from the server's store, not from a message.
        String code = Host.server().store.validateCodes.get(phone);
        call("registermember", "{phoneno:\"" + phone + "\", password:\"pw\", validatecode:\"" + code + "\"}");
        // The member id comes from the login reply's data.
        return data("memberlogin", "{phoneno:\"" + phone + "\", password:\"pw\"}").getAsJsonObject().get("memberid").getAsInt();
    }

    /** The main screen as the app opens it. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The shown page of the given kind on the screen (a tab's inner pages too), once it has its view. */
    static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        // Unlike the Screens version, find here does not need the page to be visible, only to have
        // a view.
        assertTrue(Host.idleUntil(() -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null));
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the My tab, then the entry on it; returns the screen that the entry opens. */
    static Activity my(MainActivity main, int entry) {
        main.findViewById(R.id.my).performClick();
        View button = page(main, MyFragment.class).getView().findViewById(entry);
        // The entry may not be laid out yet right after the tab tap, so the tap waits until the
        // button is shown.
        assertTrue(Host.idleUntil(button::isShown));
        button.performClick();
        return Host.next(main);
    }

    /** Fills step one of the salon application (opened from the My tab) and goes on. */
    static Activity step1() {
        // Opens the application from the My tab of a new main screen, then types the short name,
        // full name, legal name and ID number.
        Activity step1 = my(main(), R.id.apply_salon_button);
        Host.type(step1, R.id.applyforsalon_setup1_shortname_edit, "丽人坊");
        Host.type(step1, R.id.applyforsalon_setup1_fullname_edit, "广州丽人坊美容有限公司");
        Host.type(step1, R.id.applyforsalon_setup1_legalname_edit, "李四");
        Host.type(step1, R.id.applyforsalon_setup1_idno_edit, "440101199001011234");
        // Returns the step-one screen, not the one that Next opens.
        step1.findViewById(R.id.applyforsalon_setup1_next_button).performClick();
        return step1;
    }

    /** A new member who applied for a salon and whom the back office approved, signed in again; returns the salon's id. */
    static String salonOwner() {
        Host.salonOwner();
        // Returns the salon id the app holds after Host signs the owner in again.
        return BaseInfo.SHOPVENDORID;
    }

    /** The back office turns the member's salon application down (audit state 2); the stand-in has no call for it. */
    static void reject(int member) {
        for (JsonObject m : stored("members")) {
            if (m.get("memberid").getAsInt() == member) {
                synchronized (Host.server().store) {
                    // The change is made on the shared record under the store's lock, so the
                    // server's next reply about this member shows state "2".
                    m.addProperty("shopvendorauditstate", "2");
                }
            }
        }
    }
}
