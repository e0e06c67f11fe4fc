package com.huawei.works.videolive.widget.pull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.works.videolive.R;
import com.huawei.works.welive.WeLive;
import com.huawei.works.welive.WeLiveView;

import java.util.List;

/**
 * The player of a live's replay: it plays a clip's address in the app's player (WeLiveView), offers the clip's
 * qualities (channels) as buttons and moves to another quality at the position it played, and tells its page when a
 * clip ends.
 */
public class VodPullView extends FrameLayout implements WeLive.OnPlayListener {
    private final WeLiveView player;
    private final ImageView cover;
    private final TextView title;
    private final TextView tip;
    private final ProgressBar loading;
    private final LinearLayout channels;
    private VideoCtrViewListener listener;
    private String currUrl;
    private int position;
    private boolean prepared;
    private boolean busy;
    private boolean attached = true;
    private boolean playingBeforePause;
    private int selectedChannel;
    private String vodId;
    private String token;

    public VodPullView(Context context, int mode) {
        super(context);
        inflate(context, R.layout.live_vod_pull_view, this);
        player = new WeLiveView(context);
        ((FrameLayout) findViewById(R.id.live_vod_player)).addView(player,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPlayListener(this);
        cover = findViewById(R.id.live_vod_cover);
        title = findViewById(R.id.live_vod_title);
        tip = findViewById(R.id.live_vod_tip);
        loading = findViewById(R.id.live_vod_loading);
        channels = findViewById(R.id.live_vod_channels);
        findViewById(R.id.live_vod_play).setOnClickListener(v -> {
            if (listener != null) {
                listener.startPull();
            }
        });
    }

    public void setVideoCtrViewListener(VideoCtrViewListener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setWatermarkEnabled(boolean enabled) {
        player.setWaterMark(enabled ? String.valueOf(title.getText()) : null);
    }

    public void setVideoControl(WeLive.VIDEO_CONTROL control) {
        player.setVideoControl(control);
    }

    public void setBackgroundPlay(boolean open) {
        player.setBackgroundPlay(open);
    }

    public void showLoading(boolean show) {
        busy = show;
        loading.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCover(String url) {
        cover.setVisibility(VISIBLE);
        if (url != null && !url.isEmpty()) {
            Glide.with(getContext()).load(url).into(cover);
        }
    }

    public void setCoverViewVisibility(boolean visible) {
        cover.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTipVisible(boolean visible) {
        tip.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomLayoutVisibility(boolean visible) {
        channels.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightLayoutVisibility(boolean visible) {
        findViewById(R.id.live_vod_right).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleLayoutVisibility(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPlayBtnVisibility(boolean visible) {
        findViewById(R.id.live_vod_play).setVisibility(visible ? VISIBLE : GONE);
    }

    /** The clip's qualities, one button each; a tap asks the page for that channel. */
    public void setChannelList(List<String> labels) {
        channels.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setPadding(16, 8, 16, 8);
            button.setOnClickListener(v -> {
                selectedChannel = index;
                if (listener != null) {
                    listener.onChannel(index);
                }
            });
            channels.addView(button);
        }
        channels.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
    }

    public int getSelectedChannel() {
        return selectedChannel;
    }

    /** Which clip of which live plays, and the viewer's token for its channel. */
    public void setPlayParams(String activityId, String liveId, String vodId, String channelId, String token) {
        this.vodId = vodId;
        this.token = token;
    }

    public String getVodId() {
        return vodId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Plays this address from the position set last. */
    public void setPath(String url) {
        currUrl = url;
        prepared = false;
        player.setPath(url);
        player.play();
        if (position > 0) {
            player.seekTo(position);
        }
    }

    /** Another quality, from where the clip was, playing on. */
    public void switchUrlAndPlay(String url, int playPosition) {
        position = playPosition;
        setPath(url);
    }

    /** Another quality, from where the clip was, left paused. */
    public void switchUrl(String url, int playPosition) {
        setPath(url);
        player.seekTo(playPosition);
        player.pause();
    }

    public String getCurrUrl() {
        return currUrl;
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isBusy() {
        return busy;
    }

    /** A clip is loaded (playing or paused). */
    public boolean isActive() {
        return currUrl != null && prepared;
    }

    public boolean canResume() {
        return prepared && !player.isPlaying();
    }

    public void resumePlay() {
        player.play();
    }

    public void pause() {
        playingBeforePause = player.isPlaying();
        player.pause();
    }

    /** Back on the page: a clip that played when the page was left plays on. */
    public void resume() {
        if (playingBeforePause) {
            player.play();
            playingBeforePause = false;
        }
    }

    public void release() {
        player.onDestroy();
    }

    public void setPlayState(boolean playing) {
        if (!playing) {
            player.pause();
        }
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public void setPortrait(boolean portrait) {
        player.setIsPortrait(portrait);
    }

    public void setLockBtnChecked(boolean checked) {
        findViewById(R.id.live_vod_right).setSelected(checked);
    }

    public void setSmallBackBoardPercent(boolean small) {
        setPadding(0, 0, 0, 0);
    }

    public void setCutout(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setLanguageInfo(String liveId, String language) {
        tip.setTag(language);
    }

    @Override
    public void onPrepared() {
        prepared = true;
        showLoading(false);
    }

    @Override
    public void onState(WeLive.State state) {
        if (state == WeLive.State.PLAYING || state == WeLive.State.START) {
            prepared = true;
            showLoading(false);
            if (listener != null) {
                listener.showPlayingFlag(true);
            }
        }
        if (listener != null && state == WeLive.State.COMPLETED) {
            listener.playCompleteStatus(state);
        }
    }

    @Override
    public void onError() {
        showLoading(false);
        setTipVisible(true);
    }
}
