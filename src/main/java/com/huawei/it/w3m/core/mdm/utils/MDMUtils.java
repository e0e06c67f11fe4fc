/*
 * Brings the app's device-management layer up and takes it down again. init() initializes
 * SQLCipher and the MDM SDK, registers receivers and EventBus subscribers, and resets the SDK
 * user. createTunnel then continues down one of two paths, chosen by CoreAdapter.isIntranet(): the
 * cloud path logs in to WeAccess and applies the security lock, while the intranet path first
 * loads a settings list into static AtomicBoolean flags and then logs in on an executor thread.
 * All state is static and shared between threads: init() runs under INIT_LOCK, createTunnel under
 * CREATETUNNEL_LOCK and the intranet login under LOGIN_LOCK, and the resetMDMInitStatus variants
 * clear the flags so the sequence can run again. The remaining methods are helpers for encrypted
 * files, hashes, device IDs, security-log upload and SDK log levels.
 */
package com.huawei.it.w3m.core.mdm.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ch.qos.logback.classic.Level;

import com.huawei.access.gateway.init.WeAccessInit;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.anyoffice.sdk.SDKLogOption;
import com.huawei.anyoffice.sdk.doc.ui.RarViewer;
import com.huawei.anyoffice.sdk.doc.ui.SDKDocViewer;
import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileInputStream;
import com.huawei.anyoffice.sdk.fsm.SvnFileTool;
import com.huawei.anyoffice.sdk.log.Log;
import com.huawei.byod.sdk.webview.ImmerseBarHelper;
import com.huawei.chipmdm.WeChipMDMUtil;
import com.huawei.idesk.sdk.MdmSdk;
import com.huawei.idesk.sdk.file.DecryptInputStream;
import com.huawei.idesk.sdk.file.EncryptedFile;
import com.huawei.idesk.sdk.server.IAPPLanguageChangedCallback;
import com.huawei.it.w3m.core.account.AccountCacheManager;
import com.huawei.it.w3m.core.eventbus.MdmEvent;
import com.huawei.it.w3m.core.eventbus.OnWiFiStateResultListener;
import com.huawei.it.w3m.core.eventbus.WiFiConfigEvent;
import com.huawei.it.w3m.core.h5.webview.IH5Browser;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.MDMAPIInitializer;
import com.huawei.it.w3m.core.mdm.SafeBrowser;
import com.huawei.it.w3m.core.mdm.receiver.HwMDMSubscriber;
import com.huawei.it.w3m.core.mdm.receiver.NetWorkChangReceiver;
import com.huawei.it.w3m.core.mdm.receiver.TabChangeSubscriber;
import com.huawei.it.w3m.core.mdm.receiver.WPSStartupReceiver;
import com.huawei.it.w3m.core.mdm.receiver.WpsOperateReceiverManager;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.it.w3m.core.mdm.sandbox.CloudSandboxManager;
import com.huawei.it.w3m.core.mdm.startup.MdmStartup;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.it.w3m.core.mdmview.utils.RmsUserManager;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.core.utility.ProcessUtils;
import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.it.w3m.core.weaccess.PrivilegeStrings;
import com.huawei.logging.mobile.api.writer.MobileLogger;
import com.huawei.mobile.weaccess.log.WeaccessLog;
import com.huawei.sdkcore.common.CryptoUtil;
import com.huawei.sdkcore.common.ProcessSetup;
import com.huawei.sdkcore.context.IDeskSDKContextOption;
import com.huawei.sdkcore.context.net.DeviceIpUtils;
import com.huawei.security.lock.LockManager;
import com.huawei.security.lock.LockStateManager;
import com.huawei.svn.sdk.mailbodyguard.PostNewPolicyListener;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.nativeLib.NativeLibPatchDispatcher;
import com.microsoft.aad.adal.Logger;
import com.microsoft.rightsmanagement.logger.LoggerWritingCallback;
import com.microsoft.rightsmanagement.logger.RMSTraceLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sqlcipher.extension.SQLiteGlobal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every flag below is per process: each Android process that loads this class keeps its own copy.
 * That is why several steps first check isMainProcess before registering receivers or touching
 * shared sandbox state.
 */
public class MDMUtils {
    private static AtomicBoolean hookclipboard;
    private static HwMDMSubscriber hwMDMSubscriber;
    private static AtomicBoolean isAppNewInstallOrUgrade;
    /**
     * isUseVIPSDK, isExcServiceVPN, isCanExportNote, isCanSharedWeiXinField,
     * isCachePreviewFileField and isCanUseSystemScreenShot are filled from the intranet settings
     * response. Each one becomes true only when its setting's value is the string "1".
     */
    private static AtomicBoolean isCachePreviewFileField;
    private static AtomicBoolean isCanExportNote;
    private static AtomicBoolean isCanSharedWeiXinField;
    private static AtomicBoolean isCanUseSystemScreenShot;
    private static AtomicBoolean isExcServiceVPN;
    /**
     * Starts true. Because it is public, code outside this class can write it;
     * getBaseMobileSecurityLog reports it as "1" or "0".
     */
    public static AtomicBoolean isForeground;
    /**
     * Set to true only as the last step of a successful init(). A failed initSdk therefore leaves
     * it false, and the next createTunnel or initMDM tries init again. Both resetMDMInitStatus
     * variants clear it.
     */
    private static boolean isInitMDM;
    /**
     * Set at the end of loginSvn and read under LOGIN_LOCK in loginSvnAsy, so a second intranet
     * login answers at once instead of logging in again. Cleared by resetMDMInitStatus(true) and
     * by the no-argument reset.
     */
    private static boolean isLoginSuccess;
    /**
     * Written together with isAppNewInstallOrUgrade in the finally block of checkMDMRSAUpdate,
     * from the stored and newly computed config-hash pair.
     */
    private static AtomicBoolean isMDMRSAUpdate;
    private static boolean isRMSSDKInit;
    /**
     * Guarded by CREATETUNNEL_LOCK. Once it is true, createTunnel returns early until
     * resetMDMInitStatus(boolean) sets it back to false.
     */
    private static boolean isTunnelCreated;
    private static AtomicBoolean isUseVIPSDK;
    /**
     * Holds the boolean the SDK's resetUser returned; mdmClipboardOnResume requires it to be true
     * before calling delaySynch.
     */
    private static AtomicBoolean resetUserSuccess;
    private static TabChangeSubscriber tabChangeSubscriber;
    private static WPSStartupReceiver wpsStartupReceiver;
    private static NetWorkChangReceiver netWorkChangReceiver;
    /**
     * Serializes the read and the write of the stored hash in checkMDMRSAUpdate, so two threads
     * cannot both compare against the same old value.
     */
    private static Object CHECK_MDMRSA_UPDATE_LOCK;
    /**
     * createTunnel holds CREATETUNNEL_LOCK while init() takes INIT_LOCK, so these two are always
     * nested in that order. LOGIN_LOCK is taken on its own, on the executor thread in loginSvnAsy.
     */
    private static Object CREATETUNNEL_LOCK;
    private static Object INIT_LOCK;
    private static Object LOGIN_LOCK;
    public static final int LOGIN_RESULT_GATEWAY_ERROR = -4;
    /**
     * Matches the 0 that init(), loginSvn and the tunnel callbacks report on success.
     */
    public static final int LOGIN_RESULT_OK = 0;
    private static String[] SAFE_LIMITED_FILES;
    private static Object SCREEN_LOG_UPLOAD_LOCK;
    /**
     * Equals the -1 that uploadMobileSecurityLog returns whenever nothing is uploaded through the
     * SDK.
     */
    private static final int SECURITY_LOG_UPLOAD_FAILD = -1;
    private static final String TAG = "MDMUtils";
    public static final String WPS_OFFICE_WAKE_NAME = "cn.wps.moffice.service.MOfficeWakeActivity";
    public static final String WPS_PACKAGE_NAME = "com.kingsoft.moffice_pro_hw";
    /**
     * Set once SQLiteGlobal.initialize() has run in this process; see initSqlChiper.
     */
    private static AtomicBoolean hasInitSqlChiper;

    // The static state is set up through a proxy method so that a hotfix patch can replace it.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public MDMUtils() {
        // Asks RedirectProxy about the constructor and ignores the answer; the class keeps no
        // instance state.
        boolean z = RedirectProxy.redirect("MDMUtils()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport;
    }

