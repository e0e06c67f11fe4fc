package com.huawei.conference.model;

/**
 * A person of a meeting as the conference service's detail lists it: account and name.
 */
public class Attendee {
    private String accountId;

    private String name;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }
}
