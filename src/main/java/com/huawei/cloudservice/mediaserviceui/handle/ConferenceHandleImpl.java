package com.huawei.cloudservice.mediaserviceui.handle;

/**
 * The app's side of the meeting's requests.
 */
public class ConferenceHandleImpl implements ConferenceHandle {
}
