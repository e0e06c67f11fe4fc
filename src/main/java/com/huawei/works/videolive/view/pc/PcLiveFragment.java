/*
 * Runs the PC-style live room: it reads the live detail from the fragment arguments, builds or
 * reuses a LivePullView player in the video area, and fills a ViewPager behind sliding tabs with
 * an intro page and a comment page. The player reports back through MyPullViewListener, whose
 * callbacks drive the barrage, the volume and brightness overlay, the landscape input dialog,
 * subscription requests, sharing, permissions and every way of leaving the page. pullStatusCheck
 * and liveFinishedHttpCheck refetch the live detail, then either restart playback or hand over to
 * the finish view, and the barrageShown and finishCheckPending flags keep them from overlapping.
 * init must call parseBundle, initView, initData and setListener in that order, because each step
 * reads fields the one before it set. The static helpers near the end give the anonymous and inner
 * classes access to private state and methods.
 */
package com.huawei.works.videolive.view.pc;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.works.videolive.common.entity.Channel;
import com.huawei.works.videolive.MicStatusChecker;
import com.huawei.works.videolive.view.LiveShareHelper;
import com.huawei.works.videolive.view.StartActivity;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.works.videolive.common.utils.ActivityUtils;
import com.huawei.works.videolive.view.LivePullActivity;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.data.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.RedPacketBean;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.common.widget.tablayout.SlidingTabLayout;
import com.huawei.works.videolive.entity.BarrageMessage;
import com.huawei.works.videolive.helper.LiveSubscribeHelper;
import com.huawei.works.videolive.method.PluginService;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.pc.vod.LiveViewRegistry;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.LiveBottomDialog;
import com.huawei.works.videolive.widget.emoji.LiveInputLandView;
import com.huawei.works.videolive.widget.emoji.LiveInputView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import io.agora.rtm.RtmClient;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.huawei.it.w3m.core.eventbus.RedPacketEvent;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.entity.LiveComment;
import com.huawei.works.videolive.common.entity.LiveNotice;
import com.huawei.works.videolive.common.entity.NoticeBean;
import com.huawei.works.videolive.common.entity.RtmToken;
import com.huawei.works.videolive.common.http.HttpCallback;
import com.huawei.works.videolive.common.http.LiveHttpManager;
import com.huawei.works.videolive.common.utils.ActivityHelper;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.DialogUtils;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.utils.MessageContentUtils;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils;
import com.huawei.works.videolive.common.utils.ThreadUtil;
import com.huawei.works.videolive.common.utils.TimeUtil;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.common.utils.ViewUtil;
import com.huawei.works.videolive.core.UserContext;
import com.huawei.works.videolive.meet.LiveSessionHolder;
import com.huawei.works.videolive.track.LiveTrackUtil;
import com.huawei.works.videolive.view.LiveContainerActivity;
import com.huawei.works.videolive.view.LiveStatusNotifier;
import com.huawei.works.videolive.widget.LiveInteractiveView;
import com.huawei.works.videolive.widget.LivePullListener;
import com.huawei.works.videolive.widget.NoDoubleClickListener;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 电脑端直播间
 * <p>
 * Live player fragment. Nearly every method first asks RedirectProxy whether a patch takes the
 * call. When isSupport is true the patch has handled it and the body here is skipped.
 * <p>
 * PC直播UI处理和控制
 * <p>
 * Fragment for PC-style live playback. liveType 1 uses meetCommentView over an RtmClient channel;
 * every other type uses commentView. init() registers it with EventBus and release() unregisters
 * it.
 * <p>
 * Fragment for PC-side live playback. It stops and restarts the pull view across the stop/start
 * lifecycle and restores a saved live state once on resume.
 * <p>
 * PC live screen fragment. The pull view reports messages, gestures, settings and page exits back
 * to it through MyPullViewListener.
 */
