package com.huawei.preconfui.model;

/**
 * Body of a sign-in: who, for which booking, with which status and when; scan is a self sign-in.
 */
public class ConfSignInParam {
    private String bookingId;
    private boolean scan;
    private long signTime;
    private int status;
    private String userAccount;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
