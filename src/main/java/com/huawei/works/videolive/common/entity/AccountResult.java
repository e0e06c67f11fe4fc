package com.huawei.works.videolive.common.entity;

import java.util.List;

/**
 * The people the live server found for an account text.
 */
public class AccountResult {
    private List<AccountBean> users;

    public List<AccountBean> getUsers() {
        return users;
    }
}
