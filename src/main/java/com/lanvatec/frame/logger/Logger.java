/*
 * Static log entry: each message is formatted (String.format with the given arguments, or the
 * object's text) and passed to every added AndroidLogAdapter. json pretty-prints a JSON text and
 * logs an error line instead when the text is not JSON.
 */
package com.lanvatec.frame.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Logger {

    /**
     * No method removes an adapter; each message goes to the adapters in the order they were
     * added, and to none if none was added.
     */
    private static final List<AndroidLogAdapter> logAdapters = new ArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        logAdapters.add(adapter);
    }

    public static void d(Object object) {
        // A lone argument, even a String, resolves to this overload rather than the varargs one,
        // so its text never passes through String.format and a '%' is kept as written.
        log(Log.DEBUG, toText(object));
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, format(message, args));
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, format(message, args));
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, format(message, args));
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, format(message, args));
    }

    public static void json(String json) {
        if (json == null || json.trim().length() == 0) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            // Only the first character of the trimmed text picks the parser; text that starts like
            // JSON but fails to parse, such as "{a:", is caught below and also logged as "Invalid
            // Json".
            if (json.startsWith("{")) {
                d(new JSONObject(json).toString(2));
            } else if (json.startsWith("[")) {
                d(new JSONArray(json).toString(2));
            } else {
                e("Invalid Json");
            }
        } catch (JSONException ex) {
            e("Invalid Json");
        }
    }

    private static String format(String message, Object... args) {
        // With no arguments the message comes back untouched; format("%d items", 3) gives "3
        // items", and a pattern that does not fit its arguments throws from String.format.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static String toText(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }

    /**
     * Synchronized on the class, so one message's whole box goes out through every adapter before
     * another thread's message starts.
     */
    private static synchronized void log(int priority, String message) {
        for (AndroidLogAdapter adapter : logAdapters) {
            adapter.log(priority, message);
        }
    }
}
