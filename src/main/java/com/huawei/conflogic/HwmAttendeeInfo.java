package com.huawei.conflogic;

/**
 * A person invited when a meeting is created (the older form of the invitee list).
 */
public class HwmAttendeeInfo {
}
