package com.huawei.works.contact.entity;

/** An invitation from a person of another company to become friends. */
public class NewInvitedEntity {
    public String avatar;
    public long createTime;
    public String fromAccount;
    public String fromTenantId;
    public String fromTenantNameCn;
    public String fromTenantNameEn;
    public String fromUserMobile;
    public String fromUserNameCn;
    public String fromUserNameEn;
    public long lastUpdatedTime;
    public String reason;
    public String source;
    public int status;
}
