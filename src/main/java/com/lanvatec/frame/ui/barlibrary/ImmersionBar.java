/*
 * Sets up a screen's status and navigation bars: colours, dark or light icons and the keyboard
 * resize mode, collected through chained calls and applied to the activity's window by init().
 * One instance is kept per activity, so calls made on separate with() chains add up, until destroy().
 * The window is not drawn under the bars, so the content and the title bar already sit between them
 * and titleBar/fitsSystemWindows need do nothing.
 */
package com.lanvatec.frame.ui.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private Boolean statusBarDarkFont;
    private Boolean navigationBarDarkIcon;
    private boolean autoDarkModeEnable = false;
    private boolean navigationBarEnable = true;
    private boolean keyboardEnable = false;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * With auto dark mode on, bars whose icon colour was not chosen get dark icons on a light bar
     * colour and light icons on a dark one.
     */
    public ImmersionBar autoDarkModeEnable(boolean enable) {
        autoDarkModeEnable = enable;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /**
     * The alpha would tint a bar that cannot show dark icons; every supported version can.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        return statusBarDarkFont(darkFont);
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        navigationBarDarkIcon = darkIcon;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon, float navigationAlpha) {
        return navigationBarDarkIcon(darkIcon);
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarEnable && navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        flags = setFlag(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkIcons(statusBarDarkFont, window.getStatusBarColor()));
        if (navigationBarEnable) {
            flags = setFlag(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, darkIcons(navigationBarDarkIcon, window.getNavigationBarColor()));
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private boolean darkIcons(Boolean chosen, int barColor) {
        if (chosen != null) {
            return chosen;
        }
        return autoDarkModeEnable && isLightColor(barColor);
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    private static int setFlag(int flags, int flag, boolean on) {
        return on ? flags | flag : flags & ~flag;
    }

    public void destroy() {
        BARS.remove(activity);
    }
}
