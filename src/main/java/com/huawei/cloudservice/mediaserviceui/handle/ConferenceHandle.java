package com.huawei.cloudservice.mediaserviceui.handle;

/**
 * What the meeting asks of the app around it once the SDK is up (see ConferenceHandleImpl).
 */
public interface ConferenceHandle {
}
