/*
 * Bound service whose binder owns a single MediaPlayer and plays audio from the path given to
 * setNetPath. Clients bind, set the path and call start, then drive playback with pause, resume,
 * seekTo and stop. The two listeners stored on the service receive player events, plus a position
 * report that a Handler-posted Runnable repeats every sleep milliseconds while playing. The
 * running instance is kept in a static field so that code without the binder can reach it through
 * getService. stop releases and nulls the player, so every new path or restart builds a fresh
 * MediaPlayer.
 */
package com.lanvatec.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.lanvatec.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayInfoListener;

import java.io.IOException;

public class MediaPlayerService extends Service {
    protected MyBinder binder;
    /**
     * Holds the instance from the most recent onCreate until that instance is destroyed. getService
     * returns null until onCreate has run and after onDestroy.
     */
    private static MediaPlayerService mediaPlayerService;
    private MediaPlayFunctionListener mediaPlayFunctionListener;
    private MediaPlayInfoListener mediaPlayInfoListener;

    public static MediaPlayerService getService() {
        return mediaPlayerService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is created once here, so onBind, getBinder and onDestroy all use the same
        // instance the clients received.
        binder = new MyBinder();
        mediaPlayerService = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stopping here releases the player and cancels pending position reports. binder is null
        // only if onCreate never ran.
        if (binder != null) {
            binder.stop();
        }
        if (mediaPlayerService == this) {
            mediaPlayerService = null;
        }
        super.onDestroy();
    }

    public MyBinder getBinder() {
        return binder;
    }

    public class MyBinder extends Binder {
        /**
         * Message code that stop sends so the handler removes queued position reports on its own
         * thread.
         */
        public static final int IS_PLAY_STOP = 100;
        private int courseId = -1;

        private String netPath;

        /**
         * A MediaPlayer accepts a data source only in its idle state. Changing the path therefore
         * stops and releases the current player, and the next start creates a new one with this
         * path.
         */
        public void setNetPath(String netPath) {
            this.netPath = netPath;
            stop();
        }

        public String getNetPath() {
            return netPath;
        }

        private int duration = 0;

        private boolean isPlaying = false;
        public MediaPlayer mediaPlayer;

        /**
         * Delay in milliseconds between position reports. The default of 800 gives roughly one
         * onSeekBarProgress call every 0.8 seconds while playing.
         */
        private int sleep = 800;

        public void setSleep(int sleep) {
            this.sleep = sleep;
        }

        private int times;

