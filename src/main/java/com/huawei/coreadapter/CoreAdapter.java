/*
 * Holds static references to the platform, MDM and ME adapter implementations so any code can
 * reach them without passing them around. Each init method stores its argument unless
 * RedirectProxy.redirect reports isSupport, in which case it returns without storing anything. The
 * getters read only the platform reference, so they return null if initPlatformAPI has stored
 * nothing and the redirect does not handle the call.
 */
package com.huawei.coreadapter;

import com.huawei.coreadapter.api.MDMAdapterAPI;
import com.huawei.coreadapter.api.MEAdapterAPI;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * @Description: Core Adapter interface accessor class holding the platform, MDM and ME adapter APIs.
 */

public class CoreAdapter {
    /**
     * Each field is set only by its matching init method, and a later init call replaces the
     * earlier value.
     */
    private static PlatformAdapterApi platformApi;
    private static MDMAdapterAPI mdmApi;
    private static MEAdapterAPI meApi;

    /**
     * initialize MDM adapter service
     *
     * @param mdmAdapterApi MDM Adapter Service Api
     */
    public static void initMdmAPI(MDMAdapterAPI mdmAdapterApi) {
        // The method descriptor and the argument are handed to the redirect first; if it reports
        // isSupport, mdmApi keeps its previous value.
        if (RedirectProxy.redirect("initMdmAPI(com.huawei.welink.core.adapter.service.MDMAdapterAPI)", new Object[]{mdmAdapterApi}, null, RedirectController.com_huawei_welink_core_adapter_CoreAdapter$PatchRedirect).isSupport) {
            return;
        }
        mdmApi = mdmAdapterApi;
    }

    /**
     * initialize ME adapter service
     *
     * @param meAdapterAPI ME Adapter Service Api
     */
    public static void initMeAPI(MEAdapterAPI meAdapterAPI) {
        if (RedirectProxy.redirect("initMeAPI(com.huawei.welink.core.adapter.service.MEAdapterAPI)", new Object[]{meAdapterAPI}, null, RedirectController.com_huawei_welink_core_adapter_CoreAdapter$PatchRedirect).isSupport) {
            return;
        }
        meApi = meAdapterAPI;
    }

    /**
     * initialize PLatform adapter service
     *
     * @param platformAdapterApi PLatform Adapter Service Api
     */

    public static void initPlatformAPI(PlatformAdapterApi platformAdapterApi) {
        if (RedirectProxy.redirect("initPlatformAPI(com.huawei.welink.core.adapter.service.PlatAdapterAPI)", new Object[]{platformAdapterApi}, null, RedirectController.com_huawei_welink_core_adapter_CoreAdapter$PatchRedirect).isSupport) {
            return;
        }
        platformApi = platformAdapterApi;
    }

    /**
     * get platform api
     */
    public static PlatformAdapterApi wePlatformAPI() {
        // When the redirect handles the call, its result is cast and returned instead of the
        // stored field.
        RedirectProxy.Result result = RedirectProxy.redirect("wePlatformAPI()", new Object[0], null, RedirectController.com_huawei_welink_core_adapter_CoreAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PlatformAdapterApi) result.result;
        }
        return platformApi;
    }


    /**
     * getInstance, getContext and getExecutor all return the same platform adapter as
     * wePlatformAPI, including any result from the redirect.
     */
    public static PlatformAdapterApi getInstance() {
        return wePlatformAPI();
    }

    public static PlatformAdapterApi getContext() {
        return wePlatformAPI();
    }

    public static PlatformAdapterApi getExecutor() {
        return wePlatformAPI();
    }
}
