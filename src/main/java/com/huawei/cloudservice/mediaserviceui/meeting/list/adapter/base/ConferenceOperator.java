package com.huawei.cloudservice.mediaserviceui.meeting.list.adapter.base;

/**
 * The meeting's video area as the floating window names it (the controller's ConferenceOperator).
 */
public interface ConferenceOperator extends com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate.ConferenceOperator {
}
