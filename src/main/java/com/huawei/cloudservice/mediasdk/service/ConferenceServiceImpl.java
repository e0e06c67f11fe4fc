package com.huawei.cloudservice.mediasdk.service;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.entry.ServiceInfo;
import com.huawei.cloudservice.mediasdk.common.util.UiExec;
import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.QueryUserInfoRequest;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.QueryLocalUserInfoCallback;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.util.List;

/**
 * The conference service over the native media engine; nativeHandle is what the engine returned for it.
 */
public class ConferenceServiceImpl implements ConferenceService {
    private static final String TAG = "MediaSdk.ConferenceService";

    private static final int ERROR_NOT_FOUND = 404;

    private final long nativeHandle;

    private final ServiceInfo serviceInfo;

    public ConferenceServiceImpl(long nativeHandle, ServiceInfo serviceInfo) {
        this.nativeHandle = nativeHandle;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public void queryUserInfo(String conferenceId, String siteId, QueryUserInfoRequest request,
        QueryLocalUserInfoCallback callback) {
        Logger.i(TAG, "queryUserInfo service:%s site:%s", serviceInfo.getServiceId(), siteId);
        List<LocalUserInfo> users = MediaSdkEngine.getInstance().queryUsers(conferenceId, request.getCode(),
            request.getQueryUserIds());
        UiExec.submit(() -> {
            if (users == null) {
                callback.onQueryFail(ERROR_NOT_FOUND, "conference not found");
            } else {
                callback.onQuerySuccess(users);
            }
        });
    }
}
