/*
 * Small view helpers for the picture viewer screens. calcStatusBarHeight gives the status bar's
 * height in pixels (0 when the system names none), which the viewer uses as its top offset.
 */
package com.lanvatec.ui.customer.view;

import android.content.Context;

public class Utils {

    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
