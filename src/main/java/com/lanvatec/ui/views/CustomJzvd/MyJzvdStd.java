/*
 * The course video player: JiaoZi's standard player that also reports each state change and each
 * switch between fullscreen and normal screen to the VideoFunctionListener set on it. Each report
 * comes after the player has handled the change itself.
 */
package com.lanvatec.ui.views.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvatec.utils.VideoFunctionListener;

import cn.jzvd.JzvdStd;

/**
 * Without a listener, the default, or after one is set to null, it behaves exactly as JzvdStd.
 */
public class MyJzvdStd extends JzvdStd {
    /**
     * Only one receiver: a later setVideoFunctionListener call replaces the earlier listener.
     */
    private VideoFunctionListener videoFunctionListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoFunctionListener(VideoFunctionListener videoFunctionListener) {
        this.videoFunctionListener = videoFunctionListener;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The same null guard is in every override, since the player can change state before any
        // listener has been set.
        if (videoFunctionListener != null) {
            videoFunctionListener.statePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoFunctionListener != null) {
            videoFunctionListener.statePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoFunctionListener != null) {
            videoFunctionListener.statePause();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateAutoComplete();
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateNormal();
        }
    }

    @Override
    public void gotoFullscreen() {
        // The report fires only after super returns, once the player has already moved itself into
        // fullscreen.
        super.gotoFullscreen();
        if (videoFunctionListener != null) {
            videoFunctionListener.gotoScreenFullscreen();
        }
    }

    @Override
    public void gotoNormalScreen() {
        // Mirrors gotoFullscreen: the listener hears gotoScreenNormal after the player is back in
        // its normal layout.
        super.gotoNormalScreen();
        if (videoFunctionListener != null) {
            videoFunctionListener.gotoScreenNormal();
        }
    }
}