    /**
     * Renders the bytes as uppercase hex, two characters per byte and no separators, so a SHA-1
     * digest becomes 40 characters.
     */
    private static String bytes2HexFormatted(byte[] arr) {
        // Most methods here open with this RedirectProxy.redirect call. When the result's
        // isSupport is true, its result is returned (cast to the method's return type) and the
        // body below is skipped.
        RedirectProxy.Result redirect = RedirectProxy.redirect("bytes2HexFormatted(byte[])", new Object[]{arr}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString sign-extends a negative byte. For example, -128 gives
            // "ffffff80", which the substring below trims to "80". The byte 10 gives "a", which is
            // padded to "0a" and uppercased to "0A".
            String hexString = Integer.toHexString(arr[i]);
            int length = hexString.length();
            if (length == 1) {
                hexString = "0" + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * Detects whether the SDK's "mdm-magic-constant" config value has changed since the previous
     * run for this user in this process.
     */
    private static void checkMDMRSAUpdate(String userName) {
        if (RedirectProxy.redirect("checkMDMRSAUpdate(java.lang.String)", new Object[]{userName}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Works out the process suffix: "pkg:push" gives "push", a name without a colon gives
        // "main", and an empty name leaves "". Each user and process pair therefore gets its own
        // prefs file, for example "PREFS_NAME_user1_push".
        String processName = ProcessUtils.getProcessName();
        String processSuffix = "";
        if (!TextUtils.isEmpty(processName)) {
            int indexOf = processName.indexOf(":");
            if (indexOf > -1) {
                processSuffix = processName.substring(indexOf + 1);
            } else {
                processSuffix = "main";
            }
        }
        String prefsName = "PREFS_NAME_" + userName + "_" + processSuffix;
        // -1 means no hash has been stored yet.
        int spHash = -1;
        int resultHash = -1;
        try {
            synchronized (CHECK_MDMRSA_UPDATE_LOCK) {
                SharedPreferences sharedPreferences = CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(prefsName, 0);
                if (sharedPreferences != null) {
                    spHash = sharedPreferences.getInt("mdm_encrypt_hash", -1);
                }
                // Only the String.hashCode of the digest is stored. The new value is written back
                // on every call, so each run compares against the run before it.
                resultHash = CryptoUtil.digest(MdmSdk.getConfig().getConfigValue("mdm-magic-constant")).hashCode();
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("mdm_encrypt_hash", resultHash);
                    edit.commit();
                }
            }
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "checkMDMRSAUpdate Exception:" + e);
        } finally {
            // Example: a stored 1234 and a new 5678 give isMDMRSAUpdate true and
            // isAppNewInstallOrUgrade false. With nothing stored (-1) the result is false and
            // true, so a first run is never reported as an update.
            isMDMRSAUpdate.set(-1 != spHash && resultHash != spHash);
            isAppNewInstallOrUgrade.set(-1 == spHash);
            LogMdmUtil.i(TAG, "checkMDMRSAUpdate: " + isMDMRSAUpdate.get() + "[spfile=" + prefsName + " | spMDMValueHash=" + spHash + " | resultMDMValueHash=" + resultHash + " | isAppNewInstallOrUgrade=" + isAppNewInstallOrUgrade.get() + "]");
        }
    }

    /**
     * Removes stored screenshots, but only in the main process.
     */
    private static void cleanScreenShot() {
        if (RedirectProxy.redirect("cleanScreenShot()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        if (isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            ScreenShotUtil.cleanScreenShot();
        }
    }

    /**
     * Blanks the stored calendar sync date; getMdmDeviceId calls this when it adopts a legacy
     * device ID.
     */
    private static void clearCalendar() {
        if (RedirectProxy.redirect("clearCalendar()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.getInstance().getApplicationContext().getSharedPreferences("calendarSyncCurrentDate", 0).edit().putString("CurrentDate", "").commit();
    }

    private static void cloudCreateTunnel(LoginSvnCallBack callback, String account) {
        if (RedirectProxy.redirect("cloudCreateTunnel(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack,java.lang.String)", new Object[]{callback, account}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Initializes WeAccess with the account and starts an asynchronous login. SafeBrowser is
        // then set up in WeAccess mode only when isWeAccessEnable2 reports WeAccess as enabled.
        PrivilegeStrings.initWeAccess2(account);
        PrivilegeStrings.loginWeAccessAsy2();
        MDM.action().doMailLoginAction();
        if (PrivilegeStrings.isWeAccessEnable2()) {
            SafeBrowser.api().initSDK(true, "WeAccess");
        } else {
            SafeBrowser.api().initSDK(false, null);
        }
        // Screen-record setup runs runQueryWhiteList when it completes and also when it fails, so
        // the copy restriction and the watermark are applied either way.
        ScreenRecordController.getInstance().addCallback(new ScreenRecordController.RecordCallback() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$4()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$4$PatchRedirect).isSupport;
            }

            @Override
            public void onCompleted() {
                if (RedirectProxy.redirect("onCompleted()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$4$PatchRedirect).isSupport) {
                    return;
                }
                MDMUtils.access$100();
            }

            @Override
            public void onFiled() {
                if (RedirectProxy.redirect("onFiled()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$4$PatchRedirect).isSupport) {
                    return;
                }
                MDMUtils.access$100();
            }
        });
        // The caller is told 0 (success) before security startup and before the lock checks below,
        // so a lock screen may open after the callback has already run.
        if (callback != null) {
            callback.onResult(0);
        }
        MdmStartup.startSecurity();
        ScreenShotUtil.init();
        // An enabled security lock always opens the security activity. Otherwise, a stored
        // security account that differs from the current one opens it. A null or empty stored
        // account is simply replaced by the current account, and nothing opens.
        if (LockManager.isLockEnabled()) {
            LogMdmUtil.i(TAG, "SecurityLockAutoLogin,openSecurityActivity type: security_lock_protection_status");
            LockStateManager.openSecurityActivity(CoreAdapter.getInstance().getApplicationContext(), "security_lock_protection_status");
            return;
        }
        if (MDMSharePreferencesUtils.getMDMSecurityAccount() != null && !MDMSharePreferencesUtils.getMDMSecurityAccount().equals("")) {
            if (!MDMSharePreferencesUtils.getMDMSecurityAccount().equals(CoreAdapter.getInstance().getAccount())) {
                LogMdmUtil.i(TAG, "getMDMSecurityAccount,openSecurityActivity type: security_lock_protection_status");
                LockStateManager.openSecurityActivity(CoreAdapter.getInstance().getApplicationContext(), "security_lock_protection_status");
                return;
            }
            return;
        }
        MDMSharePreferencesUtils.setMDMSecurityAccount(CoreAdapter.getInstance().getAccount());
    }

    private static void copySandboxToDataDir() {
        if (RedirectProxy.redirect("copySandboxToDataDir()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Non-AIDL mode: the sandbox is copied into the data dir only with storage permission, on
        // the first data-dir use, and in the main process. updateCopySandboxToDataDirTag clears
        // the first-use flag later, after a successful init.
        if (!WPSUtils.isWpsUseAidl()) {
            if (hasStoragePermission() && CloudSandboxManager.isFirstUseDateDirSandbox() && isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
                CloudSandboxManager.copyHuaweiITSandboxToDataDir();
                return;
            }
            return;
        }
        // AIDL mode, on the first app-dir use in the main process. A cloud install that is still
        // on its first data-dir use copies into the app dir if storage permission is granted; any
        // other case cleans the sandbox. The first-use flag is cleared in both cases, even when
        // the copy was skipped for lack of permission.
        if (isMainProcess(CoreAdapter.getInstance().getApplicationContext()) && CloudSandboxManager.isFirstUseAppDirSandbox()) {
            if (CloudSandboxManager.isFirstUseDateDirSandbox() && !CoreAdapter.getInstance().isIntranet()) {
                if (hasStoragePermission()) {
                    CloudSandboxManager.copySandboxToAppDir();
                }
            } else {
                CloudSandboxManager.cleanSandbox();
            }
            CloudSandboxManager.setFirstUseAppDirSandbox(false);
        }
    }

    /**
     * Builds the options that init() passes to MdmSdk.initSdk.
     */
    private static IDeskSDKContextOption createIDeskSDKContextOption() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createIDeskSDKContextOption()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (IDeskSDKContextOption) redirect.result;
        }
        IDeskSDKContextOption option = new IDeskSDKContextOption();
        option.setContext(CoreAdapter.getInstance().getApplicationContext());
        option.setWorkPath(getWorkPath(CoreAdapter.getInstance().getApplicationContext()));
        // intranet is a static field, so this assignment changes it for every
        // IDeskSDKContextOption, not only for this instance.
        IDeskSDKContextOption.intranet = CoreAdapter.getInstance().isIntranet();
        option.setDebug(false);
        option.setDeviceId(getMdmDeviceId());
        // Intranet builds turn off the root check only when PackageUtils.needCheckRoot() is false.
        // Cloud builds instead enable SDK logging with monitoring open and screenshot logging.
        if (CoreAdapter.getInstance().isIntranet()) {
            if (!PackageUtils.needCheckRoot()) {
                option.setCheckRoot(false);
            }
        } else {
            option.setLogEnabled(true);
            option.setLogOption(new SDKLogOption(SDKLogOption.MonStatus.OPEN, SDKLogOption.ScreenShotStatus.LOG_PIC));
        }
        // The security path follows the same isWpsUseAidl switch that copySandboxToDataDir uses.
        if (WPSUtils.isWpsUseAidl()) {
            option.setSecurityPath(FileHelper.getAidlSecurityPath());
        } else {
            option.setSecurityPath(FileHelper.getSecurityPath());
        }
        option.setEnabled(true);
        return option;
    }

    public static void createTunnel(LoginSvnCallBack callback) {
        if (RedirectProxy.redirect("createTunnel(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // The whole sequence runs under CREATETUNNEL_LOCK. A concurrent caller waits, then finds
        // isTunnelCreated set and returns without its callback ever being called.
        synchronized (CREATETUNNEL_LOCK) {
            if (isTunnelCreated) {
                LogMdmUtil.e(TAG, "createTunnel again!");
                return;
            }
            if (!isInitMDM) {
                LogMdmUtil.i(TAG, "createTunnel need init mdm, include: restMdmUser/createVPN/createSafeBrowser/mailLogin/bindWeChipMdmAccount.");
                int initResult = init();
                // On an init failure the nonzero SDK code goes to the callback, and the method
                // returns before isTunnelCreated is set, so a later call tries again.
                if (initResult != 0) {
                    LogMdmUtil.e(TAG, "createTunnel init mdm failure. result code: " + initResult);
                    if (callback != null) {
                        callback.onResult(initResult);
                    }
                    return;
                }
            } else {
                LogMdmUtil.i(TAG, "createTunnel include: restMdmUser/createVPN/createSafeBrowser/mailLogin/bindWeChipMdmAccount.");
            }
            String account = CoreAdapter.getInstance().getAccount();
            // restMDMUser runs here even when init() has just run it for the same account. The
            // mail-login callback is registered only after that reset.
            restMDMUser(account);
            registerMailLoginAction(account);
            WeLinkLoginedUserManager.getInstance().startGetLoginUserInfoFromContact(CoreAdapter.getInstance().getApplicationContext());
            // isTunnelCreated is set as soon as either path returns. The intranet path continues
            // in its settings callback, which may run after this method has finished.
            if (!CoreAdapter.getInstance().isIntranet()) {
                cloudCreateTunnel(callback, account);
            } else {
                inTranetCreateTunnel(callback);
            }
            isTunnelCreated = true;
        }
    }

    /**
     * Decodes an image stored through the SvnFile layer, passing rect and options straight to
     * BitmapFactory. Returns null for a missing or empty file or one that cannot be opened;
     * otherwise it returns whatever decodeStream gives, which is itself null for data that cannot
     * be decoded.
     */
    public static Bitmap decodeStreamToBitmap(String str, Rect rect, BitmapFactory.Options options) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("decodeStreamToBitmap(java.lang.String,android.graphics.Rect,android.graphics.BitmapFactory$Options)", new Object[]{str, rect, options}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        Bitmap bitmap = null;
        SvnFile svnFile = new SvnFile(str);
        if (!svnFile.exists()) {
            LogMdmUtil.e(TAG, "decodeStreamToBitmap error,file is not exists.");
            return null;
        } else if (svnFile.length() > 0) {
            SvnFileInputStream svnFileInputStream = null;
            try {
                svnFileInputStream = new SvnFileInputStream(svnFile);
                bitmap = BitmapFactory.decodeStream(svnFileInputStream, rect, options);
            } catch (FileNotFoundException e) {
                LogMdmUtil.e(TAG, "decodeStreamToBitmap error,FileNotFoundException.");
            } finally {
                // The stream is closed whether or not decoding succeeded; a close failure is only
                // printed.
                if (svnFileInputStream != null) {
                    try {
                        svnFileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        } else {
            LogMdmUtil.e(TAG, "decodeStreamToBitmap error,file is empty.");
            return bitmap;
        }
    }

    /**
     * Decrypts the encrypted file at the first path into a plain file at the second path. Returns
     * true only after the whole stream has been written and flushed.
     */
    private static boolean decriptMdmFile(String str, String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("decriptMdmFile(java.lang.String,java.lang.String)", new Object[]{str, str2}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        EncryptedFile encryptedFile = MdmSdk.getEncryptedFile(str);
        if (!encryptedFile.exists()) {
            return false;
        }
        File file = new File(str2);
        // Missing parent directories are created first, even when the encrypted file then turns
        // out to be empty.
        File file2 = new File(file.getParent());
        if (!file2.exists()) {
            file2.mkdirs();
        }
        if (encryptedFile.length() > 0) {
            DecryptInputStream decryptInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                decryptInputStream = MdmSdk.openDecryptStream(encryptedFile);
                if (decryptInputStream != null) {
                    fileOutputStream = new FileOutputStream(file);
                    // Copy buffer of 3 MiB (3 * 1024 * 1024 bytes).
                    byte[] buffer = new byte[3145728];
                    while (true) {
                        int read = decryptInputStream.read(buffer);
                        if (read <= -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    return true;
                }
            } catch (IOException e) {
                LogMdmUtil.e(TAG, "decriptMdmFile IOException:" + e);
            } finally {
                // Both streams are closed in finally. A close failure is logged and does not
                // change the value already being returned.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LogMdmUtil.e(TAG, "decriptMdmFile close exception:" + e.getMessage());
                    }
                }
                if (decryptInputStream != null) {
                    try {
                        decryptInputStream.close();
                    } catch (Exception e) {
                        LogMdmUtil.e(TAG, "decriptMdmFile close exception:" + e.getMessage());
                    }
                }
            }
        }
        // Reached for an empty source, a null decrypt stream, or an IOException during the copy.
        return false;
    }

    public static void enableMDMLog(boolean z) {
        if (RedirectProxy.redirect("enableMDMLog(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i(TAG, "init enableMDMLog:" + z);
        // Both branches point the SDK log at the mdmlog folder under LogMdmUtil's log dir. true
        // sets SDK level 4 and RMS logging to Verbose; false sets level 0 and ADFS logging to Info
        // but leaves the RMSSP level as it was.
        if (z) {
            MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLogPath(LogMdmUtil.getLogDirPath() + "/mdmlog", 0);
            MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLogLevel(CoreAdapter.getInstance().getApplicationContext(), 4);
            setRMSFileADFSLogLevel("Verbose");
            setRMSFileRMSSPLog(CoreAdapter.getInstance().getApplicationContext(), "Verbose");
        } else {
            MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLogPath(LogMdmUtil.getLogDirPath() + "/mdmlog", 0);
            MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLogLevel(CoreAdapter.getInstance().getApplicationContext(), 0);
            setRMSFileADFSLogLevel("Info");
        }
        enableWeAccessLog(z);
    }

    public static void enableWeAccessLog(boolean z) {
        if (RedirectProxy.redirect("enableWeAccessLog(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // The WeAccess log level changes only on intranet builds: INFO when enabled, WARN
        // otherwise.
        if (!CoreAdapter.getInstance().isIntranet()) {
            return;
        }
        if (z) {
            WeaccessLog.setWeAccessLogLevel(Level.INFO);
        } else {
            WeaccessLog.setWeAccessLogLevel(Level.WARN);
        }
    }

    /**
     * Hashes the DER encoding of the first signing certificate of the named package; 64 is
     * PackageManager.GET_SIGNATURES. Any failure, such as an unknown package, returns "". On
     * success the result is 40 uppercase hex characters.
     */
    public static String getAppSignSha1(Context context, String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getAppSignSha1(android.content.Context,java.lang.String)", new Object[]{context, str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
            return bytes2HexFormatted(MessageDigest.getInstance("SHA1").digest(((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(context.getPackageManager().getPackageInfo(str, 64).signatures[0].toByteArray()))).getEncoded()));
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "GetSHA1 fail." + e.toString());
            return "";
        }
    }

    /**
     * Same steps as getAppSignSha1 but with the "SHA256" digest name, giving 64 hex characters on
     * success and "" on any failure.
     */
    public static String getAppSignSha256(Context context, String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getAppSignSha256(android.content.Context,java.lang.String)", new Object[]{context, str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
            return bytes2HexFormatted(MessageDigest.getInstance("SHA256").digest(((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(context.getPackageManager().getPackageInfo(str, 64).signatures[0].toByteArray()))).getEncoded()));
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "GetSHA256 fail." + e.toString());
            return "";
        }
    }

    /**
     * Collects the "basic" part of a security log record: user, device ID, app, time, version, IP,
     * network, device, foreground state and client type.
     */
    private static JSONObject getBaseMobileSecurityLog() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBaseMobileSecurityLog()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        JSONObject basic = new JSONObject();
        try {
            // Intranet builds report the intranet account and a generated device ID; cloud builds
            // report the regular account and the client UUID.
            String userName = CoreAdapter.getInstance().isIntranet() ? CoreAdapter.getInstance().getIntranetAccount() : CoreAdapter.getInstance().getAccount();
            String packageName = CoreAdapter.getInstance().getApplicationContext().getPackageName();
            // The timestamp uses SimpleDateFormat with the device's default locale and time zone.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String versionName = PackageUtils.getVersionName();
            String deviceIp = DeviceIpUtils.getDeviceIp();
            String networkType = NetworkUtils.getNetworkType();
            String deviceInfo = "Android" + Build.VERSION.RELEASE + "," + Build.MODEL;
            String foreground = isForeground() ? "1" : "0";
            String clientUuid = CoreAdapter.getInstance().isIntranet() ? CoreAdapter.getInstance().generateDeviceId() : CoreAdapter.getInstance().getClientUuid();
            basic.put("user_name", userName);
            basic.put("client_uuid", clientUuid);
            basic.put("appid", packageName);
            basic.put("operate_time", format);
            basic.put("version_name", versionName);
            basic.put("device_ip", deviceIp);
            basic.put("current_net_type", networkType);
            basic.put("device_info", deviceInfo);
            basic.put("app_status_foreground", foreground);
            basic.put("client_type", CoreAdapter.getInstance().isPad() ? "pad" : "mobile");
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getBaseMobileSecurityLog JSONException:" + e);
        }
        return getBaseMobileSecurityLog(basic);
    }

    /**
     * Reads the device ID last recorded for clone detection, kept in the "current" prefs file.
     */
    private static String getCurrentDeviceIdFromLocal() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCurrentDeviceIdFromLocal()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return getMdmDeviceIdFromLocal("current");
    }

    /**
     * Scans the running processes for this pid. Returns "" when the ActivityManager or its list is
     * unavailable or when no entry matches.
     */
    private static String getCurrentProcessName(Context context) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCurrentProcessName(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        int myPid = Process.myPid();
        String processName = "";
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                if (info.pid == myPid) {
                    processName = info.processName;
                }
            }
        }
        return processName;
    }

    public static String getDecriptedPath(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDecriptedPath(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String str2 = null;
        try {
            // Decrypts into one fixed file, mediacache/temp under the files dir, after deleting
            // the previous copy. Each call overwrites the last result, so a returned path holds
            // only the most recent decrypt. Returns null when decryption fails.
            str2 = CoreAdapter.getInstance().getApplicationContext().getFilesDir().getCanonicalPath() + "/mediacache/temp";
        } catch (IOException e) {
            LogMdmUtil.e(TAG, "getDecriptedPath IOException:" + e);
        }
        File file = new File(str2);
        if (file.exists()) {
            file.delete();
        }
        if (decriptMdmFile(str, str2)) {
            return str2;
        }
        return null;
    }

    public static String getFileMD5(File file) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getFileMD5(java.io.File)", new Object[]{file}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            // File.isFile() is false for a missing path, so directories and missing paths both
            // return "" from this first check.
            return (String) redirect.result;
        } else if (!file.isFile()) {
            LogMdmUtil.e(TAG, "getFileMD5 error, not a file.");
            return "";
        } else if (!file.exists()) {
            LogMdmUtil.e(TAG, "getFileMD5 error,file is not exists.");
            return "";
        } else {
            // Streams the file into MD5 in 1 KiB chunks.
            byte[] buffer = new byte[1024];
            FileInputStream fileInputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                fileInputStream = new FileInputStream(file);
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    instance.update(buffer, 0, read);
                }
                // BigInteger(1, ...) reads the digest as a positive number. toString(16) is
                // lowercase and drops leading zeros, so a digest whose first byte is 0x0A yields
                // 31 characters instead of 32.
                return new BigInteger(1, instance.digest()).toString(16);
            } catch (Exception e) {
                LogMdmUtil.e(TAG, "getFileMD5 error, " + e.getMessage());
                return "";
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getMdmDeviceId() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getMdmDeviceId()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        } else if (!CoreAdapter.getInstance().isIntranet()) {
            return CoreAdapter.getInstance().generateDeviceId();
        } else {
            String processKey = isMainProcess(CoreAdapter.getInstance().getApplicationContext()) ? "main" : "push";
            String mdmDeviceIdFromLocal = getMdmDeviceIdFromLocal(processKey);
            // First run for a group: reuse CoreAdapter's legacy ID if it has one, which also
            // clears the calendar sync date; otherwise generate a new ID. Either one is saved
            // under "dvid", so later calls return it unchanged.
            if (!TextUtils.isEmpty(mdmDeviceIdFromLocal)) {
                return mdmDeviceIdFromLocal;
            }
            if (TextUtils.isEmpty(CoreAdapter.getInstance().getLegacyDeviceId())) {
                mdmDeviceIdFromLocal = CoreAdapter.getInstance().generateDeviceId();
                LogMdmUtil.i(TAG, "save new id.");
            } else {
                mdmDeviceIdFromLocal = CoreAdapter.getInstance().getLegacyDeviceId();
                LogMdmUtil.i(TAG, " save old id.");
                clearCalendar();
            }
            saveMdmDeviceIdToLocal(processKey, mdmDeviceIdFromLocal);
            return mdmDeviceIdFromLocal;
        }
    }

    /**
     * Returns the "dvid" string from the prefs file named by the argument, or null when nothing is
     * stored.
     */
    private static String getMdmDeviceIdFromLocal(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getMdmDeviceIdFromLocal(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String string = CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(str, 0).getString("dvid", null);
        LogMdmUtil.i(TAG, str + " get " + string);
        return string;
    }

    public static void getNewHWWiFiConfigStatus(OnWiFiStateResultListener onWiFiStateResultListener) {
        if (RedirectProxy.redirect("getNewHWWiFiConfigStatus(com.huawei.it.w3m.core.eventbus.OnWiFiStateResultListener)", new Object[]{onWiFiStateResultListener}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Calls the method URI through CoreAdapter.invokeMethod and expects an Integer back.
            // If the call or the cast throws, including on a null result, the catch logs the error
            // and the listener is not called.
            int intValue = ((Integer) CoreAdapter.getInstance().invokeMethod(CoreAdapter.getInstance().getApplicationContext(), new URI("method://welink.wifi/getHWWiFiConfigStatus"))).intValue();
            LogMdmUtil.d(TAG, "[method:getNewHWWiFiConfigStatus] result: " + intValue);
            // A nonzero status is also posted as a sticky WiFiConfigEvent, so subscribers that
            // register later still receive it. A status of 0 goes only to the listener.
            if (intValue != 0) {
                EventBus.getDefault().postSticky(new WiFiConfigEvent(intValue));
            }
            if (onWiFiStateResultListener != null) {
                onWiFiStateResultListener.onResult(intValue);
            }
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getNewHWWiFiConfigStatus Exception:" + e);
        }
    }

    /**
     * Builds a string of i characters. Each character is independently an uppercase letter A to Z
     * (65 is 'A') or a digit 0 to 9, with the two kinds equally likely. An i of 0 or less returns
     * "".
     */
    public static String getNumBigCharRandom(int i) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getNumBigCharRandom(int)", new Object[]{new Integer(i)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i2 = 0; i2 < i; i2++) {
            String str = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(str)) {
                sb.append((char) (random.nextInt(26) + 65));
            } else if ("num".equalsIgnoreCase(str)) {
                sb.append(String.valueOf(random.nextInt(10)));
            }
        }
        return sb.toString();
    }

    private static String getWorkPath(Context context) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getWorkPath(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return FileHelper.getWorkPath();
    }

    public static boolean hasLoginSuccess() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("hasLoginSuccess()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isLoginSuccess;
    }

    public static boolean hasStoragePermission() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("hasStoragePermission()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // True only when both the read and the write external-storage permissions are granted.
        return PermissionManager.getInstance().checkPermissions(CoreAdapter.getInstance().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static void inTranetCreateTunnel(LoginSvnCallBack callback) {
        if (RedirectProxy.redirect("inTranetCreateTunnel(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Settings callback. Both onSuccess and onFail end with setIntranetNeedHookClipbord
        // (through access$900) and loginSvnAsy (through access$1000), so the login goes ahead
        // whatever the settings outcome.
        JsonArrayCallback settingsCallback = new JsonArrayCallback() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$6(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{callback}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$6$PatchRedirect).isSupport;
            }

            @Override
            public void onFail(String str, JSONArray array) {
                if (RedirectProxy.redirect("onFail(java.lang.String,org.json.JSONArray)", new Object[]{str, array}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$6$PatchRedirect).isSupport) {
                    return;
                }
                MDMUtils.access$900();
                MDMUtils.access$1000(callback);
            }

            @Override
            public void onSuccess(String str, JSONArray array) {
                if (!RedirectProxy.redirect("onSuccess(java.lang.String,org.json.JSONArray)", new Object[]{str, array}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$6$PatchRedirect).isSupport) {
                    try {
                        if (array != null) {
                            if (array.length() > 0) {
                                LogMdmUtil.d(MDMUtils.TAG, "initUseRMSSDK initSettingCloud success, jsonArray has data.");
                                // Only the first array element's "settings" list is read. Each
                                // entry's key picks a flag, and its value is stored as true only
                                // when it is "1".
                                JSONArray settings = array.getJSONObject(0).getJSONArray("settings");
                                int length = settings.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject setting = settings.getJSONObject(i);
                                    String key = setting.getString("key");
                                    String value = setting.getString("value");
                                    int index = -1;
                                    // Unknown keys keep index -1 and are ignored. For example,
                                    // {"key":"use_vip_sdk","value":"1"} sets isUseVIPSDK true,
                                    // which makes the later clipboard step call
                                    // disableCopy(false).
                                    switch (key) {
                                        case "cache_onebox_preview_file":
                                            index = 4;
                                            break;
                                        case "can_shared_weixin_onebox":
                                            index = 3;
                                            break;
                                        case "use_vip_sdk":
                                            index = 0;
                                            break;
                                        case "use_vpn_sdk":
                                            index = 1;
                                            break;
                                        case "can_export_note":
                                            index = 2;
                                            break;
                                        case "can_use_system_screenshot":
                                            index = 5;
                                            break;
                                        default:
                                            break;
                                    }
                                    if (index == 0) {
                                        MDMUtils.access$300(MDMUtils.access$200(), value);
                                    } else if (index == 1) {
                                        MDMUtils.access$300(MDMUtils.access$400(), value);
                                    } else if (index == 2) {
                                        MDMUtils.access$300(MDMUtils.access$500(), value);
                                    } else if (index == 3) {
                                        MDMUtils.access$300(MDMUtils.access$600(), value);
                                    } else if (index == 4) {
                                        MDMUtils.access$300(MDMUtils.access$700(), value);
                                    } else if (index == 5) {
                                        MDMUtils.access$300(MDMUtils.access$800(), value);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogMdmUtil.e(MDMUtils.TAG, "inTranetCreateTunnel JSONException" + e);
                    }
                    MDMUtils.access$900();
                    MDMUtils.access$1000(callback);
                }
            }
        };
        // Turns the userProfileCloud preference on before the request when it is not already set.
        if (!isNeedCloudUerProfile()) {
            setNeedUserProfileCloud(true);
        }
        CoreAdapter.getInstance().requestSettings("40", settingsCallback);
    }

    private static int init() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        // Runs the one-time MDM setup under INIT_LOCK and returns 0, or the SDK's failure code.
        synchronized (INIT_LOCK) {
            if (isInitMDM) {
                return 0;
            }
            // The steps before initSdk run again on every attempt until one succeeds, because
            // isInitMDM is set only at the end. The subscriber registrations check isRegistered,
            // and initSqlChiper checks its flag.
            MDMAPIInitializer.init();
            initSqlChiper();
            cleanScreenShot();
            SystemCopyManager.init(CoreAdapter.getInstance().getApplicationContext());
            ProcessSetup.setStartMode(0);
            registerReceivers();
            registerHwMDMSubscriber();
            registerTabCHangeSubscriber();
            copySandboxToDataDir();
            IDeskSDKContextOption contextOption = createIDeskSDKContextOption();
            int initSdk = MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).initSdk(contextOption);
            LogMdmUtil.i(TAG, "init mdm setSanboxPath:" + contextOption.getSandboxPath());
            // A nonzero SDK result is returned unchanged, and none of the account steps below run.
            if (initSdk != 0) {
                LogMdmUtil.e(TAG, "[method:initMDM] failure. result code: " + initSdk);
                return initSdk;
            }
            setMdmViewConfig();
            LogMdmUtil.d(TAG, "[method:initMDM] success.");
            String account = CoreAdapter.getInstance().getAccount();
            // Intranet builds load the policy data; cloud builds start the screen-record setup
            // instead.
            if (CoreAdapter.getInstance().isIntranet()) {
                PrivilegeStrings.initPolicyDatas2(CoreAdapter.getInstance().getApplicationContext(), null);
            } else {
                ScreenRecordController.getInstance().initRecord();
            }
            // Offline mode turns the security lock state off before the user reset.
            if (CoreAdapter.getInstance().isOfflineMode()) {
                LockManager.setLockState(false);
            }
            restMDMUser(account);
            WeChipMDMUtil.initWeChipMDM(CoreAdapter.getInstance().getApplicationContext());
            if (!CoreAdapter.getInstance().isIntranet()) {
                WeChipMDMUtil.bindWeChipMDMAccount(CoreAdapter.getInstance().getApplicationContext(), account, false);
            }
            // After success, the data-dir sandbox flag is cleared (main process, non-AIDL only).
            // On intranet builds, a device ID that differs from the last recorded one is uploaded
            // as a clone event.
            updateCopySandboxToDataDirTag();
            uploadCloneLog(getMdmDeviceId(), account);
            isInitMDM = true;
            return 0;
        }
    }

    /**
     * Asynchronous variant. It runs init() through CoreAdapter.execute and reports onSuccess for 0
     * or onFail with the code, on the thread that runs the task. A null callback still runs init.
     */
    public static void initMDM(InitMDMCallBack callback) {
        if (RedirectProxy.redirect("initMDM(com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack)", new Object[]{callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.getInstance().execute(new Runnable() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$1(com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack)", new Object[]{callback}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$1$PatchRedirect).isSupport) {
                    return;
                }
                int result = MDMUtils.access$000();
                InitMDMCallBack initMDMCallBack = callback;
                if (initMDMCallBack != null) {
                    if (result == 0) {
                        initMDMCallBack.onSuccess();
                    } else {
                        initMDMCallBack.onFail(result);
                    }
                }
            }
        });
    }

    private static void initSqlChiper() {
        if (RedirectProxy.redirect("initSqlChiper()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Skips SQLiteGlobal.initialize() once hasInitSqlChiper has been set.
        if (!hasInitSqlChiper.get()) {
            SQLiteGlobal.initialize();
            hasInitSqlChiper.set(true);
        }
    }

    public static boolean isAppNewInstallOrUgrade() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isAppNewInstallOrUgrade()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isAppNewInstallOrUgrade.get();
    }

    public static boolean isCachePreviewFile() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isCachePreviewFile()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isCachePreviewFileField.get();
    }

    public static boolean isCanExportNote() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isCanExportNote()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isCanExportNote.get();
    }

    public static boolean isCanSharedWeiXin() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isCanSharedWeiXin()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isCanSharedWeiXinField.get();
    }

    public static boolean isCanSystemScreenShot() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isCanSystemScreenShot()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // True only when screen recording is enabled and CloudSettingManager allows system
        // screenshots.
        return ScreenRecordController.getInstance().isRecordEnabled() && CloudSettingManager.getInstance().isSystemScreenshotEnable();
    }

    public static boolean isExcServiceVPN() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isExcServiceVPN()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isExcServiceVPN.get();
    }

    public static boolean isFileExists(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isFileExists(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        } else if (!MdmSdk.getEncryptedFile(str).exists()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isForeground() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isForeground()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isForeground.get();
    }

    public static boolean isInitMDM() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isInitMDM()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Also calls initSqlChiper as a side effect, so a caller that only checks the flag still
        // gets SQLCipher initialized.
        initSqlChiper();
        return isInitMDM;
    }

    public static boolean isMDMRSAUpdate() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMDMRSAUpdate()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isMDMRSAUpdate.get();
    }

    /**
     * The main process is the one whose name equals the package name; other processes have names
     * like "package:suffix". A null context, or a process name that cannot be found (""), gives
     * false.
     */
    public static boolean isMainProcess(Context context) {
        boolean z = false;
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMainProcess(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        } else if (context == null) {
            return false;
        } else {
            String currentProcessName = getCurrentProcessName(context);
            if (context.getApplicationContext().getPackageName().equals(currentProcessName)) {
                LogMdmUtil.d(TAG, currentProcessName + " is main process");
                z = true;
            } else {
                LogMdmUtil.d(TAG, currentProcessName + " is not main process");
            }
            return z;
        }
    }

    public static boolean isMainThread() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMainThread()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Compares the main looper's thread ID with the calling thread's ID.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    /**
     * Reads userProfileCloud from the "PREFS_NAME" prefs file; returns false when the key is
     * absent or reading throws.
     */
    private static boolean isNeedCloudUerProfile() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isNeedCloudUerProfile()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        boolean z = false;
        try {
            z = CoreAdapter.getInstance().getApplicationContext().getSharedPreferences("PREFS_NAME", 0).getBoolean("userProfileCloud", false);
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "isNeedCloudUerProfile Exception:" + e);
        }
        return z;
    }

    public static boolean isResetUserSuccess() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isResetUserSuccess()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return resetUserSuccess.get();
    }

