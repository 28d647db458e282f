/*
 * Shared helpers for the core tests. They send raw requests whose answers are cut down to the
 * result object, sign up a member through the app's screens and read its id from BaseInfo, build a
 * fresh main screen, and drag a wheel picker as a finger would. The drag is one touch sequence
 * that stops as soon as the wheel shows the wanted text.
 */
package cn.zalmera.app.core;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.ScrollerNumberPicker;

import static org.junit.Assert.assertTrue;

/** Set-up for the core tests: a member signed up through the app, the screens it reaches, requests to the server stand-in. */
final class Core {
    private Core() {
    }

    /** Sends {name, data} as the app does and returns the answer's result object. */
    static JsonObject call(String name, String data) {
        return Host.call(name, data).getAsJsonObject("result");
    }

    /** A new member, signed up and in through the app's screens (Host.signUp); returns its memberid. */
    static int member() {
        Host.signUp();
        // Host.signUp leaves the new member's id in BaseInfo.Omemberid, so it is read right after
        // the call.
        return BaseInfo.Omemberid;
    }

    /** A new member, signed in as the login screen leaves the app (Host.signUp); returns its memberid. */
    static int signedIn() {
        return member();
    }

    /** The main screen, as the app shows it on its start or after the login. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Drags the wheel as a finger would (up: later items, down: earlier) until it shows the text. */
    static void drag(ScrollerNumberPicker wheel, String wanted, boolean up) {
        // One timestamp serves every event of the gesture; the finger stays at x 10 and starts at
        // y 500.
        long t = SystemClock.uptimeMillis();
        float y = 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Each move shifts the finger 2 pixels. The loop ends when the wanted text is selected or
        // after 2000 moves (4000 pixels), so a text the wheel never reaches ends in a plain
        // release and the caller's assertion then fails.
        for (int i = 0; i < 2000 && !wheel.getSelectedText().equals(wanted); i++) {
            y += up ? -2 : 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The release ends the gesture where the last move left the finger.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
