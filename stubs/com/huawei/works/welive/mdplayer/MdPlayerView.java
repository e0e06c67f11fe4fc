// Stand-in for the native player engine keyed "mdplayer": plays the path or URL over Android's MediaPlayer
// and reports states, info, errors and progress in WeLive's terms.
package com.huawei.works.welive.mdplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.works.welive.WeLive;
import com.huawei.works.welive.WeLiveControl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MdPlayerView extends FrameLayout implements WeLive.AdapterView, SurfaceHolder.Callback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surface;
    private final TextView mark;
    private final Map<String, String> cookies = new HashMap<>();
    private MediaPlayer player;
    private WeLive.OnPlayListener playListener;
    private WeLive.OnInfoListener infoListener;
    private WeLiveControl control;
    private String url;
    private boolean autoPlay = true;
    private boolean cyclePlay;
    private boolean onlyAudio;
    private boolean prepared;
    private boolean completed;
    private float speed = 1.0f;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                int position = player.getCurrentPosition();
                int duration = player.getDuration();
                if (playListener != null) {
                    playListener.onCurrentTime(position, duration);
                }
                if (control != null) {
                    control.setProgress(position, duration);
                }
                if (player.isPlaying()) {
                    handler.postDelayed(this, 1000L);
                }
            }
        }
    };

    public MdPlayerView(Context context) {
        super(context);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mark = new TextView(context);
        mark.setVisibility(GONE);
        addView(mark);
    }

    @Override
    public void initVideo(Map<String, String> options) {
    }

    @Override
    public void setControlView(WeLiveControl controlView) {
        control = controlView;
    }

    private void state(WeLive.State state) {
        if (playListener != null) {
            playListener.onPlayerStateChanged(state, 0, null);
        }
        if (control != null) {
            control.setPlaying(isPlaying());
        }
    }

    @Override
    public void setPath(String path) {
        setPath(path, 0);
    }

    @Override
    public void setPath(final String path, final int position) {
        handler.post(() -> open(path, position));
    }

    private void open(String path, int position) {
        release();
        url = path;
        prepared = false;
        completed = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (position > 0) {
                mp.seekTo(position);
            }
            state(WeLive.State.PREPARED);
            if (infoListener != null) {
                infoListener.onPrepared();
            }
            if (autoPlay) {
                play();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (cyclePlay) {
                mp.seekTo(0);
                mp.start();
                return;
            }
            completed = true;
            state(WeLive.State.COMPLETED);
            if (infoListener != null) {
                infoListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (playListener != null) {
                playListener.onPlayerError(WeLive.Error.UNKNOWN, what, extra);
            }
            if (infoListener != null) {
                infoListener.onError(what);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            WeLive.Info info = what == MediaPlayer.MEDIA_INFO_BUFFERING_START ? WeLive.Info.BUFFERING_START
                    : what == MediaPlayer.MEDIA_INFO_BUFFERING_END ? WeLive.Info.BUFFERING_END
                    : what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ? WeLive.Info.RENDERING_START : null;
            if (info != null && playListener != null) {
                playListener.onPlayerInfo(info, what, extra);
            }
            if (infoListener != null) {
                infoListener.onInfo(what);
            }
            return true;
        });
        player.setOnSeekCompleteListener(mp -> state(WeLive.State.SEEK_END));
        if (playListener != null) {
            playListener.onResource(path);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(path), cookies.isEmpty() ? null
                    : java.util.Collections.singletonMap("Cookie", cookieHeader()));
            if (!onlyAudio && surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
                player.setDisplay(surface.getHolder());
            }
            state(WeLive.State.PREPAREING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (playListener != null) {
                playListener.onPlayerError(WeLive.Error.SOURCE, 0, e.getMessage());
            }
            if (infoListener != null) {
                infoListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            }
        }
    }

    private String cookieHeader() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            builder.append(builder.length() == 0 ? "" : "; ").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    private void applySpeed() {
        if (player != null && prepared) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (RuntimeException e) {
                // speed not supported by this source
            }
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void play() {
        if (player == null || !prepared) {
            autoPlay = true;
            return;
        }
        completed = false;
        player.start();
        state(WeLive.State.START);
        state(WeLive.State.PLAYING);
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            state(WeLive.State.PAUSE);
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            player.reset();
            prepared = false;
            state(WeLive.State.STOP);
        }
    }

    @Override
    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isLocalFile() {
        return url != null && (url.startsWith("/") || url.startsWith("file:"));
    }

    @Override
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCachePosition() {
        return getDuration() == 0 ? 0 : 100;
    }

    @Override
    public long getBitRate() {
        return 0L;
    }

    @Override
    public long getTcpSpeed() {
        return 0L;
    }

    @Override
    public float getFPS() {
        return 0f;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setCyclePlay(boolean cyclePlay) {
        this.cyclePlay = cyclePlay;
    }

    @Override
    public void setBackgroundPlay(boolean open) {
    }

    @Override
    public void setOnlyAudio(boolean only) {
        onlyAudio = only;
        surface.setVisibility(only ? GONE : VISIBLE);
    }

    @Override
    public void setCodec(WeLive.DECODE decode) {
        if (playListener != null) {
            playListener.onDecodeChanged(decode);
        }
    }

    @Override
    public void setPlayMode(WeLive.MODE mode) {
    }

    @Override
    public void setRatio(WeLive.RATIO ratio) {
        if (playListener != null) {
            playListener.onRatioChanged(ratio);
        }
    }

    @Override
    public void setVideoType(WeLive.VIDEO_TYPE videoType) {
    }

    @Override
    public void setVideoType(String videoType) {
        setVideoType(WeLive.VIDEO_TYPE.valueOf(videoType));
    }

    @Override
    public void setCookie(Map<String, String> cookie) {
        cookies.clear();
        if (cookie != null) {
            cookies.putAll(cookie);
        }
    }

    /** The cookies sent with the next source. */
    public Map<String, String> getCookies() {
        return cookies;
    }

    @Override
    public void setPTSInterval(int second) {
    }

    @Override
    public void setLogPath(String path) {
    }

    @Override
    public void setWaterMark(String text) {
        mark.setText(text);
    }

    @Override
    public void waterMark(boolean enable) {
        mark.setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void toggleRender() {
    }

    @Override
    public void enterBackground() {
        if (!onlyAudio && player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    public void setOnPlayListener(WeLive.OnPlayListener listener) {
        playListener = listener;
    }

    @Override
    public void setOnInfoListener(WeLive.OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        release();
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null && !onlyAudio) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
