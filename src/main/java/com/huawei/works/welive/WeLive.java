package com.huawei.works.welive;

import android.view.View;

import java.util.Map;

/**
 * The player API of WeLive: the shared player calls (Base), the embeddable view (LiveView), the
 * engine's view that a LiveView wraps (AdapterView), their listeners and value types.
 */
public interface WeLive {
    enum DECODE { SOFT, HARD, AUTO }

    enum MODE { NORMAL, LOW_LATENCY }

    enum RATIO { FIT, FILL, RATIO_16_9, RATIO_4_3 }

    enum RENDER { SURFACE, TEXTURE }

    enum VIDEO_CONTROL { NONE, WELIVE }

    enum VIDEO_TYPE { LIVE, VOD }

    enum State { PREPAREING, PREPARED, PLAYING, START, PAUSE, SEEK_END, COMPLETED, STOP }

    enum Info { RENDERING_START, AUDIO_RENDERING_START, BUFFERING_START, BUFFERING_END }

    enum Error { SOURCE, NETWORK, DECODE, UNKNOWN }

    /**
     * What the engine reports while it plays. Listeners written for the short forms (onState,
     * onResource, onBuffer, onCurrentPosition, onError, onPrepared) get them from the full ones.
     */
    interface OnPlayListener {
        default void onPlayerStateChanged(State state, int what, Object extras) {
            if (state == State.PREPARED) {
                onPrepared();
            }
            onState(state);
        }

        default void onPlayerInfo(Info info, int what, Object extras) {
            if (info == Info.BUFFERING_START || info == Info.BUFFERING_END) {
                onBuffer(info == Info.BUFFERING_START);
            }
        }

        default void onPlayerError(Error error, int what, Object extras) {
            onError();
        }

        default void onCurrentTime(int position, int duration) {
            onCurrentPosition(position, duration);
        }

        default void onDecodeChanged(DECODE decode) {
        }

        default void onRatioChanged(RATIO ratio) {
        }

        default void onRenderChanged(RENDER render) {
        }

        /** The engine opened this source. */
        default void onResource(String path) {
        }

        default void onState(State state) {
        }

        default void onPrepared() {
        }

        default void onBuffer(boolean isBuffering) {
        }

        default void onCurrentPosition(int position, int duration) {
        }

        default void onError() {
        }
    }

    /** The media's life: prepared, info codes, error codes, completion. */
    interface OnInfoListener {
        void onPrepared();

        void onInfo(int what);

        void onError(int what);

        void onCompletion();
    }

    /** What the user does on the player's controls. */
    interface OnControlListener {
        void onBackClick();

        void onFullClick(boolean isFull);

        void onPlayClick(boolean isPlay);

        void onSeekTo(int position);

        void onSpeedSelect(float speed);

        float getSpeed();
    }

    /** The calls every player offers. */
    interface Base {
        void setPath(String path);

        void setPath(String path, int second);

        String getUrl();

        void play();

        void pause();

        void reset();

        void seekTo(int msec);

        boolean isPlaying();

        boolean isCompleted();

        boolean isLocalFile();

        int getCurrentPosition();

        int getDuration();

        int getCachePosition();

        long getBitRate();

        long getTcpSpeed();

        float getFPS();

        float getSpeed();

        void setSpeed(float speed);

        void setAutoPlay(boolean autoPlay);

        void setCyclePlay(boolean cyclePlay);

        void setBackgroundPlay(boolean open);

        void setOnlyAudio(boolean only);

        void setCodec(DECODE decode);

        void setPlayMode(MODE mode);

        void setRatio(RATIO ratio);

        void setVideoType(VIDEO_TYPE videoType);

        void setVideoType(String videoType);

        void setCookie(Map<String, String> cookie);

        void setPTSInterval(int second);

        void setLogPath(String path);

        void setWaterMark(String mask);

        void waterMark(boolean enable);

        void toggleRender();

        void enterBackground();

        void setOnPlayListener(OnPlayListener listener);

        void setOnInfoListener(OnInfoListener listener);

        void onPause();

        void onResume();

        void onDestroy();
    }

    /** The embeddable player view with its optional control overlay. */
    interface LiveView extends Base {
        void setVideoControl(VIDEO_CONTROL videoControl);

        void setOnControlListener(OnControlListener listener);

        void setIsFull(boolean isFull);

        void clearBackEvent();

        void clearFullEvent();

        void addViewOnTop(View view);

        void addViewOnBottom(View view);

        void addViewOnLeft(View view);

        void addViewOnRight(View view);

        void replaceViewOnTop(View view);

        void replaceViewOnBottom(View view);
    }

    /** A player engine's view, as WeLiveAdapter hands it out. */
    interface AdapterView extends Base {
        void initVideo(Map<String, String> options);

        void setControlView(WeLiveControl controlView);
    }
}
