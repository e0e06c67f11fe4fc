package com.huawei.cloudservice.mediasdk.service;

/**
 * The camera preview shown before a meeting is joined.
 */
public interface PreviewService {
    void stopPreview();
}
