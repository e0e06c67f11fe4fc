package com.huawei.works.videolive.widget.pull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.entity.LiveComment;
import com.huawei.works.videolive.common.entity.LiveNotice;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.entity.RedPacketBean;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.widget.LiveInteractiveView;
import com.huawei.works.videolive.widget.LivePullListener;
import com.huawei.works.welive.WeLive;
import com.huawei.works.welive.WeLiveView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The player of a live room: it asks the live server for the address of the live's stream on a line, plays it in
 * the app's player (WeLiveView), and while it plays takes the room's comments from the server every few seconds
 * and hands them to its room; comments the viewer writes go to the server.
 */
public class LivePullView extends FrameLayout implements WeLive.OnPlayListener {
    private static final long COMMENT_INTERVAL = 3000L;

    private final WeLiveView player;
    private final ImageView cover;
    private final TextView title;
    private final TextView stateText;
    private final ProgressBar loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LiveComment> comments = new ArrayList<>();
    private LivePullListener listener;
    private LiveInteractiveView interactiveView;
    private String playUrl;
    private String subtitleLanguage;
    private int liveType;
    private int commentCount;
    private int watchCount;
    private int sendState;
    private boolean anonymous;
    private boolean subtitleOpen;
    private boolean barrageOpen = true;
    private boolean mobileDataAllowed;
    private boolean polling;

    /** A poll of the comments is on its way; one asked for meanwhile (again) follows as it answers. */
    private boolean fetching;

    private boolean again;
    private boolean liveStarted;
    private boolean subscribeMode;
    private boolean subscribed;
    private boolean fromFloatWindow;
    private boolean floating;
    private boolean portrait = true;
    private boolean lockChecked;
    private boolean playing;
    private int interactiveStatus;
    private boolean replayMode;

    /** At the live's start time the room checks whether it started. */
    private final Runnable countDown = () -> {
        if (listener != null) {
            listener.onSubscribeTimeUp();
        }
    };

    private final Runnable pollComments = this::pollComments;

