/*
 * Playback control events of a voice player (MediaPlayerService's binder, MediaPlayerUtils):
 * prepared and start after the source is ready, pause, stop, and reset when the player is
 * released.
 */
package com.lanvatec.ui.views.mediaplaylib;

public interface MediaPlayFunctionListener {
    void start();

    void pause();

    void stop();

    void reset();

    void prepared();
}
