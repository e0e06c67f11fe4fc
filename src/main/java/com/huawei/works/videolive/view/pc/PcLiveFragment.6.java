package com.huawei.works.videolive.view.pc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.huawei.it.w3m.core.eventbus.RedPacketEvent;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.event.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.RtmToken;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils2;
import com.huawei.works.videolive.common.utils.ActivityUtils;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.LiveContainerActivity;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.track.LiveTrackUtil;
import com.huawei.works.videolive.widget.LiveBottomDialog;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.pull.LivePullView;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for PC-style live playback. liveType 1 uses meetCommentView over an RtmClient channel;
 * every other type uses commentView. init() registers it with EventBus and release() unregisters
 * it.
 */
public class PcLiveFragment extends BaseLiveFragment {
    private boolean floatBack;
    private LiveBottomDialog controlPanel;
    private FrameLayout containerLayout;
    private FrameLayout chatContainer;
    private SubtitleSelectView subtitleSelectView;
    private boolean finishOnExit;
    private RtmClient rtmClient;
    private WeActionDialog actionDialog;
    private FrameLayout interactiveLayout;
    private VolumeBrightView volumeBrightView;
    private LivePullView livePullView;
    protected ImageView coverImage;
    private BarrageView barrageView;
    private LiveCommentView commentView;
    private LiveMeetCommentView meetCommentView;
    private LiveDetail liveDetail;
    // 2 when paused in landscape, 1 when paused in portrait
    private int lastOrientation;
    private boolean barrageShown;
    private boolean isFinished;
    private boolean isSubscribeState;
    private boolean isFullscreen;
    private boolean isAutoPlay;
    private int currentTab;
    private int liveType;
    private boolean isInChat;
    private boolean isLiveNotStarted;
    private boolean isClosed;

