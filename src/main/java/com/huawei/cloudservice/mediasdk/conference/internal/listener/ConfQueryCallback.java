package com.huawei.cloudservice.mediasdk.conference.internal.listener;

import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceInformation;

import java.util.List;

/**
 * Answer of a meeting query.
 */
public interface ConfQueryCallback {
    void onQuerySuccess(List<ConferenceInformation> confInfoList);

    void onQueryFailed(int errCode, String failedMsg);
}
