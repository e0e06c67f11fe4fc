package com.huawei.preconfui.model;

/**
 * Answer of the meeting-detail APIs.
 */
public class ConfDetailResponse {
}
