/*
 * Keeps an ongoing conference on screen as a draggable overlay window, with a silent foreground
 * notification that reopens the meeting. onCreate binds the service to shared singletons, and
 * ConfStatusEvent values then show or remove the overlay. Once the overlay is shown, the service
 * registers with the controller so that conference callbacks and MediaEvent events reach it. Audio
 * conferences get a ticking call-time window, and video conferences show a chosen participant's
 * surface or an avatar, re-chosen as speakers, users, sharing or webinar pause change. All window
 * geometry sits in one static LayoutParams shared by the layout and drag code.
 */
package com.huawei.cloudservice.mediaserviceui.conference.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.huawei.cloudservice.mediasdk.capability.entry.HwShareConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.capability.screenshare.ScreenShareEvent;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.drag.FloatingDragListener;
import com.huawei.cloudservice.mediasdk.common.internal.PhoneStateChangeListener;
import com.huawei.cloudservice.mediasdk.common.util.UiExec;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceVideo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediasdk.util.DateUtils;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.ConferenceLauncher;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.conference.model.ConfStatusEvent;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.conference.view.InMeetingView;
import com.huawei.cloudservice.mediaserviceui.meeting.callback.ConfViewCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.meeting.control.MeetingCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.MeetingEventListener;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.meeting.event.MeetingStateManager;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.meeting.list.adapter.base.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.meeting.video.UserSessionManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.utils.AppStateUtils;
import com.huawei.cloudservice.mediaserviceui.utils.CollectionUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ConfVideoHelper;
import com.huawei.cloudservice.mediaserviceui.utils.DeviceUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ParamUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ResourceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.it.w3m.widget.toast.W3mToast;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 软会悬浮窗
 *
 */
public class FloatingConfService extends Service implements InMeetingView, PhoneStateChangeListener.CallBack, ConfViewCallback {
    private static final String TAG = "FloatingConfService";
    /**
     * Message code for the delayed overlay display that showFloatView posts in landscape and
     * removeFloatWindow clears; mainHandler reacts only to this value.
     */
    private static final int WHAT_SHOW_FLOAT_WINDOW = 10;

    /**
     * Channel id passed to the NotificationCompat builder and, on API 26 and above, passed again
     * through setChannelId.
     */
    private static final String NOTIFICATION_SERVICE_CHANNEL_NORMAL = "cloudlink_channelId_normal";
    /**
     * Foreground notification id given to startForeground; outside share mode,
     * stopForeground(true) in onDestroy removes it.
     */
    private static final int MYNOTIFICATION_ID = 1003;
    /**
     * Request code for the PendingIntent that reopens InMeetingActivity from the notification.
     */
    private static final int REQUEST_CODE_BACK_TO_CONF = 1;
    /**
     * Notification group set by buildSilentNotification on API 26 and above; together with
     * GROUP_ALERT_SUMMARY it stops group members from alerting on their own.
     */
    private static final String ID_GROUP_SILENT = "silent";
    /**
     * Delay in milliseconds that showFloatView applies only in landscape; in portrait the window
     * is shown at once.
     */
    private static final int FLOATING_TASK_DELAY_FOR_ORIENTATION = 1000;

    /**
     * Sentinel id that getFloatingUserId returns when there is no video user, no online host and
     * no other online locked user. isZeroFloatVisible treats it as always visible, and
     * updateAvatar maps it to the access code's display name.
     */
    private static final String FLOATING_PARTICIPANT_ID_ZERO = "participant_zero";

    /**
     * Values compared with conferenceInfo.getMediaType(): video builds the surface/avatar window,
     * audio builds the small call-time window.
     */
    private static final int MEDIA_TYPE_VIDEO = 0;
    private static final int MEDIA_TYPE_AUDIO = 1;

    /**
     * ConfStatusEvent statuses handled in onConfStatusChange: show the overlay, remove the
     * overlay, or mark it shown for a share session without drawing a window.
     */
    private static final int STATUS_SHOW_FLOAT_VIEW = 6;
    private static final int STATUS_REMOVE_FLOAT_VIEW = 7;
    private static final int STATUS_SHARE_RECEIVE_EVENT = 10;

    // 后台音频或后台视频
    private View floatingView;

    /**
     * Shared dialog singleton assigned in initPresenters; getDialogManager returns it, and
     * MeetingCallback is built from it.
     */
    private ConfDialog dialogManager;

    // UI刷新、消息处理等事件
    private MeetingStateManager uiEventHandler;

    /**
     * MeetingCallback built around the dialog manager and exposed through getMediaPresenter.
     */
    private ConfCallback mediaPresenter;
    /**
     * Participant id last chosen for the media-paused (zero) window; updateZeroFloatingVideoView
     * sets it before isZeroFloatVisible reads it.
     */
    private String selectedParticipantId;

    // 会议控制
    private InMeetingController confController;

    // 视频演示窗口
    private FrameLayout smallVideoContainer;

    // 后台视频占位图（头像）
    private FrameLayout smallDefaultLayout;

    // 等待提示
    private HwTextView waitTipView;
    /**
     * Call-time label of the audio window; it stays null in video mode, and the timer task checks
     * for that before writing.
     */
    private TextView timeTextView;
    /**
     * Preview surface used while waiting or previewing; once set, updateFloatingLayout resizes it
     * instead of smallVideoContainer, and updateFloatingTip toggles its visibility.
     */
    private SurfaceView mainSurfaceView;
    /**
     * Overlay shown to a webinar audience during a pause; updateWebinarPauseBackground makes its
     * background and size follow the window.
     */
    private FrameLayout webinarPauseLayout;
    // 后台视频模式的用户数据
    private ConfUserInfo floatingUserInfo = null;

    // 后台视频模式的视频画布
    private HwVideoCanvas floatingCanvas = null;

    /**
     * Singletons cached in onCreate; every method that touches them relies on onCreate having
     * passed its conference-id check.
     */
    private ConferenceDataManager confDataManager;

    /**
     * Source of the floating user and speaker choice; its listener, set in
     * createFloatingVideoView, delivers onFloatUserUpdate and is cleared in onDestroy.
     */
    private UserSessionManager floatingVideoManager;

    // 会议UI状态管理
    private ChatConfigManager stateManager;

    /**
     * Last conference info read by updateConfInfo; when it is null, showNotification returns early
     * and launches fall back to media type 0 and a null conference id.
     */
    private ConferenceInfo conferenceInfo;

    // 当前悬浮窗码流类型
    private int mediaType = MEDIA_TYPE_VIDEO;

    /**
     * Static, so one LayoutParams object holds size and position for every instance.
     * resizeFloatingView and updateFloatingLayout write it, and the same object is handed to
     * FloatingDragListener and to addView/updateViewLayout.
     */
    private static final WindowManager.LayoutParams floatLayoutParams;
    /**
     * Audio call-time ticker created by showFloatWindow in audio mode; onDestroy cancels and
     * clears both fields.
     */
    private Timer timer;
    private TimerTask timerTask;
    private WindowManager windowManager;
    /**
     * Camera flag and combined id of the user last rendered, recorded in updateFloatingVideoView
     * so that isSameFloatTarget can drop repeat updates.
     */
    private boolean cameraEnabled;
    private String floatingUserId;

    /**
     * Taken from the show_with_share extra. While true, no foreground notification is posted and
     * onDestroy cancels notification 1001 instead of stopping foreground; CLOSE_FLOATING_SERVICE
     * events reset it to false.
     */
    private boolean shareMode = false;

