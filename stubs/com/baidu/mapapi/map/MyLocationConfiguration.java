/*
 * Stand-in for the Baidu map SDK's own-position display (com.baidu.mapapi.map.MyLocationConfiguration):
 * the follow mode, whether the direction shows, and the icon drawn at the position. The stand-in
 * map view draws only the icon, so only the icon is kept.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.customMarker = customMarker;
    }
}
