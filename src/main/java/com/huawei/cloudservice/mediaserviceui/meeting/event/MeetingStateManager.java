package com.huawei.cloudservice.mediaserviceui.meeting.event;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.meeting.callback.ConfViewCallback;

/**
 * Turns the meeting's events into what the floating window does while the meeting screen is away: the meeting
 * ended or could not go on (18, with the text to show) and leaving it (48: whether to leave, whether to end it for
 * all).
 */
public class MeetingStateManager {
    private static final String TAG = "MeetingStateManager";

    private ConfViewCallback view;

    public MeetingStateManager(ConfViewCallback view) {
        this.view = view;
    }

    public void handleEvent(MediaEvent event) {
        if (view == null) {
            return;
        }
        switch (event.getEventId()) {
            case 18:
                Integer textId = event.getArg0();
                view.showConferenceError(textId == null ? R.string.conf_join_fail_tip : textId);
                break;
            case 48:
                Boolean leave = event.getArg0();
                Boolean endForAll = event.getArg1();
                view.exitConf(leave == null || leave, endForAll != null && endForAll);
                break;
            default:
                Logger.d(TAG, "event %d", event.getEventId());
                break;
        }
    }

    /**
     * The window is gone: events are no longer handled.
     */
    public void release() {
        view = null;
    }
}
