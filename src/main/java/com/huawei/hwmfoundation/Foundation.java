package com.huawei.hwmfoundation;

import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IThreadHandle;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.depency.BaseUTHandle;

/**
 * Process-wide handles and facts of the SDK, set once at start by HWMSdk.
 */
public class Foundation {
    private static ICrashReportHandle crashReportHandle;
    private static ILoggerHandle logger;
    private static IThreadHandle threadHandle = new IThreadHandle.Default();
    private static IJavaLoggerHandler javaLoggerHandler;
    private static IUTHandle utHandle = new BaseUTHandle();
    private static Object foundationHandle;
    private static Object permissionHandle;
    private static Object foregroundServiceManager;
    private static String appid = "";
    private static String version = "";
    private static long publishTimestamp;
    private static String oSName = "Android";
    private static int logKeepDays;
    private static boolean isSupportMultiAppLogin;
    private static boolean isSupportRtc;
    private static boolean isDefaultNetCallback = true;

    public static void init(ICrashReportHandle crashHandle, ILoggerHandle loggerHandle, IThreadHandle thread,
            Object reserved, Object foundation, Object permission, IJavaLoggerHandler javaLogger,
            Object foregroundService, IUTHandle ut) {
        crashReportHandle = crashHandle;
        logger = loggerHandle;
        if (thread != null) {
            threadHandle = thread;
        }
        foundationHandle = foundation;
        permissionHandle = permission;
        javaLoggerHandler = javaLogger;
        foregroundServiceManager = foregroundService;
        if (ut != null) {
            utHandle = ut;
        }
    }

    public static ICrashReportHandle getCrashReportHandle() {
        return crashReportHandle;
    }

    public static ILoggerHandle getLogger() {
        return logger;
    }

    public static void setLogger(ILoggerHandle loggerHandle) {
        logger = loggerHandle;
    }

    public static IThreadHandle getThreadHandle() {
        return threadHandle;
    }

    public static void setThreadHandle(IThreadHandle handle) {
        threadHandle = handle;
    }

    public static IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public static void setJavaLoggerHandler(IJavaLoggerHandler handler) {
        javaLoggerHandler = handler;
    }

    public static IUTHandle getUTHandle() {
        return utHandle;
    }

    public static void setUTHandle(IUTHandle handle) {
        utHandle = handle;
    }

    public static Object getForegroundServiceManager() {
        return foregroundServiceManager;
    }

    public static String getAppid() {
        return appid;
    }

    public static void setAppid(String id) {
        appid = id == null ? "" : id;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String v) {
        version = v;
    }

    public static long getPublishTimestamp() {
        return publishTimestamp;
    }

    public static void setPublishTimestamp(long timestamp) {
        publishTimestamp = timestamp;
    }

    public static String getoSName() {
        return oSName;
    }

    public static void setoSName(String name) {
        oSName = name;
    }

    public static int getLogKeepDays() {
        return logKeepDays;
    }

    public static void setLogKeepDays(int days) {
        logKeepDays = days;
    }

    public static boolean isIsSupportMultiAppLogin() {
        return isSupportMultiAppLogin;
    }

    public static void setIsSupportMultiAppLogin(boolean support) {
        isSupportMultiAppLogin = support;
    }

    public static boolean isIsSupportRtc() {
        return isSupportRtc;
    }

    public static void setIsSupportRtc(boolean support) {
        isSupportRtc = support;
    }

    public static boolean isDefaultNetCallback() {
        return isDefaultNetCallback;
    }

    public static void setDefaultNetCallback(boolean isDefault) {
        isDefaultNetCallback = isDefault;
    }
}
