/*
 * Plays one voice clip at a time outside a bound service (the follow-up list's voice rows). It
 * reuses MediaPlayerService's binder logic and listener fields: it is never started as a
 * service, it only creates the binder itself and passes each call on to it. setNetPath releases
 * the current player, start builds a new one for the path, resume continues a paused one, and
 * getMediaPlayer is null once stopped or completed.
 */
package com.lanvatec.ui.views.mediaplaylib;

import android.media.MediaPlayer;

import com.lanvatec.ui.service.MediaPlayerService;

public class MediaPlayerUtils extends MediaPlayerService {

    public MediaPlayerUtils() {
        binder = new MyBinder();
    }

    public void setNetPath(String netPath) {
        binder.setNetPath(netPath);
    }

    public boolean start() {
        return binder.start();
    }

    public void pause() {
        binder.pause();
    }

    public void resume() {
        binder.resume();
    }

    public void stop() {
        binder.stop();
    }

    public boolean isPlaying() {
        return binder.isPlaying();
    }

    /**
     * Applies to the current player only, so it does nothing before start.
     */
    public void setLooping(boolean looping) {
        binder.setLooping(looping);
    }

    public MediaPlayer getMediaPlayer() {
        return binder.getMediaPlayer();
    }
}
