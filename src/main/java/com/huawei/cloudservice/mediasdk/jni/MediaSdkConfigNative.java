/*
 * Holds JNI setters for SDK-wide settings such as identity, app and device info, logging, auth
 * type and SFU resource type, plus local video preview. It also defines int constant groups that
 * callers pass to those setters.
 */
package com.huawei.cloudservice.mediasdk.jni;

import android.view.SurfaceView;

import com.huawei.cloudservice.mediasdk.jni.callback.NativeConfigCallback;

/**
 * 配置参数类
 */
public class MediaSdkConfigNative {


    /**
     * The constructor is package-private, so only classes in this package, such as
     * ServiceFactoryNative, can create one.
     */
    MediaSdkConfigNative() {
    }

    public native int setUserId(String userId);

    public native int setNickName(String nickName);

    public native int setUserImage(String hwAccountImgUri);

    public native int setUserExtension(String extension);

    public native int setAppId(String appId);

    public native int setDeviceInfo(String udid, int appType, String packageName, int domainID);

    public native int setCountryCode(String countryCode);

    public native int setLogConfig(String path, int level, int maxFiles);

    public native void registerNativeConfigCallback(NativeConfigCallback callback);

    public native int setAccessToken(String accessToken);

    /**
     * AuthType on the parameter only documents the expected values; the annotation does not
     * restrict the int at runtime.
     */
    public native int setAuthType(@AuthType int authType);

    public native int setSfuResourceType(String[] regionInfos, @SfuResType int sfuResType);

    public native int localVideoPreview(boolean videoEnable, SurfaceView srv, int videoResolution,
                                        int bitRate, int frameRate);

    /**
     * 日志级别
     */
    public @interface LogLevel {
        /**
         * These values equal the android.util.Log priorities DEBUG, INFO, WARN and ERROR.
         */
        int LOG_LEVEL_DEBUG = 3;
        int LOG_LEVEL_INFO = 4;
        int LOG_LEVEL_WARNING = 5;
        int LOG_LEVEL_ERROR = 6;
    }

    /**
     * 鉴权类型
     */
    public @interface AuthType {
        int AUTH_DEF = 0;
        int AUTH_JWT = 1;
        int AUTH_AGC = 2;
        int AUTH_UP = 3;
    }

    /**
     * SFU资源类型
     */
    public @interface SfuResType {
        int SFU_PUBLIC_NETWORK = 0;
        int SFU_PRIVATE_NETWORK = 1;
    }

    /**
     * These are string names for network environments, next to the int codes in NetEnv. NetEnv
     * also has SECURITY, which has no string entry here.
     */
    public interface NetEnvString {
        public static final String ROOT = "online";
        public static final String MIRROR = "mirror";
        public static final String DEV = "test";
    }

    public @interface NetEnv {
        int ROOT = 0;
        int MIRROR = 1;
        int DEV = 2;
        int SECURITY = 3;
    }
}
