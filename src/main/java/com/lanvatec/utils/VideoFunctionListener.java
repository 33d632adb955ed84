/*
 * Callbacks a player uses to report playback state changes and switches between fullscreen and
 * normal screen modes.
 */
package com.lanvatec.utils;

/**
 * 播放器控制功能接口
 */

public interface VideoFunctionListener {
    /**
     * 准备中
     */
    void statePreparing();

    /**
     * 正常播放状态
     */
    void statePlaying();

    /**
     * 暂停状态
     */
    void statePause();

    /**
     * 播放错误
     */
    void stateError();

    /**
     * 播放完成
     */
    void stateAutoComplete();

    /**
     * 播放完后的正常状态
     */
    void stateNormal();

    void gotoScreenFullscreen();

    void gotoScreenNormal();
}
