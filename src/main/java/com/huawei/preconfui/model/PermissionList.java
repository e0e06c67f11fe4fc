package com.huawei.preconfui.model;

/**
 * The current user's rights on a meeting.
 */
public class PermissionList {
}
