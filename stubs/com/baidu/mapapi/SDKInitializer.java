/*
 * Stand-in for the Baidu map SDK's initialiser (com.baidu.mapapi.SDKInitializer). The stand-in map
 * has no engine, key or projection to set up: privacy consent, initialisation and the coordinate
 * type change nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
