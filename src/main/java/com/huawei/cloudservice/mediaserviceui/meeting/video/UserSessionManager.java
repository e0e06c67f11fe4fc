package com.huawei.cloudservice.mediaserviceui.meeting.video;

import android.text.TextUtils;

import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;

/**
 * Whom the floating window shows while the meeting screen is away: the attendee who speaks (while he is in the
 * meeting), else the first who shares or has video, else the first other attendee, else the user himself. The
 * window's listener is told the chosen attendee and his video canvas each time the choice is made again.
 */
public final class UserSessionManager {
    private static final String TAG = "UserSessionManager";

    private static final UserSessionManager INSTANCE = new UserSessionManager();

    private FloatingUserListener listener;

    private String speakingUserId;

    private boolean videoVisible;

    private UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told whom the floating window now shows, and his canvas (null without video).
     */
    public interface FloatingUserListener {
        void onFloatUserUpdate(ConfUserInfo userInfo, HwVideoCanvas canvas);
    }

    public void setListener(FloatingUserListener listener) {
        this.listener = listener;
    }

    public void setSpeakingUserId(String speakingUserId) {
        this.speakingUserId = speakingUserId;
    }

    public String getCurrentSpeakerId() {
        return speakingUserId;
    }

    /**
     * Whether the window shows the chosen attendee's video (rather than his avatar).
     */
    public void setVideoVisible(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }

    /**
     * The screen that is shared in the meeting, null while nobody shares.
     */
    public HwVideoCanvas getScreenShareCanvas() {
        return ConferenceDataManager.getInstance().getFirstShareCanvas();
    }

    /**
     * The attendee the floating window shows.
     */
    public ConfUserInfo getFloatingUserInfo() {
        ConferenceDataManager data = ConferenceDataManager.getInstance();
        if (!TextUtils.isEmpty(speakingUserId) && data.isUserOnline(speakingUserId)) {
            return data.getUserInfo(speakingUserId);
        }
        String videoUserId = data.getFirstVideoUserId();
        if (!TextUtils.isEmpty(videoUserId) && data.getUserInfo(videoUserId) != null) {
            return data.getUserInfo(videoUserId);
        }
        ConfUserInfo other = data.getFirstAvailableUser();
        return other != null ? other : data.getSelfUserInfo();
    }

    /**
     * Chooses again whom the window shows and tells the listener.
     */
    public void updateFloatingUser() {
        ConfUserInfo userInfo = getFloatingUserInfo();
        HwVideoCanvas canvas = userInfo == null ? null
            : ConferenceDataManager.getInstance().getCanvas(userInfo.getCombinedId());
        Logger.i(TAG, "floating user:%s video:%b", userInfo == null ? null : userInfo.getCombinedId(), videoVisible);
        if (listener != null) {
            listener.onFloatUserUpdate(userInfo, canvas);
        }
    }

    /**
     * The speaker or the attendees changed: the choice is made again.
     */
    public void refreshFloating() {
        updateFloatingUser();
    }
}
