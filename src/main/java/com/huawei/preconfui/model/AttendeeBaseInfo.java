package com.huawei.preconfui.model;

/**
 * An attendee of a meeting: account, name, number, mail, SMS number, type and role.
 */
public class AttendeeBaseInfo {
    private String acountId;
    private String userUuid;
    private String name;
    private String number;
    private String email;
    private String sms;
    private String type;
    private ConfRole role;
    private boolean isSelf;

    public String getAcountId() {
        return acountId;
    }

    public void setAcountId(String acountId) {
        this.acountId = acountId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    public String getSms() {
        return sms;
    }

    public String getType() {
        return type;
    }

    public ConfRole getRole() {
        return role;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
