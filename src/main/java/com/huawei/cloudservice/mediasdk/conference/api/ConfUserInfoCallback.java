package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

/**
 * Answer of a user info query: the query type, whether it succeeded, and the users whose info changed.
 */
public interface ConfUserInfoCallback {
    void complete(int queryType, boolean success, List<ConfUserInfo> users);
}
