/*
 * Adapts the MdmApi interface onto the MDM helpers (MDMUtils, MDMShareStorageUtils,
 * CloudSettingManager, MDMViewManager, MDMViewUtils, ScreenShotUtil, TunnelManager and the
 * screenshot controllers). Every method first calls RedirectProxy.redirect with a signature string
 * and its arguments; when the returned Result reports isSupport, the method returns that result
 * (or simply returns, if void) and the local body is skipped. Most local bodies forward one call,
 * so the method names say less than the bodies do. Two pieces of state live here: the per-instance
 * screenShotSwitches map, filled by openLogin and read by isBlacklisted, and the static
 * mailApiList, filled by setMailApi and handed out by getCachedList.
 */
package com.huawei.it.w3m.core.mdm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.it.w3m.core.eventbus.OnWiFiStateResultListener;
import com.huawei.it.w3m.core.mdm.fsm.FileHandle;
import com.huawei.it.w3m.core.mdm.fsm.MDMFile;
import com.huawei.it.w3m.core.mdm.fsm.MDMFileImpl;
import com.huawei.it.w3m.core.mdm.fsm.MDMFileOutputStream;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack;
import com.huawei.it.w3m.core.mdm.utils.MDMShareStorageUtils;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.it.w3m.core.mdmview.MDMViewManager;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.it.w3m.core.mdmview.utils.FileTypeUtils;
import com.huawei.mdm.tunnel.TunnelManager;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.security.lock.LockManager;
import com.huawei.security.lock.LockStateManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Keeps little logic of its own; the screenshot methods near the end are the only ones that
 * combine several calls and stored state.
 */
public class MDMAPIImpl implements MdmApi {

    /**
     * 记录是否支持截屏
     */
    private Map<String, Boolean> screenShotSwitches;

    /**
     * Static, so every instance shares one list. It stays null until setMailApi is first called.
     */
    private static List<Object> mailApiList;

    /**
     * The switch map is created only when the redirect does not take over construction; openLogin
     * and isBlacklisted use the field with no null check of their own.
     */
    public MDMAPIImpl() {
        if (RedirectProxy.redirect("MDMAPIImpl()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        screenShotSwitches = new HashMap<String, Boolean>();
    }

    @Override
    public FileHandle openFile(MDMFile fileKey) throws FileNotFoundException, NullPointerException {
        // The RedirectProxy lookup uses a signature string different from this method's name;
        // whichever string is passed is what the redirect receives.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("createOutputStream(com.huawei.it.w3m.core.mdm.fsm.MDMFile)", new Object[]{fileKey}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (FileHandle) redirectResult.result;
        }
        // Wraps the given MDMFile in a new output stream, so FileNotFoundException comes from that
        // constructor when the file cannot be opened.
        return new MDMFileOutputStream(fileKey);
    }

    @Override
    public FileHandle openOutput(String filepath, boolean encrypt) throws FileNotFoundException {
        // The boolean is boxed into an Object so it can travel in the argument array.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("createOutputStream(java.lang.String,boolean)", new Object[]{filepath, new Boolean(encrypt)}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (FileHandle) redirectResult.result;
        }
        // Opens a stream on a plain path, with the encrypt flag passed straight through to the
        // stream.
        return new MDMFileOutputStream(filepath, encrypt);
    }

