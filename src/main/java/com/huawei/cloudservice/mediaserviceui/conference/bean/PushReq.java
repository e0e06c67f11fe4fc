package com.huawei.cloudservice.mediaserviceui.conference.bean;

import java.util.List;

/**
 * Body of pushing a call's notification to accounts.
 */
public class PushReq {
    private final List<String> accounts;

    private final NotifyData data;

    public PushReq(List<String> accounts, NotifyData data) {
        this.accounts = accounts;
        this.data = data;
    }
}
