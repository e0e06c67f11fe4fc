package com.huawei.cloudservice.mediaserviceui.core.callback;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;

/**
 * Result of joining a meeting: 0 joined, else the error code; the meeting when known.
 */
public interface ConfJoinCallback {
    void onResult(int resultCode, ConferenceInfo info);
}
