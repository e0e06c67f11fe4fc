package com.huawei.preconfui.model.oneroom;

/**
 * Whether a meeting uses the one-room (meeting space) features: "1" or "0".
 */
public class OneRoomConfig {
    private String oneRoomFlag;
    private String bookingId;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getOneRoomFlag() {
        return oneRoomFlag;
    }

    public void setOneRoomFlag(String oneRoomFlag) {
        this.oneRoomFlag = oneRoomFlag;
    }
}
