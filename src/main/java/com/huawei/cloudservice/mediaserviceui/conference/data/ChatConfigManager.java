package com.huawei.cloudservice.mediaserviceui.conference.data;

import android.text.TextUtils;

import com.huawei.cloudservice.mediasdk.capability.entry.HwBeautyOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBgBlurOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoEncoderConfig;
import com.huawei.cloudservice.mediaserviceui.conference.model.ConfStatusEvent;
import com.huawei.cloudservice.mediaserviceui.core.permission.PermissionUtils;
import com.huawei.cloudservice.mediaserviceui.meeting.callback.ConfViewCallback;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of the user's meeting that the meeting screens, the floating window and the chat share: the
 * microphone, camera and speaker (as chosen before the join, as asked and as they are), the join's course, the
 * hand, the chat, the video and beauty settings, and the tenant's meeting settings.
 */
public class ChatConfigManager {
    private static final ChatConfigManager INSTANCE = new ChatConfigManager();

    private final List<MediaStateListener> listeners = new CopyOnWriteArrayList<>();

    private final List<ConfViewCallback> floatingViews = new CopyOnWriteArrayList<>();

    private final HwBeautyOptions beautyOptions = new HwBeautyOptions();

    private final HwBgBlurOptions bgBlurOptions = new HwBgBlurOptions();

    private boolean micOn;

    /**
     * The chat's list is to be drawn again.
     */
    private boolean needRefresh;

    private boolean cameraOn;

    private boolean micState;

    private boolean cameraState;

    private boolean preJoinSet;

    private boolean micCache;

    private boolean cameraCache;

    private boolean frontCamera = true;

    private boolean speakerOn = true;

    private boolean speakerphoneEnabled = true;

    private boolean confMicMute;

    private boolean muteAll;

    private boolean inConference;

    private boolean joining;

    private boolean joined;

    private boolean leaving;

    private boolean joinInterrupted;

    private boolean joinRetrying;

    private boolean approvedJoin;

    private boolean networkBroken;

    private boolean needRelogin;

    private boolean confInfoUpdated;

    private int fromServiceEnd;

    private boolean handRaised;

    private boolean unmuteByInvite;

    private boolean unmuteRequested;

    private boolean feedbackEnabled = true;

    private boolean waitingRoomRemindDisabled;

    private boolean imEnable = true;

    private boolean localSharing;

    private boolean conferenceLocked;

    private boolean livePushing;

    private boolean floatWindowShown;

    private int uiState;

    private boolean usersUpdated;

    private boolean background;

    private String broadcasterId;

    private String mediaOnUserId;

    private String mediaOffUserId;

    private String replaceSpeakerId;

    private int videoMode;

    private boolean beautyEnabled;

    private boolean bgBlurEnabled;

    private HwVideoEncoderConfig.VideoDimensions videoDimensions;

    private long startTime;

    public static ChatConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told when the microphone (2) or the camera (1) the user asks for changed.
     */
    public interface MediaStateListener {
        void onMediaStateChanged(int kind);
    }

