package com.huawei.works.videolive.view.pc;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.TimeUtil;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.common.utils.StringUtils;
import com.huawei.works.videolive.common.utils.ThreadUtil;
import com.huawei.works.videolive.common.utils.ViewUtil;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.common.widget.tablayout.SlidingTabLayout;
import com.huawei.works.videolive.manager.LiveSessionHolder;
import com.huawei.works.videolive.manager.LiveSubscribeHelper;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.pc.floating.LiveViewRegistry;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.widget.LiveInteractiveView;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.LiveBottomDialog;
import com.huawei.works.videolive.widget.emoji.LiveInputView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import com.huawei.works.welive.common.LogUtil;
import com.huawei.works.videolive.track.LiveTrackUtil;
import io.agora.rtm.RtmClient;
import java.util.List;

public class PcLiveFragment extends BaseLiveFragment {

    private LivePullView livePullView;
    private SubtitleSelectView subtitleSelectView;
    protected ImageView coverImage;
    private LinearLayout backLayout;
    private VolumeBrightView volumeBrightView;
    private ConstraintLayout rootLayout;
    private FrameLayout chatContainer;
    private FrameLayout containerLayout;
    private LiveBottomDialog controlPanel;
    private WeLoadingView loadingView;
    private RelativeLayout bottomLayout;
    private FrameLayout interactiveLayout;
    private SlidingTabLayout slidingTabs;
    private LiveIntroView introView;
    private ViewPager viewPager;
    private BarrageView barrageView;
    private LiveMeetCommentView meetCommentView;
    private RtmClient rtmClient;

    private boolean isFullscreen;
    private List<BaseView> baseViews;

    private boolean barrageShown;
    private LiveDetail liveDetail;
    private int liveType;
    private boolean flagE;
    private boolean finishCheckPending;
    private MyPullViewListener callback;
    private boolean floatBack;

    private LiveRoomController liveController;
    private boolean initialized;

    private LiveInfo liveInfo;
    private LiveDetail cachedLiveDetail;
    private SubtitleSelectView.LanguageSelectListener subtitleListener;
    private LiveInputView.InputViewListener inputViewListener;
    private LiveMeetCommentView.MeetLiveCommentListener meetCommentListener;

