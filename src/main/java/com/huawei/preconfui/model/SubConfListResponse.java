package com.huawei.preconfui.model;

/**
 * An occurrence of a recurring meeting.
 */
public class SubConfListResponse {
}
