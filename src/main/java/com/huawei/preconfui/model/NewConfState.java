package com.huawei.preconfui.model;

/**
 * The gateway's status field of a meeting.
 */
public final class NewConfState {
    public static final String NORMAL = "Schedule";

    public static final String PROGRESS = "Created";

    public static final String FINISHED = "Destroyed";

    private NewConfState() {
    }
}
