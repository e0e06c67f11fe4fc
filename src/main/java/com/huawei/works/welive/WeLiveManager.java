package com.huawei.works.welive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens media in WeLive's players for other modules: video full screen (WeLiveVideoActivity),
 * audio with background play (WeLiveAudioActivity and WeLiveService).
 */
public final class WeLiveManager {
    /** Told of play, pause and stop of the background audio. */
    public static WeLiveCallback sWeLiveCallback;

    public interface WeLiveCallback {
        enum State { START, PAUSE, STOP }

        void onChangePlayState(State state, int seconds);
    }

    private WeLiveManager() {
    }

    /** Plays a video file or URL full screen. */
    public static void doPlay(Context context, String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putBoolean("auto_play", true);
        start(context, WeLiveVideoActivity.class, extras);
    }

    /** Plays an audio file or URL, which keeps playing in the background. */
    public static void doAudioPlay(Context context, String url, String coverUrl, WeLiveCallback callback, String title,
            String subTitle) {
        sWeLiveCallback = callback;
        Bundle extras = new Bundle();
        extras.putString("audio_url", url);
        extras.putString("cover_url", coverUrl);
        extras.putString("title", title);
        extras.putString("sub_title", subTitle);
        start(context, WeLiveAudioActivity.class, extras);
    }

    private static void start(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("weliveExtras", extras);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
