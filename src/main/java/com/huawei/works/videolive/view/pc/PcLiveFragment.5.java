package com.huawei.works.videolive.view.pc;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.MicStatusChecker;
import com.huawei.works.videolive.R$string;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.http.EventMessageUtils;
import com.huawei.works.videolive.common.http.LiveApi;
import com.huawei.works.videolive.common.http.LiveHttpCallback;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.session.LiveSessionHolder;
import com.huawei.works.videolive.session.LiveSubscribeHelper;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.LiveStatusNotifier;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.LiveBottomDialog;
import com.huawei.works.videolive.widget.emoji.LiveInputLandView;
import com.huawei.works.videolive.widget.NoDoubleClickListener;
import com.huawei.works.videolive.widget.pull.LivePullView;
import java.util.List;

/** PC直播UI处理和控制 */
public class PcLiveFragment extends BaseLiveFragment {
    private int liveType;
    private boolean isClosed;
    private boolean floatBack;
    private LiveDetail liveDetail2;
    private int currentTab;
    private boolean isAutoPlay;
    private LiveBottomDialog controlPanel;
    private LiveCommentView commentView;
    private LivePullView livePullView;
    private boolean isMeetSending;
    private LiveInputLandView.OnInputListener inputLandListener;
    private boolean resetLiveOnExit;
    private boolean finishOnExit;
    private List<BaseView> baseViews;
    private SubtitleSelectView subtitleSelectView;
    private LiveInfo liveInfo;
    /** 检查完成拉流接口的状态 */
    private boolean finishCheckPending;
    private LiveMeetCommentView.OnCommentClickListener meetCommentListener;
    private boolean barrageShown;
    protected ImageView coverImage;
    private LinearLayout backLayout;

    private VolumeBrightView volumeBrightView;
    private FrameLayout containerLayout;
    private FrameLayout interactiveLayout;

