package com.huawei.it.w3m.core.mdm.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.security.lock.SecurityLockCallback;
import com.huawei.security.lock.bean.SecurityLockBean;
import com.huawei.security.lock.bean.SecurityLockPwdsBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The security policy of the tenant: the cloud settings of module "40" ({"key", "value"} entries, a switch
 * being "1" or "true"), read through the platform adapter and kept until reset. Unset switches leave the app
 * unrestricted.
 */
public class CloudSettingManager {
    /** The cloud module that holds the security settings. */
    public static final String MODULE = "40";
    private static final CloudSettingManager INSTANCE = new CloudSettingManager();

    private final List<SettingChangeListener> listeners = new CopyOnWriteArrayList<>();
    private Map<String, String> values;
    private boolean watching;

    /**
     * Told when the security settings were saved anew.
     */
    public interface SettingChangeListener {
        void onSettingChanged();
    }

    public static CloudSettingManager getInstance() {
        return INSTANCE;
    }

    private synchronized Map<String, String> values() {
        if (!watching) {
            // new settings saved: read them anew and tell the listeners
            watching = true;
            CoreAdapter.getInstance().addSettingChangeListener(() -> {
                resetDatas();
                for (SettingChangeListener listener : listeners) {
                    listener.onSettingChanged();
                }
            });
        }
        if (values == null) {
            final Map<String, String> read = new HashMap<>();
            final boolean[] failed = {false};
            CoreAdapter.getInstance().getSettings(MODULE, new JsonArrayCallback() {
                @Override
                public void onSuccess(String reqCode, JSONArray result) {
                    for (int i = 0; result != null && i < result.length(); i++) {
                        JSONObject entry = result.optJSONObject(i);
                        if (entry != null) {
                            read.put(entry.optString("key"), entry.optString("value"));
                        }
                    }
                }

                @Override
                public void onFail(String reqCode, JSONArray result) {
                    LogMdmUtil.e("CloudSettingManager", "cannot read the security settings");
                    failed[0] = true;
                    synchronized (CloudSettingManager.this) {
                        if (values == read) {
                            values = null;
                        }
                    }
                }
            });
            if (!failed[0]) {
                values = read;
            }
            return read;
        }
        return values;
    }

    public String getSetting(String key) {
        return values().get(key);
    }

    public boolean getSetting(String key, boolean defValue) {
        String value = getSetting(key);
        if (value == null || value.isEmpty()) {
            return defValue;
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The app lock's settings: its three switches and the PIN (the hash saved for screen type "1").
     */
    public void getSettingLockNumber(SecurityLockCallback callback) {
        resetDatas();
        String lockNumber = "";
        String pwds = getSetting("security_pwd");
        if (pwds != null && !pwds.isEmpty()) {
            try {
                List<SecurityLockPwdsBean> list = new Gson().fromJson(pwds, new TypeToken<List<SecurityLockPwdsBean>>() {
                }.getType());
                for (SecurityLockPwdsBean bean : list) {
                    if ("1".equals(bean.getAppScreenType()) && bean.getAppScreenPassword() != null) {
                        lockNumber = bean.getAppScreenPassword();
                    }
                }
            } catch (RuntimeException e) {
                LogMdmUtil.e("CloudSettingManager", "security_pwd: " + e);
            }
        }
        callback.onResult(new SecurityLockBean(getSetting("security_lock_status", false),
                getSetting("security_lock_protection_status", false), getSetting("security_chat_status", false), lockNumber));
    }

    /**
     * Forgets the settings read so far (sign-out, new settings saved), so that they are read anew.
     */
    public synchronized void resetDatas() {
        values = null;
    }

    /**
     * The listener is told when the platform's cloud settings change.
     */
    public void addSettingChangeListener(SettingChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isLeakagePrevention() {
        return getSetting("leakage_prevention", false);
    }

    public boolean isMediaFileEnable() {
        return getSetting("media_file_enable", true);
    }

    public boolean isImgFileEnable() {
        return getSetting("img_file_enable", true);
    }

    public boolean isRarFileEnable() {
        return getSetting("rar_file_enable", true);
    }

    public boolean isTxtFileEnable() {
        return getSetting("txt_file_enable", true);
    }

    public boolean isCopyEnable() {
        return getSetting("copy_enable", true);
    }

    public boolean isStrategyScreenShotEnable() {
        return getSetting("strategy_screenshot_enable", false);
    }

    public boolean isSystemScreenshotEnable() {
        return getSetting("can_use_system_screenshot", true);
    }

    public boolean isImgWaterMarkEnable() {
        return getSetting("img_watermark_enable", false);
    }

    public boolean isMailWaterMarkEnable() {
        return getSetting("mail_watermark_enable", false);
    }

    public boolean isOfficeWaterMarkEnable() {
        return getSetting("office_watermark_enable", false);
    }

    public boolean isBrowserWaterMarkEnable() {
        return getSetting("browser_watermark_enable", false);
    }

    public boolean isEmailServerNotifi() {
        return getSetting("email_server_notify", false);
    }
}
