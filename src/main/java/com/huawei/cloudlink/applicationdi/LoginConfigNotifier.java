/*
 * Receives login-configuration callbacks from the native SDK and passes them on to the app. Two
 * JSON payloads, one from usg and one from obs, are parsed into configuration models and handed to
 * their config implementations. On success, the usg path refreshes the interpret capability pushed
 * back to the native SDK, and the obs path posts a sticky config-change event; both payloads are
 * then logged section by section. Corporate permission, corp-join, domain-strategy and shared-VMR
 * callbacks become sticky EventBus events, calls on the optional business notification handler, or
 * a saved preference.
 */
package com.huawei.cloudlink.applicationdi;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.AiMinutesState;
import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.eventbus.HasNewInvitee;
import com.huawei.hwmbiz.eventbus.RecordPermissionState;
import com.huawei.hwmbiz.eventbus.SmsPermissionState;
import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmbiz.login.model.config.UsgLoginConfiguration;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmbiz.setting.api.impl.UsgLoginConfigImpl;
import com.huawei.hwmbiz.setting.cache.USGLoginConfigCache;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.DomainStrategyState;
import com.huawei.hwmconf.presentation.view.component.experienceconf.ExperienceConfVideoManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * notification of PrivateLoginNotifyCallback
 */
public class LoginConfigNotifier extends PrivateLoginNotifyCallback {
    private static final String TAG = "j";

    /**
     * Context for the usg and obs config singletons and for PreferenceUtils; set once in the
     * constructor.
     */
    private Application application;

    /**
     * constructor
     */
    public LoginConfigNotifier(Application application) {
        this.application = application;
    }

    /**
     * callback on application config changed.
     *
     * @param usgInfo info from usg
     */
    @Override
    public void onAppConfigChanged(String usgInfo) {
        HCLog.info(TAG, "onAppCfgChange from usg");
        // Null or empty payloads are skipped after the entry log. Malformed JSON lands in the
        // catch below, so neither the config update nor the config logging runs.
        if (!TextUtils.isEmpty(usgInfo)) {
            try {
                JSONObject usgInfoJson = new JSONObject(usgInfo);
                // Only the "configuration" member is mapped into UsgLoginConfiguration; other
                // top-level members are not used here.
                UsgLoginConfiguration configuration = GsonUtil.fromJson(usgInfoJson.optString("configuration"),
                        UsgLoginConfiguration.class);
                // Success routes to onUsgConfigUpdated and failure only logs; the steps after this
                // line do not use the result.
                UsgLoginConfigImpl.getInstance(application).dealWithUsgConfig(configuration).subscribe((Boolean b) -> {
                            onUsgConfigUpdated(b);
                        },
                        (Throwable throwable) -> {
                            logUsgConfigError(throwable);
                        });
                // The logging reads the same parsed JSON again, and its own JSON failures are
                // caught inside logConfigChange.
                logConfigChange(usgInfoJson, "usg");
            } catch (JSONException e) {
                HCLog.error("SDK", " error: JSONException");
            }
        }
    }

    /**
     * The Boolean from dealWithUsgConfig is not inspected: any successful emission, true or false,
     * refreshes the interpret capability.
     */
    private void onUsgConfigUpdated(Boolean b) throws Throwable {

        HCLog.info(TAG, "onAppConfigChanged dealWithUsgConfig success and notify config change");
        updateMmrInterpretCapability();
    }


    /**
     * callback on config info changed.
     *
     * @param cloudLinkInfo info from cloudlink
     */
    @Override
    public void onConfigInfoChanged(String cloudLinkInfo) {
        HCLog.info(TAG, " onConfigInfoChanged from obs");
        if (!TextUtils.isEmpty(cloudLinkInfo)) {
            try {
                JSONObject cloudLinkInfoJson = new JSONObject(cloudLinkInfo);
                Configuration loginConfiguration = GsonUtil.fromJson(cloudLinkInfoJson.optString("configuration"),
                        Configuration.class);
                // Same pattern as the usg path but with Configuration and UsgConfigImpl; success
                // posts a sticky ConfigChangeState instead of touching the capability.
                UsgConfigImpl.getInstance(application).dealWithUsgConfig(loginConfiguration).subscribe(b1 -> {
                            notifyConfigChanged(b1);
                        },
                        throwable -> {
                            logConfigError(throwable);
                        });
                HCLog.info(TAG, "After config update, judge device level: "
                        + NativeSDK.getDeviceMgrApi().getCpuLevel());
                logConfigChange(cloudLinkInfoJson, "obs");
            } catch (JSONException e) {
                HCLog.error("SDK", " error: JSONException");
            }
        }
    }