    public static boolean isUatVersion() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isUatVersion()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        boolean z = false;
        try {
            // Throwable is caught, so any failure inside PackageUtils reads as not UAT.
            if (PackageUtils.ReleaseType.UAT == PackageUtils.getReleaseType()) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            LogMdmUtil.e(TAG, "isUatVersion Throwable:" + th);
            return false;
        }
    }

    public static boolean isUseVIPSDK() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isUseVIPSDK()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return isUseVIPSDK.get();
    }

    private static int loginSvn(String str, String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("loginSvn(java.lang.String,java.lang.String)", new Object[]{str, str2}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        // App VPN and hooking are switched on in the SDK options before WeAccess is initialized
        // and logged in synchronously.
        SDKContext.getInstance().getOption().setUseAppVPN(true);
        SDKContext.getInstance().getOption().setHookEnable(true);
        PrivilegeStrings.initWeAccess2(null);
        if (CoreAdapter.getInstance().isIntranet()) {
            WeAccessInit.init();
        }
        LogMdmUtil.d(TAG, "[method:initWeAccess] success.");
        PrivilegeStrings.loginWeAccess2();
        // The connectivity receiver is registered here, in login, rather than in init().
        registerNetWorkChangReceiver();
        // The policy listener posts MdmEvent 4322 when the SDK reports a rollback and 4321
        // otherwise.
        MdmSdk.setPostNewPolicyListener(new PostNewPolicyListener() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$8()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$8$PatchRedirect).isSupport;
            }

            @Override
            public void postEventBus(boolean z) {
                if (RedirectProxy.redirect("postEventBus(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$8$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.d("PostNewPolicyListener", "[method:postEventBus] rollBack:" + z);
                if (z) {
                    EventBus.getDefault().post(new MdmEvent(0, 0, 4322));
                } else {
                    EventBus.getDefault().post(new MdmEvent(0, 0, 4321));
                }
            }
        });
        MDM.action().doMailLoginAction();
        SafeBrowser.api().initSDK(true, "WeAccess");
        // DelayedLoginTask runs on the main thread 300 ms later, but isLoginSuccess is set
        // straight away, before that task runs.
        UIThreadHandler.getInstance().getMainHandler().postDelayed(new DelayedLoginTask(), 300L);
        isLoginSuccess = true;
        // Every path that gets this far returns 0.
        return 0;
    }

    private static void loginSvnAsy(LoginSvnCallBack callback) {
        if (RedirectProxy.redirect("loginSvnAsy(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Runs the intranet login on CoreAdapter's executor, after reading the stored MDM account
        // and password.
        CoreAdapter.getInstance().execute(new Runnable() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$7(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{callback}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$7$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$7$PatchRedirect).isSupport) {
                    String mdmAccount = MDMShareStorageUtils.getMDMAccount();
                    String mdmPassword = MDMShareStorageUtils.getMDMPassword();
                    if (TextUtils.isEmpty(mdmAccount) || TextUtils.isEmpty(mdmPassword)) {
                        LogMdmUtil.e(MDMUtils.TAG, "[method: createTunnel] failure. user or password is empty. userName: " + mdmAccount);
                    }
                    // Under LOGIN_LOCK: if an earlier login succeeded, the callback gets 0 at once
                    // and device binding is checked, then the method returns without
                    // ScreenShotUtil.init. Otherwise loginSvn runs while the lock is held.
                    synchronized (MDMUtils.access$1100()) {
                        if (MDMUtils.access$1200()) {
                            if (callback != null) {
                                callback.onResult(0);
                            }
                            WeChipMDMUtil.checkDeviceBindStatus(CoreAdapter.getInstance().getIntranetAccount());
                            return;
                        }
                        MDMUtils.access$1300(mdmAccount, mdmPassword);
                    }
                    // The callback and the binding check run after the lock is released.
                    // ScreenShotUtil.init runs even with a null callback.
                    LoginSvnCallBack loginSvnCallBack = callback;
                    if (loginSvnCallBack != null) {
                        loginSvnCallBack.onResult(0);
                        WeChipMDMUtil.checkDeviceBindStatus(CoreAdapter.getInstance().getIntranetAccount());
                    }
                    ScreenShotUtil.init();
                }
            }
        });
    }

    public static void mdmClipboardOnPause(Context context) {
        if (RedirectProxy.redirect("mdmClipboardOnPause(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        if (context != null && isUseVIPSDK.get()) {
        }
    }

    public static void mdmClipboardOnResume(Context context) {
        if (RedirectProxy.redirect("mdmClipboardOnResume(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Delayed sync runs only when WeChip MDM is enabled and the last SDK user reset succeeded.
        if (MDM.weChipMDM().isWeChipMdmEnabled() && isResetUserSuccess()) {
            WeChipMDMUtil.delaySynch();
        }
    }

    private static void registerHwMDMSubscriber() {
        // Main process only. The same subscriber object is reused, and the isRegistered check
        // keeps EventBus from rejecting a second registration of the same object.
        if (RedirectProxy.redirect("registerHwMDMSubscriber()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport || !isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            return;
        }
        if (hwMDMSubscriber == null) {
            hwMDMSubscriber = new HwMDMSubscriber();
        }
        if (!EventBus.getDefault().isRegistered(hwMDMSubscriber)) {
            EventBus.getDefault().register(hwMDMSubscriber);
        }
    }

    private static void registerLoginOutReceiver() {
        if (RedirectProxy.redirect("registerLoginOutReceiver()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // The LOGIN/LOGOUT receiver is registered once, at the app's start (MDMAPIInitializer).
        // The WPS startup receiver is registered with the application context, so it receives
        // system-wide broadcasts for that action.
        if (WPSStartupReceiver.isSupportPhone()) {
            // The receiver object is created once and then reused on later calls.
            if (wpsStartupReceiver == null) {
                wpsStartupReceiver = new WPSStartupReceiver();
            }
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("cn.wps.moffice.service.startup");
            CoreAdapter.getInstance().getApplicationContext().registerReceiver(wpsStartupReceiver, intentFilter2);
        }
    }

    private static void registerMailLoginAction(String str) {
        if (RedirectProxy.redirect("registerMailLoginAction(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Hands MDM.action() a MailLoginCallback bound to the given account.
        MDM.action().registerMailLoginAction(new MailLoginCallback(str));
    }

    private static void registerNetWorkChangReceiver() {
        // The connectivity receiver is registered only in the main process, and only once.
        if (RedirectProxy.redirect("registerNetWorkChangReceiver()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport || !isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            return;
        }
        if (netWorkChangReceiver != null) {
            return;
        }
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        CoreAdapter.getInstance().getApplicationContext().registerReceiver(netWorkChangReceiver, intentFilter);
    }

    private static void registerReceivers() {
        // Main process only: registers the WPS startup receiver and the WPS operate receiver.
        if (RedirectProxy.redirect("registerReceivers()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport || !isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            return;
        }
        registerLoginOutReceiver();
        WpsOperateReceiverManager.getInstance().registerReceiver(CoreAdapter.getInstance().getApplicationContext());
    }

    private static void registerTabCHangeSubscriber() {
        // Main process only. As with registerHwMDMSubscriber, one shared object is registered at
        // most once while it stays registered.
        if (RedirectProxy.redirect("registerTabCHangeSubscriber()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport || !isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            return;
        }
        if (tabChangeSubscriber == null) {
            tabChangeSubscriber = new TabChangeSubscriber();
        }
        if (!EventBus.getDefault().isRegistered(tabChangeSubscriber)) {
            EventBus.getDefault().register(tabChangeSubscriber);
        }
    }

    public static void resetMDMInitStatus(boolean z) {
        if (RedirectProxy.redirect("resetMDMInitStatus(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // With false, only the init and tunnel flags are cleared, so the next createTunnel runs
        // init and the tunnel steps again while receivers, subscribers and SDK state are left as
        // they are. With true, it also posts MdmEvent 1234 and tears down login, settings,
        // screenshot and recording state, the WPS operate receiver, the watermark view,
        // SafeBrowser and caches.
        LogMdmUtil.i(TAG, "resetMDMInitStatus isPostEvnentbus: " + z);
        isInitMDM = false;
        isTunnelCreated = false;
        if (z) {
            EventBus.getDefault().post(new MdmEvent(0, 0, 1234));
            LogMdmUtil.e(TAG, "resetMDMInitStatus send eventbus : 1234");
            PrivilegeStrings.revertWeAccess2();
            isLoginSuccess = false;
            CloudSettingManager.getInstance().resetDatas();
            ScreenShotUtil.clearTenantDatas();
            ScreenRecordController.getInstance().clearRecord();
            WpsOperateReceiverManager.getInstance().unRegisterReceiver(CoreAdapter.getInstance().getApplicationContext());
            SDKContext.getInstance().getOption().setWaterMaskView(null);
            SafeBrowser.api().unInitSDK();
            MDM.weChipMDM().reset();
            AccountCacheManager.getInstance().clearCache();
            WeLinkLoginedUserManager.getInstance().clear();
            RmsUserManager.getInstance().clear();
            ScreenShotUtil.stopMDMScreenShot();
            ScreenShotUtil.stopRecording(CoreAdapter.getInstance().getApplicationContext());
            // Both EventBus subscribers are unregistered, so a later init() registers them again.
            HwMDMSubscriber hwMDMSubscriber2 = hwMDMSubscriber;
            if (hwMDMSubscriber2 != null && EventBus.getDefault().isRegistered(hwMDMSubscriber2)) {
                EventBus.getDefault().unregister(hwMDMSubscriber);
            }
            TabChangeSubscriber tabChangeSubscriber2 = tabChangeSubscriber;
            if (tabChangeSubscriber2 != null && EventBus.getDefault().isRegistered(tabChangeSubscriber2)) {
                EventBus.getDefault().unregister(tabChangeSubscriber);
            }
        }
    }

    private static void resetUserName(String str) {
        if (RedirectProxy.redirect("resetUserName(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Switches the SDK to the given user and records its boolean result. It then checks
            // the config hash for that user and sends a local RESET_USER broadcast, which reaches
            // receivers only inside this process. If resetUser throws, the flag, the hash check
            // and the broadcast are all skipped.
            boolean resetUser = MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).resetUser(str);
            LogMdmUtil.i(TAG, "restMDMUser:" + str);
            resetUserSuccess.set(resetUser);
            checkMDMRSAUpdate(str);
            Intent intent = new Intent();
            intent.setAction("com.huawei.works.mdm.action.RESET_USER");
            intent.putExtra("isSuccess", true);
            LocalBroadcastManager.getInstance(CoreAdapter.getInstance().getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "resetUserName Exception: " + e);
        }
    }

    public static void restMDMUser(String str) {
        if (RedirectProxy.redirect("restMDMUser(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Empty names are skipped. Intranet builds reset directly. Online cloud builds first pick
        // the encryption algorithm (the cached one, otherwise one derived from the SSO token) and
        // set it before the reset. Offline cloud builds do nothing.
        if (TextUtils.isEmpty(str)) {
            LogMdmUtil.w(TAG, "userName is empty,not resetMDMUser");
            return;
        }
        try {
            if (CoreAdapter.getInstance().isIntranet()) {
                resetUserName(str);
            } else if (!CoreAdapter.getInstance().isOfflineMode()) {
                String cacheAlgorithm = ScreenRecordController.getInstance().getCacheAlgorithm();
                if (TextUtils.isEmpty(cacheAlgorithm)) {
                    LogMdmUtil.e(TAG, "restMDMUser cache algorithm is null,use sso algorithm");
                    cacheAlgorithm = ScreenRecordController.getInstance().getSsoAlgorithm(CoreAdapter.getInstance().getToken());
                }
                setMdmEncryptAlgorithm(cacheAlgorithm);
                resetUserName(str);
            }
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "restMDMUser Exception：" + e);
        }
    }

    private static void runQueryWhiteList() {
        if (RedirectProxy.redirect("runQueryWhiteList()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the main handler 1000 ms after being posted.
        UIThreadHandler.getInstance().getMainHandler().postDelayed(new Runnable() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$5()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$5$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$5$PatchRedirect).isSupport) {
                    return;
                }
                // Copy is allowed when the mdm-data feature is absent or leakage prevention is
                // off. For personal privilege it follows the user's leakage flag. Otherwise it is
                // blocked unless copying is enabled and screen recording is on.
                if (!CoreAdapter.getInstance().hasFeature("welink.mdm-data") || !CloudSettingManager.getInstance().isLeakagePrevention()) {
                    SystemCopyManager.disableCopy(false);
                } else if (MDMViewUtils.isPersonalPrivilege()) {
                    SystemCopyManager.disableCopy(WeLinkLoginedUserManager.getInstance().hasPreventDataLeakage());
                } else {
                    SystemCopyManager.disableCopy(!CloudSettingManager.getInstance().isCopyEnable() || !ScreenRecordController.getInstance().isRecordEnabled());
                }
                // A watermark view is built only when image watermarking is on and no view is set
                // yet, so repeated runs keep the first view; resetMDMInitStatus(true) clears it.
                if (CloudSettingManager.getInstance().isImgWaterMarkEnable() && SDKContext.getInstance().getOption().getWaterMaskView() == null) {
                    View view = new View(CoreAdapter.getInstance().getApplicationContext());
                    view.setBackground(WatermarkUtils.getWaterMarkDrawable(CoreAdapter.getInstance().getApplicationContext()));
                    view.setAlpha(0.9f);
                    SDKContext.getInstance().getOption().setWaterMaskView(view);
                }
            }
        }, 1000);
    }

    private static void saveCurrentDeviceIdToLocal(String str) {
        if (RedirectProxy.redirect("saveCurrentDeviceIdToLocal(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Records the clone-detection device ID in the "current" prefs file.
        saveMdmDeviceIdToLocal("current", str);
    }

    private static void saveMdmDeviceIdToLocal(String str, String str2) {
        if (RedirectProxy.redirect("saveMdmDeviceIdToLocal(java.lang.String,java.lang.String)", new Object[]{str, str2}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Stores the value under "dvid" in the prefs file named by the first argument; commit
        // writes it synchronously.
        CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(str, 0).edit().putString("dvid", str2).commit();
        LogMdmUtil.i(TAG, str + " set " + str2);
    }

    public static String securityLog(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("securityLog(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
            String replaceAll = str.replaceAll("\\S{2}(\\w@)\\w", "**$1*");
            // In each run of two or more CJK ideographs, the greedy first group keeps all but the
            // last one, which becomes "*". A run of three keeps two; a lone ideograph is left
            // unmasked. On any exception the input is returned unchanged.
            return replaceAll.replaceAll("([\\u4e00-\\u9fa5]+)([\\u4e00-\\u9fa5])", "$1*");
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "securityLog Exception:" + e);
            return str;
        }
    }

    public static void setBrowserHelpCallBack(BrowserHelpCallBack browserHelpCallBack) {
        if (RedirectProxy.redirect("setBrowserHelpCallBack(com.huawei.it.w3m.core.mdm.utils.BrowserHelpCallBack)", new Object[]{browserHelpCallBack}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Delegates to setWeaccessBrowserHelpCallback.
        setWeaccessBrowserHelpCallback(browserHelpCallBack);
    }

    private static void setDocViewerUI() {
        if (RedirectProxy.redirect("setDocViewerUI()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // The title bar and the toolbar share the navigation-bar colour resource; -1 is opaque
        // white as an ARGB int.
        int color = CoreAdapter.getInstance().getApplicationContext().getResources().getColor(ResourceUtils.getColorId("welink_widget_navigationbar_bg_x343745"));
        MdmSdk.getConfig().setTitleBarColor(color);
        MdmSdk.getConfig().setToolbarColor(color);
        MdmSdk.getConfig().setIconColor(-1);
        MdmSdk.getConfig().setBackIcon("idesk_back.png");
        SDKDocViewer.isHuaweiIT = false;
        RarViewer.isHuaweiIT = false;
    }

    private static void setImmerseStatusBarColor(boolean z, String str) {
        if (RedirectProxy.redirect("setImmerseStatusBarColor(boolean,java.lang.String)", new Object[]{new Boolean(z), str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Forwards the flag and colour string straight to ImmerseBarHelper.
        ImmerseBarHelper.getInstance().setStatusBarColor(z, str);
    }

    private static void setIntranetNeedHookClipbord() {
        if (RedirectProxy.redirect("setIntranetNeedHookClipbord()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Copy is disabled unless the intranet settings set use_vip_sdk to "1".
        SystemCopyManager.disableCopy(!isUseVIPSDK());
    }

    public static void setMDMAPPLanguageChangedCallback(IAPPLanguageChangedCallback languageChangedCallback) {
        if (RedirectProxy.redirect("setMDMAPPLanguageChangedCallback(com.huawei.idesk.sdk.server.IAPPLanguageChangedCallback)", new Object[]{languageChangedCallback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Passes the callback straight to the MdmSdk instance.
        MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLanguageCallback(languageChangedCallback);
    }

    private static void setMDMLanguage(String str) {
        if (RedirectProxy.redirect("setMDMLanguage(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).setLanguage(str);
    }

    public static void setMdmEncryptAlgorithm(String str) {
        if (RedirectProxy.redirect("setMdmEncryptAlgorithm(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // A case-insensitive "sm4" selects SM4; anything else, including null, selects AES-256.
        if ("sm4".equalsIgnoreCase(str)) {
            SDKContext.setSM4Cipher();
            LogMdmUtil.e(TAG, "use sm4 encrypt algorithm");
            return;
        }
        SDKContext.setAES256Cipher();
        LogMdmUtil.e(TAG, "use aes256 encrypt algorithm");
    }

    private static void setMdmSafePropery(AtomicBoolean atomicBoolean, String str) {
        if (!RedirectProxy.redirect("setMdmSafePropery(java.util.concurrent.atomic.AtomicBoolean,java.lang.String)", new Object[]{atomicBoolean, str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            // Only the exact string "1" gives true. "true", "0" and null all give false.
            atomicBoolean.set("1".equals(str));
        }
    }

    private static void setMdmViewConfig() {
        if (RedirectProxy.redirect("setMdmViewConfig()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Applies the current app language, the status-bar colour and the document-viewer styling
        // after a successful initSdk.
        setMDMLanguage(LocaleUtils.getCurrentLanguage());
        setImmerseStatusBarColor(true, "#343745");
        setDocViewerUI();
    }

    private static void setNeedUserProfileCloud(boolean z) {
        if (RedirectProxy.redirect("setNeedUserProfileCloud(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Writes userProfileCloud synchronously to the "PREFS_NAME" prefs file, logging and
            // ignoring any failure.
            SharedPreferences.Editor edit = CoreAdapter.getInstance().getApplicationContext().getSharedPreferences("PREFS_NAME", 0).edit();
            edit.putBoolean("userProfileCloud", z);
            edit.commit();
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "setNeedUserProfileCloud Exception:" + e);
        }
    }

    private static void setRMSFileADFSLogLevel(String str) {
        if (RedirectProxy.redirect("setRMSFileADFSLogLevel(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Intranet only. "Verbose" maps to ADAL's Debug level; "Info" and any other string map to
        // Info.
        if (!CoreAdapter.getInstance().isIntranet()) {
            return;
        }
        Logger.LogLevel logLevel = Logger.LogLevel.Info;
        if (!"Info".equals(str)) {
            if ("Verbose".equals(str)) {
                logLevel = Logger.LogLevel.Debug;
            }
        }
        Logger.getInstance().setLogLevel(logLevel);
    }

    private static void setRMSFileRMSSPLog(Context context, String str) {
        if (RedirectProxy.redirect("setRMSFileRMSSPLog(android.content.Context,java.lang.String)", new Object[]{context, str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        if (!CoreAdapter.getInstance().isIntranet()) {
            return;
        }
        // Intranet only. If no IpcLogLevel is stored yet, "Info" is written whatever was asked
        // for. Otherwise an empty argument leaves everything unchanged. For example, a first call
        // with "Verbose" stores "Info", and a second call stores "Verbose".
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (TextUtils.isEmpty(defaultSharedPreferences.getString("IpcLogLevel", ""))) {
            str = "Info";
        } else if (TextUtils.isEmpty(str)) {
            return;
        }
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        // Turns off customer-experience data collection each time a level is written.
        edit.putBoolean("IpcCustomerExperienceDataCollectionEnabled", false);
        edit.putString("IpcLogLevel", str);
        edit.commit();
        // Then dumps the RMS trace log to a file; both callback outcomes are ignored.
        RMSTraceLogger.getInstance().dumpLogToFile(new LoggerWritingCallback() {
            {
                boolean z = RedirectProxy.redirect("MDMUtils$10()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$10$PatchRedirect).isSupport;
            }

            @Override
            public void onFailure() {
                if (RedirectProxy.redirect("onFailure()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$10$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onSuccess(Uri uri) {
                if (RedirectProxy.redirect("onSuccess(android.net.Uri)", new Object[]{uri}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$10$PatchRedirect).isSupport) {
                }
            }
        });
    }

    private static void setWeaccessBrowserHelpCallback(final BrowserHelpCallBack browserHelpCallBack) {
        if (RedirectProxy.redirect("setWeaccessBrowserHelpCallback(com.huawei.it.w3m.core.mdm.utils.BrowserHelpCallBack)", new Object[]{browserHelpCallBack}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // null removes the title-menu callback. Otherwise a help click in the browser menu is
        // forwarded to onHelpClick with the Context the click came from.
        if (browserHelpCallBack == null) {
            SafeBrowser.api().setTitleMenuCallback(null);
        } else {
            SafeBrowser.api().setTitleMenuCallback(new IH5Browser.ITitleMenuCallback() {
                {
                    boolean z = RedirectProxy.redirect("MDMUtils$2(com.huawei.it.w3m.core.mdm.utils.BrowserHelpCallBack)", new Object[]{browserHelpCallBack}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$2$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(Context context) {
                    if (RedirectProxy.redirect("onClick(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$2$PatchRedirect).isSupport) {
                        return;
                    }
                    browserHelpCallBack.onHelpClick(context);
                }
            });
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Runs once during class initialization, unless redirected. It creates the flags and lock
        // objects, fills SAFE_LIMITED_FILES and loads four native libraries, so the first use of
        // MDMUtils in a process also loads them.
        isInitMDM = false;
        hasInitSqlChiper = new AtomicBoolean(false);
        isUseVIPSDK = new AtomicBoolean(false);
        isCanSharedWeiXinField = new AtomicBoolean(false);
        isCachePreviewFileField = new AtomicBoolean(false);
        isCanUseSystemScreenShot = new AtomicBoolean(false);
        isCanExportNote = new AtomicBoolean(false);
        isExcServiceVPN = new AtomicBoolean(false);
        isMDMRSAUpdate = new AtomicBoolean(false);
        isAppNewInstallOrUgrade = new AtomicBoolean(false);
        INIT_LOCK = new Object();
        LOGIN_LOCK = new Object();
        CREATETUNNEL_LOCK = new Object();
        CHECK_MDMRSA_UPDATE_LOCK = new Object();
        SCREEN_LOG_UPLOAD_LOCK = new Object();
        isRMSSDKInit = false;
        isTunnelCreated = false;
        resetUserSuccess = new AtomicBoolean(false);
        hookclipboard = new AtomicBoolean(false);
        SAFE_LIMITED_FILES = new String[]{"c", "cpp", "java", "v", "sv", "cs", "brd", "edf", "vqm", "vm", "smd", "prt", "drw", "lay", "gph", "msg", "nsf", "pst", "wav", "mp3", "m4a", "amr", "mp4", "avi", "3gp"};
        NativeLibPatchDispatcher.loadLibrary("svnapi");
        NativeLibPatchDispatcher.loadLibrary("anyofficesdk");
        NativeLibPatchDispatcher.loadLibrary("crypto.1.1");
        NativeLibPatchDispatcher.loadLibrary("ssl.1.1");
        // isForeground starts true; every other flag starts false.
        isForeground = new AtomicBoolean(true);
        isLoginSuccess = false;
    }

    private static void updateCopySandboxToDataDirTag() {
        if (RedirectProxy.redirect("updateCopySandboxToDataDirTag()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Clears the data-dir first-use flag only in the main process and only in non-AIDL mode,
        // matching the branch that copied into the data dir.
        if (isMainProcess(CoreAdapter.getInstance().getApplicationContext()) && !WPSUtils.isWpsUseAidl()) {
            CloudSandboxManager.setFirstUseDataDirSandbox(false);
        }
    }

    private static void uploadCloneLog(String str, String str2) {
        // Intranet builds only, main process only.
        if (RedirectProxy.redirect("uploadCloneLog(java.lang.String,java.lang.String)", new Object[]{str, str2}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport || !CoreAdapter.getInstance().isIntranet()) {
            return;
        }
        if (isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            String currentDeviceIdFromLocal = getCurrentDeviceIdFromLocal();
            String generateDeviceId = CoreAdapter.getInstance().generateDeviceId();
            // The first run just records the freshly generated ID. Later runs compare it
            // case-insensitively: a stored "A1" and a new "B2" upload a clone record with
            // Old_DeviceID A1 and New_DeviceID B2, then store B2.
            if (TextUtils.isEmpty(currentDeviceIdFromLocal)) {
                saveCurrentDeviceIdToLocal(generateDeviceId);
                currentDeviceIdFromLocal = generateDeviceId;
            }
            if (currentDeviceIdFromLocal != null && !currentDeviceIdFromLocal.equalsIgnoreCase(generateDeviceId)) {
                try {
                    JSONObject operation = new JSONObject();
                    operation.put("category", "RUNTIME");
                    operation.put("action", "clone");
                    operation.put("userName", str2);
                    operation.put("MDM_DeviceID", str);
                    operation.put("Old_DeviceID", currentDeviceIdFromLocal);
                    operation.put("New_DeviceID", generateDeviceId);
                    uploadMobileSecurityLog(operation);
                    saveCurrentDeviceIdToLocal(generateDeviceId);
                    LogMdmUtil.i(TAG, "uploadCloneLog " + operation.toString());
                } catch (JSONException e) {
                    LogMdmUtil.e(TAG, "uploadCloneLog", e);
                }
            }
        }
    }

    public static int uploadMobileSecurityLog(JSONObject operation) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("uploadMobileSecurityLog(org.json.JSONObject)", new Object[]{operation}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        } else if (operation == null) {
            Log.e(TAG, "[uploadMobileSecurityLog] operation data is null");
            return -1;
        } else {
            // Sends {"basic": {...}, "operation": operation}. Intranet builds upload it through
            // the SDK and return the SDK's result. Cloud builds write it to MobileLogger under
            // mobile_security_log and still return -1.
            JSONObject baseMobileSecurityLog = getBaseMobileSecurityLog();
            if (baseMobileSecurityLog != null) {
                try {
                    baseMobileSecurityLog.put("operation", operation);
                    if (CoreAdapter.getInstance().isIntranet()) {
                        return MdmSdk.getInstance(CoreAdapter.getInstance().getApplicationContext()).uploadLog("MODULE_LOG", baseMobileSecurityLog.toString());
                    }
                    MobileLogger.writeLog(CoreAdapter.getInstance().getApplicationContext(), "mobile_security_log", "移动安全日志", baseMobileSecurityLog.toString(), true);
                } catch (JSONException e) {
                    LogMdmUtil.e(TAG, "uploadMobileSecurityLog JSONException:" + e);
                }
            }
            return -1;
        }
    }

    /**
     * Synchronous variant: runs init() on the caller's thread and reports only whether it returned
     * 0.
     */
    public static boolean initMDM() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("initMDM()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return init() == 0;
    }

    public static String getFileMD5(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getFileMD5(java.lang.String)", new Object[]{str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // An empty path gives "". Paths that SvnFileTool marks as encrypted are hashed at the path
        // encPathname returns; other paths are hashed as given.
        if (TextUtils.isEmpty(str)) {
            LogMdmUtil.e(TAG, "getFileMD5 error,file path is empty.");
            return "";
        }
        String path = SvnFileTool.isEncFile(str) ? SvnFileTool.encPathname(str) : str;
        return getFileMD5(new File(path));
    }

    public static void resetMDMInitStatus() {
        if (RedirectProxy.redirect("resetMDMInitStatus()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        // Unlike resetMDMInitStatus(true), this leaves isTunnelCreated unchanged, so a later
        // createTunnel still returns early. It also leaves screenshot data, WeChip state, the user
        // managers, the WPS operate receiver and the watermark view alone.
        LogMdmUtil.i(TAG, "resetMDMInitStatus");
        isInitMDM = false;
        EventBus.getDefault().post(new MdmEvent(0, 0, 1234));
        LogMdmUtil.e(TAG, "resetMDMInitStatus send eventbus : 1234");
        PrivilegeStrings.revertWeAccess2();
        isLoginSuccess = false;
        CloudSettingManager.getInstance().resetDatas();
        ScreenRecordController.getInstance().clearRecord();
        SafeBrowser.api().unInitSDK();
        AccountCacheManager.getInstance().clearCache();
        if (hwMDMSubscriber != null && EventBus.getDefault().isRegistered(hwMDMSubscriber)) {
            EventBus.getDefault().unregister(hwMDMSubscriber);
        }
        if (tabChangeSubscriber != null && EventBus.getDefault().isRegistered(tabChangeSubscriber)) {
            EventBus.getDefault().unregister(tabChangeSubscriber);
        }
    }

    /**
     * Wraps basic as {"basic": basic}. If the put fails, the returned object is empty.
     */
    private static JSONObject getBaseMobileSecurityLog(JSONObject basic) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBaseMobileSecurityLog(org.json.JSONObject)", new Object[]{basic}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        JSONObject baseObject = new JSONObject();
        try {
            baseObject.put("basic", basic);
        } catch (JSONException e) {
            LogMdmUtil.e(TAG, "getBaseMobileSecurityLog baseObject JSONException:" + e);
        }
        return baseObject;
    }

    /**
     * These static accessors serve the anonymous classes above. Each one checks RedirectProxy,
     * then forwards to the private member its body names; this one runs init().
     */
    static int access$000() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$000()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : init();
    }

    /**
     * Runs runQueryWhiteList for the screen-record callback.
     */
    static void access$100() {
        if (RedirectProxy.redirect("access$100()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        runQueryWhiteList();
    }

    /**
     * Starts loginSvnAsy for the intranet settings callback.
     */
    static void access$1000(LoginSvnCallBack loginSvnCallBack) {
        if (RedirectProxy.redirect("access$1000(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{loginSvnCallBack}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        loginSvnAsy(loginSvnCallBack);
    }

    /**
     * Supplies LOGIN_LOCK for the synchronized block in loginSvnAsy.
     */
    static Object access$1100() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$1100()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? redirect.result : LOGIN_LOCK;
    }

    /**
     * Reads isLoginSuccess for loginSvnAsy while it holds LOGIN_LOCK.
     */
    static boolean access$1200() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$1200()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : isLoginSuccess;
    }

    /**
     * Runs loginSvn with the stored credentials while LOGIN_LOCK is held.
     */
    static int access$1300(String str, String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$1300(java.lang.String,java.lang.String)", new Object[]{str, str2}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : loginSvn(str, str2);
    }

    static AtomicBoolean access$200() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$200()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isUseVIPSDK;
    }

    /**
     * Applies setMdmSafePropery to the flag supplied by one of the access$200 to access$800
     * getters.
     */
    static void access$300(AtomicBoolean atomicBoolean, String str) {
        if (RedirectProxy.redirect("access$300(java.util.concurrent.atomic.AtomicBoolean,java.lang.String)", new Object[]{atomicBoolean, str}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        setMdmSafePropery(atomicBoolean, str);
    }

    static AtomicBoolean access$400() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$400()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isExcServiceVPN;
    }

    static AtomicBoolean access$500() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$500()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isCanExportNote;
    }

    static AtomicBoolean access$600() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$600()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isCanSharedWeiXinField;
    }

    static AtomicBoolean access$700() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$700()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isCachePreviewFileField;
    }

    static AtomicBoolean access$800() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$800()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect);
        return redirect.isSupport ? (AtomicBoolean) redirect.result : isCanUseSystemScreenShot;
    }

    /**
     * Runs setIntranetNeedHookClipbord after the intranet settings request finishes, whether it
     * succeeded or failed.
     */
    static void access$900() {
        if (RedirectProxy.redirect("access$900()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_MDMUtils$PatchRedirect).isSupport) {
            return;
        }
        setIntranetNeedHookClipbord();
    }
}
