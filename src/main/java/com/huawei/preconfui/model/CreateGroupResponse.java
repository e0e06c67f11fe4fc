package com.huawei.preconfui.model;

/**
 * Answer of creating the meeting's IM group.
 */
public class CreateGroupResponse {
}
