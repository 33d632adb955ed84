/*
 * Contract for screens that decide whether and how to set up immersive bars.
 */
package com.lanvatec.frame.ui.barlibrary;

public interface SimpleImmersionOwner {

    /**
     * 初始化沉浸式
     */
    void initImmersionBar();

    /**
     * 是否可以实现沉浸式
     *
     * @return immersionBarEnabled
     */
    boolean immersionBarEnabled();
}
