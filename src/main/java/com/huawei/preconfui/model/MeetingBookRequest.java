package com.huawei.preconfui.model;

/**
 * Body of booking or changing a meeting.
 */
public class MeetingBookRequest {
}
