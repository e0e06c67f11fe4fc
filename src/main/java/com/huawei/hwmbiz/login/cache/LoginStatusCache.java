package com.huawei.hwmbiz.login.cache;

/**
 * The sign-in status of this process.
 */
public class LoginStatusCache {
    private static volatile Object loginAccountInfo;

    private static volatile boolean isRegisterCorp;

    private static volatile boolean isInLogout;

    private static volatile boolean isAnonymousConfLogin;

    private static volatile boolean isChangePwdReLogin;

    public static boolean hasAccountInfo() {
        return loginAccountInfo != null;
    }

    public static boolean isLogin() {
        return loginAccountInfo != null && !isInLogout;
    }

    public static Object getLoginAccountInfo() {
        return loginAccountInfo;
    }

    public static void setLoginAccountInfo(Object accountInfo) {
        loginAccountInfo = accountInfo;
    }

    public static boolean isRegisterCorp() {
        return isRegisterCorp;
    }

    public static void setRegisterCorp(boolean registerCorp) {
        isRegisterCorp = registerCorp;
    }

    public static boolean isInLogout() {
        return isInLogout;
    }

    public static void setIsInLogout(boolean inLogout) {
        isInLogout = inLogout;
    }

    public static boolean isIsAnonymousConfLogin() {
        return isAnonymousConfLogin;
    }

    public static void setIsAnonymousConfLogin(boolean anonymous) {
        isAnonymousConfLogin = anonymous;
    }

    public static boolean isChangePwdReLogin() {
        return isChangePwdReLogin;
    }

    public static void setChangePwdReLogin(boolean changePwdReLogin) {
        isChangePwdReLogin = changePwdReLogin;
    }

    public static void resetLoginStatus() {
        loginAccountInfo = null;
        isRegisterCorp = false;
        isInLogout = false;
        isAnonymousConfLogin = false;
        isChangePwdReLogin = false;
    }
}
