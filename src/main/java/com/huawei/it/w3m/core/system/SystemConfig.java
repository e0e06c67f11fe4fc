package com.huawei.it.w3m.core.system;

/**
 * The app's deployment settings, each a system property "w3.NAME". The servers' host is the setting
 * w3.api.host (as for the HTTP layer), which the tests and the start point at the local servers; the other
 * hosts default to it.
 */
public class SystemConfig {
    private static String get(String key, String def) {
        return System.getProperty("w3." + key, def);
    }

    private static int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String getReleaseType() {
        return get("releaseType", "production");
    }

    public static String getDefaultTenantId() {
        return get("defaultTenantId", "default");
    }

    public static String getWeLinkScheme() {
        return get("scheme", "welink");
    }

    public static String getTransformation() {
        return get("transformation", "AES/GCM/NoPadding");
    }

    public static String getPushSdkAppId() {
        return get("pushSdkAppId", "");
    }

    public static String getDomainUrl() {
        return get("api.host", "https://localhost").replaceFirst("/+$", "");
    }

    public static String getW3Domain() {
        return get("w3Domain", getDomainUrl());
    }

    public static String getW3mDomain() {
        return get("w3mDomain", getDomainUrl());
    }

    public static String getAppHost() {
        return get("appHost", getDomainUrl());
    }

    public static String getWelinkApiHost() {
        return get("apiHost", getDomainUrl());
    }

    public static String getRegionRouteDomainUrl() {
        return get("regionRouteDomain", getDomainUrl());
    }

    public static String getOneboxDomain() {
        return get("oneboxDomain", getDomainUrl());
    }

    public static String getImDomain() {
        return get("imDomain", getDomainUrl().replaceFirst("^[^:/]+://", "").replaceFirst("[:/].*$", ""));
    }

    public static int getImPort() {
        return getInt("imPort", 8011);
    }

    public static String getConferenceDomain() {
        return get("conferenceDomain", getDomainUrl());
    }

    public static String getAppNameEn() {
        return get("appNameEn", "WeLink");
    }

    public static int getAppBuildNumber() {
        return getInt("buildNumber", 1);
    }

    public static int getBusinessVersionCode() {
        return getInt("businessVersionCode", 1);
    }

    public static int getProductType() {
        return getInt("productType", 0);
    }

    public static boolean isHttpDnsEnabled() {
        return Boolean.parseBoolean(get("httpDns", "false"));
    }

    public static String getOppoAppKey() {
        return get("oppoAppKey", "");
    }

    public static String getOppoAppSecret() {
        return get("oppoAppSecret", "");
    }

    public static String getMdmHwWeLinkGroup() {
        return get("mdmWeLinkGroup", "");
    }

    public static String getChinesePrivacyUrl() {
        return get("privacyUrlZh", "https://app.example/web/admintenant/public/privacy-personinfo.html");
    }

    public static String getEnglishPrivacyUrl() {
        return get("privacyUrlEn", "https://app.example/web/admintenant/public/privacy-personinfo-en.html");
    }

    public static boolean isShortcutEnabled() {
        return Boolean.parseBoolean(get("shortcut", "true"));
    }

    public static boolean isNoticeSettingHidden() {
        return Boolean.parseBoolean(get("noticeSettingHidden", "false"));
    }
}
