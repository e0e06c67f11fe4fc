package com.huawei.hwmsdk.model.result;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;

import com.huawei.hwmsdk.enums.ClientDeviceType;

public class MeetingAttendeeBaseInfo {
    private String accountId;
    private ClientDeviceType clientDeviceType;
    private boolean isAnonymous;
    private boolean isSelf;
    private String name;
    private String number;
    private String orgId;
    private String pinyin;
    private ConfRole role;
    private ConfAttendeeState state;
    private String thirdAccount;
    private String type;
    private String userAccount;
    private String userAccountInfo;
    private String userAgent;
    private int userId;
    private String userUuid;

    public String getAccountId() {
        return accountId;
    }

    public ClientDeviceType getClientDeviceType() {
        return clientDeviceType;
    }

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public String getName() {
        return name;
    }

    public MeetingAttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public MeetingAttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public ConfRole getRole() {
        return role;
    }

    public ConfAttendeeState getState() {
        return state;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public String getType() {
        return type;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserAccountInfo() {
        return userAccountInfo;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getUserId() {
        return userId;
    }

    public MeetingAttendeeBaseInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public MeetingAttendeeBaseInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public MeetingAttendeeBaseInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public MeetingAttendeeBaseInfo setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        return this;
    }

    public MeetingAttendeeBaseInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public MeetingAttendeeBaseInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public MeetingAttendeeBaseInfo setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    public MeetingAttendeeBaseInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public MeetingAttendeeBaseInfo setState(ConfAttendeeState state) {
        this.state = state;
        return this;
    }

    public MeetingAttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public MeetingAttendeeBaseInfo setType(String type) {
        this.type = type;
        return this;
    }

    public MeetingAttendeeBaseInfo setUserAccount(String userAccount) {
        this.userAccount = userAccount;
        return this;
    }

    public MeetingAttendeeBaseInfo setUserAccountInfo(String userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
        return this;
    }

    public MeetingAttendeeBaseInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public MeetingAttendeeBaseInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }
}
