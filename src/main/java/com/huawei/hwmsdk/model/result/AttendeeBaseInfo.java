package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;

public class AttendeeBaseInfo {
    private String accountId;
    private String acountId;
    private String email;
    private String endTime;
    private boolean id;
    private boolean isAutoInvite;
    private boolean isMute;
    private boolean isSelf;
    private String name;
    private String number;
    private com.huawei.hwmsdk.enums.ConfRole role;
    private String roomEndTime;
    private String roomID;
    private String roomStartTime;
    private String sms;
    private String startTime;
    private String thirdAccount;
    private AttendeeType type;
    private String userAccountInfo;
    private String userUuid;

    public String getAccountId() {
        return accountId;
    }

    public AttendeeBaseInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAcountId() {
        return acountId;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeBaseInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getId() {
        return id;
    }

    public boolean getIsAutoInvite() {
        return isAutoInvite;
    }

    public AttendeeBaseInfo setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
        return this;
    }

    public boolean getIsMute() {
        return isMute;
    }

    public AttendeeBaseInfo setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public AttendeeBaseInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public AttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public com.huawei.hwmsdk.enums.ConfRole getRole() {
        return role;
    }

    public AttendeeBaseInfo setRole(com.huawei.hwmsdk.enums.ConfRole role) {
        this.role = role;
        return this;
    }

    public String getRoomEndTime() {
        return roomEndTime;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomStartTime() {
        return roomStartTime;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeBaseInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public AttendeeType getType() {
        return type;
    }

    public AttendeeBaseInfo setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public String getUserAccountInfo() {
        return userAccountInfo;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public AttendeeBaseInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public AttendeeBaseInfo setAcountId(String acountId) {
        this.acountId = acountId;
        return this;
    }

    public AttendeeBaseInfo setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public AttendeeBaseInfo setId(boolean id) {
        this.id = id;
        return this;
    }

    public AttendeeBaseInfo setRoomEndTime(String roomEndTime) {
        this.roomEndTime = roomEndTime;
        return this;
    }

    public AttendeeBaseInfo setRoomID(String roomID) {
        this.roomID = roomID;
        return this;
    }

    public AttendeeBaseInfo setRoomStartTime(String roomStartTime) {
        this.roomStartTime = roomStartTime;
        return this;
    }

    public AttendeeBaseInfo setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public AttendeeBaseInfo setUserAccountInfo(String userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
        return this;
    }
}
