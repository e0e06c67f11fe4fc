package com.huawei.cloudservice.mediaserviceui.business.callback;

import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfResponse;

/**
 * Told whether the meeting of a call was created, and which it is.
 */
public interface ConfCreateCallback {
    void onConfCreated(boolean success, CreateConfResponse response);
}
