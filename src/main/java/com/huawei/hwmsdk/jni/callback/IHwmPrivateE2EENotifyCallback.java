package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.MediaFrameBuffer;

/**
 * End-to-end encryption notices: a media frame to encrypt or decrypt, for audio and video.
 */
public interface IHwmPrivateE2EENotifyCallback {
    void onE2EEAudioDecryptNotify(MediaFrameBuffer buffer);

    void onE2EEAudioEncryptNotify(MediaFrameBuffer buffer);

    void onE2EEVideoDecryptNotify(MediaFrameBuffer buffer);

    void onE2EEVideoEncryptNotify(MediaFrameBuffer buffer);
}
