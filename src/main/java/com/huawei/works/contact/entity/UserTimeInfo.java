package com.huawei.works.contact.entity;

/** A user whose entry changed on the server since a time, with the page's totals. */
public class UserTimeInfo {
    public String personAccount;
    public long timeStamp;
    public long tenantTimeStamp;
    public int total;
}
