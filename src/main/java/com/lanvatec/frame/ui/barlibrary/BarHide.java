package com.lanvatec.frame.ui.barlibrary;

/**
 * 显示、隐藏状态栏和导航栏
 */
public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR,
    /**
     * 隐藏导航栏
     */
    FLAG_HIDE_NAVIGATION_BAR,
    /**
     * 隐藏状态栏和导航栏
     */
    FLAG_HIDE_BAR,
    /**
     * 显示状态栏和导航栏
     */
    FLAG_SHOW_BAR;

}
