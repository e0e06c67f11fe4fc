package com.huawei.preconfui.model;

/**
 * The kind of meeting ID a meeting gets.
 */
public enum MeetingIdType {
    RANDOM_MEETING_TYPE,
    PERSONAL_MEETING_TYPE,
    VMR_MEETING_TYPE
}