public class PcLiveFragment extends BaseLiveFragment {
    /**
     * Set to true by meetExitLive and smallWindowMeetExitLive when a meet live ends. Nothing in
     * this class sets it back to false.
     */
    private boolean isLiveBack;
    /**
     * The landscape input sheet. initView creates it from liveType and setListener attaches
     * inputLandListener. It is dismissed on pause, on a configuration change, in showFinishView,
     * when sending is enabled, and when the landscape checkbox is cleared.
     */
    private LiveBottomDialog liveDialog;
    /**
     * The video area (R.id.videoLayout) that holds livePullView. exitLive and onStop test whether
     * it has children to decide whether a player is attached.
     */
    private FrameLayout interactiveLayout;
    /**
     * Receives the views that activityAddInteractiveView adds, such as the push host view moved
     * out of the player on float-back. It is only made visible once something is added.
     */
    private FrameLayout chatContainer;
    private SubtitleSelectView subtitleSelectView;
    private boolean isAutoPlay;
    /**
     * Set to true on every deliberate exit: back button, back press, tip confirm, close, conflict,
     * language switch and float play. readyToRelease moves a still-playing live into the float
     * window only while this is false.
     */
    private boolean finishOnExit;
    /**
     * The tip dialog last shown by showTips2 or showTips3. Both return early while it is showing,
     * so only one tip is on screen at a time.
     */
    private Dialog sendDialog;
    /**
     * Taken from LiveSessionHolder in initMeetTabPage and used only by rtmClientLogin. It is never
     * set for non-meet live types.
     */
    private RtmClient rtmClient;
    /**
     * Built on the first showMoreSetting call and reused afterwards. getMoreSettingDialog hands it
     * to the menu callbacks so they can dismiss it.
     */
    private WeActionDialog actionDialog;
    private SlidingTabLayout slidingTabs;
    private ConstraintLayout rootLayout;
    private RelativeLayout bottomLayout;
    /**
     * Looked up only when liveType is 0. permissionResult, openInteractive and showInteractiveView
     * use it without a null check, so those paths assume a type-0 live.
     */
    private FrameLayout containerLayout;
    //音量和亮度
    private VolumeBrightView volumeBrightView;
    /**
     * Used without a null check in lockScreen, liveFinished3, timeUp2 and liveStarted, so these
     * must run only after it is set. The callbacks go through accessGetLivePullView and check for
     * null instead.
     */
    private LivePullView livePullView;
    /**
     * The back button (R.id.ivBack). setListener gives it the exit logic, and it is hidden in
     * landscape and shown in portrait.
     */
    protected ImageView coverImage;
    private LinearLayout backLayout;
    /**
     * Shows floating messages over the video in landscape. uiByScreenChanged2 hides it in
     * portrait, and messages only reach it while isLiveStart is true.
     */
    private BarrageView barrageView;
    private LiveIntroView introView;
    private LiveCommentView commentView;
    private LiveMeetCommentView meetCommentView;
    private ViewPager viewPager;
    private WeLoadingView loadingView;
    /**
     * The ViewPager adapter that initSetViewPager builds from baseViews.
     */
    private LiveRoomController liveController;
    /**
     * Must be non-null before timeUp2, liveFinishedHttpCheck or the finish callbacks run, since
     * they dereference it directly.
     */
    private LiveDetail liveDetail2;
    /**
     * Shared live state from LiveConfig. parseBundle sets its mode, initData copies the ids and
     * subject into it, and changeAno keeps its anonymous flag in step with the player.
     */
    private LiveInfo liveInfo;
    /**
     * Wall-clock milliseconds taken when a fresh, non float-back playback starts in liveStarted.
     * It is left untouched on float-back so the running session keeps its start.
     */
    private long startTime;
    /**
     * Both tipNewMsg callbacks compare it with 1 and mark the chat tab only when they differ.
     */
    private int currentTab;
    /**
     * Written by onLiveStateChanged, onLivePreparedStart and updateLiveState. It decides whether
     * messages also go to the barrage, whether the barrage switch acts, and how meetLiveEnd leaves
     * the page.
     */
    private boolean isLiveStart;
    /**
     * The ViewPager pages. initDifferentLiveType2 or initMeetTabPage adds introView first and then
     * the comment page, so tab index 1 is always the chat.
     */
    private List<BaseView> baseViews;
    /**
     * A guard read by pullStatusCheck, subscribeStatusCheck2, liveFinished3 and meetLiveEnd: when
     * true, each stops before any request or exit.
     */
    private boolean isClosed;
    /**
     * Set to true after smallWindowMeetExitLive has closed the small-window playback.
     */
    private boolean isSmallWindowExit;
    /**
     * Set to true by initSubscribeLive and false by initLive2. Both input listeners pass it to
     * setMarginHintBottom after a send or dismiss.
     */
    private boolean isFullscreen;
    private boolean isFirstResolution;
    /**
     * Read and written only through accessIsFinishing and accessSetFinishing.
     */
    private boolean finishing;
    /** 检查完成拉流接口的状态 */
    private boolean finishCheckPending;
    /**
     * Despite its name, true while a pullStatusCheck detail request is in flight. pullStatusCheck
     * and liveFinishedHttpCheck both refuse to start while it is set.
     */
    private boolean barrageShown;
    /**
     * Created in the constructor so it already exists when initView hands it to the player and
     * when confStatusReceiver calls closePage.
     */
    private MyPullViewListener pullViewListener;
    /**
     * The detail's new live type, copied in parseBundle. Type 1 uses the meet comment page and
     * RTM; type 0 also moves the player's interactive view into containerLayout; any other type
     * gets the plain comment page.
     */
    private int liveType;
    private int playState;
    /**
     * Cleared by showSubscribeNoStart and timeUp2. switchLive sets it to the inverse of its
     * argument, and accessors expose it to other classes.
     */
    private boolean isLiveNotStarted;
    private boolean isConferenceEnd;
    /**
     * True until the first onResume. onStop sets it back to true after stopping the player, and
     * onStart restarts playback only while it is true.
     */
    private boolean isFirstLoad;
    /**
     * A second detail reference used by the meet callbacks. meetLiveStart points it at
     * liveDetail2, and meetExitLive prefers it when both are set.
     */
    private LiveDetail liveDetail;
    private SubtitleSelectView.LanguageSelectListener subtitleListener;
    private LiveInputView.InputListener inputViewListener;
    private LiveInputLandView.InputLandListener inputLandListener;
    private LiveMeetCommentView.MeetCommentListener meetCommentListener;
    private LiveCommentView.CommentListener commentListener;
    /**
     * True when this page comes back from the floating window (parseBundle finds the live there).
     */
    private boolean floatBack;
    /**
     * True for a fresh, non-external open (see parseBundle). initLive2 then resumes the existing
     * stream without a loading spinner and clears it, so it takes effect once.
     */
    private boolean isMeetSending;
    /**
     * When true, exitLive also marks the live inactive. The playFrom 1 branch of
     * subscribeStatusCheck2 sets it to false before finishing.
     */
    private boolean resetLiveOnExit;
    /**
     * Set only through accessSetInitialized. While true, screenChanged ignores rotation requests
     * and onResume skips restoring the saved orientation.
     */
    private boolean initialized;
    /**
     * Set by showFinishView and accessSetFinished. Once it is true, onConfigurationChanged no
     * longer restores float-back state or margins.
     */
    private boolean isFinished;
    /**
     * Cleared by showNotWifiNet and switchLive. While set, onConfigurationChanged skips the
     * float-back restore.
     */
    private boolean isSubscribeState;
    /**
     * Makes sure the delayed start-of-watching report in onLiveStateChanged is posted at most once
     * per fragment.
     */
    private boolean hasSendStatistics;
    /**
     * Set to true once the RTM token request returns data.
     */
    private boolean rtmTokenFetched;
    /**
     * true after RTM login succeeds and false after it fails.
     */
    private boolean rtmLoggedIn;
    private boolean isInChat;
    /**
     * 2 when paused in landscape, 1 when paused in portrait, 0 once onResume has restored it.
     */
    // 2 when paused in landscape, 1 when paused in portrait
    private int lastOrientation;
    /**
     * Read by onLockSwitch together with floatBack. It allows a forced landscape lock only while a
     * preview plays or after float-back.
     */
    private boolean isPlayingPreview;
    private LiveDetail cachedLiveDetail;
    private boolean needRefresh;
    private boolean flagE;
    private int countN;
    private boolean flagQ;
    private boolean isLockSwitching;
    /**
     * The request code that requestPermissions sends; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private static final int REQUEST_INTERACTIVE_PERMISSIONS = 1001;
    /** The user leaves the live to take a meeting (confStatus 1): the live stops running and its page closes. */
    private final BroadcastReceiver confStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and is ignored. The receiver is registered in init and
            // unregistered in release, so it only acts between those two calls.
            if (intent.getIntExtra("confStatus", 0) == 1) {
                pullViewListener.closePage();
            }
        }
    };

    public PcLiveFragment() {
        if (RedirectProxy.redirect("PcLiveFragment()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        // Starts empty. The page builders append the intro page and then the comment page before
        // initSetViewPager reads it.
        baseViews = new ArrayList<>();
        isClosed = false;
        isSmallWindowExit = false;
        isFullscreen = false;
        // Starts as true; nothing in the shown code reads it.
        isFirstResolution = true;
        finishing = false;
        finishCheckPending = false;
        barrageShown = false;
        pullViewListener = new MyPullViewListener();
        liveType = 0;
        playState = 0;
        isLiveNotStarted = false;
        isConferenceEnd = false;
        // true so that the first onStart after creation restarts a cached player before any
        // onResume has run.
        isFirstLoad = true;
        liveDetail = null;
        // Forwards the subtitle selector's choice to the player; with no player the choice is only
        // logged.
        subtitleListener = new SubtitleSelectView.LanguageSelectListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$9(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$9$PatchRedirect);
            }

            @Override
            public void onSelected(boolean open, String language) {
                if (RedirectProxy.redirect("onSelected(boolean,java.lang.String)", new Object[]{new Boolean(open), language}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.debug("LanguageSelectListener: open:" + open + "; language:" + language);
                if (livePullView != null) {
                    livePullView.selectSubtitle(open, language);
                }
            }
        };

        // Listener for the portrait input box on both comment pages. It routes sent text by
        // liveType and mirrors the typed text to every view that shows it.
        inputViewListener = new LiveInputView.InputListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$10(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect);
            }

            @Override
            public void onSend(String text, String anonName) {//发送消息
                if (RedirectProxy.redirect("onSend(java.lang.String,java.lang.String)", new Object[]{text, anonName}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // Nothing is sent while the host activity is missing or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtil.log("meet--", "==InputView==text==" + text);
                // A meet live sends through the RTM-backed comment view. The view is told the
                // message went out and its portrait box is cleared, so the player is not involved.
                if (liveType == 1) {
                    if (meetCommentView != null) {
                        meetCommentView.sendMessage(text);
                        meetCommentView.onMessageSent();
                        meetCommentView.setPortraitInputContent("");
                    }
                } else {
                    // Other types send through the player. Its mirrored input is reset with an
                    // empty string at position 0 and count 0, and the comment view's box is
                    // cleared as well.
                    if (livePullView != null) {
                        livePullView.sendMessage(text);
                        livePullView.onInputTextChange("", 0, 0);
                    }
                    if (commentView != null) {
                        commentView.onMessageSent();
                        commentView.setPortraitInputContent("");
                    }
                }

                // The hint margin is recomputed for the current fullscreen state after each send,
                // because clearing the input can change the layout height.
                setMarginHintBottom(isFullscreen);
            }

            @Override
            public void onAnonClick() {
                if (RedirectProxy.redirect("onAnonClick()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onTextChange(CharSequence s, int start, int count) {
                // Copies each edit to the plain comment view, the meet comment view and the
                // player, so the portrait box and the landscape sheet show the same text.
                if (RedirectProxy.redirect("onTextChange(java.lang.CharSequence,int,int)", new Object[]{s, new Integer(start), new Integer(count)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                if (commentView != null) {
                    commentView.setPortraitInputContent(s);
                }
                if (meetCommentView != null) {
                    meetCommentView.setPortraitInputContent(s);
                }
                if (livePullView != null) {
                    livePullView.onInputTextChange(s, start, count);
                }
            }

            @Override
            public void dismissed() {
                if (RedirectProxy.redirect("dismissed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
            }
        };

        /**
         * 横屏消息回调
         */
        inputLandListener = new LiveInputLandView.InputLandListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$11(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect);
            }

            @Override
            public void onAnonClick() {
                if (RedirectProxy.redirect("onAnonClick()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void dismissed() {
                if (RedirectProxy.redirect("dismissed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                // The player is told the sheet closed, then margins are recomputed for the current
                // fullscreen state.
                if (livePullView != null) {
                    livePullView.onInputDismissed();
                }
                setMarginHintBottom(isFullscreen);
            }

            @Override
            public void onCheck(boolean isChecked) {
                if (RedirectProxy.redirect("onCheck(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                if (livePullView != null) {
                    livePullView.onInputCheck(isChecked);
                }
                // Clearing the checkbox also closes the sheet if it is open; checking it only
                // forwards the state to the player.
                if (!isChecked && liveDialog != null && liveDialog.isShowing()) {
                    liveDialog.dismiss();
                }
            }

            @Override
            public void onSend(String text, String anonName) {//发送消息
                if (RedirectProxy.redirect("onSend(java.lang.String,java.lang.String)", new Object[]{text, anonName}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                // The sheet closes before sending. liveDialog must exist here; initView creates it
                // before setListener binds this listener.
                liveDialog.dismiss();

                LogUtil.log("meet--", "==InputLandView==text==" + text);
                // Same routing as the portrait sender, except that the comment views reset their
                // own text-change state instead of reporting a sent message.
                if (liveType == 1) {
                    if (meetCommentView != null) {
                        meetCommentView.sendMessage(text);
                        meetCommentView.onTextChange("", 0, 0);
                        meetCommentView.setPortraitInputContent("");
                    }
                } else {
                    if (livePullView != null) {
                        livePullView.sendMessage(text);
                    }
                    if (commentView != null) {
                        commentView.onTextChange("", 0, 0);
                        commentView.setPortraitInputContent("");
                    }
                }
                // The player's mirrored input is cleared for every live type, including meet
                // lives, where the player did not send the text.
                if (livePullView != null) {
                    livePullView.onInputTextChange("", 0, 0);
                }

                // The message has already gone out by this point; only the margin update is
                // skipped when the host is finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                setMarginHintBottom(isFullscreen);
            }

            @Override
            public void onTextChange(CharSequence s, int start, int count) {
                if (RedirectProxy.redirect("onTextChange(java.lang.CharSequence,int,int)", new Object[]{s, new Integer(start), new Integer(count)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                if (commentView != null) {
                    commentView.setPortraitInputContent(s);
                }
                if (meetCommentView != null) {
                    meetCommentView.setPortraitInputContent(s);
                }
                if (livePullView != null) {
                    livePullView.onInputTextChange(s, start, count);
                }
            }
        };

        // Callbacks from the meet comment view about the meet live starting or ending, send
        // permission, new messages and barrage lines.
        meetCommentListener = new LiveMeetCommentView.MeetCommentListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$16(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect);
            }

            @Override
            public void meetLiveEnd() {
                if (RedirectProxy.redirect("meetLiveEnd()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info("meet--liveCallBack=meetLiveEnd=");
                LogUtil.info("meet--liveCallBack=meetLiveEnd=isLiveStart=" + isLiveStart);

                //是否开启了小窗
                if (LiveSubscribeHelper.isSmallWindowOpen()) {
                    smallWindowMeetExitLive();
                    LiveSubscribeHelper.closeSmallWindow();
                    return;
                }
                if (isClosed) {
                    return;
                }

                if (isLiveStart) {
                    meetExitLive();
                    return;
                }

                // 播放视图尚未取得时，从注册处再取一次
                if (livePullView == null) {
                    livePullView = LiveViewRegistry.getLivePullView();
                }
                if (livePullView != null && livePullView.isPlaying()) {
                    meetExitLive();
                }

            }

            // Prefers liveDetail with liveDetail2's startFrom copied in. Otherwise it uses
            // liveDetail2, loading it from EventMessageUtils if it is still null, then hands the
            // detail to finishView and hides the page loader.
            private void meetExitLive() {
                if (RedirectProxy.redirect("meetExitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                isLiveBack = true;
                if (liveDetail != null && liveDetail2 != null) {
                    liveDetail.setStartFrom(liveDetail2.getStartFrom());
                    finishView(liveDetail);
                } else {
                    if (liveDetail2 == null) {
                        liveDetail2 = EventMessageUtils.getLiveDetail();
                    }
                    finishView(liveDetail2);
                }
                loadingView.setVisibility(View.GONE);
            }

            // Both branches turn off small-window mode, close the small-window view, set
            // isSmallWindowExit and leave the meet for type 1. They differ only in that the first
            // copies startFrom onto liveDetail and the second may load liveDetail2 first.
            private void smallWindowMeetExitLive() {
                if (RedirectProxy.redirect("smallWindowMeetExitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                isLiveBack = true;

                if (liveDetail != null && liveDetail2 != null) {
                    liveDetail.setStartFrom(liveDetail2.getStartFrom());
                    LiveConfig.setSmallWindowMode(false);
                    smallWindowFinishView();
                    isSmallWindowExit = true;
                    if (liveType == 1) {
                        leaveMeet();
                    }
                } else {
                    if (liveDetail2 == null) {
                        liveDetail2 = EventMessageUtils.getLiveDetail();
                    }
                    LiveConfig.setSmallWindowMode(false);
                    smallWindowFinishView();
                    isSmallWindowExit = true;
                    if (liveType == 1) {
                        leaveMeet();
                    }
                }
            }

            @Override
            public void enableSendMsg(boolean isEnable) {
                if (RedirectProxy.redirect("enableSendMsg(boolean)", new Object[]{new Boolean(isEnable)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                if (liveDialog != null) {
                    liveDialog.setSendEnabled(isEnable);
                }

                if (meetCommentView != null) {
                    meetCommentView.setCommentViewHint(!isEnable);
                }

                if (isEnable && liveDialog != null && liveDialog.isShowing()) {
                    liveDialog.dismiss();
                }

                LogUtil.info("meet--PcLiveFragment=EnableSendMsg==isEnable==>>" + isEnable);

                if (livePullView != null) {
                    livePullView.updateSendState(1, isEnable);
                }
            }

            @Override
            public void tipNewMsg(boolean isShow) {
                if (RedirectProxy.redirect("tipNewMsg(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                // Hiding a tip is a no-op here; the sign is cleared when the user opens tab 1 (see
                // onPageSelected).
                if (!isShow) {
                    return;
                }
                if (1 != currentTab) {
                    slidingTabs.setSignIndex(1);
                    slidingTabs.updateSign();
                }
            }

            @Override
            public void meetLiveStart() {
                if (RedirectProxy.redirect("meetLiveStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                if (livePullView == null) {
                    livePullView = LiveViewRegistry.getLivePullView();
                }
                if (livePullView != null && livePullView.isPlaying()) {
                    return;
                }

                if (liveDetail2 == null) {
                    liveDetail2 = EventMessageUtils.getLiveDetail();
                }
                liveDetail = liveDetail2;
                if (liveDetail2 != null) {
                    setIsGroupPush(isLiveStart, liveDetail2.getId());
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void openDanMu(String name, String message) {
                if (RedirectProxy.redirect("openDanMu(java.lang.String,java.lang.String)", new Object[]{name, message}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                // Barrage lines from the meet channel are shown only in fullscreen; in portrait
                // they are dropped, not queued.
                if (!isFullscreen || barrageView == null) {
                    return;
                }
                LogUtil.log("meet--", "===DanMu===");
                // The player's canShowBarrage decides on every call whether the barrage is
                // visible. The line is still added when it is hidden.
                if (livePullView != null && livePullView.canShowBarrage()) {
                    barrageView.setVisibility(View.VISIBLE);
                    barrageView.resume();
                    barrageView.setShowBarrage(true);
                } else {
                    barrageView.setShowBarrage(false);
                }

                // The same text is passed as both the raw and the display content, because meet
                // lines are not run through MessageContentUtils.
                BarrageMessage message1 = new BarrageMessage(name, message, message);
                barrageView.addBarrage(message1);
            }
        };

        // Callbacks from the plain comment page about red packets, new-message tips, interaction,
        // anonymity and message taps.
        commentListener = new LiveCommentView.CommentListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$17(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect);
            }

            @Override
            public void toSendRedPacket() {
                if (RedirectProxy.redirect("toSendRedPacket()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                // liveDetail2 is read without a null check, so a red packet can only be sent once
                // the detail is loaded.
                PluginService.senRedPacket(getActivity(), liveDetail2.getId());
            }


            @Override
            public void tipNewMsg(boolean isShow) {
                if (RedirectProxy.redirect("tipNewMsg(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                if (!isShow) {
                    return;
                }
                if (1 != currentTab) {
                    slidingTabs.setSignIndex(1);
                    slidingTabs.updateSign();
                }
            }

            @Override
            public void toInteractive() {
                if (RedirectProxy.redirect("toInteractive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                //自定义互动
                interactiveLayout.setVisibility(View.VISIBLE);
                if (livePullView != null) {
                    livePullView.showInteractive();
                }
            }

            @Override
            public void changeAno(boolean isAnonymous) {
                if (RedirectProxy.redirect("changeAno(boolean)", new Object[]{new Boolean(isAnonymous)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                // Keeps the player and the shared liveInfo in agreement on the anonymous flag;
                // either may be missing and is then skipped.
                if (livePullView != null) {
                    livePullView.setAnonymous(isAnonymous);
                }
                if (liveInfo != null) {
                    liveInfo.anonymous = isAnonymous;
                }
            }

            @Override
            public void onItemClicked(MessageBean messageBean) {
                if (RedirectProxy.redirect("onItemClicked(com.huawei.works.videolive.common.entity.MessageBean)", new Object[]{messageBean}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                //红包消息
                if (messageBean != null && messageBean.getType() == 1 && messageBean.getRedPacket() != null) {
                    final RedPacketBean packetBean = messageBean.getRedPacket();
                    PluginService.openLiveRedPacket(getActivity(), packetBean);
                    livePullView.onRedPacketOpened(packetBean);
                }
            }

        };
    }

    /**
     * Builds an empty fragment; the caller must set arguments containing a "liveDetail" entry for
     * parseBundle to find.
     */
    public static PcLiveFragment newInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance()", new Object[0], null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (PcLiveFragment) result.result;
        }
        return new PcLiveFragment();
    }

    /**
     * Static read of the private comment view for the inner classes; null for meet lives and
     * before initView.
     */
    static LiveCommentView getCommentView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3100(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveCommentView) result.result;
        }
        return fragment.commentView;
    }

    /** 取值参数 */
    private void parseBundle() {
        if (RedirectProxy.redirect("parseBundle()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            LogUtil.error("PcLiveFragment bundle null");
            return;
        }

        LogUtil.info("PcLiveFragment initData");

        // The shared LiveInfo is assumed non-null here, and its live mode is set to 2 before
        // anything else reads it.
        liveInfo = LiveConfig.getLiveInfo();
        liveInfo.setLiveMode(2);

        liveDetail2 = (LiveDetail) bundle.getSerializable("liveDetail");
        if (liveDetail2 != null) {
            // floatBack is true when LiveSubscribeHelper still holds an entry for this live id,
            // meaning the player lives on from the floating window.
            floatBack = LiveSubscribeHelper.findById(liveDetail2.getId()) != null;
            liveType = liveDetail2.getNewLiveType();
            LiveSessionHolder.setConferenceId(liveDetail2.getConferenceId());
            LiveSessionHolder.setLiveType(liveType);
        } else {
            floatBack = false;
            // A missing detail records live type -1 in the session holder while the field keeps
            // its default of 0.
            LiveSessionHolder.setLiveType(-1);
        }
        // Example: a fresh internal open gives !false && !false = true; an external open or a
        // float-back gives false.
        isMeetSending = !floatBack && !LiveConfig.isExternal();
        LiveSessionHolder.setFloatBack(floatBack);
    }

    /**
     * Static read of containerLayout; it stays null unless liveType is 0.
     */
    static FrameLayout getContainerLayout(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (FrameLayout) result.result;
        }
        return fragment.containerLayout;
    }

    /** 订阅相关 */
    private void postSubscribe() {
        if (RedirectProxy.redirect("postSubscribe()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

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
                // The callback may arrive after the page has closed, so it does nothing without a
                // live host.
                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // A reply that does not count as success, and any request failure, both show the
                // same failure toast.
                if (EventMessageUtils.isSuccess(info)) {
                    getLivePullView(PcLiveFragment.this).setSubscribeStatus(true);

                    LiveStatusNotifier.notifySubscribeStatus(getLiveDetail(PcLiveFragment.this).getId(), true);

                    String subSucMessage = LiveConfig.isExternal() ? ResourceUtils.getString(R.string.live_reserve_success)
                            : ResourceUtils.getString(R.string.live_reserve_success_inner);
                    ToastUtil.show(getHostActivity(), subSucMessage);
                } else {
                    ToastUtil.show(getHostActivity(), ResourceUtils.getString(R.string.live_reserve_fail));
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

                ToastUtil.show(getHostActivity(), ResourceUtils.getString(R.string.live_reserve_fail));
            }
        });
    }

    /** 处理导航栏状态 */
    private void dealNavigationBarStatus() {
        if (RedirectProxy.redirect("dealNavigationBarStatus()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        if (!isNavigationBarIgnored()) {
            FragmentActivity activity = getHostActivity();
            if (activity != null) {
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
        LogUtil.info("pullStatusCheck==>");
        // Only one check runs at a time, and none runs once a finish check has been claimed.
        if (finishCheckPending || barrageShown) {
            return;
        }
        // The current detail is kept so that startFrom and the fallback image come from the detail
        // that started the request.
        final LiveDetail currentDetail = liveDetail2;
        if (currentDetail == null) {
            return;
        }
        if (isClosed) {
            return;
        }
        // Set once a request goes out. Only the request callbacks clear it again.
        barrageShown = true;

        // startFrom is copied onto the fetched detail before it is shown, because the server's
        // copy does not carry the caller's entry point.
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

                LogUtil.info("pullStatusCheck getLiveDetail==>onSuccess");

                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // The callback uses the static helpers because it runs inside an anonymous class.
                if (pullDetail != null && pullDetail.getStatus() == 1) {
                    if (getLivePullView(PcLiveFragment.this) != null){
                        getLivePullView(PcLiveFragment.this).startPlay();
                    }
                } else if (pullDetail != null && (pullDetail.getStatus() == 2 || pullDetail.getStatus() == 0)) {
                    // finishCheckPending is set to true here and never cleared by this path, so
                    // liveFinishedHttpCheck returns at once afterwards.
                    setFinishCheckPending(PcLiveFragment.this, true);
                    pullDetail.setStartFrom(startFrom);
                    // A detail without a cover image borrows the one from the current liveDetail2.
                    if (pullDetail.getPageImgUrl() == null) {
                        pullDetail.setPageImgUrl(getLiveDetail(PcLiveFragment.this).getPageImgUrl());
                    }
                    showLiveDetail(PcLiveFragment.this, pullDetail);
                } else {
                    setFinishCheckPending(PcLiveFragment.this, true);
                    accessSetFinished(PcLiveFragment.this, true);
                    accessShowPlayer(PcLiveFragment.this, false);
                    accessShowError(PcLiveFragment.this, 3);
                }
                // The in-flight flag is cleared on both success and failure, but only when the
                // host is still alive; if the host is gone the flag stays set.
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

                LogUtil.error("pullStatusCheck getLiveDetail==>" + baseException.getMessage());
                setFinishCheckPending(PcLiveFragment.this, true);
                accessSetFinished(PcLiveFragment.this, true);
                accessShowPlayer(PcLiveFragment.this, false);
                accessShowError(PcLiveFragment.this, 3);
                setBarrageShown(PcLiveFragment.this, false);
            }
        });
    }

    /** 取消订阅 */
    private void deleteSubscribe() {
        if (RedirectProxy.redirect("deleteSubscribe()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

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

                if (EventMessageUtils.isSuccess(info)) {
                    getLivePullView(PcLiveFragment.this).setSubscribeStatus(false);

                    LiveStatusNotifier.notifySubscribeStatus(getLiveDetail(PcLiveFragment.this).getId(), false);

                    ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R.string.live_request_success));
                } else {
                    ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R.string.live_request_fail));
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

                ToastUtil.show(PcLiveFragment.this.getHostActivity(), ResourceUtils.getString(R.string.live_request_fail));
            }
        });
    }

    /** 订阅或取消订阅 */
    private void doSubscribe(boolean isSubscribe) {
        if (RedirectProxy.redirect("doSubscribe(boolean)", new Object[] {new Boolean(isSubscribe)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // Offline, neither request is sent; only the no-network toast appears.
        if (NetworkUtil.isDisconnected()) {
            ToastUtil.show(getHostActivity(), ResourceUtils.getString(R.string.live_no_net_tip));
            return;
        }
        if (isSubscribe) {
            deleteSubscribe();
        } else {
            postSubscribe();
        }
    }

    /**
     * Binds the back button's exit logic and the landscape input listener. It runs after initView
     * because it uses coverImage and liveDialog.
     */
    private void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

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

                // While the screen is locked, a tap only unlocks it and leaves fullscreen; the
                // page stays open.
                if (isLocked(PcLiveFragment.this)) {
                    LiveSettings.getInstance().setLocked(false);
                    PcLiveFragment.this.initFullScreen(false);
                    getLivePullView(PcLiveFragment.this).setLockBtnChecked(false);
                    return;
                }

                // Watch time is reported once, and startTime is reset to 0 so a second exit path
                // does not report it again.
                if (getStartTime(PcLiveFragment.this) != 0L) {
                    LiveStatusNotifier.reportWatchDuration(getLiveDetail(PcLiveFragment.this), 0, getStartTime(PcLiveFragment.this));
                    setStartTime(PcLiveFragment.this, 0L);
                }

                if (getLiveType(PcLiveFragment.this) == 1) {
                    LogUtil.warn("meet->>> ivBack >>> RtmLogout >>>>>");

                    PcLiveFragment.logoutRtm(PcLiveFragment.this);
                }

                // The live is marked inactive before finish, so that state is cleared even if
                // finish is skipped below.
                LiveConfig.setLiveActive(false);

                FragmentActivity activity = getHostActivity();
                if (activity == null || activity.isFinishing()) {
                    LogUtil.warn("meet->>> ivBack >>> RtmLogout >>>Act>>null>>");
                } else {
                    // finishOnExit goes to true before finish so readyToRelease does not move the
                    // live into the float window.
                    setFinishOnExit(PcLiveFragment.this, true);
                    getHostActivity().finish();
                }
            }

            // Calls the superclass's onNoDoubleClick directly, bypassing this override.
            @CallSuper
            public void hotfixCallSuper__onNoDoubleClick(View view) {
                super.onNoDoubleClick(view);
            }
        });

        // Requires liveDialog and coverImage to be set before this runs, since neither is
        // checked for null.
        liveDialog.setInputListener(inputLandListener);
    }

    /**
     * Delegates to the player; without a player it does nothing.
     */
    private void showLoading(boolean isShow) {
        if (RedirectProxy.redirect("showLoading(boolean)", new Object[] {new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if(livePullView != null){
            livePullView.showLoading(isShow);
        }
    }

    /**
     * When the video area holds a view, the player is released and dropped (the live is also
     * marked inactive if resetLiveOnExit is set). onExit then only runs when the area was empty,
     * because the field is null after a release.
     */
    private void exitLive() {
        if (RedirectProxy.redirect("exitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (interactiveLayout != null && interactiveLayout.getChildCount() > 0) {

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

    /**
     * An attached fragment uses its activity; a detached one falls back to the application
     * context, so view constructors always receive a context.
     */
    private Context getCurrentContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentContext()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Context) result.result;
        }
        Context ctx = null;
        if (isAdded()) {
            ctx = getActivity();
        } else {
            ctx = AppContextHolder.getContext();
        }

        return ctx;
    }

    /**
     * Logs the RTM client in with the fetched token and uid. On success the meet comment view
     * joins the channel named in the same token data.
     */
    private void rtmClientLogin(final RtmToken.Data data) {
        if (RedirectProxy.redirect("rtmClientLogin(com.huawei.works.videolive.common.entity.RtmToken$Data)", new Object[]{data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        rtmClient.login(data.getRtmToken(), data.getUid(), new ResultCallback() {

            {
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$3(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.common.entity.RtmToken$Data)", new Object[]{PcLiveFragment.this, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport;
            }

            // Reached from onSuccess with the result cast to Void; it records the login and joins
            // the channel if the meet view exists.
            public void onLoginSuccess(Void result) {
                if (!RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    PcLiveFragment.setRtmLoggedIn(PcLiveFragment.this, true);
                    LogUtil.log("meet--getRtmToken>>>>>>RtmClient Login Success >>>>>");
                    if (PcLiveFragment.getMeetCommentView(PcLiveFragment.this) != null) {
                        PcLiveFragment.getMeetCommentView(PcLiveFragment.this).joinChannel(data.getChannelId());
                    }

                }
            }

            @Override
            public void onFailure(ErrorInfo info) {
                // A failed login only records rtmLoggedIn as false and logs; it is not retried.
                if (!RedirectProxy.redirect("onFailure(io.agora.rtm.ErrorInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    PcLiveFragment.setRtmLoggedIn(PcLiveFragment.this, false);
                    LogUtil.log("meet--floatBack==onFailure==" + PcLiveFragment.isFloatBack(PcLiveFragment.this) + "==mIsInChat==" + PcLiveFragment.this.isInChat);
                    LogUtil.log("meet-->>RtmClient Login failure >>=errorInfo=" + info.toString());
                }
            }

            // The RTM callback's generic success entry point; it forwards to onLoginSuccess.
            @Override
            public void onSuccess(Object result) {
                if (!RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$3$PatchRedirect).isSupport) {
                    this.onLoginSuccess((Void) result);
                }
            }
        });
    }

    /**
     * Leaves the meet channel, detaches the meet listener so later channel events no longer reach
     * this fragment, and resets tab tracking. It does nothing to the comment views of other live
     * types.
     */
    private void rtmLogout() {
        if (RedirectProxy.redirect("rtmLogout()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }

        LogUtil.log("meet->>>>>> RtmLogout >>>>>");
        if (meetCommentView != null) {
            meetCommentView.leaveChannel();
            meetCommentView.setMeetLiveCommentListener(null);
        }
        LiveTrackUtil.reset();
    }

    /**
     * The parameter shadows the field. Type 1 needs meetCommentView and any other type needs
     * commentView to be non-null. showInput sets the input box and isSubscribe the empty-comments
     * tip.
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
     * Tears down the live and shows the ended state, in order: portrait, no spinner, not running,
     * exit the player, isFinished, stop the comments, close the sheet, then the activity's finish
     * screen. Nothing happens if the host is gone.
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
            // The player is released before isFinished is set, so a configuration change during
            // release still takes the normal path.
            exitLive();
            isFinished = true;
            if (liveType == 1) {
                if (meetCommentView != null) {
                    LogUtil.logWithTag("meet--", "==showFinishView==meetComment=finish==");
                    // For a meet live, the comments are paused and the RTM channel left; for other
                    // types, the comment view is paused and released.
                    meetCommentView.pauseComment();
                    rtmLogout();
                }
            } else if (commentView != null) {
                commentView.pauseComment();
                commentView.releaseComment();
            }
            if (liveDialog != null && liveDialog.isShowing()) {
                liveDialog.dismiss();
            }

            // Only a PcLiveActivity host can show the finish screen; any other host only gets the
            // teardown.
            if (activity instanceof PcLiveActivity) {
                ((PcLiveActivity) activity).showFinish(liveDetail);
            }
        }
    }

    /**
     * An empty string when no detail is loaded, so callers never receive null.
     */
    private String getDetailId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDetailId()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return this.liveDetail2 == null ? "" : this.liveDetail2.getId();
    }

    /**
     * Shows the player's not-on-Wi-Fi view and hides the comment input while keeping the tips. It
     * returns early without a player.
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
     * Used when a scheduled live is past its start time but has not begun. The player is used
     * without a null check.
     */
    private void showSubscribeNoStart() {
        if (RedirectProxy.redirect("showSubscribeNoStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.log("meet--PcLiveFragment=showSubscribeNoStart=live=NoStart=");
        this.isLiveNotStarted = false;
        this.livePullView.showSubscribeNoStartView();
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only a LiveContainerActivity host can switch fullscreen; other hosts ignore the call.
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
     * Returns true when the press was consumed by leaving landscape fullscreen; false lets the
     * activity close. Either way it clears the running flag and sets finishOnExit before closing.
     */
    @Override
    public boolean backPressed() {
        RedirectProxy.Result result = RedirectProxy.redirect("backPressed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LogUtil.log("meet---backPressed==floatBack=" + floatBack);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            LiveConfig.setLiveRunning(false);
            this.finishOnExit = true;
            return false;
        }

        if (activity instanceof LiveContainerActivity) {
            // The first press in landscape only unlocks and leaves fullscreen; a second press in
            // portrait exits.
            if (isLandscape()) {
                LiveSettings.getInstance().setScreenLocked(false);
                ((LiveContainerActivity) activity).setFullScreen(false);
                livePullView.setLockBtnChecked(false);
                return true;
            }
        }
        if (liveType == 1) {
            rtmLogout();
        }
        LiveConfig.setLiveRunning(false);
        this.finishOnExit = true;
        return false;
    }

    /**
     * Layout inflated by the base fragment for this screen.
     */
    @Override
    protected int getContentView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContentView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.live_fragment_pc_live;
    }

    /**
     * The player reported that pulling ended. The decision is posted to the player's message queue
     * so it runs on the UI thread after pending view work.
     */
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
        this.livePullView.post(() -> liveFinished3());
    }

    /**
     * A null view is ignored; otherwise the view is appended to chatContainer filling it, and the
     * container is shown.
     */
    public void activityAddInteractiveView(View view) {
        if (RedirectProxy.redirect("activityAddInteractiveView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (view == null) {
            return;
        }

        // The added view fills chatContainer in both dimensions.
        FrameLayout.LayoutParams lpView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        chatContainer.addView(view, lpView);
        chatContainer.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers this on a background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleEvent(RedPacketEvent redPacketEvent) {
        if (RedirectProxy.redirect("handleEvent(com.huawei.it.w3m.core.eventbus.RedPacketEvent)", new Object[]{redPacketEvent}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (redPacketEvent == null || StringUtils.isEmpty(redPacketEvent.content)) {
            return;
        }
        LogUtil.info("redPacketEvent==>" + redPacketEvent.content);

        // Meet lives and a missing player ignore red packet events, as do events whose built
        // message is empty.
        if (liveType == 1 || livePullView == null) {
            return;
        }
        String eventMessage = EventMessageUtils.buildMessage(redPacketEvent);
        if (StringUtils.isEmpty(eventMessage)) {
            return;
        }
        livePullView.showRedPacketMessage(eventMessage);
    }

    /**
     * Prepares the page. parseBundle must come before initView because both the floatBack reuse
     * and the page choice depend on it; initView must come before initData and setListener, which
     * use its views.
     */
    @Override
    protected void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Rotation follows the user's setting while the page is set up.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        configureWindow(false);
        parseBundle();
        initView();
        initData();
        setListener();
        // Both registrations are undone in release; requireContext throws if the fragment is not
        // attached.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(confStatusReceiver, new IntentFilter("conf_status_notification"));
        EventBus.getDefault().register(this);
    }

    /**
     * exitLive runs for every type, but only non-meet types release commentView here. The meet
     * view is cleaned up by rtmLogout from backPressed, showFinishView, closePage, loginConflict
     * or dialogueStart.
     */
    @Override
    public void release() {
        // The player is released for every type, but only non-meet comment views are released and
        // detached here.
        if (RedirectProxy.redirect("release()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.release();
        exitLive();
        LogUtil.logWithTag("meet--", "==release()==type==" + liveType);
        if (liveType != 1) {
            if (commentView != null) {
                commentView.releaseComment();
                commentView.setCommentViewListener(null);
            }
        }
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(confStatusReceiver);
    }

    /**
     * The player pauses before the base class's onPause runs. The current orientation is saved for
     * onResume: 2 for landscape, 1 for portrait.
     */
    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.logWithTag("meet--", "==onPause()==floatBack==" + floatBack);
        if (livePullView != null) {
            livePullView.pausePlay();
        }
        super.onPause();
        if (barrageView != null) {
            barrageView.pause();
        }
        lastOrientation = isLandscape() ? 2 : 1;
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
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

    /**
     * Requires liveDetail2 and does nothing without it. Status 0 takes the subscribe path; every
     * other status sets up playback. The intro page is then filled from the detail.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (liveDetail2 == null) {
            return;
        }
        liveInfo.activityId = liveDetail2.getActivityId();
        liveInfo.subject = liveDetail2.getSubject();
        liveInfo.liveId = liveDetail2.getId();
        livePullView.setCoverImage(liveDetail2.getPageImgUrl());

        if (liveDetail2.getStatus() == 0) {
            initSubscribeLive();
        } else {
            initVideoView(isCutoutPaddingNeeded());
            // Plays when mobile data is allowed or the device is not on a mobile network. Example:
            // on mobile data with the setting off, showNotWifiNet runs instead of initLive2.
            if (livePullView.isMobileDataAllowed() || !NetworkUtil.isMobileNetwork()) {
                initLive2();
            } else {
                showNotWifiNet();
            }
            if (isCutoutPaddingNeeded()) {
                // Fullscreen follows the current orientation: landscape gives true.
                livePullView.setFullScreen(true);
            } else {
                livePullView.setFullScreen(false);
            }
        }

        String title = liveDetail2.getSubject();
        livePullView.setCtrTitle(title);
        livePullView.setWatermarkEnabled(waterEnable());
        // An intro that is null or only whitespace counts as empty.
        boolean emptyIntro = liveDetail2.getIntroduction() == null || "".equals(liveDetail2.getIntroduction().trim());
        introView.setDesc(liveDetail2.getIntroduction());
        introView.setSchedule(liveDetail2.getScheduler());
        introView.setSpeaker(liveDetail2.getSpeakerInfo());
        // The description block is hidden only when the intro, schedule and speaker info are all
        // empty.
        if (emptyIntro && StringUtils.isEmpty(liveDetail2.getScheduler()) && StringUtils.isEmpty(liveDetail2.getSpeakerInfo())) {
            introView.setDescParentVisible(false);
        } else {
            introView.setDescParentVisible(true);
        }
        introView.setTitle(liveDetail2.getSubject());
        introView.setCaster(liveDetail2.getUserName(), liveDetail2.getCreator());

        String time = TimeUtil.formatTimeRange(liveDetail2.getStartTime(), liveDetail2.getEndTime());
        // The time row is made INVISIBLE, not GONE, so the row keeps its height when no range can
        // be formatted.
        if (StringUtils.isEmpty(time)) {
            introView.getTimeView().setVisibility(View.INVISIBLE);
        } else {
            introView.setTime(time);
        }
    }

    /**
     * Builds the meet comment page on the session's RTM client and channel. On float-back it
     * restores the send hint and history; then it wires the listeners and builds the two-page
     * pager.
     */
    private void initMeetTabPage() {
        if (RedirectProxy.redirect("initMeetTabPage()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.info("meet-->>>>>> initMeetTabPage >>>>>");
        // The session holder is initialised before the RTM client and meet channel are read from
        // it. liveDetail2 must be non-null here because its status is passed on.
        LiveSessionHolder.init();
        rtmClient = LiveSessionHolder.getRtmClient();
        meetCommentView = new LiveMeetCommentView(getCurrentContext(), LiveSessionHolder.getMeetChannel(), LiveConfig.getInstance().meetConfig, liveDetail2.getStatus());
        if (floatBack) {
            LogUtil.info("meet-->>>>>> floatBack >>>>>");
            LiveMeetCommentView meetView = meetCommentView;
            if (meetView != null) {
                // The hint is the inverse of whether sending is enabled, the same rule
                // enableSendMsg applies later.
                meetView.setCommentViewHint(!meetView.getCurrentEnableStatus());
                meetCommentView.addHistoryMessages(LiveSessionHolder.getHistoryMessages());
            }
        }
        meetCommentView.setMeetLiveCommentListener(meetCommentListener);
        meetCommentView.setInputViewListener(inputViewListener);

        baseViews.add(introView);
        baseViews.add(meetCommentView);

        initSetViewPager();
    }

    /**
     * The RTM token request is started from a worker thread.
     */
    private void initRtmRequestData() {
        if (RedirectProxy.redirect("initRtmRequestData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        ThreadUtil.getInstance().execute(() -> initRtmRequestData2());
    }

    /**
     * Decides whether the player draws a watermark.
     */
    private boolean waterEnable() {
        RedirectProxy.Result result = RedirectProxy.redirect("waterEnable()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // In cloud mode only the config value exactly "1" enables the watermark; null or any other
        // value disables it. Otherwise the detail's own flag decides, so liveDetail2 must be set.
        if (LiveConfig.isCloudMode()) {
            String watermarkFlag = PrivilegeStrings.getInstance().getConfigValue("liveTV_watermark.enabled");
            LogUtil.i("watermarkFlag: " + watermarkFlag);
            return "1".equals(watermarkFlag);
        } else {
            return liveDetail2.isEnableWatermark();
        }
    }

    /**
     * Landscape hides the navigation bar; portrait keeps it and paints it black.
     */
    private void resumeLiveState(boolean isLand){
        if (RedirectProxy.redirect("initScreen(boolean)", new Object[]{isLand},
                this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isLand) {
            NavigationBarUtil.hideNavigationBar(getHostActivity());
        } else {
            NavigationBarUtil.setNavigationBarColor(getHostActivity(), Color.BLACK);
        }
    }

    /**
     * Binds baseViews to the pager and tabs. It must run after both pages are in baseViews.
     */
    private void initSetViewPager() {
        if (RedirectProxy.redirect("initSetViewPager()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        liveController = new LiveRoomController(baseViews);
        viewPager.setAdapter(liveController);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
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
                LogUtil.debug("onPageSelected position " + position);
                LiveTrackUtil.onTabSelected(position);
                // Opening the chat tab clears its new-message mark; moving to any other tab hides
                // the soft keyboard.
                if (position == 1) {
                    slidingTabs.setSignIndex(-1);
                    slidingTabs.refreshTabs();
                } else {
                    ViewUtil.hideSoftInput(livePullView);
                }
            }
        });
        // The tabs are bound after the adapter is set, so they can read the page titles.
        slidingTabs.setViewPager(viewPager);
    }

    /**
     * Sets up a live that has not started. Past its start time, the waiting view shows; otherwise
     * the subscribe status is fetched and a countdown to the start runs. The player is still
     * prepared so it can start later.
     */
    private void initSubscribeLive() {
        if (RedirectProxy.redirect("initSubscribeLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isFullscreen = true;
        showLoading(false);
        boolean isLand = isCutoutPaddingNeeded();
        initVideoView(isLand);
        livePullView.setSubscribeMode(true);
        // Example: start time 10:00 and now 10:05 shows the waiting view; now 09:55 starts a
        // countdown to 10:00.
        if (System.currentTimeMillis() > liveDetail2.getStartTime()) {
            showSubscribeNoStart();
        } else {
            getSubscribeStatus2();
            livePullView.startCountDown(liveDetail2.getStartTime());
            coverImage.setVisibility(View.VISIBLE);
        }
        // The player is prepared with the stream id and line config even before the live starts.
        livePullView.initPlayer(true, liveInfo.getStreamId(), liveInfo.activityId, liveDetail2.getMultilineConfig());
        livePullView.setSubscribeState(true, false);
        setLiveTipAndInputUiByType(liveType, false, true);
        resumeLiveState(isLand);
    }

    /**
     * Adjusts the bottom video layout for fullscreen or portrait; it does nothing before
     * bottomLayout is set.
     */
    private void initVideoView(boolean isFull) {
        if (RedirectProxy.redirect("initVideoView(boolean)", new Object[]{isFull},
                this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (bottomLayout != null) {
            NavigationBarUtil.adjustVideoLayout(bottomLayout, isFull);
        }
    }

    /**
     * Finds the views, then obtains the player: on float-back it reuses the cached view for this
     * live id, otherwise it builds a new one on the application context so it can outlive the
     * activity. The comment pages are added after the player exists.
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        rootLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.videoPartLayout);
        interactiveLayout = (FrameLayout) findViewById(R.id.videoLayout);
        chatContainer = (FrameLayout) findViewById(R.id.live_interactive_render_container);
        //字幕容器
        subtitleSelectView = (SubtitleSelectView) findViewById(R.id.subtitleView);
        if (floatBack) {
            View view = LiveSubscribeHelper.getCachedView(WelinkCoreApi.getApplication().getApplicationContext(), getDetailId());
            if (view != null && view instanceof LivePullView) {
                livePullView = (LivePullView) view;
                livePullView.setCurrentLiveType(liveType);
                livePullView.setVideoViewListener(pullViewListener);
                livePullView.setFromFloatWindow(true);
            }
        } else {
            livePullView = new LivePullView(WelinkCoreApi.getApplication().getApplicationContext(), 0);
            livePullView.setCurrentLiveType(liveType);
            livePullView.setVideoViewListener(pullViewListener);
            livePullView.setShareVisible(!LiveConfig.isCloudMode());
        }
        // Registered so the meet callbacks can fetch the player from the registry while the field
        // is still null.
        LiveViewRegistry.register(livePullView);
        livePullView.setSmallBackBoardPercent(floatBack);
        interactiveLayout.addView(livePullView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        volumeBrightView = (VolumeBrightView) findViewById(R.id.volumeBrightView);
        barrageView = (BarrageView) findViewById(R.id.barrageView);
        coverImage = (ImageView) findViewById(R.id.ivBack);
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        loadingView = (WeLoadingView) findViewById(R.id.live_page_loading);
        // Colour 0 makes the loader's logo background transparent.
        loadingView.getmRlLogoContainer().setBackgroundColor(0);
        loadingView.setTextViewVisible(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        slidingTabs = (SlidingTabLayout) findViewById(R.id.tabs);
        // introView must exist before initDifferentLiveType2, which adds it to baseViews.
        introView = new LiveIntroView(getHostActivity(), getLiveId());
        initDifferentLiveType2();

        // For type 0, the player's interactive view is detached and re-parented into the page's
        // container, filling it.
        if (liveType == 0) {
            containerLayout = (FrameLayout) findViewById(R.id.live_interactive_view_container);
            LiveInteractiveView interactiveView = livePullView.getInteractiveView();
            if (interactiveView != null) {
                livePullView.detachInteractiveView();
                containerLayout.addView(interactiveView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
        subtitleSelectView.setLanguageSelectListener(subtitleListener);
        rootLayout.setOnApplyWindowInsetsListener(this);
        // Created last; setListener reads it right after init calls initView.
        liveDialog = new LiveBottomDialog(liveType);
    }

    /**
     * True when the current orientation is landscape, read from the host or, without one, from the
     * application context.
     */
    private boolean isCutoutPaddingNeeded() {
        RedirectProxy.Result result = RedirectProxy.redirect("isLand()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        Activity activity = getHostActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            int mOrientation = activity.getApplicationContext().getResources().getConfiguration().orientation;
            return mOrientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return AppContextHolder.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Asks the server whether the user already subscribed. Only a positive answer updates the
     * player; a negative answer leaves the button as it was.
     */
    private void getSubscribeStatus2() {
        LogUtil.info("meet--PcLiveFragment=getSubscribeStatus==");
        LiveApi.getInstance().getSubscribeStatus(liveDetail2.getId(), new LiveHttpCallback() {
            @Override
            public void onSuccess(RetrofitResponse response, Object data) {
                handleSuccess(response, (String) data);
            }

            public void handleSuccess(RetrofitResponse response, String subscribeStatus) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                boolean subscribeStatus2 = EventMessageUtils.isSubscribed(subscribeStatus);
                LogUtil.info("meet--PcLiveFragment=getSubscribeStatus==Set=Subscribe_Button_Status=ok=" + subscribeStatus2);
                if (subscribeStatus2) {
                    livePullView.setSubscribeStatus(true);
                }
            }

            @Override
            public void onFailure(BaseException exception) {
                if (getActivity() != null && getActivity().isFinishing()) {
                }
            }
        });
    }

    /**
     * Picks the tip text by status: 0 preparing, 1 living, 2 close-to-view, anything else the
     * generic error (so 3 gives the error text). It hides the subtitle selector and shows one
     * dialog whose confirm clears the float flag and closes the page.
     */
    private void showTips3(int status) {
        if (sendDialog != null && sendDialog.isShowing()) {
            LogUtil.debug("showTips isShowing");
            return;
        }

        String tips;
        if (status == 0) {
            tips = ResourceUtils.getString(R.string.live_tips_live_prepare);
        } else if (status == 1) {
            tips = ResourceUtils.getString(R.string.live_tips_living);
        } else if (status == 2) {
            tips = ResourceUtils.getString(R.string.live_share_close_to_view);
        } else {
            tips = ResourceUtils.getString(R.string.live_error_get_live);
        }
        if (subtitleSelectView != null && subtitleSelectView.getVisibility() == View.VISIBLE) {
            subtitleSelectView.setVisibility(View.GONE);
        }
        // A detached fragment shows no dialog, and sendDialog keeps its old value.
        if (isAdded() && getActivity() != null) {
            sendDialog = DialogUtils.showTipDialog(getActivity(), tips, new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm(DialogInterface dialogInterface) {
                    super.onConfirm(dialogInterface);
                    LiveConfig.setFloatWindowShowing(false);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        finishOnExit = true;
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Type 1 builds the meet page and, if this is not a float-back and the session has a meet id,
     * starts the RTM token request. Other types build the plain comment page.
     */
    private void initDifferentLiveType2() {
        LogUtil.info(">>>>>> LiveType >>>>>" + liveType);
        if (liveType == 1) {
            LogUtil.info("meet-->>>>>> ConferenceId >>>>>" + liveDetail2.getConferenceId());
            LogUtil.info("meet-->>>>>>initDifferentLiveType>>floatBack>>" + floatBack + "=MeetId=" + LiveSessionHolder.getMeetId());
            initMeetTabPage();
            LogUtil.debug("meet-->>>>>> Status>>>" + liveDetail2.getStatus());
            if (!floatBack && !StringUtils.isEmpty(LiveSessionHolder.getMeetId())) {
                initRtmRequestData();
            }
        } else {
            commentView = new LiveCommentView(getCurrentContext(), getLiveId());
            if (floatBack) {
                // On float-back the new comment view takes the hint and the interaction state that
                // the reused player still holds.
                commentView.setCommentViewHint(livePullView.getCommentHint());
                commentView.setMrtcIconVisibility(livePullView.isMrtcIconVisible());
                commentView.updateMrtcStatus(livePullView.getMrtcStatus(), liveInfo.mrtcInfo);
            }
            commentView.setCommentViewListener(commentListener);
            commentView.setInputViewListener(inputViewListener);
            baseViews.add(introView);
            baseViews.add(commentView);
            initSetViewPager();
        }
    }

    /**
     * Same dialog as showTips3, but with text supplied by the caller, such as a server message.
     */
    private void showTips2(String tips) {
        if (sendDialog != null && sendDialog.isShowing()) {
            LogUtil.debug("showTips isShowing");
            return;
        }
        if (isAdded() && getActivity() != null) {
            sendDialog = DialogUtils.showTipDialog(getActivity(), tips, new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm(DialogInterface dialogInterface) {
                    super.onConfirm(dialogInterface);

                    LiveConfig.setFloatWindowShowing(false);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        finishOnExit = true;
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Starts or restores playback. On float-back it keeps the running stream and copies its
     * comments, notice, push view and watch count into the new page. Otherwise it starts the
     * stream and subtitles. Both end by syncing subtitle state and showing the comment tips.
     */
    private void initLive2() {
        LogUtil.verbose("pull url==>" + liveDetail2.getPullUrl());

        isFullscreen = false;
        boolean isLandscape = isLandscape();
        livePullView.setPortraitMode(!isLandscape);
        coverImage.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        resumeLiveState(isLandscape);

        if (floatBack) {
            livePullView.setFloating(false);
            // The saved tab index is restored so the user returns to the page they had open.
            viewPager.setCurrentItem(LiveTrackUtil.getCurrentTab());
            if (liveType == 1) {
                meetCommentView.setInputViewVisibility(true);

                meetCommentView.restoreComments(LiveTrackUtil.getMeetComments());
                meetCommentView.showMeetInfo(true, LiveSessionHolder.getMeetInfo());
                meetCommentView.updateMeetInfo(LiveSessionHolder.getMeetInfo());
            } else {
                // The push host view moves out of the player into chatContainer only in portrait;
                // in landscape it stays on the video.
                View pushHostView = livePullView.getPushHostView();
                if (pushHostView != null && !isLandscape) {
                    livePullView.removePushHostView();
                    activityAddInteractiveView(pushHostView);
                }

                List<LiveComment> temporaryList = livePullView.getComments();
                // Comments are replaced only when the player has some, so an empty list keeps what
                // the view shows.
                if (temporaryList != null && !temporaryList.isEmpty()) {
                    commentView.clearComments();
                    commentView.addComments(temporaryList);
                }

                LiveNotice notice = livePullView.getCurrentNotice();
                if (notice != null) {
                    commentView.showNotice(notice);
                }

                // A non-meet float-back starts a new watch-time window here and reports the start
                // again.
                startTime = System.currentTimeMillis();
                LiveStatusNotifier.report(liveDetail2, 0);

                showLoading(false);

                commentView.setInputViewVisibility(true);
            }

            int watchCount = livePullView.getWatchCount();
            // A count of 0 leaves the intro's watch count hidden.
            if (watchCount != 0) {
                introView.setWatchCount(watchCount);
                introView.getTvWatchCount().setVisibility(View.VISIBLE);
            }

        } else {
            // On a fresh internal open the player resumes without a spinner and the flag is
            // cleared; other opens show the spinner until onLivePrepared.
            if (isMeetSending) {
                showLoading(false);
                livePullView.setFloating(false);
                livePullView.resumePlay();
                isMeetSending = false;
            } else {
                showLoading(true);
            }

            // The line type, line index and multi-line config choose which stream line to pull.
            livePullView.startPlay(false, liveInfo.getLineType(), liveInfo.lineIndex, liveDetail2.getMultilineConfig());
            livePullView.initSubtitleLanguages(getDetailId(), liveDetail2.getLanguage());
            if (liveDetail2.isOpenSubtitles()) {
                livePullView.openSubtitles(getDetailId(), liveDetail2.getLanguage());
            }
        }

        // The subtitle selector mirrors the player's subtitle state, whether it was restored or
        // freshly set.
        boolean subtitleOpen = livePullView.isSubtitleOpen();
        String str = livePullView.getSubtitleLanguage();
        subtitleSelectView.setSubtitleState(subtitleOpen, str);
        livePullView.setMenuVisible(false);
        livePullView.setMoreVisible(false);

        if (liveType == 1) {
            if (meetCommentView != null) {
                meetCommentView.setTipsViewVisibility(true);
                meetCommentView.setTipsViewTips(ResourceUtils.getString(R.string.live_no_comments));
            }
        } else {
            if (commentView != null) {
                commentView.setTipsViewVisibility(true);
                commentView.setTipsViewTips(ResourceUtils.getString(R.string.live_no_comments));
            }
        }
    }

    /**
     * Fetches an RTM token for the current account and device type. With data, it records the
     * fetch and logs in. A failure is only logged, so the meet chat stays disconnected.
     */
    private void initRtmRequestData2() {
        if (RedirectProxy.redirect("lambda$initRtmRequestData$0()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LiveHttpManager.getInstance().getRtmToken(UserContext.getAccount(), ActivityHelper.getDeviceType(getHostActivity()), new HttpCallback<RtmToken>() {
            {
                boolean isSupport = RedirectProxy.redirect("PcLiveFragment$2(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(RetrofitResponse<String> result, RtmToken data) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.RtmToken)", new Object[]{result, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info("meet-->>>>>> getRtmToken >>>>> onSuccess");
                // A missing host, a null response or empty token data all stop here without
                // logging in.
                if (getHostActivity() == null || getHostActivity().isFinishing() || data == null || data.getData() == null) {
                    return;
                }
                LogUtil.info("meet-->>>>>> getRtmToken >>>>> result.getData() is not null");
                PcLiveFragment.accessSetRtmTokenFetched(PcLiveFragment.this, true);
                PcLiveFragment.accessRtmClientLogin(PcLiveFragment.this, data.getData());
            }

            @Override
            public void onFailure(BaseException e) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info("meet--getRtmToken >>>getRtmToken onFailure >>>" + e.getErrorCode() + "=msg=" + e.getMessage());
            }
        });
    }

    /**
     * Decides what an ended pull means. Playing with network: only show the spinner and wait.
     * Playing without network: check with isLiveCheck true. Not playing: check with false, which
     * always ends in the finish view or an error.
     */
    private void liveFinished3() {
        if (RedirectProxy.redirect("lambda$liveFinished$1()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (isClosed) {
            return;
        }
        if (livePullView.isPlaying()) {
            if (NetworkUtil.isNetworkAvailable()) {
                showLoading(true);
            } else {
                liveFinishedHttpCheck(true);
            }
        } else {
            liveFinishedHttpCheck(false);
        }
    }

    /**
     * Fetches the detail once. A null detail or a failure shows tip 3. With isLiveCheck and status
     * 1 the player replays; any other status opens the finish view with the cover and startFrom
     * carried over.
     */
    private void liveFinishedHttpCheck(boolean isLiveCheck) {
        if (RedirectProxy.redirect("liveFinishedHttpCheck(boolean)", new Object[]{new Boolean(isLiveCheck)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.debug("liveFinishedHttpCheck==>");
        // The first caller claims finishCheckPending; later calls return until the callback clears
        // it. A running pullStatusCheck also blocks this.
        if (finishCheckPending) {
            return;
        }
        if (barrageShown) {
            return;
        }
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
                if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                    if (data == null) {
                        PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                        PcLiveFragment.accessShowPlayer(PcLiveFragment.this, false);
                        PcLiveFragment.accessShowError(PcLiveFragment.this, 3);
                    } else {
                        // Example: isLiveCheck true and status 1 leads to replay, and the page
                        // stays; isLiveCheck false and status 1 still leads to the finish view.
                        if (isLiveCheck) {
                            if (data.getStatus() == 1) {
                                // still live: fetch the play address again and replay
                                if (PcLiveFragment.getLivePullView(PcLiveFragment.this) != null) {
                                    PcLiveFragment.getLivePullView(PcLiveFragment.this).replay();
                                }
                            } else {
                                PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                                if (data.getPageImgUrl() == null)
                                    data.setPageImgUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getPageImgUrl());
                                data.setStartFrom(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getStartFrom());
                                PcLiveFragment.accessShowFinished(PcLiveFragment.this, data);
                            }
                        } else {
                            PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                            if (data.getPageImgUrl() == null)
                                data.setPageImgUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getPageImgUrl());
                            data.setStartFrom(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getStartFrom());
                            PcLiveFragment.accessShowFinished(PcLiveFragment.this, data);
                        }
                    }
                    // The flag is released only while the host is alive; if the host is gone it
                    // stays claimed.
                    PcLiveFragment.accessSetFinishCheckPending(PcLiveFragment.this, false);
                }
            }

            @Override
            public void onFailure(BaseException e) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                    LogUtil.error(e);
                    PcLiveFragment.accessSetFinished(PcLiveFragment.this, true);
                    PcLiveFragment.accessShowPlayer(PcLiveFragment.this, false);
                    PcLiveFragment.accessShowError(PcLiveFragment.this, 3);
                    PcLiveFragment.accessSetFinishCheckPending(PcLiveFragment.this, false);
                }
            }
        });
    }

    /**
     * Static read of liveDialog; it gives the same value as accessGetControlPanel.
     */
    static LiveBottomDialog getInputDialog(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveBottomDialog) result.result;
        }
        return fragment.liveDialog;
    }

    static LiveMeetCommentView getMeetCommentView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$500(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveMeetCommentView) result.result;
        }
        return fragment.meetCommentView;
    }

    /**
     * Lets the token callback start the login on this fragment.
     */
    static void accessRtmClientLogin(PcLiveFragment fragment, RtmToken.Data data) {
        if (RedirectProxy.redirect("access$5100(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.common.entity.RtmToken$Data)",
                new Object[]{fragment, data}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.rtmClientLogin(data);
    }

    static LiveIntroView getIntroView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2500(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveIntroView) result.result;
        }
        return fragment.introView;
    }

    /**
     * Static read of floatBack for the inner classes.
     */
    static boolean isFloatBack(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$600(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.floatBack;
    }

    static long getStartTime(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$800(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.startTime;
    }

    /**
     * Stores the value and returns it, so it can be used inside an expression.
     */
    static long setStartTime(PcLiveFragment fragment, long startTime) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$802(com.huawei.works.videolive.view.pc.PcLiveFragment,long)",
                new Object[]{fragment, new Long(startTime)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        fragment.startTime = startTime;
        return startTime;
    }

    /**
     * Static read of liveDetail2, the detail the page currently shows; it may be null before
     * parseBundle or without arguments.
     */
    static LiveDetail getLiveDetail(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveDetail) result.result;
        }
        return fragment.liveDetail2;
    }

    /**
     * Static read of the player; callers check it for null because exitLive can drop it.
     */
    static LivePullView getLivePullView(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LivePullView) result.result;
        }
        return fragment.livePullView;
    }

    /**
     * Restores the orientation saved in onPause once, re-marks float-back on the player and
     * rechecks the navigation bar. isFirstLoad is cleared so the next onStart does not restart
     * playback.
     */
    @Override
    public void onResume()
    {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onResume();
        LogUtil.tagInfo("meet--", "==onResume()==floatBack==" + floatBack);
        LiveConfig.setForeground(true);
        if (barrageView != null)
        {
            barrageView.resume();
        }
        isFirstLoad = false;
        // Runs once per orientation saved by onPause: lastOrientation is reset to 0 below. The state
        // is only restored when not yet initialized and one was saved, and lastOrientation > 1
        // (landscape) is passed on as the boolean for both restore calls.
        if (!initialized && lastOrientation > 0)
        {
            // The activity restores its fullscreen state only when the live is not marked active.
            if(!LiveSettings.getInstance().isActive())
            {
                FragmentActivity activity = getActivity();
                if (activity instanceof LiveContainerActivity)
                {
                    ((LiveContainerActivity) activity).restoreLiveState(lastOrientation > 1);
                }
            }
            resumeLiveState(lastOrientation > 1);
            lastOrientation = 0;
        }

        if (floatBack && livePullView != null)
        {
            livePullView.setFloatBack(true);
        }

        dealNavigationBarStatus();
    }

    /**
     * Restarts the player after onStop stopped it; isFirstLoad is true on first creation and after
     * such a stop.
     */
    @Override
    public void onStart()
    {
        if (RedirectProxy.redirect("onStart()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onStart();
        LogUtil.tagInfo("meet--", "==onStart()==floatBack==" + floatBack);
        // Restart the playback that onStop stopped
        if (isFirstLoad && livePullView != null)
        {
            livePullView.restart();
        }
    }

    /**
     * Unless the base class keeps playback running, an attached player is stopped and isFirstLoad
     * set so onStart restarts it.
     */
    @Override
    public void onStop()
    {
        if (RedirectProxy.redirect("onStop()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onStop();
        LogUtil.tagInfo("meet--", "onStop==floatBack=" + floatBack);

        if (keepPlayingOnStop())
        {
            return;
        }
        if (interactiveLayout != null && interactiveLayout.getChildCount() > 0)
        {
            if (livePullView != null)
            {
                livePullView.stop();
                isFirstLoad = true;
            }
        }
    }

    /**
     * Without a redirect result this is the id of the live detail, as getDetailId gives it.
     */
    private String getLiveId()
    {
        RedirectProxy.Result result = RedirectProxy.redirect("getLiveId()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport)
        {
            return (String) result.result;
        }
        return getDetailId();
    }

    /**
     * Marks the page finished; onConfigurationChanged then skips its normal restore.
     */
    static void accessSetFinished(PcLiveFragment fragment, boolean value) {
        fragment.isFinished = value;
    }

    /**
     * Hides or shows the player; without a player it does nothing.
     */
    static void accessShowPlayer(PcLiveFragment fragment, boolean show) {
        if (fragment.livePullView != null) {
            fragment.livePullView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    static void accessShowError(PcLiveFragment fragment, int status) {
        fragment.showTips3(status);
    }

    /**
     * Hands a detail to showFinishView; showLiveDetail does the same.
     */
    static void accessShowFinished(PcLiveFragment fragment, LiveDetail detail) {
        fragment.showFinishView(detail);
    }

    /**
     * Writes finishCheckPending; setFinishCheckPending does the same.
     */
    static void accessSetFinishCheckPending(PcLiveFragment fragment, boolean value) {
        fragment.finishCheckPending = value;
    }

    static void setFinishCheckPending(PcLiveFragment fragment, boolean value) {
        fragment.finishCheckPending = value;
    }

    static void showLiveDetail(PcLiveFragment fragment, LiveDetail detail) {
        fragment.showFinishView(detail);
    }

    /**
     * Writes the in-flight flag of pullStatusCheck.
     */
    static void setBarrageShown(PcLiveFragment fragment, boolean value) {
        fragment.barrageShown = value;
    }

    static void accessSetRtmTokenFetched(PcLiveFragment fragment, boolean value) {
        fragment.rtmTokenFetched = value;
    }

    static void setRtmLoggedIn(PcLiveFragment fragment, boolean value) {
        fragment.rtmLoggedIn = value;
    }

    /**
     * Entry point used by the pull listener to run pullStatusCheck.
     */
    static void checkLiveStatus(PcLiveFragment fragment) {
        fragment.pullStatusCheck();
    }

    static void showTips(PcLiveFragment fragment, int status) {
        fragment.showTips3(status);
    }

    static void showTipsMessage(PcLiveFragment fragment, String tips) {
        fragment.showTips2(tips);
    }

    /**
     * The flag is the current subscribe state; see doSubscribe.
     */
    static void subscribe(PcLiveFragment fragment, boolean isSubscribe) {
        fragment.doSubscribe(isSubscribe);
    }

    /**
     * Writes isLiveStart without the checks or side effects of onLiveStateChanged.
     */
    static void updateLiveState(PcLiveFragment fragment, boolean isLiveStart) {
        fragment.isLiveStart = isLiveStart;
    }

    static void logoutRtm(PcLiveFragment fragment) {
        fragment.rtmLogout();
    }

    static int getLiveType(PcLiveFragment fragment) {
        return fragment.liveType;
    }

    /**
     * The fragment argument is not read; the result is the global lock setting.
     */
    static boolean isLocked(PcLiveFragment fragment) {
        return LiveSettings.getInstance().isLocked();
    }

    /**
     * Lets the back button mark a deliberate exit before finishing.
     */
    static void setFinishOnExit(PcLiveFragment fragment, boolean value) {
        fragment.finishOnExit = value;
    }

    /**
     * In landscape the video fills the screen, so the room's tabs and pages step aside.
     */
    private void adjustCommentLayout(boolean landscape) {
        // Both the tabs and the pager must exist; if either is missing, nothing changes.
        int visibility = landscape ? View.GONE : View.VISIBLE;
        if (slidingTabs != null && viewPager != null) {
            slidingTabs.setVisibility(visibility);
            viewPager.setVisibility(visibility);
        }
    }

    /**
     * The start of watching is reported once the live plays.
     */
    private void sendLiveStatistics() {
        // Reports the start of watching for the loaded detail; with no detail nothing is sent.
        if (liveDetail2 != null) {
            LiveStatusNotifier.report(liveDetail2, 0);
        }
    }

    /**
     * Asks the user to confirm closing the interactive session; only on confirm does the player
     * close it. Cancel just closes the dialog.
     */
    private void activityTipsCloseMrtc() {
        if (RedirectProxy.redirect("activityTipsCloseMrtc()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        DialogUtils.showConfirmDialog(getHostActivity(), ResourceUtils.getString(R.string.live_tip_mrtc_close_tip),
                new DialogUtils.DialogCallback() {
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
                super.onConfirm(dialog);
                if (PcLiveFragment.getLivePullView(PcLiveFragment.this) != null) {
                    PcLiveFragment.getLivePullView(PcLiveFragment.this).closeMrtc();
                }
            }

            // Calls the superclass's onCancel directly, bypassing the override.
            @CallSuper
            public void hotfixCallSuper__onCancel(DialogInterface dialog) {
                super.onCancel(dialog);
            }

            @CallSuper
            public void hotfixCallSuper__onConfirm(DialogInterface dialog) {
                super.onConfirm(dialog);
            }
        });
    }

    /**
     * Switches the page into live-playing mode for the current orientation: player controls on,
     * countdown and replay off, watch count shown with 2 as a fallback, comment input and tips on.
     */
    private void initLiveUi() {
        if (RedirectProxy.redirect("initLiveUI()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        boolean isLand = isCutoutPaddingNeeded();
        livePullView.setPortraitControlsVisible(!isLand);
        coverImage.setVisibility(isLand ? View.GONE : View.VISIBLE);
        resumeLiveState(isLand);
        livePullView.setCountDownVisible(false);
        livePullView.setLiveControlsVisible(true);
        livePullView.setReplayMode(false);
        // The watch count gets the value 2 only when the label is still empty, so a real count
        // from the server is kept.
        if (StringUtils.isEmpty(introView.getTvWatchCount().getText().toString())) {
            introView.setWatchCount(2);
        }
        introView.getTvWatchCount().setVisibility(View.VISIBLE);
        setLiveTipAndInputUiByType(liveType, true, true);
    }

    /**
     * Returns true when the host activity is missing or finishing, that is when UI work should
     * stop.
     */
    private boolean validateActStatus() {
        RedirectProxy.Result result = RedirectProxy.redirect("validateActStatus()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        Activity activity = getHostActivity();
        return activity == null || activity.isFinishing();
    }


    /**
     * Stores and returns the value; while it is true, screenChanged and the onResume restore are
     * skipped.
     */
    static boolean accessSetInitialized(PcLiveFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2202(com.huawei.works.videolive.view.pc.PcLiveFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.initialized = value;
        return value;
    }

    /**
     * Rebuilds the live-playing UI through initLiveUi.
     */
    static void accessRefreshViews(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$4900(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.initLiveUi();
    }

    static LiveBottomDialog accessGetControlPanel(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2300(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LiveBottomDialog) result.result;
        }
        return fragment.liveDialog;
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

    /**
     * Reruns initData, which reapplies the detail to the player and the intro page.
     */
    static void accessUpdateIntro(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$2600(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.initData();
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

    /**
     * Despite its name, returns validateActStatus, which is true when the host is missing or
     * finishing.
     */
    static boolean accessIsLiveActive(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$700(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.validateActStatus();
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
        fragment.initFullScreen(value);
    }

    /**
     * Replaces liveDetail2 and returns it; later checks and exits use the new detail.
     */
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

    /**
     * Hands the reused player back to the page through restoreFromFloat.
     */
    static void accessResetView(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$3000(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.restoreFromFloat();
    }

    /**
     * Replaces the player field and returns the new view; null is accepted.
     */
    static LivePullView setLivePullView(PcLiveFragment fragment, LivePullView pullView) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$302(com.huawei.works.videolive.view.pc.PcLiveFragment,com.huawei.works.videolive.widget.pull.LivePullView)",
                new Object[] {fragment, pullView}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (LivePullView) result.result;
        }
        fragment.livePullView = pullView;
        return pullView;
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

    /**
     * Static access to the base class's landscape check.
     */
    static boolean checkLandscape(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3400(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isLandscape();
    }

    /**
     * Re-lays out the player and the tabs for the current orientation.
     */
    static void callUpdateLayout(PcLiveFragment fragment) {
        if (RedirectProxy.redirect("access$3500(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[] {fragment},
                null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateLayout();
    }

    /**
     * Sends viewer text through onTextReceived; empty text is dropped there.
     */
    static void dispatchText(PcLiveFragment fragment, String text) {
        if (RedirectProxy.redirect("access$3600(com.huawei.works.videolive.view.pc.PcLiveFragment,java.lang.String)",
                new Object[] {fragment, text}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.onTextReceived(text);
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

    /**
     * Lets other classes tell whether the page is closing deliberately.
     */
    static boolean isFinishOnExit(PcLiveFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3800(com.huawei.works.videolive.view.pc.PcLiveFragment)",
                new Object[] {fragment}, null,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.finishOnExit;
    }

    /** 麦克风可用时开始直播 */
    private void checkMicStatusToLive() {
        if (RedirectProxy.redirect("checkMicStatusToLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        if (MicStatusChecker.isMicAvailable(getHostActivity())) {
            initLive2();
        }
    }

    /**
     * The room's layout follows the screen: the player and the tabs as in portrait or full screen.
     */
    private void updateLayout() {
        uiByScreenChanged2(isLandscape());
        adjustCommentLayout(isLandscape());
    }

    /**
     * A text the viewer wrote goes to the room's comments.
     */
    private void onTextReceived(String text) {
        // Empty text and a missing player both drop the message.
        if (livePullView != null && !StringUtils.isEmpty(text)) {
            livePullView.sendMessage(text);
        }
    }

    /**
     * Entry point for the subscribe countdown; timeUp3 moves the work to the UI thread.
     */
    static void onSubscribeTimeUp(PcLiveFragment fragment) {
        fragment.timeUp3();
    }

    static void closeMrtc(PcLiveFragment fragment) {
        fragment.activityTipsCloseMrtc();
    }

    /**
     * A meeting live (liveType 1) is shared as the meeting's live, not as a plain live.
     */
    static boolean isSpecialLive(PcLiveFragment fragment) {
        return fragment.liveType == 1;
    }

    /**
     * Interaction needs the microphone and the camera: granted ones start it at once, else the
     * viewer is asked and permissionResult follows the answer.
     */
    static boolean requestPermissions(PcLiveFragment fragment) {
        // If any permission is missing, both are requested together and false is returned; the
        // answer arrives in onRequestPermissionsResult. Example: microphone granted and camera
        // denied leads to a request for both. If both are already granted, interaction starts at
        // once and true is returned.
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, REQUEST_INTERACTIVE_PERMISSIONS);
                return false;
            }
        }
        fragment.permissionResult(true, false);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_INTERACTIVE_PERMISSIONS) {
            return;
        }
        // Requires at least one result and all results granted. Example: [GRANTED, DENIED] gives
        // false and then permissionResult(false, true); an empty array, as when the request is
        // cancelled, also gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        permissionResult(granted, !granted);
    }

    /**
     * Marks the live as started once the player is prepared successfully.
     */
    static void onLivePreparedStart(PcLiveFragment fragment) {
        fragment.isLiveStart = true;
    }

    /**
     * Hides the spinner after preparing, whether it succeeded or not.
     */
    static void onLivePreparedEnd(PcLiveFragment fragment) {
        fragment.showLoading(false);
    }

    static void reportLiveStart(PcLiveFragment fragment, boolean isLiveStart, String liveId) {
        fragment.setIsGroupPush(isLiveStart, liveId);
    }

    static void setLoading(PcLiveFragment fragment, boolean show) {
        fragment.showLoading(show);
    }

    /**
     * Returns the report menu; it stays null until showMoreSetting first runs.
     */
    static WeActionDialog getMoreSettingDialog(PcLiveFragment fragment) {
        return fragment.actionDialog;
    }

    /**
     * Grant starts interaction on the player and shows the container; refusal resets the player's
     * interactive status. The player and the container are used without null checks.
     */
    @Override
    protected void permissionResult(boolean result, boolean describe) {
        if (RedirectProxy.redirect("permissionResult(boolean,boolean)", new Object[]{result, describe}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (result) {
            livePullView.setInterativeStatus(3);
            livePullView.startInteractive();
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            livePullView.setInterativeStatus(0);
        }
    }

    /**
     * If the page closes while a live is playing and not by a deliberate exit, a PcLiveActivity
     * host moves the live into the float window; other hosts only log.
     */
    @Override
    protected void readyToRelease() {
        if (RedirectProxy.redirect("readyToRelease()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.readyToRelease();
        LogUtil.log("meet---readyToRelease==floatBack=" + floatBack);
        if (!this.finishOnExit && livePullView != null && livePullView.isPlayingLive()) {
            FragmentActivity activity = getActivity();
            if (!ActivityUtils.isActivityValid(activity)) {
                LogUtil.info("readyToRelease finish liveFragment");
                return;
            }

            if (activity instanceof PcLiveActivity) {
                ((PcLiveActivity) activity).moveToFloatWindow(liveDetail2);
            } else {
                LogUtil.info("readyToRelease finish liveFragment");
            }
        }
    }

    /**
     * Detaches the player from the video area and returns it for the float window, hiding its
     * controls and the subtitle selector first. The player must exist.
     */
    @Override
    public View removeViewAsFloatWindow() {
        RedirectProxy.Result result = RedirectProxy.redirect("removeViewAsFloatWindow()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View parent = null;
        LogUtil.logWithTag("meet--", "==removeViewAsFloatWindow()==floatBack==" + floatBack);
        livePullView.setControlsVisible(false);
        if (subtitleSelectView != null && subtitleSelectView.getVisibility() == View.VISIBLE) {
            subtitleSelectView.setVisibility(View.GONE);
        }
        interactiveLayout.removeView(livePullView);
        parent = livePullView;
        return parent;
    }

    /**
     * Rebuilds the layout for the new orientation: portrait clears cutout padding, the player and
     * barrage switch mode and an open sheet closes. Unless finished or subscribing, it then
     * restores a float-back player and margins.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        boolean landscape = true;
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscape = false;
        }
        LogUtil.debug("pclive onScreenChange==> onConfigurationChanged==>" + landscape);
        if (!landscape) {
            // Portrait clears all cutout padding, because the cutout only matters in landscape.
            changeCutoutPadding(0, 0, 0, 0);
        }
        uiByScreenChanged2(landscape);
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
        }
        adjustCommentLayout(landscape);
        // Pages that are finished or still subscribing stop after the common relayout.
        if (!isFinished && !isSubscribeState) {
            if (floatBack) {
                restoreFromFloat();
            }
            setMarginHintBottom(landscape);
            return;
        }
        LogUtil.debug("onConfigurationChanged finished || subscribe");
    }

    /**
     * The player back from the floating window is the room's player again.
     */
    private void restoreFromFloat() {
        if (livePullView != null) {
            livePullView.setFloating(false);
            livePullView.setControlsVisible(true);
        }
    }

    /**
     * Refetches the detail when the subscribe countdown ends. Status 0 shows the waiting view,
     * status 1 starts the live or opens its own page, and any other status or a non-200 code shows
     * the finish view. The loader is shown only if show is true.
     */
    private void subscribeStatusCheck2(boolean show, final String liveId) {
        LogUtil.debug("subscribeStatusCheck==>");
        // With no network, no request is made and the countdown's end is not acted on.
        if (NetworkUtil.isNoNetwork()) {
            LogUtil.error("subscribeStatusCheck isNotNet==>");
            return;
        }

        if (liveDetail2 == null) {
            return;
        }

        if (isClosed) {
            return;
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            if (show) {
                loadingView.setVisibility(View.VISIBLE);
            }

            LiveApi.getInstance().getLiveDetail(liveId, new LiveHttpCallback() {
                @Override
                public void onSuccess(RetrofitResponse response, Object data) {
                    handleSuccess(response, (LiveDetail) data);
                }

                public void handleSuccess(RetrofitResponse response, LiveDetail data) {
                    LogUtil.debug("subscribe getLiveDetail==>onSuccess");
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // A null detail shows tip 3 and hides both spinners.
                        if (data == null) {
                            showLoading(false);

                            showTips3(3);

                            loadingView.setVisibility(View.GONE);
                            return;
                        }

                        // A code other than 200 is treated as ended: the finish view shows with
                        // the current cover image.
                        if (data.getResponseCode() != 200) {
                            data.setPageImgUrl(liveDetail2.getPageImgUrl());
                            showFinishView(data);
                            loadingView.setVisibility(View.GONE);
                            return;
                        }

                        if (data.getStatus() == 0) {
                            // show is false when called from timeUp2, so an unstarted live shows
                            // the waiting view again.
                            if (!show) {
                                showLoading(false);
                                showSubscribeNoStart();
                            }
                        } else if (data.getStatus() == 1) {
                            if (data.getPlayFrom() == 1) {
                                // the live is played in its own page: close this one and open it there
                                showLoading(false);
                                resetLiveOnExit = false;
                                finishOnExit = true;
                                getActivity().finish();
                                LivePullActivity.start(WelinkCoreApi.getApplication().getApplicationContext(), data);
                            } else {
                                // Inside this branch the status is 1, so start is true and the
                                // live is marked started.
                                boolean start = data.getStatus() == 1;
                                switchLive(start);

                                // liveDetail2 is replaced before liveStarted, so the player binds
                                // the fresh detail.
                                liveDetail2 = data;
                                if (liveType == 1 && meetCommentView != null) {
                                    meetCommentView.updateLiveStatus(liveDetail2.getStatus());
                                }
                                // Only Wi-Fi plays at once; other networks show the not-Wi-Fi view
                                // first.
                                if (NetworkUtil.isWifi()) {
                                    liveStarted();
                                } else {
                                    showNotWifiNet();
                                }

                                if (start) {
                                    livePullView.setLiveStarted(true);
                                } else {
                                    livePullView.setLiveStarted(false);
                                }
                            }
                        } else {
                            // Any other status ends the live: finishOnExit is set and the finish
                            // view shows with the original startFrom.
                            finishOnExit = true;
                            data.setStartFrom(liveDetail2.getStartFrom());
                            showFinishView(data);
                        }

                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(BaseException exception) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LogUtil.error("subscribe getLiveDetail==>" + exception.getMessage());

                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The room leaves the subscribe state for the playing live: the subscribe views step aside.
     */
    private void switchLive(boolean start) {
        isSubscribeState = false;
        isLiveNotStarted = !start;
        if (livePullView != null) {
            livePullView.setSubscribeMode(false);
        }
    }

    /**
     * The countdown may end off the main thread, so timeUp2 is posted to the UI thread while the
     * host is alive.
     */
    private void timeUp3() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timeUp2();
                }
            });
        }
    }

    /**
     * Stops the player's waiting state and refetches the detail without a loader. Both the player
     * and liveDetail2 are used without null checks.
     */
    private void timeUp2() {
        if (RedirectProxy.redirect("lambda$timeUp$2()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        livePullView.setWaitingState(false);
        isLiveNotStarted = false;
        LogUtil.info("meet--PcLiveFragment=timeUp=isLiveStart=" + isLiveNotStarted);
        subscribeStatusCheck2(false, liveDetail2.getId());
    }

    // 直播开始
    private void liveStarted() {
        if (RedirectProxy.redirect("liveStarted()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!floatBack) {
            if (liveType == 0) {
                livePullView.setPlayUrl(liveInfo.playUrl);
            }
            LiveStatusNotifier.report(liveDetail2, 0);
            startTime = System.currentTimeMillis();
        }
        livePullView.bindLive(liveInfo, liveDetail2, false);
        livePullView.setLiveStarted(true);
        livePullView.startPlay();
    }

    /**
     * Landscape hides the back button and shows the barrage if it is switched on; portrait shows
     * the back button and hides the barrage. Without a player nothing changes; barrageView is
     * assumed set.
     */
    private void uiByScreenChanged2(boolean isFullscreen) {
        if (livePullView == null) {
            return;
        }

        if (isFullscreen) {
            coverImage.setVisibility(View.GONE);
            livePullView.setPortraitMode(false);
            if (livePullView.isBarrageOpen()) {
                barrageView.setVisibility(View.VISIBLE);
                barrageView.resume();
            }
            barrageView.setFullScreen(true);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            livePullView.setPortraitMode(true);
            barrageView.setVisibility(View.GONE);
            barrageView.setFullScreen(false);
        }
    }

    /**
     * large requests portrait. Otherwise landscape is requested, and lock selects reverse
     * landscape instead of normal landscape.
     */
    private void lockScreen(boolean large, boolean lock) {
        if (RedirectProxy.redirect("lockScreen(boolean,boolean)", new Object[]{new Boolean(large), new Boolean(lock)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getHostActivity();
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

    /**
     * Passes the cutout padding to the player and to the back row. The back row's top is min(top,
     * 0), so a positive inset such as 48 becomes 0 and the row gets no top padding from it.
     */
    private void changeCutoutPadding(int left, int top, int right, int bottom) {
        if (RedirectProxy.redirect("changeCutoutPadding(int,int,int,int)",
                new Object[] {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        if (livePullView != null) {
            livePullView.setCutoutPadding(left, top, right, bottom);
        }
        if (backLayout != null) {
            backLayout.setPadding(left, Math.min(top, 0), right, bottom);
        }
    }

    /**
     * Rotation requests from the base class go to lockScreen unless initialized is set.
     */
    @Override
    public void screenChanged(boolean isPortrait, boolean isReverse)
    {
        if (RedirectProxy.redirect("screenChanged(boolean,boolean)", new Object[]
        { new Boolean(isPortrait), new Boolean(isReverse) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }

        LogUtil.debug("pclive onScreenChange" + "==>isPortrait==>" + isPortrait + "==isReverse==>" + isReverse);
        if (initialized)
        {
            LogUtil.debug("onScreenChange finished || subscribe");
            return;
        }

        lockScreen(isPortrait, isReverse);
    }

    /**
     * 设置异性屏幕地边距
     *
     * @param cutoutLeft   左边
     * @param cutoutTop    上边
     * @param cutoutRight  右边
     * @param cutoutBottom 底部
     */
    @Override
    public void setCutoutPadding(final int cutoutLeft, final int cutoutTop, final int cutoutRight, final int cutoutBottom)
    {
        if (RedirectProxy.redirect("setCutoutPadding(int,int,int,int)", new Object[]
        { new Integer(cutoutLeft), new Integer(cutoutTop), new Integer(cutoutRight), new Integer(cutoutBottom) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport)
        {
            return;
        }
        if (isCutoutPaddingNeeded())
        {
            changeCutoutPadding(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom);
        }
    }

    /**
     * Only the redirect check runs; this fragment does nothing more on a network change.
     */
    @Override
    public void networkChanged(int type)
    {
        if (RedirectProxy.redirect("networkChanged(int)", new Object[]
        { new Integer(type) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
    }

    /**
     * Calls the superclass's backPressed directly, bypassing the override; the hotfixCallSuper__
     * methods below do the same for their own methods.
     */
    @CallSuper
    public boolean hotfixCallSuper__backPressed()
    {
        return super.backPressed();
    }

    @CallSuper
    public int hotfixCallSuper__getContentView()
    {
        return super.getContentView();
    }

    @CallSuper
    public void hotfixCallSuper__init()
    {
        super.init();
    }

    @CallSuper
    public void hotfixCallSuper__networkChanged(int type)
    {
        super.networkChanged(type);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__onPause()
    {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume()
    {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart()
    {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__onStop()
    {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__permissionResult(boolean granted, boolean showTips)
    {
        super.permissionResult(granted, showTips);
    }

    @CallSuper
    public void hotfixCallSuper__readyToRelease()
    {
        super.readyToRelease();
    }

    @CallSuper
    public void hotfixCallSuper__release()
    {
        super.release();
    }

    @CallSuper
    public View hotfixCallSuper__removeViewAsFloatWindow()
    {
        return super.removeViewAsFloatWindow();
    }

    @CallSuper
    public void hotfixCallSuper__screenChanged(boolean isPortrait, boolean isReverse)
    {
        super.screenChanged(isPortrait, isReverse);
    }

    @CallSuper
    public void hotfixCallSuper__setCutoutPadding(int cutoutLeft, int cutoutTop, int cutoutRight, int cutoutBottom)
    {
        super.setCutoutPadding(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom);
    }

    /**
     * Receives the player's events and routes them to the fragment. Almost every callback first
     * returns if the host activity is missing or finishing, so late events from a player that
     * outlives the page are dropped.
     */
    public class MyPullViewListener implements LivePullListener
    {

        /**
         * Private, so only the fragment's constructor creates it.
         */
        private MyPullViewListener()
        {
            if (RedirectProxy.redirect("PcLiveFragment$MyPullViewListener(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]
            { PcLiveFragment.this }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
        }

        @Override
        public void addInteractiveView(View view)
        {
            if (RedirectProxy.redirect("addInteractiveView(android.view.View)", new Object[]
            { view }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            activityAddInteractiveView(view);
        }

        @Override
        public void liveStatusCheck()
        {
            if (RedirectProxy.redirect("liveStatusCheck()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.checkLiveStatus(PcLiveFragment.this);
        }

        @Override
        public void showNetWorkErrorToast()
        {
            if (RedirectProxy.redirect("showNetWorkErrorToast()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            ToastUtil.show(getActivity(), ResourceUtils.getString(R.string.live_no_net_tip));
        }

        @Override
        public void liveUrlResult(String liveUrl, long code, String msg)
        {
            if (RedirectProxy.redirect("liveUrlResult(java.lang.String,long,java.lang.String)", new Object[]
            { liveUrl, new Long(code), msg }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            // With no host or no player, isLiveStart is cleared so later barrage and exit logic
            // treat the live as not running.
            if (getActivity() == null || getActivity().isFinishing())
            {
                PcLiveFragment.updateLiveState(PcLiveFragment.this, false);
                return;
            }
            if (PcLiveFragment.getLivePullView(PcLiveFragment.this) == null)
            {
                PcLiveFragment.updateLiveState(PcLiveFragment.this, false);
                return;
            }
            LogUtil.info("liveUrlResult code:" + code + ",tips:" + msg);
            if (StringUtils.isEmpty(liveUrl))
            {
                LogUtil.error("liveUrlResult null");
                if (LiveConfig.isHwCloud())
                {
                    if (EventMessageUtils.shouldUseDefaultUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this)))
                    {
                        String defaultUrl = LiveConfig.getDefaultUrl();
                        LogUtil.debug("HWCloud", "PcLiveFragment=liveUrlResult=defaultUrl=", defaultUrl);
                        // An empty default url leaves the player idle and isLiveStart unchanged.
                        if (!StringUtils.isEmpty(defaultUrl))
                        {
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(defaultUrl);
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
                            // isLiveStart is set to whatever the player reports right after
                            // startPlay.
                            PcLiveFragment.updateLiveState(PcLiveFragment.this, PcLiveFragment.getLivePullView(PcLiveFragment.this).isPlaying() ? true : false);
                        }
                    } else
                    {
                        LogUtil.info("liveUrlResult resourceSwitch " + PcLiveFragment.getLiveDetail(PcLiveFragment.this).resourceSwitch());
                        if (PcLiveFragment.getLiveDetail(PcLiveFragment.this).resourceSwitch())
                        {
                            if (StringUtils.isEmpty(msg))
                            {
                                PcLiveFragment.showTips(PcLiveFragment.this, 3);
                            } else
                            {
                                PcLiveFragment.showTipsMessage(PcLiveFragment.this, msg);
                            }
                        } else
                        {
                            LogUtil.info("liveUrlResult detail url");
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getPullUrl());
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
                        }
                    }
                } else
                {
                    PcLiveFragment.showTips(PcLiveFragment.this, 3);
                }
            } else
            {
                LogUtil.info("liveUrlResult mudu http live url");
                PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(liveUrl);
                PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
            }
        }

        @Override
        public void doHttpSubscribe(boolean subscribe)
        {
            if (RedirectProxy.redirect("doHttpSubscribe(boolean)", new Object[]
            { new Boolean(subscribe) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.subscribe(PcLiveFragment.this, subscribe);
        }

        @Override
        public void updateWatchCount(int watchTimes)
        {
            if (RedirectProxy.redirect("updateWatchCount(int)", new Object[]
            { new Integer(watchTimes) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.getIntroView(PcLiveFragment.this).setWatchCount(watchTimes);
            if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setWatchCount(watchTimes);
            }
        }

        @Override
        public void showInteractiveIcon(boolean flags)
        {
            if (RedirectProxy.redirect("showInteractiveIcon(boolean)", new Object[]
            { new Boolean(flags) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (PcLiveFragment.getCommentView(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getCommentView(PcLiveFragment.this).setMrtcIconVisibility(flags);
            }
        }

        @Override
        public void openInteractive()
        {
            if (RedirectProxy.redirect("openInteractive()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.getContainerLayout(PcLiveFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void showInputView(boolean showInput, CharSequence text, boolean linkStart, boolean liveInfoInputShow)
        {
            if (RedirectProxy.redirect("showInputView(boolean,java.lang.CharSequence,boolean,boolean)", new Object[]
            { new Boolean(showInput), text, new Boolean(linkStart), new Boolean(liveInfoInputShow) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (showInput)
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setLinkStart(linkStart);
                PcLiveFragment.getInputDialog(PcLiveFragment.this).show(getActivity().getSupportFragmentManager(), "input2");
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setInputText(text);
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setLiveInfoInputShow(liveInfoInputShow);
            } else if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null)
            {
                if (PcLiveFragment.getInputDialog(PcLiveFragment.this).isShowing())
                {
                    PcLiveFragment.getInputDialog(PcLiveFragment.this).dismiss();
                }
            }
        }

        @Override
        public void pullCompleted()
        {
            if (RedirectProxy.redirect("pullCompleted()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            liveFinished();
        }

        @Override
        public void addMessage(MessageBean message) {
            if (RedirectProxy.redirect("addMessage(com.huawei.works.videolive.common.entity.MessageBean)", new Object[]{message}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }

            if (message == null) {
                return;
            }
            if (null != commentView) {
                commentView.beforeAddMessage();

                commentView.addMessage(message);
            }
            if (!isLiveStart) {
                return;
            }
            if (barrageView != null) {
                // Barrage visibility is re-evaluated on every message from
                // livePullView.canShowBarrage(). The message is still queued when the barrage is
                // hidden.
                if (livePullView != null && livePullView.canShowBarrage()) {
                    barrageView.setVisibility(View.VISIBLE);
                    barrageView.resume();
                    barrageView.setShowBarrage(true);
                } else {
                    barrageView.setShowBarrage(false);
                }

                String content;
                // Type-1 messages are shown with their raw content; other types are prepared by
                // MessageContentUtils and shown with the prepared text.
                if (message.getType() == 1) {
                    //内容
                    content = message.getContent();
                } else {
                    //内容
                    MessageContentUtils.prepare(message);
                    content = message.getShowContent();
                }
                // The raw content travels with the display text so the barrage keeps both.
                BarrageMessage liveMessageBean = new BarrageMessage(message.getSender(), message.getContent(), content);
                barrageView.addBarrage(liveMessageBean);
            }
        }

        @Override
        public void addMessages(List<MessageBean> messages) {
            if (RedirectProxy.redirect("addMessages(java.util.List)", new Object[]{messages}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }

            if (null != commentView) {
                commentView.beforeAddMessage();

                commentView.addMessages(messages);
            }

        }

        @Override
        public void onDanmuSwitch(boolean isChecked) {
            if (RedirectProxy.redirect("onDanmuSwitch(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (isLiveStart) {
                if (barrageView != null) {
                    barrageView.resume();
                    barrageView.setShowBarrage(isChecked);
                }
            }

        }

        @Override
        public void onLeftScroll(boolean isChecked) {
            if (RedirectProxy.redirect("onLeftScroll(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            volumeBrightView.changeBrightness(isChecked);
            volumeBrightView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRightScroll(boolean isChecked) {
            if (RedirectProxy.redirect("onRightScroll(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            volumeBrightView.changeVolume(isChecked);
            volumeBrightView.setVisibility(View.VISIBLE);
        }

        @Override
        public void toSendRedPacket() {
            if (RedirectProxy.redirect("toSendRedPacket()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // liveDetail2 must be set by now, because its id is read without a null check.
            PluginService.senRedPacket(getHostActivity(), liveDetail2.getId());
        }

        @Override
        public void showVolumeBrightView(boolean isShow) {
            if (RedirectProxy.redirect("showVolumeBrightView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (!isShow && volumeBrightView.isShown()) {
                volumeBrightView.setVisibility(View.GONE);
            }
        }

        @Override
        public void openRedPacket(RedPacketBean redPacketBean) {
            if (RedirectProxy.redirect("openRedPacket(com.huawei.works.videolive.common.entity.RedPacketBean)", new Object[]{redPacketBean}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            PluginService.openLiveRedPacket(getHostActivity(), redPacketBean);
        }

        @Override
        public void onLiveStateChanged(boolean isLiveStart) {
            if (RedirectProxy.redirect("onLiveStateChanged(boolean)", new Object[]{new Boolean(isLiveStart)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            LogUtil.info("meet--PcLiveFragment=OnLiveStateChanged=live=" + isLiveStart);
            PcLiveFragment.this.isLiveStart = isLiveStart;
            LogUtil.info("meet--PcLiveFragment=OnLiveStateChanged=isLiveStart=" + PcLiveFragment.this.isLiveStart);
            if (!isLiveStart) {
                return;
            }
            LiveConfig.setLiveRunning(true);

            if (hasSendStatistics) {
                return;
            }
            hasSendStatistics = true;

            ThreadUtil.getInstance().postDelayed(() -> sendLiveStatistics(), 2000L);
        }

        @Override
        public void setCommentViewHint(boolean anonymous) {
            if (RedirectProxy.redirect("setCommentViewHint(boolean)", new Object[]{new Boolean(anonymous)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.setCommentViewHint(anonymous);
            }

        }

        @Override
        public void showAnoBtn(boolean anonymous, boolean isLastPageInformChat) {
            if (RedirectProxy.redirect("showAnoBtn(boolean,boolean)", new Object[]{new Boolean(anonymous), new Boolean(isLastPageInformChat)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.showAnoBtn(anonymous, isLastPageInformChat);
            }

        }

        @Override
        public void onTextChange(CharSequence s, int start, int count) {
            if (RedirectProxy.redirect("onTextChange(java.lang.CharSequence,int,int)", new Object[]{s, new Integer(start), new Integer(count)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.onTextChange(s, start, count);
            }
        }

        @Override
        public void updateNotice(NoticeBean noticeBean) {
            if (RedirectProxy.redirect("updateNotice(com.huawei.works.videolive.common.entity.NoticeBean)", new Object[]{noticeBean}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.updateNotice(noticeBean);
            }
        }

        @Override
        public void onSubscribeTimeUp()
        {
            if (RedirectProxy.redirect("onSubscribeTimeUp()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.onSubscribeTimeUp(PcLiveFragment.this);
        }

        @Override
        public void tipsCloseMrtc()
        {
            if (RedirectProxy.redirect("tipsCloseMrtc()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.closeMrtc(PcLiveFragment.this);
        }

        @Override
        public void share()
        {
            if (RedirectProxy.redirect("share()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing() || PcLiveFragment.getLiveDetail(PcLiveFragment.this) == null)
            {
                return;
            }
            if (PcLiveFragment.isSpecialLive(PcLiveFragment.this))
            {
                LiveShareHelper.shareSpecialLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this));
            } else if (PcLiveFragment.getLiveDetail(PcLiveFragment.this).getStatus() == 0)
            {
                LiveShareHelper.shareNotStartedLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this));
            } else
            {
                LiveShareHelper.shareLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this), PcLiveFragment.getLiveDetail(PcLiveFragment.this).isExternal());
            }
        }

        @Override
        public void onLivePrepared(boolean success)
        {
            if (RedirectProxy.redirect("onLivePrepared(boolean)", new Object[]
            { new Boolean(success) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (success)
            {
                PcLiveFragment.onLivePreparedStart(PcLiveFragment.this);
            }
            PcLiveFragment.onLivePreparedEnd(PcLiveFragment.this);
        }

        @Override
        public void showNotWifiNet(boolean show)
        {
            if (RedirectProxy.redirect("showNotWifiNet(boolean)", new Object[]
            { new Boolean(show) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (!show)
            {
                return;
            }
            if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null && PcLiveFragment.getInputDialog(PcLiveFragment.this).isShowing())
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).dismiss();
            }
            if (PcLiveFragment.getCommentView(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getCommentView(PcLiveFragment.this).hideInput();
            }
        }

        @Override
        public boolean requestPermissions()
        {
            RedirectProxy.Result result = RedirectProxy.redirect("requestPermissions()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect);
            if (result.isSupport) { return (Boolean) result.result; }
            return getActivity() != null && !getActivity().isFinishing() ? PcLiveFragment.requestPermissions(PcLiveFragment.this) : false;
        }

        @Override
        public void toShowTips(int type)
        {
            if (RedirectProxy.redirect("toShowTips(int)", new Object[]
            { new Integer(type) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.showTips(PcLiveFragment.this, type);
        }

        /**
         * Marks the live started, reports group-push state for the current id and hides the
         * spinner. liveDetail2 must be set.
         */
        private void onLiveStateChangedDelayed()
        {
            if (RedirectProxy.redirect("lambda$onLiveStateChanged$0()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.updateLiveState(PcLiveFragment.this, true);
            PcLiveFragment.reportLiveStart(PcLiveFragment.this, true, PcLiveFragment.getLiveDetail(PcLiveFragment.this).getId());
            PcLiveFragment.setLoading(PcLiveFragment.this, false);
        }

        /**
         * Position 0, the only item, sends a report built from the detail; any tap then closes the
         * menu. A null detail sends nothing and leaves the menu open.
         */
        private void onMoreSettingMenuItemClick(AdapterView<?> adapter, View view, int position, long id)
        {
            if (RedirectProxy.redirect("lambda$showMoreSetting$1(android.widget.AdapterView,android.view.View,int,long)", new Object[]
            { adapter, view, new Integer(position), new Long(id) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            LogUtil.info("PcLiveFragment showMoreSetting setOnMenuItemClick position ==> " + position);
            if (position == 0)
            {
                if (PcLiveFragment.getLiveDetail(PcLiveFragment.this) == null)
                {
                    LogUtil.error("PcLiveFragment showMoreSetting setOnMenuItemClick detail is null ");
                    return;
                }

                JSONObject infoObject = new JSONObject();
                // A JSONException is only logged, and the report is still sent with whatever
                // fields were added.
                try
                {
                    infoObject.put("liveBroadcastRoomId", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getId());
                    infoObject.put("anchorsId", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getCreator());
                    infoObject.put("liveBroadcastRoomName", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getSubject());
                    infoObject.put("anchorsName", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getUserName());
                    infoObject.put("anchorsAvatar", "");
                    infoObject.put("violationTime", TimeUtil.format(System.currentTimeMillis()));
                } catch (JSONException e)
                {
                    LogUtil.error("PcLiveFragment JSONException ==> " + e);
                }
                LogUtil.info("PcLiveFragment showMoreSetting report");
                AppContextHolder.report("5", "16", infoObject.toString());
            }
            PcLiveFragment.getMoreSettingDialog(PcLiveFragment.this).dismiss();
        }

        private void onMoreSettingCancelClick(View v)
        {
            if (RedirectProxy.redirect("lambda$showMoreSetting$2(android.view.View)", new Object[]
            { v }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.getMoreSettingDialog(PcLiveFragment.this).dismiss();
        }

        /**
         * Only the redirect check runs; this page shows no document view.
         */
        @Override
        public void showDocView(boolean isChecked) {
            if (RedirectProxy.redirect("showDocView(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public void showInteractiveView(boolean isChecked) {
            if (RedirectProxy.redirect("showInteractiveView(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            containerLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showZimuSetting(boolean isChecked) {
            if (RedirectProxy.redirect("showZimuSetting(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (subtitleSelectView != null) {
                subtitleSelectView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onLockSwitch(boolean isLock) {
            if (RedirectProxy.redirect("onLockSwitch(boolean)", new Object[]{new Boolean(isLock)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if ((isPlayingPreview || floatBack) && isLiveStart && isLock) {
                // 设置是横屏
                Activity activity = getHostActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            isLockSwitching = false;
        }

        @Override
        public void dialogueStart() {
            if (RedirectProxy.redirect("dialogueStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // A meet live leaves its RTM channel, then live running is cleared and testPlayBack
            // set before finish. closePage and loginConflict use the same order.
            if (liveType == 1) {
                rtmLogout();
            }
            LiveConfig.setLiveRunning(false);
            finishOnExit = true;
            getHostActivity().finish();
        }

        @Override
        public void floatPlay() {
            if (RedirectProxy.redirect("floatPlay()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.infoWithTag("meet--", "==floatPlay()==floatBack==" + floatBack);

            FragmentActivity activity = getHostActivity();
            if (getHostActivity() == null || getHostActivity().isFinishing() || !(activity instanceof PcLiveActivity)) {
                return;
            }
            finishOnExit = true;
            ((PcLiveActivity) activity).startFloatPlay(liveDetail2);
        }

        @Override
        public void startPull() {
            if (RedirectProxy.redirect("startPull()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (NetworkUtil.isNoNetwork()) {
                ToastUtil.show(
                        getHostActivity(), ResourceUtils

                                .getString(R.string.live_no_net_tip));
                return;
            }
            //开启直播拉流
            liveStarted();
        }

        @Override
        public void closePage() {
            if (RedirectProxy.redirect("closePage()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (liveType == 1) {
                rtmLogout();
            }
            LiveConfig.setLiveRunning(false);
            finishOnExit = true;
            getHostActivity().finish();
        }

        @Override
        public void loginConflict() {
            if (RedirectProxy.redirect("loginConflict()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                LogUtil.warn("loginConflict PcLiveFragment Activity isFinishing || null");
                return;
            }
            LogUtil.warn("loginConflict PcLiveF finish");
            if (liveType == 1) {
                rtmLogout();
            }
            LiveConfig.setLiveRunning(false);
            finishOnExit = true;
            getHostActivity().finish();
        }

        @Override
        public void changeLanguage(String language) {
            if (RedirectProxy.redirect("changeLanguage(java.lang.String)", new Object[]{language}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            LiveConfig.setLiveRunning(false);
            finishOnExit = true;
            StartActivity.switchLanguage(language, true);
        }

        @Override
        public void showMoreSetting() {
            if (RedirectProxy.redirect("showMoreSetting()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (actionDialog == null) {
                //举报
                actionDialog = new WeActionDialog(requireActivity());
                List<PopupMenuItem> list = new ArrayList<>();
                list.add(new PopupMenuItem(ResourceUtils.getString(R.string.live_feedback_button_report), WeActionDialog.DEFAULT_ITEM_STYLE));
                PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(requireActivity(), list);
                actionDialog.setAdapter(popupMenuAdapter);
                actionDialog.setOnMenuItemClick((parent, view, position, id) -> onMoreSettingMenuItemClick(parent, view, position, id));
                actionDialog.setOnCancelListener((View.OnClickListener) view -> onMoreSettingCancelClick(view));
            }
            actionDialog.show();
        }

        @Override
        public void initInteractive(Channel channel) {
            if (RedirectProxy.redirect("initInteractive(com.huawei.works.videolive.common.entity.Channel)", new Object[]{channel}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void backToList() {
            if (RedirectProxy.redirect("backToList()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            AppContextHolder.openLiveList(getHostActivity());
            getHostActivity().finish();
        }

        @Override
        public void onFullSwitch(boolean showSwitch) {
            if (RedirectProxy.redirect("onFullSwitch(boolean)", new Object[]{new Boolean(showSwitch)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            PcLiveFragment.this.initFullScreen(showSwitch);
        }
    }
}
