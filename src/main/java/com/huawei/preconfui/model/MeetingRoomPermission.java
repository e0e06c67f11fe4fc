package com.huawei.preconfui.model;

/**
 * A meeting room's booking rule.
 */
public class MeetingRoomPermission {
}
