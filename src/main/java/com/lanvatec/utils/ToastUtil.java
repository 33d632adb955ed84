/*
 * Shows toasts from text or a string resource. From API 27 each call makes a new toast; below that
 * one cached toast has its text replaced and is shown again, so rapid calls update one message
 * instead of queuing several.
 */
package com.lanvatec.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

/**
 * toast 公用，注意android 8以上
 */

public class ToastUtil {

    /**
     * Shared by both overloads and keeps the application context of the first Context and the
     * duration passed; later durations are ignored.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String text, int duration) {
        if(Build.VERSION.SDK_INT >= 27) {//Android 8.1的源码
            Toast.makeText(context, text, duration).show();
        } else {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void showToast(Context context, int res, int duration) {
        if(Build.VERSION.SDK_INT >= 27) {//Android 8.1的源码
            Toast.makeText(context, context.getResources().getText(res), duration).show();
        } else {
            if (toast == null) {
                toast = Toast.makeText( context.getApplicationContext(), context.getResources().getText(res), duration);
            } else {
                toast.setText(context.getResources().getText(res));
            }
            toast.show();
        }
    }

}
