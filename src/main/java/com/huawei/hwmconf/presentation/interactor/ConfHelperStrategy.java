package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;

/**
 * How ConfHelperImpl offers leaving the meeting on the given screen.
 */
public interface ConfHelperStrategy {
    void showWhenLeaveConf(InMeetingView inMeetingView, ConfHelperImpl confHelper);
}
