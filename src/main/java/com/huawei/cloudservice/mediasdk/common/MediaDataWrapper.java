package com.huawei.cloudservice.mediasdk.common;

import android.content.Context;

import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;

/**
 * The SDK's process-wide data: the context, the user's provider, the device id and the current service's id.
 */
public final class MediaDataWrapper {
    private static final MediaDataWrapper INSTANCE = new MediaDataWrapper();

    private Context context;

    private LocalUserInfoProvider userProvider;

    private String deviceId;

    private String serviceId;

    private MediaDataWrapper() {
    }

    public static MediaDataWrapper getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public LocalUserInfoProvider getUserProvider() {
        return userProvider;
    }

    public void setUserProvider(LocalUserInfoProvider userProvider) {
        this.userProvider = userProvider;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
