package com.huawei.preconfui.model;

/**
 * Answer of the IM card send: status 0 means IM was not ready yet.
 */
public class ShareToImResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
