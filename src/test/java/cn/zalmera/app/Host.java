package cn.zalmera.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in Robolectric as a phone would: runs its main looper while its threads talk to the server stand-in. */
public final class Host {
    private Host() {
    }

    /** The server stand-in that the app talks to (for set-up and for reading what the app sent). */
    public static stubserver.StubServer server() {
        return TestApp.server;
    }

    /** Runs the main looper until the condition holds (or 15 s pass); returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 15000);
    }

    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen that the given one started next, created and shown, once it has started one. */
    public static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        if (!idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(intent[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Scrolls the list a row at a time, as a person would, until the text shows; returns whether it did. */
    public static boolean scrollTo(AbsListView list, String wanted) {
        for (int row = 0; row < list.getCount(); row++) {
            list.setSelection(row);
            if (idleUntil(() -> text(list).contains(wanted), 200)) {
                return true;
            }
        }
        return false;
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
