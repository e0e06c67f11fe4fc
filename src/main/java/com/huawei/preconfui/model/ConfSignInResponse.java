package com.huawei.preconfui.model;

/**
 * One attendee's sign-in: account, name, status (1 signed, 0 not signed, 2 leave) and time (ms).
 */
public class ConfSignInResponse extends ConfSignInItemBaseBean {
    private String userAccount;
    private String userName;
    private int status;
    private long signTime;
    private transient boolean enable = true;

    public ConfSignInResponse() {
    }

    public ConfSignInResponse(ConfSignInListResponse.ConfAttendeesBean attendee) {
        this.userAccount = attendee.getUserAccount();
        this.userName = attendee.getUserName();
        this.status = attendee.getStatus();
        this.signTime = attendee.getSignTime();
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public long getSignTime() {
        return signTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return userAccount + ":" + status;
    }
}
