/*
 * Serves as the one shared entry point for an ongoing meeting. It reads launch extras, finds the
 * conference service, and joins or rejoins through the SDK Conference. Host and self actions go to
 * the conference controller and the audio, video and share operators, and most of them show a
 * failure toast on a non-zero result. A view must first be registered with registerInMeetingView,
 * which supplies the dialog, join callback and data manager that initFromIntent and the join paths
 * use; setConference then wires listeners, receivers, operators and the option-command map.
 * getUserOptions builds each user's menu from roles and meeting kind, and dispatchOption runs the
 * chosen item's command. Media wishes, the shared join options and canvases live here, in
 * ConferenceDataManager and in ChatConfigManager, and exitConf tears down this instance's part
 * once per join.
 */
package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.MediaServiceFactory;
import com.huawei.cloudservice.mediasdk.capability.api.MediaAudioOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaShareOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaVideoOperator;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBeautyOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBgBlurOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoEncoderConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.LiveCdnViewParam;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.entry.JoinOption;
import com.huawei.cloudservice.mediasdk.common.internal.AbstractWsChannel;
import com.huawei.cloudservice.mediasdk.common.util.MediaUtil;
import com.huawei.cloudservice.mediasdk.common.util.UiExec;
import com.huawei.cloudservice.mediasdk.conference.api.ConfController;
import com.huawei.cloudservice.mediasdk.conference.api.Conference;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConfProfileInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.IConferenceCallback;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;
import com.huawei.cloudservice.mediasdk.service.PreviewService;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.activity.BaseMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.OptionCommand;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.OptionCommandFactory;
import com.huawei.cloudservice.mediaserviceui.conference.service.WhiteboardService;
import com.huawei.cloudservice.mediaserviceui.conference.view.ConfMediaView;
import com.huawei.cloudservice.mediaserviceui.conference.view.InMeetingView;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConfSessionHandler;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallInviteManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.meeting.manager.ConfStateManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.receiver.HeadsetListener;
import com.huawei.cloudservice.mediaserviceui.receiver.HeadsetReceiver;
import com.huawei.cloudservice.mediaserviceui.receiver.MeetingReceiver;
import com.huawei.cloudservice.mediaserviceui.utils.CallerUtil;
import com.huawei.cloudservice.mediaserviceui.utils.LogUI;
import com.huawei.cloudservice.mediaserviceui.utils.PreferenceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ResourceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.it.w3m.widget.toast.ToastView;
import com.huawei.welink.core.api.permission.PermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议控制统一接口
 */
public class InMeetingController {
    private static final String TAG = "q";

    /**
     * Created eagerly when the class loads, and every caller shares it. The fields below therefore
     * hold the state of one meeting at a time, and releaseResources wipes part of them when a
     * successful exitConf runs.
     */
    private static final InMeetingController INSTANCE = new InMeetingController();

    private ConfMediaView confView;

    private InMeetingView inMeetingView;

    private ConfDialog conferenceDialog;

    private ConferenceDataManager conferenceDataManager;


    /**
     * conferenceId and conferenceCode are read from the intent by initFromIntent and reused later
     * by queryConferenceById, retryJoinConference and submitPassword. releaseResources sets both
     * to null, so those calls query with null afterwards.
     */
    private String conferenceId;

    private String conferenceCode;

    private String serviceId;

    private ConfCallback joinCallback;


    private Conference conference;

    private ConferenceService conferenceService;

    private ConfController confController;

    private MediaAudioOperator audioOperator;

    private MediaVideoOperator videoOperator;

    private MediaShareOperator shareOperator;

    private HwVideoCanvas localCanvas;

    /**
     * Maps each option to the command that performs it. It is assigned only in setConference, so
     * dispatchOption needs setConference to have run first; otherwise the lookup dereferences a
     * null map.
     */
    private Map<AttendeeOptions, OptionCommand> optionCommands;


    /**
     * Join-time media wishes. initFromIntent overwrites them from extras, queryConferenceById and
     * a media type of 1 can turn them off, and every join path copies them into joinOption before
     * joining.
     */
    private boolean micEnabled = true;

    private boolean cameraEnabled = true;

    private boolean frontCamera;

    /**
     * Set only by a successful exitConf and cleared at the start of initFromIntent. It makes
     * repeated exitConf calls return early, so teardown runs once per join.
     */
    private boolean exited = false;


    private AudioQuality audioQuality;

    private VideoQuality videoQuality;


    /**
     * Recreated as empty concurrent maps on each setConference and only cleared by
     * releaseResources. The getters can therefore return null before the first setConference and
     * an empty map after an exit.
     */
    private Map<String, AudioQuality> audioQualities;

    private Map<String, VideoQuality> videoQualities;


    /**
     * One options object is reused by every join path: doJoin, rejoinAfterFloatView and
     * joinAsChairman each set fields on it, and the setters for camera, mic and front camera
     * update it between joins too.
     */
    private final JoinOption joinOption = new JoinOption();

    private ConfControllerMsgImpl conferenceListener = null;

    private MediaListener mediaListener = null;

    private MeetingReceiver meetingReceiver = null;

    private HeadsetReceiver headsetReceiver;

    /**
     * Time of the last playEnterEffect attempt that passed the ringer check, in milliseconds. The
     * initial 0 lets the first attempt always pass the one-second throttle.
     */
    private long lastSoundTime = 0;

    private MeetingEventListener meetingListener = null;

    /**
     * -1 marks that no effect is loaded. unloadSoundEffect skips the unload in that case and
     * resets the value to -1 after unloading.
     */
    private int soundEffectId = -1;

    public static InMeetingController getInstance() {
        return INSTANCE;
    }

    /**
     * 观众的操作项
     *
     * @param userInfo 参数
     * @param manager  参数
     */

    private void buildAudienceOptions(ConfUserInfo userInfo, List<AttendeeOptions> manager) {
        // When talking is allowed this block is skipped and the list gets only KICK_OUT. Otherwise
        // media role 2 gets INVITE_AUDIENCE_MEDIA_RIGHT and no mute item, while any other role
        // gets mute or unmute plus CLOSE_AUDIENCE_MEDIA_RIGHT; both add
        // CONVERT_AUDIENCE_TO_ATTENDEE and, with a raised hand, CANCEL_RAISE_HAND_ATTENDEE.
        // Example: role 2, talking disallowed, hand raised gives INVITE_AUDIENCE_MEDIA_RIGHT,
        // CONVERT_AUDIENCE_TO_ATTENDEE, CANCEL_RAISE_HAND_ATTENDEE, KICK_OUT.
        if (!ConferenceDataManager.getInstance().isTalkingAllowed()) {
            if (userInfo.getMediaRole() != 2) {
                if (userInfo.isEnableMic()) {
                    manager.add(AttendeeOptions.MUTE_ATTENDEE);
                } else {
                    manager.add(AttendeeOptions.CANCEL_MUTE_ATTENDEE);
                }
            }

            if (userInfo.getMediaRole() == 2) {

                manager.add(AttendeeOptions.INVITE_AUDIENCE_MEDIA_RIGHT);
            } else {
                manager.add(AttendeeOptions.CLOSE_AUDIENCE_MEDIA_RIGHT);
            }
            manager.add(AttendeeOptions.CONVERT_AUDIENCE_TO_ATTENDEE);

            if (userInfo.isRaiseHanded()) {
                manager.add(AttendeeOptions.CANCEL_RAISE_HAND_ATTENDEE);
            }

        }
        manager.add(AttendeeOptions.KICK_OUT);
    }

    /**
     * 重置呼叫状态
     */
    private void resetMeetingStatus() {
        // Only personal conferences touch the invite state. A current state of 2 first records now
        // as the call time and sends one report, then the state becomes 5 whatever it was; other
        // conference kinds are left alone.
        if (conferenceDataManager.isPersonalConference()) {
            if (CallInviteManager.getInstance().getState() == 2) {
                CallInviteManager.getInstance().setCallTime(System.currentTimeMillis());
                CallReporter.getInstance().report(0, "0", 0);
            }
            CallInviteManager.getInstance().setState(5);
        }

    }


    /**
     * Fields are put in the order type, terminalType, cmd and the optional combinedId. A
     * JSONException is only logged, and the string of whatever was put so far is still returned.
     */
    private String buildInviteRaiseHandMsg(String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "inviteRaiseHand");
            json.put("terminalType", 0);
            // A non-empty argument is the invited user's combined id and is sent with cmd
            // "host_invite". A null or empty argument sends cmd "host_invite"
            // with no combined id.
            if (!TextUtils.isEmpty(type)) {
                json.put("cmd", "host_invite");
                json.put("combinedId", type);
            } else {
                json.put("cmd", "host_invite");
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return json.toString();
    }

    /**
     * 普通成员
     *
     * @param userInfo 参数
     * @param result   参数
     */

    private void buildNormalUserOptions(ConfUserInfo userInfo, List<AttendeeOptions> result) {
        // isMyself compares the host code, not the own id, with the target's combined id. In both
        // branches it picks CANCEL_CHOOSE_SEE instead of CHOOSE_SEE.
        String hostId = conferenceDataManager.getHostCode();
        ConfUserInfo confUserInfo = conferenceDataManager.getSelfUserInfo();
        boolean isMyself = TextUtils.equals(hostId, userInfo.getCombinedId());
        // With known own info and a host-or-presenter role, the list gets mute, hand and, in video
        // conferences only, camera, broadcast and choose-see items, followed by the host control
        // items. Anyone else gets only the choose-see item, and only in a video conference.
        if (confUserInfo != null && conferenceDataManager.isSelfHostOrPresenter()) {
            if (userInfo.isEnableMic()) {
                result.add(AttendeeOptions.MUTE_ATTENDEE);
            } else {
                result.add(AttendeeOptions.CANCEL_MUTE_ATTENDEE);
            }
            if (userInfo.isRaiseHanded()) {
                result.add(AttendeeOptions.CANCEL_RAISE_HAND_ATTENDEE);
            }
            if (conferenceDataManager.isVideoConference()) {
                if (userInfo.isEnableCamera()) {
                    result.add(AttendeeOptions.CLOSE_CAMERA_ATTENDEE);
                } else {
                    result.add(AttendeeOptions.OPEN_CAMERA_ATTENDEE);
                }

                // The broadcast item toggles: the user currently locked for broadcast gets
                // CANCEL_BROADCAST, and any other user gets BROADCAST.
                if (TextUtils.equals(conferenceDataManager.getLockedUserCombinedId(),
                    userInfo.getCombinedId())) {
                    // 取消广播
                    result.add(AttendeeOptions.CANCEL_BROADCAST);
                } else {
                    // 设为广播
                    result.add(AttendeeOptions.BROADCAST);
                }
                result.add(isMyself ? AttendeeOptions.CANCEL_CHOOSE_SEE : AttendeeOptions.CHOOSE_SEE);
            }
            buildHostControlOptions(userInfo, result, confUserInfo);
        } else {
            // 自己不是主持人、不是主席时，可以指定谁来看
            if (conferenceDataManager.isVideoConference()) {
                result.add(isMyself ? AttendeeOptions.CANCEL_CHOOSE_SEE : AttendeeOptions.CHOOSE_SEE);
            }
        }
    }

