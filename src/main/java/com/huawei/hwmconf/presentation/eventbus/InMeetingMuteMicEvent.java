package com.huawei.hwmconf.presentation.eventbus;

/**
 * Asks the meeting screen to mute or unmute the own mic; the caller names who asked, for the log.
 */
public class InMeetingMuteMicEvent {
    private final String caller;

    private final boolean isMute;

    public InMeetingMuteMicEvent(String caller, boolean isMute) {
        this.caller = caller;
        this.isMute = isMute;
    }

    public String getCaller() {
        return caller;
    }

    public boolean isMute() {
        return isMute;
    }
}
