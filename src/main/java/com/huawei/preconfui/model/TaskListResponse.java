package com.huawei.preconfui.model;

/**
 * The tasks of a meeting.
 */
public class TaskListResponse {
}
