/*
 * Facts about the installed app that Constants reads while it is initialised: its label, package
 * name and cache directory, taken from AppDroid. None of them throws; without an application
 * (or when a lookup fails) each falls back to a fixed value.
 */
package com.lanvatec.utils;

import android.content.Context;
import android.os.Environment;

import com.lanvatec.AppDroid;

import java.io.File;

public class ApkUtils {
    private static final ApkUtils instance = new ApkUtils();

    public static ApkUtils getInstance() {
        return instance;
    }

    public String getApkName() {
        try {
            Context context = AppDroid.getInstance();
            return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Exception e) {
            return "staff";
        }
    }

    public String getApkPackageName() {
        try {
            return AppDroid.getInstance().getPackageName();
        } catch (Exception e) {
            return "com.lanvatec";
        }
    }

    /**
     * The external cache directory when external storage is mounted, else the internal one.
     */
    public String getDiskCacheDirPath() {
        try {
            Context context = AppDroid.getInstance();
            File dir = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalCacheDir();
            }
            if (dir == null) {
                dir = context.getCacheDir();
            }
            return dir.getPath();
        } catch (Exception e) {
            return System.getProperty("java.io.tmpdir");
        }
    }
}
