package com.huawei.cloudservice.mediasdk.conference.internal.listener;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;

import java.util.List;

/**
 * Answer of ConferenceService.queryUserInfo.
 */
public interface QueryLocalUserInfoCallback {
    void onQueryFail(int errorCode, String msg);

    void onQuerySuccess(@NonNull List<LocalUserInfo> list);
}
