/*
 * Implements AppApi as a stateless relay: each method forwards to a static helper or singleton
 * such as SystemConfig, SystemManager or DeploymentConfig and returns its answer unchanged. Before
 * forwarding, every method calls RedirectProxy.redirect with a signature string, its arguments in
 * an Object array and this. When the returned Result has isSupport set, the method returns
 * Result.result cast to its own return type, or just returns if void, and the forward is skipped.
 * Only isIntranet and getDefaultPrivacyUrl compute anything locally, and isIntranet builds on
 * this class's own getApplicationContext. AppApiInitializer creates the instance that
 * WelinkCoreApi.api() hands out.
 */
package com.huawei.welink.core.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.font.FontManager;
import com.huawei.it.w3m.core.font.FontMode;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.core.secondary.DeploymentConfig;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.RuntimeSecurity;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.core.system.SystemManager;
import com.huawei.it.w3m.core.system.UrlBlackListManager;
import com.huawei.it.w3m.core.tab.TabApiProvider;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.welink.core.api.tab.TabApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * Core api impl
 */
public class AppApiImpl implements AppApi {
    /**
     * Instantiates a new App api impl.
     */
    public AppApiImpl() {
        // The constructor's only work is this redirect check under the key "AppAPIImpl()"; the
        // class has no fields, so an early return leaves nothing half-built.
        if (RedirectProxy.redirect("AppAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Exit system.
     */
    @Override
    public void exitSystem() {
        // For void methods only isSupport matters: when it is true SystemManager.exitSystem() is
        // skipped, so the redirected handler and the local exit never both run.
        if (RedirectProxy.redirect("exitSystem()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        SystemManager.exitSystem();

    }

    /**
     * Is pad boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isPad() {
        RedirectProxy.Result result = RedirectProxy.redirect("isPad()", new Object[0], this,
                RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // A redirected value must be a non-null Boolean: null fails with NullPointerException
            // when unboxed, and any other type fails with ClassCastException.
            return ((Boolean) result.result).booleanValue();
        }
        // Nothing is cached here, so each call asks SystemManager afresh.
        return SystemManager.isPad();
    }

    /**
     * 获取发布类型
     *
     * @return 发布类型
     */
    @Override
    public String getReleaseType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getReleaseType()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The value from SystemConfig is passed on without a null or empty check, so callers must
        // handle both.
        return SystemConfig.getReleaseType();
    }

    /**
     * Gets default tenant id.
     *
     * @return the default tenant id
     */
    @Override
    public String getDefaultTenantId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDefaultTenantId()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returned as SystemConfig supplies it; this class neither defaults nor validates the
        // tenant id.
        return SystemConfig.getDefaultTenantId();
    }

    /**
     * 获取WeLink scheme名。
     *
     * @return scheme
     */
    @Override
    public String getWeLinkScheme() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWeLinkScheme()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // This scheme comes from SystemConfig, while getAppScheme reads SystemManager, so the two
        // are read from separate sources.
        return SystemConfig.getWeLinkScheme();
    }

    /**
     * Gets transformation.
     *
     * @return the transformation
     */
    @Override
    public String getTransformation() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTransformation()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Forwarded unchanged; the string is not parsed or checked here.
        return SystemConfig.getTransformation();
    }

    /**
     * 获取推送SDK AppID
     *
     * @return String pushSdkAppId
     */
    @Override
    public String getPushSdkAppId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPushSdkAppId()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The push SDK app id is relayed from SystemConfig without a fallback, so a null from
        // SystemConfig reaches the caller as null.
        return SystemConfig.getPushSdkAppId();
    }

