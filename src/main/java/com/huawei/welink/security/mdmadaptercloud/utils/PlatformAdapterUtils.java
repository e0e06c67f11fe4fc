/*
 * Static helpers that give the adapter layer its font sizes and the IM server address and port.
 * Font sizes come from WelinkCoreApi's FontMode and are copied field by field into a new
 * FontScaleConfig. The IM domain and port first read the user_sdk shared preferences. They fall
 * back to WelinkCoreApi when the stored value is empty or, for the port, not a number. Each method
 * first consults a redirect hook and returns the hook's result when it reports support. The static
 * block sets TAG under the same rule, so TAG stays null if the hook handles it.
 */
package com.huawei.welink.security.mdmadaptercloud.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.font.FontMode;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 平台适配的工具类
 */
public class PlatformAdapterUtils {
    /**
     * Assigned inside initTag() rather than at declaration, so it cannot be final and is null
     * until the static block calls initTag().
     */
    private static String TAG;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * All members are static; the constructor only reports to the redirect hook.
     */
    public PlatformAdapterUtils() {
        RedirectProxy.redirect("PlatformAdapterUtils()", new Object[0], this,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
    }

    /**
     * 从云空间中获取字体大小
     *
     * @return Result 字体大小的模式
     */
    public static FontScaleConfig getFontMode() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getFontModeFromCloud()", new Object[0], null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
        if (proxyResult.isSupport) {
            return (FontScaleConfig) proxyResult.result;
        }
        // initCoreFontMode reads fields of mode directly, so a null FontMode from WelinkCoreApi
        // raises NullPointerException here rather than yielding defaults.
        FontMode mode = WelinkCoreApi.getInstance().getFontMode();
        FontScaleConfig result = initCoreFontMode(mode);

        return result;
    }

    /**
     * 获取IM的shared Preferences
     */
    private static String getIMSharedPreferences(String key) {
        // The empty string is returned both when the key is absent and when any exception occurs,
        // so callers read empty as use the core fallback.
        String result = "";
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getIMSharedPreferences(java.lang.String)",
                new Object[]{key}, null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE; getString returns the empty default when the key has
            // never been written.
            SharedPreferences preferences = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("user_sdk", 0);
            result = preferences.getString(key, "");
        } catch (Exception e) {
            WelinkLogger.getInstance().i(TAG, "getIMSharedPreferences: " + e);
        }
        return result;
    }

    /**
     * 获取IM的服务器域名
     *
     * @return IM服务器域名
     */
    public static String getImDomain() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getImDomain()", new Object[0], null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        String IMServer = getIMSharedPreferences("mdm_im_server");

        // For example, with no mdm_im_server entry the result is WelinkCoreApi.getImServer(); any
        // non-empty stored value wins over the core server.
        if (!TextUtils.isEmpty(IMServer)) {
            return IMServer;
        } else {
            return WelinkCoreApi.getInstance().getImServer();
        }
    }

    /**
     * 获取im 的port
     *
     * @return int
     */
    public static int getImPort() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getImPort()", new Object[0], null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Integer) proxyResult.result;
        }
        String result = getIMSharedPreferences("mdm_im_port");

        // For example, a stored "443" returns 443. A stored "abc" fails parseInt, is logged and
        // falls through to the core port, as does an empty value.
        if (!TextUtils.isEmpty(result)) {
            try {
                return Integer.parseInt(result);
            } catch (Exception e) {
                WelinkLogger.getInstance().i(TAG, "getImPort: " + e);
            }
        }

        return WelinkCoreApi.getInstance().getImPort();
    }

    /**
     * 根据Core修改对应的字体模式
     *
     * @param cloud core 模式
     * @return 返回相关模式
     */
    private static FontScaleConfig initCoreFontMode(FontMode cloud) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initCoreFontMode(com.huawei.it.w3m.core.font.FontMode)",
                new Object[]{cloud}, null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_utils_PlatformAdapterUtils$PatchRedirect);
        if (proxyResult.isSupport) {
            return (FontScaleConfig) proxyResult.result;
        }
        // Copies thirteen size fields one to one with no scaling; any other FontScaleConfig field
        // keeps whatever value its constructor gives it.
        FontScaleConfig result = new FontScaleConfig();
        result.largeSize = cloud.largeSize;
        result.midSize = cloud.midSize;
        result.smallSize = cloud.smallSize;
        result.headlineSize = cloud.headlineSize;
        result.subtitleSize = cloud.subtitleSize;
        result.captionSize = cloud.captionSize;
        result.titleSize = cloud.titleSize;
        result.titleSmallSize = cloud.titleSmallSize;
        result.contentSize = cloud.contentSize;
        result.contentSmallSize = cloud.contentSmallSize;
        result.tipSize = cloud.tipSize;
        result.labelSize = cloud.labelSize;
        result.buttonSize = cloud.buttonSize;

        return result;
    }

    /**
     * Called only from the static block, and only after the redirect hook declines to handle it.
     */
    private static void initTag() {
        TAG = PlatformAdapterUtils.class.getSimpleName();
    }
}
