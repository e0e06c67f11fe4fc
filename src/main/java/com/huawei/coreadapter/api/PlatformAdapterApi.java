package com.huawei.coreadapter.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.huawei.coreadapter.callback.HeadUpdateListener;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.coreadapter.callback.ResultCallback;
import com.huawei.coreadapter.callback.ResultCallback2;
import com.huawei.coreadapter.callback.SettingChangeListener;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.adapter.bean.CoreShareData;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.api.notification.NotificationChannels;

import java.net.URI;

import org.json.JSONArray;

/**
 * The platform services the security and MDM code reaches through CoreAdapter.
 */
public interface PlatformAdapterApi {
    void setColor(Activity activity);

    String getNCCChannelIDOther();

    String getImDomain();

    String getW3Domain();

    String getDeviceIdFromCloneForMDMDecrypt();

    int getStringId(String name);

    String getTenantSettings(String name);

    <T> void openUri(Context context, String uri, ResultCallback2<T> callback);

    void saveSettings(String jsCode, JSONArray data, JsonArrayCallback callback);

    Bitmap getWatermarkDefault(Context context);

    String getSettings();

    void logout();

    boolean isConnectivityAvailable();

    void setTransparentForImageView(Activity activity, View view);

    void statOnEvent(Context context, String url1, String url2, String packageName, boolean b);

    String getAppHost();

    boolean isNeedLogin();

    boolean isIntranet();

    int getStatusBarHeight(Context context);

    void setColor(Activity activity, int i);

    void repairResourcesLanguage(Resources resources);

    int getMipmapId(String name);

    String getAccessSettings(String key);

    String getConferenceDomain();

    String getWeLinkAccount();

    void showShareUI(Context context, CoreShareData shareData);

    <T> T openUri(Context context, String key) throws Exception;

    String getW3Account();

    String getSSOCookie();

    void openLocalFileByWPS(Context context, boolean cancelable, DialogInterface.OnCancelListener listener);

    boolean isInBackground();

    boolean isProductionReleaseType();

    boolean isMixCloud();

    String getAppScheme();

    boolean isContainBundleAlias(String permission, String resourceCode);

    boolean isContainBundleAlias(String resourceId);

    String getUUID();

    String getDomainUrl();

    String getMCloudUUID();

    String getTenantSettings();

    String getMdmHwWeLinkGroup();

    String getLanguage();

    void getSettings(String domainCode, JsonArrayCallback callback);

    void removeHeadUpdateListener(HeadUpdateListener listener);

    void exitSystem();

    void addSettingChangeListener(SettingChangeListener settingChangeListener);

    void removeSettingChangeListener(SettingChangeListener settingChangeListener);

    String getCryptToken();

    String getW3mDomain();

    <T> T openUri(Context context, URI uri) throws Exception;

    String getDeviceAndroidId();

    String getTenantId();

    String getOneboxDomain();

    String getWeCodeUriByName(String name);

    String getThirdLoginName();

    <T> T openUri(String key) throws Exception;

    boolean isPad();

    boolean isAdmin();

    int getImPort();

    FontScaleConfig getFontMode();

    String getUserName();

    void postOnMainThreadDelayed(Runnable runnable, long delayMillis);

    void execute(Runnable runnable);

    Context getApplicationContext();

    /*
     * The same services under the names other modules call them by.
     */
    default String getUserId() {
        return LoginManager.getInstance().getUserId();
    }

    /** Whether the app runs on a tablet (smallest width 600dp or more). */
    default boolean isPadMode() {
        return getApplicationContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    default void setStatusBarColor(Activity activity) {
        setColor(activity);
    }

    default void setNavigationBarColor(Activity activity, View navigationBar) {
        setColor(activity);
    }

    default String getAccount() {
        return getUserName();
    }

    default String getAccountName() {
        return getUserName();
    }

    default String getCurrentAccount() {
        return getUserName();
    }

    default String getIntranetAccount() {
        return getW3Account();
    }

    /**
     * The host of the cloud proxy (the gateway), without the scheme.
     */
    default String getProxyDomain() {
        return getHost();
    }

    /**
     * Calls a route's method (method://...) in the background; the result goes to the callback.
     */
    default void invokeMethodAsync(Context context, String uri, ResultCallback callback) {
        openUri(context, uri, callback);
    }

    /**
     * Calls a route's method (method://...) on this thread and returns its result.
     */
    default Object callMethod(Context context, String uri) throws Exception {
        return openUri(context, uri);
    }

    default void requestUserInfo(Context context, String uri, ResultCallback callback) {
        invokeMethodAsync(context, uri, callback);
    }

    /**
     * A tip that the file is protected; closing it (cancel) goes on with the listener.
     */
    default void showTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        new AlertDialog.Builder(context).setMessage(com.huawei.works.mdm.R.string.mdm_file_protected_tip)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                .setCancelable(cancelable).setOnCancelListener(listener).show();
    }

