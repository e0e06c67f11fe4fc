package com.huawei.works.contact.entity;

import java.util.List;

/** The followed accounts of one reply, and whether the reply succeeded. */
public class AccountListResult {
    public boolean isNext;
    public List<AccountRequestInfo> accountRequestInfoList;
}
