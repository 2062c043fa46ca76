/*
 * Makes an activity's status bar transparent with content laid out beneath it, then on devices
 * detected as Xiaomi or Meizu sets the vendor status-bar icon mode through reflection. The vendor
 * setters reach window members that exist only on those builds, so they catch reflection failures
 * rather than crash.
 */
package com.calvafen.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//引入工具类，设置状态栏颜色
public class StatusBarUtil {

    /**
     * A null activity is ignored; the light flag only reaches the vendor branches, since the
     * standard light-status-bar flag is set in every case.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and bar-background drawing enabled for the
        // transparent colour below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Xiaomi is tested first, so a device matching both checks gets only the Xiaomi call.
        if (isXiaomi()) {
            setXiaomiStatusBar(window, light);
        } else if (isMeizu()) {
            FlymeSetStatusBarLightMode(window, light);
        }
    }

    public static boolean isXiaomi() {
        return "Xiaomi".equals(android.os.Build.MANUFACTURER);
    }

    /**
     * 设置小米状态栏颜色模式
     */
    public static void setXiaomiStatusBar(Window window, boolean light) {
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: light true sets the dark-mode bit, false
            // clears it, leaving other extra flags untouched.
            extraFlagMethod.invoke(window, light ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否为魅族手机
     */
    public static boolean isMeizu() {
        boolean isMeizu = false;
        try {
            if (Build.BRAND.equals("Meizu")) {
                return true;
            }
            // getMethod throws when hasSmartBar is absent, and the catch turns that into false.
            if (Build.class.getMethod("hasSmartBar") != null) {
                isMeizu = true;
            }
        } catch (NoSuchMethodException e) {
        }
        return isMeizu;

    }

    /**
     * 设置魅族状态栏颜色模式
     *
     * @param window  需要设置的窗口
     * @param dark    是否把状态栏文字及图标颜色设置为深色
     * @return  boolean 设置失败时返回false
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = true;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, hence the null receiver; only that bit of meizuFlags
                // changes, e.g. 0b0100 with bit 0b0001 becomes 0b0101 when dark.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }
}
