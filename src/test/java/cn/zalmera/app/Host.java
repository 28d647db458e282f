package cn.zalmera.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in Robolectric as a phone would: runs its main looper while its threads talk to the server stand-in. */
public final class Host {
    /** The password of every member that the tests sign up. */
    public static final String PASSWORD = "pw1234";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Host() {
    }

    /** A phone number that no member has yet. */
    public static String newPhone() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000);
    }

    /**
     * A new member, signed up as a person does: the My tab's 注册 button, RegisterActivity with the SMS code that the
     * server stand-in keeps (and the sign-in that registering makes), then LoginActivity. Leaves the app signed in
     * as the member with no screen open; returns the phone number.
     */
    public static String signUp() {
        String phone = newPhone();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        idleUntil(() -> main.findViewById(R.id.register_button).isShown());
        main.findViewById(R.id.register_button).performClick();
        Activity register = next(main);
        type(register, R.id.register_et_phoneinput, phone);
        type(register, R.id.register_et_passwordinput, PASSWORD);
        register.findViewById(R.id.register_btn_getcode).performClick();
        if (!idleUntil(() -> server().store.validateCodes.containsKey(phone))) {
            throw new AssertionError("no SMS code for " + phone);
        }
        type(register, R.id.register_et_checkinput, server().store.validateCodes.get(phone));
        register.findViewById(R.id.register_btn).performClick();
        close(main, register, next(register));
        logIn(phone, PASSWORD);
        return phone;
    }

    /** Signs in on LoginActivity, as the app's log-in prompt opens it, and waits for the main screen it leads to. */
    public static void logIn(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_input_phone, phone);
        type(login, R.id.et_input_password, password);
        login.findViewById(R.id.bt_do_login).performClick();
        close(login, next(login));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Takes the screens' windows away, as leaving them does. */
    public static void close(Activity... screens) {
        for (Activity screen : screens) {
            if (screen != null && screen.getWindow().getDecorView().isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            }
        }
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
