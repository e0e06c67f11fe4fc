package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Opens the host app's profile page of a participant.
 */
public interface IUserProfileHandle {
    void goRouteUserProfile(AttendeeInfo attendeeInfo);
}
