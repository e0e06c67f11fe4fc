package com.huawei.works.videolive.view.pc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.widget.RelativeLayout;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.RtmToken;
import com.huawei.works.videolive.common.http.HttpCallback;
import com.huawei.works.videolive.common.http.LiveHttpManager;
import com.huawei.works.videolive.common.utils.ActivityHelper;
import com.huawei.works.videolive.common.utils.DialogUtils;
import com.huawei.works.videolive.common.utils.LiveLog;
import com.huawei.works.videolive.common.utils.NetworkUtils;
import com.huawei.works.videolive.common.utils.ResUtils;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.core.UserContext;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.widget.LiveControlPanel;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import java.util.List;

/**
 * Live player fragment. Nearly every method first asks RedirectProxy whether a patch takes the
 * call. When isSupport is true the patch has handled it and the body here is skipped.
 */
public class PcLiveFragment extends BaseLiveFragment {

    /**
     * Wall-clock milliseconds taken when a fresh, non float-back playback starts in liveStarted2.
     * It is left untouched on float-back so the running session keeps its start.
     */
    private long startTime;

    private boolean finishing;
    /**
     * True while a getLiveDetail finish check is in flight, so repeated triggers send one request.
     * Only the callbacks clear it, and only while the host activity is alive.
     */
    private boolean finishCheckPending;
    private boolean initialized;
    private boolean isClosed;
    private List<BaseView> baseViews;

    /**
     * Used without a null check in lockScreen2, liveFinished3, timeUp2 and liveStarted2, so these
     * must run only after it is set. The callbacks go through accessGetLivePullView and check for
     * null instead.
     */
    private LivePullView livePullView;

    private LiveInfo liveInfo;
    /**
     * Must be non-null before timeUp2, liveFinishedHttpCheck2 or the finish callbacks run, since
     * they dereference it directly.
     */
    private LiveDetail liveDetail2;
    private RelativeLayout bottomLayout;
    private BarrageView barrageView;
    private LiveMeetCommentView meetCommentView;
    private boolean floatBack;
    private LiveControlPanel controlPanel;
    private boolean isLiveNotStarted;
    private boolean barrageShown;
    private int liveType;
    private VolumeBrightView volumeBrightView;
    private LiveIntroView introView;

