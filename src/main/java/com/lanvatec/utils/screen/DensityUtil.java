/*
 * Converts dp to pixels with the application's display density.
 */
package com.lanvatec.utils.screen;

import com.lanvatec.AppDroid;

public class DensityUtil {
    private static final DensityUtil instance = new DensityUtil();

    public static DensityUtil getInstance() {
        return instance;
    }

    public int dpToPx(float dp) {
        return (int) (dp * AppDroid.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
