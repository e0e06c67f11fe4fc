package com.huawei.media.video;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in of the video engine's JNI bridge (the native engine is not here): it takes the encoded camera frames
 * that the capture hands the engine and counts them per engine instance, and keeps the last camera message and
 * capture failure each engine instance was told.
 */
public final class JNIBridge {
    private static final Map<Long, Integer> FRAMES = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> CAMERA_MESSAGES = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> CAPTURE_FAILURES = new ConcurrentHashMap<>();

    private JNIBridge() {
    }

    public static void provideCamera2EncodedFrame(int originWidth, int originHeight, int captureWidth,
            int captureHeight, ByteBuffer buffer, int length, int format, long nativeInstance, int isData) {
        FRAMES.merge(nativeInstance, 1, Integer::sum);
    }

    /**
     * A message from the Camera2 capture (2: its session is configured).
     */
    public static void msgSendCamera2(int message, long nativeInstance) {
        CAMERA_MESSAGES.put(nativeInstance, message);
    }

    public static void notifyCapFail(int errorCode, long nativeInstance) {
        CAPTURE_FAILURES.put(nativeInstance, errorCode);
    }
}
