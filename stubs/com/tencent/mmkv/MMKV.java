/*
 * Stand-in for the MMKV key-value store (com.tencent.mmkv), whose real library is native code. The
 * values are kept in the application's SharedPreferences file "mmkv". The store is looked up on
 * each call, so an instance taken before initialize (screens take one in field initialisers) works
 * once initialize has run; until then reads give the default and writes report false.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static final MMKV DEFAULT = new MMKV();

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    private SharedPreferences preferences() {
        return appContext == null ? null : appContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public String decodeString(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.edit().putString(key, value).commit();
    }
}