        /**
         * prepare() blocks until the source is ready or throws. On IOException, stop releases and
         * nulls the player, so the method returns false. Otherwise it returns true and sets
         * isPlaying.
         */
        public boolean start() {
            if (null == mediaPlayer) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                mediaPlayer.setDataSource(netPath);
                mediaPlayer.prepare();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onCompletion(mp);
                        }
                        // Completion releases the player but keeps netPath, so calling start again
                        // replays the same path.
                        stop();
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        handler.postDelayed(runnable, sleep);
                        duration = mp.getDuration();
                        if (mediaPlayFunctionListener != null) {
                            mediaPlayFunctionListener.prepared();
                            mediaPlayFunctionListener.start();
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onError(mp, what, extra);
                        }
                        // Position reports are also removed directly here, not only through the
                        // message that stop queues.
                        if (null != mediaPlayer) {
                            stop();
                        }
                        handler.removeCallbacks(runnable);
                        return false;
                    }
                });

                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onBufferingUpdate(mp, percent);
                        }
                    }
                });

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onSeekComplete(mp);
                        }
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                stop();
            }
            isPlaying = mediaPlayer != null;
            return isPlaying;

        }

        /**
         * This Handler is built without an explicit Looper, so it runs on the thread that
         * constructed the binder inside onCreate. Every message reports the position if a player
         * is playing. IS_PLAY_STOP also removes any queued runnable posts.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mediaPlayerService != null) {
                    if (null != binder.mediaPlayer && binder.isPlaying()) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                        }
                    }
                }
                if (msg.what == IS_PLAY_STOP) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                return false;
            }
        });

        /**
         * Reports the position only when a player exists and isPlaying is true, then reposts
         * itself after sleep milliseconds. The loop ends only when pause, the error listener or an
         * IS_PLAY_STOP message removes it.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayInfoListener != null) {
                    if (null != binder.mediaPlayer && binder.isPlaying()) {
                        mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                    }
                }
                handler.postDelayed(runnable, sleep);
            }
        };

        public void stop() {
            // The flags are reset before the null check, so calling stop with no player still
            // clears the playing state and the duration.
            isPlaying = false;
            duration = 0;
            if (mediaPlayer != null) {
                // The player is stopped, reset and released in that order, with the listener's
                // reset called between reset and release. It is then nulled, so isRunning turns
                // false and the next start creates a new player.
                Message message = new Message();
                message.what = IS_PLAY_STOP;
                handler.sendMessage(message);
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.reset();
                if (mediaPlayFunctionListener != null) {
                    mediaPlayFunctionListener.reset();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        public void resume() {
            // resume acts only on an existing player. After stop it does nothing, and start must
            // be used instead. The listener hears start again, as pause tells it of the pause.
            if (null != mediaPlayer) {
                isPlaying = true;
                handler.postDelayed(runnable, sleep);
                mediaPlayer.start();
                if (mediaPlayFunctionListener != null) {
                    mediaPlayFunctionListener.start();
                }
            }
        }

        public void pause() {
            isPlaying = false;
            // Removing the runnable directly means no further position reports are posted until
            // resume posts it again.
            handler.removeCallbacks(runnable);
            if (null != mediaPlayer) {
                mediaPlayer.pause();
                if (mediaPlayFunctionListener != null) {
                    mediaPlayFunctionListener.pause();
                }
            }
        }

        /**
         * isRunning tracks whether a player exists, while isPlaying tracks the flag that start,
         * resume, pause and stop set. A paused track is running but not playing.
         */
        public boolean isRunning() {
            return mediaPlayer != null;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public int getDuration() {
            // With no player this returns the field, and stop has already reset that field to 0.
            // So after stop or completion the duration reads 0.
            return null == mediaPlayer ? duration : mediaPlayer.getDuration();
        }

        public int getCurrentPosition() {
            // Position is 0 whenever no player exists, for example after completion or stop.
            return null == mediaPlayer ? 0 : mediaPlayer.getCurrentPosition();
        }

        public void setVolume(float v1, float v2) {
            if (null != mediaPlayer) {
                mediaPlayer.setVolume(v1, v2);
            }
        }

        public void setWakeMode(Context context, int mode) {
            if (null != mediaPlayer) {
                mediaPlayer.setWakeMode(context, mode);
            }
        }

        public void setScreenOnWhilePlaying(boolean b) {
            if (null != mediaPlayer) {
                mediaPlayer.setScreenOnWhilePlaying(b);
            }
        }

        public void seekTo(int msec) {
            if (null != mediaPlayer) {
                mediaPlayer.seekTo(msec);
            }
        }

        public void setLooping(boolean look) {
            if (null != mediaPlayer) {
                mediaPlayer.setLooping(look);
            }
        }

        public void destory() {
            stop();
        }

        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        // 6.0(API 23)及以上才能调用
        public boolean setPlaySpeed(float f) {
            // Returns false below API 23, when no player exists, or when applying the parameters
            // throws. It returns true only after the new speed has been set on the player.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (mediaPlayer != null) {
                        PlaybackParams params = mediaPlayer.getPlaybackParams();
                        params.setSpeed(f);
                        mediaPlayer.setPlaybackParams(params);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int time) {
            this.times = time;
        }
    }

    /**
     * The listeners are stored on the service rather than on the player, so they survive
     * setNetPath and stop replacing the player. Set them before start so that start's callbacks
     * can reach them.
     */
    public void setMediaPlayFunctionListener(MediaPlayFunctionListener mediaPlayFunctionListener) {
        this.mediaPlayFunctionListener = mediaPlayFunctionListener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener mediaPlayInfoListener) {
        this.mediaPlayInfoListener = mediaPlayInfoListener;
    }

    public MediaPlayFunctionListener getMediaPlayFunctionListener() {
        return mediaPlayFunctionListener;
    }

    public MediaPlayInfoListener getMediaPlayInfoListener() {
        return mediaPlayInfoListener;
    }

}
