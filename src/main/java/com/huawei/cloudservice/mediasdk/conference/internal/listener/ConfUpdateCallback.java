package com.huawei.cloudservice.mediasdk.conference.internal.listener;

import com.huawei.cloudservice.mediasdk.common.entry.ApiException;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceInformation;

/**
 * Answer of a meeting update.
 */
public interface ConfUpdateCallback {
    void onUpdateFailed(ApiException apiException);

    void onUpdateSuccess(ConferenceInformation conferenceInformation);
}