    public void registerListener(MediaStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(MediaStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyMediaState(int kind) {
        for (MediaStateListener listener : listeners) {
            listener.onMediaStateChanged(kind);
        }
    }

    /* The microphone and camera as they are in the meeting. */

    public boolean isMicOn() {
        return micOn;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public void setLocalMicState(boolean micOn) {
        setMicOn(micOn);
    }

    public void setLocalCameraState(boolean cameraOn) {
        setCameraOn(cameraOn);
    }

    public boolean isAudioMuted() {
        return !micOn;
    }

    /**
     * The user's own video shows (rather than his avatar).
     */
    public boolean isVideoView() {
        return cameraOn;
    }

    public boolean isMicOpen() {
        return micOn;
    }

    public boolean isCameraOpen() {
        return cameraOn;
    }

    /* As the user chose them before the join. */

    public void setMicState(boolean micState) {
        this.micState = micState;
        preJoinSet = true;
    }

    public void setCameraState(boolean cameraState) {
        this.cameraState = cameraState;
        preJoinSet = true;
    }

    public boolean hasPreJoinSettings() {
        return preJoinSet;
    }

    public boolean isMicEnabledBeforeJoin() {
        return micState;
    }

    public boolean isCameraEnabledBeforeJoin() {
        return cameraState;
    }

    /* As the user last asked for them. */

    public void setMicCache(boolean micCache) {
        this.micCache = micCache;
    }

    public void setCameraCache(boolean cameraCache) {
        this.cameraCache = cameraCache;
    }

    public boolean isMicEnabled() {
        return micCache;
    }

    public boolean isCameraEnabled() {
        return cameraCache;
    }

    public void setFrontCameraState(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void toggleFrontCamera() {
        frontCamera = !frontCamera;
    }

    public void setSpeakerMode(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void setSpeakerphoneEnabled(boolean enabled) {
        speakerphoneEnabled = enabled;
    }

    public boolean isSpeakerEnabled() {
        return speakerphoneEnabled;
    }

    /* The host's muting. */

    public void setConfMicMute(boolean confMicMute) {
        this.confMicMute = confMicMute;
    }

    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;
    }

    /**
     * The host muted everyone and lets nobody unmute himself.
     */
    public boolean isAllowUnmute() {
        return !(muteAll && confMicMute);
    }

    public boolean isAllowOpenCamera() {
        return !muteAll;
    }

    /**
     * The user may speak (he is not held muted by the host).
     */
    public boolean isSpeakAllowed() {
        return isAllowUnmute();
    }

    /* The join's course. */

    public void setInConference(boolean inConference) {
        this.inConference = inConference;
        if (inConference) {
            startTime = System.currentTimeMillis();
        }
    }

    public boolean isInMeetingAlive() {
        return inConference;
    }

    public void setJoining(boolean joining) {
        this.joining = joining;
    }

    public boolean isJoinInProgress() {
        return joining;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
        if (joined) {
            joining = false;
        }
    }

    public boolean isJoined() {
        return joined;
    }

    /**
     * Joined and not leaving.
     */
    public boolean isMeetingRunning() {
        return joined && !leaving;
    }

    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }

    public boolean isStayInConference() {
        return inConference && !leaving;
    }

    public void setJoinInterrupted(boolean joinInterrupted) {
        this.joinInterrupted = joinInterrupted;
    }

    public void setJoinRetrying(boolean joinRetrying) {
        this.joinRetrying = joinRetrying;
    }

    public void setApprovedJoin(boolean approvedJoin) {
        this.approvedJoin = approvedJoin;
    }

    /**
     * In the waiting room and not let in yet.
     */
    public boolean isWaitingForAuth() {
        return joining && !approvedJoin;
    }

    public boolean isWaitingState() {
        return isWaitingForAuth();
    }

    /**
     * Before the join: neither joining nor joined.
     */
    public boolean isPreviewState() {
        return !joining && !joined;
    }

    public void setNetworkBroken(boolean networkBroken) {
        this.networkBroken = networkBroken;
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

    public void setConfInfoUpdated(boolean confInfoUpdated) {
        this.confInfoUpdated = confInfoUpdated;
    }

    /**
     * How the floating window ended the meeting screen's last stay (0 not at all).
     */
    public void setFromServiceEnd(int fromServiceEnd) {
        this.fromServiceEnd = fromServiceEnd;
    }

    public long getStartTime() {
        return startTime;
    }

    /* The hand and the host's invitations. */

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public void setRaiseHanded(boolean raiseHanded) {
        setHandRaised(raiseHanded);
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public void setUnmuteByInvite(boolean unmuteByInvite) {
        this.unmuteByInvite = unmuteByInvite;
    }

    public void setUnmuteRequested(boolean unmuteRequested) {
        this.unmuteRequested = unmuteRequested;
    }

    public void setBroadcasterId(String broadcasterId) {
        this.broadcasterId = broadcasterId;
    }

    public String getBroadcasterId() {
        return broadcasterId;
    }

    public void setMediaOnUserId(String mediaOnUserId) {
        this.mediaOnUserId = mediaOnUserId;
    }

    public String getMediaOnUserId() {
        return mediaOnUserId;
    }

    public void setMediaOffUserId(String mediaOffUserId) {
        this.mediaOffUserId = mediaOffUserId;
    }

    public String getMediaOffUserId() {
        return mediaOffUserId;
    }

    public void setReplaceSpeakerId(String replaceSpeakerId) {
        this.replaceSpeakerId = replaceSpeakerId;
    }

    /* Prompts, chat and sharing. */

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public void setWaitingRoomRemindDisabled(boolean disabled) {
        waitingRoomRemindDisabled = disabled;
    }

    public boolean isPromptDisabled() {
        return waitingRoomRemindDisabled;
    }

    public void setImEnable(boolean imEnable) {
        this.imEnable = imEnable;
    }

    /**
     * Whether the attendees may chat.
     */
    public boolean isEnabled() {
        return imEnable;
    }

    public void setLocalSharing(boolean localSharing) {
        this.localSharing = localSharing;
    }

    public boolean isLocalSharing() {
        return localSharing;
    }

    public boolean isSharingScreen() {
        return localSharing;
    }

    /**
     * The meeting is a voice meeting (media type 1).
     */
    public boolean isOnlyAudio() {
        return !ConferenceDataManager.getInstance().isVideoConference();
    }

    public boolean isScreenSharing() {
        return localSharing;
    }

    public void setConferenceLocked(boolean conferenceLocked) {
        this.conferenceLocked = conferenceLocked;
    }

    public boolean isConferenceLocked() {
        return conferenceLocked;
    }

    public void setLivePushing(boolean livePushing) {
        this.livePushing = livePushing;
    }

    public boolean isLivePushing() {
        return livePushing;
    }

    public void setFloatWindowShown(boolean floatWindowShown) {
        this.floatWindowShown = floatWindowShown;
    }

    public boolean isFloatWindowShown() {
        return floatWindowShown;
    }

    /* The floating window, which keeps the meeting while its screen is away. */

    /**
     * A window that registers while the meeting is to show in it is told to show at once.
     */
    public void registerListener(ConfViewCallback view) {
        if (!floatingViews.contains(view)) {
            floatingViews.add(view);
            if (floatWindowShown) {
                view.onConfStatusChange(new ConfStatusEvent(6));
            }
        }
    }

    public void unregisterListener(ConfViewCallback view) {
        floatingViews.remove(view);
    }

    /**
     * The floating window may show while the user is in the meeting or waits to be let in.
     */
    public boolean isFloatingEnabled() {
        return isMeetingRunning() || isWaitingForAuth();
    }

    /**
     * Shows (6) or removes (7) the floating window, or hands the meeting to a screen share's floating service (10):
     * the registered windows are told.
     */
    public void postConfStatus(int status) {
        if (status == 6 || status == 7) {
            floatWindowShown = status == 6;
        }
        ConfStatusEvent event = new ConfStatusEvent(status);
        for (ConfViewCallback view : floatingViews) {
            view.onConfStatusChange(event);
        }
    }

    /**
     * What changed while the meeting screen was away (3 the user's audience role, 4 the audio, 5 a webinar's pause,
     * 8 a feature, 9 the layout), for the screen to refresh.
     */
    public void setUiState(int uiState) {
        this.uiState = uiState;
    }

    /**
     * The waiting room's users changed while the meeting screen was away.
     */
    public void setUsersUpdated(boolean usersUpdated) {
        this.usersUpdated = usersUpdated;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }

    /* Video and beauty. */

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setVideoDimensions(HwVideoEncoderConfig.VideoDimensions videoDimensions) {
        this.videoDimensions = videoDimensions;
    }

    public HwVideoEncoderConfig.VideoDimensions getVideoDimensions() {
        return videoDimensions;
    }

    public HwBeautyOptions getBeautyOptions() {
        return beautyOptions;
    }

    public HwBgBlurOptions getBgBlurOptions() {
        return bgBlurOptions;
    }

    public void setBeautyEnabled(boolean enable) {
        beautyEnabled = enable;
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    public void setBgBlurEnabled(boolean enable) {
        bgBlurEnabled = enable;
    }

    public boolean isBgBlurEnabled() {
        return bgBlurEnabled;
    }

    /* The tenant's meeting settings. */

    private static boolean setting(String key) {
        String value = ConferenceModuleAdapter.getTranslation(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The microphone and camera stay as the user had them when the meeting screen comes back.
     */
    public boolean isMediaKeepEnabled() {
        return setting("wise_media_keep");
    }

    /**
     * The microphone and camera are set as chosen before the join.
     */
    public boolean isAutoMediaEnabled() {
        return preJoinSet;
    }

    public boolean isJoinTipEnabled() {
        return setting("wise_join_tip");
    }

    public boolean isRequestPermissionInApp() {
        return !setting("wise_permission_outside");
    }

    public boolean isSpeakerShownInControlBar() {
        return setting("wise_speaker_in_bar");
    }

    /**
     * Where the reactions show: 0 nowhere, 1 above the controls, 2 higher up.
     */
    public int getBehaviorMode() {
        String value = ConferenceModuleAdapter.getTranslation("wise_behavior_mode");
        return TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value) ? 1 : Integer.parseInt(value);
    }

    public boolean isMicPermissionGranted() {
        return PermissionUtils.hasAudioPermission(ConferenceModuleAdapter.getContext());
    }

    public boolean isCameraPermissionGranted() {
        return PermissionUtils.hasCameraPermission(ConferenceModuleAdapter.getContext());
    }

    /**
     * Forgets the meeting.
     */
    public void clear() {
        micOn = false;
        cameraOn = false;
        preJoinSet = false;
        inConference = false;
        joining = false;
        joined = false;
        leaving = false;
        joinInterrupted = false;
        joinRetrying = false;
        approvedJoin = false;
        networkBroken = false;
        handRaised = false;
        unmuteByInvite = false;
        unmuteRequested = false;
        localSharing = false;
        conferenceLocked = false;
        livePushing = false;
        floatWindowShown = false;
        confMicMute = false;
        muteAll = false;
        broadcasterId = null;
        mediaOnUserId = null;
        mediaOffUserId = null;
        replaceSpeakerId = null;
        startTime = 0;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
