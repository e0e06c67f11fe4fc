package com.huawei.preconfui.service;

import android.content.Context;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.LogUI;

/**
 * The booking module's way to the host app: the signed-in user's gateway token, which every
 * meeting API call carries as X-Access-Token, and the host's URI router.
 */
public final class ServiceRouter {
    private ServiceRouter() {
    }

    /**
     * The access token of the meeting gateway.
     */
    public static String getServerAddress(Context context) {
        return LoginManager.getInstance().getToken();
    }

    public static void openUri(Context context, String uri) {
        try {
            AppRouter.getInstance().openUri(context, uri);
        } catch (Exception e) {
            LogUI.error("ServiceRouter", "openUri failed: " + e.getMessage());
        }
    }

    public static void openContactDetail(Context context, String account) {
        openUri(context, "ui://welink.contacts/userDetailController?bundleName=welink.conference&w3account=" + account);
    }
}