    // 延迟显示悬浮窗
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the delayed showFloatWindow touches views on the UI thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_SHOW_FLOAT_WINDOW) {
                showFloatWindow();
            }
        }
    };
    /**
     * True from a show or share-receive status until a remove; onUiEvent drops MediaEvents while
     * it is false.
     */
    private boolean floatShown;
    /**
     * Cached [width, height, rotation] of the real display for initOrientationEvent; width and
     * height are swapped whenever the rotation parity changes.
     */
    private int[] screenSizeAndRotation;
    /**
     * Rotation recorded at the last configuration change; it is -1 until onConfigurationChanged
     * first runs, and onDisplayChanged ignores events until then.
     */
    private int lastRotation = -1;

    static {
        // Built once when the class loads: window type chosen by API level, RGBA_8888 format, and
        // top-start gravity so x and y are offsets from the top-left corner. NOT_TOUCH_MODAL lets
        // touches outside the window reach the windows behind it, and NOT_FOCUSABLE keeps key
        // input away from the window.
        floatLayoutParams = new WindowManager.LayoutParams();
        floatLayoutParams.type = getWindowType();
        floatLayoutParams.format = PixelFormat.RGBA_8888;
        floatLayoutParams.gravity = Gravity.TOP | Gravity.START;
        floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /**
     * Listener callback from UserSessionManager carrying the newly chosen floating user and
     * canvas. Repeats of the same target are ignored; otherwise the fields are replaced and the
     * video is rebound. If the window is attached, its layout is recomputed for the current
     * orientation and pushed to WindowManager; a detached window only gets the view update and is
     * laid out when it is next added.
     */
    private void onFloatUserUpdate(ConfUserInfo confUserInfo, HwVideoCanvas hwVideoCanvas) {
        Logger.i(TAG, "float conf listener invoke:%s", ParamUtils.toLogString(confUserInfo));
        if (isSameFloatTarget(confUserInfo, hwVideoCanvas)) {
            return;
        }
        floatingUserInfo = confUserInfo;
        floatingCanvas = hwVideoCanvas;
        updateFloatingVideoView();
        if (getContext() == null || windowManager == null || floatingView == null || !floatingView.isAttachedToWindow()) {
            return;
        }
        updateFloatingLayout(getResources().getConfiguration().orientation);
        windowManager.updateViewLayout(floatingView, floatLayoutParams);

    }

    /**
     * Tap handler for the audio window: during waiting or preview it reopens the join flow,
     * otherwise the in-meeting screen.
     */
    private void onAudioFloatClick(View view) {
        if (ChatConfigManager.getInstance().isWaitingState() || ChatConfigManager.getInstance().isPreviewState()) {
            openMeetingScreen();
        } else {
            openInMeetingUi();
        }
    }

    /**
     * Runs 10 000 ms after checkEndTimeReminder schedules it; it checks for a chairman again, so
     * nothing is posted if one joined in the meantime.
     */
    private void sendEndPendingEvent() {
        if (!confDataManager.hasChairman()) {
            MediaEvent.post(83);
        }
    }

    /**
     * Delayed like sendEndPendingEvent and guarded by the same chairman check, but posts the
     * conference-over message with conf_over.
     */
    private void sendConfOverEvent() {
        if (!confDataManager.hasChairman()) {
            MediaEvent.postWithArgs(18, R.string.conf_over);
        }
    }

    /**
     * Reached through submitToUi, so the visibility change runs on the UI thread.
     */
    private void hideWebinarPauseLayout() {
        webinarPauseLayout.setVisibility(View.GONE);
    }

    /**
     * Applies a webinar pause or resume for an audience member. Pausing shows the overlay,
     * silences local audio and all remote audio and video, and mutes remote share if any share
     * canvas exists. Resuming hides the overlay and restores remote audio, then either unmutes the
     * share or rebinds the floating video by the media-paused rule. Both paths end with the same
     * UI state update.
     */
    private void updateWebinarPause(boolean isPause) {

        boolean shareExit = !CollectionUtils.isEmpty(confDataManager.getShareCanvases());
        if (isPause) {
            webinarPauseLayout.setVisibility(View.VISIBLE);
            confController.enableLocalAudio(false);
            confController.muteLocalAudio(true);
            confController.muteAllRemoteVideo(true);
            confController.muteAllRemoteAudio(true);
            if (shareExit) {
                confDataManager.muteRemoteShare(true);
            }
        } else {
            webinarPauseLayout.setVisibility(View.GONE);
            confController.muteAllRemoteAudio(false);
            if (shareExit) {
                confDataManager.muteRemoteShare(false);
            } else if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                updateFloatingVideoView();
            }
        }
        ChatConfigManager.getInstance().setUiState(5);
    }

    /**
     * 退出会议
     *
     * @param needLeaveConf 是否离开会议
     * @param limit 是否限制离开会议
     */
    public void exitConference(boolean needLeaveConf, boolean limit) {
        // The controller performs the exit; the service stops itself only when needLeaveConf is
        // true, so with false the overlay keeps running.
        getConfController().exitConf(needLeaveConf, limit);
        if (needLeaveConf) {
            stopSelf();
        }
    }

    /**
     * Refreshes the ongoing-conference record only for a personal conference with more than two
     * terminals in which this user is chairman; with two or fewer terminals nothing happens.
     */
    private void handleSpeakerRelease() {
        if (ConferenceDataManager.getInstance().isPersonalConference()
                && ConferenceDataManager.getInstance().getTerminalCount() > 2
                && ConferenceDataManager.getInstance().isSelfChairman()) {
            ConferenceDataManager.getInstance().updateOngoingConference();
        }
    }

    /**
     * 按横竖屏调整float视图及占位布局的大小
     *
     * @param orientation 横竖
     * @param floatView float视图
     * @param params float布局参数
     */
    private void resizeFloatingView(int orientation, View floatView, FrameLayout.LayoutParams params) {

        // 竖屏时宽为96dp，高按视频高宽比计算；横屏时高为96dp，宽按视频高宽比计算
        if (floatView == null || params == null) {
            Logger.e(TAG, "layout params error");
            return;
        }
        // The placeholder is resized together with the video view so the avatar fills the same
        // box. The ratio is video height over video width. Example: newSize 288 px and a 1280×720
        // video give ratio 0.5625; portrait yields 288×162, landscape yields height 288 and width
        // 162.
        FrameLayout.LayoutParams floatDefaultParams = (FrameLayout.LayoutParams) smallDefaultLayout.getLayoutParams();
        ConferenceVideo conferenceVideo = ConfVideoHelper.getConferenceVideo();

        // 视频高宽比
        float screenRatio = (conferenceVideo.getHeight() * 1.0f) / conferenceVideo.getWidth();
        int newSize = getResources().getDimensionPixelSize(R.dimen.conference_dp_96);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            floatDefaultParams.width = newSize;
            floatDefaultParams.height = (int) (newSize * screenRatio);
            params.width = newSize;
            params.height = (int) (newSize * screenRatio);
            floatView.setLayoutParams(params);
            smallDefaultLayout.setLayoutParams(floatDefaultParams);
        } else {
            floatDefaultParams.height = newSize;
            floatDefaultParams.width = (int) (newSize * screenRatio);
            params.width = (int) (newSize * screenRatio);
            params.height = newSize;
            floatView.setLayoutParams(params);
            smallDefaultLayout.setLayoutParams(floatDefaultParams);
        }
        // Copying into floatLayoutParams gives the overlay window the same size as the view;
        // updateFloatingLayout then positions the window from this width.
        floatLayoutParams.width = params.width;
        floatLayoutParams.height = params.height;
    }

    /**
     * True only when both arguments are non-null and the user id, the camera flag and the canvas
     * instance all match what was last rendered; the canvas is compared by reference. A null
     * argument always counts as a change.
     */
    private boolean isSameFloatTarget(ConfUserInfo confUserInfo, HwVideoCanvas hwVideoCanvas) {
        return confUserInfo != null && hwVideoCanvas != null && TextUtils.equals(floatingUserId,
                confUserInfo.getCombinedId()) && cameraEnabled == confUserInfo.isEnableCamera() && floatingCanvas == hwVideoCanvas;
    }

    /**
     * Entry point for STATUS_SHOW_FLOAT_VIEW; it does nothing when floating is disabled. Otherwise
     * it marks the window shown and registers this service with the controller before any window
     * exists, so callbacks start arriving. In landscape the window appears after
     * FLOATING_TASK_DELAY_FOR_ORIENTATION through mainHandler, and removeFloatWindow cancels that
     * pending message.
     */
    private void showFloatView() {
        if (!stateManager.isFloatingEnabled()) {
            Logger.i(TAG, "conference floating window not enable");
            return;
        }
        // 显示悬浮窗
        floatShown = true;
        confController.registerListener(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mainHandler.sendEmptyMessageDelayed(WHAT_SHOW_FLOAT_WINDOW, FLOATING_TASK_DELAY_FOR_ORIENTATION);
        } else {
            showFloatWindow();
        }
    }

    // 判断零号悬浮窗是否显示视频
    private boolean isZeroFloatVisible() {
        // An active share lets the window show video even when the user's camera is off.
        boolean shareExit = !CollectionUtils.isEmpty(ConferenceDataManager.getInstance().getShareCanvases());
        // 视频是否显示依赖于摄像头是否开启，如果开启，显示容器；关闭，显示头像
        boolean isVisible = true;
        // The sentinel id always counts as visible. Any other user must be known, must have the
        // camera on or a share active, and must not be in state 2. Example: a user with the camera
        // off and no share gives false, so the avatar shows.
        if (TextUtils.equals(selectedParticipantId, FLOATING_PARTICIPANT_ID_ZERO)) {
            return true;
        }
        ConfUserInfo userInfo = ConferenceDataManager.getInstance().getUserInfo(selectedParticipantId);
        if (userInfo != null && (userInfo.isEnableCamera() || shareExit)) {
            isVisible = userInfo.getState() != 2;
        } else {
            isVisible = false;
        }
        return isVisible;
    }

    /**
     * Posts the foreground notification that reopens InMeetingActivity with the conference id and
     * room id. It is skipped when there is no conference info or in share mode. The text depends
     * on mediaType, so updateConfInfo must run first.
     */
    private void showNotification() {
        if (conferenceInfo == null) {
            Logger.i(TAG, "showNotification mConferenceInfo == null");
            return;
        }
        if (shareMode) {
            Logger.i(TAG, "showNotification isShareMode:" + shareMode);
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                NOTIFICATION_SERVICE_CHANNEL_NORMAL);
        String content = "";
        if (mediaType == MEDIA_TYPE_AUDIO) {
            content = getApplicationContext().getString(R.string.click_to_continue_audio_conf);
        } else {
            content = getApplicationContext().getString(R.string.click_to_continue_vedio_conf);
        }
        Intent intent = new Intent(this, InMeetingActivity.class);
        intent.putExtra("conference_id", conferenceInfo.getConferenceId());
        intent.putExtra("service_id", ConferenceDataManager.getInstance().getRoomId());
        int smallIcon = R.mipmap.welink_nofication_small_icon;
        builder.setContentIntent(PendingIntent.getActivity(this, REQUEST_CODE_BACK_TO_CONF, intent, DeviceUtils.getPendingIntentFlag()))
                .setContentTitle(conferenceInfo.getTopic()).setSmallIcon(smallIcon).setContentText(content).setWhen(System.currentTimeMillis());

        // android 8.0 及以上需要设置通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_SERVICE_CHANNEL_NORMAL);
        }
        Notification notification = buildSilentNotification(builder);
        if (shareMode) {
            return;
        }
        // startForeground can throw IllegalStateException, for example when the platform refuses a
        // foreground start from the background; the failure is only logged, and the service keeps
        // running without foreground state.
        try {
            startForeground(MYNOTIFICATION_ID, notification);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "startForeground err:" + e);
        }
    }

    /**
     * Refreshes conferenceInfo and mediaType from ConferenceDataManager; a null info is logged and
     * leaves the previous mediaType in place.
     */
    private void updateConfInfo() {
        Logger.i(TAG, "updateConfInfo");
        if (confDataManager.getConference() == null) {
            Logger.e(TAG, "conference is null");
        }
        conferenceInfo = confDataManager.getConferenceInfo();
        if (conferenceInfo == null) {
            Logger.e(TAG, "conference info is null");
        } else {
            mediaType = conferenceInfo.getMediaType();
        }
    }

    /**
     * Chooses the canvas for the current floating user. Unless the conference is audio-only, an
     * active screen-share canvas wins and all remote videos are stopped; otherwise the user's own
     * canvas is used and its remote stream is set to type 3. In audio-only mode floatingCanvas
     * keeps whatever was last assigned. The user id and camera flag are recorded for
     * isSameFloatTarget, then updateFloatingVideo draws the result.
     */
    private void updateFloatingVideoView() {
        if (null != floatingUserInfo) {
            String combineId = floatingUserInfo.getCombinedId();
            if (!ChatConfigManager.getInstance().isOnlyAudio()) {
                floatingCanvas = UserSessionManager.getInstance().getScreenShareCanvas();
                if (null != floatingCanvas) {
                    ConferenceDataManager.getInstance().stopRemoteVideos();
                } else {
                    floatingCanvas = confDataManager.getCanvas(combineId);
                    if (null != floatingCanvas) {
                        ConferenceDataManager.getInstance().setRemoteVideoStream(combineId, 3);
                    }
                }
            } else {
                Logger.i(TAG, "updateFloatingVideoView ismOnlyAudioBoolean");
            }
            cameraEnabled = floatingUserInfo.isEnableCamera();
            floatingUserId = floatingUserInfo.getCombinedId();
        }
        updateFloatingVideo();
    }

    /**
     * Used in waiting and preview. It shows the preview surface only in video view and the avatar
     * otherwise, and it always brings the waiting tip to the front.
     */
    private void updateFloatingTip() {
        if (mainSurfaceView != null) {
            if (ChatConfigManager.getInstance().isVideoView()) {
                mainSurfaceView.setVisibility(View.VISIBLE);
                smallDefaultLayout.setVisibility(View.GONE);
            } else {
                mainSurfaceView.setVisibility(View.GONE);
                smallDefaultLayout.setVisibility(View.VISIBLE);
            }
        } else {
            smallDefaultLayout.setVisibility(View.VISIBLE);
        }

        if (waitTipView != null) {
            waitTipView.setVisibility(View.VISIBLE);
            waitTipView.bringToFront();
        }
    }

    /**
     * Draws a letter avatar in the placeholder. In media-paused mode the name comes from
     * getFloatingUserId, with the sentinel mapped to the access code's display name; otherwise it
     * comes from floatingUserInfo. Example: "Alice" sets the letter "a", lowercased with the
     * English locale, and the colour from "e". An empty name shows the default drawable with no
     * colour filter.
     */
    private void updateAvatar() {
        if (floatingView == null) {
            return;
        }
        // Without a floating user there is nothing to draw, except in media-paused mode, where the
        // id is derived instead.
        if (floatingUserInfo == null && !confDataManager.isMediaPaused()) {
            return;
        }
        ImageView avatar = floatingView.findViewById(R.id.iv_conf_small_default);
        if (avatar == null) {
            return;
        }
        String name = "";
        if (confDataManager.isMediaPaused()) {
            String floatId = getFloatingUserId();
            if (TextUtils.equals(floatId, FLOATING_PARTICIPANT_ID_ZERO)) {
                name = confDataManager.getDisplayName(confDataManager.getAccessCode());
            } else {
                name = confDataManager.getDisplayName(floatId);
            }
        } else {
            name = floatingUserInfo.getDisplayName();
        }
        if (TextUtils.isEmpty(name)) {
            avatar.setImageResource(R.drawable.wise_name_default);
            avatar.setColorFilter(null);
        } else {
            String nameHead = name.substring(0, 1).toLowerCase(Locale.ENGLISH);
            String lastTail = name.substring(name.length() - 1);
            ConferenceDataManager.getInstance().setLetterAvatar(avatar, nameHead);
            ConferenceDataManager.getInstance().setAvatarColor(avatar, lastTail);
        }
    }

    /**
     * Moves the canvas surface into smallVideoContainer. It first detaches the surface from any
     * previous parent, because a view can have only one parent, and clears the container so it
     * holds a single surface. Video shows when the user has the camera on or a share exists and
     * the user is not in state 2; setZOrderMediaOverlay places the surface above other surfaces in
     * the window. Without a canvas the container is emptied and the avatar shown.
     */
    private void updateFloatingVideo() {
        SurfaceView floatView = floatingCanvas != null ? floatingCanvas.getView() : null;
        if (null != floatView) {
            if (floatView.getParent() != smallVideoContainer) {
                if (null != floatView.getParent()) {
                    Logger.d(TAG, "float view parent remove view");
                    ((ViewGroup) floatView.getParent()).removeView(floatView);
                }

                if (smallVideoContainer.getChildCount() != 0) {
                    smallVideoContainer.removeAllViews();
                }
                Logger.i(TAG, "container add float view");
                smallVideoContainer.addView(floatView);
            }
            boolean shareExit = !CollectionUtils.isEmpty(ConferenceDataManager.getInstance().getShareCanvases());
            if (null != floatingUserInfo && (floatingUserInfo.isEnableCamera() || shareExit)
                    && floatingUserInfo.getState() != 2) {
                Logger.i(TAG, "float view set visible");

                smallVideoContainer.setVisibility(View.VISIBLE);
                floatView.setVisibility(View.VISIBLE);
                floatView.setZOrderMediaOverlay(true);
                smallDefaultLayout.setVisibility(View.GONE);
            } else {
                Logger.i(TAG, "float view set gone");
                smallVideoContainer.setVisibility(View.GONE);
                smallDefaultLayout.setVisibility(View.VISIBLE);
            }
            // Video is reported visible only for users with the camera on, even when the share
            // branch made the container visible.
            floatingVideoManager.setVideoVisible(
                    null != floatingUserInfo && floatingUserInfo.isEnableCamera());
        } else {
            floatingVideoManager.setVideoVisible(false);
            Logger.e(TAG, "float view is null");
            if (smallVideoContainer.getChildCount() != 0) {
                smallVideoContainer.removeAllViews();
            }
            smallDefaultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Media-paused counterpart of updateFloatingVideoView: the target comes from getFloatingUserId
     * instead of floatingUserInfo and is stored in selectedParticipantId for isZeroFloatVisible.
     * The canvas is chosen by the same share-first rule.
     */
    private void updateZeroFloatingVideoView() {
        selectedParticipantId = getFloatingUserId();
        if (!ChatConfigManager.getInstance().isOnlyAudio()) {
            floatingCanvas = UserSessionManager.getInstance().getScreenShareCanvas();
            if (null != floatingCanvas) {
                ConferenceDataManager.getInstance().stopRemoteVideos();
            } else {
                floatingCanvas = confDataManager.getCanvas(selectedParticipantId);
                if (null != floatingCanvas) {
                    confDataManager.setRemoteVideoStream(selectedParticipantId, 3);
                }
            }
        } else {
            Logger.i(TAG, "updateZeroFloatingVideoView ismOnlyAudioBoolean");
        }
        updateZeroFloatingVideo();
    }

    /**
     * Handles the surface the same way as updateFloatingVideo, but isZeroFloatVisible decides
     * visibility, and video visibility is not reported to floatingVideoManager.
     */
    private void updateZeroFloatingVideo() {
        SurfaceView floatView = floatingCanvas != null ? floatingCanvas.getView() : null;
        if (null != floatView) {
            if (floatView.getParent() != smallVideoContainer) {
                if (null != floatView.getParent()) {
                    Logger.d(TAG, "zero float view parent remove view");
                    ((ViewGroup) floatView.getParent()).removeView(floatView);
                }
                if (smallVideoContainer.getChildCount() != 0) {
                    smallVideoContainer.removeAllViews();
                }
                Logger.i(TAG, "zero container add float view");
                smallVideoContainer.addView(floatView);
            }
            if (isZeroFloatVisible()) {
                Logger.i(TAG, "zero float view set visible");
                smallVideoContainer.setVisibility(View.VISIBLE);
                floatView.setVisibility(View.VISIBLE);
                floatView.setZOrderMediaOverlay(true);
                smallDefaultLayout.setVisibility(View.GONE);
            } else {
                Logger.i(TAG, "zero float view set gone");
                smallVideoContainer.setVisibility(View.GONE);
                smallDefaultLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Logger.e(TAG, "float view is null");
            if (smallVideoContainer.getChildCount() != 0) {
                smallVideoContainer.removeAllViews();
            }
            smallDefaultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches childView from any old parent, then inserts it at index 0 so it fills the container
     * beneath the container's other children.
     */
    private void addViewToLayout(@NonNull View childView, FrameLayout frameLayout) {
        if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.TOP | Gravity.END;
        frameLayout.addView(childView, 0, params);
    }

    /**
     * 判断会议是否在有效时间之内
     *
     * @return boolean
     */
    private boolean isWithinConfTime() {
        // Returns false when no end time is known; otherwise it is true while the current time is
        // before the data manager's timestamp.
        Long endTime = confDataManager.getEndTime();
        if (endTime == null) {
            Logger.e(TAG, "startTime or endTime is null");
            return false;
        }
        return System.currentTimeMillis() < confDataManager.getTimestamp();
    }

    /**
     * Makes the notification quiet. On API 26 and above it joins the silent group with
     * summary-only alerts; it then clears vibration and sound on the builder and strips the
     * DEFAULT_SOUND and DEFAULT_VIBRATE bits from the built defaults. Example: defaults 5 (sound
     * plus lights) becomes 4 (lights only).
     */
    public static Notification buildSilentNotification(NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setGroup(ID_GROUP_SILENT);
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
        }
        builder.setVibrate(null);
        builder.setSound(null);
        Notification notification = builder.build();
        int defaults = notification.defaults;
        defaults &= ~Notification.DEFAULT_SOUND;
        defaults &= ~Notification.DEFAULT_VIBRATE;
        notification.defaults = defaults;
        return notification;
    }

    /**
     * Acts only while the pause overlay is visible: it picks the portrait or landscape image and
     * sizes the overlay to the window's current width and height, so the window size must be
     * computed first.
     */
    private void updateWebinarPauseBackground(boolean isPortrait) {
        if (webinarPauseLayout != null && floatLayoutParams != null && webinarPauseLayout.getVisibility() == View.VISIBLE) {
            webinarPauseLayout.setBackgroundResource(
                    isPortrait ? R.mipmap.webinar_float_pause : R.mipmap.webinar_float_pause_landscape);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webinarPauseLayout.getLayoutParams();
            params.width = floatLayoutParams.width;
            params.height = floatLayoutParams.height;
            webinarPauseLayout.setLayoutParams(params);
        }
    }

    /**
     * 更新通话时间（语音会议）
     */
    private void updateDurationText(TextView timeTextView) {
        // A startTime of 0 means the call has not started, and zero is shown; otherwise the
        // elapsed whole seconds are formatted. Example: 65 400 ms since the start gives 65 s. An
        // empty formatted result leaves the old text.
        long startTime = stateManager.getStartTime();
        long endTime = 0;
        if (startTime != 0) {
            endTime = System.currentTimeMillis();
        }
        String duration = DateUtils.formatDuration(
                startTime == 0 ? 0 : (endTime - startTime) / 1000, getContext());
        if (!TextUtils.isEmpty(duration)) {
            timeTextView.setText(duration);
        }
    }

    /**
     * Picks the target for paused media in this order: the first video user; the host code if that
     * user is online; the locked user if online and not self; otherwise the sentinel. Example: no
     * video user, an offline host and a locked user equal to self give
     * FLOATING_PARTICIPANT_ID_ZERO.
     */
    private String getFloatingUserId() {
        String firstVideoUserId = confDataManager.getFirstVideoUserId();
        if (!TextUtils.isEmpty(firstVideoUserId)) {
            return firstVideoUserId;
        }
        String hostCode = confDataManager.getHostCode();
        if (!TextUtils.isEmpty(hostCode) && confDataManager.isUserOnline(hostCode)) {
            return hostCode;
        } else {
            String otherPartyId = confDataManager.getLockedUserCombinedId();
            String localId = confDataManager.getSelfCombinedId();
            if (!TextUtils.isEmpty(otherPartyId) && confDataManager.isUserOnline(otherPartyId)
                    && !TextUtils.equals(otherPartyId, localId)) {
                return otherPartyId;
            }
            return FLOATING_PARTICIPANT_ID_ZERO;
        }
    }

    /**
     * Static because the static initializer calls it. API 26 and above require
     * TYPE_APPLICATION_OVERLAY for app overlays; API 24–25 use TYPE_PHONE; API 23 and below use
     * TYPE_TOAST.
     */
    private static int getWindowType() {
        int type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        return type;
    }

    /**
     * Cancels any pending delayed show first, so a landscape show cannot add the window back after
     * the removal. The view is removed only while attached, so a second call only logs.
     */
    private void removeFloatWindow() {
        mainHandler.removeMessages(WHAT_SHOW_FLOAT_WINDOW);
        if (windowManager != null && floatingView != null && floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
            Logger.i(TAG, "removeWindow:" + floatingView);
        } else if (floatingView != null && !floatingView.isAttachedToWindow()) {
            Logger.i(TAG, "removeWindow notAttachedToWindow:%s %s", windowManager, floatingView);
        }
    }

    // 创建视频悬浮窗视图
    private void createFloatingVideoView() {

        // Inflates and wires the video window once, and later calls reuse its views and only
        // refresh the content. The window is dragged through the shared LayoutParams, and
        // keep-screen-on holds the display awake while it is attached.
        if (floatingView == null) {

            // 加载浮动窗口的配置视图
            floatingView = LayoutInflater.from(this).inflate(R.layout.uconf_floating_conf_video_display, null);

            // 拖动悬浮窗
            floatingView.setOnTouchListener(new FloatingDragListener(windowManager, floatLayoutParams));

            // 点击浮动窗口，重新回到会议界面
            floatingView.setOnClickListener(this::onVideoFloatClick);

            // 页面节点保持常亮
            floatingView.setKeepScreenOn(true);

            // 视频演示容器
            smallVideoContainer = floatingView.findViewById(R.id.fl_float_small_container);

            // 没有视频时的占位显示
            smallDefaultLayout = floatingView.findViewById(R.id.fl_conf_small_default);

            // 等待会议提示
            waitTipView = floatingView.findViewById(R.id.tv_wait_tip);
            webinarPauseLayout = floatingView.findViewById(R.id.fl_webinar_pause);
        }
        // The tip is hidden on every call; updateFloatingTip shows it again only in waiting or
        // preview.
        waitTipView.setVisibility(View.GONE);

        if (ChatConfigManager.getInstance().isWaitingState() || ChatConfigManager.getInstance().isPreviewState()) {
            // 预览或等候状态，显示预览画面
            mainSurfaceView = (getConfController().getPreviewCanvas()).getView();
            addViewToLayout(mainSurfaceView, smallVideoContainer);
            updateFloatingTip();
        } else {
            // Registering the listener here sends later floating-user choices from
            // UserSessionManager to onFloatUserUpdate; the view is then built at once by the
            // paused or normal rule.
            floatingVideoManager.setListener(this::onFloatUserUpdate);
            if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                updateFloatingVideoView();
            }
        }

        // The pause overlay is visible only when self is audience and isWebinarPaused returns
        // true.
        if (webinarPauseLayout != null) {
            boolean isAudience = confDataManager.isWebinarPaused();
            webinarPauseLayout.setVisibility(
                    confDataManager.isSelfAudience() && isAudience ? View.VISIBLE : View.GONE);
        }

        // While the data manager's screen-sharing (special pause) flag is set, the rebuilt window
        // is put back into the pause state.
        if (confDataManager.isScreenSharing()) {
            setWebinarPauseState(true);
        }
        updateAvatar();
    }

    /**
     * dialogManager must be assigned before MeetingCallback is built from getDialogManager().
     */
    private void initPresenters() {
        uiEventHandler = new MeetingStateManager(this);
        confController = InMeetingController.getInstance();
        dialogManager = ConferenceDialogManager.getInstance();
        mediaPresenter = new MeetingCallback(getDialogManager());
    }

    /**
     * 这里负责对悬浮窗进行展示和初始化
     */
    private void showFloatWindow() {
        // The window is added or updated only while AppStateUtils reports the app in the
        // foreground; the audio timer below starts in either case.
        if (AppStateUtils.isAppForeground(this)) {
            // 获取音视频会议中保存的用户数据
            floatingUserInfo = floatingVideoManager.getFloatingUserInfo();

            if (mediaType == MEDIA_TYPE_AUDIO) {
                // The audio window is inflated once. In waiting or preview its label shows the
                // waiting text, and the timer task leaves the label untouched in those states.
                if (floatingView == null) {
                    // 音频悬浮窗口
                    floatingView = LayoutInflater.from(this).inflate(R.layout.uconf_floating_conf_audio_display, null);

                    floatingView.setOnTouchListener(new FloatingDragListener(windowManager, floatLayoutParams));

                    floatingView.setOnClickListener(this::onAudioFloatClick);
                    timeTextView = floatingView.findViewById(R.id.tv_conf_float_time);
                    if (ChatConfigManager.getInstance().isWaitingState() || ChatConfigManager.getInstance().isPreviewState()) {
                        timeTextView.setTextColor(ContextCompat.getColor(this, R.color.emui_text_primary));
                        timeTextView.setText(getText(R.string.conf_float_in_waiting));
                    }
                }
            } else {
                // 视频悬浮窗
                createFloatingVideoView();
            }
            // Size and position are recomputed before every add or update; a view that already has
            // a parent is in the window, so only its params are updated.
            updateFloatingLayout(getResources().getConfiguration().orientation);
            if (floatingView.getParent() != null) {
                windowManager.updateViewLayout(floatingView, floatLayoutParams);
            } else {
                windowManager.addView(floatingView, floatLayoutParams);
                Logger.d(TAG, "mWindowManager.addView:%s", floatingView);
            }
        }

        // 音频模式时刷新通话时间
        if (mediaType == MEDIA_TYPE_AUDIO) {
            // Ticks every 1000 ms from time 0 on a Timer thread; updateTime is submitted through
            // UiExec so the TextView is written from the UI side.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                private void updateTime() {
                    if (timeTextView != null && !ChatConfigManager.getInstance().isWaitingState() && !ChatConfigManager.getInstance().isPreviewState()) {
                        updateDurationText(timeTextView);
                    }
                }

                @Override
                public void run() {
                    UiExec.submit(this::updateTime);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Returns to the meeting with the camera, microphone and after-permission flags all off.
     */
    private void openInMeetingUi() {
        intoInMeetingUi(false, false, false);
    }

    /**
     * Launches the in-meeting screen for the current conference. The media type falls back to 0
     * without conference info, and audioEnabled is the inverse of the muted flag.
     */
    private void intoInMeetingUi(boolean initEnableCamera, boolean initEnableMic, boolean executeAfterPermission) {
        Logger.i(TAG, "intoInMeetingUI");
        String conferenceId = ConfJoinManager.getInstance().getConferenceId();
        int mediaType = conferenceInfo != null ? conferenceInfo.getMediaType() : 0;
        boolean audioEnabled = !ChatConfigManager.getInstance().isAudioMuted();
        ConferenceLauncher.getInstance().startInMeeting(this, conferenceId, confDataManager.getJoinCode(),
                initEnableCamera, initEnableMic, audioEnabled, mediaType, executeAfterPermission);
    }

    /**
     * Reopens the join/waiting screen with all initial flags off; without conference info it
     * passes a null id and media type 0.
     */
    private void openMeetingScreen() {
        String conferenceId = conferenceInfo != null ? conferenceInfo.getConferenceId() : null;
        int mediaType = conferenceInfo != null ? conferenceInfo.getMediaType() : 0;
        ConferenceLauncher.getInstance()
                .joinConference(this, conferenceId, confDataManager.getJoinCode(),
                        false, false, false, mediaType);
    }

    /**
     * Opens the meeting screen first, then runs the invite flow for the participant looked up by
     * id.
     */
    private void goToShareUser(String participantId) {
        openInMeetingUi();
        ConfUserInfo participant = ConferenceDataManager.getInstance().getUserInfo(participantId);
        inviteScreenShare(participant);
    }

    // 悬浮窗口点击回会议事件
    private void onVideoFloatClick(View v) {
        // Same routing as onAudioFloatClick, used for the video window.
        if (ChatConfigManager.getInstance().isWaitingState() || ChatConfigManager.getInstance().isPreviewState()) {
            openMeetingScreen();
        } else {
            openInMeetingUi();
        }
    }

    @Override
    public void showWaitingHostRoomUnsupported() {
        Logger.i(TAG, "showWaitingHostRoom unSupport !");
    }

    /**
     * Toasts only when speaking is allowed: an approved application shows conf_speak_at_low, no
     * application shows conf_speak_at_close, and an unapproved application shows nothing.
     */
    @Override
    public void onSpeakPermissionChanged(boolean applied, boolean approved) {
        if (!ChatConfigManager.getInstance().isSpeakAllowed()) {
            return;
        }
        if (applied) {
            if (approved) {
                ToastUtil.showToast(this, getString(R.string.conf_speak_at_low));
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.conf_speak_at_close));
        }
    }

    /**
     * A user who is not audience always gets the overlay hidden and remote audio restored,
     * whatever forcePause says. For an audience member the pause or resume runs on the UI thread,
     * and only after the window's views exist.
     */
    @Override
    public void setWebinarPauseState(boolean forcePause) {
        if (!ConferenceDataManager.getInstance().isSelfAudience()) {
            if (webinarPauseLayout != null) {
                submitToUi(this::hideWebinarPauseLayout);
            }
            confController.muteAllRemoteAudio(false);
            return;
        }
        if (webinarPauseLayout == null) {
            return;
        }
        submitToUi(() -> updateWebinarPause(forcePause));
    }

    /**
     * Builds a share config with the sharing text, the stop tip and a return tip chosen by the
     * conference media type, enables annotation, and starts sharing with a null Intent.
     */
    @Override
    public void startScreenShare() {
        String shareSceneText = getString(R.string.conf_share_screen_ing);
        String shareEndTip = getString(R.string.conf_share_screen_stop);
        int conferenceType = ConferenceDataManager.getInstance().getConferenceInfo().getMediaType();
        String shareHomeTip =
                conferenceType == MEDIA_TYPE_AUDIO ? getString(R.string.click_to_continue_audio_conf)
                        : getString(R.string.click_to_continue_vedio_conf);
        HwShareConfig shareConfig = ConfVideoHelper.buildShareConfig(shareSceneText, shareEndTip, shareHomeTip);
        shareConfig.setAnnotateEnabled(true);
        confController.getConference().getShareOperator().setShareParam(shareConfig);
        confController.getConference().getShareOperator().startShare((Intent) null);
    }

    /**
     * Only sets UI state 8; the open flag is not read.
     */
    @Override
    public void onFeatureToggled(boolean open) {
        ChatConfigManager.getInstance().setUiState(8);
    }

    /**
     * Same effect as STATUS_REMOVE_FLOAT_VIEW: the window is removed and stops receiving
     * MediaEvents.
     */
    @Override
    public void onRemoveFloatView() {
        Logger.i(TAG, "removeFloatView");
        removeFloatWindow();
        floatShown = false;
    }

    /**
     * Clears the speaking user, then rebuilds the paused window directly, or asks
     * UserSessionManager to refresh the floating choice.
     */
    @Override
    public void onSpeakerChanged(Object arg, boolean needRefresh) {
        floatingVideoManager.setSpeakingUserId(null);
        if (confDataManager.isMediaPaused()) {
            updateZeroFloatingVideoView();
        } else {
            floatingVideoManager.refreshFloating();
        }
    }

    /**
     * Only logs while the in-meeting screen is alive; otherwise it shows a dialog whose
     * confirmation opens the meeting and runs the invite.
     */
    @Override
    public void onInviteScreenShare(String participantId) {
        if (ChatConfigManager.getInstance().isInMeetingAlive()) {
            Logger.i(TAG, "inviteUserScreenShare isInMeetingAlive");
        } else {
            getDialogManager().showShareInviteDialog(getString(R.string.conf_is_chairman),
                    () -> goToShareUser(participantId));
        }
    }

    @Override
    public void onAudioStateChanged(boolean needNoAudio) {
        ChatConfigManager.getInstance().setUiState(4);
    }

    /**
     * Follows the active speaker only when the choice is free: the speaker is non-null, not self,
     * has the camera on, there is no locked user and no host code, and the speaker is not already
     * current. Example: a remote user speaking with the camera off changes nothing.
     */
    @Override
    public void onActiveSpeakerChanged(ConfUserInfo speaker, ConfUserInfo oldSpeaker,
                                       @NonNull List<ConfUserInfo> activeSpeakerList, int audioOnlyUserNum) {
        if (speaker == null) {
            return;
        }
        String speakerId = speaker.getCombinedId();
        if (confDataManager.isSelf(speakerId)) {
            return;
        }
        String currentSpeakerId = UserSessionManager.getInstance().getCurrentSpeakerId();
        if (speaker.isEnableCamera() && !confDataManager.hasLockedUser() && !confDataManager.hasHostCode()
                && !speakerId.equals(currentSpeakerId)) {
            Logger.i(TAG, "onAudioVolumeIndication:" + speaker.getDisplayName());
            floatingVideoManager.setSpeakingUserId(speakerId);
            if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                floatingVideoManager.refreshFloating();
            }
        }
    }

    /**
     * Shows the kick-out toast, then leaves the conference and stops the service.
     */
    @Override
    public void onKickedOut() {
        ToastUtil.showToastRes(this, R.string.conf_be_kickout);
        exitConference(true, false);
    }

    /**
     * After a rejoin, a video conference recreates the local canvas if it is missing. Self is
     * marked with state 1, the preview is torn down and the window is shown again.
     */
    @Override
    public void onRejoinConf() {
        boolean isVideoConf = confDataManager.isVideoConference();
        String selfCombinedId = confDataManager.getSelfCombinedId();
        if (isVideoConf && !confDataManager.hasCanvas(selfCombinedId)) {
            confController.createLocalVideoCanvas();
        }
        ConfUserInfo selfInfo = confDataManager.getUserInfo(selfCombinedId);
        if (selfInfo != null) {
            selfInfo.setState(1);
        }

        getConfController().stopPreview();
        getConfController().clearLocalCanvas();
        showFloatWindow();
    }

    /**
     * For self, the own share is stopped only if one is running; any other user's share is stopped
     * through the controller by combined id.
     */
    @Override
    public void onStopShareRequest(ConfUserInfo userInfo) {
        if (userInfo == null) {
            Logger.e(TAG, "user info is null");
            return;
        }
        if (ConferenceDataManager.getInstance().isSelf(userInfo.getCombinedId())) {
            Logger.i(TAG, "stop share screen isSelfClient");
            if (ChatConfigManager.getInstance().isSharingScreen()) {
                getConfController()
                        .getConference()
                        .getShareOperator()
                        .stopShare();
            }
        } else {
            confController.stopUserShare(userInfo.getCombinedId());
        }
    }

    /**
     * Callbacks send their view changes through UiExec with this helper.
     */
    public void submitToUi(Runnable runnable) {
        UiExec.submit(runnable);
    }

    /**
     * Acts only for audience members: with media on, the open-media dialog is shown; otherwise any
     * such dialog is dismissed and a closed-media toast is shown.
     */
    @Override
    public void onAudienceMediaClosed() {
        if (ConferenceDataManager.getInstance().isSelfAudience()) {
            if (ConferenceDataManager.getInstance().isSelfMediaOn()) {
                getDialogManager().showOpenMediaDialog(true);
            } else {
                if (getDialogManager() != null) {
                    getDialogManager().dismissOpenMediaDialog();
                }
                W3mToast.makeText(this,
                        ResourceUtil.getString(R.string.close_audience_media)).show();
            }
        }
    }

    /**
     * Keeps three copies of the microphone state in step: the UI state, the controller and the
     * self user record.
     */
    @Override
    public void onLocalMicChanged(boolean changeTo) {
        ChatConfigManager.getInstance().setLocalMicState(changeTo);
        getConfController().setMicEnabled(changeTo, true);
        ConfUserInfo self = ConferenceDataManager.getInstance().getSelfUserInfo();
        if (self != null) {
            self.setEnableMic(changeTo);
        }
    }

    /**
     * Starts sharing at once when no share canvas exists; otherwise the share dialog asks first.
     */
    @Override
    public void onShareScreenRequest() {
        if (ConferenceDataManager.getInstance().getShareCanvases().isEmpty()) {
            startScreenShare();
        } else {
            getDialogManager().showScreenShareDialog();
        }
    }

    /**
     * Shows the token error dialog when a dialog manager exists.
     */
    @Override
    public void dismissDialog() {
        if (getDialogManager() != null) {
            getDialogManager().showTokenErrorDialog();
        }
    }

    /**
     * needsLayout is not read; every call sets UI state 9.
     */
    public void onLayoutChanged(boolean needsLayout) {
        ChatConfigManager.getInstance().setUiState(9);
    }

    @Override
    public void exitConf(boolean needLeaveConf, boolean limit) {
        exitConference(needLeaveConf, limit);
    }

    /**
     * Audience-only end-of-conference check for webinars with no chairman and a known timestamp. A
     * special pause re-applies the pause. A live, unpaused webinar before the timestamp schedules
     * sendEndPendingEvent, and one at or past the timestamp schedules sendConfOverEvent. Both are
     * keyed by conference id and delayed 10 000 ms, and a pending entry blocks a second schedule;
     * onUsersAdmitted cancels the entry when a chairman returns.
     */
    public void checkEndTimeReminder() {
        if (!confDataManager.isSelfAudience()) {
            return;
        }
        if (!confDataManager.hasChairman() && confDataManager.isWebinarConference() && confDataManager.getTimestamp() != null) {
            if (confDataManager.isScreenSharing()) {
                Logger.i(TAG, "isSpecialPause:" + Boolean.toString(confDataManager.isScreenSharing()));
                setWebinarPauseState(true);
            } else if (confDataManager.isWebinarStarted() && !confDataManager.isWebinarPaused() && isWithinConfTime()
                    && !CallTimeoutManager.getInstance().hasPendingTimeout(ConfJoinManager.getInstance().getConferenceId())) {
                Logger.i(TAG, "Time before endTime");
                CallTimeoutManager.getInstance()
                        .schedule(this::sendEndPendingEvent, ConfJoinManager.getInstance().getConferenceId(),
                                10000L);
            } else if (System.currentTimeMillis() >= confDataManager.getTimestamp() && !CallTimeoutManager.getInstance()
                    .hasPendingTimeout(ConfJoinManager.getInstance().getConferenceId())) {
                Logger.i(TAG, "Time after endTime");
                CallTimeoutManager.getInstance()
                        .schedule(this::sendConfOverEvent, ConfJoinManager.getInstance().getConferenceId(),
                                10000L);
            }
        }
    }

    @Override
    public ConfCallback getMediaPresenter() {
        return mediaPresenter;
    }

    /**
     * Sets the special-pause flag in the data manager, which checkEndTimeReminder and
     * createFloatingVideoView read, then applies the pause.
     */
    @Override
    public void onSpecialPauseEnabled() {
        confDataManager.setScreenSharing(true);
        setWebinarPauseState(true);
    }

    /**
     * Updates the camera state in the same three places as the microphone. The window is redrawn
     * only when it currently shows self: through the tip in waiting or preview, otherwise by the
     * paused or normal rule.
     */
    @Override
    public void onLocalCameraChanged(boolean changeTo) {
        ChatConfigManager.getInstance().setLocalCameraState(changeTo);
        getConfController().setCameraEnabled(changeTo, true);
        ConfUserInfo selfUserInfo = ConferenceDataManager.getInstance().getSelfUserInfo();
        if (selfUserInfo != null) {
            selfUserInfo.setEnableCamera(changeTo);
            if (floatingUserInfo == null || !TextUtils.equals(selfUserInfo.getCombinedId(), floatingUserInfo.getCombinedId())) {
                return;
            }
            if (ChatConfigManager.getInstance().isWaitingState() || ChatConfigManager.getInstance().isPreviewState()) {
                updateFloatingTip();
            } else if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                updateFloatingVideoView();
            }
        }
    }

    /**
     * When the camera is reported off while in video view, the controller performs the
     * close-camera option.
     */
    @Override
    public void onCameraStateNotified(boolean isEnable) {
        if (!isEnable && ChatConfigManager.getInstance().isVideoView()) {
            confController.performOption(AttendeeOptions.CLOSE_CAMERA);
        }
    }

    /**
     * In the foreground with a dialog manager, the error is shown as a dialog; otherwise the
     * conference is left and the service stopped.
     */
    @Override
    public void showConferenceError(int errResourceId) {
        Logger.w(TAG, "showConferenceErrorDialog:" + errResourceId);
        if (AppStateUtils.isAppForeground(this) && getDialogManager() != null) {
            getDialogManager().showConferenceErrorDialogWithText(errResourceId);
        } else {
            exitConf(true, false);
        }
    }

    /**
     * Sets the window size, then its position. Video mode resizes the preview surface when one
     * exists and the video container otherwise, while audio mode uses fixed dimension resources.
     * Position is right-aligned with a margin: screen width 1080, window width 288 and margin 48
     * give x 744, and y is a fixed offset from the top. Finally the pause overlay is matched to
     * the new size.
     */
    public void updateFloatingLayout(int orientation) {
        if (mediaType == MEDIA_TYPE_VIDEO) {
            // 没有可调整的视频视图时不处理
            if (smallVideoContainer == null && mainSurfaceView == null || smallDefaultLayout == null) {
                return;
            }
            if (mainSurfaceView != null) {
                // The preview surface is resized only when its params are FrameLayout params,
                // which addViewToLayout provides.
                if (mainSurfaceView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) mainSurfaceView.getLayoutParams();
                    resizeFloatingView(orientation, mainSurfaceView, mainParams);
                }
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallVideoContainer.getLayoutParams();
                resizeFloatingView(orientation, smallVideoContainer, params);
            }
        } else {
            floatLayoutParams.width = (int) getApplicationContext().getResources().getDimension(R.dimen.conference_dp_78);
            floatLayoutParams.height = (int) getApplicationContext().getResources().getDimension(R.dimen.conference_dp_93);
        }
        // 悬浮窗位置
        int realScreenWidth = ScreenUtils2.getRealScreenWidth(this);
        floatLayoutParams.x = realScreenWidth - floatLayoutParams.width - getResources().getDimensionPixelSize(R.dimen.conference_dp_16);
        floatLayoutParams.y = getResources().getDimensionPixelSize(R.dimen.conference_dp_80);
        updateWebinarPauseBackground(orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Shows the toast through the controller's host context, and only in the host-control case.
     */
    @Override
    public void showAudienceTips(boolean isHostControl) {
        Logger.i(TAG, "show audience tips view :", isHostControl);
        if (isHostControl) {
            W3mToast.makeTimedText(confController.getHostContext(),
                    ResourceUtil.getString(R.string.host_invite_tips), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only flags the waiting list as updated; the list passed in is not used.
     */
    @Override
    public void onWaitingUsersChanged(List<ConfUserInfo> updatedUsers) {
        ChatConfigManager.getInstance().setUsersUpdated(true);
    }

    /**
     * Removal from the waiting room is shown as an error dialog.
     */
    @Override
    public void onRemovedFromWaitingRoom() {
        getDialogManager().showConferenceErrorDialogWithText(R.string.conf_remove_from_waiting_room);
    }

    /**
     * Clears the speaking user and stops there while a host code is set; otherwise it rebuilds by
     * the paused or normal rule.
     */
    @Override
    public void onUserStateChanged(boolean isSpeakerRelease, ConfUserInfo confUserInfo) {
        floatingVideoManager.setSpeakingUserId(null);
        if (confDataManager.getHostCode() != null) {
            return;
        }
        if (confDataManager.isMediaPaused()) {
            updateZeroFloatingVideoView();
        } else {
            floatingVideoManager.refreshFloating();
        }
    }

    public InMeetingController getConfController() {
        return confController;
    }

    /**
     * Checks each permission, and an empty array counts as granted. The callback gets exactly one
     * call: onGranted when all are held, otherwise onDenied with only the missing ones in input
     * order.
     */
    @Override
    public void checkPermissions(String[] permissions, MediaPermissionCallback callback) {
        if (CollectionUtils.isEmptyArray(permissions)) {
            callback.onGranted();
            return;
        }
        List<String> deniedPermissions = new ArrayList<>(permissions.length);
        for (String per : permissions) {
            if (!PermissionManager.getInstance().hasPermission(this, per)) {
                deniedPermissions.add(per);
            }
        }
        if (deniedPermissions.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(deniedPermissions);
        }
    }

    /**
     * Forwards the phone call state to the controller's meeting listener when one exists;
     * incomingNumber is only logged.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        MeetingEventListener listener = confController.getMeetingListener();
        Logger.i(TAG, "onCallStateChanged:%d phoneNumber:%s %s", state, incomingNumber, listener);
        if (listener == null) {
            return;
        }
        listener.onCallState(state);
    }

    /**
     * Lays out an attached window again for the new orientation. When the in-meeting screen is not
     * alive, render modes are adjusted here. Recording lastRotation enables onDisplayChanged,
     * which handles 180-degree turns that leave the configuration orientation unchanged. While
     * sharing, the new rotation and size go to the video operator.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatingView != null && floatLayoutParams != null && floatingView.isAttachedToWindow()) {
            updateFloatingLayout(newConfig.orientation);
            windowManager.updateViewLayout(floatingView, floatLayoutParams);
        }
        if (!stateManager.isInMeetingAlive()) {
            ConferenceDataManager.getInstance().adjustRenderModes();
        }
        lastRotation = ScreenUtils2.getScreenRotation(this);
        if (stateManager.isSharingScreen()) {
            initOrientationEvent();
        }
    }

    /**
     * Stops at once when there is no conference to float. Otherwise order matters: presenters
     * first, then the singletons cached before updateConfInfo reads confDataManager, then the
     * UI-state and display listeners; onDestroy reverses these steps.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (ConfJoinManager.getInstance().getConferenceId() == null) {
            stopSelf();
            return;
        }
        initPresenters();
        PhoneStateChangeListener.getInstance().register(this);
        Logger.i(TAG, "start floating conference service");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 会议相关数据管理
        confDataManager = ConferenceDataManager.getInstance();
        // 视频业务管理
        floatingVideoManager = UserSessionManager.getInstance();
        // UI状态管理
        stateManager = ChatConfigManager.getInstance();
        updateConfInfo();
        ChatConfigManager.getInstance().registerListener(this);
        DisplayManager dm = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        dm.registerDisplayListener(displayListener, null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // A null stateManager means onCreate stopped early and registered nothing, so only the
        // super call runs.
        if (stateManager == null) {
            super.onDestroy();
            return;
        }
        EventBus.getDefault().unregister(this);
        // 清除所有回调函数
        Logger.i(TAG, "stop floating service isInMeetingAlive:%b", stateManager.isInMeetingAlive());
        // When the in-meeting screen is not alive, an active own screen share is stopped along
        // with the service.
        if (!stateManager.isInMeetingAlive()) {
            if (ChatConfigManager.getInstance().isSharingScreen()) {
                Logger.i(TAG, "stop share screen");
                getConfController()
                        .getConference()
                        .getShareOperator()
                        .stopShare();
            }
        }
        uiEventHandler.release();
        getDialogManager().dismissScreenShareDialogs();
        // Both the task and the timer are cancelled and cleared, so no further ticks post UI
        // updates.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mainHandler.removeMessages(WHAT_SHOW_FLOAT_WINDOW);
        if (windowManager != null && floatingView != null && floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
        }
        // In share mode, notification id 1001 is cancelled through NotificationManager; otherwise
        // stopForeground(true) drops the foreground state and removes MYNOTIFICATION_ID.
        if (shareMode) {
            NotificationManager notificationManager =
                    (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1001);
        } else {
            stopForeground(true);
        }
        floatingVideoManager.setListener(null);
        PhoneStateChangeListener.getInstance().unregister(this);
        super.onDestroy();

        ChatConfigManager.getInstance().unregisterListener(this);
        DisplayManager dm = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        dm.unregisterDisplayListener(displayListener);
    }

    /**
     * Binding is not supported; the service is driven only by start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * EventBus delivers this on the main thread. Closing the share floating service leaves share
     * mode and posts the normal foreground notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShareEvent(ScreenShareEvent event) {
        if (event.getType() == ScreenShareEvent.Type.CLOSE_FLOATING_SERVICE) {
            Logger.i(TAG, "isShareMode:" + shareMode);
            shareMode = false;
            showNotification();
        }
    }

    /**
     * Without a conference it returns early, and START_NOT_STICKY keeps the system from restarting
     * it. With back_to_conf, the meeting screen opens with the camera, microphone and
     * after-permission flags from the intent; otherwise the conference info is refreshed and the
     * notification shown.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ConfJoinManager.getInstance().getConferenceId() == null) {
            return START_NOT_STICKY;
        }
        Logger.i(TAG, "onStartCommand");
        shareMode = intent.getBooleanExtra("show_with_share", false);
        boolean backToConf = intent.getBooleanExtra("back_to_conf", false);
        if (backToConf) {
            boolean enableCamera = intent.getBooleanExtra("init_enable_camera", false);
            boolean enableMic = intent.getBooleanExtra("init_enable_mic", false);
            boolean executeAfterPermission = intent.getBooleanExtra("execute_after_request_permission", false);
            intoInMeetingUi(enableCamera, enableMic, executeAfterPermission);
        } else {
            updateConfInfo();
            showNotification();
        }

        return START_NOT_STICKY;
    }

    /**
     * Removing a task whose root intent has the MAIN or VIEW action leaves the conference and
     * stops the service; any other action keeps it running.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.i(TAG, "onTaskRemoved:" + rootIntent.getAction());
        if (Intent.ACTION_MAIN.equals(rootIntent.getAction()) || Intent.ACTION_VIEW.equals(rootIntent.getAction())) {
            exitConf(true, false);
        }
    }

    /**
     * MediaEvents go to MeetingStateManager only while the window is marked shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiEvent(MediaEvent event) {
        if (floatShown) {
            uiEventHandler.handleEvent(event);
        }
    }

    /**
     * For a host or presenter, joins the names with commas, adds a space, then the hands-up text.
     * Example: Ann and Bob give "Ann,Bob " followed by the text. An empty list shows nothing.
     */
    @Override
    public void onUserHandsUp(List<ConfUserInfo> users) {
        if (ConferenceDataManager.getInstance().isSelfHostOrPresenter() && users.size() > 0) {
            StringBuilder userNames = new StringBuilder();
            userNames.append(users.get(0).getDisplayName());
            for (int index = 1; index < users.size(); index++) {
                userNames.append(',');
                userNames.append(users.get(index).getDisplayName());
            }
            userNames.append(' ');
            String hint = userNames.toString() + getResources().getString(R.string.conf_handup);
            ToastUtil.showLongToast(this, hint, true);
        }
    }

    /**
     * Any entry that matches self triggers onKickedOut once after the loop, even if self appears
     * more than once.
     */
    @Override
    public void onUserKickOut(@NonNull List<ConfUserInfo> users) {
        boolean isSelfKick = false;
        for (int i = 0; i < users.size(); i++) {
            ConfUserInfo user = users.get(i);
            if (ConferenceDataManager.getInstance().isSelf(user.getCombinedId())) {
                isSelfKick = true;
            }
        }

        if (isSelfKick) {
            onKickedOut();
        }
    }

    /**
     * For each leaver, the local-recording entry is removed, and the end-time check runs if the
     * chairman leaves a live, unpaused webinar. The share view is cleared and, in video
     * conferences, the remote canvas dropped. After the loop the window is rebuilt once and the
     * layout refreshed. A personal conference left with fewer than two terminals posts event 48.
     */
    @Override
    public void onUserLeave(@NonNull List<ConfUserInfo> leaveUsers) {
        Logger.i(TAG, "onUserLeave");
        boolean isVideoConf = confDataManager.isVideoConference();
        for (ConfUserInfo user : leaveUsers) {

            ConferenceDataManager.getInstance().removeLocalRecording(user);
            if (user.isChairman()) {
                Logger.i(TAG, "userinfoCombinerId:%s  ChairmanCombinedId:%s", user.getCombinedId(), confDataManager.getChairmanCombinedId());
                // 会议结束判断
                if (confDataManager.isWebinarConference() && confDataManager.isWebinarStarted() && !confDataManager.isWebinarPaused()) {
                    checkEndTimeReminder();
                }
            }

            // 共享流移除
            if (confDataManager.removeShareView(user.getCombinedId())) {
                // When removeShareView reports true, removeParticipant runs as well, which also
                // releases and mutes the remote share.
                removeParticipant(user.getCombinedId());
            }

            if (isVideoConf) {
                confDataManager.removeRemoteCanvas(user.getCombinedId());
            }
        }
        if (isVideoConf) {
            if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                floatingVideoManager.updateFloatingUser();
            }
        }
        // 会议布局刷新
        onLayoutChanged(ConferenceDataManager.getInstance().hasLocalRecordingUsers());
        if (ConferenceDataManager.getInstance().isPersonalConference()
                && ConferenceDataManager.getInstance().getTerminalCount() < 2) {
            Logger.i(TAG, "onUserLeave p2p leaveConf");
            MediaEvent.postWithArgs(48, Boolean.TRUE, Boolean.FALSE);
        }
    }

    /**
     * For each changed user, the local-recording state is recorded, and the speaking user or host
     * code is cleared when that user now has role value 2; self's camera flag is copied into UI
     * state. The window is then rebuilt once, and audience mode is switched on when the first
     * video user's PiP state is "1". The layout refresh runs even for a null or empty list.
     */
    @Override
    public void onUserUpdate(List<ConfUserInfo> changedUsers) {
        if (changedUsers != null && !changedUsers.isEmpty()) {
            for (ConfUserInfo user : changedUsers) {
                ConferenceDataManager.getInstance().updateLocalRecordState(user);
                // 发言讲话人
                String speakId = floatingVideoManager.getCurrentSpeakerId();
                if (!TextUtils.isEmpty(speakId) && speakId.equals(user.getCombinedId())
                        && user.getRole() == 2) {
                    floatingVideoManager.setSpeakingUserId(null);
                }
                String hostCode = ConferenceDataManager.getInstance().getHostCode();
                if (!TextUtils.isEmpty(hostCode) && hostCode.equals(user.getCombinedId())
                        && user.getRole() == 2) {
                    ConferenceDataManager.getInstance().setHostCode(null);
                }

                if (ConferenceDataManager.getInstance().isSelf(user.getCombinedId())) {
                    ChatConfigManager.getInstance().setLocalCameraState(user.isEnableCamera());
                }
            }
            if (confDataManager.isMediaPaused()) {
                updateZeroFloatingVideoView();
            } else {
                floatingVideoManager.updateFloatingUser();
            }

            String firstVideoUserId = confDataManager.getFirstVideoUserId();
            if (!TextUtils.isEmpty(firstVideoUserId) && TextUtils.equals(confDataManager.getPipState(firstVideoUserId),
                    "1") && !confDataManager.isAudienceMode()) {
                confDataManager.setAudienceMode(true);
            }
        }

        // 会议布局刷新
        onLayoutChanged(ConferenceDataManager.getInstance().hasLocalRecordingUsers());
    }

    @Override
    public void onWaitingCountChanged(int waitingCount) {
        ChatConfigManager.getInstance().setUsersUpdated(true);
    }

    @Override
    public void onStateUpdateThree(boolean needNoAudio) {
        ChatConfigManager.getInstance().setUiState(3);
    }

    /**
     * Toasts are suppressed for an audience member while the webinar is paused.
     */
    @Override
    public void showToast(int resId) {
        String toast = getString(resId);
        if (confDataManager.isSelfAudience() && confDataManager.isWebinarPaused()) {
            Logger.i(TAG, "showToast isSelfAudience:" + toast);
            return;
        }
        ToastUtil.showToast(this, toast);

    }

    /**
     * Gives the video operator the display rotation and size. The size is read only once; later
     * calls swap width and height when the rotation parity changes. Example: a cached [1080, 2340,
     * 0] followed by rotation 1 gives [2340, 1080, 1], while rotation 2 keeps the size.
     */
    public void initOrientationEvent() {
        if (confController == null || confController.getConference() == null) {
            return;
        }
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager.getDefaultDisplay().getRotation();
        if (screenSizeAndRotation == null) {
            Point point = new Point();
            manager.getDefaultDisplay().getRealSize(point);
            screenSizeAndRotation = new int[]{point.x, point.y, rotation};
        } else {
            // 角度变化，宽高交换
            if ((screenSizeAndRotation[2] % 2 == 0) != (rotation % 2 == 0)) {
                int tem = screenSizeAndRotation[0];
                screenSizeAndRotation[0] = screenSizeAndRotation[1];
                screenSizeAndRotation[1] = tem;
            }
            screenSizeAndRotation[2] = rotation;
        }

        int result = confController.getConference().getVideoOperator()
                .setExternalScreenRotationAndSize(rotation, screenSizeAndRotation[0], screenSizeAndRotation[1]);
        Logger.i(TAG, "initOrientationEvent:%d %s", result, Arrays.toString(screenSizeAndRotation));
    }

    /**
     * Registered in onCreate and removed in onDestroy.
     */
    DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Logger.i(TAG, "onDisplayAdded:" + displayId);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Skips every event until onConfigurationChanged has set lastRotation.
            if (lastRotation == -1) {
                return;
            }
            int rotation = ScreenUtils2.getScreenRotation(getContext());
            // 仅处理旋转180度的情况
            if (rotation == lastRotation || (lastRotation + rotation) % 2 != 0) {
                return;
            }
            Point point = ScreenUtils2.getScreenSize(getContext());
            int result = confController.getConference().getVideoOperator().setExternalScreenRotationAndSize(rotation, point.x, point.y);
            Logger.i(TAG, "onDisplayChanged now:%d last:%d res:%d %s", rotation, lastRotation, result, point);
            lastRotation = rotation;
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            Logger.i(TAG, "onDisplayRemoved:" + displayId);
        }
    };

    @Override
    public ConfDialog getDialogManager() {
        return dialogManager;
    }

    /**
     * A new share viewer clears the speaking user, and the window is rebuilt by the paused or
     * normal rule.
     */
    @Override
    public void onScreenShareViewerStarted(String userId) {
        Logger.i(TAG, "startScreenShareViewer:%s", userId);
        floatingVideoManager.setSpeakingUserId(null);
        if (confDataManager.isMediaPaused()) {
            updateZeroFloatingVideoView();
        } else {
            floatingVideoManager.updateFloatingUser();
        }
    }

    /**
     * Only a change that concerns self triggers the UI state update.
     */
    @Override
    public void onUserAudienceChanged(ConfUserInfo confUserInfo) {
        if (confUserInfo != null && confDataManager.isSelf(confUserInfo.getCombinedId())) {
            onStateUpdateThree(true);
        }
    }

    /**
     * For each admitted user, the local-recording state is recorded, a missing remote canvas is
     * created in video conferences, and the state is set to 1. A chairman admitted to a live,
     * unpaused webinar cancels the pending end-time timeout, clears the special pause and resumes.
     * Afterwards the layout refreshes and the speaker-release rule runs.
     */
    @Override
    public void onUsersAdmitted(@NonNull List<ConfUserInfo> admittedUsers, boolean updateOnly) {
        boolean isVideoConf = confDataManager.isVideoConference();
        for (ConfUserInfo user : admittedUsers) {
            ConferenceDataManager.getInstance().updateLocalRecordState(user);
            if (isVideoConf && !confDataManager.hasCanvas(user.getCombinedId())) {
                confController.createRemoteVideoCanvas(user.getCombinedId());
            }
            user.setState(1);
            if (user.isChairman() && confDataManager.isWebinarConference() && confDataManager.isWebinarStarted() && !confDataManager.isWebinarPaused()) {
                CallTimeoutManager.getInstance().cancel(ConfJoinManager.getInstance().getConferenceId());
                confDataManager.setScreenSharing(false);
                setWebinarPauseState(false);
            }
        }
        onLayoutChanged(ConferenceDataManager.getInstance().hasLocalRecordingUsers());
        handleSpeakerRelease();
    }

    @Override
    public void showWaitingRoomUnsupported() {
        Logger.i(TAG, "showWaitingRoom unSupport !");
    }

    /**
     * Inviting self starts sharing, or asks first; for anyone else the controller's
     * stopShareForUser is called with that user's id.
     */
    @Override
    public void inviteScreenShare(ConfUserInfo participant) {
        Logger.i(TAG, "inviteUserScreenShare:%s", participant.getDisplayName());
        if (ConferenceDataManager.getInstance().isSelf(participant.getCombinedId())) {
            onShareScreenRequest();
        } else {
            confController.stopShareForUser(participant.getCombinedId());
        }
    }

    /**
     * Handles the three status values and ignores any other. The share-receive status marks the
     * window shown and registers for callbacks without drawing anything.
     */
    @Override
    public void onConfStatusChange(ConfStatusEvent event) {
        if (event.getStatus() == STATUS_SHOW_FLOAT_VIEW) {
            Logger.i(TAG, "onConfStatusChange SHOW_FLOAT_VIEW");
            showFloatView();
        } else if (event.getStatus() == STATUS_REMOVE_FLOAT_VIEW) {
            Logger.i(TAG, "onConfStatusChange removeFloatView");
            removeFloatWindow();
            floatShown = false;
        } else if (event.getStatus() == STATUS_SHARE_RECEIVE_EVENT) {
            Logger.i(TAG, "onConfStatusChange SHARE_RECEIVE_EVENT");
            floatShown = true;
            confController.registerListener(this);
        }
    }

    /**
     * Clears the share view and the speaking user and rebuilds the window, then releases the share
     * and mutes remote share.
     */
    @Override
    public void removeParticipant(String participantId) {
        ConferenceDataManager.getInstance().removeShareView(participantId);
        floatingVideoManager.setSpeakingUserId(null);
        if (confDataManager.isMediaPaused()) {
            updateZeroFloatingVideoView();
        } else {
            floatingVideoManager.updateFloatingUser();

        }
        confDataManager.releaseShare();
        ConferenceDataManager.getInstance().muteRemoteShare(true);
    }

    /**
     * This and the following empty overrides are interface callbacks that have no effect on the
     * floating window.
     */
    @Override
    public void updateShareState(boolean init) {

    }

    @Override
    public void onSpeakerStateChanged(boolean isSpeakerOn) {

    }

    @Override
    public void setSpeakerMode(int mode) {

    }

    @Override
    public void onVideoQualityChanged(VideoQuality quality) {

    }

    /**
     * Always reports display mode 0.
     */
    @Override
    public int getDisplayMode() {
        return 0;
    }

    @Override
    public void refreshMenuState() {

    }

    @Override
    public void refreshTitleBar() {

    }

    @Override
    public void showUserList(View view) {

    }

    @Override
    public void showWaitingList(View view) {

    }

    @Override
    public void sendMessage(String message) {

    }

    /**
     * The floating window has no participant list or conference operator, so callers receive null.
     */
    @Override
    public ParticipantListView getParticipantListView() {
        return null;
    }

    @Override
    public ConferenceOperator getConferenceOperator() {
        return null;
    }

    @Override
    public void onAudioQualityChanged(AudioQuality quality) {

    }

    @Override
    public void refreshMoreMenu() {

    }

    @Override
    public void refreshNetworkTip() {

    }

    @Override
    public void refreshPipView() {

    }

    @Override
    public void refreshShareView() {

    }

    @Override
    public void setMenuDisabled(boolean disabled) {

    }

    @Override
    public void onFocusUserChanged(@Nullable ConfUserInfo confUserInfo) {

    }

    @Override
    public void refreshSpeakerView() {

    }

    @Override
    public void refreshBottomBar() {

    }

    @Override
    public void onChairmanRoleChanged(boolean isChairMan) {

    }

    @Override
    public void onChairmanChanged(boolean isChairMan) {

    }

    /**
     * Reports every id as not handled.
     */
    @Override
    public boolean isHandled(long id) {
        return false;
    }

    @Override
    public void onVideoQualityMap(Map<String, VideoQuality> videoQualityMap) {

    }

    @Override
    public void onAudioQualityMap(Map<String, AudioQuality> audioQualityMap) {

    }

    @Override
    public void refreshHandsUpView() {

    }

    @Override
    public void refreshLockState() {

    }

    @Override
    public void refreshWaitingTip() {

    }

    @Override
    public void onUserInfoChanged(ConfUserInfo user) {

    }

    @Override
    public void onWhiteBoardViewChanged(boolean isWhiteBoardView) {

    }

    @Override
    public void updateRecordState(boolean enabled) {

    }

    @Override
    public void onWindowSizeChanged(boolean isMaxOrNull) {

    }

    @Override
    public void refreshRecordView() {

    }

    @Override
    public void onChairmanPresenceChanged(boolean hasChairMan) {

    }

    @Override
    public void updateClientName(boolean isClientName) {

    }

    @Override
    public void refreshToolbar() {

    }

    @Override
    public void onScreenOrientationChanged(int screenOrientation) {

    }

    @Override
    public void updateListenerView(boolean showListener, boolean isLandscape) {

    }

    @Override
    public void refreshSubtitleView() {

    }

    @Override
    public void onListenerChanged(ConfUserInfo listener) {

    }

    @Override
    public void onLocalListenerOrientationChanged(int localUserListenerOrientation) {

    }

    @Override
    public void updateSubtitleState(boolean enabled) {

    }

    @Override
    public void onOrientationStatusChanged(int orientation, int extStatus) {

    }

    @Override
    public void setShareFooterVisible(boolean shareFooter) {

    }

    @Override
    public void onListenerListChanged(List<ConfUserInfo> listeners) {

    }

    @Override
    public void onUsersChanged(List<ConfUserInfo> changedConfUserInfo) {

    }

    @Override
    public void refreshChatBadge() {

    }

    @Override
    public void setTopMenuVisible(boolean topMenuLayout) {

    }

    @Override
    public void refreshTopBar() {

    }

    @Override
    public void setPipViewVisible(boolean pipViewVisible) {

    }

    @Override
    public void onSpeakerUpdate(Object speaker) {

    }

    @Override
    public void onUserJoined(String id) {

    }

    @Override
    public void onUserSelected(String id) {

    }

    @Override
    public void updateLockState(boolean flag) {

    }

    @Override
    public void onUserFocused(Object userId) {

    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    /**
     * The service itself is the Context that the helpers above use.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUserReplaced(ConfUserInfo old, ConfUserInfo newUser) {

    }

    @Override
    public void updateResumeMediaState(boolean isResumeMediaState) {

    }
}
