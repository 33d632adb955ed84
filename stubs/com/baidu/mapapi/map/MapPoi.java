/*
 * Stand-in for the Baidu map SDK's tapped map place (com.baidu.mapapi.map.MapPoi); the stand-in map
 * shows no places, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
