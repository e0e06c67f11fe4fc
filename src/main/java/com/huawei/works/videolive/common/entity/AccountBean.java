package com.huawei.works.videolive.common.entity;

/**
 * A person the live server found for an account text.
 */
public class AccountBean {
    private String w3account;

    public String getW3account() {
        return w3account;
    }
}
