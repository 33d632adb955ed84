/*
 * Writes each message to the Android error log, then forwards it to one optional static listener.
 */
package com.lanvatec.utils;

import android.util.Log;

public class ELogger {

    private static LoggerListener loggerListener;

    public static void setLoggerListener(LoggerListener loggerListener) {
        ELogger.loggerListener = loggerListener;
    }

    public static void log(String tag, String msg) {
        Log.e(tag, "" + msg);
        // The local copy keeps a concurrent reset to null from landing between the check and the
        // call.
        LoggerListener listener = loggerListener;
        if (listener != null) {
            listener.onLog(tag, "" + msg);
        }
    }
}
