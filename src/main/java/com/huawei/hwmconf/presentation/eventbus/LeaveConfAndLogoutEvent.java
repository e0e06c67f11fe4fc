package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted (sticky) when the user leaves the meeting to log out.
 */
public class LeaveConfAndLogoutEvent {
}
