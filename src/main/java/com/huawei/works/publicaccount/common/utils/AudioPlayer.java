package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Plays the audio of a public-account message from its address, one at a time: play and pause, seek, stop,
 * and tells its callback how preparing and playing goes. The screen stays on while it plays.
 */
public class AudioPlayer {
    /** Playing. */
    public static final int STATE_PLAYING = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_RELEASED = 3;

    /**
     * Hears the player's progress.
     */
    public interface AudioPlayerCallback {
        void onStartPrepare();

        void onPrepared(int duration);

        void onMediaStart();

        void onMediaPause();

        void onCompletion();

        void onError();

        void onLoading();

        void onLoadingOver();
    }

    /**
     * The same events, under the name some rows use.
     */
    public interface PlayerListener extends AudioPlayerCallback {
    }

    private final Activity activity;
    private MediaPlayer mediaPlayer;
    private AudioPlayerCallback callback;
    private Window window;
    private String dataSource;
    private int state = STATE_STOPPED;
    private boolean prepared;
    private int lastPosition;
    private boolean autoPlay = true;

    public AudioPlayer(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    /** Whether the next clip starts by itself when one ends. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** The clip to play next; the one playing stops. */
    public void setDataSource(String url) {
        stop(false);
        dataSource = url;
        lastPosition = 0;
    }

    /** Starts (preparing the clip first), pauses, or resumes. */
    public void playOrPause() {
        if (state == STATE_PLAYING) {
            pause();
            return;
        }
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
            if (callback != null) {
                callback.onMediaStart();
            }
            return;
        }
        if (mediaPlayer == null) {
            prepare();
        }
    }

    private void prepare() {
        if (dataSource == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (callback != null) {
                callback.onLoadingOver();
                callback.onPrepared(mp.getDuration());
            }
            if (lastPosition > 0) {
                mp.seekTo(lastPosition);
            }
            mp.start();
            setState(STATE_PLAYING);
            if (callback != null) {
                callback.onMediaStart();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            lastPosition = 0;
            stop(false);
            if (callback != null) {
                callback.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop(false);
            if (callback != null) {
                callback.onError();
            }
            return true;
        });
        try {
            if (callback != null) {
                callback.onStartPrepare();
                callback.onLoading();
            }
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            LogUtils.error("AudioPlayer", "prepare " + e.getMessage());
            stop(false);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            lastPosition = mediaPlayer.getCurrentPosition();
            setState(STATE_PAUSED);
            if (callback != null) {
                callback.onMediaPause();
            }
        }
    }

    public void seekTo(int position) {
        lastPosition = position;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public void stop() {
        stop(true);
    }

    /** Stops the clip; with keepPosition the place reached is kept for the next start. */
    public void stop(boolean keepPosition) {
        if (mediaPlayer != null) {
            if (keepPosition && prepared) {
                lastPosition = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (state != STATE_RELEASED) {
            setState(STATE_STOPPED);
        }
    }

    /** Stops for good: the player takes no more clips. */
    public void release() {
        stop(false);
        setState(STATE_RELEASED);
    }

    public boolean isReleased() {
        return state == STATE_RELEASED;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isStopped() {
        return state == STATE_STOPPED || state == STATE_RELEASED;
    }

    public int getState() {
        return state;
    }

    public int getPlayState() {
        return state;
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Where the last clip was paused or stopped (ms). */
    public int getLastPosition() {
        return lastPosition;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    private void setState(int state) {
        this.state = state;
        if (window != null && activity != null && !activity.isFinishing()) {
            if (state == STATE_PLAYING) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
