package com.huawei.welink.core.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.font.FontMode;
import com.huawei.welink.core.api.tab.TabApi;

import java.util.List;

/**
 * 全局配置信息
 */
public interface AppApi {

    /**
     * Exit system.
     */
    void exitSystem();

    /**
     * Is pad boolean.
     *
     * @return the boolean
     */
    boolean isPad();

    /**
     * 获取发布类型
     *
     * @return 发布类型
     */
    String getReleaseType();

    /**
     * Gets default tenant id.
     *
     * @return the default tenant id
     */
    String getDefaultTenantId();

    /**
     * 获取WeLink scheme名。
     *
     * @return scheme
     */
    String getWeLinkScheme();

    /**
     * Gets transformation.
     *
     * @return the transformation
     */
    String getTransformation();

    /**
     * 获取推送SDK AppID
     *
     * @return String pushSdkAppId
     */
    String getPushSdkAppId();

    /**
     * 获取W3域名
     *
     * @return the w3 domain
     */
    String getW3Domain();

    /**
     * 当前app是否已退出
     *
     * @return the boolean
     */
    boolean isAppExit();

    /**
     * 获取app名称英文名
     *
     * @return the string
     */
    String getAppNameEn();

    /**
     * 判断当前运行环境是否为安全环境
     *
     * @return 是否安全 boolean
     */
    boolean isRuntimeSecure();

    /**
     * 获取App build version
     *
     * @return the int
     */
    int getAppBuildNumber();

    /**
     * Get app host
     *
     * @return app host
     */
    String getAppHost();

    /**
     * 判断是否是内部包
     *
     * @return the boolean
     */
    boolean isIntranet();

    /**
     * 获取 OPPO 推送的 App Key
     *
     * @return the String
     */
    String getOppoAppKey();

    /**
     * 判断当前app是否在后台
     *
     * @return the boolean
     */
    boolean isInBackground();

    /**
     * 判断是否混合云
     *
     * @return 是否混合云模型是则返回true  反之false
     */
    boolean isMixCloud();

    /**
     * 判断是否是单租户模式。
     *
     * @return 返回是否是单租户模式
     */
    boolean isSingleTenantModel();

    /**
     * Gets app scheme.
     *
     * @return the app scheme
     */
    String getAppScheme();

    /**
     * Gets application context.
     *
     * @return 应用的上下文
     */
    Context getApplicationContext();

    /**
     * 获取当前域名/域名前缀
     *
     * @return 当前域名
     */
    String getDomainUrl();

    /**
     * 服务域名(不含协议)，各模块按 https://{domain}/... 拼接请求地址
     *
     * @return 域名
     */
    String getDomain();

    /**
     * Gets site type.
     *
     * @return 当前站点
     */
    int getSiteType();

    /**
     * httpDns是否开启
     *
     * @return true：开启 false：关闭（禁用状态）
     */
    boolean isHttpDnsEnabled();

    /**
     * 获取产品类型
     *
     * @return 产品类型
     */
    int getProductType();

    /**
     * Gets url black list.
     *
     * @return 黑名单配置
     */
    List<String> getUrlBlackList();

    /**
     * 获取app onebox地址
     *
     * @return String oneboxDomain
     */
    String getOneboxDomain();

    /**
     * Gets business version code.
     *
     * @return the business version code
     */
    int getBusinessVersionCode();

    /**
     * 获取IM 域名
     *
     * @return the string
     */
    String getImServer();

    /**
     * 存储字号
     *
     * @param size the size
     */
    void saveFontPercent(float size);

    /**
     * 获取默认的隐私声明 URL
     *
     * @return 默认的隐私声明 URL
     */
    String getDefaultPrivacyUrl();

    /**
     * 获取App apiHost
     *
     * @return String
     */
    String getWelinkApiHost();

    /**
     * 获取 OPPO 推送的 App Secret
     *
     * @return the String
     */
    String getOppoAppSecret();

