package com.huawei.works.videolive.view.pc;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.videolive.R$string;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.http.LiveApi;
import com.huawei.works.videolive.common.http.LiveHttpCallback;
import com.huawei.works.videolive.common.http.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveComment;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.LiveNotice;
import com.huawei.works.videolive.common.utils.DialogUtils;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils2;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.floating.LiveTrackUtil;
import com.huawei.works.videolive.meet.LiveSessionHolder;
import com.huawei.works.videolive.view.LivePullActivity;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.LiveTracker;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.widget.LiveCommentView;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.emoji.LiveInputView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import java.util.List;

public class PcLiveFragment extends BaseLiveFragment {

    private long startTime;

    private boolean isFullscreen;
    private boolean floatBack;
    private boolean finishOnExit;
    private boolean isClosed;
    private boolean isMeetSending;

    protected ImageView coverImage;
    private LivePullView livePullView;
    private LiveIntroView introView;
    private BarrageView barrageView;
    private LiveCommentView commentView;
    private LiveMeetCommentView meetCommentView;
    private ViewPager viewPager;
    private List<BaseView> baseViews;
    private WeLoadingView loadingView;

    private VolumeBrightView volumeBrightView;

    private LiveDetail liveDetail2;
    private LiveInfo liveInfo;
    private SubtitleSelectView subtitleSelectView;

    private Dialog sendDialog;
    private int liveType;

    private boolean needRefresh;
    private LiveCommentView.OnCommentViewListener commentListener;
    private LiveMeetCommentView.OnMeetCommentListener meetCommentListener;
    private LiveInputView.OnInputViewListener inputViewListener;

