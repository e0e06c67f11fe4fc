/*
 * Contract of the main MDM service that MDM.api() returns. It covers file access through
 * FileHandle and MDMFile, device and account state queries, policy, browser, screenshot and Wi-Fi
 * hooks, and callback registration. The abstract methods are what the implementation supplies. The
 * default methods at the end add no logic and each forwards to exactly one abstract method.
 * Changing what an abstract method does therefore also changes every default that forwards to it.
 */
package com.huawei.it.w3m.core.mdm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.it.w3m.core.eventbus.OnWiFiStateResultListener;
import com.huawei.it.w3m.core.mdm.fsm.FileHandle;
import com.huawei.it.w3m.core.mdm.fsm.MDMFile;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback;
import com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack;
import com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

public interface MdmApi {
    /**
     * Both FileNotFoundException and NullPointerException are declared, so callers should be ready
     * for either when the MDMFile cannot be opened.
     */
    FileHandle openFile(MDMFile fileKey) throws FileNotFoundException, NullPointerException;

    FileHandle openOutput(String filepath, boolean encrypt) throws FileNotFoundException;

    MDMFile getProfile(String filepath);

    Bitmap loadBitmap(String filePath);

    void setInitCallback(InitMDMCallBack initCallBack);

    boolean isBound();

    boolean isOnline();

    boolean isEnabled();

    boolean isConnected();

    void setSvnCallBack(LoginSvnCallBack loginSvnCallBack);

    String getVersion();

    String getDeviceId();

    String getAccount();

    void setToken(String accessToken);

    void removeKey(String oldKey);

    void launch(Context context, String fileName, Bundle bundle);

    boolean hasFeature(String name);

    void startService(Context context, String fileName);

    void showDialog(Activity activity, String url);

    boolean isSecureMode();

    void stopService(Context context, String url);

    void clearCache(Context context, String fileName);

    void applyPolicy(Context context, String id, String name, String url, String iconstyle, String isbadge);

    boolean isJailbroken();

    boolean isBrowserWaterMarkEnable();

    boolean isDebugging();

    boolean isManaged();

    boolean isBlocked(String name);

    boolean isSecure();

    boolean isEncrypted();

    boolean isInitialized();

    boolean isLocked();

    boolean isWhitelisted(String name);

    void openLogin(Activity activity, boolean openShot, String name);

    void openSettings(Activity activity, String alias, boolean needSecuritySpace);

    void setPolicy(String shortName);

    List<Object> getCachedList();

    void setMailApi(Object cachedList);

    boolean isCompliant();

    int parseConfig(JSONObject config);

    String decrypt(String path);

    void getHWWiFiConfigStatus(OnWiFiStateResultListener listener);

    String getUserId();

    void openUrl(Context context, String title, String url, boolean flah, boolean flag);

    void checkPermission(Context context, String fileName, SaveFileListener callback);

    boolean isAllowed(String filePath);

    void setScreenshotListener(Context context, ScreenShotCallback callback);

    boolean isCanExportNote();

    boolean isBlacklisted(String alias1);

    /*
     * The same services under the names the modules call them by.
     */
    default void initMDM(InitMDMCallBack callBack) {
        setInitCallback(callBack);
    }

    /**
     * Readiness here is exactly what isCompliant reports.
     */
    default boolean isReady() {
        return isCompliant();
    }

    default void loginSvn(LoginSvnCallBack callBack) {
        setSvnCallBack(callBack);
    }

    default boolean isLogin() {
        return isConnected();
    }

    default String formatLogMessage(String message) {
        return decrypt(message);
    }

    default int uploadLog(JSONObject operation) {
        return parseConfig(operation);
    }

    default boolean isWaterMarkEnabled() {
        return isDebugging();
    }

    /**
     * Returns the isBlacklisted result for the alias unchanged, so its true and false carry
     * whatever meaning isBlacklisted gives them.
     */
    default boolean isScreenCaptureAllowed(String alias) {
        return isBlacklisted(alias);
    }

    default void setScreenShotDisabled(Activity activity, boolean screenShot, String alias) {
        openLogin(activity, screenShot, alias);
    }

    /**
     * This overload differs from the abstract six-argument applyPolicy by its Activity parameter.
     * It and the seven defaults after it, up to init(Activity, String, boolean), all pass the same
     * three arguments straight to openSettings, so all eight behave the same.
     */
    default void applyPolicy(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void applySecurityPolicy(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void setSecureMode(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void setScreenshotPolicy(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void setScreenShotPolicy(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void setScreenShot(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void showEncryptionTips(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    default void init(Activity activity, String alias, boolean secure) {
        openSettings(activity, alias, secure);
    }

    /**
     * There are two openFile overloads beside the abstract openFile(MDMFile). The Context and
     * Bundle form goes to launch, and the Activity form goes to showDialog.
     */
    default void openFile(Context context, String filePath, Bundle bundle) {
        launch(context, filePath, bundle);
    }

    default void openFile(Activity activity, String filePath) {
        showDialog(activity, filePath);
    }

    /**
     * Returns getProfile's MDMFile for the same path.
     */
    default MDMFile getLocalFile(String filePath) {
        return getProfile(filePath);
    }
}
