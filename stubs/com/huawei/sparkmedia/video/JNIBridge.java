package com.huawei.sparkmedia.video;

import java.nio.ByteBuffer;

/**
 * Stand-in of this video engine's JNI bridge (the native engine is not here): the encoded camera frames go to the
 * video engine stand-in's bridge (com.huawei.media.video.JNIBridge), which takes them, and so do the capture's
 * messages and failures.
 */
public final class JNIBridge {
    private JNIBridge() {
    }

    public static void provideCamera2EncodedFrame(int originWidth, int originHeight, int captureWidth,
            int captureHeight, ByteBuffer buffer, int length, int format, long nativeInstance) {
        com.huawei.media.video.JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, captureWidth,
                captureHeight, buffer, length, format, nativeInstance, 0);
    }

    public static void msgSendCamera2(int message, long nativeInstance) {
        com.huawei.media.video.JNIBridge.msgSendCamera2(message, nativeInstance);
    }

    public static void notifyCapFail(int errorCode, long nativeInstance) {
        com.huawei.media.video.JNIBridge.notifyCapFail(errorCode, nativeInstance);
    }
}
