/*
 * Static access to the app's preferences, kept in ShareUtils' file.
 */
package com.lanvatec.utils;

import android.content.Context;

/**
 * Every method ignores its Context argument and works through ShareUtils' single instance.
 */
public class SpUtil {

    public static String getString(Context context, String key) {
        // Passes "" as the fallback value for a key that is missing.
        return ShareUtils.getInstance().getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        ShareUtils.getInstance().putString(key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        ShareUtils.getInstance().putBoolean(key, value);
    }
}
