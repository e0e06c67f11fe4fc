package com.huawei.conference.statevent;

/**
 * The conference module's usage events.
 */
public final class StatEvent {
    public static final String MEETING_JOIN_CONF_SUCCESS = "meeting_join_conf_success";

    private StatEvent() {
    }
}
