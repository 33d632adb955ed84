/*
 * Stand-in for the Baidu map SDK's overlay description (com.baidu.mapapi.map.OverlayOptions):
 * what the map turns into an overlay when it is added.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Marker toOverlay();
}
