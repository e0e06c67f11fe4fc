package com.huawei.works.videolive.common;

import com.huawei.works.videolive.common.entity.LiveInfo;

/**
 * The live module's settings and the state of the live being watched.
 */
public class LiveConfig {
    private static final LiveConfig INSTANCE = new LiveConfig();
    private static boolean linkDisabled;
    private static final LiveInfo LIVE_INFO = new LiveInfo();
    private static boolean cloudMode;
    private static boolean external;
    private static String defaultUrl;
    private static int liveType;
    private static boolean floatWindowShowing;
    private static boolean foreground;
    private static boolean liveActive;
    private static boolean liveRunning;
    private static boolean smallWindowMode;
    private static boolean cooperativeStaff;
    private static String domain;

    /** The meeting chat's settings for meeting lives (null: the chat's defaults). */
    public Object meetConfig;

    public static LiveConfig getInstance() {
        return INSTANCE;
    }

    /** Whether accounts in live texts stay plain text (not tappable). */
    public static boolean isLinkDisabled() {
        return linkDisabled;
    }

    /** The room being watched. */
    public static LiveInfo getLiveInfo() {
        return LIVE_INFO;
    }

    /** The app runs as the public cloud's edition (not a company's own). */
    public static boolean isCloudMode() {
        return cloudMode;
    }

    public static boolean isHwCloud() {
        return cloudMode;
    }

    public static void setCloudMode(boolean cloud, String cloudDefaultUrl) {
        cloudMode = cloud;
        defaultUrl = cloudDefaultUrl;
    }

    /** The stream the cloud plays for a live without a pull address of its own. */
    public static String getDefaultUrl() {
        return defaultUrl;
    }

    /** The viewer is not an employee of the live's company. */
    public static boolean isExternal() {
        return external;
    }

    public static void setExternal(boolean isExternal) {
        external = isExternal;
    }

    public static void setLiveType(int type) {
        liveType = type;
    }

    public static int getLiveType() {
        return liveType;
    }

    public static void setFloatWindowShowing(boolean showing) {
        floatWindowShowing = showing;
    }

    public static boolean isFloatWindowShowing() {
        return floatWindowShowing;
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static void setLiveActive(boolean active) {
        liveActive = active;
    }

    public static boolean isLiveActive() {
        return liveActive;
    }

    public static void setLiveRunning(boolean running) {
        liveRunning = running;
    }

    public static boolean isLiveRunning() {
        return liveRunning;
    }

    public static void setSmallWindowMode(boolean mode) {
        smallWindowMode = mode;
    }

    public static boolean isSmallWindowMode() {
        return smallWindowMode;
    }

    /** The app is WeLink itself (not a partner's app embedding the live module). */
    public static boolean isWeLink() {
        return true;
    }

    /** The viewer works for a partner company. */
    public static boolean isCooperativeStaff() {
        return cooperativeStaff;
    }

    public static void setCooperativeStaff(boolean cooperative) {
        cooperativeStaff = cooperative;
    }

    /** The live server's domain a replay names for its media. */
    public static void setDomain(String liveDomain) {
        domain = liveDomain;
    }

    public static String getDomain() {
        return domain;
    }
}