    /**
     * 获取W3域名
     *
     * @return the w3 domain
     */
    @Override
    public String getW3Domain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3Domain()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Like the other domain getters, the W3 domain is read from SystemConfig on every call
        // rather than kept in a field.
        return SystemConfig.getW3Domain();
    }

    /**
     * 当前app是否已退出
     *
     * @return the boolean
     */
    @Override
    public boolean isAppExit() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAppExit()", new Object[0], this,
                RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // Same unboxing rule as isPad: the redirected value has to be a non-null Boolean.
            return ((Boolean) result.result).booleanValue();
        }
        // Reads the public static field SystemManager.appExit directly instead of calling a
        // method, so it returns whatever was last written there; this class adds no locking around
        // the read.
        return SystemManager.appExit;
    }

    /**
     * 获取app名称英文名
     *
     * @return the string
     */
    @Override
    public String getAppNameEn() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppNameEn()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The English app name is relayed from SystemConfig with no per-locale choice, unlike
        // getDefaultPrivacyUrl.
        return SystemConfig.getAppNameEn();
    }

    /**
     * 判断当前运行环境是否为安全环境
     *
     * @return 是否安全 boolean
     */
    @Override
    public boolean isRuntimeSecure() {
        RedirectProxy.Result result = RedirectProxy.redirect("isRuntimeSecure()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // The security verdict is computed by RuntimeSecurity; this method only relays it and
        // never caches a result.
        return RuntimeSecurity.isRuntimeSecure();
    }

    /**
     * 获取App build version
     *
     * @return the int
     */
    @Override
    public int getAppBuildNumber() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppBuildNumber()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // An Integer is expected from the redirect; a null result would throw
            // NullPointerException when intValue() is called.
            return ((Integer) result.result).intValue();
        }
        return SystemConfig.getAppBuildNumber();
    }

    /**
     * Get app host
     *
     * @return app host
     */
    @Override
    public String getAppHost() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppHost()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The app host comes from SystemConfig, separate from the API host returned by
        // getWelinkApiHost.
        return SystemConfig.getAppHost();
    }

    /**
     * 判断是否是内部包
     *
     * @return the boolean
     */
    @Override
    public boolean isIntranet() {
        RedirectProxy.Result result = RedirectProxy.redirect("isIntranet()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Derived from the package name of the context returned by this class's own redirectable
        // getApplicationContext: "com.huawei.works" or any name starting with it, such as
        // "com.huawei.works.app", gives true, while "com.example.app" gives false. The test is a
        // plain prefix match, so "com.huawei.worksx" also yields true, and a null context throws
        // NullPointerException.
        return getApplicationContext().getPackageName().startsWith("com.huawei.works");
    }

    /**
     * 获取 OPPO 推送的 App Key
     *
     * @return the String
     */
    @Override
    public String getOppoAppKey() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOppoAppKey()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The push key is read from SystemConfig as is; its matching secret comes from
        // getOppoAppSecret.
        return SystemConfig.getOppoAppKey();
    }

    /**
     * 判断当前app是否在后台
     *
     * @return the boolean
     */
    @Override
    public boolean isInBackground() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInBackground()", new Object[0], this,
                RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Background state is owned by SystemManager; this call is a direct relay with no state of
        // its own.
        return SystemManager.isInBackground();
    }

    /**
     * 判断是否混合云
     *
     * @return 是否混合云模型是则返回true  反之false
     */
    @Override
    public boolean isMixCloud() {
        RedirectProxy.Result result = RedirectProxy.redirect("isMixCloud()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Deployment questions, namely mixed cloud, single tenant and site type, go to
        // DeploymentConfig rather than SystemConfig.
        return DeploymentConfig.isMixCloud();
    }

    /**
     * 判断是否是单租户模式。
     *
     * @return 返回是否是单租户模式
     */
    @Override
    public boolean isSingleTenantModel() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSingleTenantModel()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return DeploymentConfig.isSingleTenantModel();
    }

    /**
     * Gets app scheme.
     *
     * @return the app scheme
     */
    @Override
    public String getAppScheme() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppScheme()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The key "getAppScheme()" matches the method name here, since this interface method has
        // no numeric suffix.
        return SystemManager.getAppScheme();
    }

    /**
     * Gets application context.
     *
     * @return 应用的上下文 application context
     */
    @Override
    public Context getApplicationContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getApplicationContext()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (Context) result.result;
        }
        // AppContextHolder supplies the context; isIntranet depends on this method, so a
        // redirected null context makes isIntranet throw.
        return AppContextHolder.getApplicationContext();
    }

    /**
     * 获取当前域名/域名前缀
     *
     * @return 当前域名 domain url
     */
    @Override
    public String getDomainUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDomainUrl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returned exactly as SystemConfig gives it; no scheme or trailing slash is added here.
        return SystemConfig.getDomainUrl();
    }

    /**
     * Gets site type.
     *
     * @return 当前站点 site type
     */
    @Override
    public int getSiteType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSiteType()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Site type is a plain int from DeploymentConfig; this class defines no constants for its
        // values.
        return DeploymentConfig.getSiteType();
    }

    /**
     * httpDns是否开启
     *
     * @return true：开启 false：关闭（禁用状态）
     */
    @Override
    public boolean isHttpDnsEnabled() {
        RedirectProxy.Result result = RedirectProxy.redirect("isHttpDnsEnabled()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return SystemConfig.isHttpDnsEnabled();
    }

    /**
     * 获取产品类型
     *
     * @return 产品类型
     */
    @Override
    public int getProductType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getProductType()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The product type int is relayed as is, with no range check here.
        return SystemConfig.getProductType();
    }

    /**
     * Gets url black list.
     *
     * @return 黑名单配置
     */
    @Override
    public List<String> getUrlBlackList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUrlBlackList()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // The raw List cast is unchecked: the element type is not verified, so a non-String
            // element fails only when a caller reads it as a String.
            return (List) result.result;
        }
        // The list object comes from the UrlBlackListManager singleton, and this method does not
        // wrap it.
        return UrlBlackListManager.getInstance().getUrlBlackList();
    }

    /**
     * 获取app onebox地址
     *
     * @return String onebox domain
     */
    @Override
    public String getOneboxDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOneboxDomain()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The onebox domain is relayed from SystemConfig unchanged.
        return SystemConfig.getOneboxDomain();
    }

    /**
     * Gets business version code.
     *
     * @return the business version code
     */
    @Override
    public int getBusinessVersionCode() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBusinessVersionCode()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The business version code is an int from SystemConfig, distinct from the build number of
        // getAppBuildNumber.
        return SystemConfig.getBusinessVersionCode();
    }

    /**
     * 获取IM 域名
     *
     * @return the string im domain
     */
    @Override
    public String getImServer() {
        // Looked up as "getImDomain()" for the method getImServer; the port comes separately from
        // getImPort.
        RedirectProxy.Result result = RedirectProxy.redirect("getImDomain()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return SystemConfig.getImDomain();
    }

    /**
     * 存储字号
     *
     * @param size the size
     */
    @Override
    public void saveFontPercent(float size) {
        // The float is boxed into a Float so it can travel in the Object array, letting a redirect
        // handler see the requested size; when isSupport is true FontManager never stores it.
        if (RedirectProxy.redirect("saveFontPercent(float)", new Object[]{new Float(size)}, this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // No range check on size happens here; FontManager receives the value exactly as passed.
        FontManager.saveFontPercent(size);
    }

    /**
     * 获取默认的隐私声明 URL
     *
     * @return 默认的隐私声明 URL
     */
    @Override
    public String getDefaultPrivacyUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDefaultPrivacyUrl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Chooses by language: when LocaleUtils.isChinese() is true the Chinese URL is returned,
        // and every other locale, English or not, falls through to the English URL.
        if (LocaleUtils.isChinese()) {
            return SystemConfig.getChinesePrivacyUrl();
        }
        return SystemConfig.getEnglishPrivacyUrl();
    }

    /**
     * 获取App apiHost
     *
     * @return String welink api host
     */
    @Override
    public String getWelinkApiHost() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWelinkApiHost()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return SystemConfig.getWelinkApiHost();
    }

    /**
     * 获取 OPPO 推送的 App Secret
     *
     * @return the String
     */
    @Override
    public String getOppoAppSecret() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOppoAppSecret()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The secret is read from SystemConfig and returned unchanged, like its key in
        // getOppoAppKey.
        return SystemConfig.getOppoAppSecret();
    }

    /**
     * Gets tab api.
     *
     * @return TabApi tab api
     */
    @Override
    public TabApi getTabApi() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTabApi()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (TabApi) result.result;
        }
        // TabApiProvider.getInstance() is asked each time, so callers get whatever TabApi the
        // provider holds at that moment.
        return TabApiProvider.getInstance().getTabApi();
    }

    /**
     * Gets privacy data.
     *
     * @return 隐私声明 data privacy data
     */
    @NonNull
    @Override
    public String getPrivacyData() {
        // NonNull is only an annotation: neither the redirected cast nor the PrivacyManager value
        // is checked for null here.
        RedirectProxy.Result result = RedirectProxy.redirect("getPrivacyData()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return PrivacyManager.getInstance().getPrivacyData();
    }

    /**
     * 获取 MDM 配置 WeLinkGroup 字段
     *
     * @return 获取的 WeLinkGroup
     */
    @Override
    public String getMdmHwWeLinkGroup() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMdmHwWeLinkGroup()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The MDM WeLinkGroup value is read through SystemConfig like the other configuration
        // strings.
        return SystemConfig.getMdmHwWeLinkGroup();
    }

    /**
     * Gets font mode.
     *
     * @return the font mode
     */
    @Override
    public FontMode getFontMode() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFontMode()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (FontMode) result.result;
        }
        // Font mode is read from FontManager, the same owner that saveFontPercent writes to.
        return FontManager.getFontMode();
    }

    /**
     * 获取地域路由地址
     *
     * @return the region route domain url
     */
    @Override
    public String getRegionRouteDomainUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRegionRouteDomainUrl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The region route domain comes from SystemConfig with no fallback to getDomainUrl.
        return SystemConfig.getRegionRouteDomainUrl();
    }

    /**
     * Restart process
     *
     * @param context context
     */
    @Override
    public void onRestartProcess(Context context) {
        // The context is placed in the redirect's argument array, so a redirected handler receives
        // it; when isSupport is true SystemManager.onRestartProcess is not called.
        if (RedirectProxy.redirect("onRestartProcess(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        SystemManager.onRestartProcess(context);

    }

    /**
     * 获取IM Port
     *
     * @return im port
     */
    @Override
    public int getImPort() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImPort()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // Same unboxing rule as the other int getters: the redirected value must be a non-null
            // Integer.
            return ((Integer) result.result).intValue();
        }
        return SystemConfig.getImPort();
    }

    /**
     * 获取视频会议地址
     *
     * @return the conference domain
     */
    @Override
    public String getConferenceDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceDomain()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return SystemConfig.getConferenceDomain();
    }

    /**
     * 获取App w3mHost
     *
     * @return String w3m domain
     */
    @Override
    public String getW3mDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3mDomain()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The w3m domain is a separate SystemConfig value from the W3 domain returned by
        // getW3Domain.
        return SystemConfig.getW3mDomain();
    }

    /**
     * The service host (and port) of the domain URL, without the scheme.
     */
    @Override
    public String getDomain() {
        return java.net.URI.create(SystemConfig.getDomainUrl()).getAuthority();
    }

    @Override
    public boolean isShortcutEnabled() {
        return SystemConfig.isShortcutEnabled();
    }

    @Override
    public boolean isNoticeSettingHidden() {
        return SystemConfig.isNoticeSettingHidden();
    }
}
