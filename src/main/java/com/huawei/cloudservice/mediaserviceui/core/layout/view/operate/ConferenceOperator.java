package com.huawei.cloudservice.mediaserviceui.core.layout.view.operate;

/**
 * The meeting screen's video area, as the screen hands it out (the controller's ConferenceOperator).
 */
public interface ConferenceOperator extends com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate.ConferenceOperator {
}
