package com.huawei.preconfui.model;

/**
 * The recordings of a meeting.
 */
public class RecordListResponse {
}
