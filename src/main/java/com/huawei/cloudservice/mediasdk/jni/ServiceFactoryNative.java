/*
 * Base class for the native service factory. It owns one MediaSdkConfigNative, declares JNI init,
 * exit and service creation, and offers static log helpers that forward to the native logger at
 * fixed levels.
 */
package com.huawei.cloudservice.mediasdk.jni;

public class ServiceFactoryNative {
    protected MediaSdkConfigNative mMediaSdkConfigNative;


    protected ServiceFactoryNative() {
        // Created once here; getNativeMediaSdkConfig hands back this same instance every time.
        mMediaSdkConfigNative = new MediaSdkConfigNative();
    }

    protected native int jniInit(String appVersion, String language);

    protected native long jniNewConfService(String configJson);

    protected native void jniExit();


    MediaSdkConfigNative getNativeMediaSdkConfig() {
        return mMediaSdkConfigNative;
    }

    public static native void jniLog(@MediaSdkConfigNative.LogLevel int level, String tag, String logString);

    /**
     * The I, W and E wrappers call jniLog with levels 4, 5 and 6 of MediaSdkConfigNative.LogLevel.
     */
    public static void jniLogI(String tag, String message) {
        jniLog(MediaSdkConfigNative.LogLevel.LOG_LEVEL_INFO, tag, message);
    }
    public static void jniLogW(String tag, String message) {
        jniLog(MediaSdkConfigNative.LogLevel.LOG_LEVEL_WARNING, tag, message);
    }
    public static void jniLogE(String tag, String message) {
        jniLog(MediaSdkConfigNative.LogLevel.LOG_LEVEL_ERROR, tag, message);
    }
}
