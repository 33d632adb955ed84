/*
 * Small view helpers.
 */
package com.lanvatec.utils;

import android.content.Context;

public class CommonUtils {

    /**
     * Width in pixels of a voice bubble: 70dp for up to two seconds, growing with the length up to
     * 60 seconds, at most 60% of the screen width.
     */
    public static int getVoiceLineWight2(Context context, int seconds) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int min = (int) (70 * density);
        int max = (int) (screenWidth * 0.6f);
        if (max < min) {
            max = min;
        }
        int length = Math.max(0, Math.min(seconds, 60) - 2);
        return min + (max - min) * length / 58;
    }
}
