package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

import android.telephony.TelephonyManager;

/**
 * A phone call during the meeting: the microphone is muted while the phone is in use, and opened again after
 * the call if it was muted for it.
 */
public class MeetingEventListener {
    private boolean mutedForCall;

    public void onCallState(int state) {
        InMeetingController controller = InMeetingController.getInstance();
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            if (!mutedForCall && controller.muteLocalAudio(true) == 0) {
                mutedForCall = true;
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && mutedForCall) {
            mutedForCall = false;
            controller.muteLocalAudio(false);
        }
    }
}
