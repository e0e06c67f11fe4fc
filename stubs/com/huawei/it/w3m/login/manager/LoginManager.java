// Stand-in for the sign-in service: signs in on the device, with no server, and keeps the account.
package com.huawei.it.w3m.login.manager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.TenantManager;
import com.huawei.it.w3m.core.utility.PreferenceUtils;

import java.util.UUID;

/**
 * The signed-in account. login() accepts any account name and gives it a fresh session token; the
 * account is also the user's id (the contacts module looks users up by it); logout() forgets them.
 * Each sign-in and sign-out is told to the app by the local broadcasts LOGIN and LOGOUT.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final String PREFS = "login_account";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";
    private static final String ACTION_LOGIN = "com.huawei.welink.action.LOGIN";
    private static final String ACTION_LOGOUT = "com.huawei.welink.action.LOGOUT";

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signs the account in to the tenant; false for an empty account name.
     */
    public boolean login(String account, String tenantId) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (!TextUtils.isEmpty(tenantId)) {
            TenantManager.setTenantId(tenantId);
        }
        PreferenceUtils.putString(PREFS, KEY_ACCOUNT, account);
        PreferenceUtils.putString(PREFS, KEY_TOKEN, UUID.randomUUID().toString());
        broadcast(new Intent(ACTION_LOGIN).putExtra("errorCode", 0));
        return true;
    }

    public void logout() {
        PreferenceUtils.putString(PREFS, KEY_ACCOUNT, "");
        PreferenceUtils.putString(PREFS, KEY_TOKEN, "");
        broadcast(new Intent(ACTION_LOGOUT));
    }

    private static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(AppContextHolder.getApplicationContext()).sendBroadcast(intent);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserName());
    }

    /**
     * Whether the app is used as a guest, with no account signed in.
     */
    /** Whether the account's meeting avatars are drawn from the attendees' names first; this service keeps no such preference. */
    public boolean isAttendeeAvatarPreferred() {
        return false;
    }

    public boolean isAnonymousLogin() {
        return !isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isNeedLogin() {
        return !isLoggedIn();
    }

    public String getUserName() {
        return PreferenceUtils.getString(PREFS, KEY_ACCOUNT, "");
    }

    public String getUserAccount() {
        return getUserName();
    }

    public String getAccount() {
        return getUserName();
    }

    public String getWeLinkAccount() {
        return getUserName();
    }

    public String getW3Account() {
        return getUserName();
    }

    /**
     * Whether the user chose the app's plain default picture over the contacts' generated one; the
     * stand-in's users made no such choice.
     */
    public boolean useDefaultAvatar() {
        return false;
    }

    public String getUserId() {
        return getUserName();
    }

    /**
     * Issues a new token for the signed-in account.
     */
    public void refreshToken() {
        if (isLoggedIn()) {
            PreferenceUtils.putString(PREFS, KEY_TOKEN, UUID.randomUUID().toString());
        }
    }

    public String getToken() {
        return PreferenceUtils.getString(PREFS, KEY_TOKEN, "");
    }

    public String getTenantId() {
        return TenantManager.getTenantId();
    }

    /** The tenant's description as JSON (TenantInfo): its id, as signing in on the device knows no more. */
    public String getTenantInfo() {
        return "{\"tenantId\":\"" + getTenantId() + "\"}";
    }

    public String getLanguage() {
        return com.huawei.it.w3m.core.utility.LocaleUtils.getLanguage();
    }

    /**
     * The user's cloud settings (module "user").
     */
    public String getSettings() {
        return com.huawei.it.w3m.core.settings.CloudSettingsManager.getInstance().getLocalSettings("user", null);
    }

    public String getTenantSettings() {
        return com.huawei.it.w3m.core.settings.CloudSettingsManager.getInstance().getTenantSettings(getTenantId());
    }

    /**
     * This installation's id, made once and kept.
     */
    public String getUUID() {
        String uuid = PreferenceUtils.getString(PREFS, "uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PreferenceUtils.putString(PREFS, "uuid", uuid);
        }
        return uuid;
    }

    public String getMCloudUUID() {
        return getUUID();
    }

    /** The user's site at the media service: users of this app sign in without one. */
    public String getSiteId() {
        return null;
    }

    /** The device's id: this installation's. */
    public String getDeviceId() {
        return getUUID();
    }

    public String getDeviceAndroidId() {
        return getUUID();
    }

    public String getDeviceIdFromCloneForMDMDecrypt() {
        return getUUID();
    }

    /**
     * The value of the X-Cloud-Authorization header: the session token.
     */
    public String getAuthorizationToken() {
        return getToken();
    }

    /**
     * Key material of the session for local encryption: the session token.
     */
    public String getCryptToken() {
        return getToken();
    }

    /**
     * Name of the third-party sign-in used, empty for the app's own.
     */
    public String getThirdLoginName() {
        return "";
    }

    public boolean isAdmin() {
        return false;
    }

    /**
     * A tenant switch signs the user out and in again in one step (login with another tenant), so
     * none is ever in progress between calls.
     */
    public boolean isSwitchingTenant() {
        return false;
    }

    /**
     * Switches the signed-in user to the company of this tenant id (an empty id keeps the current one):
     * signs in again there and starts the app again from its launcher.
     */
    public void switchCompany(android.content.Context context, String tenantId) {
        if (!isLoggedIn()) {
            return;
        }
        login(getUserName(), tenantId);
        com.huawei.it.w3m.core.system.SystemManager.onRestartProcess(context);
    }
}