    /**
     * Large mode forces portrait. Otherwise the screen goes landscape, and lock selects reverse
     * landscape. The pull view is told the orientation before the activity is asked to change.
     */
    private void lockScreen2(boolean large, boolean lock) {
        if (RedirectProxy.redirect("lockScreen(boolean,boolean)", new Object[]{new Boolean(large), new Boolean(lock)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getHostActivity();
        // No orientation request is made on a missing or finishing host.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (large) {
            livePullView.setPortrait(true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            livePullView.setPortrait(false);
            activity.setRequestedOrientation(lock ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void initRtmRequestData2() {
        if (RedirectProxy.redirect("lambda$initRtmRequestData$0()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LiveHttpManager.getInstance().getRtmToken(UserContext.getAccount(), ActivityHelper.getDeviceType(getHostActivity()), new HttpCallback<RtmToken>() {
            {
                // The redirect result is ignored here, so construction always completes. The call
                // only reports the construction to the patch layer, and the same holds for the
                // other anonymous callbacks below.
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$2(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(RetrofitResponse<String> result, RtmToken data) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.RtmToken)", new Object[]{result, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LiveLog.info("meet-->>>>>> getRtmToken >>>>> onSuccess");
                // A reply arriving after the host closed, or one without token data, is dropped
                // and the token is not marked fetched.
                if (getHostActivity() == null || getHostActivity().isFinishing() || data == null || data.getData() == null) {
                    return;
                }
                LiveLog.info("meet-->>>>>> getRtmToken >>>>> result.getData() is not null");
                PcLiveFragment.accessSetRtmTokenFetched(PcLiveFragment.this, true);
                PcLiveFragment.accessRtmClientLogin(PcLiveFragment.this, data.getData());
            }

            @Override
            public void onFailure(BaseException e) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Failure only logs. The fetched flag stays unset and no retry is made here.
                LiveLog.info("meet--getRtmToken >>>getRtmToken onFailure >>>" + e.getErrorCode() + "=msg=" + e.getMessage());
            }
        });
    }

    private void liveFinished3() {
        if (RedirectProxy.redirect("lambda$liveFinished$1()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        // After close, finish events are ignored.
        if (isClosed) {
            return;
        }
        // While playing with a network, only the loading state is shown and no server check is
        // made. A server check runs when playback has stopped, or while playing without a network.
        // In that case isLiveCheck is true, so a still-live status replays instead of showing the
        // finished page.
        if (livePullView.isPlaying()) {
            if (NetworkUtils.isNetworkAvailable()) {
                showLoading(true);
            } else {
                liveFinishedHttpCheck2(true);
            }
        } else {
            liveFinishedHttpCheck2(false);
        }
    }

    private void timeUp2() {
        if (RedirectProxy.redirect("lambda$timeUp$2()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // The countdown has ended: leave the waiting state and clear isLiveNotStarted before the
        // status check is subscribed.
        livePullView.setWaitingState(false);
        isLiveNotStarted = false;
        LiveLog.info("meet--PcLiveFragment=timeUp=isLiveStart=" + isLiveNotStarted);
        subscribeStatusCheck2(false, liveDetail2.getId());
    }

    private void liveFinishedHttpCheck2(boolean isLiveCheck) {
        if (RedirectProxy.redirect("liveFinishedHttpCheck(boolean)", new Object[]{new Boolean(isLiveCheck)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LiveLog.debug("liveFinishedHttpCheck==>");
        // Only one check runs at a time, and no check runs at all while barrageShown is true.
        if (finishCheckPending) {
            return;
        }
        if (barrageShown) {
            return;
        }
        // Set before the request so a trigger during the round trip returns at the check above.
        finishCheckPending = true;
        LiveHttpManager.getInstance().getLiveDetail(liveDetail2.getId(), new HttpCallback<LiveDetail>() {
            {
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$5(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)", new Object[]{PcLiveFragment.this, new Boolean(isLiveCheck)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(RetrofitResponse<String> result, LiveDetail data) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{result, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // When the host is gone nothing is shown and finishCheckPending is not cleared, so
                // any later finish check on this fragment returns early.
                if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                    // A missing detail counts as finished: the player is hidden and error 3 is
                    // shown, the same as the failure path.
                    if (data == null) {
                        PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                        PcLiveFragment.accessShowPlayer(PcLiveFragment.this, false);
                        PcLiveFragment.accessShowError(PcLiveFragment.this, 3);
                    } else {
                        // Without isLiveCheck any reply ends the stream, whatever its status.
                        if (isLiveCheck) {
                            if (data.getStatus() == 1) {
                                // still live: fetch the play address again and replay
                                if (PcLiveFragment.accessGetLivePullView(PcLiveFragment.this) != null) {
                                    PcLiveFragment.accessGetLivePullView(PcLiveFragment.this).replay();
                                }
                            } else {
                                // Finished is set before the page is shown. The server detail
                                // keeps its own page image unless that is null, then falls back to
                                // the one held here. startFrom is always copied from the held
                                // detail.
                                PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                                if (data.getPageImgUrl() == null)
                                    data.setPageImgUrl(PcLiveFragment.accessGetLiveDetail(PcLiveFragment.this).getPageImgUrl());
                                data.setStartFrom(PcLiveFragment.accessGetLiveDetail(PcLiveFragment.this).getStartFrom());
                                PcLiveFragment.accessShowFinished(PcLiveFragment.this, data);
                            }
                        } else {
                            PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                            if (data.getPageImgUrl() == null)
                                data.setPageImgUrl(PcLiveFragment.accessGetLiveDetail(PcLiveFragment.this).getPageImgUrl());
                            data.setStartFrom(PcLiveFragment.accessGetLiveDetail(PcLiveFragment.this).getStartFrom());
                            PcLiveFragment.accessShowFinished(PcLiveFragment.this, data);
                        }
                    }
                    PcLiveFragment.accessSetFinishCheckPending(PcLiveFragment.this, false);
                }
            }

            @Override
            public void onFailure(BaseException e) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                    // A request failure is also treated as finished and shown as error 3.
                    LiveLog.error(e);
                    PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                    PcLiveFragment.accessShowPlayer(PcLiveFragment.this, false);
                    PcLiveFragment.accessShowError(PcLiveFragment.this, 3);
                    PcLiveFragment.accessSetFinishCheckPending(PcLiveFragment.this, false);
                }
            }
        });
    }

    // 直播开始
    private void liveStarted2() {
        if (RedirectProxy.redirect("liveStarted()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Float-back resumes an existing session, so the play URL, the start report and startTime
        // are left as they were. Only liveType 0 takes its URL from liveInfo here.
        if (!floatBack) {
            if (liveType == 0) {
                livePullView.setPlayUrl(liveInfo.playUrl);
            }
            com.huawei.works.videolive.view.LiveStatusReporter.report(liveDetail2, 0);
            startTime = System.currentTimeMillis();
        }
        // Binding, the started flag and startPlay run on every call, float-back included, in this
        // order.
        livePullView.bindLive(liveInfo, liveDetail2, false);
        livePullView.setLiveStarted(true);
        livePullView.startPlay();
    }

    private void activityTipsCloseMrtc2() {
        if (RedirectProxy.redirect("activityTipsCloseMrtc()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // No dialog is shown over a missing or finishing host.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        DialogUtils.showConfirmDialog(getHostActivity(), ResUtils.getString(R.string.live_tip_mrtc_close_tip),
                new DialogUtils.DialogListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$18(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$18$PatchRedirect).isSupport;
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                if (RedirectProxy.redirect("onCancel(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$18$PatchRedirect).isSupport) {
                    return;
                }
                super.onCancel(dialog);
            }

            @Override
            public void onConfirm(DialogInterface dialog) {
                if (RedirectProxy.redirect("onConfirm(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$18$PatchRedirect).isSupport) {
                    return;
                }
                // The base confirm runs first, then MRTC is closed only if the pull view still
                // exists.
                super.onConfirm(dialog);
                if (PcLiveFragment.accessGetLivePullView(PcLiveFragment.this) != null) {
                    PcLiveFragment.accessGetLivePullView(PcLiveFragment.this).closeMrtc();
                }
            }

            // Public route to the base DialogListener.onCancel, for a patch that takes over
            // onCancel and still needs the base behaviour.
            @CallSuper
            public void hotfixCallSuper__onCancel(DialogInterface dialog) {
                super.onCancel(dialog);
            }

            // Same route for the base onConfirm.
            @CallSuper
            public void hotfixCallSuper__onConfirm(DialogInterface dialog) {
                super.onConfirm(dialog);
            }
        });
    }

    /**
     * Static accessors let the anonymous callbacks reach private state. Setters return the stored
     * value. When a patch takes the call, its result is returned and the field is not written.
     */
    static boolean accessSetInitialized(PcLiveFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2202(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            // The patch must return a non-null Boolean here, because unboxing null throws
            // NullPointerException. The same rule applies to every boolean and long accessor
            // below.
            return (Boolean) result.result;
        }
        fragment.initialized = value;
        return value;
    }

    static void accessRefreshViews(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$4900(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.refreshViews();
    }

    static LiveControlPanel accessGetControlPanel(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveControlPanel) result.result;
        }
        return fragment.controlPanel;
    }

    static LiveMeetCommentView accessGetMeetCommentView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$500(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveMeetCommentView) result.result;
        }
        return fragment.meetCommentView;
    }

    static BarrageView accessGetBarrageView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2400(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (BarrageView) result.result;
        }
        return fragment.barrageView;
    }

    static LiveInfo accessGetLiveInfo(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$5000(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveInfo) result.result;
        }
        return fragment.liveInfo;
    }

    static void accessRtmClientLogin(PcLiveFragment fragment, RtmToken.Data data) {
        if (RedirectProxy.redirect("access$5100(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.common.entity.RtmToken$Data)",
                new Object[]{fragment, data}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.rtmClientLogin2(data);
    }

    static LiveIntroView accessGetIntroView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2500(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveIntroView) result.result;
        }
        return fragment.introView;
    }

    static void accessUpdateIntro(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$2600(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateIntro();
    }

    static boolean accessIsLiveNotStarted(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2700(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isLiveNotStarted;
    }

    static boolean accessIsFloatBack(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$600(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.floatBack;
    }

    static boolean accessSetLiveNotStarted(PcLiveFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2702(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isLiveNotStarted = value;
        return value;
    }

    static boolean accessIsLiveActive(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$700(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isLiveActive();
    }

    static boolean accessIsFinishing(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2800(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.finishing;
    }

    static long accessGetStartTime(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$800(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.startTime;
    }

    static long accessSetStartTime(PcLiveFragment fragment, long startTime) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$802(com.huawei.works.videolive.view.pc.PcLiveFragment,long)",
                new Object[]{fragment, new Long(startTime)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        fragment.startTime = startTime;
        return startTime;
    }

    static LiveDetail accessGetLiveDetail(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveDetail) result.result;
        }
        return fragment.liveDetail2;
    }

    static boolean accessSetFinishing(PcLiveFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2802(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.finishing = value;
        return value;
    }

    static void accessToggleFullScreen(PcLiveFragment fragment, boolean value) {
        if (RedirectProxy.redirect("access$2900(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.toggleFullScreen(value);
    }

    /**
     * May return null, and callers check for that before use.
     */
    static LivePullView accessGetLivePullView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LivePullView) result.result;
        }
        return fragment.livePullView;
    }

    static LiveDetail accessSetLiveDetail(PcLiveFragment fragment, LiveDetail detail) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$902(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.common.entity.LiveDetail)",
                new Object[]{fragment, detail}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveDetail) result.result;
        }
        fragment.liveDetail2 = detail;
        return detail;
    }

    static void accessResetView(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$3000(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.resetView();
    }
}
