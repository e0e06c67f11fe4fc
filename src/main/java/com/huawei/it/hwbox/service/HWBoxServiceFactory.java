/*
 * Hands out one shared instance of each file, share, team-space and recently-used service,
 * building each lazily on its first request and caching it in a static field. Every public getter
 * first asks RedirectProxy whether the call is redirected; if so it returns the redirect's result
 * and never touches the cache. Otherwise it builds the service once and keeps returning it. Local
 * and recently-used services get the application context from the core API, and remote services
 * take no arguments.
 */
package com.huawei.it.hwbox.service;

import com.huawei.it.hwbox.service.local.LocalMyFileService;
import com.huawei.it.hwbox.service.local.LocalShareService;
import com.huawei.it.hwbox.service.local.LocalTeamSpaceService;
import com.huawei.it.hwbox.service.remote.RecentlyService;
import com.huawei.it.hwbox.service.remote.RemoteMyFileService;
import com.huawei.it.hwbox.service.remote.RemoteShareService;
import com.huawei.it.hwbox.service.remote.RemoteTeamSpaceService;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class HWBoxServiceFactory {
    /**
     * Cached instances, one per getter; null means not yet built, and the owning getter fills it
     * on first use.
     */
    private static RemoteMyFileService remoteMyFileService;
    private static LocalMyFileService localMyFileService;
    private static RemoteShareService remoteShareService;
    private static LocalShareService localShareService;
    private static RemoteTeamSpaceService remoteTeamSpaceService;
    private static LocalTeamSpaceService localTeamSpaceService;
    private static RecentlyService recentlyService;

    static {
        // The class's load step goes through the same redirect check as the getters, and
        // clearServices runs only when no redirect handles it; the fields already start null, so
        // on a fresh load this leaves them unset.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect).isSupport) {
            clearServices();
        }
    }

    public static LocalMyFileService getLocalMyFileService() {
        // Each getter passes its own signature string, so redirects can be matched per method.
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalMyFileService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        // A redirected call returns result.result cast to the service type, so whatever the
        // redirect supplies must be of that type or null; the cached field is neither read nor
        // written on this path.
        if (result.isSupport) {
            return (LocalMyFileService) result.result;
        }
        if (localMyFileService == null) {
            // The application context is fetched only at first creation, so the core API must be
            // ready by the first call; later calls reuse this instance without touching the
            // context again.
            localMyFileService = new LocalMyFileService(WelinkCoreApi.getInstance().getApplicationContext());
        }
        return localMyFileService;
    }

    public static LocalShareService getLocalShareService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalShareService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (LocalShareService) result.result;
        }
        if (localShareService == null) {
            localShareService = new LocalShareService(WelinkCoreApi.getInstance().getApplicationContext());
        }
        return localShareService;
    }

    public static LocalTeamSpaceService getLocalTeamSpaceService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalTeamSpaceService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (LocalTeamSpaceService) result.result;
        }
        if (localTeamSpaceService == null) {
            localTeamSpaceService = new LocalTeamSpaceService(WelinkCoreApi.getInstance().getApplicationContext());
        }
        return localTeamSpaceService;
    }

    public static RecentlyService getRecentlyService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRecentlyService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (RecentlyService) result.result;
        }
        if (recentlyService == null) {
            recentlyService = new RecentlyService(WelinkCoreApi.getInstance().getApplicationContext());
        }
        return recentlyService;
    }

    public static RemoteMyFileService getRemoteMyFileService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRemoteMyFileService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (RemoteMyFileService) result.result;
        }
        if (remoteMyFileService == null) {
            // Remote services are built with no context, so they do not depend on the core API
            // being ready.
            remoteMyFileService = new RemoteMyFileService();
        }
        return remoteMyFileService;
    }

    public static RemoteShareService getRemoteShareService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRemoteShareService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (RemoteShareService) result.result;
        }
        if (remoteShareService == null) {
            remoteShareService = new RemoteShareService();
        }
        return remoteShareService;
    }

    public static RemoteTeamSpaceService getRemoteTeamSpaceService() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRemoteTeamSpaceService()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_service_HWBoxServiceFactory$PatchRedirect);
        if (result.isSupport) {
            return (RemoteTeamSpaceService) result.result;
        }
        if (remoteTeamSpaceService == null) {
            remoteTeamSpaceService = new RemoteTeamSpaceService();
        }
        return remoteTeamSpaceService;
    }

    /**
     * Nulling every cache makes each getter build a fresh instance on its next call; in this class
     * it is called only from the load step.
     */
    private static void clearServices() {
        remoteMyFileService = null;
        localMyFileService = null;
        remoteShareService = null;
        localShareService = null;
        remoteTeamSpaceService = null;
        localTeamSpaceService = null;
        recentlyService = null;
    }
}