    /**
     * 主持人对成员的操作项
     *
     * @param userInfo 参数
     * @param result   参数
     */
    private void buildHostControlOptions(ConfUserInfo userInfo, List<AttendeeOptions> result,
        ConfUserInfo confUserInfo) {
        // 主持人操作
        if (userInfo.getShareState() == 1) {
            // 取消共享
            result.add(AttendeeOptions.SCREEN_SHARE_CLOSE);
        } else {
            result.add(AttendeeOptions.SCREEN_SHARE);
        }
        // 设为主席
        if (confUserInfo.isChairman()) {
            // Only when the own user is chairman: SET_CHAIRMAN always, then RELEASE_CO_CHAIRMAN
            // for role 4, or SET_CO_CHAIRMAN for role 0 unless the terminal type is 5. Other roles
            // get neither co-chairman item.
            result.add(AttendeeOptions.SET_CHAIRMAN);
            if (userInfo.getRole() == 4) {
                result.add((AttendeeOptions.RELEASE_CO_CHAIRMAN));
            } else if (userInfo.getRole() == 0
                && userInfo.getTerminalType() != 5) {
                result.add((AttendeeOptions.SET_CO_CHAIRMAN));
            }
        }
        // Role 0 can be converted to audience only while a webinar has started and talking is not
        // allowed. KICK_OUT follows in every case, so this list always ends with it.
        if (conferenceDataManager.isWebinarConference() && conferenceDataManager.isWebinarStarted()
            && !conferenceDataManager.isTalkingAllowed()) {
            if (userInfo.getRole() == 0) {
                result.add(AttendeeOptions.CONVERT_ATTENDEE_TO_AUDIENCE);
            }
        }
        // 踢出与会方
        result.add(AttendeeOptions.KICK_OUT);
    }

    /**
     * 会议室终端的操作项
     *
     * @param userInfo 参数
     * @param manager  参数
     */

    private void buildTerminalOptions(ConfUserInfo userInfo, List<AttendeeOptions> manager) {
        // The mute or unmute item appears only for state 1. For any other state the list holds
        // just KICK_OUT.
        if (userInfo.getState() == 1) {
            if (userInfo.isEnableMic()) {
                manager.add(AttendeeOptions.MUTE_ATTENDEE);
            } else {
                manager.add(AttendeeOptions.CANCEL_MUTE_ATTENDEE);
            }

        }
        // 踢出与会方
        manager.add(AttendeeOptions.KICK_OUT);
    }

    /**
     * 自己的操作项
     *
     * @param userInfo 参数
     * @param manager  参数
     */

    private void buildAttendeeOptions(ConfUserInfo userInfo, List<AttendeeOptions> manager) {
        // Builds the own user's items: APPLY_CHAIRMAN while no chairman is online, and a broadcast
        // toggle only in a video conference where self is host or presenter. Then come mute or
        // unmute, a camera toggle in video conferences, and RENAME last. Example: an audio
        // conference with the chairman online and the mic on gives MUTE, RENAME.
        if (!conferenceDataManager.isChairmanOnline()) {
            manager.add(AttendeeOptions.APPLY_CHAIRMAN);
        }
        if (conferenceDataManager.isVideoConference() && conferenceDataManager.isSelfHostOrPresenter()) {
            if (TextUtils.equals(conferenceDataManager.getLockedUserCombinedId(), userInfo.getCombinedId())) {
                manager.add(AttendeeOptions.CANCEL_BROADCAST);
            } else {
                manager.add(AttendeeOptions.BROADCAST);
            }
        }

        if (userInfo.isEnableMic()) {
            manager.add(AttendeeOptions.MUTE);
        } else {
            manager.add(AttendeeOptions.CANCEL_MUTE);
        }

        if (conferenceDataManager.isVideoConference()) {
            if (userInfo.isEnableCamera()) {
                manager.add(AttendeeOptions.CLOSE_CAMERA);
            } else {
                manager.add(AttendeeOptions.OPEN_CAMERA);
            }
        }

        manager.add(AttendeeOptions.RENAME);
    }

    /**
     * 主讲人对主持人或主讲人的操作项
     *
     * @param userInfo 参数
     * @param manager  参数
     */

    private void buildShareViewerOptions(ConfUserInfo userInfo, List<AttendeeOptions> manager) {
        // Uses the same host-code comparison as buildNormalUserOptions to choose the see item.
        // SCREEN_SHARE is offered only when share state is not 1, and no close-share item is added
        // here.
        boolean isMyself = TextUtils.equals(conferenceDataManager.getHostCode(), userInfo.getCombinedId());

        if (TextUtils.equals(conferenceDataManager.getLockedUserCombinedId(), userInfo.getCombinedId())) {
            manager.add(AttendeeOptions.CANCEL_BROADCAST);
        } else {
            manager.add(AttendeeOptions.BROADCAST);
        }

        manager.add(isMyself ? AttendeeOptions.CANCEL_CHOOSE_SEE : AttendeeOptions.CHOOSE_SEE);

        if (userInfo.getShareState() != 1) {
            manager.add(AttendeeOptions.SCREEN_SHARE);
        }

    }

    private void rejoinAfterFloatView(Conference conference) {
        // A rejoin is attempted only when the float window is shown, no meeting is running and no join
        // in progress. In every other case the user just gets the in-meeting alert.
        if (ChatConfigManager.getInstance().isFloatWindowShown() && !ChatConfigManager.getInstance().isMeetingRunning()
            && !ChatConfigManager.getInstance().isJoinInProgress()) {
            // The given conference replaces the current one without going through setConference.
            // Listeners, operators and confController stay as an earlier setConference left them,
            // and the high-end chip step below needs that confController.
            this.conference = conference;

            // With a chairman online, the join reuses the stored mic and camera wishes and takes
            // the own display name as nickname. Without one, only the host-not-in-meeting dialog
            // is shown and no join is made.
            if (conferenceDataManager.isChairmanOnline()) {
                Logger.e(TAG, "back from floatView but last join error");

                joinOption.setMicState(micEnabled);
                joinOption.setCameraState(cameraEnabled);
                joinOption.setNickName(conferenceDataManager.getSelfDisplayName());

                ChatConfigManager.getInstance().setCameraState(cameraEnabled);
                ChatConfigManager.getInstance().setMicState(micEnabled);
                ConferenceInfo conferenceInfo = this.conference.getConferenceInfo();
                String chairmanCode = conferenceInfo.getChairmanCode();
                String attendeeCode = conferenceInfo.getAttendeeCode();

                // The chairman code wins when it is non-empty. Example: an empty chairman code
                // with attendee code A joins with A.
                String code = TextUtils.isEmpty(chairmanCode) ? attendeeCode : chairmanCode;

                boolean reportBiEnabled = PreferenceUtil.getBoolean("reportBiFlag", true);
                joinOption.setEnableBIReport(reportBiEnabled);

                if (isHighEndChip()) {
                    confController.setRtcParamters("{\"video.camera.mode\": 4}");
                }
                // A non-zero join result is handed to the join callback as an error; a zero result
                // reports nothing here.
                int result = this.conference.join(code, joinOption);
                if (result != 0) {
                    getJoinCallback().onJoinError(result);
                }
            } else {
                Logger.e(TAG, "back from floatView but host not in meeting");
                getConferenceDialog().showHostNotInMeeting();
            }
        } else {
            getInMeetingView().showInMeetingAlert();
        }
    }

    /**
     * Each listener is created once and kept across calls, so both setConference and
     * registerInMeetingView can call this. An existing conference listener is asked to refresh its
     * operation view instead. releaseResources nulls all three, so the next call creates fresh
     * ones.
     */
    private void initCallbacks() {
        if (conferenceListener == null) {
            conferenceListener = new ConfControllerMsgImpl();
        } else {
            conferenceListener.refreshOperView();
        }

        if (mediaListener == null) {
            mediaListener = new MediaListener();
        }

        if (meetingListener == null) {
            meetingListener = new MeetingEventListener();
        }
    }

    /**
     * Drops the view, dialog, callback, ids, qualities, listeners and SDK operators. conference,
     * conferenceService, conferenceDataManager and optionCommands are not touched here. exitConf
     * releases the receivers, sound effect and local canvas before calling this.
     */
    private void releaseResources() {
        inMeetingView = null;
        conferenceDialog = null;
        confView = null;
        joinCallback = null;
        conferenceId = null;
        conferenceCode = null;
        serviceId = null;
        audioQuality = null;
        videoQuality = null;

        if (audioQualities != null) {
            audioQualities.clear();
        }

        if (videoQualities != null) {
            videoQualities.clear();
        }

        conferenceListener = null;

        mediaListener = null;

        meetingReceiver = null;

        confController = null;

        audioOperator = null;
        videoOperator = null;
        shareOperator = null;
        lastSoundTime = 0;
        meetingListener = null;
    }

    /**
     * 判断是否为高端芯片
     *
     * @return boolean 返回值
     */
    private boolean isHighEndChip() {
        // SOC_MODEL exists only from API 31 (Build.VERSION_CODES.S), so older devices decide by
        // board name alone. The result is true for one listed SoC model or either of two listed
        // board names, compared ignoring case. Every join path then sends one extra RTC parameter
        // string before joining.
        String cpuPlatform = Build.BOARD;

        String chipSet = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            chipSet = Build.SOC_MODEL;
        }