    private Context getCurrentContext() {
        // If a redirect handler claims this call, its result is returned and the body below is
        // skipped. Every method here follows the same pattern.
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentContext()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Context) result.result;
        }
        Context ctx = null;
        // While attached, this returns the hosting activity; otherwise it returns the context held
        // by AppContextHolder.
        if (isAdded()) {
            ctx = getActivity();
        } else {
            ctx = AppContextHolder.getContext();
        }

        return ctx;
    }

    /**
     * rtmClient and data must be non-null, because both are dereferenced without a check. On
     * success the meet comment view, if present, joins data.getChannelId(). On failure only the
     * logged-in flag is cleared and the error is logged.
     */
    private void rtmClientLogin(final RtmToken.Data data) {
        if (RedirectProxy.redirect("rtmClientLogin(com.huawei.works.videolive.common.entity.RtmToken$Data)", new Object[]{data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        rtmClient.login(data.getRtmToken(), data.getUid(), new ResultCallback() {

            {
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$3(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.common.entity.RtmToken$Data)", new Object[]{PcLiveFragment.this, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport;
            }

            public void onLoginSuccess(Void result) {
                if (!RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    PcLiveFragment.setRtmLoggedIn(PcLiveFragment.this, true);
                    LogUtil2.log("meet--getRtmToken>>>>>>RtmClient Login Success >>>>>");
                    if (PcLiveFragment.getMeetCommentView(PcLiveFragment.this) != null) {
                        PcLiveFragment.getMeetCommentView(PcLiveFragment.this).joinChannel(data.getChannelId());
                    }

                }
            }

            @Override
            public void onFailure(ErrorInfo info) {
                if (!RedirectProxy.redirect("onFailure(io.agora.rtm.ErrorInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    PcLiveFragment.setRtmLoggedIn(PcLiveFragment.this, false);
                    LogUtil2.log("meet--floatBack==onFailure==" + PcLiveFragment.isFloatBack(PcLiveFragment.this) + "==mIsInChat==" + PcLiveFragment.this.isInChat);
                    LogUtil2.log("meet-->>RtmClient Login failure >>=errorInfo=" + info.toString());
                }
            }

            // The raw ResultCallback delivers an Object. The cast to Void succeeds only for null
            // or a Void.
            @Override
            public void onSuccess(Object result) {
                if (!RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    this.onLoginSuccess((Void) result);
                }
            }
        });
    }

    /**
     * Works when meetCommentView is null; LiveTrackUtil.reset() runs either way. Clearing the
     * listener stops further comment callbacks into this fragment.
     */
    private void rtmLogout() {
        if (RedirectProxy.redirect("rtmLogout()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }

        LogUtil2.log("meet->>>>>> RtmLogout >>>>>");
        if (meetCommentView != null) {
            meetCommentView.leaveChannel();
            meetCommentView.setMeetLiveCommentListener(null);
        }
        LiveTrackUtil.reset();
    }

    /**
     * liveType 1 drives meetCommentView and any other type drives commentView. Neither is
     * null-checked, so the view for the current type must already exist. showInput toggles the
     * input box and isSubscribe toggles the empty-comments tip.
     */
    private void setLiveTipAndInputUiByType(int liveType, boolean showInput, boolean isSubscribe) {
        if (RedirectProxy.redirect("setLiveTipAndInputUiByType(int,boolean,boolean)", new Object[]{liveType, showInput, isSubscribe}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (liveType == 1) {
            meetCommentView.setInputViewVisibility(showInput);
            meetCommentView.setTipsViewVisibility(isSubscribe);
            meetCommentView.setTipsViewTips(ResourceUtils.getString(R.string.live_no_comments));
        } else {
            commentView.setInputViewVisibility(showInput);
            commentView.setTipsViewVisibility(isSubscribe);
            commentView.setTipsViewTips(ResourceUtils.getString(R.string.live_no_comments));
        }
    }

    /**
     * Runs only while the activity is alive and not finishing. The steps are: pin portrait, stop
     * loading, mark the live as stopped, exit playback, then set isFinished.
     * onConfigurationChanged reads isFinished to skip fullscreen handling afterwards. The meet
     * path logs out only if meetCommentView exists.
     */
    private void showFinishView(LiveDetail liveDetail) {
        if (RedirectProxy.redirect("showFinishView(com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{liveDetail}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            showLoading(false);
            LiveConfig.setLiveRunning(false);
            exitLive();
            isFinished = true;
            if (liveType == 1) {
                if (meetCommentView != null) {
                    LogUtil2.logWithTag("meet--", "==showFinishView==meetComment=finish==");
                    meetCommentView.pauseComment();
                    rtmLogout();
                }
            } else if (commentView != null) {
                commentView.pauseComment();
                commentView.releaseComment();
            }
            if (controlPanel != null && controlPanel.isShowing()) {
                controlPanel.dismiss();
            }

            if (activity instanceof PcLiveActivity) {
                ((PcLiveActivity) activity).showLiveFinished(liveDetail);
            }
        }
    }

    private String getDetailId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDetailId()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returns an empty string when no detail has been set.
        return this.liveDetail == null ? "" : this.liveDetail.getId();
    }

    /**
     * Clearing isSubscribeState lets onConfigurationChanged keep updating the fullscreen UI. Input
     * is hidden and the empty-comments tip is shown.
     */
    private void showNotWifiNet() {
        if (RedirectProxy.redirect("showNotWifiNet()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (livePullView == null) {
            return;
        }
        isSubscribeState = false;
        showLoading(false);
        livePullView.showNotWifiView();
        setLiveTipAndInputUiByType(liveType, false, true);
        adjustCommentLayout(isLandscape());
    }

    /**
     * Shows the subscribe-not-started view with the cover image on top. livePullView must be
     * non-null here.
     */
    private void showSubscribeNoStart() {
        if (RedirectProxy.redirect("showSubscribeNoStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil2.log("meet--PcLiveFragment=showSubscribeNoStart=live=NoStart=");
        this.isLiveNotStarted = false;
        this.livePullView.showSubscribeNoStartView();
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the host is a live, non-finishing LiveContainerActivity.
     */
    public void initFullScreen(boolean needFullScreen) {
        if (RedirectProxy.redirect("initFullScreen(boolean)", new Object[]{needFullScreen}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof LiveContainerActivity) {
            ((LiveContainerActivity) activity).setFullScreen(needFullScreen);
        }
    }

    /**
     * Returns true, consuming back, only in landscape inside a LiveContainerActivity. In that case
     * it unlocks the screen and leaves fullscreen instead of exiting. Every other path returns
     * false and sets finishOnExit, so readyToRelease will not open a float window.
     */
    @Override
    public boolean backPressed() {
        RedirectProxy.Result result = RedirectProxy.redirect("backPressed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LogUtil2.log("meet---backPressed==floatBack=" + floatBack);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            // Even without an activity, finishOnExit is set so no float window is shown on
            // release.
            LiveConfig.setLiveRunning(false);
            this.finishOnExit = true;
            return false;
        }

        if (activity instanceof LiveContainerActivity) {
            if (isLandscape()) {
                LiveSettings.getInstance().setScreenLocked(false);
                ((LiveContainerActivity) activity).setFullScreen(false);
                livePullView.setLockBtnChecked(false);
                return true;
            }
        }
        if (liveType == 1) {
            // A meet live leaves its RTM channel before the page is left.
            rtmLogout();
        }
        LiveConfig.setLiveRunning(false);
        this.finishOnExit = true;
        return false;
    }

    @Override
    protected int getContentView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContentView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.live_fragment_pc_live;
    }

    public void liveFinished() {
        if (RedirectProxy.redirect("liveFinished()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.livePullView == null) {
            return;
        }
        // post() defers the finish handling to the view's UI message queue, after the current
        // frame's work.
        this.livePullView.post(() -> handleLiveFinished());
    }

    public void activityAddInteractiveView(View view) {
        if (RedirectProxy.redirect("activityAddInteractiveView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (view == null) {
            return;
        }

        // -1 is MATCH_PARENT, so the added view fills chatContainer in both dimensions.
        FrameLayout.LayoutParams lpView = new FrameLayout.LayoutParams(-1, -1);
        chatContainer.addView(view, lpView);
        chatContainer.setVisibility(View.VISIBLE);
    }

    /**
     * BACKGROUND mode means events posted from the main thread arrive on an EventBus worker
     * thread. Events with empty content, meet lives (liveType 1), or an empty built message are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleEvent(RedPacketEvent redPacketEvent) {
        if (RedirectProxy.redirect("handleEvent(com.huawei.it.w3m.core.eventbus.RedPacketEvent)", new Object[]{redPacketEvent}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (redPacketEvent == null || StringUtils2.isEmpty(redPacketEvent.content)) {
            return;
        }
        LogUtil2.info("redPacketEvent==>" + redPacketEvent.content);

        if (liveType == 1 || livePullView == null) {
            return;
        }
        String eventMessage = EventMessageUtils.buildMessage(redPacketEvent);
        if (StringUtils2.isEmpty(eventMessage)) {
            return;
        }
        livePullView.showRedPacketMessage(eventMessage);
    }

    @Override
    protected void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // USER lets rotation follow the device setting; showFinishView later pins portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        setFloatable(false);
        initData();
        initLayouts();
        initViews();
        setListener();
        // Registration comes last and release() unregisters. greenrobot EventBus throws if the
        // same subscriber registers twice, so each init needs a matching release.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void permissionResult(boolean result, boolean describe) {
        if (RedirectProxy.redirect("permissionResult(boolean,boolean)", new Object[]{result, describe}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // When permission is granted, the interactive status becomes 3, interaction starts and
        // containerLayout is shown. When denied, the status resets to 0.
        if (result) {
            livePullView.setInterativeStatus(3);
            livePullView.startInteractive();
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            livePullView.setInterativeStatus(0);
        }
    }

    @Override
    protected void readyToRelease() {
        if (RedirectProxy.redirect("readyToRelease()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.readyToRelease();
        LogUtil2.log("meet---readyToRelease==floatBack=" + floatBack);
        // The float window is offered only when leaving without finishOnExit while a live stream
        // is still playing. If the activity is no longer alive, nothing is shown.
        if (!this.finishOnExit && livePullView != null && livePullView.isPlayingLive()) {
            FragmentActivity activity = getActivity();
            if (!ActivityUtils.isAlive(activity)) {
                LogUtil2.info("readyToRelease finish liveFragment");
                return;
            }

            // Only PcLiveActivity can host the float window; other hosts just log.
            if (activity instanceof PcLiveActivity) {
                ((PcLiveActivity) activity).showFloatWindow(liveDetail);
            } else {
                LogUtil2.info("readyToRelease finish liveFragment");
            }
        }
    }

    /**
     * exitLive runs for every type, but only non-meet types release commentView here. The meet
     * view is cleaned up by rtmLogout from backPressed or showFinishView.
     */
    @Override
    public void release() {
        if (RedirectProxy.redirect("release()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.release();
        exitLive();
        LogUtil2.logWithTag("meet--", "==release()==type==" + liveType);
        if (liveType != 1) {
            if (commentView != null) {
                commentView.releaseComment();
                commentView.setCommentViewListener(null);
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaches livePullView so the caller can reparent it into a float window. A View can have
     * only one parent, so this removal must come before any re-add. Controls and the subtitle
     * picker are hidden first. livePullView and interactiveLayout must be non-null.
     */
    @Override
    public View removeViewAsFloatWindow() {
        RedirectProxy.Result result = RedirectProxy.redirect("removeViewAsFloatWindow()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View parent = null;
        LogUtil2.logWithTag("meet--", "==removeViewAsFloatWindow()==floatBack==" + floatBack);
        livePullView.setControlsVisible(false);
        if (subtitleSelectView != null && subtitleSelectView.getVisibility() == View.VISIBLE) {
            subtitleSelectView.setVisibility(View.GONE);
        }
        interactiveLayout.removeView(livePullView);
        parent = livePullView;
        return parent;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        boolean landscape = true;
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Anything other than landscape, including undefined orientation, is treated as portrait.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscape = false;
        }
        LogUtil2.debug("pclive onScreenChange==> onConfigurationChanged==>" + landscape);
        if (!landscape) {
            // Portrait drops any content padding before the player and comment layouts are
            // recomputed.
            setContentPadding(0, 0, 0, 0);
        }
        adjustPlayerLayout(landscape);
        // The open control panel is dismissed because its layout belongs to the previous
        // orientation.
        if (controlPanel != null && controlPanel.isShowing()) {
            controlPanel.dismiss();
        }
        adjustCommentLayout(landscape);
        // Once finished or in subscribe state, only layouts are adjusted. Otherwise a view
        // returning from float is restored before the fullscreen UI is updated.
        if (!isFinished && !isSubscribeState) {
            if (floatBack) {
                restoreFromFloat();
            }
            updateFullScreenUi(landscape);
            return;
        }
        LogUtil2.debug("onConfigurationChanged finished || subscribe");
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil2.logWithTag("meet--", "==onPause()==floatBack==" + floatBack);
        // Playback pauses before super.onPause(). The barrage and the comment feed for the current
        // type are paused after it.
        if (livePullView != null) {
            livePullView.pausePlay();
        }
        super.onPause();
        if (barrageView != null) {
            barrageView.pause();
        }
        lastOrientation = isLandscape() ? 2 : 1;
        if (controlPanel != null && controlPanel.isShowing()) {
            controlPanel.dismiss();
        }
        if (liveType == 1) {
            if (meetCommentView != null) {
                meetCommentView.pauseComment();
            }
        } else {
            if (commentView != null) {
                commentView.pauseComment();
            }
        }
    }

}
