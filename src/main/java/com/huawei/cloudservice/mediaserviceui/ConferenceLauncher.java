/*
 * Keeps one shared launcher that holds the conference handle and starts the in-meeting screen.
 * `MediaServiceInitializer.init` stores a `ConferenceHandleImpl` here through
 * `setConferenceHandle`; until then `getConferenceHandle` returns null. `joinConference` and
 * `startInMeeting` both validate their input and pack it into an `Intent` for `InMeetingActivity`.
 * That intent is wrapped in a `PendingIntent` and sent, and any failure is only logged.
 */
package com.huawei.cloudservice.mediaserviceui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConferenceHandle;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.utils.DeviceUtils;

/**
 * 启动WiseConference初始化信息
 */
public class ConferenceLauncher {
    private static final String TAG = "b";

    /**
     * Null until `setConferenceHandle` runs.
     */
    private ConferenceHandle conferenceHandle;
    private LocalUserInfoProvider userInfoProvider;

    /**
     * The holder class is initialised only on the first `getInstance` call, so the launcher is
     * created lazily, and JVM class initialisation makes that creation happen once even across
     * threads.
     */
    private static class InstanceHolder {
        private static final ConferenceLauncher instance = new ConferenceLauncher();
    }

    public static ConferenceLauncher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取用户信息
     * @return LocalUserInfoProvider
     */
    public LocalUserInfoProvider getUserInfoProvider() {
        // Unset here, it is the one the module gave ConferenceDataManager.
        return userInfoProvider != null ? userInfoProvider : ConferenceDataManager.getInstance().getLocalUserInfoProvider();
    }

    /**
     * conferenceHandle
     * @return conferenceHandle
     */
    public ConferenceHandle getConferenceHandle() {
        return conferenceHandle;
    }

    /**
     * WiseConference入会
     * @param context context
     * @param confId confId
     * @param conferencePassword conferencePassword
     * @param isCameraOpen isCameraOpen
     * @param isMicOpen isMicOpen
     * @param isEarPhone isEarPhone
     * @param mediaType mediaType
     */
    public void joinConference(Context context, String confId, String conferencePassword, boolean isCameraOpen,
        boolean isMicOpen, boolean isEarPhone, int mediaType) {
        // Always passes false for `isNeedPermission`, so `InMeetingActivity` receives
        // `execute_after_request_permission` = false.
        startInMeeting(context, confId, conferencePassword, isCameraOpen, isMicOpen, isEarPhone, mediaType, false);
    }

    /**
     * 会议入会
     * @param context 界面
     * @param conferenceId 会议ID
     * @param conferencePassword 会议密码
     * @param isCameraOn 摄像头是否开启
     * @param isMicOn 麦克风是否开启
     * @param isEarphoneMode 是否听筒模式
     * @param mediaType 会议类型
     * @param isNeedPermission 是否请求权限
     */
    public void startInMeeting(Context context, String conferenceId, String conferencePassword, boolean isCameraOn,
        boolean isMicOn, boolean isEarphoneMode, int mediaType, boolean isNeedPermission) {
        // A null context or an empty id only logs and returns, so the caller gets no signal that
        // nothing was launched.
        if (context == null) {
            Log.e(TAG, "context is null");
            return;
        }

        if (TextUtils.isEmpty(conferenceId)) {
            Logger.e(TAG, "conference id is null");
            return;
        }

        try {
            Intent intent = new Intent(context, InMeetingActivity.class);
            intent.putExtra("service_id", ConfJoinManager.getInstance().getAppId());
            intent.putExtra("conference_id", conferenceId);
            intent.putExtra("conference_media_type", mediaType);
            // The password extra is added only when non-empty, so the activity sees it as absent
            // rather than as an empty string.
            if (!TextUtils.isEmpty(conferencePassword)) {
                intent.putExtra("conference_code", conferencePassword);
            }
            intent.putExtra("init_enable_camera", isCameraOn);
            intent.putExtra("init_enable_mic", isMicOn);
            intent.putExtra("conference_ear_phone", isEarphoneMode);
            intent.putExtra("execute_after_request_permission", isNeedPermission);

            // A non-Activity context such as a service or the application marks the launch as
            // coming from `FloatingConfService`.
            if (!(context instanceof Activity)) {
                intent.putExtra("init_from", "FloatingConfService");
            }
            // `NEW_TASK` is needed to start an activity from a non-Activity context. `CLEAR_TOP`
            // brings an existing `InMeetingActivity` forward and removes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every call uses request code 100 and the same target component, so all calls resolve
            // to the same `PendingIntent` identity, because extras are not part of that identity.
            // Whether new extras replace old ones depends on the flags from `DeviceUtils`.
            PendingIntent pi = PendingIntent.getActivity(context, 100, intent, DeviceUtils.getPendingIntentFlags());

            try {
                // A cancelled `PendingIntent` throws `CanceledException`, which is only logged
                // here.
                pi.send();
            } catch (PendingIntent.CanceledException e) {
                Logger.e(TAG, "joinConferenceWithUI failed");
            }
        } catch (Throwable e) {
            // Any other failure while building or sending the intent is swallowed after logging
            // its message, so this method never throws.
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * 设置conferenceHandle
     * @param conferenceHandle conferenceHandle
     */
    public void setConferenceHandle(ConferenceHandle conferenceHandle) {
        // Called by `MediaServiceInitializer.init` with a new `ConferenceHandleImpl`.
        this.conferenceHandle = conferenceHandle;
    }

    /**
     * The user as the meeting asks for him (see getUserInfoProvider).
     */
    public LocalUserInfoProvider getUserProvider() {
        // Gives the same result as `getUserInfoProvider`, including its fallback.
        return getUserInfoProvider();
    }
}