    private void initLiveUi() {
        // Every method first asks RedirectProxy; when the result reports isSupport, the redirect's
        // result replaces the whole body below, and non-void methods return that result.
        if (RedirectProxy.redirect("initLiveUI()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        boolean isLand = isCutoutPaddingNeeded();
        livePullView.setPortraitControlsVisible(!isLand);
        // The cover image is shown only in portrait.
        coverImage.setVisibility(isLand ? View.GONE : View.VISIBLE);
        resumeLiveState(isLand);
        livePullView.setCountDownVisible(false);
        livePullView.setLiveControlsVisible(true);
        livePullView.setReplayMode(false);
        // An empty watch count is seeded with 2 so the count view never shows blank.
        if (StringUtils.isEmpty(introView.getTvWatchCount().getText().toString())) {
            introView.setWatchCount(2);
        }
        introView.getTvWatchCount().setVisibility(View.VISIBLE);
        setLiveTipAndInputUiByType2(liveType, true, true);
    }

    private boolean validateActStatus() {
        RedirectProxy.Result result = RedirectProxy.redirect("validateActStatus()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // True when there is no host activity or it is finishing. A true result means the host is
        // unusable, not that it is valid.
        Activity activity = getHostActivity();
        return activity == null || activity.isFinishing();
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a detail nothing is filled in, and liveInfo keeps its previous values.
        if (liveDetail == null) {
            return;
        }
        liveInfo.activityId = liveDetail.getActivityId();
        liveInfo.subject = liveDetail.getSubject();
        liveInfo.liveId = liveDetail.getId();
        livePullView.setCoverImage(liveDetail.getPageImgUrl());

        // Status 0 takes the subscribe path. Any other status sets up playback.
        if (liveDetail.getStatus() == 0) {
            initSubscribeLive();
        } else {
            initVideoView(isCutoutPaddingNeeded());
            // Playback starts if mobile data is allowed or the network is not mobile. Otherwise
            // the not-Wi-Fi prompt is shown instead.
            if (livePullView.isMobileDataAllowed() || !NetworkUtil.isMobileNetwork()) {
                initLive2();
            } else {
                showNotWifiNet2();
            }
            if (isCutoutPaddingNeeded()) {
                livePullView.setFullScreen(true);
            } else {
                livePullView.setFullScreen(false);
            }
        }

        String title = liveDetail.getSubject();
        livePullView.setCtrTitle(title);
        livePullView.setWatermarkEnabled(waterEnable());
        // The intro counts as empty when it is null or only whitespace. The description block is
        // hidden only when intro, schedule and speaker are all empty.
        boolean emptyIntro = liveDetail.getIntroduction() == null || "".equals(liveDetail.getIntroduction().trim());
        introView.setDesc(liveDetail.getIntroduction());
        introView.setSchedule(liveDetail.getScheduler());
        introView.setSpeaker(liveDetail.getSpeakerInfo());
        if (emptyIntro && StringUtils.isEmpty(liveDetail.getScheduler()) && StringUtils.isEmpty(liveDetail.getSpeakerInfo())) {
            introView.setDescParentVisible(false);
        } else {
            introView.setDescParentVisible(true);
        }
        introView.setTitle(liveDetail.getSubject());
        introView.setCreator(liveDetail.getUserName(), liveDetail.getCreator());

        String time = TimeUtil.formatTimeRange(liveDetail.getStartTime(), liveDetail.getEndTime());
        if (StringUtils.isEmpty(time)) {
            // INVISIBLE keeps the time row's space in the layout, unlike GONE.
            introView.getTimeView().setVisibility(View.INVISIBLE);
        } else {
            introView.setTime(time);
        }
    }

    private void initMeetTabPage() {
        if (RedirectProxy.redirect("initMeetTabPage()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil2.info("meet-->>>>>> initMeetTabPage >>>>>");
        // The session holder is initialised before the RTM client and meet channel are read from
        // it. liveDetail must be non-null here because its status is passed on.
        LiveSessionHolder.init();
        rtmClient = LiveSessionHolder.getRtmClient();
        meetCommentView = new LiveMeetCommentView(getCurrentContext2(), LiveSessionHolder.getMeetChannel(), LiveConfig.getInstance().meetConfig, liveDetail.getStatus());
        // On return from the floating window, the input hint and earlier messages are restored
        // into the new comment view.
        if (floatBack) {
            LogUtil2.info("meet-->>>>>> floatBack >>>>>");
            LiveMeetCommentView meetView = meetCommentView;
            if (meetView != null) {
                meetView.setCommentViewHint(!meetView.getCurrentEnableStatus());
                meetCommentView.addHistoryMessages(LiveSessionHolder.getHistoryMessages());
            }
        }
        meetCommentView.setMeetLiveCommentListener(meetCommentListener);
        meetCommentView.setInputViewListener(inputViewListener);

        // Page order matters: intro is page 0 and comments are page 1, which onPageSelected relies
        // on. Both must be added before initSetViewPager builds the adapter.
        baseViews.add(introView);
        baseViews.add(meetCommentView);

        initSetViewPager();
    }

    private void initRtmRequestData() {
        if (RedirectProxy.redirect("initRtmRequestData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // initRtmRequestData2 runs on ThreadUtil's pool, not on the calling thread.
        ThreadUtil.getInstance().execute(() -> initRtmRequestData2());
    }

    private boolean waterEnable() {
        RedirectProxy.Result result = RedirectProxy.redirect("waterEnable()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // In cloud mode only the config value exactly "1" enables the watermark; null or any other
        // value disables it. Otherwise the detail's own flag decides, so liveDetail must be set.
        if (LiveConfig.isCloudMode()) {
            String watermarkFlag = PrivilegeStrings.getInstance().getConfigValue("liveTV_watermark.enabled");
            LogUtil.i("watermarkFlag: " + watermarkFlag);
            return "1".equals(watermarkFlag);
        } else {
            return liveDetail.isEnableWatermark();
        }
    }

    private void resumeLiveState(boolean isLand){
        // The redirect key here is "initScreen(boolean)", so it does not follow this method's
        // name.
        if (RedirectProxy.redirect("initScreen(boolean)", new Object[]{isLand},
                this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Landscape hides the navigation bar; portrait keeps it and paints it black.
        if (isLand) {
            NavigationBarUtil.hideNavigationBar(getHostActivity());
        } else {
            NavigationBarUtil.setNavigationBarColor(getHostActivity(), Color.BLACK);
        }
    }

    private void initSetViewPager() {
        if (RedirectProxy.redirect("initSetViewPager()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new adapter is built over baseViews on each call, so the page list is whatever
        // baseViews holds at that moment.
        liveController = new LiveRoomController(baseViews);
        viewPager.setAdapter(liveController);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                // The anonymous listener also passes its construction through the redirect.
                RedirectProxy.redirect("PcLiveFragment$1(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this},
                        this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$1$PatchRedirect);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (RedirectProxy.redirect("onPageScrollStateChanged(int)", new Object[]{state},
                        this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$1$PatchRedirect).isSupport);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (RedirectProxy.redirect("onPageScrolled(int,float,int)", new Object[]{position, positionOffset, positionOffsetPixels},
                        this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$1$PatchRedirect).isSupport);
            }

            @Override
            public void onPageSelected(int position) {
                if (RedirectProxy.redirect("onPageSelected(int)", new Object[]{position},
                        this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil2.debug("onPageSelected position " + position);
                showTips3(position);
                LiveTrackUtil.onTabSelected(position);
                // The comment page clears the tab badge index and redraws the tabs. Any other page
                // hides the soft keyboard that comment input may have opened.
                if (position == 1) {
                    slidingTabs.setSignIndex(-1);
                    slidingTabs.refreshTabs();
                } else {
                    ViewUtil.hideSoftInput(livePullView);
                }
            }
        });
        slidingTabs.setViewPager(viewPager);
    }

    private void initSubscribeLive() {
        if (RedirectProxy.redirect("initSubscribeLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isFullscreen = true;
        showLoading(false);
        boolean isLand = isCutoutPaddingNeeded();
        initVideoView(isLand);
        livePullView.setSubscribeMode(true);
        // When the current time is already past the start time, the not-started view is shown.
        // Only a future start gets the countdown and the cover image.
        if (System.currentTimeMillis() > liveDetail.getStartTime()) {
            showSubscribeNoStart2();
        } else {
            getSubscribeStatus2();
            livePullView.startCountDown(liveDetail.getStartTime());
            coverImage.setVisibility(View.VISIBLE);
        }
        // The player is initialised in subscribe mode in both branches above.
        livePullView.initPlayer(true, liveInfo.getStreamId(), liveInfo.activityId, liveDetail.getMultilineConfig());
        livePullView.setSubscribeState(true, false);
        setLiveTipAndInputUiByType2(liveType, false, true);
        resumeLiveState(isLand);
    }

    private void initVideoView(boolean isFull) {
        if (RedirectProxy.redirect("initVideoView(boolean)", new Object[]{isFull},
                this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Nothing is adjusted before initView has found bottomLayout.
        if (bottomLayout != null) {
            NavigationBarUtil.adjustVideoLayout(bottomLayout, isFull);
        }
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        rootLayout = (ConstraintLayout) findView(R.id.root_layout);
        bottomLayout = (RelativeLayout) findView(R.id.videoPartLayout);
        interactiveLayout = (FrameLayout) findView(R.id.videoLayout);
        chatContainer = (FrameLayout) findView(R.id.live_interactive_render_container);
        //字幕容器
        subtitleSelectView = (SubtitleSelectView) findView(R.id.subtitleView);
        if (floatBack) {
            // Reuses the pull view kept by the floating window for this detail id. It is taken
            // only when the stored view is a LivePullView.
            View view = LiveSubscribeHelper.getFloatPullView(WelinkCoreApi.getApplication().getApplicationContext(), getDetailId2());
            if (view != null && view instanceof LivePullView) {
                livePullView = (LivePullView) view;
                livePullView.setCurrentLiveType(liveType);
                livePullView.setVideoViewListener(callback);
                livePullView.setFromFloatWindow(true);
            }
        } else {
            // Built on the application context rather than the host activity, so the same view can
            // later be handed to the floating window.
            livePullView = new LivePullView(WelinkCoreApi.getApplication().getApplicationContext(), 0);
            livePullView.setCurrentLiveType(liveType);
            livePullView.setVideoViewListener(callback);
            livePullView.setShareVisible(!LiveConfig.isCloudMode());
        }
        LiveViewRegistry.register(livePullView);
        livePullView.setSmallBackBoardPercent(floatBack);
        // -1 is MATCH_PARENT for both width and height.
        interactiveLayout.addView(livePullView, new FrameLayout.LayoutParams(-1, -1));
        volumeBrightView = (VolumeBrightView) findView(R.id.volumeBrightView);
        barrageView = (BarrageView) findView(R.id.barrageView);
        coverImage = (ImageView) findView(R.id.ivBack);
        backLayout = (LinearLayout) findView(R.id.llBack);
        loadingView = (WeLoadingView) findView(R.id.live_page_loading);
        // 0 is a fully transparent colour.
        loadingView.getmRlLogoContainer().setBackgroundColor(0);
        loadingView.setTextViewVisible(View.GONE);
        viewPager = (ViewPager) findView(R.id.viewpager);
        slidingTabs = (SlidingTabLayout) findView(R.id.tabs);
        introView = new LiveIntroView(getHostActivity(), getLiveId2());
        initDifferentLiveType2();

        // Only live type 0 moves the interactive view out of the player into its own container.
        if (liveType == 0) {
            containerLayout = (FrameLayout) findView(R.id.live_interactive_view_container);
            LiveInteractiveView interactiveView = livePullView.getInteractiveView();
            if (interactiveView != null) {
                // A view can have only one parent, so the interactive view is detached from the
                // pull view before it moves into the container.
                livePullView.detachInteractiveView();
                containerLayout.addView(interactiveView, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        subtitleSelectView.setLanguageSelectListener(subtitleListener);
        // This fragment receives the root layout's window insets.
        rootLayout.setOnApplyWindowInsetsListener(this);
        controlPanel = new LiveBottomDialog(liveType);
    }

    private boolean isCutoutPaddingNeeded() {
        // The redirect is looked up by the string "isLand()", not by this method's name. Renaming
        // the method leaves the key unchanged.
        RedirectProxy.Result result = RedirectProxy.redirect("isLand()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // True in landscape. A missing, finishing or destroyed host falls back to the application
        // context's configuration, so this never needs a live activity.
        Activity activity = getHostActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            int mOrientation = activity.getApplicationContext().getResources().getConfiguration().orientation;
            return mOrientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return AppContextHolder.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

}
