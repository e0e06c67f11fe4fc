package com.huawei.conference.model;

/**
 * A person of a booking: the role ("convener" for whoever booked it) and the account.
 */
public class AttendeeInfo {
    private String type;

    private String userAccount;

    public String getType() {
        return type;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
