package com.huawei.cloudservice.mediasdk.conference;

import com.huawei.cloudservice.mediasdk.conference.api.ConfUserOperator;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's users from the media engine.
 */
class ConfUserOperatorImpl implements ConfUserOperator {
    @Override
    public List<ConfUserInfo> getUserList() {
        return MediaSdkEngine.getInstance().getUsers();
    }

    @Override
    public ConfUserInfo getUserInfo(String userId) {
        return MediaSdkEngine.getInstance().getUser(userId);
    }

    @Override
    public java.util.Set<String> getUserDevices(String userId) {
        java.util.Set<String> devices = new java.util.LinkedHashSet<>();
        for (ConfUserInfo user : getUserList()) {
            if (userId != null && userId.equals(user.getUserId())) {
                devices.add(user.getCombinedId());
            }
        }
        return devices;
    }

    @Override
    public List<ConfUserInfo> getWaitingRoomUsers() {
        return MediaSdkEngine.getInstance().getWaitingUsers();
    }

    @Override
    public List<String> getHandsUpUser() {
        List<String> ids = new ArrayList<>();
        for (ConfUserInfo user : MediaSdkEngine.getInstance().getHandsUpUsers()) {
            ids.add(user.getCombinedId());
        }
        return ids;
    }

    @Override
    public int getMeetingTerminalCount() {
        return getUserList().size();
    }
}
