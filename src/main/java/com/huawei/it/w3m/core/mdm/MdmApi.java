package com.huawei.it.w3m.core.mdm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.it.w3m.core.eventbus.StatusCallback;
import com.huawei.it.w3m.core.mdm.file.FileHandle;
import com.huawei.it.w3m.core.mdm.file.FileKey;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback;
import com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack;
import com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

/**
 * Main MDM service interface. MDMAPIInitializer installs MDMAPIImpl as the instance behind
 * MDM.api().
 */
public interface MdmApi {
    void applyPolicy(Context context, String key, String value, String type, String version, String extra);

    void collect(Activity activity, String key);

    void launch(Context context, String uri, Bundle extras);

    /**
     * The answer arrives through ResultCallback as a success flag and message, not as a return
     * value.
     */
    void checkPermission(Context context, String key, ResultCallback callback);

    void clear(Context context, String key);

    void clearCache(Context context, String key);

    void configure(Context context, String key, String value, boolean enabled, boolean forced);

    String decrypt(String value);

    String getAccount();

    void getHWWiFiConfigStatus(StatusCallback statusCallback);

    FileKey getProfile(String path);

    String getUserId();

    String getDeviceId();

    String getVersion();

    List<Object> getObservers();

    void addObserver(Object observer);

    boolean hasFeature(String name);

    boolean isBlocked(String name);

    boolean isWhitelisted(String name);

    boolean isEncrypted(String path);

    boolean isInstalled(String name);

    boolean isDebugging();

    boolean isEmulator();

    boolean isEnabled();

    boolean isJailbroken();

    boolean isRooted();

    boolean isSecureMode();

    boolean isInitialized();

    boolean isLoggedIn();

    boolean isReady();

    boolean isAvailable();

    boolean isActivated();

    boolean isRegistered();

    boolean isLocked();

    boolean isOnline();

    boolean isSupported();

    Bitmap loadBitmap(String path);

    void logout(Context context, String key);

    void loginSvn(LoginSvnCallBack callBack);

    void initMdm(InitMDMCallBack callBack);

    void openLogin(Activity activity, boolean enabled, String key);

    /**
     * Callers must handle NullPointerException as well as FileNotFoundException, since both are
     * declared here.
     */
    FileHandle openFile(FileKey fileKey) throws FileNotFoundException, NullPointerException;

    FileHandle openOutput(String path, boolean append) throws FileNotFoundException;

    void openSettings(Activity activity, String key, boolean enabled);

    int parseResult(JSONObject json);

    void reportAppUpgrade(String version);

    void saveSetting(String value);

    void clearSetting(String value);

    void setScreenshotListener(Context context, ScreenShotCallback screenShotCallback);
}
