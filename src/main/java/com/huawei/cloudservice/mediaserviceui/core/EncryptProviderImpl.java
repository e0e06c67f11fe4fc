package com.huawei.cloudservice.mediaserviceui.core;

import com.huawei.cloudservice.mediasdk.common.api.EncryptProvider;

/**
 * The app's data protection as the media SDK takes it.
 */
public class EncryptProviderImpl implements EncryptProvider {
}