        Logger.i(TAG, "chipSet is %s,cpuPlatform is %s", chipSet, cpuPlatform);
        if (chipSet != null && chipSet.equalsIgnoreCase("SM8650")) {
            return true;
        }
        return cpuPlatform != null && (cpuPlatform.equalsIgnoreCase("Lanai")
            || cpuPlatform.equalsIgnoreCase("Pineapple"));
    }

    /**
     * Returns true when no conference id is known, which stops initFromIntent. When started from
     * the screen service, the meeting view's context is finished if it is an Activity. Otherwise
     * the join callback is told to abort.
     */
    private boolean finishIfNoConference(boolean fromScreen) {
        if (TextUtils.isEmpty(conferenceId)) {
            if (fromScreen) {
                Context context = getInMeetingContext();

                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                Logger.i(TAG, "initConference fromScreen finish");
            } else {
                Logger.e(TAG, "conferenceId is empty");
                getJoinCallback().onJoinAbort();
            }

            return true;
        }
        return false;
    }

    /**
     * setConference ignores a null conference, so the error path posts event 18 without replacing
     * an earlier conference. A non-null conference whose info is null is still wired by
     * setConference before the error is posted.
     */
    private void joinConference(String conferenceCode) {

        boolean isWebinar = conferenceDataManager.isWebinarConference();
        Logger.i(TAG, "joinConference webinarConference:%b", isWebinar);

        setConference(conferenceDataManager.getConference());
        if (conference == null || conference.getConferenceInfo() == null) {
            Logger.e(TAG, "joinConference error mConference == null:%s", conference);
            MediaEvent.postWithArgs(18, R.string.conf_join_fail_tip);
        } else {
            long queryConfTime = System.currentTimeMillis();

            ConferenceInfo conferenceInfo = conference.getConferenceInfo();
            // Media type 1 turns the camera wish off before the join options are built. Nothing
            // here turns it back on for later joins.
            if (conferenceInfo.getMediaType() == 1) {
                cameraEnabled = false;
            }

            // Webinars join with the code passed in, which may be null when the intent had none.
            // Other meetings prefer the chairman code and fall back to the attendee code.
            if (isWebinar) {
                doJoin(conferenceCode, queryConfTime);
            } else {
                String chairmanCode = conferenceInfo.getChairmanCode();
                String attendeeCode = conferenceInfo.getAttendeeCode();
                String code = TextUtils.isEmpty(chairmanCode) ? attendeeCode : chairmanCode;
                doJoin(code, queryConfTime);
            }

            // The conference id and topic reach ConfJoinManager whether or not the join returned
            // 0.
            ConfJoinManager.getInstance().notifyConfInfoOk(conferenceInfo.getConferenceId(),
                conferenceInfo.getTopic());
        }
    }

    /**
     * Returns true only when the stored conference is missing, has no info, has a different id or
     * the float window is hidden, and in addition no meeting is running and no join is in
     * progress. initFromIntent then starts a fresh join; a false result leads to
     * rejoinAfterFloatView. Example: the same id with the float window shown gives false.
     */
    private boolean isSameConferenceJoined(Conference conference, String conferenceId) {
        boolean isOtherConf = (conference == null || conference.getConferenceInfo() == null
            || !TextUtils.equals(conference.getConferenceInfo().getConferenceId(), conferenceId)
            || !ChatConfigManager.getInstance().isFloatWindowShown());
        if (isOtherConf) {
            if (ChatConfigManager.getInstance().isMeetingRunning()) {
                return false;
            }

            return !ChatConfigManager.getInstance().isJoinInProgress();
        }
        return false;
    }

    /**
     * Copies the mic, camera and front-camera wishes, ConfJoinManager's user name and stream mode
     * 2 into joinOption. It removes the encoder entries keyed 6 and 2, mirrors the media flags
     * into ChatConfigManager, applies the BI preference (default true) and then joins.
     */
    private void doJoin(String code, long queryConfTime) {
        joinOption.setMicState(micEnabled);
        joinOption.setCameraState(cameraEnabled);
        joinOption.setFrontCamera(frontCamera);
        joinOption.setNickName(ConfJoinManager.getInstance().getUserName());
        joinOption.setStreamMode(2);

        HashMap<Integer, HwVideoEncoderConfig> configMap = joinOption.getStreamEncodeMap();
        configMap.remove(6);
        configMap.remove(2);

        ChatConfigManager chatConfigManager = ChatConfigManager.getInstance();
        chatConfigManager.setCameraState(cameraEnabled);
        chatConfigManager.setMicState(micEnabled);
        chatConfigManager.setFrontCameraState(frontCamera);

        boolean reportBiEnabled = PreferenceUtil.getBoolean("reportBiFlag", true);
        joinOption.setEnableBIReport(reportBiEnabled);

        if (isHighEndChip()) {
            confController.setRtcParamters("{\"video.camera.mode\": 4}");
        }

        int result = conference.join(code, joinOption);
        if (result != 0) {
            getJoinCallback().onJoinError(result);
        } else {
            // Only a successful join records the query start time and the camera state used for
            // the join in the conference's local extension map. A failed join goes to onJoinError
            // instead.
            Map<String, Object> confLocalExtension = conference.getConferenceInfo().getConfLocalExtension();
            confLocalExtension.put("query_conf", queryConfTime);
            confLocalExtension.put("join_camera_state", cameraEnabled);
        }
        Logger.i(TAG, "join conference result is " + result);
    }

    private void notifyLocalFallback(ConfUserInfo confUserInfo, boolean isFallback) {
        confUserInfo.setFallbackOrRecover(isFallback);
        getInMeetingView().onFallbackChanged(confUserInfo);
    }

    private void notifyRemoteFallback(ConfUserInfo confUserInfo, boolean isFallback) {
        confUserInfo.setFallbackOrRecover(isFallback);
        getInMeetingView().onFallbackChanged(confUserInfo);
    }

    /**
     * 全局应用上下文
     *
     * @return Context
     */
    public Context getApplicationContext() {
        // Null when ConfJoinManager has no context. releaseReceivers and setConference pass this
        // to the meeting receiver.
        Context context = getHostContext();
        if (context != null) {
            return context.getApplicationContext();
        }
        return null;
    }

    /**
     * 全体禁言
     *
     * @param isAllMute 参数
     * @param isAllUnmute 参数
     * @return int 返回值
     */
    public int muteAllRemoteVoice(boolean isAllMute, boolean isAllUnmute) {
        // The two SDK results are added, and a non-zero sum shows a failure toast and is returned.
        // Example: isAllMute true and isAllUnmute false calls muteAll and then prohibitAllOpenMic;
        // if both return 0 the result is 0.
        if (confController == null) {
            return -1;
        }

        int resultCode = 0;
        if (isAllMute) {
            resultCode += confController.muteAll();
        } else {
            resultCode += confController.unmuteAll();
        }

        if (isAllUnmute) {
            resultCode += confController.allowAllOpenMic();
        } else {
            resultCode += confController.prohibitAllOpenMic();
        }

        Logger.i(TAG, "muteAllRemoteVoice result=" + resultCode);

        if (resultCode != 0) {
            ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
        }

        return resultCode;
    }

    /**
     * 设置主会场等候室状态
     *
     * @param state 参数
     * @return int 返回值
     */
    public int switchWaitingRoom(int state) {
        // On success the requested state is returned rather than the SDK result, so a successful
        // switch to state 1 returns 1. A failed call shows a toast and, like a missing controller,
        // returns -1.
        if (confController != null) {
            int result = confController.switchWaitingRoomState(state);
            Logger.i(TAG, "switchWaitingRoomState result=" + result + " state:" + state);
            if (result == 0) {
                return state;
            } else {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
        }

        return -1;
    }

    /**
     * 获取会议中ConferenceControlViewModel
     *
     * @return ConferenceOperator 返回值
     */
    public ConferenceOperator getConfViewModel() {
        // Needs a registered view. Before registerInMeetingView, or after releaseResources, the
        // field is null.
        return inMeetingView.getConferenceOperator();
    }

    /**
     * 静音本地音频
     *
     * @param isMute boolean
     * @return 0-表示成功
     */
    public int muteLocalAudio(boolean isMute) {
        // While a running webinar has the own user as audience, the call is refused with -1 before
        // it reaches the audio operator. The same -1 comes back when setConference has not yet
        // supplied an operator.
        if (ChatConfigManager.getInstance().isMeetingRunning() && conferenceDataManager.isWebinarConference()
            && conferenceDataManager.isSelfAudience()) {
            return -1;
        }
        if (audioOperator == null) {
            return -1;
        }

        int result = audioOperator.muteLocalAudioStream(isMute);
        Logger.i(TAG, "muteLocalAudioStream result=" + result);
        return result;
    }

    /**
     * 根据媒体角色启动或停止白板服务
     *
     * @param isOpen 是否开启
     * @param mediaRole 媒体角色
     */
    public void switchWhiteboardService(boolean isOpen, int mediaRole) {
        Context context = ConfJoinManager.getInstance().getContext();
        if (context == null) {
            LogUI.w(TAG, "switchWhiteBoardService context == null");
            return;
        }
        // Only media role 1 starts the service, while stopping covers roles 1 and 3. Any other
        // combination, such as opening with role 3, does nothing.
        if (isOpen && mediaRole == 1) {
            startWhiteboardService(context);
        } else if (!isOpen
            && (mediaRole == 1 || mediaRole == 3)) {
            context.stopService(new Intent(context, WhiteboardService.class));
        }
    }

    /**
     * 静音本地视频
     *
     * @param isMute    是否静音
     * @return 0-表示成功
     */
    public int muteLocalVideo(boolean isMute, boolean isLocalCall) {
        // Uses the same audience guard and -1 results as muteLocalAudio, but acts on the video
        // operator.
        if (ChatConfigManager.getInstance().isMeetingRunning() && conferenceDataManager.isWebinarConference()
            && conferenceDataManager.isSelfAudience()) {
            return -1;
        }
        if (videoOperator == null) {
            return -1;
        }

        int result = videoOperator.muteLocalVideoStream(isMute);
        Logger.i(TAG, "muteLocalVideoStream result=" + result);
        return result;
    }

    public void stopMediaSession() {
        ConfStateManager.getInstance().setState(3);
    }

    public MeetingEventListener getMeetingListener() {
        return meetingListener;
    }

    /**
     * 禁麦指定成员
     *
     * @param userId 操作对象
     */
    public int muteRemoteParticipant(String userId) {
        if (confController != null) {
            int result = confController.mute(userId);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }

            Logger.e(TAG, "muteRemoteVoice result=" + result);
        }
        return -1;
    }

    /**
     * 锁定会议
     *
     * @return 0-表示成功
     */
    public int toggleConferenceLock() {
        if (confController != null) {
            // Requests the opposite of ChatConfigManager's current lock flag, so a locked meeting
            // is asked to unlock. This method does not update that flag itself.
            int result = confController.lockConf(!ChatConfigManager.getInstance().isConferenceLocked());
            Logger.i(TAG, "toggleConferenceLock result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return -1;
    }

    public Conference getConference() {
        return conference;
    }

    /**
     * 静音成员
     *
     * @param target 在线会议的数据模型
     */
    public void muteUser(ConfUserInfo target) {
        muteRemoteParticipant(target.getCombinedId());
    }

    /**
     * 变更主席
     *
     * @param target 操作对象
     * @return 0-表示成功
     */
    public int transferChairman(ConfUserInfo target) {
        if (confController != null) {
            int result = confController.transferChairman(target.getCombinedId());
            Logger.i(TAG, "transferChairman result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return -1;
    }

    /**
     * 获取会议信息
     *
     * @return ConferenceInfo
     */
    public ConferenceInfo getConferenceInfo() {
        return conferenceDataManager.getConferenceInfo();
    }

    /**
     * 设置音频输出
     *
     * @param isSpeaker 扬声器
     */
    public void setAudioOutputMode(boolean isSpeaker) {
        // The choice is stored in ChatConfigManager before the view applies it, and the view must
        // be registered.
        ChatConfigManager.getInstance().setSpeakerphoneEnabled(isSpeaker);
        inMeetingView.setAudioOutput(isSpeaker);
    }

    /**
     * 取消加载音效文件
     */
    public void unloadSoundEffect() {
        if (audioOperator == null) {
            return;
        }

        if (soundEffectId != -1) {
            audioOperator.unloadEffect(soundEffectId);
            soundEffectId = -1;
        }
    }

    public Context getHostContext() {
        return ConfJoinManager.getInstance().getContext();
    }

    public void releaseReceivers() {
        // Each receiver is unregistered with the same kind of context it was registered with in
        // setConference (application context for the meeting receiver, host context for the
        // headset receiver) and then nulled. The next setConference therefore registers new ones.
        if (meetingReceiver != null) {
            meetingReceiver.unregister(getApplicationContext());
            meetingReceiver = null;
        }

        if (headsetReceiver != null) {
            headsetReceiver.unregister(getHostContext());
            headsetReceiver = null;
        }
    }

    public Context getViewContext() {
        // Falls back to ConfJoinManager's context when no view is registered or the view has no
        // context.
        if (getInMeetingView() == null || getInMeetingView().getContext() == null) {
            return getHostContext();
        }
        return getInMeetingView().getContext();
    }

    public void notifyWaitingUsersChanged(List<ConfUserInfo> waitingUsers) {
        // Nothing happens when the data manager has no waiting list. Otherwise event 31 carries
        // the list passed in while the count shown comes from the data manager's list, so the two
        // can differ in size.
        List<ConfUserInfo> actualWaitingUsers = conferenceDataManager.getWaitingRoomUsers();

        if (actualWaitingUsers != null) {
            MediaEvent.postWithArgs(31, waitingUsers);

            if (getInMeetingView() != null) {
                getInMeetingView().setWaitingRoomVisible(true);
                getInMeetingView().setWaitingCount(actualWaitingUsers.size());
                getInMeetingView().refreshWaitingRoom();
            }
        }
    }

    /**
     * Keeps the field, joinOption and ChatConfigManager's cache in step. isSyncChat also sends
     * notifyMediaState(1); setMicEnabled sends 2 instead.
     */
    public void setCameraEnabled(boolean isEnable, boolean isSyncChat) {
        cameraEnabled = isEnable;
        joinOption.setCameraState(cameraEnabled);
        ChatConfigManager.getInstance().setCameraCache(cameraEnabled);
        if (isSyncChat) {
            ChatConfigManager.getInstance().notifyMediaState(1);
        }
    }

    public ConfDialog getConferenceDialog() {
        return conferenceDialog;
    }

    /**
     * 全体关闭或者邀请打开摄像头
     *
     * @param isAllClose   true时邀请全部打开摄像头，false时关闭全部摄像头
     * @param isAllUnClose 关闭后是否允许成员自行打开摄像头
     * @return 0-表示成功
     */
    public int openAllRemoteCamera(boolean isAllClose, boolean isAllUnClose) {
        // isAllClose true allows all cameras and opens them; false closes all cameras and then
        // allows or prohibits reopening according to isAllUnClose. Example: false, false calls
        // closeAllRemoteCamera and prohibitAllOpenCamera and returns the sum of their results.
        if (confController != null) {
            int result = 0;
            if (isAllClose) {
                result += confController.allowAllOpenCamera();
                result += confController.openAllRemoteCamera();
            } else {
                result += confController.closeAllRemoteCamera();
                if (isAllUnClose) {
                    result += confController.allowAllOpenCamera();
                } else {
                    result += confController.prohibitAllOpenCamera();
                }
            }

            Logger.i(TAG, isAllClose + " openAllRemoteCamera result=" + result);

            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return -1;
    }

    public void updateCdnPush(String videoCombinedId, boolean shareState, String audioCombinedId, boolean isVip,
        boolean isVideo) {
        // A push happens only when the own user is chairman, conference info exists, the meeting
        // is a webinar and the webinar is playing.
        if (!conferenceDataManager.isSelfChairman() || conferenceDataManager.getConferenceInfo() == null) {
            Logger.i(TAG, "updateCdnPush isHost:%b %s", conferenceDataManager.isSelfChairman(),
                conferenceDataManager.getConferenceInfo());
            return;
        }
        if (!conferenceDataManager.isWebinarConference()) {
            return;
        }

        if (!conferenceDataManager.isWebinarPlaying()) {
            return;
        }

        boolean pushUsersChanged = false;

        // Without a selection, both user lists are rebuilt and a push always follows. With one, a
        // non-empty video id always counts as a change, while an audio id counts only when
        // addTranscodingUser reports one. Example: only an audio id whose add returns false means
        // no push.
        if (!conferenceDataManager.hasSelectedUsers()) {
            conferenceDataManager.rebuildVideoUsers();
            conferenceDataManager.rebuildTranscodingUsers();
            pushUsersChanged = true;
        } else {
            if (!TextUtils.isEmpty(videoCombinedId)) {
                conferenceDataManager.setVideoUser(videoCombinedId, shareState);
                pushUsersChanged = true;
            }

            if (!TextUtils.isEmpty(audioCombinedId)) {
                boolean result = conferenceDataManager.addTranscodingUser(audioCombinedId, isVip);
                pushUsersChanged |= result;
            }
        }

        if (!pushUsersChanged) {
            return;
        }

        // The parameter is built from the data manager's current lists, not from the arguments.
        // isVip reaches it only through addTranscodingUser, and isVideo appears only in the log.
        LiveCdnViewParam param = conferenceDataManager.buildCdnViewParam();

        Logger.i("InMeetingMediatorImpl::CdnPush",
            "updateCdnPush videoUser:%s isShare:%b audioUser:%s force:%b realTime:%b", videoCombinedId, shareState,
            audioCombinedId, isVip, isVideo);
        confController.updatePushStream2CdnLiveCast(param);
    }

    public ConfCallback getJoinCallback() {
        return joinCallback;
    }

    /**
     * 邀请打开摄像头
     *
     * @param userId  成员ID
     * @param enabled 设置是否邀请打开摄像头
     * @return 0-表示成功
     */
    public int inviteRemoteCamera(String userId, boolean enabled) {
        if (confController != null) {

            int result;
            // true invites the user to open the camera and false closes it directly; a failure
            // toast follows a non-zero result either way.
            if (enabled) {
                result = confController.inviteOpenCamera(userId);
            } else {
                result = confController.closeCamera(userId);
            }

            Logger.i(TAG, enabled + " openRemoteCamera result=" + result);

            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }

        return -1;
    }

    /**
     * 设置是前置摄像头
     *
     * @param isFrontCamera 是否是前置摄像头
     */
    public void setFrontCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
        joinOption.setFrontCamera(frontCamera);
    }

    public Context getInMeetingContext() {
        InMeetingView inMeetingView = getInMeetingView();
        return inMeetingView != null ? inMeetingView.getContext() : null;
    }

    public void playEnterEffect() {
        if (audioOperator == null) {
            return;
        }
        Context context = getHostContext();
        // Silent and vibrate ringer modes return before the throttle, so those calls do not move
        // lastSoundTime.
        AudioManager audioManager =
            (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
            || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            Logger.w(TAG, "RingerMode=" + audioManager.getRingerMode());
            return;
        }
        long intervals = System.currentTimeMillis() - lastSoundTime;
        // lastSoundTime moves on every attempt that reaches here, even one that is skipped.
        // Example: attempts at 0 ms, 500 ms and 1200 ms play only the first, because the third
        // comes 700 ms after the second.
        lastSoundTime = System.currentTimeMillis();
        if (intervals < 1000) {
            Logger.w(TAG, "intervals < 1s,skip play effect.");
            return;
        }
        int playRet =
            audioOperator.playEffect(soundEffectId, "/assets/enter_conf.mp3", 0, 1.0, 0.0, 100.0, false);
        Logger.i(TAG, "play effect result playRet=" + playRet);
    }

    public void setMicEnabled(boolean isEnable, boolean isSyncChat) {
        micEnabled = isEnable;
        joinOption.setMicState(micEnabled);
        ChatConfigManager.getInstance().setMicCache(micEnabled);
        if (isSyncChat) {
            ChatConfigManager.getInstance().notifyMediaState(2);
        }
    }

    public InMeetingView getInMeetingView() {
        return inMeetingView;
    }

    public void queryConferenceByCode(String conferenceId, final String conferenceCode) {
        Logger.i(TAG, "queryConferenceByConferenceCode");
        long queryConfTime = System.currentTimeMillis();
        // The time is taken before the request, so the join records when the lookup began. A null
        // conference or null info fails the join with -1 and no further step runs.
        ConfJoinManager.getInstance().queryByConferenceCode(conferenceId, conferenceCode, new IConferenceCallback() {
            @Override
            public void onConferenceLoad(Conference conference) {
                if (conference == null) {
                    getJoinCallback().onJoinFailed(-1, "conference  is null");
                    return;
                }
                ConferenceInfo conferenceInfo = conference.getConferenceInfo();
                if (conferenceInfo == null) {
                    getJoinCallback().onJoinFailed(-1, "conference info is null");
                    return;
                }
                if (conferenceInfo.getMediaType() == 1) {
                    cameraEnabled = false;
                }
                // setConference wires the conference before the data manager receives it. The
                // webinar check then reads the data manager, and the code choice matches
                // joinConference.
                setConference(conference);
                conferenceDataManager.setConference(conference);
                if (conferenceDataManager.isWebinarConference()) {
                    doJoin(conferenceCode, queryConfTime);
                } else {
                    String chairmanCode = conferenceInfo.getChairmanCode();
                    String attendeeCode = conferenceInfo.getAttendeeCode();
                    String code = TextUtils.isEmpty(chairmanCode) ? attendeeCode : chairmanCode;
                    doJoin(code, queryConfTime);
                }

                ConfJoinManager.getInstance().notifyConfInfoOk(conferenceInfo.getConferenceId(),
                    conferenceInfo.getTopic());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Lookup failures pass the service's error code and message straight to the join
                // callback.
                getJoinCallback().onJoinFailed(errorCode, message);
            }
        });
    }

    public void setLayoutMode(boolean isFullscreen) {
        // While a screen share runs and no chairman exists, fullscreen is forced regardless of the
        // argument.
        if (conferenceDataManager.isScreenSharing() && !conferenceDataManager.hasChairman()) {
            inMeetingView.setLayout(true);
        } else {
            inMeetingView.setLayout(isFullscreen);
        }
    }

    public void queryConferenceById(String conferenceId) {
        Logger.i(TAG, "queryConferenceByConferenceId code empty:%b", TextUtils.isEmpty(conferenceCode));
        // The flag is true when the mic is wanted but RECORD_AUDIO is not granted, and the mic
        // wish is then dropped before the join. The query uses the stored conferenceCode, not a
        // code argument.
        boolean isMicHasPermission = micEnabled && !PermissionManager.getInstance().hasPermission(getHostContext(),
            Manifest.permission.RECORD_AUDIO);
        if (isMicHasPermission) {
            micEnabled = false;
        }
        queryConferenceByCode(conferenceId, conferenceCode);
    }

    public void setParticipantsViewVisible(boolean isVisible) {
        inMeetingView.setParticipantsVisible(isVisible);
    }

    /**
     * 查询等候室用户列表
     *
     * @return 0-表示成功
     */
    public int queryWaitingRoomUsers() {
        if (confController != null) {
            int result = confController.queryUsersInWaitRoom();
            Logger.e(TAG, "query user in waiting room, result " + result);
            return result;
        }
        return -1;
    }

    public HwVideoCanvas getLocalVideoCanvas() {
        // Each call creates and registers a new canvas; getLocalRendererCanvas returns a cached
        // one instead.
        return createLocalVideoCanvas();
    }

    /**
     * 举手或放手
     *
     * @param isHandsUp 操作对象
     * @return 0-表示成功
     */
    public int raiseHand(boolean isHandsUp) {
        // Stays -1 when no controller exists. A success toast appears only for an own audience
        // user, worded by whether own media is being sent and by the hand direction.
        int retCode = -1;
        if (confController != null) {
            retCode = confController.raiseHand(isHandsUp);
            if (retCode != 0) {
                ToastView.makeText(getHostContext(),
                    ResourceUtil.getString(R.string.uconference_operation_failure)).show();
            } else if (conferenceDataManager.isSelfAudience()) {
                CharSequence msg;
                if (conferenceDataManager.isSelfSendingMedia()) {
                    msg = isHandsUp ? ResourceUtil.getString(R.string.conf_hands_up_tips) :
                        ResourceUtil.getString(R.string.conf_hands_down_tips);
                } else {
                    msg = isHandsUp ? ResourceUtil.getString(R.string.audience_hands_up) :
                        ResourceUtil.getString(R.string.audience_hands_down);
                }
                ToastView.makeText(getHostContext(), msg).show();
            }
            Logger.i(TAG, "raiseHandForAttendee result=" + retCode);
        }
        return retCode;
    }

    public int getLayoutType() {
        if (inMeetingView != null) {
            return inMeetingView.getViewLayoutType();
        }
        // Returns 2 when no view is registered.
        return 2;
    }

    /**
     * 更新Token
     */
    public void refreshToken() {
        // Only a conference that is also an AbstractWsChannel is refreshed, with a null argument;
        // any other conference is ignored.
        if (conference instanceof AbstractWsChannel) {
            ((AbstractWsChannel) conference).handleRefreshToken(null);
        }
    }

    public void setConference(Conference conference) {
        // A null conference is logged and ignored, leaving the current state as it was.
        if (conference == null) {
            Logger.e(TAG, "conference is null");
            return;
        }

        initCallbacks();

        // Each call starts new quality maps and quality objects and a fresh command map,
        // discarding the earlier ones.
        audioQualities = new ConcurrentHashMap<>(16);
        videoQualities = new ConcurrentHashMap<>(16);
        audioQuality = new AudioQuality();
        videoQuality = new VideoQuality();
        optionCommands = OptionCommandFactory.create();

        this.conference = conference;
        confController = this.conference.getConfController();
        audioOperator = this.conference.getAudioOperator();
        videoOperator = this.conference.getVideoOperator();
        shareOperator = this.conference.getShareOperator();

        // Receivers are created and registered only when absent, so repeated calls do not register
        // them twice. The conference listeners, by contrast, are registered on every call.
        if (meetingReceiver == null) {
            meetingReceiver = new MeetingReceiver();
            meetingReceiver.register(getApplicationContext(), meetingListener);
        }
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver();
            headsetReceiver.register(getHostContext(), new HeadsetListener());
        }

        this.conference.registerListener(conferenceListener);
        this.conference.registerMediaListener(mediaListener);
        Logger.i(TAG, "conference registerListener");
    }

    public void registerInMeetingView(@NonNull InMeetingView view) {
        Logger.i(TAG, "registerInMeetingView now:%s before:%s", view, inMeetingView);

        // Registering the same view again does nothing. A new view supplies the dialog and join
        // callback, and this is also where the data manager singleton is fetched; initFromIntent
        // needs both, so this must run first.
        if (this.inMeetingView == view) {
            return;
        }

        inMeetingView = view;

        setConferenceDialog(inMeetingView.getConfDialog());

        conferenceDataManager = ConferenceDataManager.getInstance();
        setJoinCallback(inMeetingView.getConfCallback());

        initCallbacks();
    }

    /**
     * The floating window takes the meeting screen's place while the screen is away: the meeting's callbacks go to
     * it until a screen registers again.
     */
    public void registerListener(@NonNull InMeetingView view) {
        registerInMeetingView(view);
    }

    /**
     * The local camera's preview, shown before the join and in the waiting room.
     */
    public HwVideoCanvas getPreviewCanvas() {
        return getLocalRendererCanvas();
    }

    public void notifyShareEvent() {
        MediaEvent.post(42);
    }

    public HwVideoCanvas getLocalRendererCanvas() {
        // The canvas is made once from the video operator and reused until clearLocalCanvas.
        // Unlike createLocalVideoCanvas, it is not set up as local video or added to the data
        // manager.
        if (localCanvas == null) {
            SurfaceView view = videoOperator.createLocalRendererView();
            localCanvas = new HwVideoCanvas(view, 1, 0);
        }

        return localCanvas;
    }

    public void clearLocalCanvas() {
        if (localCanvas != null) {
            localCanvas = null;
        }
    }

    public void removeCdnPush(String videoCombinedId, int shareState, String audioCombinedId) {
        // Requires at least one id, the own chairman role, a webinar and live playing, checked in
        // that order.
        if (TextUtils.isEmpty(videoCombinedId) && TextUtils.isEmpty(audioCombinedId)) {
            return;
        }

        if (!conferenceDataManager.isSelfChairman()) {
            return;
        }

        if (!conferenceDataManager.isWebinarConference()) {
            return;
        }

        if (TextUtils.isEmpty(videoCombinedId) && TextUtils.isEmpty(audioCombinedId)) {
            return;
        }

        if (!conferenceDataManager.isWebinarPlaying()) {
            return;
        }

        // result records whether either update changed something. Example: an empty video id and
        // an audio id whose removal returns true still leads to a push.
        boolean result = false;
        if (!TextUtils.isEmpty(videoCombinedId)) {
            result = conferenceDataManager.updateTranscodingSlot(videoCombinedId, shareState);
        }
        if (!TextUtils.isEmpty(audioCombinedId)) {
            result |= conferenceDataManager.removeTranscodingUser(audioCombinedId);
        }
        if (!result) {
            return;
        }

        LiveCdnViewParam param = conferenceDataManager.buildCdnViewParam();

        Logger.i("InMeetingMediatorImpl::CdnPush", "removeCdnPush videoUser:%s isShare:%b audioUser:%s", videoCombinedId,
            shareState, audioCombinedId);
        confController.updatePushStream2CdnLiveCast(param);
    }

    /**
     * replaceBroadcaster
     *
     * @param combinedId 被替换的广播成员
     * @return 0-表示成功
     */
    public int replaceBroadcaster(String combinedId) {
        if (confController != null) {
            // The broadcaster id is stored before the check, so an empty combinedId is stored and
            // then -1 is returned.
            ChatConfigManager.getInstance().setBroadcasterId(combinedId);

            if (TextUtils.isEmpty(ChatConfigManager.getInstance().getBroadcasterId()) || TextUtils.isEmpty(
                combinedId)) {
                Logger.e(TAG, "applyBroadcasterCombinedId or be replaced combinedId null");
                return -1;
            }
            // setRemoteMedia is called with 0 here; setRemoteMediaVideo passes 1.
            int resultCode = confController.setRemoteMedia(combinedId, 0);
            Logger.i(TAG, "replaceBroadcaster result=" + resultCode);
            if (resultCode != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return resultCode;
        }

        return -1;
    }

    public List<AttendeeOptions> getUserOptions(ConfUserInfo userInfo) {
        // Returns null rather than an empty list when no conference info exists.
        ConferenceInfo conferenceInfo = getConferenceInfo();
        if (conferenceInfo == null) {
            Logger.i(TAG, "getUserOptions: ConferenceInfo == null");
            return null;
        }
        List<AttendeeOptions> result = new ArrayList<>();
        // Role is checked first, so even the own user with role 2 gets the audience items. After
        // that come terminal type 5, the own user, a presenter looking at a host or presenter, and
        // everyone else, in that order.
        if (userInfo.getRole() == 2) {
            buildAudienceOptions(userInfo, result);
        } else {
            if (userInfo.getTerminalType() == 5) {
                buildTerminalOptions(userInfo, result);
            } else if (conferenceDataManager.isSelf(userInfo.getCombinedId())) {
                buildAttendeeOptions(userInfo, result);
            } else if (conferenceDataManager.isSelfPresenter()
                && conferenceDataManager.isHostOrPresenter(userInfo.getCombinedId())) {
                buildShareViewerOptions(userInfo, result);
            } else {
                buildNormalUserOptions(userInfo, result);
            }
        }
        return result;
    }

    /**
     * 同意或拒绝等候室用户
     *
     * @param list     操作对象
     * @param isAgreed agree
     * @return 0-表示成功
     */
    public int replyWaitingUsers(List<ConfUserInfo> list, int isAgreed) {
        if (confController != null) {
            int result = confController.replyWaitingUsers(list, isAgreed);
            Logger.e(TAG, "waitingUsersAgree result=" + result);
            return result;
        }
        return -1;
    }

    public Map<String, AudioQuality> getAudioQualities() {
        return audioQualities;
    }

    /**
     * 申请系统权限
     *
     * @param requestCode    参数
     * @param requestResCode 参数
     */
    public void requestMediaPermissions(String[] requestCode, MediaPermissionCallback requestResCode) {
        if (getInMeetingView() != null) {
            getInMeetingView().requestPermissions(requestCode, requestResCode);
        }
    }

    public Map<String, VideoQuality> getVideoQualities() {
        return videoQualities;
    }

    public void applyMeetingNickname() {
        if (!TextUtils.isEmpty(ConfJoinManager.getInstance().getMeetingCode())) {
            setNickname(ConfJoinManager.getInstance().getMeetingCode());
        }
    }

    /**
     * 设置是否允许打开麦克风申请发言
     *
     * @param combinedId 参数
     * @param state      参数
     * @return 0-表示成功
     */
    public int setAudienceMediaRight(String combinedId, Integer state) {
        if (confController != null) {
            int result = confController.setAudienceMediaRight(combinedId, state);
            Logger.i(TAG, "setAudienceMediaRight result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        // A missing controller returns 4 here, not -1.
        return 4;
    }

    /**
     * 本地降级/取消降级通知
     */
    public void onLocalFallback(boolean isFallback) {
        // The poor-network toast shows even when the own user is unknown. The view update runs
        // later through UiExec on the user object found here.
        ConfUserInfo mine = conferenceDataManager.getSelfUserInfo();
        ToastUtil.show(getHostContext(), R.string.conf_poor_network_tips);
        if (mine != null) {
            UiExec.submit(() -> notifyLocalFallback(mine, isFallback));
        } else {
            Logger.w(TAG, "can't find user which local fall back in conf manager");
        }
    }

    public int setBackgroundReplace(boolean isEnable, String picPath) {
        if (videoOperator == null) {
            return -1;
        }

        int result = videoOperator.setBackgroundReplace(isEnable, picPath);
        if (result != 0) {
            ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
        }
        Logger.i(TAG, isEnable + " BgReplace result=" + result);
        return result;
    }

    /**
     * 远端降级/取消降级通知
     */
    public void onRemoteFallback(String attendeeId, boolean isFallback) {
        ConfUserInfo userInfo = conferenceDataManager.getUserInfo(attendeeId);
        ToastUtil.show(getHostContext(), R.string.conf_poor_network_tips);
        if (userInfo != null) {
            // The flag is set at once on the data manager's user object and set again inside the
            // UI task before the view is told.
            userInfo.setFallbackOrRecover(isFallback);
            UiExec.submit(() -> notifyRemoteFallback(userInfo, isFallback));
        } else {
            Logger.w(TAG, "can't find user which remote fall back in conf manager");
        }
    }

    public void setPreferredVideoMode(int mode) {
        ChatConfigManager.getInstance().setVideoMode(mode);
    }

    /**
     * 取消举手
     *
     * @param combinedId 操作对象
     * @return 0-表示成功
     */
    public int unhandParticipant(String combinedId) {
        if (confController != null) {
            int result = confController.unhandsParticipant(combinedId);
            Logger.i(TAG, "unhandParticipant result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return -1;
    }

    /**
     * 设置\取消联席主席
     *
     * @param combinedId 操作对象
     * @param isSet      是否设置联席主席
     * @return 0表示设置成功
     */
    public int setCoChairman(String combinedId, boolean isSet) {
        if (confController != null) {
            int result = confController.setCoChairman(combinedId, isSet);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            Logger.i(TAG, "set co chairman result:" + result);
            return result;
        }
        return -1;
    }

    /**
     * 申请主席
     *
     * @param chairmanPwd 参数
     * @return 0-表示成功
     */
    public int applyChairman(String chairmanPwd) {
        if (confController != null) {
            int result = confController.applyChairman(chairmanPwd);
            Logger.i(TAG, "applyChairman result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return -1;
    }

    /**
     * 根据Intent初始化并加入会议
     *
     * @param intent 参数
     * @return boolean
     */
    public boolean initFromIntent(Intent intent) {
        // exited is cleared first so exitConf works again for this join. checkScreenService runs
        // before the extras are read because it may write them.
        exited = false;
        boolean fromScreen = checkScreenService(intent);
        conferenceId = intent.getStringExtra("conference_id");
        serviceId = intent.getStringExtra("service_id");

        String code = intent.getStringExtra("conference_code");

        // An empty or missing code is stored as null.
        if (!TextUtils.isEmpty(code)) {
            conferenceCode = code;
        } else {
            conferenceCode = null;
        }

        if (finishIfNoConference(fromScreen)) {
            return false;
        }

        if (TextUtils.isEmpty(serviceId)) {
            Logger.e(TAG, "serviceId is empty");
            getJoinCallback().onJoinAbort();
            return false;
        } else {
            // The service is looked up in MediaServiceFactory by id, with ConfJoinManager's second
            // service as fallback; if both are null the join aborts.
            conferenceService = MediaServiceFactory.getInstance().getConfService(serviceId);
            if (conferenceService == null) {
                conferenceService = ConfJoinManager.getInstance().getConfService2();
            }

            if (conferenceService == null) {
                Logger.e(TAG, "get ConferenceService is null");
                getJoinCallback().onJoinAbort();
                return false;
            }
        }

        // 判断加入会议时的音视频状态
        micEnabled = intent.getBooleanExtra("init_enable_mic",
            ChatConfigManager.getInstance().isMicEnabled());
        // Missing extras fall back to ChatConfigManager's stored mic, camera and front-camera
        // states.
        cameraEnabled = intent.getBooleanExtra("init_enable_camera",
            ChatConfigManager.getInstance().isCameraEnabled());

        frontCamera = intent.getBooleanExtra("conference_front_camera",
            ChatConfigManager.getInstance().isFrontCamera());
        // Speaker mode is the inverse of the ear-phone extra, which defaults to false, so a
        // missing extra means speaker on.
        boolean isEarPhone = intent.getBooleanExtra("conference_ear_phone", false);
        ChatConfigManager.getInstance().setSpeakerMode(!isEarPhone);
        // A wished camera that MediaUtil reports unavailable opens the camera dialog. The join
        // goes on either way, with cameraEnabled unchanged.
        if (cameraEnabled && !MediaUtil.checkCurrentCameraEnable(frontCamera ? 1 : 0)) {
            getConferenceDialog().showCameraDialog(!frontCamera ? 1 : 0);
        }

        // The service id becomes the data manager's room id, which checkScreenService reads back
        // when the screen is started from the service again.
        conferenceDataManager.setRoomId(serviceId);
        Conference conf = conferenceDataManager.getConference();
        if (isSameConferenceJoined(conf, conferenceId)) {
            joinConference(conferenceCode);
        } else {
            rejoinAfterFloatView(conf);
        }

        // true means a join or rejoin path was taken, not that the join succeeded.
        return true;
    }

    public int setConfExtensions(Map<String, String> extensionMap) {
        if (confController != null) {
            int timeoutCode = confController.setConfExtensions(extensionMap);
            Logger.i(TAG, "setConfExtensions result=" + timeoutCode);
            if (timeoutCode != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return timeoutCode;
        }
        // A missing controller returns 4, as setAudienceMediaRight does.
        return 4;
    }

    /**
     * 发送举手消息
     *
     * @param combinedId audience combinedId
     * @return status
     */

    public int sendAudienceMessage(String combinedId) {
        if (confController != null) {
            String msg = buildInviteRaiseHandMsg(combinedId);
            // The target is looked up in the data manager. An unknown id leaves the recipient list
            // null while the message still names that id.
            ConfUserInfo target = conferenceDataManager.getUserInfo(combinedId);
            int code = confController.notifyAppData(msg,
                target == null ? null : java.util.Collections.singletonList(target));
            if (code != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            Logger.i(TAG, "audience receive msg send result:" + code);
            return code;
        }
        return -1;
    }

    public void setConferenceDialog(ConfDialog conferenceDialog) {
        this.conferenceDialog = conferenceDialog;
    }

    /**
     * 取消广播
     *
     * @param member 操作对象
     * @return 0-表示成功
     */
    public int cancelUserBroadcast(Object member) {
        // Anything that is not a ConfUserInfo returns -1 without reaching the controller.
        if (confController == null || !(member instanceof ConfUserInfo)) {
            return -1;
        }

        int resultCode = confController.broadcastUserVideo(((ConfUserInfo) member).getCombinedId(), false);

        if (resultCode != 0) {
            ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
        }
        Logger.i(TAG, "cancelUserBroadcast result=" + resultCode);
        return resultCode;
    }

    /**
     * 发送举手消息
     *
     * @return status
     */

    public int inviteAllMessage() {
        if (confController != null) {
            String msg = buildInviteRaiseHandMsg(null);
            int code = confController.notifyAppData(msg, null);
            if (code != 0) {
                ToastView.makeText(getHostContext(),
                    ResourceUtil.getString(R.string.uconference_operation_failure)).show();
            }
            Logger.i(TAG, "invite all msg send result:" + code);
            return code;
        }

        return -1;
    }

    public int setSpeakerphone(boolean isSpeaker) {
        if (audioOperator != null) {
            return audioOperator.setEnableSpeakerphone(isSpeaker);
        }
        return -1;
    }

    public boolean checkScreenService(Intent intent) {
        // With FROM_SERVICE set and conference info present, the current conference id, room id
        // and ChatConfigManager's media states are written into the intent, so initFromIntent
        // reads them next. The end-state extra (default 0) goes to ChatConfigManager. Missing info
        // is only logged, and the flag is still returned.
        boolean fromService = intent.getBooleanExtra("FROM_SERVICE", false);
        Logger.i(TAG, "checkForScreenService:%b", fromService);
        if (fromService) {
            ConferenceInfo info = getConferenceInfo();

            if (info != null) {
                boolean micEnabled = ChatConfigManager.getInstance().isMicEnabled();
                boolean cameraEnabled = ChatConfigManager.getInstance().isCameraEnabled();

                intent.putExtra("conference_id", info.getConferenceId());
                intent.putExtra("service_id", conferenceDataManager.getRoomId());
                intent.putExtra("init_enable_mic", micEnabled);
                intent.putExtra("init_enable_camera", cameraEnabled);

                int lastState = intent.getIntExtra("FROM_SERVICE_END", 0);
                ChatConfigManager.getInstance().setFromServiceEnd(lastState);
            } else {
                Logger.e(TAG, "conference info is null");
            }
        }
        return fromService;
    }

    /**
     * 设置是否允许打开麦克风申请发言
     *
     * @param combinedId 参数
     * @param state      参数
     * @return 0-表示成功
     */
    public int inviteAudienceMediaRight(String combinedId, Integer state) {
        if (confController != null) {
            int result = confController.setAudienceMediaRight(combinedId, state);
            // inviteUnmute runs whatever the media-right result is and may show its own failure
            // toast. The value returned is only the media-right result.
            inviteUnmute(combinedId);
            Logger.i(TAG, "inviteAudienceMediaRight result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            } else {
                ToastView.makeText(getHostContext(), ResourceUtil.getString(R.string.host_invite_one_tips)).show();
            }
            return result;
        }
        return 4;
    }

    public void setJoinCallback(ConfCallback joinCallback) {
        this.joinCallback = joinCallback;
    }

    /**
     * 会管邀请与会方加入会议
     *
     * @param invited 参加会议的用户
     */
    public void inviteParticipant(List<ConfUserInfo> invited) {
        if (confController != null) {
            int result = confController.inviteParticipant(invited);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            Logger.e(TAG, "inviteParticipant result" + result);
        }
    }

    public void setAudioQuality(AudioQuality audioQuality) {
        this.audioQuality = audioQuality;
    }

    public void closePreparation() {
        if (confController != null) {
            confController.closePreparationMode();
        }
    }

    /**
     * 请求他人共享
     *
     * @param combinedId 参数
     */
    public int stopShareForUser(String combinedId) {
        if (confController != null) {
            int result = confController.inviteShare(combinedId);
            Logger.e(TAG, "stopUserShare result=" + result);
        }
        return -1;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * 转换观众角色
     *
     * @param combinedId 参数
     * @param append     参数
     * @return 0表示设置成功
     */
    public int convertAudienceRole(String combinedId, boolean append) {
        if (confController != null) {
            int result = confController.convertAudienceRole(combinedId, append);
            Logger.i(TAG, "convertAudienceRole result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }
        return 4;
    }

    public int inviteUnmute(String userId) {
        if (confController != null) {
            int result = confController.inviteUnmute(userId);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            Logger.e(TAG, "inviteUnMute result=" + result);
            return result;
        }
        return -1;
    }

    public int setMediaState(int state) {
        ConferenceInfo info = getConferenceInfo();
        ConfUserInfo confUserInfo = conferenceDataManager.getSelfUserInfo();
        if (info == null || confUserInfo == null) {
            return -1;
        }
        // State 1 is the open request, and any other value counts as closing.
        boolean intentToOpenMic = state == 1;
        boolean confHasCamera = info.getMediaType() == 0;
        boolean intentToOpenMicAndMyMicOpen = intentToOpenMic && Integer.valueOf(1).
            equals(confUserInfo.getMicState());
        // The camera is kept only for state 1 in a meeting of media type 0 where the own camera
        // state is 1. Example: state 1, mic state 1 and camera state 0 dispatches CLOSE_CAMERA but
        // not MUTE.
        boolean intentToOpenCameraAndMyWantToOpenCamera = intentToOpenMic && confHasCamera
            && Integer.valueOf(1).
            equals(confUserInfo.getCameraState());

        if (!intentToOpenMicAndMyMicOpen) {
            performOptionWithUser(AttendeeOptions.MUTE);
        }
        if (!intentToOpenCameraAndMyWantToOpenCamera) {
            performOptionWithUser(AttendeeOptions.CLOSE_CAMERA);
        }

        // Local audio and video are enabled only on a switch from off to on, then muted again
        // where ChatConfigManager has the mic or camera off. Closing disables them only when own
        // media was on, and video only for media type 0.
        if (intentToOpenMic && !conferenceDataManager.isSelfMediaOn()) {

            enableLocalAudio(true);
            if (!ChatConfigManager.getInstance().isMicEnabled()) {
                muteLocalAudio(true);
            }

            if (confHasCamera) {
                enableLocalVideo(true);
                if (!ChatConfigManager.getInstance().isCameraEnabled()) {
                    muteLocalVideo(true, false);
                }
            }
        } else if (!intentToOpenMic && conferenceDataManager.isSelfMediaOn()) {
            enableLocalAudio(false);
            if (confHasCamera) {
                enableLocalVideo(false);
            }
        }

        // The new state is stored and 0 returned even when the steps above returned errors.
        conferenceDataManager.setSelfMediaState(state);
        Logger.i(TAG, "setMediaState result=0");

        return 0;
    }

    public HwVideoCanvas createLocalVideoCanvas() {
        // Each call makes a new local view, binds it as local video and registers it under the own
        // combined id, so the returned canvas is never the cached one from getLocalRendererCanvas.
        SurfaceView view = videoOperator.createLocalRendererView();
        HwVideoCanvas canvas =
            new HwVideoCanvas(view, 1, 0);
        videoOperator.setupLocalVideo(canvas);

        conferenceDataManager.addAttendeeView(conferenceDataManager.getSelfCombinedId(), canvas);
        return canvas;
    }

    /**
     * 设置昵称
     *
     * @param userName 参数
     * @return 0-表示成功
     */
    public int setNickname(String userName) {
        if (confController != null) {
            int result = confController.setNickname(userName);
            Logger.i(TAG, "setNickName result=" + result);
            return result;
        }
        return -1;
    }

    /**
     * 创建远端摄像头渲染View
     *
     * @param combinedId 操作对象
     * @return HwVideoCanvas
     */
    public HwVideoCanvas createRemoteVideoCanvas(String combinedId) {
        return createRemoteVideoCanvasWithType(combinedId, 2);
    }

    public boolean checkViewState(long lastRefreshTime) {
        if (inMeetingView instanceof BaseMeetingActivity) {
            return inMeetingView.checkState(lastRefreshTime);
        } else {
            return false;
        }
    }

    /**
     * 使用用户名设置昵称
     */
    public void applyProfileNickname() {
        if (!TextUtils.isEmpty(ConfJoinManager.getInstance().getUserName())) {
            setNickname(ConfJoinManager.getInstance().getUserName());
        }
    }

    /**
     * 创建远端渲染组件
     *
     * @param attendeeCombinedId 参数
     * @param renderMode         参数
     * @return HwVideoCanvas
     */
    public HwVideoCanvas createRemoteVideoCanvasWithType(String attendeeCombinedId, int renderMode) {
        // The canvas is registered under the attendee's id but is not bound to any stream here.
        SurfaceView view = videoOperator.createRendererView();
        HwVideoCanvas canvas =
            new HwVideoCanvas(view, renderMode, 0);
        conferenceDataManager.addAttendeeView(attendeeCombinedId, canvas);

        return canvas;
    }

    public int setRemoteMediaVideo(String combinedId) {
        if (confController != null) {
            int result = confController.setRemoteMedia(combinedId, 1);
            Logger.i(TAG, "setRemoteMedia result=" + result);
            return result;
        }
        return -1;
    }

    /**
     * 创建共享渲染辅流画面View
     *
     * @param combinedId 操作对象
     * @return HwVideoCanvas
     */
    public HwVideoCanvas createShareCanvas(String combinedId) {
        return createShareVideoCanvas(combinedId, 2);
    }

    public boolean isSpeakerphoneEnabled() {
        if (audioOperator != null) {
            return audioOperator.isSpeakerphoneEnabled();
        }

        return false;
    }

    public void setConfState(int status) {
        if (confController != null) {
            int state = confController.setState(status);
            Logger.i(TAG, "setState result=" + state);
        }
    }

    /**
     * 根据renderMode类型创建共享渲染组件
     *
     * @param combinedId 操作对象
     * @param renderMode 渲染模式
     * @return HwVideoCanvas
     */
    public HwVideoCanvas createShareVideoCanvas(String combinedId, int renderMode) {
        // Returns null when setConference has not supplied a share operator.
        if (shareOperator == null) {
            Logger.e(TAG, "share operator not exist");
            return null;
        }

        SurfaceView shareView = shareOperator.createShareView();
        HwVideoCanvas canvas =
            new HwVideoCanvas(shareView, renderMode, 0);
        conferenceDataManager.addShareView(combinedId, canvas);
        return canvas;
    }

    public void setAllShare(boolean isShare) {
        // A missing controller is silent; only a non-zero SDK result shows a toast.
        if (confController != null && confController.allShare(isShare) != 0) {
            ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
        }
    }

    /**
     * 设置界面可见
     *
     * @param isShow 是否展示
     */
    public void setViewVisible(boolean isShow) {
        inMeetingView.setVisible(isShow);
    }

    /**
     * 设置共享
     *
     * @param isAllow 是否允许
     */
    public void setAllShareFlag(boolean isAllow) {
        if (isAllow) {
            setAllShare(true);
        } else {
            setAllShare(false);
        }
    }

    /**
     * Join as chairman.
     *
     * @param chairmanPassword chairman password
     */
    public void joinAsChairman(String chairmanPassword) {
        // The retry flag is set before the checks, so it stays set even when the join aborts. The
        // password is passed as the join code, and unlike doJoin no stream mode or encoder entries
        // are changed.
        getJoinCallback().setJoinRetry(true);

        if (conference == null || conference.getConferenceInfo() == null) {
            Logger.e(TAG, "join no chairman mConference is null");
            getJoinCallback().onJoinAbort();
            return;
        }
        joinOption.setMicState(micEnabled);
        joinOption.setCameraState(cameraEnabled);
        joinOption.setFrontCamera(frontCamera);
        joinOption.setNickName(conferenceDataManager.getSelfDisplayName());

        boolean reportBiEnabled = PreferenceUtil.getBoolean("reportBiFlag", true);
        joinOption.setEnableBIReport(reportBiEnabled);

        ChatConfigManager.getInstance().setCameraState(cameraEnabled);
        ChatConfigManager.getInstance().setMicState(micEnabled);

        if (isHighEndChip()) {
            confController.setRtcParamters("{\"video.camera.mode\": 4}");
        }
        int result = conference.join(chairmanPassword, joinOption);
        if (result != 0) {
            getJoinCallback().onJoinError(result);
        }
    }

    /**
     * 刷新views
     */
    public void notifyViewRefresh() {
        if (inMeetingView != null) {
            inMeetingView.refreshViewState();
        }
    }

    public int enableBeautyCamera(boolean enable) {
        if (videoOperator != null) {
            HwBeautyOptions options = ChatConfigManager.getInstance().getBeautyOptions();
            // The preference stores the request before the SDK call, so it keeps the new value
            // even on failure. ChatConfigManager is updated only on success.
            PreferenceUtil.putBoolean("isBeautyCameraSwitch", enable);
            int result = videoOperator.setBeautyEffectOptions(enable, options);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            } else {
                ChatConfigManager.getInstance().setBeautyEnabled(enable);
            }
            Logger.i(TAG, "enableBeautyCamera result=" + result);
            return result;
        }
        return -1;
    }

    /**
     * 踢出与会方
     *
     * @param combinedId 操作对象
     * @return 0-表示成功
     */
    public int kickOutParticipant(String combinedId) {
        if (confController != null) {
            int result = confController.kickoffParticipant(combinedId);
            Logger.i(TAG, "kickOutParticipant result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return result;
        }

        return -1;
    }

    public void setUiStatus(boolean isVisible) {
        if (inMeetingView != null) {
            inMeetingView.setUiVisible(isVisible);
        }
    }

    public int enableBgBlur(boolean enable) {
        if (videoOperator != null) {
            HwBgBlurOptions bgBlurOptions = ChatConfigManager.getInstance().getBgBlurOptions();
            // A blur radius from the conference profile, when present, overrides the stored
            // options' radius before they are applied.
            ConfProfileInfo profile = ConfJoinManager.getInstance().getConfService2().getProfile();
            if (profile != null && profile.getConferenceVideo() != null) {
                bgBlurOptions.setRadius(profile.getConferenceVideo().getBlurRadius());
            }

            int result = videoOperator.setBgBlurOptions(enable, bgBlurOptions);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            } else {
                ChatConfigManager.getInstance().setBgBlurEnabled(enable);
            }
            Logger.i(TAG, enable + " BgBlur result=" + result);
            return result;
        }
        return -1;
    }

    public void setViewLocked(boolean isLocked) {
        if (inMeetingView != null) {
            inMeetingView.setLocked(isLocked);
        }
    }

    /**
     * 禁用或打开聊天功能
     *
     * @param result    true表示开启聊天，false表示禁用聊天
     * @param extension 扩展字段
     */
    public void onChatStateChanged(boolean result, Map<String, String> extension) {
        // The toast shows the new chat state before the extensions are sent; a failed send adds
        // setConfExtensions' own failure toast.
        ToastUtil.show(getHostContext(),
            result ? R.string.has_enable_chat : R.string.has_disable_chat);

        setConfExtensions(extension);
    }

    public void toggleCdnPush(boolean needStart) {
        if (confController != null) {
            // Starting rebuilds both user lists first, so the push begins from the current users.
            // Stopping passes 0 and ConfJoinManager's conference id.
            if (needStart) {
                conferenceDataManager.rebuildVideoUsers();
                conferenceDataManager.rebuildTranscodingUsers();
                LiveCdnViewParam param = conferenceDataManager.buildCdnViewParam();
                Logger.i("InMeetingMediatorImpl::CdnPush", "startCdnPush");
                confController.startPushStream2CdnLiveCast(param);
            } else {
                Logger.i("InMeetingMediatorImpl::CdnPush", "stopCdnPush");
                confController.stopPushStream2CdnLiveCast(0, ConfJoinManager.getInstance().getConferenceId());
            }
        }
    }

    public int enableLocalAudio(boolean enabled) {
        if (audioOperator != null) {
            int result = audioOperator.enableLocalAudio(enabled);
            Logger.i(TAG, "enableLocalAudio result=" + result);
            return result;
        }

        return -1;
    }

    /**
     * 启动白板前台service
     *
     * @param context Context
     */
    public void startWhiteboardService(Context context) {
        Intent intent = new Intent(context, WhiteboardService.class);
        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    public int enableLocalVideo(boolean enabled) {
        if (videoOperator != null) {
            int result = videoOperator.enableLocalVideo(enabled);
            Logger.i(TAG, "enableLocalVideo result=" + result);
            return result;
        }
        return -1;
    }

    /**
     * 停止预览服务
     */
    public void stopPreview() {
        PreviewService previewService = MediaServiceFactory.getInstance().getPreviewService(getHostContext());
        if (previewService != null) {
            previewService.stopPreview();
        } else {
            Logger.i(TAG, "PreviewService doesn't exist when stop preview");
        }
    }

    /**
     * 执行操作
     *
     * @param option 参数
     */
    public void performOption(AttendeeOptions option) {
        // Passes an empty string as the argument; performOptionWithUser passes the own user info
        // instead.
        dispatchOption(option, "");
    }

    /**
     * 退出会议
     *
     * @param scuessful 参数
     * @param showAfter 参数
     */
    public void exitConf(boolean scuessful, boolean showAfter) {
        // A second call after a successful exit only logs. An unsuccessful call does nothing and
        // leaves exited false, so a later successful call still tears down.
        if (exited) {
            Logger.e(TAG, "leaveConf has leave exitConf:%b finish:%b", scuessful, showAfter);
            return;
        }

        Logger.i(TAG, "exitConf:%b finish:%b callBy:%s:", scuessful, showAfter,
            CallerUtil.getCallerInfo());

        if (scuessful) {
            exited = true;

            if (showAfter) {
                ConfJoinManager.getInstance().notifyConfEnd();
            }

            // The data manager leaves with showAfter. Receivers are unregistered and the sound
            // effect is unloaded while audioOperator still exists, and releaseResources runs after
            // them because it nulls audioOperator.
            resetMeetingStatus();

            CallTimeoutManager.getInstance()
                .cancelTimeout(ConfJoinManager.getInstance().getConferenceId());

            conferenceDataManager.leaveConference(showAfter);
            clearLocalCanvas();
            CallInviteManager.getInstance().reset();
            releaseReceivers();
            unloadSoundEffect();
            releaseResources();
            ConfSessionHandler.release();
            CallTimeoutManager.getInstance().reset();
        }
    }

    /**
     * 取消共享
     *
     * @param combinedId 操作对象
     */
    public int stopUserShare(String combinedId) {
        if (confController != null) {
            int result = confController.stopUserShare(combinedId);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            Logger.e(TAG, "stopUserShare result=" + result);
        }

        return -1;
    }

    public void dispatchOption(AttendeeOptions option, Object arg) {
        // A null option is ignored, and an option without a command is only logged. optionCommands
        // must already have been set by setConference.
        if (option == null) {
            return;
        }
        OptionCommand command = optionCommands.get(option);
        if (command != null) {
            command.execute(arg);
        } else {
            Logger.w(TAG, "cannot find option: " + option);
        }
    }

    /**
     * 广播成员(设为广播)
     *
     * @param target 操作对象
     * @return 0-表示成功
     */
    public int lockScreen(ConfUserInfo target) {
        if (confController != null) {
            int resultCode = confController.broadcastUserVideo(target.getCombinedId(), true);
            Logger.i(TAG, "lockScreen result=" + resultCode);
            if (resultCode != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            }
            return resultCode;
        }
        return -1;
    }

    public boolean toggleBulletShow() {
        // The setting is stored per user id with default true. Example: with nothing stored, the
        // first call saves false and returns false; the view is toggled on every call.
        boolean bulletShow = PreferenceUtil.getBoolean(
            "bullet_show_" + ConfJoinManager.getInstance().getMyUserId(), true);
        PreferenceUtil.putBoolean("bullet_show_" + ConfJoinManager.getInstance().getMyUserId(),
            !bulletShow);
        inMeetingView.toggleBulletView();
        return !bulletShow;
    }

    public void performOptionWithUser(AttendeeOptions option) {
        dispatchOption(option, conferenceDataManager.getSelfUserInfo());
    }

    public int muteAllRemoteAudio(boolean isMuteAll) {
        if (audioOperator != null) {
            int result = audioOperator.muteAllRemoteAudioStreams(isMuteAll);
            Logger.i(TAG, "muteAllRemoveAudioStreams result=" + result);
        }
        return -1;
    }

    public void notifyCloseConf() {
        MediaEvent.post(43);
    }

    public void setViewFullscreen(boolean result) {
        if (getInMeetingView() != null) {
            getInMeetingView().setFullscreenState(result);
        }
    }

    public int muteAllRemoteVideo(boolean isMuteAll) {
        if (videoOperator != null) {
            int result = videoOperator.muteAllRemoteVideoStreams(isMuteAll);
            Logger.i(TAG, "muteRemoteVideoStream result=" + result);
        }
        return -1;
    }

    /**
     * 切换摄像头
     */
    public int switchLocalCamera() {
        // The camera checked is the one being switched to: front now gives id 0, otherwise 1. An
        // unavailable camera returns 201 without touching the operator.
        int cameraId = !ChatConfigManager.getInstance().isFrontCamera() ? 1 : 0;
        if (!MediaUtil.checkCurrentCameraEnable(cameraId)) {
            return 201;
        }
        if (videoOperator != null) {
            int result = videoOperator.switchCamera();
            Logger.i(TAG, "switchLocalCamera result=" + result);
            if (result != 0) {
                ToastUtil.show(getHostContext(), R.string.uconference_operation_failure);
            } else {
                // On success ChatConfigManager's flag flips first and joinOption then copies it,
                // so both agree for the next join.
                ChatConfigManager.getInstance().toggleFrontCamera();
                setFrontCamera(ChatConfigManager.getInstance().isFrontCamera());
            }
            return result;
        }
        return -1;
    }

    /* Members the meeting's dialogs and SDK callbacks ask for under these names. */

    private WebinarController webinarController;

    private boolean audienceAllowed = true;

    private boolean endDialogShowing;

    private boolean smallVideoScreen;

    public List<AttendeeOptions> getAttendeeOptions(ConfUserInfo userInfo) {
        return getUserOptions(userInfo);
    }

    public WebinarController getWebinarController() {
        return webinarController;
    }

    public void setWebinarController(WebinarController webinarController) {
        this.webinarController = webinarController;
    }

    /**
     * The host lets the user who asked speak.
     */
    public int grantMediaPermission(String combinedId) {
        // Passes media right value 1, and like setAudienceMediaRight returns 4 when no controller
        // exists.
        return setAudienceMediaRight(combinedId, 1);
    }

    /**
     * The host lets an attendee speak (the one whose device is given).
     */
    public int applyVoiceForAttendee(String combinedId) {
        return inviteUnmute(combinedId);
    }

    /**
     * The host refused the user's join: he leaves the waiting room.
     */
    public void onJoinRejected() {
        if (inMeetingView != null) {
            inMeetingView.onRemovedFromWaitingRoom();
        }
    }

    public int queryWaitingUserList() {
        return queryWaitingRoomUsers();
    }

    /**
     * Joins the same meeting again, with the same code.
     */
    public void retryJoinConference() {
        // Reuses the id and code stored by initFromIntent; after releaseResources both are null.
        queryConferenceByCode(conferenceId, conferenceCode);
    }

    /**
     * Sends the hand command (e.g. "audience_accept") to the host.
     */
    public int sendCommand(String cmd) {
        if (confController == null || conferenceDataManager == null) {
            return -1;
        }
        // The message goes only to the chairman found in the data manager. If there is none, or
        // JSON building fails, -1 comes back. It carries type inviteRaiseHand, the given cmd and
        // the own combined id.
        ConfUserInfo chairman = conferenceDataManager.getUserInfo(conferenceDataManager.getChairmanCombinedId());
        if (chairman == null) {
            return -1;
        }
        org.json.JSONObject data = new org.json.JSONObject();
        try {
            data.put("type", "inviteRaiseHand");
            data.put("cmd", cmd);
            data.put("combinedId", conferenceDataManager.getSelfCombinedId());
        } catch (org.json.JSONException e) {
            return -1;
        }
        return confController.notifyAppData(data.toString(), java.util.Collections.singletonList(chairman));
    }

    public void setAudienceAllowed(boolean audienceAllowed) {
        this.audienceAllowed = audienceAllowed;
    }

    public boolean isAudienceAllowed() {
        return audienceAllowed;
    }

    public void setEndDialogShowing(boolean endDialogShowing) {
        this.endDialogShowing = endDialogShowing;
    }

    public boolean isEndDialogShowing() {
        return endDialogShowing;
    }

    /**
     * The meeting goes to (or comes back from) the small video window: the meeting screen hides while it shows.
     */
    public void showSmallVideoScreen(boolean show) {
        // The view is hidden while the small window shows and shown again when it closes; the flag
        // is stored even when no view is registered.
        smallVideoScreen = show;
        if (inMeetingView != null) {
            inMeetingView.setVisible(!show);
        }
    }

    /**
     * The host starts the webinar.
     */
    public void startWebinar() {
        // Sends conference state 1 through setConfState, which only logs the result and is silent
        // without a controller.
        setConfState(1);
    }

    /**
     * The password the user typed: the chair's once he is in the meeting, else the meeting's, which joins again.
     */
    public void submitPassword(String password) {
        // In a running meeting the text is used as a chairman password. Otherwise it becomes the
        // code for queryConferenceByCode, where only a webinar joins with it; other meetings still
        // join with the chairman or attendee code from the loaded info.
        if (ChatConfigManager.getInstance().isMeetingRunning()) {
            applyChairman(password);
        } else {
            queryConferenceByCode(conferenceId, password);
        }
    }

    public void requestPermissions(String[] permissions, MediaPermissionCallback callback) {
        requestMediaPermissions(permissions, callback);
    }
}
