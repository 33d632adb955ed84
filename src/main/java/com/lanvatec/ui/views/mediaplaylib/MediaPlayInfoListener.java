/*
 * Player reports of a voice player (MediaPlayerService's binder, MediaPlayerUtils): completion,
 * errors, buffering, seek completion, and the position in milliseconds repeated while playing.
 */
package com.lanvatec.ui.views.mediaplaylib;

import android.media.MediaPlayer;

public interface MediaPlayInfoListener {
    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onSeekBarProgress(int position);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onSeekComplete(MediaPlayer mp);
}
