package com.huawei.coreadapter.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.huawei.coreadapter.callback.HeadUpdateListener;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.coreadapter.callback.ResultCallback2;
import com.huawei.coreadapter.callback.SettingChangeListener;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.adapter.bean.UserProfile;

import java.net.URI;

import org.json.JSONArray;

/**
 * @Description: Platform adapter interface class
 */

public interface PlatAdapterAPI {
    /**
     * Callers reach these methods through CoreAdapter.wePlatformAPI(), which returns null before
     * initPlatformAPI has run. Guard the access or make sure initialization comes first.
     */
    void clearSession();

    /**
     * This is declared separately from isSignedIn, and the interface does not say whether the two
     * agree.
     */
    boolean isLoggedIn();

    String getAccessToken();

    /**
     * The interface does not fix the unit of delay or the thread the runnable runs on. Both are
     * left to the implementation.
     */
    void postDelayed(Runnable runnable, long delay);

    /**
     * What an unknown key yields is not fixed here, so callers should not depend on a particular
     * fallback.
     */
    String translate(String key);

    /**
     * process json array callback
     *
     * @param callApiRequestCode call api request code
     * @param jsonArray          json array
     */
    void invokeJsMethod(String callApiRequestCode, JSONArray jsonArray, JsonArrayCallback callback);

    /**
     * update resources
     *
     * @param resources
     */
    void updateResources(Resources resources);

    /**
     * get userInfo
     *
     * @return FontScaleConfig
     */
    FontScaleConfig getUserInfo();

    /**
     * get user agent
     *
     * @return user agent
     */
    String getUserAgent();

    /**
     * get user id
     *
     * @return userid
     */
    String getUserId();

    /**
     * get device id
     *
     * @return device id
     */
    String getDeviceId();

    /**
     * get description
     *
     * @return developer mode
     */
    boolean isDebugMode();

    /**
     * to get application(plugin into apk) context
     *
     * @return application instance
     */
    Context getApplicationContext();

    /**
     * to get username
     *
     * @return username
     */
    String getUserName();

    /**
     * to get version
     *
     * @return version
     */
    String getAppVersion();

    /**
     * to get function state
     *
     * @return function state
     */
    boolean isFeatureEnabled(String featureName);

    /**
     * to get specified setting
     *
     * @return setting
     */
    String getPreference(String key);

    /**
     * to get resource id
     *
     * @return resource id
     */
    int getResourceId(String name);

    /**
     * 清除用户的所有登录信息
     */
    void logout();

    /**
     * to get user phone
     *
     * @return user phone
     */
    String getUserPhone();

    /**
     * to get cookie cas
     *
     * @return cas cookie
     */
    String getSSOCookie();

    /**
     * to get specific setting from file
     *
     * @return setting
     */
    String getSettings();

    /**
     * to get network state
     *
     * @return state
     */
    boolean isNetworkAvailable();

    /**
     * to get internet domain url
     *
     * @return domain url
     */
    String getDomainUrl();

    String getTenantId();

    /**
     * getAuthToken and getAccessToken are distinct methods, and nothing here says they return the
     * same token.
     */
    String getAuthToken();

    /**
     * get region
     *
     * @return region
     */
    String getRegion();

    /**
     * @param feResult        fe result
     * @param resultCallback2 callback receiving the result
     */
    <T> void requestData(Context context, String feResult, ResultCallback2<T> resultCallback2);

    /**
     * get WeCode uri by name
     *
     * @param field
     * @return WeCode uri
     */
    String getWeCodeUriByName(String field);

    String getAppScheme();

    /**
     * open UserProfile
     *
     * @param context
     */
    void openUserProfile(Context context, UserProfile mInfo);

    /**
     * open app page
     *
     * @param context
     * @param routeURL
     * @param type
     * @param param
     */
    void openAppPage(Context context, String routeURL, String type, String param, boolean shouldDestroy);

    /**
     * to get object using url
     *
     * @param urlResult
     * @throws Exception
     */

    <T> T getCachedObject(Context context, String urlResult) throws Exception;

    /**
     * to get cache json obj
     *
     * @param jsonResult
     */
    <T> T loadObject(String jsonResult) throws Exception;


    /**
     * to get object from uri
     *
     * @param context
     * @param uri
     */
    <T> T fetchFromUri(Context context, URI uri) throws Exception;

    /**
     * to get json obj
     *
     * @param fetchResult
     */
    void fetchJsonData(String fetchResult, JsonArrayCallback callback);

    /**
     * request permission
     *
     * @param permission
     * @param message
     */
    boolean checkPermission(String permission, String message);

    /**
     * get phone
     *
     * @return phone number
     */
    String getPhoneNumber();

    /**
     * get token
     *
     * @return session id
     */
    String getSessionId();

    /**
     * get foreground
     *
     * @return status
     */
    boolean isAppForeground();

    /**
     * get screen width dp
     *
     * @return screen width
     */
    int getScreenWidth();

    /**
     * get model
     *
     * @return device model
     */
    String getDeviceModel();

    /**
     * get os version
     *
     * @return os version
     */
    String getOsVersion();

    /**
     * get build number
     *
     * @return build number
     */
    String getBuildNumber();

    /**
     * get first_launch
     *
     * @return first_launch status
     */
    boolean isFirstLaunch();

    /**
     * get deviceType
     *
     * @return deviceType
     */
    String getDeviceName();

    /**
     * get time zone
     *
     * @return timezone
     */
    String getTimeZone();

    /**
     * development mode
     *
     * @return debug mode
     */
    boolean isDebuggable();

    /**
     * to startActivity handle
     *
     * @param activity
     * @param requestCode
     */
    void startActivityForResult(Activity activity, int requestCode);

    /**
     * to add setting change listener
     *
     * @param settingChangeListener
     */
    void addSettingChangeListener(SettingChangeListener settingChangeListener);


    /**
     * to process async handler callback
     *
     * @param callback
     */
    void execute(Runnable callback);

    /**
     * to remove setting
     *
     * @param settingChangeListener
     */
    void removeSettingChangeListener(SettingChangeListener settingChangeListener);

    String getLanguage();

    boolean isSignedIn();

    boolean isPrivacyAccepted();

    /**
     * Only removal is declared in this interface, and HeadUpdateListener itself declares no
     * methods.
     */
    void removeHeadUpdateListener(HeadUpdateListener coreAdapter);

    void hideKeyboard(Activity mActivity, View view);

    /**
     * The listener is passed together with isCancel. This interface declares no matching dismiss
     * method.
     */
    void showLoadingDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener onCancelListener);

    /**
     * get app key
     *
     * @return app key
     */
    String getAppKey();

    /**
     * Unlike getAppVersion, this takes a Context, so callers must have one available.
     */
    int getVersionCode(Context context);

    Bitmap getAppIcon(Context context);

    void exitApp(Activity activity);

    /**
     * The return type is int, so a missing key cannot be reported as null the way the String
     * getters can. The implementation decides what value stands in for an absent setting.
     */
    int getIntSetting(String key);
}
