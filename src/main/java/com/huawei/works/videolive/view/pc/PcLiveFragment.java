package com.huawei.works.videolive.view.pc;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.data.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.RedPacketBean;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.common.widget.tablayout.SlidingTabLayout;
import com.huawei.works.videolive.entity.BarrageMessage;
import com.huawei.works.videolive.helper.LiveSubscribeHelper;
import com.huawei.works.videolive.method.PluginService;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.pc.manager.LiveViewRegistry;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 电脑端直播间
 */
public class PcLiveFragment extends BaseLiveFragment {
    /**
     * Set true by both meeting exit paths before the live view is finished.
     */
    private boolean isLiveBack;
    private LiveBottomDialog liveDialog;
    private FrameLayout interactiveLayout;
    private FrameLayout chatContainer;
    private SubtitleSelectView subtitleSelectView;
    private boolean isAutoPlay;
    private boolean finishOnExit;
    private Dialog sendDialog;
    private RtmClient rtmClient;
    private LoadingDialog actionDialog;
    private SlidingTabLayout slidingTabs;
    private ConstraintLayout rootLayout;
    private RelativeLayout bottomLayout;
    private FrameLayout containerLayout;
    private VolumeBrightView volumeBrightView;
    private LivePullView livePullView;
    protected ImageView coverImage;
    private LinearLayout backLayout;
    private BarrageView barrageView;
    private LiveIntroView introView;
    private LiveCommentView commentView;
    private LiveMeetCommentView meetCommentView;
    private ViewPager viewPager;
    private WeLoadingView loadingView;
    private LiveRoomController liveController;
    private LiveDetail liveDetail2;
    private LiveInfo liveInfo;
    private long startTime;
    /**
     * Tab index 1 is the one that receives the new-message sign while another tab is current.
     */
    private int currentTab;
    private boolean isLiveStart;
    private List<BaseView> baseViews;
    private boolean isClosed;
    private boolean isSmallWindowExit;
    private boolean isFullscreen;
    private boolean isFirstResolution;
    private boolean finishing;
    private boolean finishCheckPending;
    private boolean barrageShown;
    private MyPullViewListener pullViewListener;
    /**
     * Value 1 routes sending and live-end handling through the meeting comment view; any other
     * value uses the pull view and the regular comment view.
     */
    private int liveType;
    private int playState;
    private boolean isLiveNotStarted;
    private boolean isConferenceEnd;
    private boolean isFirstLoad;
    /**
     * Starts null and is replaced by liveDetail2 in meetLiveStart. The exit paths use it only when
     * liveDetail2 is also present.
     */
    private LiveDetail liveDetail;
    private SubtitleSelectView.LanguageSelectListener subtitleListener;
    private LiveInputView.InputListener inputViewListener;
    private LiveInputLandView.InputLandListener inputLandListener;
    private LiveMeetCommentView.MeetCommentListener meetCommentListener;
    private LiveCommentView.CommentListener commentListener;