    public LivePullView(Context context, int mode) {
        super(context);
        inflate(context, R.layout.live_pull_view, this);
        player = new WeLiveView(context);
        ((FrameLayout) findViewById(R.id.live_pull_player)).addView(player,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPlayListener(this);
        cover = findViewById(R.id.live_pull_cover);
        title = findViewById(R.id.live_pull_title);
        stateText = findViewById(R.id.live_pull_state);
        loading = findViewById(R.id.live_pull_loading);
        findViewById(R.id.live_pull_share).setOnClickListener(v -> {
            if (listener != null) {
                listener.share();
            }
        });
        findViewById(R.id.live_pull_more).setOnClickListener(v -> {
            if (listener != null) {
                listener.showMoreSetting();
            }
        });
    }

    public void setVideoViewListener(LivePullListener listener) {
        this.listener = listener;
    }

    public void setCurrentLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setShareVisible(boolean visible) {
        findViewById(R.id.live_pull_share).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        this.fromFloatWindow = fromFloatWindow;
    }

    public void setFloatBack(boolean floatBack) {
        this.fromFloatWindow = floatBack;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    /** In the floating window the player fills the small board; in the room it keeps its margins. */
    public void setSmallBackBoardPercent(boolean small) {
        int margin = small ? 0 : getResources().getDimensionPixelSize(R.dimen.live_pull_margin);
        setPadding(margin, 0, margin, 0);
    }

    public void setCoverImage(String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(getContext()).load(url).into(cover);
        }
    }

    public void setCtrTitle(String text) {
        title.setText(text);
    }

    public void setWatermarkEnabled(boolean enabled) {
        player.setWaterMark(enabled ? LiveConfig.getLiveInfo().subject : null);
    }

    public void setFullScreen(boolean isFull) {
        player.setIsFull(isFull);
    }

    public void setPortraitMode(boolean isPortrait) {
        portrait = isPortrait;
        player.setIsPortrait(isPortrait);
    }

    public void setMenuVisible(boolean visible) {
        findViewById(R.id.live_pull_menu).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreVisible(boolean visible) {
        findViewById(R.id.live_pull_more).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLockBtnChecked(boolean checked) {
        lockChecked = checked;
    }

    /** On mobile data the live plays only once the viewer agreed (continue button of the not-Wi-Fi view). */
    public boolean isMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public void showNotWifiView() {
        stateText.setText(R.string.live_not_wifi_tip);
        stateText.setVisibility(VISIBLE);
        stateText.setOnClickListener(v -> {
            mobileDataAllowed = true;
            stateText.setVisibility(GONE);
            startPlay(true, LiveConfig.getLiveInfo().getLineType(), LiveConfig.getLiveInfo().lineIndex, null);
        });
    }

    public void showSubscribeNoStartView() {
        stateText.setOnClickListener(null);
        stateText.setText(R.string.live_tips_live_prepare);
        stateText.setVisibility(VISIBLE);
    }

    public void showLoading(boolean show) {
        loading.setVisibility(show ? VISIBLE : GONE);
    }

    /** Asks the live server where the live streams on this line; the room gets the answer (liveUrlResult). */
    public void startPlay(boolean isMobile, int lineType, int lineIndex, String multilineConfig) {
        final String liveId = LiveConfig.getLiveInfo().liveId;
        LiveApi.getInstance().getPlayUrl(liveId, lineIndex, new LiveHttpCallback<String>() {
            @Override
            public void onSuccess(RetrofitResponse<String> response, String body) {
                String url = null;
                long code = 0;
                String msg = null;
                try {
                    JSONObject json = new JSONObject(body);
                    url = json.optString("url", null);
                    code = json.optLong("code");
                    msg = json.optString("msg", null);
                } catch (JSONException e) {
                    LogUtil.error(e);
                }
                if (listener != null) {
                    listener.liveUrlResult(url, code, msg);
                }
            }

            @Override
            public void onFailure(BaseException error) {
                showLoading(false);
                if (listener != null) {
                    listener.showNetWorkErrorToast();
                }
            }
        });
    }

    public void setPlayUrl(String url) {
        playUrl = url;
    }

    /**
     * Plays the address set last (asking the server for one when there is none yet), and takes the room's comments
     * while it plays.
     */
    public void startPlay() {
        if (playUrl == null) {
            startPlay(false, LiveConfig.getLiveInfo().getLineType(), LiveConfig.getLiveInfo().lineIndex, null);
            return;
        }
        stateText.setVisibility(GONE);
        player.setPath(playUrl);
        player.play();
        startComments();
    }

    public void replay() {
        player.reset();
        startPlay();
    }

    /** Plays again what was stopped; a player that played nothing yet stays as it is. */
    public void restart() {
        if (playUrl != null) {
            startPlay();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isPlayingLive() {
        return playing;
    }

    public void pausePlay() {
        player.pause();
    }

    public void resumePlay() {
        player.play();
    }

    public void stop() {
        player.pause();
        stopComments();
    }

    public void onExit() {
        stopComments();
        player.pause();
    }

    public void release() {
        stopComments();
        handler.removeCallbacks(countDown);
        player.onDestroy();
    }

    @Override
    public void onPrepared() {
        showLoading(false);
    }

    @Override
    public void onState(WeLive.State state) {
        if (state == WeLive.State.PLAYING || state == WeLive.State.START) {
            playing = true;
            liveStarted = true;
            showSubscribeButton();
            cover.setVisibility(GONE);
            if (listener != null) {
                listener.onLiveStateChanged(true);
            }
        } else if (state == WeLive.State.COMPLETED) {
            playing = false;
            if (listener != null) {
                listener.pullCompleted();
            }
        }
    }

    @Override
    public void onError() {
        showLoading(false);
        if (listener != null && NetworkUtil.isNoNetwork()) {
            listener.showNetWorkErrorToast();
        } else if (listener != null) {
            listener.liveStatusCheck();
        }
    }

    private void startComments() {
        if (!polling) {
            polling = true;
            handler.post(pollComments);
        }
    }

    private void stopComments() {
        polling = false;
        handler.removeCallbacks(pollComments);
    }

    private void pollComments() {
        if (!polling) {
            return;
        }
        if (fetching) {
            again = true;
            return;
        }
        fetching = true;
        final boolean first = commentCount == 0;
        LiveApi.getInstance().getComments(LiveConfig.getLiveInfo().liveId, commentCount,
                new LiveHttpCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(RetrofitResponse<String> response, List<MessageBean> result) {
                        if (polling && result != null && !result.isEmpty()) {
                            commentCount += result.size();
                            if (listener != null) {
                                if (first) {
                                    listener.addMessages(result);
                                } else {
                                    for (MessageBean message : result) {
                                        listener.addMessage(message);
                                    }
                                }
                            }
                        }
                        pollAnswered();
                    }

                    @Override
                    public void onFailure(BaseException error) {
                        pollAnswered();
                    }
                });
    }

    private void pollAnswered() {
        fetching = false;
        if (polling) {
            handler.postDelayed(pollComments, again ? 0 : COMMENT_INTERVAL);
        }
        again = false;
    }

    /** Sends the viewer's comment to the room; it comes back with the room's next comments. */
    public void sendMessage(String text) {
        if (sendState != 0) {
            return;
        }
        LiveApi.getInstance().sendComment(LiveConfig.getLiveInfo().liveId, text, anonymous,
                new LiveHttpCallback<String>() {
                    @Override
                    public void onSuccess(RetrofitResponse<String> response, String result) {
                        handler.removeCallbacks(pollComments);
                        if (polling) {
                            handler.post(pollComments);
                        }
                    }

                    @Override
                    public void onFailure(BaseException error) {
                        if (listener != null) {
                            listener.showNetWorkErrorToast();
                        }
                    }
                });
    }

    /** What the viewer types in one box shows in the other (portrait and full screen). */
    public void onInputTextChange(CharSequence s, int start, int count) {
        if (listener != null && !portrait) {
            listener.onTextChange(s, start, count);
        }
    }

    public void onInputDismissed() {
        if (listener != null) {
            listener.showInputView(false, null, false, true);
        }
    }

    /** The barrage switch of the full-screen box. */
    public void onInputCheck(boolean isChecked) {
        barrageOpen = isChecked;
        if (listener != null) {
            listener.onDanmuSwitch(isChecked);
        }
    }

    public boolean canShowBarrage() {
        return barrageOpen && !portrait;
    }

    public boolean isBarrageOpen() {
        return barrageOpen;
    }

    /** Sending closed (state 1 with false) or open again. */
    public void updateSendState(int type, boolean isEnable) {
        sendState = isEnable ? 0 : type;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean getCommentHint() {
        return sendState != 0;
    }

    public List<LiveComment> getComments() {
        return new ArrayList<>(comments);
    }

    public LiveNotice getCurrentNotice() {
        return null;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public LiveInteractiveView getInteractiveView() {
        return interactiveView;
    }

    public void detachInteractiveView() {
        if (interactiveView != null && interactiveView.getParent() == this) {
            removeView(interactiveView);
        }
    }

    public void showInteractive() {
        if (interactiveView == null) {
            interactiveView = new LiveInteractiveView(getContext());
        }
        if (listener != null) {
            listener.addInteractiveView(interactiveView);
        }
    }

    public View getPushHostView() {
        return interactiveView;
    }

    public void removePushHostView() {
        detachInteractiveView();
    }

    public int getMrtcStatus() {
        return interactiveView == null ? 0 : 1;
    }

    public boolean isMrtcIconVisible() {
        return interactiveView != null;
    }

    public void onRedPacketOpened(RedPacketBean packetBean) {
        LogUtil.info("red packet opened " + packetBean.getPacketId());
    }

    /** A red packet's notice over the player for a while; the room hands it over from an EventBus worker thread. */
    public void showRedPacketMessage(String message) {
        handler.post(() -> {
            stateText.setOnClickListener(null);
            stateText.setText(message);
            stateText.setVisibility(VISIBLE);
            handler.postDelayed(() -> stateText.setVisibility(GONE), COMMENT_INTERVAL);
        });
    }

    public void selectSubtitle(boolean open, String language) {
        subtitleOpen = open;
        subtitleLanguage = language;
    }

    public void initSubtitleLanguages(String liveId, String language) {
        subtitleLanguage = language;
    }

    public void openSubtitles(String liveId, String language) {
        subtitleOpen = true;
        subtitleLanguage = language;
    }

    public boolean isSubtitleOpen() {
        return subtitleOpen;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /** A live not started yet: it counts down to its start and then tells its room. */
    public void setSubscribeMode(boolean subscribeMode) {
        this.subscribeMode = subscribeMode;
    }

    public void startCountDown(long startTime) {
        handler.postDelayed(countDown, Math.max(0L, startTime - System.currentTimeMillis()));
    }

    public void initPlayer(boolean subscribe, String streamId, String activityId, String multilineConfig) {
        subscribeMode = subscribe;
    }

    /** Before the start the viewer can subscribe (the button tells the current state; a tap asks to change it). */
    public void setSubscribeState(boolean isSubscribeState, boolean started) {
        subscribeMode = isSubscribeState;
        liveStarted = started;
        showSubscribeButton();
    }

    public void setSubscribeStatus(boolean subscribed) {
        this.subscribed = subscribed;
        showSubscribeButton();
    }

    private void showSubscribeButton() {
        TextView button = findViewById(R.id.live_pull_subscribe);
        button.setText(getResources().getString(subscribed ? R.string.live_unsubscribe : R.string.live_subscribe));
        button.setVisibility(subscribeMode && !liveStarted ? VISIBLE : GONE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.doHttpSubscribe(this.subscribed);
            }
        });
    }

    /** The viewer's interactive (MRTC) state: 0 none, 3 granted and running. */
    public void setInterativeStatus(int status) {
        interactiveStatus = status;
    }

    /** The viewer leaves the interaction: its view goes and the status is none again. */
    public void closeMrtc() {
        detachInteractiveView();
        interactiveView = null;
        interactiveStatus = 0;
    }

    /** The portrait-only controls (share, more) are hidden in landscape. */
    public void setPortraitControlsVisible(boolean visible) {
        setShareVisible(visible);
        setMoreVisible(visible);
    }

    public void setCountDownVisible(boolean visible) {
        if (!visible) {
            handler.removeCallbacks(countDown);
            stateText.setVisibility(GONE);
        }
    }

    public void setLiveControlsVisible(boolean visible) {
        setMenuVisible(visible);
    }

    public void setReplayMode(boolean replay) {
        replayMode = replay;
    }

    public void startInteractive() {
        showInteractive();
    }

    public void setControlsVisible(boolean visible) {
        setMenuVisible(visible);
        setMoreVisible(visible);
    }

    /** Waiting for the start: the not-started tip stands over the player until the countdown ends. */
    public void setWaitingState(boolean waiting) {
        if (waiting) {
            showSubscribeNoStartView();
        } else {
            stateText.setVisibility(GONE);
        }
    }

    public void bindLive(LiveInfo info, LiveDetail detail, boolean floating) {
        this.floating = floating;
        if (detail != null) {
            setCtrTitle(detail.getSubject());
            setCoverImage(detail.getPageImgUrl());
        }
    }

    public void setLiveStarted(boolean started) {
        liveStarted = started;
        showSubscribeButton();
    }

    public void setPortrait(boolean isPortrait) {
        setPortraitMode(isPortrait);
    }

    public void setCutoutPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
