package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * Body of the token request for a user who is not signed in to the app: the account the token is for.
 */
public class AgcTokenReq {
    private String accountName;

    public AgcTokenReq(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