    /**
     * Gets tab api.
     *
     * @return TabApi
     */
    TabApi getTabApi();

    /**
     * Gets privacy data.
     *
     * @return 隐私声明 data
     */
    @NonNull
    String getPrivacyData();

    /**
     * 获取 MDM 配置 WeLinkGroup 字段
     *
     * @return 获取的 WeLinkGroup
     */
    String getMdmHwWeLinkGroup();

    /**
     * Gets font mode.
     *
     * @return the font mode
     */
    FontMode getFontMode();

    /**
     * 获取地域路由地址
     *
     * @return the region route domain url
     */
    String getRegionRouteDomainUrl();

    /**
     * Restart process
     *
     * @param context context
     */
    void onRestartProcess(Context context);

    /**
     * 获取IM Port
     *
     * @return im端口
     */
    int getImPort();

    /**
     * 获取视频会议地址
     *
     * @return the conference domain
     */
    String getConferenceDomain();

    /**
     * 获取App w3mHost
     *
     * @return String
     */
    String getW3mDomain();

    /**
     * Lite mode runs the app with its optional services (such as IdeaShare projection) off.
     *
     * @return true in lite mode
     */
    default boolean isLiteMode() {
        return false;
    }

    /**
     * Whether the app offers launcher shortcuts.
     *
     * @return true when shortcuts are on
     */
    boolean isShortcutEnabled();

    /**
     * An IoT (large-screen) device runs the app without a phone's orientation changes.
     *
     * @return true on an IoT device
     */
    default boolean isIot() {
        return false;
    }

    /**
     * Text size of the settings screens: the user's font size.
     *
     * @return the display config
     */
    default com.huawei.it.w3m.core.font.DisplayConfig getDisplayConfig() {
        return new com.huawei.it.w3m.core.font.DisplayConfig(getFontMode().midSize);
    }

    /**
     * Whether the settings hide the new-message notice entry.
     *
     * @return true when hidden
     */
    boolean isNoticeSettingHidden();

    /**
     * Whether the settings hide switching company (a single-company installation).
     *
     * @return true when hidden
     */
    default boolean isChangeCompanyHidden() {
        return com.huawei.it.w3m.core.secondary.DeploymentConfig.isSingleTenantModel();
    }

    /** Whether the device's screen is a large one (a tablet's: at least 600 dp its shorter side). */
    default boolean isLargeScreen() {
        return getApplicationContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The host name of the cloud's servers (the domain URL's host).
     */
    default String getCloudHost() {
        return java.net.URI.create(getDomainUrl()).getHost();
    }

    /** The font mode under the names the public-account pages read. */
    default com.huawei.it.w3m.core.font.FontConfig getFontConfig() {
        return new com.huawei.it.w3m.core.font.FontConfig(getFontMode());
    }

    default com.huawei.it.w3m.core.font.FontConfig getSizeConfig() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getTextSizes() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getUiConfig() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getSettings() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getUserConfig() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getFontSettings() {
        return getFontConfig();
    }

    default com.huawei.it.w3m.core.font.FontConfig getFontSizeConfig() {
        return getFontConfig();
    }

    /** The signed-in user's display settings: sizes and user id (no avatar address is known here). */
    default com.huawei.it.w3m.core.font.FontConfig getUser() {
        com.huawei.it.w3m.core.font.FontConfig config = getFontConfig();
        config.userId = com.huawei.it.w3m.login.manager.LoginManager.getInstance().getUserId();
        return config;
    }

    default com.huawei.it.w3m.core.font.FontConfig getUserInfo() {
        return getUser();
    }

    /** Whether the app has started far enough for its context to be had. */
    default boolean isReady() {
        return getApplicationContext() != null;
    }

    /** A private deployment is a single-tenant installation. */
    default boolean isPrivateDeployment() {
        return isSingleTenantModel();
    }
}
