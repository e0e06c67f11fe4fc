package com.huawei.preconfui.model.enumbean;

/**
 * Where the booking of a meeting room stands.
 */
public enum MeetingRoomStatusEnum {
    BOOKED(0),
    APPROVAL_PENDING(1),
    APPROVAL_REJECTION(2);

    public final int value;

    MeetingRoomStatusEnum(int value) {
        this.value = value;
    }
}
