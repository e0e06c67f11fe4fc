package com.huawei.hwespace.strategy;

import android.media.MediaPlayer;

import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.voip.data.AudioMediaEvent;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Plays the IM's voice clips, each under a handle; a clip that ends is told to the chat (LOCAL_AUDIO_STOP_NOTIFY with
 * its handle).
 */
public class AudioPlayStrategy {
    public static final String AUDIO_STOP_NOTIFY = "LOCAL_AUDIO_STOP_NOTIFY";

    private static final AudioPlayStrategy INSTANCE = new AudioPlayStrategy();

    private final AtomicLong handles = new AtomicLong();

    private final Map<Long, MediaPlayer> players = new ConcurrentHashMap<>();

    public static AudioPlayStrategy getInstance() {
        return INSTANCE;
    }

    /** Starts playing the file; its handle, or -1 when it cannot be played. */
    public long startPlay(String path) {
        MediaPlayer player = new MediaPlayer();
        long handle = handles.incrementAndGet();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            return -1;
        }
        player.setOnCompletionListener(mp -> {
            stopPlay(handle);
            LocalBroadcast.getInstance().sendBroadcast(AUDIO_STOP_NOTIFY, new AudioMediaEvent(handle));
        });
        players.put(handle, player);
        player.start();
        return handle;
    }

    /** Stops the clip of this handle (none: nothing). */
    public void stopPlay(long handle) {
        MediaPlayer player = players.remove(handle);
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    public boolean isPlaying(long handle) {
        return players.containsKey(handle);
    }
}
