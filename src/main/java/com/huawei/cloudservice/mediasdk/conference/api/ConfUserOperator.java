package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

/**
 * The users of the current meeting as the media engine knows them.
 */
public interface ConfUserOperator {
    List<ConfUserInfo> getUserList();

    ConfUserInfo getUserInfo(String userId);

    java.util.Set<String> getUserDevices(String userId);

    List<ConfUserInfo> getWaitingRoomUsers();

    List<String> getHandsUpUser();

    int getMeetingTerminalCount();
}
