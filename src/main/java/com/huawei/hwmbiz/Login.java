package com.huawei.hwmbiz;

import android.app.Application;

/**
 * Sign-in settings of the business SDK: the server certificate check and the account's flags.
 */
public class Login {
    private static Application application;

    private static ServerCaHandle serverCaHandle = new ServerCaHandle() {
        @Override
        public boolean isVerified() {
            return true;
        }

        @Override
        public String getCaPath() {
            return null;
        }
    };

    private static boolean sUserDelete;

    private static boolean releaseCacheWhileLogout = true;

    private static String cacheSelfNickname;

    private static int siteType;

    /**
     * Whether the meeting server's certificate is checked, and against which CA file.
     */
    public interface ServerCaHandle {
        boolean isVerified();

        String getCaPath();
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static ServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    public static void setServerCaHandle(ServerCaHandle handle) {
        if (handle != null) {
            serverCaHandle = handle;
        }
    }

    public static boolean issUserDelete() {
        return sUserDelete;
    }

    public static void setsUserDelete(boolean isDelete) {
        sUserDelete = isDelete;
    }

    public static boolean isReleaseCacheWhileLogout() {
        return releaseCacheWhileLogout;
    }

    public static void setReleaseCacheWhileLogout(boolean release) {
        releaseCacheWhileLogout = release;
    }

    public static String getCacheSelfNickname() {
        return cacheSelfNickname;
    }

    public static void setCacheSelfNickname(String nickname) {
        cacheSelfNickname = nickname;
    }

    public static int getSiteType() {
        return siteType;
    }

    public static void setSiteType(int type) {
        siteType = type;
    }

    /**
     * The push API the host app gave at start, or null when it gave none.
     */
    public static PushApi getPushApi() {
        Object pushApi = HWMBizSdk.getBizSdkConfig().getPushApi();
        return pushApi instanceof PushApi ? (PushApi) pushApi : null;
    }

    /**
     * The host app's push service, told when a meeting was entered from a push.
     */
    public interface PushApi {
        void addUTPush();

        /** Whether the host's push service takes W3 push registrations. */
        boolean isSupport();

        /** Ends this device's W3 push registration (on logout). */
        io.reactivex.rxjava3.core.Observable<Boolean> unRegisterW3Push();
    }
}
