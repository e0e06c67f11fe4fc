package com.huawei.hwmconf.presentation.model;

/**
 * What a bubble tip on the meeting toolbar is about.
 */
public enum BubbleUsageType {
    VOTE_ATTENDEE
}
