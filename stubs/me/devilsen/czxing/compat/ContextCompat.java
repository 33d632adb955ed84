/*
 * Stand-in for czxing's me.devilsen.czxing.compat.ContextCompat (the scanner library's helper):
 * the one call the app makes, reading a colour resource through the context's theme.
 */
package me.devilsen.czxing.compat;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
