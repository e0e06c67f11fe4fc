package com.huawei.preconfui.model;

/**
 * A meeting of a meeting list.
 */
public class MeetingListResponse {
}
