package com.huawei.cloudservice.mediaserviceui.handle;

import android.content.Context;
import android.content.Intent;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediaserviceui.ConferenceLauncher;
import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;

/**
 * The meeting the user is in: which it is, bringing its screen back, and asking its screen for the devices.
 */
public final class ConfSessionHandler {
    private ConfSessionHandler() {
    }

    /**
     * The id of the meeting the user is in, or null.
     */
    public static String getInMeetingId() {
        if (!ChatConfigManager.getInstance().isStayInConference()) {
            return null;
        }
        return ConfJoinManager.getInstance().getConferenceId();
    }

    /**
     * Brings the meeting's screen back to the front.
     */
    public static void resume() {
        Context context = ConfJoinManager.getInstance().getContext();
        Intent intent = new Intent(context, InMeetingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * The user left the meeting.
     */
    public static void release() {
        ChatConfigManager.getInstance().setInConference(false);
    }

    /**
     * Opens the meeting's screen to ask for the camera and/or microphone and then turn them on.
     */
    public static void requestDevicePermission(boolean camera, boolean mic) {
        ConferenceInfo info = ConferenceDataManager.getInstance().getConferenceInfo();
        String conferenceId = ConfJoinManager.getInstance().getConferenceId();
        ConferenceLauncher.getInstance().startInMeeting(ConfJoinManager.getInstance().getContext(), conferenceId,
            null, camera, mic, !ChatConfigManager.getInstance().isSpeakerOn(), info == null ? 0 : info.getMediaType(),
            true);
    }
}
