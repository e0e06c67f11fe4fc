package com.huawei.hwmconf.presentation.dependency;

/**
 * Where to go once a meeting has ended or been left.
 */
public interface IConfDifferenceHandle {
    void goRouteAfterConfEndedOrLeaveConf(com.huawei.hwmconf.presentation.view.InMeetingView inMeetingView, int confLeaveReasonInfoType, String confId);
}
