package com.huawei.cloudservice.mediasdk.service;

import android.text.TextUtils;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.entry.ApiException;
import com.huawei.cloudservice.mediasdk.common.entry.ServiceInfo;
import com.huawei.cloudservice.mediasdk.common.util.UiExec;
import com.huawei.cloudservice.mediasdk.conference.ConferenceImpl;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.OngoingConfInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.QueryUserInfoRequest;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConfProfileInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceInformation;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceSettings;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfQueryCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfUpdateCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.IConferenceCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.QueryLocalUserInfoCallback;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.util.Collections;
import java.util.List;

/**
 * The conference service over the native media engine; nativeHandle is what the engine returned for it.
 */
public class ConferenceServiceImpl implements ConferenceService {
    private static final String TAG = "MediaSdk.ConferenceService";

    private static final int ERROR_NOT_FOUND = 404;

    private final long nativeHandle;

    private String serviceId;

    private final ConfProfileInfo profile = new ConfProfileInfo();

    public ConferenceServiceImpl(long nativeHandle, ServiceInfo serviceInfo) {
        this.nativeHandle = nativeHandle;
        this.serviceId = serviceInfo.getServiceId();
    }

    @Override
    public void newConferenceInstance(String code, String confCode, IConferenceCallback callback) {
        String conferenceId = MediaSdkEngine.getInstance().findByCode(code);
        UiExec.submit(() -> {
            if (conferenceId == null) {
                callback.onFailed(ERROR_NOT_FOUND, "conference not found");
            } else {
                callback.onConferenceLoad(new ConferenceImpl(conferenceId));
            }
        });
    }

    @Override
    public void newConferenceInstance(String appId, ConferenceInfo conferenceInfo, IConferenceCallback callback) {
        if (conferenceInfo == null || TextUtils.isEmpty(conferenceInfo.getConferenceId())) {
            UiExec.submit(() -> callback.onFailed(ERROR_NOT_FOUND, "conference not found"));
            return;
        }
        String conferenceId = MediaSdkEngine.getInstance().putMeeting(conferenceInfo);
        UiExec.submit(() -> callback.onConferenceLoad(new ConferenceImpl(conferenceId)));
    }

    @Override
    public void queryConferenceById(String conferenceId, ConfQueryCallback callback) {
        ConferenceInfo info = MediaSdkEngine.getInstance().getConferenceInfo(conferenceId);
        UiExec.submit(() -> {
            if (info == null) {
                callback.onQueryFailed(ERROR_NOT_FOUND, "conference not found");
                return;
            }
            ConferenceInformation information = new ConferenceInformation();
            information.setConferenceId(info.getConferenceId());
            information.setTopic(info.getTopic());
            ConferenceSettings settings = new ConferenceSettings();
            settings.setChairmanCode(info.getChairmanCode());
            settings.setParticipantCode(info.getAttendeeCode());
            information.setConferenceSettings(settings);
            callback.onQuerySuccess(Collections.singletonList(information));
        });
    }

    @Override
    public void updateOngoingConference(String conferenceId, OngoingConfInfo info, ConfUpdateCallback callback) {
        ConferenceInfo current = MediaSdkEngine.getInstance().getConferenceInfo(conferenceId);
        if (current == null) {
            UiExec.submit(() -> callback.onUpdateFailed(new ApiException(ERROR_NOT_FOUND, "conference not found")));
            return;
        }
        current.setTopic(info.getTopic()).setAgenda(info.getAgenda()).setType(info.getType())
            .setDuration(info.getDuration());
        MediaSdkEngine.getInstance().putMeeting(current);
        ConferenceInformation information = new ConferenceInformation();
        information.setConferenceId(conferenceId);
        information.setTopic(info.getTopic());
        UiExec.submit(() -> callback.onUpdateSuccess(information));
    }

    @Override
    public ConfProfileInfo getProfile() {
        return profile;
    }

    @Override
    public void updateServiceId(String serviceId) {
        Logger.i(TAG, "updateServiceId");
        this.serviceId = serviceId;
    }

    @Override
    public void queryUserInfo(String conferenceId, String siteId, QueryUserInfoRequest request,
        QueryLocalUserInfoCallback callback) {
        Logger.i(TAG, "queryUserInfo service:%s site:%s", serviceId, siteId);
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