    public static PcLiveFragment newInstance() {
        // When the redirect reports isSupport, its result is returned instead of a new instance.
        // Every method below uses the same early return.
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance()", new Object[0], null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (PcLiveFragment) result.result;
        }
        // No arguments are set here. parseBundle then finds no bundle and logs an error.
        return new PcLiveFragment();
    }

    static LivePullView setLivePullView(PcLiveFragment fragment, LivePullView pullView) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$302(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.widget.pull.LivePullView)",
                new Object[] {fragment, pullView}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LivePullView) result.result;
        }
        // Returns the view it assigned so the assignment can be used inside an expression.
        fragment.livePullView = pullView;
        return pullView;
    }

    static LiveCommentView getCommentView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3100(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveCommentView) result.result;
        }
        return fragment.commentView;
    }

    private void changeCutoutPadding(int left, int top, int right, int bottom) {
        if (RedirectProxy.redirect("changeCutoutPadding(int,int,int,int)",
                new Object[] {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Either view may not exist yet, so each is padded only if present.
        if (livePullView != null) {
            livePullView.setCutoutPadding(left, top, right, bottom);
        }
        if (backLayout != null) {
            // The back layout's top padding is clamped to at most 0, while the pull view receives
            // the top value as given. For example, top 40 gives the back layout 0 and the pull
            // view 40.
            backLayout.setPadding(left, Math.min(top, 0), right, bottom);
        }
    }

    static VolumeBrightView getVolumeBrightView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3200(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (VolumeBrightView) result.result;
        }
        return fragment.volumeBrightView;
    }

    /** 取值参数 */
    private void parseBundle() {
        if (RedirectProxy.redirect("parseBundle()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        Bundle bundle = getArguments();
        // Without arguments nothing below runs. liveInfo, liveDetail2 and the LiveSessionHolder
        // values are left as they were.
        if (bundle == null) {
            LogUtil2.error("PcLiveFragment bundle null");
            return;
        }

        LogUtil2.info("PcLiveFragment initData");

        liveInfo = LiveConfig.getLiveInfo();
        liveInfo.setLiveMode(2);

        liveDetail2 = (LiveDetail) bundle.getSerializable("liveDetail");
        if (liveDetail2 != null) {
            // floatBack is true when LiveSubscribeHelper already knows this live id.
            floatBack = LiveSubscribeHelper.findById(liveDetail2.getId()) != null;
            liveType = liveDetail2.getNewLiveType();
            LiveSessionHolder.setConferenceId(liveDetail2.getConferenceId());
            LiveSessionHolder.setLiveType(liveType);
        } else {
            floatBack = false;
            // -1 is stored as the live type when no detail was passed.
            LiveSessionHolder.setLiveType(-1);
        }
        // Meeting sending is enabled only when the page is neither a float return nor external.
        isMeetSending = !floatBack && !LiveConfig.isExternal();
        LiveSessionHolder.setFloatBack(floatBack);
    }

    static FrameLayout getContainerLayout(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (FrameLayout) result.result;
        }
        return fragment.containerLayout;
    }

    /** 麦克风可用时开始直播 */
    private void checkMicStatusToLive() {
        if (RedirectProxy.redirect("checkMicStatusToLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // When the microphone is unavailable, nothing happens here and the live is not started.
        if (MicStatusChecker.isMicAvailable(getHostActivity())) {
            initLive();
        }
    }

    static boolean checkLandscape(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3400(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Delegates to isLandscape so the nested callbacks can read the orientation.
        return fragment.isLandscape();
    }

    /** 订阅相关 */
    private void postSubscribe() {
        if (RedirectProxy.redirect("postSubscribe()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // Requires liveDetail2 to be non-null, because its id is read without a check.
        LiveApi.getInstance().subscribe(liveDetail2.getId(), new LiveHttpCallback<String>() {
            // 热修复构造入口
            {
                RedirectProxy.redirect("PcLiveFragment$13(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                        new Object[] {PcLiveFragment.this},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$13$PatchRedirect);
            }

            @Override
            public void onSuccess(RetrofitResponse response, String info) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.String)",
                        new Object[] {response, info},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // The outcome is decided by the returned info, not by the call reaching onSuccess.
                // A response whose info is not a success still shows the failure toast.
                if (EventMessageUtils.isSuccess(info)) {
                    getLivePullView(PcLiveFragment.this).setSubscribeStatus(true);

                    // Publishes the new state by live id so other listeners can update.
                    LiveStatusNotifier.notifySubscribeStatus(getLiveDetail(PcLiveFragment.this).getId(), true);

                    // External users get a different success message from internal ones.
                    String subSucMessage = LiveConfig.isExternal() ? ResourceUtils.getString(R$string.live_reserve_success)
                            : ResourceUtils.getString(R$string.live_reserve_success_inner);
                    ToastUtil.show(getHostActivity(), subSucMessage);
                } else {
                    ToastUtil.show(getHostActivity(), ResourceUtils.getString(R$string.live_reserve_fail));
                }
            }

            @Override
            public void onFailure(BaseException baseException) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                        new Object[] {baseException},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                ToastUtil.show(getHostActivity(), ResourceUtils.getString(R$string.live_reserve_fail));
            }
        });
    }

    /** 处理导航栏状态 */
    private void dealNavigationBarStatus() {
        if (RedirectProxy.redirect("dealNavigationBarStatus()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // The comment view's y offset follows the navigation bar only when the bar is not ignored.
        // With no host activity it is set to false.
        if (!isNavigationBarIgnored()) {
            FragmentActivity activity = getHostActivity();
            if (activity != null) {
                // The comment view may not be created yet, so it is updated only when present.
                if (commentView != null) {
                    commentView.setYOffsetBoolean(NavigationBarUtil.isNavigationBarShown(activity));
                }
            } else {
                if (commentView != null) {
                    commentView.setYOffsetBoolean(false);
                }
            }
        }
    }

    /** 拉流逻辑 */
    private void pullStatusCheck() {
        if (RedirectProxy.redirect("pullStatusCheck()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        LogUtil2.info("pullStatusCheck==>");
        // finishCheckPending stops all further checks once a final outcome has been reached.
        // barrageShown blocks a second request while one is still in flight.
        if (finishCheckPending || barrageShown) {
            return;
        }
        // This is set before the null and closed checks below. Only the request callbacks clear it
        // again.
        barrageShown = true;

        final LiveDetail currentDetail = liveDetail2;
        if (currentDetail == null) {
            return;
        }
        if (isClosed) {
            return;
        }

        // startFrom is captured from the current detail before the request. It is then written
        // into the fetched detail, replacing whatever the response carried.
        final String startFrom = currentDetail.getStartFrom();
        LiveApi.getInstance().getLiveDetail(liveDetail2.getId(), new LiveHttpCallback<LiveDetail>() {
            // 热修复构造入口
            {
                RedirectProxy.redirect("PcLiveFragment$6(com.huawei.works.videolive.view.pc.PcLiveFragment,java.lang.String)",
                        new Object[] {PcLiveFragment.this, startFrom},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$6$PatchRedirect);
            }

            @Override
            public void onSuccess(RetrofitResponse response, LiveDetail pullDetail) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.LiveDetail)",
                        new Object[] {response, pullDetail},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$6$PatchRedirect).isSupport) {
                    return;
                }

                LogUtil2.info("pullStatusCheck getLiveDetail==>onSuccess");

                // The response can arrive after the page is gone. With no host activity, or one
                // that is finishing, no view or toast is touched.
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Status 1 starts playback and leaves finishCheckPending false, so a later call
                // can check the status again.
                if (pullDetail != null && pullDetail.getStatus() == 1) {
                    if (getLivePullView(PcLiveFragment.this) != null){
                        getLivePullView(PcLiveFragment.this).startPlay();
                    }
                } else if (pullDetail != null && (pullDetail.getStatus() == 2 || pullDetail.getStatus() == 0)) {
                    setFinishCheckPending(PcLiveFragment.this, true);
                    pullDetail.setStartFrom(startFrom);
                    // If the fetched detail has no cover image URL, it keeps the one from the
                    // detail already shown.
                    if (pullDetail.getPageImgUrl() == null) {
                        pullDetail.setPageImgUrl(getLiveDetail(PcLiveFragment.this).getPageImgUrl());
                    }
                    showLiveDetail(PcLiveFragment.this, pullDetail);
                } else {
                    setFinishCheckPending(PcLiveFragment.this, true);
                    setClosed(PcLiveFragment.this, false);
                    setCurrentTab(PcLiveFragment.this, 3);
                }
                // This is cleared only when the host activity is still alive. The early return
                // above leaves it set.
                setBarrageShown(PcLiveFragment.this, false);
            }

            @Override
            public void onFailure(BaseException baseException) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                        new Object[] {baseException},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$6$PatchRedirect).isSupport) {
                    return;
                }

                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // A failed request ends the checks the same way an unknown status does.
                LogUtil2.error("pullStatusCheck getLiveDetail==>" + baseException.getMessage());
                setFinishCheckPending(PcLiveFragment.this, true);
                setClosed(PcLiveFragment.this, false);
                setCurrentTab(PcLiveFragment.this, 3);
                setBarrageShown(PcLiveFragment.this, false);
            }
        });
    }

    static void callUpdateLayout(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$3500(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[] {fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateLayout();
    }

    /** 取消订阅 */
    private void deleteSubscribe() {
        if (RedirectProxy.redirect("deleteSubscribe()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // Same precondition as postSubscribe: liveDetail2 must be non-null.
        LiveApi.getInstance().unsubscribe(liveDetail2.getId(), new LiveHttpCallback<String>() {
            // 热修复构造入口
            {
                RedirectProxy.redirect("PcLiveFragment$12(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                        new Object[] {PcLiveFragment.this},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$12$PatchRedirect);
            }

            @Override
            public void onSuccess(RetrofitResponse response, String info) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.String)",
                        new Object[] {response, info},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$12$PatchRedirect).isSupport) {
                    return;
                }
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // As with subscribing, success is judged from the returned info.
                if (EventMessageUtils.isSuccess(info)) {
                    getLivePullView(PcLiveFragment.this).setSubscribeStatus(false);

                    LiveStatusNotifier.notifySubscribeStatus(getLiveDetail(PcLiveFragment.this).getId(), false);

                    ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R$string.live_request_success));
                } else {
                    ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R$string.live_request_fail));
                }
            }

            @Override
            public void onFailure(BaseException baseException) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                        new Object[] {baseException},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$12$PatchRedirect).isSupport) {
                    return;
                }
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R$string.live_request_fail));
            }
        });
    }

    static void dispatchText(PcLiveFragment fragment, String text) {
        if (RedirectProxy.redirect("access$3600(com.huawei.works.videolive.view.pc.PcLiveFragment,java.lang.String)",
                new Object[] {fragment, text}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Forwards received text to onTextReceived on the given fragment.
        fragment.onTextReceived(text);
    }

    /** 订阅或取消订阅 */
    private void doSubscribe(boolean isSubscribe) {
        if (RedirectProxy.redirect("doSubscribe(boolean)", new Object[] {new Boolean(isSubscribe)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // When offline, only a toast is shown and no request is sent.
        if (NetworkUtil.isDisconnected()) {
            ToastUtil.show(getHostActivity(), ResourceUtils.getString(R$string.live_no_net_tip));
            return;
        }
        // isSubscribe is the current state, not the requested one. True unsubscribes and false
        // subscribes.
        if (isSubscribe) {
            deleteSubscribe();
        } else {
            postSubscribe();
        }
    }

    static SubtitleSelectView getSubtitleSelectView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3700(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (SubtitleSelectView) result.result;
        }
        return fragment.subtitleSelectView;
    }

    private void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // A click on the cover image is handled as leaving the live page.
        coverImage.setOnClickListener(new NoDoubleClickListener() {
            // 热修复构造入口
            {
                RedirectProxy.redirect("PcLiveFragment$4(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                        new Object[] {PcLiveFragment.this},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$4$PatchRedirect);
            }

            @Override
            public void onNoDoubleClick(View v) {
                if (RedirectProxy.redirect("onNoDoubleClick(android.view.View)",
                        new Object[] {v},
                        this,
                        RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$4$PatchRedirect).isSupport) {
                    return;
                }

                // While locked, a click unlocks, resets full screen and the lock button, and stays
                // on the page.
                if (isLocked(PcLiveFragment.this)) {
                    LiveSettings.getInstance().setLocked(false);
                    PcLiveFragment.this.initFullScreen(false);
                    getLivePullView(PcLiveFragment.this).setLockBtnChecked(false);
                    return;
                }

                // A start time of 0 means there is nothing to report. Resetting it after the
                // report keeps the same duration from being reported twice.
                if (getStartTime(PcLiveFragment.this) != 0L) {
                    LiveStatusNotifier.reportWatchDuration(getLiveDetail(PcLiveFragment.this), 0, getStartTime(PcLiveFragment.this));
                    setStartTime(PcLiveFragment.this, 0L);
                }

                // For live type 1 the session is logged out through logoutRtm before leaving.
                if (getLiveType(PcLiveFragment.this) == 1) {
                    LogUtil2.warn("meet->>> ivBack >>> RtmLogout >>>>>");

                    PcLiveFragment.logoutRtm(PcLiveFragment.this);
                }

                // The live is marked inactive even when the activity is already gone.
                LiveConfig.setLiveActive(false);

                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    LogUtil2.warn("meet->>> ivBack >>> RtmLogout >>>Act>>null>>");
                } else {
                    // The flag is set before finish() so the exit handling can read it through
                    // isFinishOnExit.
                    setFinishOnExit(PcLiveFragment.this, true);
                    getHostActivity().finish();
                }
            }

            @CallSuper
            public void hotfixCallSuper__onNoDoubleClick(View view) {
                super.onNoDoubleClick(view);
            }
        });

        // Requires controlPanel and coverImage to be set before this runs, since neither is
        // checked for null.
        controlPanel.setInputListener(inputLandListener);
    }

    private void showLoading(boolean isShow) {
        if (RedirectProxy.redirect("showLoading(boolean)", new Object[] {new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        // Does nothing before the pull view exists or after exitLive has released it.
        if(livePullView != null){
            livePullView.showLoading(isShow);
        }
    }

    static boolean isFinishOnExit(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3800(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Set only by the cover image click path, right before the activity is finished.
        return fragment.finishOnExit;
    }

    private void exitLive() {
        if (RedirectProxy.redirect("exitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        // The pull view is released only when the interactive layout holds children. It is then
        // nulled, so onExit below is skipped. Otherwise only onExit runs.
        if (interactiveLayout != null && interactiveLayout.getChildCount() > 0) {

            // resetLiveOnExit has an effect only in this branch.
            if (resetLiveOnExit) {
                LiveConfig.setLiveActive(false);
            }

            if (livePullView != null) {
                livePullView.release();
                livePullView = null;
            }
        }

        if (livePullView != null) {
            livePullView.onExit();
        }
    }

}