    @Override
    public MDMFile getProfile(String filepath) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("createMDMFile(java.lang.String)", new Object[]{filepath}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (MDMFile) redirectResult.result;
        }
        // Only builds the MDMFileImpl handle for the path; nothing is read or checked here.
        return new MDMFileImpl(filepath);
    }

    @Override
    public Bitmap loadBitmap(String filePath) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("decodeStreamToBitmap(java.lang.String)", new Object[]{filePath}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Bitmap) redirectResult.result;
        }
        // Delegates decoding to MDMUtils, passing null for both of its extra parameters.
        return MDMUtils.decodeStreamToBitmap(filePath, null, null);
    }

    @Override
    public void setInitCallback(InitMDMCallBack initCallBack) {
        if (RedirectProxy.redirect("initMDM(com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack)", new Object[]{initCallBack}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Void methods such as this one do nothing further once the redirect reports isSupport.
        MDMUtils.initMDM(initCallBack);
    }

    @Override
    public boolean isBound() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isCanSharedWeiXin()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // The answer comes from MDMUtils.isCanSharedWeiXin, not from any binding state held in
        // this class.
        return MDMUtils.isCanSharedWeiXin();
    }

    @Override
    public boolean isOnline() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isMDMRSAUpdate()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Forwards to MDMUtils.isMDMRSAUpdate and returns its answer unchanged.
        return MDMUtils.isMDMRSAUpdate();
    }

    @Override
    public boolean isEnabled() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isRooted()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Without a redirect this returns false on every call; no check is made here.
        return false;
    }

    @Override
    public boolean isConnected() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isResetUserSuccess()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reports MDMUtils.isResetUserSuccess as is.
        return MDMUtils.isResetUserSuccess();
    }

    @Override
    public void setSvnCallBack(
            LoginSvnCallBack loginSvnCallBack) {
        if (RedirectProxy.redirect("createTunnel(com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack)", new Object[]{loginSvnCallBack}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Hands the callback to MDMUtils.createTunnel, which decides when it is invoked.
        MDMUtils.createTunnel(loginSvnCallBack);
    }

    @Override
    public String getVersion() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getMDMAccount()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // Chooses the cloud account when the platform says the user is a cloud account, otherwise
        // the ordinary account name; both come from CoreAdapter.wePlatformAPI.
        if (CoreAdapter.wePlatformAPI().isCloudAccount()) {
            return CoreAdapter.wePlatformAPI().getCloudAccount();
        } else {
            return CoreAdapter.wePlatformAPI().getAccountName();
        }
    }

    @Override
    public String getDeviceId() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getMDMPassword()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // Reads the stored MDM password from MDMShareStorageUtils, so the value is whatever
        // setMDMPassword last stored there.
        return MDMShareStorageUtils.getMDMPassword();
    }

    @Override
    public String getAccount() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getMDMDeviceId()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // Returns the MDM device id from MDMUtils.
        return MDMUtils.getMdmDeviceId();
    }

    @Override
    public void setToken(String accessToken) {
        if (RedirectProxy.redirect("restMDMUser(java.lang.String)", new Object[]{accessToken}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The token is passed to MDMUtils.restMDMUser unchanged.
        MDMUtils.restMDMUser(accessToken);
    }

    @Override
    public void removeKey(String oldKey) {
        if (RedirectProxy.redirect("setMDMPassword(java.lang.String)", new Object[]{oldKey}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Stores the given string as the MDM password through MDMShareStorageUtils; getDeviceId
        // reads the same store back.
        MDMShareStorageUtils.setMDMPassword(oldKey);
    }

    @Override
    public void launch(Context context, String fileName, Bundle bundle) {
        if (RedirectProxy.redirect("openLocalFile(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, fileName, bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Opens the local file through the MDMViewManager singleton with the caller's bundle.
        MDMViewManager.getInstance().openLocalFile(context, fileName, bundle);
    }

    @Override
    public boolean hasFeature(final String name) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isSupportedOpenFile(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Whether the file name can be opened is decided by MDMViewUtils.isSupportedOpenFile.
        return MDMViewUtils.isSupportedOpenFile(name);
    }

    @Override
    public void startService(Context context, String fileName) {
        if (RedirectProxy.redirect("openLocalFile(android.content.Context,java.lang.String)", new Object[]{context, fileName}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Same as launch but with a null bundle.
        MDMViewManager.getInstance().openLocalFile(context, fileName, null);
    }

    @Override
    public void showDialog(Activity activity, String url) {
        if (RedirectProxy.redirect("openLocalFile(android.app.Activity,java.lang.String)", new Object[]{activity, url}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Uses the Activity overload of openLocalFile, passing the url as the file argument.
        MDMViewManager.getInstance().openLocalFile(activity, url);
    }

    @Override
    public boolean isSecureMode() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isAppNewInstallOrUgrade()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Returns MDMUtils.isAppNewInstallOrUgrade.
        return MDMUtils.isAppNewInstallOrUgrade();
    }

    @Override
    public void stopService(Context context, String url) {
        if (RedirectProxy.redirect("openUrl(android.content.Context,java.lang.String)", new Object[]{context, url}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Opens the url through MDMViewManager.openUrl with the given context.
        MDMViewManager.getInstance().openUrl(context, url);
    }

    @Override
    public void clearCache(Context context, String fileName) {
        if (RedirectProxy.redirect("sharedFileToOtherApps(android.content.Context,java.lang.String)", new Object[]{context, fileName}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Delegates sharing of the named file to MDMViewUtils.sharedFileToOtherApps.
        MDMViewUtils.sharedFileToOtherApps(context, fileName);
    }

    @Override
    public void applyPolicy(Context context, String id, String name, String url, String iconstyle, String isbadge) {
        if (RedirectProxy.redirect("openWebApp(android.content.Context,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)", new Object[]{context, id, name, url, iconstyle, isbadge}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // All six arguments go to MDMViewManager.openWebApp in the same order.
        MDMViewManager.getInstance().openWebApp(context, id, name, url, iconstyle, isbadge);
    }

    @Override
    public boolean isJailbroken() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isMailWaterMarkEnable()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reads the mail watermark setting from the CloudSettingManager singleton.
        return CloudSettingManager.getInstance().isMailWaterMarkEnable();
    }

    @Override
    public boolean isBrowserWaterMarkEnable() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isBrowserWaterMarkEnable()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reads the browser watermark setting from CloudSettingManager.
        return CloudSettingManager.getInstance().isBrowserWaterMarkEnable();
    }

    @Override
    public boolean isDebugging() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isOfficeWaterMarkEnable()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reads the office watermark setting from CloudSettingManager.
        return CloudSettingManager.getInstance().isOfficeWaterMarkEnable();
    }

    @Override
    public boolean isManaged() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isEmailServerNotifi()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reads the email server notification setting from CloudSettingManager.
        return CloudSettingManager.getInstance().isEmailServerNotifi();
    }

    @Override
    public boolean isBlocked(final String name) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isSandBoxShare(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // The decision is MDMViewUtils.isSandBoxShare for the given name.
        return MDMViewUtils.isSandBoxShare(name);
    }

    @Override
    public boolean isSecure() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isImgWaterMarkEnable()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Reads the image watermark setting from CloudSettingManager.
        return CloudSettingManager.getInstance().isImgWaterMarkEnable();
    }

    @Override
    public boolean isEncrypted() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isUseWeAccessSDK()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Without a redirect this returns true on every call.
        return true;
    }

    @Override
    public boolean isInitialized() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("initMDM()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Calls the no-argument MDMUtils.initMDM and returns its boolean; the callback form is
        // reached through setInitCallback.
        return MDMUtils.initMDM();
    }

    @Override
    public boolean isLocked() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isVPNOnline()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // True only when the tunnel's getVpnStatus returns exactly 1; every other status value
        // yields false.
        return TunnelManager.getInstance(CoreAdapter.wePlatformAPI().getApplicationContext()).getVpnStatus() == 1;
    }

    @Override
    public boolean isWhitelisted(final String name) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isFileExists(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Forwards the name to MDMUtils.isFileExists.
        return MDMUtils.isFileExists(name);
    }

    @Override
    public void openLogin(Activity activity, boolean openShot, String name) {
        if (RedirectProxy.redirect("setScreenShotSwitch(android.app.Activity,boolean,java.lang.String)", new Object[]{activity, new Boolean(openShot), name}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // A null activity is logged as null and is still passed on to the controller and service
        // below.
        LogMdmUtil.w("screenshot", "setScreenShotSwitch activity:" + (activity == null ? null : activity.getClass().getSimpleName()) + " isScreenShot:" + openShot + " alias:" + name);
        // Aliases matched by isCanNotReactScreenShotAlias are applied to the single activity at
        // once and nothing is recorded in the map.
        if (ScreenShotUtil.isCanNotReactScreenShotAlias(name)) {
            ActivityScreenShotController.getInstance().applyScreenShot(activity, openShot);
            ScreenShotService.getInstance().removeFromScreenshotActivities(activity);
        } else {
            //其他模块的配置不进行单独控制只进行总开关的控制
            screenShotSwitches.put(name, openShot);
            // isBlacklisted("welink.all") is true only when no recorded alias holds false, so
            // after the negation applyGlobalScreenShot gets true as soon as any alias holds false;
            // for example {a=true, b=false} gives true, then setting b to true gives false.
            boolean allScreenOpen = !isBlacklisted("welink.all");
            ActivityScreenShotController.getInstance().applyGlobalScreenShot(allScreenOpen);
        }
    }

    @Override
    public void openSettings(final Activity activity, final String alias, final boolean needSecuritySpace) {
        if (RedirectProxy.redirect("setScreenShot(android.app.Activity,java.lang.String,boolean)", new Object[]{activity, alias, new Boolean(needSecuritySpace)}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Nothing is done, not even logging, for a null activity.
        if (activity == null) {
            return;
        }
        LogMdmUtil.w("MDMAPIImpl", "setScreenShot activity:" + activity.getClass().getSimpleName() + " alias:" + alias + " isChipMdm:" + needSecuritySpace);
        // alias must be non-null here because equals is called on it; the security screen is
        // opened before the enable check below, so it happens even when the alias has screenshots
        // disabled.
        if (alias.equals("welink.im") && needSecuritySpace){
            // The top activity is set before openSecurityActivity runs, so the lock code already
            // sees this activity.
            LockManager.setTopActivity(activity);
            LogMdmUtil.i("MDMAPIImpl", "[method:setScreenShot],openSecurityActivity type: security_chat_status");
            LockStateManager.openSecurityActivity(CoreAdapter.wePlatformAPI().getApplicationContext(), "security_chat_status");
        }
        // The main activity is registered by its exact class name, again before the enable check.
        if ("huawei.w3.MainActivity".equals(activity.getClass().getName())) {
            ScreenShotUtil.setWelinkMainActivity(activity);
        }
        // When the alias is not enabled, the activity is neither added to the alias nor given a
        // screenshot setting.
        if (!ScreenShotUtil.isAliaScreenShotEnable(alias)) {
            LogMdmUtil.i("MDMAPIImpl", "[method:setScreenShot] isAliaScreenShotEnable = false");
            return;
        }
        // The activity is registered under the alias before its per-activity setting is applied.
        ScreenShotUtil.addActivityToAlias(activity, alias);
        ScreenShotUtil.setActivityScreenShot(activity, needSecuritySpace);
        //如果需要加密，则将列表去除，按需加密
        if (needSecuritySpace) {
            // Removing the activity from the service list first means it is then handled only by
            // the direct applyScreenShot(activity, true) call.
            ScreenShotService.getInstance().removeFromScreenshotActivities(activity);
            ActivityScreenShotController.getInstance().applyScreenShot(activity, true);
        }
    }

    @Override
    public void setPolicy(final String shortName) {
        if (RedirectProxy.redirect("setDefultUserName(java.lang.String)", new Object[]{shortName}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i("MDMAPIImpl", "setDefultUserName:" + shortName);
        // A null or empty name is only logged; the cipher and the tunnel are left unchanged.
        if (!TextUtils.isEmpty(shortName)) {
            // The AES-256 cipher is selected on SDKContext before the default user name is handed
            // to the tunnel.
            SDKContext.setAES256Cipher();
            TunnelManager.getInstance(CoreAdapter.wePlatformAPI().getApplicationContext()).setDefaultUserName(shortName);
        }
    }

    @Override
    public List<Object> getCachedList() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getMailApi()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (List<Object>) redirectResult.result;
        }
        // Returns the shared list itself rather than a copy, and null until setMailApi has run
        // once.
        return mailApiList;
    }

    @Override
    public void setMailApi(Object cachedList) {
        if (RedirectProxy.redirect("setMailApi(java.lang.Object)", new Object[]{cachedList}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The list is created lazily on the first call, whatever the argument.
        if (mailApiList == null) {
            mailApiList = new ArrayList<>();
        }
        // Passing null empties the list but keeps the same list object, so references already
        // handed out by getCachedList see it become empty.
        if (cachedList == null) {
            mailApiList.clear();
        } else {
            // Non-null values are appended, duplicates included, in call order.
            mailApiList.add(cachedList);
        }
    }

    @Override
    public boolean isCompliant() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isInitMDM()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Returns MDMUtils.isInitMDM, which differs from isInitialized in that it calls no init
        // routine itself.
        return MDMUtils.isInitMDM();
    }

    @Override
    public int parseConfig(JSONObject config) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("uploadMobileSecurityLog(org.json.JSONObject)", new Object[]{config}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (int) redirectResult.result;
        }
        // Returns the int result of MDMUtils.uploadMobileSecurityLog for the given JSON.
        return MDMUtils.uploadMobileSecurityLog(config);
    }

    @Override
    public String decrypt(String path) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("securityLog(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // The path string is passed to MDMUtils.securityLog and its string result returned.
        return MDMUtils.securityLog(path);
    }

    @Override
    public void getHWWiFiConfigStatus(final OnWiFiStateResultListener listener) {
        if (RedirectProxy.redirect("getHWWiFiConfigStatus(com.huawei.it.w3m.core.eventbus.OnWiFiStateResultListener)", new Object[]{listener}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Passes the listener to MDMUtils.getNewHWWiFiConfigStatus, which is what reports the
        // result to it.
        MDMUtils.getNewHWWiFiConfigStatus(listener);
    }

    @Override
    public String getUserId() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("generateTraceId()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // A fresh random UUID is generated on each call, so two calls never share a value and
        // nothing is stored.
        return UUID.randomUUID().toString();
    }

    @Override
    public void openUrl(Context context, final String title, final String url, final boolean flah, final boolean flag) {
        if (RedirectProxy.redirect("openUrl(android.content.Context,java.lang.String,java.lang.String,boolean,boolean)", new Object[]{context, title, url, new Boolean(flah), new Boolean(flag)}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The orientation argument is fixed to SafeBrowser.api().orientationNone(); the two
        // boolean flags pass through in their given order.
        MDMViewManager.getInstance().openUrl(context, title, url, SafeBrowser.api().orientationNone(), flah, flag);
    }

    @Override
    public void checkPermission(Context context, final String fileName, final SaveFileListener callback) {
        if (RedirectProxy.redirect("saveFileToLocal(android.content.Context,java.lang.String,com.huawei.it.w3m.core.mdm.SaveFileListener)", new Object[]{context, fileName, callback}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Saving and the callback are handled by MDMViewUtils.saveFileToLocal.
        MDMViewUtils.saveFileToLocal(context, fileName, callback);
    }

    @Override
    public boolean isAllowed(String filePath) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("checkMDMFileISRMS(java.lang.String)", new Object[]{filePath}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // The answer is FileTypeUtils.isRmsFile for the path.
        return FileTypeUtils.isRmsFile(filePath);
    }

    @Override
    public void setScreenshotListener(Context context, ScreenShotCallback callback) {
        if (RedirectProxy.redirect("startScreenShotService(android.content.Context,com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback)", new Object[]{context, callback}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Hands context and callback to ScreenShotUtil.switchScreenShot.
        ScreenShotUtil.switchScreenShot(context, callback);
    }

    @Override
    public boolean isCanExportNote() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isCanExportNote()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Returns MDMUtils.isCanExportNote.
        return MDMUtils.isCanExportNote();
    }

    @Override
    public boolean isBlacklisted(String alias1) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getScreenShotSwitch(java.lang.String)", new Object[]{alias1}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIImpl$PatchRedirect);
        if (redirectResult.isSupport) {
            return (boolean) redirectResult.result;
        }
        // Defaults to true, so an empty map or an unknown alias reports true.
        boolean isScreenShot = true;
        // The "welink.all" key is matched ignoring case and scans every recorded alias, stopping
        // at the first false; an alias stored under "welink.all" itself also takes part in the
        // scan.
        if ("welink.all".equalsIgnoreCase(alias1)) {
            for (Map.Entry<String, Boolean> item : screenShotSwitches.entrySet()) {
                if (!item.getValue()) {
                    LogMdmUtil.w("screenshot", " close alias:" + item.getKey() + " isScreenShot:" + item.getValue());
                    isScreenShot = false;
                    break;
                }
            }
        } else {
            // For any other alias the stored value is used when present; an absent key keeps the
            // default true.
            if (screenShotSwitches.get(alias1) != null) {
                isScreenShot = screenShotSwitches.get(alias1);
            }
        }
        LogMdmUtil.w("screenshot", " getScreenShotSwitch alias:" + alias1 + " isScreenShot:" + isScreenShot);
        return isScreenShot;
    }
}
