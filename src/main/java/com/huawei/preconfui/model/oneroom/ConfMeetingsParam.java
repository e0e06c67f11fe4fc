package com.huawei.preconfui.model.oneroom;

/**
 * Body of listing meetings.
 */
public class ConfMeetingsParam {
}
