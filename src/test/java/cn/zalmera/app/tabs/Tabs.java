/*
 * Helpers the tab tests share. They build app state through the screens as a person would, or ask
 * the server through Host.call and read result.data from the reply. page searches the fragment
 * tree until a fragment of the type has a view, and view and open look up views within one page or
 * one list.
 */
package cn.zalmera.app.tabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up for the tab tests: requests to the server stand-in, a fresh member or a guest, the main screen on a tab. */
final class Tabs {
    private Tabs() {
    }

    /** Posts {name, data} to the server stand-in as the app does and returns its reply. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data);
    }

    static JsonElement data(String name, String data) {
        // Unwraps result.data. For a reply without result, getAsJsonObject gives null and get on
        // it throws NullPointerException.
        return call(name, data).getAsJsonObject("result").get("data");
    }

    /** A new member, signed up and signed in through the app (Host.signUp); returns its id. */
    static int member() {
        Host.signUp();
        return BaseInfo.Omemberid;
    }

    /** A new member who then gives the nickname on the profile screen that the My tab's picture opens; returns its id. */
    static int member(String nickname) {
        int id = member();
        Activity profile = profile(main(R.id.my));
        profile.findViewById(R.id.rl_personal_nick_name).performClick();
        Activity nick = Host.next(profile);
        Host.type(nick, R.id.text, nickname);
        nick.findViewById(R.id.confirm).performClick();
        // Robolectric does not carry a finished activity's result back, so the nickname screen's
        // result code and intent are handed to the profile by hand.
        shadowOf(profile).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        profile.findViewById(R.id.tv_apply).performClick();
        // Done once the server's member record carries the new name.
        assertTrue(Host.idleUntil(() -> nickname.equals(data("getmember", "{memberid:" + id + "}").getAsJsonObject().get("name").getAsString())));
        return id;
    }

    /** Nobody signed in: each test's app starts so. */
    static void guest() {
        // -1 in Omemberid means nobody is signed in; this asserts that and changes nothing.
        assertEquals(-1, BaseInfo.Omemberid);
    }

    /** The profile screen that the My tab's picture opens, once it shows what the server holds. */
    static Activity profile(MainActivity main) {
        view(page(main, MyFragment.class), R.id.profile_avatar_circle_image).performClick();
        Activity profile = Host.next(main);
        // The sex field fills once the profile has the server's data.
        assertTrue(Host.idleUntil(() -> ((TextView) profile.findViewById(R.id.tv_personal_sex_information)).length() > 0));
        return profile;
    }

    /** The main screen with the given tab tapped. */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // A condition that never holds makes the call run until its 200 limit, which gives the
        // tab's page time to load.
        Host.idleUntil(() -> false, 200);
        return main;
    }

    /** The shown page of the given kind on the main screen. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Object[] found = new Object[1];
        // The search runs again each time until a fragment of the type with a view turns up.
        assertTrue(Host.idleUntil(() -> (found[0] = find(main.getSupportFragmentManager().getFragments(), type)) != null));
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            // A fragment without a view is passed over. The search is depth-first, so a parent of
            // the type wins over its children.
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

    /** A view of the page, looked up in the page alone (tabs share some ids). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Fragment page, int id) {
        // The cast is unchecked: a wrong V fails with ClassCastException where the result is used.
        return (V) page.getView().findViewById(id);
    }

    /** Taps the list row that shows the text, as a person would; returns the screen it started. */
    static Intent open(Activity main, ListView list, String wanted) {
        assertTrue(Host.scrollTo(list, wanted));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.text(row).contains(wanted)) {
                // The adapter position is the first visible position plus the child index; first
                // visible 4 and child 2 give 6.
                list.performItemClick(row, list.getFirstVisiblePosition() + i, 0);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError(wanted + " not shown");
    }
}
