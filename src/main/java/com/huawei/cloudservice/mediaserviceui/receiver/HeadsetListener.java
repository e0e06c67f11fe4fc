package com.huawei.cloudservice.mediaserviceui.receiver;

import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;

/**
 * Moves the meeting's sound to the headset when one is plugged in or connected, and back to the loudspeaker
 * when it is gone.
 */
public class HeadsetListener {
    public void onHeadsetChanged(boolean connected) {
        InMeetingController.getInstance().setSpeakerphone(!connected);
    }
}
