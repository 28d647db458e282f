package cn.zalmera.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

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
     * server stand-in keeps (and the sign-in that registering makes), then LoginActivity; a member signed in before
     * logs out first, as 注册 shows only to a guest. Leaves the app signed in as the new member with no screen open;
     * returns the phone number.
     */
    public static String signUp() {
        if (BaseInfo.Omemberid != -1) {
            logOut();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String phone = register(main);
        close(main);
        logIn(phone, PASSWORD);
        return phone;
    }

    /** A new member registers with the My tab's 注册 on the open main screen (registering signs in); returns the phone. */
    public static String register(Activity main) {
        String phone = newPhone();
        main.findViewById(R.id.my).performClick();
        Activity register = tap(main, R.id.register_button);
        type(register, R.id.register_et_phoneinput, phone);
        type(register, R.id.register_et_passwordinput, PASSWORD);
        register.findViewById(R.id.register_btn_getcode).performClick();
        if (!idleUntil(() -> server().store.validateCodes.containsKey(phone))) {
            throw new AssertionError("no SMS code for " + phone);
        }
        type(register, R.id.register_et_checkinput, server().store.validateCodes.get(phone));
        register.findViewById(R.id.register_btn).performClick();
        close(register, next(register));
        return phone;
    }

    /**
     * The signed-in member applies for a salon with the My tab's 入驻 button on the open main screen: the four steps
     * (photos left out) up to the screen the submit leads to. Returns the salon's id.
     */
    public static String applyForSalon(Activity main) {
        main.findViewById(R.id.my).performClick();
        Activity step1 = tap(main, R.id.apply_salon_button);
        type(step1, R.id.applyforsalon_setup1_shortname_edit, "丽人坊");
        type(step1, R.id.applyforsalon_setup1_fullname_edit, "广州丽人坊美容有限公司");
        type(step1, R.id.applyforsalon_setup1_legalname_edit, "李四");
        type(step1, R.id.applyforsalon_setup1_idno_edit, "440101199001011234");
        Activity step2 = tap(step1, R.id.applyforsalon_setup1_next_button);
        Activity step3 = tap(step2, R.id.applyforsalon_setup3_next_button);
        step3.findViewById(R.id.applyforsalon_setup3_area_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cityPickerConfirm).performClick();
        type(step3, R.id.applyforsalon_setup3_address_edit, "天河路2号");
        type(step3, R.id.applyforsalon_setup3_phone_edit, "02000000003");
        Activity step4 = tap(step3, R.id.applyforsalon_setup3_next_button);
        type(step4, R.id.applyforsalon_setup4_area_edit, "120");
        type(step4, R.id.applyforsalon_setup4_description_edit, "面部护理");
        close(step1, step2, step3, step4, tap(step4, R.id.applyforsalon_setup4_submit_button));
        return BaseInfo.SHOPVENDORID;
    }

    /** A salon owner: a new member signs up and applies for a salon, the back office approves it, and the member signs
     * in again. Leaves no screen open; returns the phone. */
    public static String salonOwner() {
        String phone = signUp();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server().store.approveVendor(applyForSalon(main));
        close(main);
        logIn(phone, PASSWORD);
        return phone;
    }

    /** The screen that a button of the My tab opens, on a new main screen, once the tab has loaded. */
    public static Activity my(int button) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        return tap(main, button);
    }

    /** Taps the view once it shows; returns the screen that the tap started. */
    private static Activity tap(Activity screen, int id) {
        idleUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        screen.findViewById(id).performClick();
        return next(screen);
    }

    /** Taps the picture view on the screen; the phone's picker hands back a small JPEG. Returns the picker's request. */
    public static Intent pickPicture(Activity screen, int view) {
        try {
            File picture = File.createTempFile("picture", ".jpg");
            ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            screen.findViewById(view).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            return pick;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs out as a person does: My tab → 设置 → 退出登录 → 确定. */
    public static void logOut() {
        Activity settings = my(R.id.setting_button);
        settings.findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        close(settings);
    }

    /** Signs in on LoginActivity, as the app's log-in prompt opens it, and waits for the main screen it leads to. */
    public static void logIn(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_input_phone, phone);
        type(login, R.id.et_input_password, password);
        login.findViewById(R.id.bt_do_login).performClick();
        close(login, next(login));
    }

    /** Posts {name, data} to the server stand-in as the app does; returns its whole reply. */
    public static JsonObject call(String name, String data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().serviceUrl()).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("json=" + URLEncoder.encode("{name:\"" + name + "\", data:" + data + "}", "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** Stops the screen, as a screen opened over it does. */
    public static void hide(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }

    /** Shows the stopped screen again, as closing the screen over it does. */
    public static void show(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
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

    /** A pull on the layout, as a person's gesture ends: its listener hears onRefresh. */
    public static void pull(View layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
