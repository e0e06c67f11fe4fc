package com.huawei.cloudlink.tup;

import com.huawei.hwmconf.sdk.dependency.ICastShareHandle;
import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataConfRenderType;
import com.huawei.hwmsdk.enums.AndroidAppIdeaHubCodeTableType;

/**
 * Process-wide switches of the meeting engine, set from the SDK's start configuration.
 */
public class TupConfig {
    private static boolean needConfChat = true;

    private static boolean needScreenShare = true;

    private static boolean speakerOff;

    private static boolean isEnableExternalCapture;

    private static boolean enableCamera2;

    private static boolean enableEncodedStream;

    private static boolean enableVO;

    private static boolean hardCodecForced;

    private static boolean mainStreamH265Disabled;

    private static String tvTerminalType = "";

    private static int screenShareMethod;

    private static int dataConfDeviceType;

    private static AndroidAppIdeaHubCodeTableType androidAppIdeaHubCodeTableType;

    private static AnnotationType annotationType;

    private static DataConfRenderType dataConfRenderType;

    private static IScreenShareNotificationHandle screenShareNotificationHandle;

    private static ICastShareHandle castShareHandle;

    /**
     * The host app's capture of wireless and wired casts; none is given in this app.
     */
    public static ICastShareHandle getCastShareHandle() {
        return castShareHandle;
    }

    public static boolean isNeedConfChat() {
        return needConfChat;
    }

    public static void setNeedConfChat(boolean need) {
        needConfChat = need;
    }

    public static boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public static void setNeedScreenShare(boolean need) {
        needScreenShare = need;
    }

    public static boolean isSpeakerOff() {
        return speakerOff;
    }

    public static void setSpeakerOff(boolean off) {
        speakerOff = off;
    }

    public static boolean isIsEnableExternalCapture() {
        return isEnableExternalCapture;
    }

    public static void setIsEnableExternalCapture(boolean enable) {
        isEnableExternalCapture = enable;
    }

    public static boolean isEnableCamera2() {
        return enableCamera2;
    }

    public static void setEnableCamera2(boolean enable) {
        enableCamera2 = enable;
    }

    public static boolean isEnableEncodedStream() {
        return enableEncodedStream;
    }

    public static boolean isEnableVO() {
        return enableVO;
    }

    public static boolean isHardCodecForced() {
        return hardCodecForced;
    }

    public static boolean isMainStreamH265Disabled() {
        return mainStreamH265Disabled;
    }

    public static String getTvTerminalType() {
        return tvTerminalType;
    }

    public static void setTvTerminalType(String type) {
        tvTerminalType = type;
    }

    public static int getScreenShareMethod() {
        return screenShareMethod;
    }

    public static int getDataConfDeviceType() {
        return dataConfDeviceType;
    }

    public static AndroidAppIdeaHubCodeTableType getAndroidAppIdeaHubCodeTableType() {
        return androidAppIdeaHubCodeTableType;
    }

    public static AnnotationType getAnnotationType() {
        return annotationType;
    }

    public static DataConfRenderType getDataConfRenderType() {
        return dataConfRenderType;
    }

    public static IScreenShareNotificationHandle getScreenShareNotificationHandle() {
        return screenShareNotificationHandle;
    }

    public static void setScreenShareNotificationHandle(IScreenShareNotificationHandle handle) {
        screenShareNotificationHandle = handle;
    }
}
