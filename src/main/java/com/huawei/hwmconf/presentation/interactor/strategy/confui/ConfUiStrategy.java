package com.huawei.hwmconf.presentation.interactor.strategy.confui;

import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * What differs between the main meeting and a breakout room on the meeting screen.
 */
public interface ConfUiStrategy {
    /**
     * The meeting whose details the screen shows.
     */
    ConfBaseInfo getConfDetailMeetingInfo(MeetingInfo meetingInfo);
}
