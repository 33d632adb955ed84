/*
 * The screen size from the application's display metrics.
 */
package com.lanvatec.utils.screen;

import com.lanvatec.AppDroid;

public class ScreenUtil {
    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return AppDroid.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
