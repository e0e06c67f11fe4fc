package com.huawei.works.contact.entity;

/** An account the user follows: the account, where it comes from and its tenant. */
public class AccountRequestInfo {
    public String personAccount;
    public int personSource;
    public String tenantId;
}
