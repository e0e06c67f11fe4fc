package com.huawei.cloudservice.mediasdk.common.api;

/**
 * What the app hands the media SDK to protect the data the SDK keeps.
 */
public interface EncryptProvider {
}