    default String getNotificationChannelId() {
        return NotificationChannels.DEFAULT_CHANNEL_ID;
    }

    default boolean isFeatureAvailable(String feature) {
        return hasFeature(feature);
    }

    /**
     * Whether the platform's own protection runs (the intranet edition's).
     */
    default boolean isEnabled() {
        return isIntranet();
    }

    default boolean isNetworkAvailable() {
        return isConnectivityAvailable();
    }

    /**
     * Whether the company runs its own cloud: the setting w3.privateCloud.
     */
    default boolean isPrivateCloud() {
        return "true".equals(System.getProperty("w3.privateCloud"));
    }

    default String getCloudToken() {
        return getAuthToken();
    }

    /**
     * The device's serial number as the MDM server knows it (this install's id).
     */
    default String getDeviceSn() {
        return getUUID();
    }

    /**
     * Whether this is the edition for the home market: the setting w3.domestic, on unless "false".
     */
    default boolean isDomesticEdition() {
        return !"false".equals(System.getProperty("w3.domestic"));
    }

    default String getToken() {
        return getAuthToken();
    }

    default String getClientUuid() {
        return getUUID();
    }

    default String getCloudAccount() {
        return getAccount();
    }

    default boolean isCloudAccount() {
        return !isIntranet();
    }

    default boolean isInternalEnvironment() {
        return isIntranet();
    }

    /**
     * Whether the tenant has this feature (module alias such as "welink.mdm-data").
     */
    default boolean hasFeature(String name) {
        return isContainBundleAlias(name);
    }

    default void requestSettings(String domainCode, JsonArrayCallback callback) {
        getSettings(domainCode, callback);
    }

    default void saveCloudSetting(String domainCode, JSONArray data, JsonArrayCallback callback) {
        saveSettings(domainCode, data, callback);
    }

    default String getAuthToken() {
        return LoginManager.getInstance().getToken();
    }

    default String getDeviceId() {
        return getUUID();
    }

    default String generateDeviceId() {
        return getUUID();
    }

    default String getLegacyDeviceId() {
        return getDeviceAndroidId();
    }

    /**
     * The servers' host (and port) without the scheme: callers put "https://" before it.
     */
    default String getHost() {
        return getDomainUrl().replaceFirst("^[a-z]+://", "");
    }

    default FontScaleConfig getFontConfig() {
        return getFontMode();
    }

    default FontScaleConfig getFontScaleConfig() {
        return getFontMode();
    }

    /**
     * The server's host name, without scheme.
     */
    default String getDomain() {
        return com.huawei.welink.core.api.WelinkCoreApi.getInstance().getDomain();
    }

    default boolean isCloudVersion() {
        return !isIntranet();
    }

    default boolean isIntranetEdition() {
        return isIntranet();
    }

    default boolean isIntranetVersion() {
        return isIntranet();
    }

    default boolean isOfflineMode() {
        return !isConnectivityAvailable();
    }

    default boolean isTablet() {
        return isPad();
    }

    default boolean isLargeScreen() {
        return isPad();
    }

    default boolean isBundleInstalled(String alias) {
        return isContainBundleAlias(alias);
    }

    default boolean containsBundle(String alias) {
        return isContainBundleAlias(alias);
    }

    /**
     * Calls a module's exported method (method://welink.X/name?param=value) and returns its result.
     */
    default Object invokeMethod(Context context, String uri) throws Exception {
        return AppRouter.getInstance().openUri(context, uri);
    }

    default Object invokeMethod(Context context, URI uri) throws Exception {
        return AppRouter.getInstance().openUri(context, uri);
    }

    /** Whether the contact picker lists the recent contacts first. */
    default boolean isShowRecent() {
        return true;
    }
}
