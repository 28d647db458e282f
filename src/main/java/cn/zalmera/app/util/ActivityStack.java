/*
 * Window helpers plus a static list of open activities. makeStatusBarTransparent lets content draw
 * under the system bars. setStatusBarDarkMode then tries to make the status bar white with dark
 * icons: first through setMiuiDarkStatusBar, then setMeizuDarkStatusBar, and finally the standard
 * light-status-bar flag, and it reports which way worked. Both vendor helpers use reflection and
 * return false instead of throwing when their fields or methods are absent.
 */
package cn.zalmera.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    /** 已打开的页面，退出时可逐个 finish */
    public static final List<Activity> activities = new LinkedList<Activity>();

    public static void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once. This class only ever
        // adds, so entries stay until other code removes them.
        if (!activities.contains(activity))
            activities.add(activity);
    }

    public static void makeStatusBarTransparent(Activity activity){
        // On Lollipop and newer the window paints the bars itself. KitKat only has the translucent
        // flag, and older versions are left unchanged.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();

            // The translucent flags are cleared first, because while they are set the window does
            // not use the colours given below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // These flags lay the content out behind both the status bar and the navigation bar
            // while keeping the insets stable.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

            window.getDecorView().setSystemUiVisibility(flag);

            // Without this flag the window ignores setStatusBarColor and setNavigationBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏深色浅色切换
     */
    public static int setStatusBarDarkMode(Activity context) {
        //仅在Android 4.4及以上处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Return codes: 1 means setMiuiDarkStatusBar worked, 2 means setMeizuDarkStatusBar
            // worked, and 3 means the standard flag was used on Marshmallow and newer. 0 means
            // nothing was applied, which happens below KitKat or on KitKat to Lollipop MR1 when
            // neither vendor hook succeeds.
            boolean result = setMiuiDarkStatusBar(context.getWindow(), true);

            if (result) {
                // setStatusBarColor only exists from Lollipop, so on KitKat a vendor success
                // changes only the icon colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    context.getWindow().setStatusBarColor(Color.WHITE);

                return 1;
            } else {
                result = setMeizuDarkStatusBar(context.getWindow(), true);

                if (result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        context.getWindow().setStatusBarColor(Color.WHITE);

                    return 2;
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.getWindow().setStatusBarColor(Color.WHITE);
                    // setSystemUiVisibility replaces the whole flag set. Flags set by
                    // makeStatusBarTransparent, such as LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION,
                    // are dropped here, and only these two remain.
                    context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    return 3;
                }
            }
        }

        return 0;
    }

    public static boolean setMiuiDarkStatusBar(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // The class is looked up by name. On devices without it, Class.forName throws and
                // the catch below turns that into false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if(darkmode){
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets the
                    // bit; passing 0 with the flag as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean setMeizuDarkStatusBar(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are non-public, hence setAccessible below. Where they don't exist,
                // getDeclaredField throws NoSuchFieldException and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    // Example: with value 0b0100 and bit 0b0001, setting gives 0b0101 and clearing
                    // gives 0b0100 again, and all other bits are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed LayoutParams only take effect once written back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