    private void getSubscribeStatus2() {
        LogUtil2.info("meet--PcLiveFragment=getSubscribeStatus==");
        LiveApi.getInstance().getSubscribeStatus(liveDetail2.getId(), new LiveHttpCallback() {
            @Override
            public void onSuccess(RetrofitResponse response, Object data) {
                handleSuccess(response, (String) data);
            }

            public void handleSuccess(RetrofitResponse response, String subscribeStatus) {
                // The reply can arrive after the page has begun finishing, so nothing is touched
                // then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                boolean subscribeStatus2 = EventMessageUtils.isSubscribed(subscribeStatus);
                LogUtil2.info("meet--PcLiveFragment=getSubscribeStatus==Set=Subscribe_Button_Status=ok=" + subscribeStatus2);
                // Only a subscribed state is pushed to the button; an unsubscribed reply leaves it
                // as it is.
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
     * Only one tips dialog is shown at a time; a call made while it is showing is dropped. Status
     * 0, 1 and 2 each pick their own text, and any other value, such as the 3 passed when no
     * detail comes back, shows the generic error.
     */
    private void showTips3(int status) {
        if (sendDialog != null && sendDialog.isShowing()) {
            LogUtil2.debug("showTips isShowing");
            return;
        }

        String tips;
        if (status == 0) {
            tips = ResourceUtils.getString(R$string.live_tips_live_prepare);
        } else if (status == 1) {
            tips = ResourceUtils.getString(R$string.live_tips_living);
        } else if (status == 2) {
            tips = ResourceUtils.getString(R$string.live_share_close_to_view);
        } else {
            tips = ResourceUtils.getString(R$string.live_error_get_live);
        }
        // The subtitle picker is hidden first so it does not stay over the dialog.
        if (subtitleSelectView != null && subtitleSelectView.getVisibility() == View.VISIBLE) {
            subtitleSelectView.setVisibility(View.GONE);
        }
        // Confirming clears the float-window flag and finishes the activity with finishOnExit set,
        // so closing the tips always leaves the page.
        if (isAdded() && getActivity() != null) {
            sendDialog = DialogUtils.showTipsDialog(getActivity(), tips, new DialogUtils.DialogListener() {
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
     * Type 1 is the meeting layout. It rejoins only when this is not a return from the floating
     * window and a meet id is still held.
     */
    private void initDifferentLiveType2() {
        LogUtil2.info(">>>>>> LiveType >>>>>" + liveType);
        if (liveType == 1) {
            LogUtil2.info("meet-->>>>>> ConferenceId >>>>>" + liveDetail2.getConferenceId());
            LogUtil2.info("meet-->>>>>>initDifferentLiveType>>floatBack>>" + floatBack + "=MeetId=" + LiveSessionHolder.getMeetId());
            initMeetConference();
            LogUtil2.debug("meet-->>>>>> Status>>>" + liveDetail2.getStatus());
            if (!floatBack && !StringUtils2.isEmpty(LiveSessionHolder.getMeetId())) {
                rejoinMeeting();
            }
        } else {
            commentView = new LiveCommentView(getCurrentContext2(), getLiveId2());
            // On return from the floating window, the hint, icon and status are taken from the
            // player view so the new comment view matches it.
            if (floatBack) {
                commentView.setCommentViewHint(livePullView.getCommentHint());
                commentView.setMrtcIconVisibility(livePullView.isMrtcIconVisible());
                commentView.updateMrtcStatus(livePullView.getMrtcStatus(), liveInfo.mrtcInfo);
            }
            commentView.setCommentViewListener(commentListener);
            commentView.setInputViewListener(inputViewListener);
            // Add order sets the pager page indexes, which the tab restored from LiveTrackUtil
            // refers to.
            baseViews.add(introView);
            baseViews.add(commentView);
            initCommentLayout();
        }
    }

    private void showTips2(String tips) {
        if (sendDialog != null && sendDialog.isShowing()) {
            LogUtil2.debug("showTips isShowing");
            return;
        }
        if (isAdded() && getActivity() != null) {
            sendDialog = DialogUtils.showTipsDialog(getActivity(), tips, new DialogUtils.DialogListener() {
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
     * Nothing is requested without a network, before a detail is loaded, or once the page is
     * closed. The loading view is shown only when show is true.
     */
    private void subscribeStatusCheck2(boolean show, final String liveId) {
        LogUtil2.debug("subscribeStatusCheck==>");
        if (NetworkUtil.isNoNetwork()) {
            LogUtil2.error("subscribeStatusCheck isNotNet==>");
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
                    LogUtil2.debug("subscribe getLiveDetail==>onSuccess");
                    // Rechecked here because the activity may finish while the request is in
                    // flight.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (data == null) {
                            showLoading(false);

                            showTips3(3);

                            loadingView.setVisibility(View.GONE);
                            return;
                        }

                        // On a non-200 reply the new detail has no cover, so the old cover URL is
                        // copied in before showLiveStatus uses it.
                        if (data.getResponseCode() != 200) {
                            data.setPageImgUrl(liveDetail2.getPageImgUrl());
                            showLiveStatus(data);
                            loadingView.setVisibility(View.GONE);
                            return;
                        }

                        // Not started yet. The not-started view is drawn only for silent checks
                        // (show false), so a visible check does not redraw it.
                        if (data.getStatus() == 0) {
                            if (!show) {
                                showLoading(false);
                                showSubscribeNoStart2();
                            }
                        } else if (data.getStatus() == 1) {
                            if (data.getPlayFrom() == 1) {
                                // the live is played in its own page: close this one and open it there
                                showLoading(false);
                                // Both flags are set before finish() so the exit path already sees
                                // them. The new page is started with the application context
                                // because this activity is finishing.
                                releaseOnExit = false;
                                finishOnExit = true;
                                getActivity().finish();
                                LivePullActivity.start(WelinkCoreApi.getApplication().getApplicationContext(), data);
                            } else {
                                switchLive(start);

                                // The held detail is replaced only when the live keeps playing
                                // here; the other branches keep the old one.
                                liveDetail2 = data;
                                if (liveType == 1 && meetCommentView != null) {
                                    meetCommentView.updateLiveStatus(liveDetail2.getStatus());
                                }
                                // On Wi-Fi timeUpEvent runs at once; on other networks
                                // subscribeTime runs instead.
                                if (NetworkUtil.isWifi()) {
                                    timeUpEvent();
                                } else {
                                    subscribeTime();
                                }

                                if (start) {
                                    livePullView.setLiveStarted(true);
                                } else {
                                    livePullView.setLiveStarted(false);
                                }
                            }
                        } else {
                            // Any other status ends the page on exit. The old startFrom is carried
                            // into the new detail before it is shown.
                            finishOnExit = true;
                            data.setStartFrom(liveDetail2.getStartFrom());
                            showLiveStatus(data);
                        }

                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(BaseException exception) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LogUtil2.error("subscribe getLiveDetail==>" + exception.getMessage());

                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Hops to the UI thread because timeUp2 touches views. It is skipped once the activity is
     * gone.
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
     * isFullscreen is reset, and portrait or landscape is read from the current orientation.
     */
    private void initLive2() {
        LogUtil2.verbose("pull url==>" + liveDetail2.getPullUrl());

        isFullscreen = false;
        boolean isLandscape = isLandscape();
        livePullView.setPortraitMode(!isLandscape);
        coverImage.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        resumeLiveState(isLandscape);

        // Back from the floating window, playback is already running, so its state is restored
        // from livePullView instead of restarting play.
        if (floatBack) {
            livePullView.setFloating(false);
            viewPager.setCurrentItem(LiveTrackUtil.getCurrentTab());
            if (liveType == 1) {
                meetCommentView.setInputViewVisibility(true);

                meetCommentView.restoreComments(LiveTrackUtil.getMeetComments());
                meetCommentView.showMeetInfo(true, LiveSessionHolder.getMeetInfo());
                meetCommentView.updateMeetInfo(LiveSessionHolder.getMeetInfo());
            } else {
                View pushHostView = livePullView.getPushHostView();
                // The push-host view is moved into the activity only in portrait; in landscape it
                // stays in the player.
                if (pushHostView != null && !isLandscape) {
                    livePullView.removePushHostView();
                    activityAddInteractiveView2(pushHostView);
                }

                List<LiveComment> temporaryList = livePullView.getComments();
                // Comments are replaced only when the player holds some, so an empty list keeps
                // what the view shows.
                if (temporaryList != null && !temporaryList.isEmpty()) {
                    commentView.clearComments();
                    commentView.addComments(temporaryList);
                }

                LiveNotice notice = livePullView.getCurrentNotice();
                if (notice != null) {
                    commentView.showNotice(notice);
                }

                // The watch start time is reset here and reported with 0 only on this non-meeting
                // return path.
                startTime = System.currentTimeMillis();
                LiveTracker.report(liveDetail2, 0);

                showLoading(false);

                commentView.setInputViewVisibility(true);
            }

            int watchCount = livePullView.getWatchCount();
            // A count of 0 leaves the watch-count text hidden.
            if (watchCount != 0) {
                introView.setWatchCount(watchCount);
                introView.getTvWatchCount().setVisibility(View.VISIBLE);
            }

        } else {
            // While a meeting send is pending, the paused player is resumed and the flag is
            // cleared. Otherwise loading shows until play starts.
            if (isMeetSending) {
                showLoading(false);
                livePullView.setFloating(false);
                livePullView.resumePlay();
                isMeetSending = false;
            } else {
                showLoading(true);
            }

            livePullView.startPlay(false, liveInfo.getLineType(), liveInfo.lineIndex, liveDetail2.getMultilineConfig());
            livePullView.initSubtitleLanguages(getDetailId2(), liveDetail2.getLanguage());
            // Subtitles start only when the detail asks for them; languages are loaded either way.
            if (liveDetail2.isOpenSubtitles()) {
                livePullView.openSubtitles(getDetailId2(), liveDetail2.getLanguage());
            }
        }

        // The subtitle picker is synced from the player in both paths, so it matches playback
        // restored from the floating window.
        boolean subtitleOpen = livePullView.isSubtitleOpen();
        String str = livePullView.getSubtitleLanguage();
        subtitleSelectView.setSubtitleState(subtitleOpen, str);
        livePullView.setMenuVisible(false);
        livePullView.setMoreVisible(false);

        if (liveType == 1) {
            if (meetCommentView != null) {
                meetCommentView.setTipsViewVisibility(true);
                meetCommentView.setTipsViewTips(ResourceUtils.getString(R$string.live_no_comments));
            }
        } else {
            if (commentView != null) {
                commentView.setTipsViewVisibility(true);
                commentView.setTipsViewTips(ResourceUtils.getString(R$string.live_no_comments));
            }
        }
    }

    /**
     * Returns early when the player view is not built yet.
     */
    private void uiByScreenChanged2(boolean isFullscreen) {
        if (livePullView == null) {
            return;
        }

        if (isFullscreen) {
            coverImage.setVisibility(View.GONE);
            livePullView.setPortraitMode(false);
            // The barrage is shown in fullscreen only if the user has it open. Its fullscreen mode
            // is set either way.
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

}
