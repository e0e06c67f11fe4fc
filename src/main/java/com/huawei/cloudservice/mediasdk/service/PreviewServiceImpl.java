package com.huawei.cloudservice.mediasdk.service;

import android.content.Context;

import com.huawei.cloudservice.mediasdk.jni.MediaSdkConfigNative;

/**
 * The preview through the native layer's local video preview.
 */
public class PreviewServiceImpl implements PreviewService {
    private final Context context;

    private final MediaSdkConfigNative configNative;

    public PreviewServiceImpl(Context context, MediaSdkConfigNative configNative) {
        this.context = context.getApplicationContext();
        this.configNative = configNative;
    }

    @Override
    public void stopPreview() {
        configNative.localVideoPreview(false, null, 0, 0, 0);
    }
}
