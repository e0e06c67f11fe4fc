package com.huawei.preconfui.model;

/**
 * A meeting of a meeting list: the gateway lists a booking as its detail answer gives it.
 */
public class MeetingListResponse extends ConfDetailResponse {
}
