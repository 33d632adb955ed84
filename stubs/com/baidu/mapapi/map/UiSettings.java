/*
 * Stand-in for the Baidu map SDK's gesture settings (com.baidu.mapapi.map.UiSettings). The
 * stand-in map has no gestures or compass, so the settings change nothing.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
