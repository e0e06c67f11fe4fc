package com.huawei.hwmconf.presentation.dependency;

/**
 * Host-app handling of in-meeting events.
 */
public interface IInMeetingDifferenceHandle {
    void dealAnonymouseErrorInfo(boolean isError);
}
