/*
 * Implements AppSettingsCloud by forwarding every call, with its arguments unchanged, to the
 * CloudSettingsManager singleton fetched through getInstance() each time. Each method first checks
 * RedirectProxy.redirect; when isSupport is true the redirected result is returned, or the void
 * call ends, and the manager is never reached. The instance keeps no state, and the listener-based
 * methods report only through the CloudListener they pass on.
 */
package com.huawei.welink.core.api;

import com.huawei.it.w3m.core.settings.CloudSettingsManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.json.JSONArray;

/**
 * App settings cloud impl
 */
public class AppSettingsCloudImpl implements AppSettingsCloud {
    /**
     * Instantiates a new App settings cloud impl.
     */
    public AppSettingsCloudImpl() {
        // As in AppApiImpl, the constructor only performs the redirect check; there are no fields
        // to set.
        if (RedirectProxy.redirect("AppSettingsCloudAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public String getTenantSettings(String tenantId) {
        // Redirect keys here spell out fully qualified parameter types, such as
        // "getTenantSettings(java.lang.String)", so overloaded names stay distinct.
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantSettings(java.lang.String)", new Object[]{tenantId}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return CloudSettingsManager.getInstance().getTenantSettings(tenantId);
    }

    @Override
    public void getSettings(String accessToken, String[] modules, CloudListener listener) {
        // This overload and the two-argument getSettings share the name; their keys differ only in the
        // parameter list, this one adding java.lang.String[].
        if (RedirectProxy.redirect("getSettings(java.lang.String,java.lang.String[],com.huawei.welink.core.api.CloudListener)", new Object[]{accessToken, modules, listener}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The token, module names and listener go to the manager as is; no empty-array or null
        // check happens here.
        CloudSettingsManager.getInstance().getSettings(accessToken, modules, listener);
    }

    @Override
    public void addSettingChangeListener(OnSettingChangeListener settingChangeListener) {
        if (RedirectProxy.redirect("addSettingChangeListener(com.huawei.welink.core.api.OnSettingChangeListener)", new Object[]{settingChangeListener}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Listener registration lives in CloudSettingsManager; this class keeps no list, so
        // removeSettingChangeListener is the way to undo it.
        CloudSettingsManager.getInstance().addSettingChangeListener(settingChangeListener);
    }

    @Override
    public void getSettings(String cloudName, CloudListener listener) {
        if (RedirectProxy.redirect("getSettings(java.lang.String,com.huawei.welink.core.api.CloudListener)", new Object[]{cloudName, listener}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // No value is returned; any result for cloudName reaches the caller only through listener.
        CloudSettingsManager.getInstance().getSettings(cloudName, listener);
    }

    @Override
    public String getLocalSettings(String cloudName, String accountType) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalSettings(java.lang.String,java.lang.String)", new Object[]{cloudName, accountType}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // accountType selects which account's cached settings are read, and both arguments are
        // forwarded without checks.
        return CloudSettingsManager.getInstance().getLocalSettings(cloudName, accountType);
    }

    @Override
    public long moduleCacheLastUpdateTime(String cloudName, String accountType) {
        RedirectProxy.Result result = RedirectProxy.redirect("moduleCacheLastUpdateTime(java.lang.String,java.lang.String)", new Object[]{cloudName, accountType}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // The redirected value must be a non-null Long, or unboxing throws.
            return ((Long) result.result).longValue();
        }
        return CloudSettingsManager.getInstance().moduleCacheLastUpdateTime(cloudName, accountType);
    }

    @Override
    public void saveSettings(String cloudName, JSONArray propertyArray, CloudListener listener) {
        // When isSupport is true the manager is never called, so any callback to listener must
        // come from the redirected path.
        if (RedirectProxy.redirect("saveSettings(java.lang.String,org.json.JSONArray,com.huawei.welink.core.api.CloudListener)", new Object[]{cloudName, propertyArray, listener}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        CloudSettingsManager.getInstance().saveSettings(cloudName, propertyArray, listener);
    }

    @Override
    public String getAccessSettings(String accessToken) {
        RedirectProxy.Result result = RedirectProxy.redirect("getAccessSettings(java.lang.String)", new Object[]{accessToken}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The access token is passed through unchanged and the manager's string is returned as is.
        return CloudSettingsManager.getInstance().getAccessSettings(accessToken);
    }

    @Override
    public void removeSettingChangeListener(OnSettingChangeListener settingChangeListener) {
        if (RedirectProxy.redirect("removeSettingChangeListener(com.huawei.welink.core.api.OnSettingChangeListener)", new Object[]{settingChangeListener}, this, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The same listener object the caller passes is forwarded; matching it against registered
        // listeners is left to the manager.
        CloudSettingsManager.getInstance().removeSettingChangeListener(settingChangeListener);
    }
}