    public PcLiveFragment() {
        // When the redirect reports support, the constructor returns before any assignment below.
        // Every field then keeps its Java default: baseViews, pullViewListener and all listeners
        // stay null, and isFirstResolution and isFirstLoad are false instead of true.
        if (RedirectProxy.redirect("PcLiveFragment()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) {
            return;
        }
        baseViews = new ArrayList<>();
        isClosed = false;
        isSmallWindowExit = false;
        isFullscreen = false;
        // isFirstResolution and isFirstLoad are the only flags that start true; every other flag
        // starts false and liveType and playState start at 0.
        isFirstResolution = true;
        finishing = false;
        finishCheckPending = false;
        barrageShown = false;
        pullViewListener = new MyPullViewListener();
        liveType = 0;
        playState = 0;
        isLiveNotStarted = false;
        isConferenceEnd = false;
        isFirstLoad = true;
        liveDetail = null;
        // The listeners read fragment fields when they are called, not when they are created. They
        // therefore see views assigned after this constructor, which is why each view is
        // null-checked first.
        subtitleListener = new SubtitleSelectView.LanguageSelectListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$9(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$9$PatchRedirect);
            }

            @Override
            public void onSelected(boolean open, String language) {
                if (RedirectProxy.redirect("onSelected(boolean,java.lang.String)", new Object[]{new Boolean(open), language}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil2.debug("LanguageSelectListener: open:" + open + "; language:" + language);
                // With no pull view the subtitle choice is dropped and not kept for later.
                if (livePullView != null) {
                    livePullView.selectSubtitle(open, language);
                }
            }
        };

        inputViewListener = new LiveInputView.InputListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$10(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect);
            }

            @Override
            public void onSend(String text, String anonName) {//发送消息
                if (RedirectProxy.redirect("onSend(java.lang.String,java.lang.String)", new Object[]{text, anonName}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // Portrait sending stops before anything is sent when the fragment is detached or
                // its activity is finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtil2.log("meet--", "==InputView==text==" + text);
                // Only one path sends, chosen by liveType. If the view for that path is null
                // nothing is sent, but the margin is still reset below.
                if (liveType == 1) {
                    if (meetCommentView != null) {
                        meetCommentView.sendMessage(text);
                        meetCommentView.onMessageSent();
                        meetCommentView.setPortraitInputContent("");
                    }
                } else {
                    if (livePullView != null) {
                        livePullView.sendMessage(text);
                        // Clears the pull view's copy of the input: empty text with start and
                        // count both 0.
                        livePullView.onInputTextChange("", 0, 0);
                    }
                    if (commentView != null) {
                        commentView.onMessageSent();
                        commentView.setPortraitInputContent("");
                    }
                }

                // Reapplied after each send using the fullscreen state at that moment.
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
                if (RedirectProxy.redirect("onTextChange(java.lang.CharSequence,int,int)", new Object[]{s, new Integer(start), new Integer(count)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // Each edit is copied to every view that exists, whatever liveType is, so all
                // inputs hold the same text.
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
                // Unchecking closes the dialog if it is showing; checking leaves it as it is.
                if (!isChecked && liveDialog != null && liveDialog.isShowing()) {
                    liveDialog.dismiss();
                }
            }

            @Override
            public void onSend(String text, String anonName) {//发送消息
                if (RedirectProxy.redirect("onSend(java.lang.String,java.lang.String)", new Object[]{text, anonName}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                // The landscape dialog is closed before the text is sent.
                liveDialog.dismiss();

                LogUtil2.log("meet--", "==InputLandView==text==" + text);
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
                // The pull view's input copy is cleared for both live types here, including
                // meeting lives.
                if (livePullView != null) {
                    livePullView.onInputTextChange("", 0, 0);
                }

                // The activity check comes after sending, unlike the portrait path. The message is
                // sent and the inputs are cleared even while finishing; only the margin update is
                // skipped.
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

        meetCommentListener = new LiveMeetCommentView.MeetCommentListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$16(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect);
            }

            @Override
            public void meetLiveEnd() {
                if (RedirectProxy.redirect("meetLiveEnd()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil2.info("meet--liveCallBack=meetLiveEnd=");
                LogUtil2.info("meet--liveCallBack=meetLiveEnd=isLiveStart=" + isLiveStart);

                //是否开启了小窗
                if (LiveSubscribeHelper.isSmallWindowOpen()) {
                    smallWindowMeetExitLive();
                    LiveSubscribeHelper.closeSmallWindow();
                    return;
                }
                if (isClosed) {
                    return;
                }

                // Once the live has started, an end event always exits. Otherwise it exits only
                // while playback is running, and is ignored when nothing is playing.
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

            private void meetExitLive() {
                if (RedirectProxy.redirect("meetExitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                isLiveBack = true;
                // If both details exist, liveDetail is finished with liveDetail2's start-from
                // value copied in. Otherwise liveDetail2 is used, fetched from EventMessageUtils
                // first when it is null.
                if (liveDetail != null && liveDetail2 != null) {
                    liveDetail.setStartFrom(liveDetail2.getStartFrom());
                    finishView(liveDetail);
                } else {
                    if (liveDetail2 == null) {
                        liveDetail2 = EventMessageUtils.getLiveDetail();
                    }
                    finishView(liveDetail2);
                }
                // The loading view is hidden after finishView, on both branches.
                loadingView.setVisibility(View.GONE);
            }

            private void smallWindowMeetExitLive() {
                if (RedirectProxy.redirect("smallWindowMeetExitLive()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                isLiveBack = true;

                // Both branches run the same small-window shutdown. They differ only in copying
                // start-from or fetching liveDetail2. Small-window mode is cleared before
                // smallWindowFinishView, and isSmallWindowExit is set after it.
                if (liveDetail != null && liveDetail2 != null) {
                    liveDetail.setStartFrom(liveDetail2.getStartFrom());
                    LiveConfig.setSmallWindowMode(false);
                    smallWindowFinishView();
                    isSmallWindowExit = true;
                    // Only meeting lives (liveType 1) leave the meeting here.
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
                    // Send state is pushed to every view that exists. The comment hint is shown
                    // when sending is disabled.
                    liveDialog.setSendEnabled(isEnable);
                }

                if (meetCommentView != null) {
                    meetCommentView.setCommentViewHint(!isEnable);
                }

                // Enabling sending closes a showing dialog; disabling leaves it open.
                if (isEnable && liveDialog != null && liveDialog.isShowing()) {
                    liveDialog.dismiss();
                }

                LogUtil2.info("meet--PcLiveFragment=EnableSendMsg==isEnable==>>" + isEnable);

                if (livePullView != null) {
                    livePullView.updateSendState(1, isEnable);
                }
            }

            @Override
            public void tipNewMsg(boolean isShow) {
                if (RedirectProxy.redirect("tipNewMsg(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                // A false flag returns at once, so an existing sign is not cleared here.
                if (!isShow) {
                    return;
                }
                // The sign is set only when tab 1 is not already the current tab.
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
                // Tries the registry once more when the pull view is still missing. If playback is
                // already running, the start event changes nothing.
                if (livePullView == null) {
                    livePullView = LiveViewRegistry.getLivePullView();
                }
                if (livePullView != null && livePullView.isPlaying()) {
                    return;
                }

                if (liveDetail2 == null) {
                    liveDetail2 = EventMessageUtils.getLiveDetail();
                }
                // liveDetail is overwritten even when liveDetail2 is still null. Group push and
                // the loading view are handled only when a detail exists.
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
                // Barrage messages are dropped, not queued, outside fullscreen or without a
                // barrage view.
                if (!isFullscreen || barrageView == null) {
                    return;
                }
                LogUtil2.log("meet--", "===DanMu===");
                // The pull view decides whether barrage is shown. The message below is added in
                // both cases, and setShowBarrage controls whether it appears.
                if (livePullView != null && livePullView.canShowBarrage()) {
                    barrageView.setVisibility(View.VISIBLE);
                    barrageView.resume();
                    barrageView.setShowBarrage(true);
                } else {
                    barrageView.setShowBarrage(false);
                }

                // The message text is passed as both the second and the third argument.
                BarrageMessage message1 = new BarrageMessage(name, message, message);
                barrageView.addBarrage(message1);
            }
        };

        commentListener = new LiveCommentView.CommentListener() {
            {
                RedirectProxy.redirect("PcLiveFragment$17(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]{PcLiveFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect);
            }

            @Override
            public void toSendRedPacket() {
                if (RedirectProxy.redirect("toSendRedPacket()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                // The red packet is sent against liveDetail2's id, not liveDetail's.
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
                if (livePullView != null) {
                    livePullView.setAnonymous(isAnonymous);
                }
                // The anonymous choice is stored on the pull view and on liveInfo, each only when
                // present.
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
}