    /**
     * Posting sticky means a subscriber that registers later still receives the last
     * ConfigChangeState; the Boolean argument is ignored.
     */
    private static void notifyConfigChanged(Boolean t) throws Throwable {
        EventBus.getDefault().postSticky(new ConfigChangeState());
        HCLog.info(TAG, "onConfigInfoChanged dealWithUsgConfig success and notify config change");
    }

    /**
     * callback on Corp Config Info changed.
     *
     * @param param {@link CorpConfigParam}
     */
    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam param) {
        // A null param stops before any event is posted or handler called.
        if (param == null) {
            HCLog.error(TAG, " onCorpConfigInfoChanged var1 is null.");
            return;
        }
        HCLog.info(TAG, " onCorpConfigInfoChanged getHasRecordPerm: "
                + param.getHasRecordPerm() + "; enableAr:" + param.getEnableArAssist());

        // Each permission flag is posted as its own sticky event, so late subscribers see the
        // latest value of each, in the order record, SMS, then AI minutes.
        EventBus.getDefault().postSticky(new RecordPermissionState(param.getHasRecordPerm()));
        // The business notification handler is optional; when it is absent, the sticky events are
        // the only outputs for the record and SMS flags.
        if (HWMBizSdk.getBizSdkConfig().getBizNotificationHandler() != null) {
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onRecordPermissionChanged(
                    param.getHasRecordPerm());
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onBookConfSmsPermissionChanged(
                    param.getIsSMSEnable());
        }
        HCLog.info(TAG, " onCorpConfigInfoChanged getM_isSendSMS: " + param.getIsSMSEnable());
        EventBus.getDefault().postSticky(new SmsPermissionState(param.getIsSMSEnable()));
        HCLog.info(TAG, " onCorpConfigInfoChanged " + param.getEnableAiConfRecord());
        EventBus.getDefault().postSticky(new AiMinutesState(param.getEnableAiConfRecord()));
        // The PSTN number is only logged, through StringUtil.formatString, and is not forwarded
        // anywhere.
        HCLog.info(TAG, " onCorpConfigInfoChanged pstnNumber: "
                + StringUtil.formatString(param.getPstnNumber()));
    }

    @Override
    public void onJoinCorpAuditing() {
        HCLog.info(TAG, "onJoinCorpAuditing");
        // Always posts true; nothing in this class posts a false HasNewInvitee.
        EventBus.getDefault().postSticky(new HasNewInvitee(true));
    }

    /**
     * callback on ServerDomainName Strategy Changed.
     *
     * @param model {@link ServerDomainStrategy}
     */
    @Override
    public void onServerDomainNameStrategyChanged(ServerDomainStrategy model) {
        // The model, its strategy and its mode must all be non-null; otherwise nothing is saved,
        // refreshed or posted.
        if (model != null && model.getStrategy() != null && model.getMode() != null) {
            HCLog.info(TAG, "onServerDomainNameStrategyChanged ServerDomainStrategyMode: "
                    + model.getMode() + " ServerDomainStrategy: " + model.getStrategy());
            // Only the mode's getValue() result is persisted, under serverDomainMode; the strategy
            // travels only inside the sticky DomainStrategyState posted afterwards.
            PreferenceUtils.save("mjet_preferences",
                    "serverDomainMode",
                    model.getMode().getValue(),
                    application);
            ExperienceConfVideoManager.getInstance().updateVideoUrl();
            EventBus.getDefault().postSticky(new DomainStrategyState(model));
        } else {
            HCLog.info(TAG, "onServerDomainNameStrategyChanged, key info is null.");
        }
    }

    @Override
    public void onShareVmrInfoNotify(ShareVmrInfo info) {
        // The base callback runs first, then the info is forwarded unchanged to the business
        // handler when one is set.
        super.onShareVmrInfoNotify(info);
        if (HWMBizSdk.getBizSdkConfig().getBizNotificationHandler() != null) {
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onShareVmrInfoNotify(info);
        }
    }

    /**
     * Error consumer of the usg subscription; logs only the throwable's toString, with no rethrow.
     */
    private static void logUsgConfigError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "onConfigChange error=" + throwable.toString());
    }

    private static void logConfigError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "onConfigChange error=" + throwable.toString());
    }

    /**
     * Builds one multi-line log of the configuration object in the fixed order switchConfig,
     * addressConfig, bizConfig, dynamicResConfig, skipping absent sections. The text starts with a
     * line separator so the first section begins on its own line, and the last section has no
     * trailing separator.
     */
    private void logConfigChange(JSONObject configJson, String type) {
        try {
            StringBuilder logInfo = new StringBuilder(System.getProperty("line.separator"));
            // A missing "configuration" member, or a section that is not a JSON object, throws
            // JSONException, which drops the whole log line rather than logging part of it.
            JSONObject configObj = configJson.getJSONObject("configuration");
            if (configObj.has("switchConfig")) {
                logInfo.append("switchConfig: ");
                logInfo.append(configObj.getJSONObject("switchConfig"));
                logInfo.append(System.getProperty("line.separator"));
            }
            if (configObj.has("addressConfig")) {
                appendAddressConfig(logInfo, configObj);
            }
            if (configObj.has("bizConfig")) {
                logInfo.append("bizConfig: ");
                logInfo.append(configObj.getJSONObject("bizConfig"));
                logInfo.append(System.getProperty("line.separator"));
            }
            if (configObj.has("dynamicResConfig")) {
                logInfo.append("dynamicResConfig: ");
                logInfo.append(configObj.getJSONObject("dynamicResConfig"));
            }
            HCLog.info(TAG, type + " config: " + logInfo);
        }  catch (JSONException e) {
            HCLog.error(TAG, "printConfig failed. JSONException");
        }
    }

    /**
     * Cuts each experience meeting URL at its first "Signature" before appending, e.g.
     * "abcSignature=x" becomes "abc". The cut is written back with put, so the caller's JSON
     * object changes in place and the getJSONObject call below reads the shortened values.
     */
    private void appendAddressConfig(StringBuilder logInfo, JSONObject configObj) throws JSONException {
        JSONObject addressJson = configObj.getJSONObject("addressConfig");
        if (addressJson.has("mobileExperienceMeetingUrlEN")) {
            String url = (String)addressJson.get("mobileExperienceMeetingUrlEN");
            if (url.contains("Signature")) {
                addressJson.put("mobileExperienceMeetingUrlEN", url.substring(0, url.indexOf("Signature")));
            }
        }
        if (addressJson.has("mobileExperienceMeetingUrlCN")) {
            String url = (String)addressJson.get("mobileExperienceMeetingUrlCN");
            if (url.contains("Signature")) {
                addressJson.put("mobileExperienceMeetingUrlCN", url.substring(0, url.indexOf("Signature")));
            }
        }
        logInfo.append("addressConfig: ");
        logInfo.append(configObj.getJSONObject("addressConfig"));
        logInfo.append(System.getProperty("line.separator"));
    }

    /**
     * Reads the cached usg switch config and enables MMR interpret only when
     * getEnableMmrInterpret() equals 1; 0 or any other value disables it. The flag is set on the
     * shared support capability before the whole capability is pushed to the native conference
     * manager, so the native side receives the new value. When there is no support capability,
     * nothing changes.
     */
    private void updateMmrInterpretCapability() {
        HCLog.info(TAG, "enter setEnableMmrInterpret");
        if (null != ConfUI.getSupportCapability()) {
            boolean enableMmrInterpret =
                    USGLoginConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getEnableMmrInterpret() == 1;
            HCLog.info(TAG, "setEnableMmrInterpret: " + enableMmrInterpret);
            ConfUI.getSupportCapability().setIsSupportMmrInterpret(enableMmrInterpret);
            NativeSDK.getConfMgrApi().setClientCapability(ConfUI.getSupportCapability());
        }
    }
}
