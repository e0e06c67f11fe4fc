// Stand-in for the WeAccess VPN SDK's facade: this machine has no WeAccess gateway, so the VPN is never enabled and logins only record the account.
package com.huawei.it.w3m.core.weaccess;

import android.content.Context;

/**
 * The secure gateway (VPN) of the intranet and cloud editions: set up for an account, logged in, reverted at
 * sign-out. Without a gateway it reports itself not enabled, and the app works without the VPN.
 */
public class PrivilegeStrings {
    private static String account;
    private static boolean loggedIn;
    private static boolean policyLoaded;

    public static void initWeAccess2(String userAccount) {
        account = userAccount;
    }

    public static void initPolicyDatas2(Context context, Object policy) {
        policyLoaded = true;
    }

    public static void loginWeAccess2() {
        loggedIn = account != null;
    }

    public static void loginWeAccessAsy2() {
        loginWeAccess2();
    }

    /**
     * Whether the gateway is in use: never here, as there is no gateway.
     */
    public static boolean isWeAccessEnable2() {
        return false;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void revertWeAccess2() {
        account = null;
        loggedIn = false;
        policyLoaded = false;
    }
}
