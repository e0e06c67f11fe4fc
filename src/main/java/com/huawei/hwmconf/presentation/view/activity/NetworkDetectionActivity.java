package com.huawei.hwmconf.presentation.view.activity;

/**
 * The network detection page (cloudlink://hwmeeting/networkdetection); the settings page opens it with the
 * entrance it comes from. Only the entrances stand here: the detection itself is not part of this build.
 */
public class NetworkDetectionActivity extends InMeetingBaseActivity {
    /**
     * Where the detection was opened from, sent as its ordinal.
     */
    public enum Entrance {
        InMeeting,
        InCalling
    }
}
