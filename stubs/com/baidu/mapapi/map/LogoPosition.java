/*
 * Stand-in for the Baidu map SDK's logo placement (com.baidu.mapapi.map.LogoPosition); the
 * stand-in map draws no logo.
 */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom
}
