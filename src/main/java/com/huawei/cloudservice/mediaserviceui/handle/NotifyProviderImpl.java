package com.huawei.cloudservice.mediaserviceui.handle;

import com.huawei.cloudservice.mediasdk.common.api.INotifyProvider;

/**
 * The app's notifications as the media SDK takes them.
 */
public class NotifyProviderImpl implements INotifyProvider {
}
