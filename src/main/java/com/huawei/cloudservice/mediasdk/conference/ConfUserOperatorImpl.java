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
    public List<ConfUserInfo> getUserDevices(String userId) {
        List<ConfUserInfo> devices = new ArrayList<>();
        for (ConfUserInfo user : getUserList()) {
            if (userId != null && userId.equals(user.getUserId())) {
                devices.add(user);
            }
        }
        return devices;
    }

    @Override
    public List<ConfUserInfo> getWaitingRoomUsers() {
        return MediaSdkEngine.getInstance().getWaitingUsers();
    }

    @Override
    public List<ConfUserInfo> getHandsUpUser() {
        return MediaSdkEngine.getInstance().getHandsUpUsers();
    }

    @Override
    public int getMeetingTerminalCount() {
        return getUserList().size();
    }
}
