package com.huawei.cloudservice.mediaserviceui.business.callback;

/**
 * Told when a call was not answered in time.
 */
public interface IncomingCallCallback {
    void onDeclined();
}
