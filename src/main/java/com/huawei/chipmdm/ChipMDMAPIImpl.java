/*
 * Adapts the WeChipMdm interface onto the ChipMDMManager singleton: almost every method hands its
 * arguments to one SDK call and wraps the caller's callback in an SDK listener, so SDK events
 * reach the caller. Every method, constructor and listener method first calls
 * RedirectProxy.redirect with a signature key and its arguments. When the result reports
 * isSupport, the method returns the redirect result, or returns nothing, and the SDK is not
 * reached. The class keeps no fields, so shared state lives only in the manager instance, the
 * CoreAdapter platform API and the "user_sdk" preferences. isOpen gates isRunning and readValue,
 * which answer "unavailable" without asking the SDK when it is false.
 */
package com.huawei.chipmdm;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.WeChipMdm;
import com.huawei.it.w3m.core.mdm.chipmdm.bean.UserBean;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.CallbackCache;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ConnectCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.DataCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ExportCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ListCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.Listener;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.StreamCallback;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.mdm.sdk.ChipMDMManager;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless: every instance works through the same ChipMDMManager.getInstance(), so any
 * configuration set through one instance (auth, log callback, token callback, certificate check)
 * is seen by all of them. The redirect keys used below often name a different method than the one
 * they sit in, so a redirect result must be registered under the key string actually passed, not
 * under this class's method name.
 */
public class ChipMDMAPIImpl implements WeChipMdm {

    /**
     * The isSupport value is read into a local and never used, so construction always goes on the
     * same way whatever the redirect reports.
     */
    public ChipMDMAPIImpl() {
        boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport;
    }

    /**
     * Passes both strings unchanged to updateGroupInfo and reports only through resultCallback2,
     * since the method returns nothing. The redirect key names updateGroupInfo with a
     * WeChipMDMGroupStatusCallback parameter. When isSupport is true the SDK is never called and
     * resultCallback2 is never invoked by this method, so a caller waiting on the callback gets no
     * signal.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void sendCommand(String str, String str2, WeChipMDMGroupStatusCallback resultCallback2) {
        if (RedirectProxy.redirect("updateGroupInfo(java.lang.String,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{str, str2, resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The anonymous listener captures resultCallback2, which Java allows because the parameter
        // is never reassigned. Every SDK listener in this class follows this pattern: the SDK only
        // ever sees the wrapper, never the caller's callback, so each event passes through its own
        // redirect check first.
        com.huawei.mdm.sdk.callback.GroupStatusListener groupStatusListener = new com.huawei.mdm.sdk.callback.GroupStatusListener() {

            {
                // As in the constructor, the initializer's redirect result is stored and ignored,
                // so the listener is always built.
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$6(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{ChipMDMAPIImpl.this, resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$6$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onFailed(int i) {
                // Each listener method has its own redirect key, so an isSupport result here
                // suppresses just this one forward while the outer SDK call has already been made.
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                // Copied to a local and null-checked, so a null callback makes the event vanish:
                // for example, onFailed(5) with no callback does nothing and throws nothing. The
                // int is handed on unchanged.
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                // Success carries no data; it is forwarded only if a callback was supplied.
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onSuccess();
                }
            }
        };
        // The SDK receives the wrapper built above; if this call throws, the exception reaches the
        // caller of sendCommand, since nothing here catches it.
        ChipMDMManager.getInstance().updateGroupInfo(str, str2, groupStatusListener);
    }

    /**
     * Returns the manager that setAuth hands back, so calls can be chained on it. On the redirect
     * path the result object is cast to ChipMDMManager, so a redirect must supply that type or
     * null.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public ChipMDMManager setAuth(Context context) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setAuth(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (ChipMDMManager) redirect.result : ChipMDMManager.getInstance().setAuth(context);
    }

    /**
     * The redirect key names setWeLinkMode(boolean); weLinkMode is boxed to be passed to that
     * lookup. Without a redirect the flag is passed to setWeLinkMode and the manager that call
     * returns is returned.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public ChipMDMManager getChipCache(boolean weLinkMode) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setWeLinkMode(boolean)", new Object[]{new Boolean(weLinkMode)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        // The flag is passed on to the manager, and the manager from that call is returned.
        return redirect.isSupport ? (ChipMDMManager) redirect.result : ChipMDMManager.getInstance().setWeLinkMode(weLinkMode);
    }

    /**
     * Passes checkCer to setCheckCer and returns the manager that call returns. The redirect key
     * is setCheckCer(boolean), so a redirect registered under that key replaces the whole call,
     * including the setting.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public ChipMDMManager getOptions(boolean checkCer) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setCheckCer(boolean)", new Object[]{new Boolean(checkCer)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (ChipMDMManager) redirect.result : ChipMDMManager.getInstance().setCheckCer(checkCer);
    }

    /**
     * Passes onSubThread to setInitTeeOnSubThread and returns that call's manager. On the redirect
     * path the setting is not applied at all.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public ChipMDMManager getSessionCache(boolean onSubThread) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setInitTeeOnSubThread(boolean)", new Object[]{new Boolean(onSubThread)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (ChipMDMManager) redirect.result : ChipMDMManager.getInstance().setInitTeeOnSubThread(onSubThread);
    }

    /**
     * Registers one SDK log listener that relays debug, error, info, verbose and warning lines to
     * callbackCache, and returns the manager from setLogCallback. A null callbackCache still
     * registers a listener; it simply drops every line. The redirect key names setLogCallback with
     * a WeChipMDMLogCallback parameter.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public ChipMDMManager getCallbackCache(final CallbackCache callbackCache) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setLogCallback(com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMLogCallback)", new Object[]{callbackCache}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        // The listener is created inside the non-redirect branch of the conditional, so with
        // isSupport true no log listener is registered and the previous one, if any, stays in
        // place.
        return redirect.isSupport ? (ChipMDMManager) redirect.result : ChipMDMManager.getInstance().setLogCallback(new com.huawei.mdm.sdk.callback.LogListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$1(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMLogCallback)", new Object[]{ChipMDMAPIImpl.this, callbackCache}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport;
            }

            // All five level methods share one shape: a per-level redirect check, then a
            // null-guarded forward of the three strings in the same order and unchanged. Changing
            // one level's behaviour needs an edit in just that method.
            @Override // com.huawei.mdm.sdk.callback.LogListener
            public void onLogD(String str, String str2, String str3) {
                if (RedirectProxy.redirect("onLogD(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                CallbackCache callbackCache2 = callbackCache;
                if (callbackCache2 != null) {
                    callbackCache2.onLogD(str, str2, str3);
                }
            }

            // Errors are forwarded like every other level; nothing here filters, formats or counts
            // them.
            @Override // com.huawei.mdm.sdk.callback.LogListener
            public void onLogE(String str, String str2, String str3) {
                if (RedirectProxy.redirect("onLogE(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                CallbackCache callbackCache2 = callbackCache;
                if (callbackCache2 != null) {
                    callbackCache2.onLogE(str, str2, str3);
                }
            }

            // Info lines pass through exactly as received.
            @Override // com.huawei.mdm.sdk.callback.LogListener
            public void onLogI(String str, String str2, String str3) {
                if (RedirectProxy.redirect("onLogI(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                CallbackCache callbackCache2 = callbackCache;
                if (callbackCache2 != null) {
                    callbackCache2.onLogI(str, str2, str3);
                }
            }

            // Verbose lines pass through exactly as received.
            @Override // com.huawei.mdm.sdk.callback.LogListener
            public void onLogV(String str, String str2, String str3) {
                if (RedirectProxy.redirect("onLogV(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                CallbackCache callbackCache2 = callbackCache;
                if (callbackCache2 != null) {
                    callbackCache2.onLogV(str, str2, str3);
                }
            }

            // Warning lines pass through exactly as received.
            @Override // com.huawei.mdm.sdk.callback.LogListener
            public void onLogW(String str, String str2, String str3) {
                if (RedirectProxy.redirect("onLogW(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                CallbackCache callbackCache2 = callbackCache;
                if (callbackCache2 != null) {
                    callbackCache2.onLogW(str, str2, str3);
                }
            }
        });
    }

    /**
     * Installs a token provider that the SDK calls whenever it needs a token. Unlike the other
     * wrappers, listener is not null-checked, so it must be non-null whenever getToken is reached.
     * The redirect key names setTokenCallBack with a WeChipMDMTokenCallBack parameter.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void register(final Listener listener) {
        if (RedirectProxy.redirect("setTokenCallBack(com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMTokenCallBack)", new Object[]{listener}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().setTokenCallBack(new com.huawei.mdm.sdk.callback.TokenListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$23(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMTokenCallBack)", new Object[]{ChipMDMAPIImpl.this, listener}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$23$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.TokenListener
            public String getToken() {
                RedirectProxy.Result redirect = RedirectProxy.redirect("getToken()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$23$PatchRedirect);
                return redirect.isSupport ? (String) redirect.result : listener.getToken();
            }
        });
    }

    /**
     * Decides whether the chip MDM feature is present. Example: an intranet build returns true at
     * once; otherwise a build containing only the "welink.chipmdm-std" bundle also returns true,
     * and a build with neither bundle returns false. isRunning and readValue depend on this
     * answer.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public boolean isOpen() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isContainCloudWeChipMDM()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Intranet builds count as open even when neither bundle is installed, so the bundle
        // checks below run only for other builds.
        if (CoreAdapter.wePlatformAPI().isIntranetVersion()) {
            return true;
        }
        // Either bundle name is enough; the || short-circuits, so the second lookup runs only when
        // the first bundle is absent.
        return CoreAdapter.wePlatformAPI().containsBundle("welink.chipmdm") || CoreAdapter.wePlatformAPI().containsBundle("welink.chipmdm-std");
    }

    /**
     * Resolves the server address: a stored value wins, otherwise a default chosen by build type.
     * The redirect key names getWeChipMDMLocalCacheServer, matching the log text in the catch
     * block.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public String getToken() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getWeChipMDMLocalCacheServer()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String str = null;
        try {
            // Reads "chipmdm_server" from the "user_sdk" preferences with mode 0, which is
            // Context.MODE_PRIVATE; a missing key yields the null default.
            str = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("user_sdk", 0).getString("chipmdm_server", null);
        } catch (Exception e) {
            // Any exception is logged and swallowed, leaving str null, so a failing read falls
            // through to the defaults below instead of reaching the caller.
            LogMdmUtil.e("ChipMDMAPIImpl", "getWeChipMDMLocalCacheServer Exception:" + e);
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty stored value also takes the
        // default path.
        if (TextUtils.isEmpty(str)) {
            if (!CoreAdapter.wePlatformAPI().isIntranetVersion()) {
                return "https://" + CoreAdapter.wePlatformAPI().getProxyDomain() + "/mcloud/mag/ProxyForText/cms_api/";
            }
            // Intranet builds pick one of two fixed addresses depending on
            // MDMUtils.isUatVersion(); both branches are skipped whenever a stored value exists.
            return MDMUtils.isUatVersion() ? "http://chipmdm-uat.example/" : "http://chipmdm.example/";
        }
        return str;
    }

    /**
     * Returns a fixed address unless a redirect supplies one; it reads no preferences and does not
     * consult the build type, unlike getToken.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public String getUrl() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getWeChipMDMLocalCacheCloudSafeServer()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (String) redirect.result : "http://safe-server.example:9877/";
    }

    /**
     * Each call invokes setDecFileInterrupt on the manager and returns its boolean, so this is not
     * a pure query: calling it twice makes two SDK calls. The redirect key is
     * setDecFileInterrupt().
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public boolean isEnabled() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setDecFileInterrupt()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : ChipMDMManager.getInstance().setDecFileInterrupt();
    }

    /**
     * Combines the feature gate, a cached card value and an SDK check. Example: isOpen false gives
     * false with no further work; a card value of 3 gives true; 0 gives false; -1 on API level 26
     * or above asks isDeviceAvailable, while -1 on API level 25 or below gives false.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public boolean isRunning() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isDeviceAvailable()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (!isOpen()) {
            return false;
        }
        // WeChipMDMUtil.getWeChipMdmDeviceCard() is consulted only after isOpen passes. Only -1
        // leads to asking the SDK; every other value is decided here, and any value below -1 other
        // than -1 itself also yields false.
        int weChipMdmDeviceCard = WeChipMDMUtil.getWeChipMdmDeviceCard();
        if (weChipMdmDeviceCard == -1) {
            // Build.VERSION.SDK_INT of 25 or lower short-circuits to false, so isDeviceAvailable
            // is never called on those devices.
            return Build.VERSION.SDK_INT <= 25 ? false : ChipMDMManager.getInstance().isDeviceAvailable();
        }
        return weChipMdmDeviceCard > 0;
    }

    /**
     * Returns the SDK's version string, or "-1" when that call throws. Callers comparing versions
     * must treat "-1" as unknown, since the exception itself is only logged. Catching Exception
     * covers runtime exceptions but not Errors.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public String getSDKVersion() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSDKVersion()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
            return ChipMDMManager.getInstance().getSDKVersion();
        } catch (Exception e) {
            LogMdmUtil.e("ChipMDMAPIImpl", "getSDKVersion: " + e);
            return "-1";
        }
    }

    /**
     * Logs delayTime, then passes it to setDelaySynchTime with no range check, so zero or negative
     * values reach the SDK as given. Its redirect key "setDelaySynchTime(long)" differs from
     * stop's "setDelaySynchTime()", so the two can be redirected separately.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void setTimeout(long delayTime) {
        if (RedirectProxy.redirect("setDelaySynchTime(long)", new Object[]{new Long(delayTime)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.d("ChipMDMAPIImpl", "[method:setDelaySynchTime] " + delayTime);
        ChipMDMManager.getInstance().setDelaySynchTime(delayTime);
    }

    /**
     * Runs executeDelaySynch on the manager; nothing here checks whether setTimeout was called
     * first, so the order between the two is left to the SDK.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void stop() {
        if (RedirectProxy.redirect("setDelaySynchTime()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.d("ChipMDMAPIImpl", "[method:exSelaySynch] ");
        ChipMDMManager.getInstance().executeDelaySynch();
    }

    /**
     * Hands str to handlePush unchanged; this method removes nothing itself and returns no result
     * or status.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void remove(String str) {
        if (RedirectProxy.redirect("handlePush(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().handlePush(str);
    }

    /**
     * Calls sm9MspClose on the manager and reports nothing back; any exception from the SDK
     * reaches the caller.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void reset() {
        if (RedirectProxy.redirect("sm9MspClose()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().sm9MspClose();
    }

    /**
     * Calls commonEncInit with str; despite this method's name it only forwards the string, and
     * any outcome stays inside the SDK.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void removeDevice(String str) {
        if (RedirectProxy.redirect("commonEncInit(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().commonEncInit(str);
    }

    /**
     * Calls getGroupChains and keeps nothing from it, since this method returns void; nothing is
     * cleared here.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void clearAll() {
        if (RedirectProxy.redirect("getGroupChains()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().getGroupChains();
    }

    /**
     * Passes both strings in order to groupEncInit; there is no callback, so success or failure is
     * not reported to the caller.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void bind(String str, String str2) {
        if (RedirectProxy.redirect("groupEncInit(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().groupEncInit(str, str2);
    }

    /**
     * Starts the SDK's voipInit with the string and both flags in order, relaying three kinds of
     * events to connectCallback. onStatusChanged is forwarded separately from the terminal
     * onSuccess and onFailed, carrying its int unchanged. A null callback still lets voipInit run;
     * all events are then dropped.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void connect(String str, boolean firstOption, boolean secondOption, final ConnectCallback connectCallback) {
        if (RedirectProxy.redirect("voipInit(java.lang.String,boolean,boolean,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMVoipStatusCallback)", new Object[]{str, new Boolean(firstOption), new Boolean(secondOption), connectCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().voipInit(str, firstOption, secondOption, new com.huawei.mdm.sdk.voip.callback.ConnectListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$4(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMVoipStatusCallback)", new Object[]{ChipMDMAPIImpl.this, connectCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$4$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.voip.callback.ConnectListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$4$PatchRedirect).isSupport) {
                    return;
                }
                ConnectCallback connectCallback2 = connectCallback;
                if (connectCallback2 != null) {
                    connectCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.voip.callback.ConnectListener
            public void onStatusChanged(int i) {
                // Status values are passed through as ints without interpretation or filtering.
                if (RedirectProxy.redirect("onStatusChanged(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$4$PatchRedirect).isSupport) {
                    return;
                }
                ConnectCallback connectCallback2 = connectCallback;
                if (connectCallback2 != null) {
                    connectCallback2.onStatusChanged(i);
                }
            }

            @Override // com.huawei.mdm.sdk.voip.callback.ConnectListener
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$4$PatchRedirect).isSupport) {
                    return;
                }
                ConnectCallback connectCallback2 = connectCallback;
                if (connectCallback2 != null) {
                    connectCallback2.onSuccess();
                }
            }
        });
    }

    /**
     * Calls groupUpdate with both strings, the list and the int in the same order; the list
     * reference is passed without copying. Outcome arrives only through resultCallback2, and the
     * redirect key names groupUpdate.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void fetchList(String str, String str2, List<String> list, int i, WeChipMDMGroupStatusCallback resultCallback2) {
        if (RedirectProxy.redirect("groupUpdate(java.lang.String,java.lang.String,java.util.List,int,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{str, str2, list, new Integer(i), resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        com.huawei.mdm.sdk.callback.GroupStatusListener groupStatusListener = new com.huawei.mdm.sdk.callback.GroupStatusListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$7(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{ChipMDMAPIImpl.this, resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$7$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$7$PatchRedirect).isSupport) {
                    return;
                }
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$7$PatchRedirect).isSupport) {
                    return;
                }
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onSuccess();
                }
            }
        };
        // The same list object given by the caller goes to the SDK, so changes the caller makes to
        // it afterwards are visible to anything holding that reference.
        ChipMDMManager.getInstance().groupUpdate(str, str2, list, i, groupStatusListener);
    }

    /**
     * Calls groupCreate with both strings and the list, without the int that fetchList takes.
     * Results are reported through resultCallback2 exactly as in sendCommand and fetchList, each
     * via its own listener.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void query(String str, String str2, List<String> list, WeChipMDMGroupStatusCallback resultCallback2) {
        if (RedirectProxy.redirect("groupCreate(java.lang.String,java.lang.String,java.util.List,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{str, str2, list, resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        com.huawei.mdm.sdk.callback.GroupStatusListener groupStatusListener = new com.huawei.mdm.sdk.callback.GroupStatusListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$5(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback)", new Object[]{ChipMDMAPIImpl.this, resultCallback2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$5$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.GroupStatusListener
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                WeChipMDMGroupStatusCallback resultCallback22 = resultCallback2;
                if (resultCallback22 != null) {
                    resultCallback22.onSuccess();
                }
            }
        };
        ChipMDMManager.getInstance().groupCreate(str, str2, list, groupStatusListener);
    }

    /**
     * Calls updateBindDevice with the string, int and string in order, relaying onSuccess and
     * onFailed to exportCallback. There is no progress event for this operation, unlike the data
     * operations below.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void exportData(String str, int i, String str2, final ExportCallback exportCallback) {
        if (RedirectProxy.redirect("updateBindDevice(java.lang.String,int,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMUpdateBindCallback)", new Object[]{str, new Integer(i), str2, exportCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().updateBindDevice(str, i, str2, new com.huawei.mdm.sdk.callback.UpdateBindListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$17(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMUpdateBindCallback)", new Object[]{ChipMDMAPIImpl.this, exportCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$17$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.UpdateBindListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                ExportCallback exportCallback2 = exportCallback;
                if (exportCallback2 != null) {
                    exportCallback2.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.UpdateBindListener
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                ExportCallback exportCallback2 = exportCallback;
                if (exportCallback2 != null) {
                    exportCallback2.onSuccess();
                }
            }
        });
    }

    /**
     * Calls groupRmDecrypt with the three strings and relays failure, progress and the result
     * bytes with a string to dataCallback. The result array is passed on as received, without
     * copying.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void update(String str, String str2, String str3, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("groupRmDecrypt(java.lang.String,java.lang.String,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, str2, str3, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().groupRmDecrypt(str, str2, str3, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$15(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$15$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$15$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$15$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i);
                }
            }

            // Both result values reach the callback together in one call; a null dataCallback
            // drops them.
            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str4) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$15$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str4);
                }
            }
        });
    }

    /**
     * Calls groupRmEncrypt with three strings and an int; callback relaying is the same as in
     * update, so only the SDK method and the int differ.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void sync(String str, String str2, String str3, int i, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("groupRmEncrypt(java.lang.String,java.lang.String,java.lang.String,int,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, str2, str3, new Integer(i), dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().groupRmEncrypt(str, str2, str3, i, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$14(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$14$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$14$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i2) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$14$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str4) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$14$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str4);
                }
            }
        });
    }

    /**
     * Calls commonRmEncrypt with the same argument shape as sync; results come back through the
     * same three DataCallback events.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void apply(String str, String str2, String str3, int i, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("commonRmEncrypt(java.lang.String,java.lang.String,java.lang.String,int,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, str2, str3, new Integer(i), dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().commonRmEncrypt(str, str2, str3, i, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$12(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$12$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$12$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i2) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$12$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str4) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$12$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str4);
                }
            }
        });
    }

    /**
     * Calls commonRmDecrypt with three strings and no int, mirroring update but on the common
     * rather than group SDK method.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void upload(String str, String str2, String str3, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("commonRmDecrypt(java.lang.String,java.lang.String,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, str2, str3, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().commonRmDecrypt(str, str2, str3, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$13(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$13$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$13$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$13$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str4) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$13$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str4);
                }
            }
        });
    }

    /**
     * Calls groupEncrypt with the string, byte array and int. This method passes the array
     * reference without copying it, and the result bytes are delivered with a string through
     * dataCallback.onSuccess.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void write(String str, byte[] data, int i, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("groupEncrypt(java.lang.String,byte[],int,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, data, new Integer(i), dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().groupEncrypt(str, data, i, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$8(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$8$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i2) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i2);
                }
            }

            // This onSuccess parameter is named str2 but belongs to the listener, not to the
            // enclosing method, which has no str2.
            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str2) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str2);
                }
            }
        });
    }

    /**
     * Calls commonDecrypt with the string and byte array; events map one to one onto
     * dataCallback's onFailed, onProgress and onSuccess.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void save(String str, byte[] data, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("commonDecrypt(java.lang.String,byte[],com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, data, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().commonDecrypt(str, data, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$3(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$3$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str2) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str2);
                }
            }
        });
    }

    /**
     * Calls commonEncrypt with the string, byte array and int, the common counterpart of write;
     * the data array is forwarded uncopied.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void store(String str, byte[] data, int i, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("commonEncrypt(java.lang.String,byte[],int,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, data, new Integer(i), dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().commonEncrypt(str, data, i, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$2(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$2$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i2) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i2) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str2) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str2);
                }
            }
        });
    }

    /**
     * Calls groupDecrypt with the string and byte array, the group counterpart of save; results
     * come back through the same three DataCallback events.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void writeBytes(String str, byte[] data, final DataCallback dataCallback) {
        if (RedirectProxy.redirect("groupDecrypt(java.lang.String,byte[],com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{str, data, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().groupDecrypt(str, data, new com.huawei.mdm.sdk.callback.EncryptDecryptListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$9(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEncryptDecryptCallback)", new Object[]{ChipMDMAPIImpl.this, dataCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$9$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$9$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$9$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onProgress(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EncryptDecryptListener
            public void onSuccess(byte[] resultData, String str2) {
                if (RedirectProxy.redirect("onSuccess(byte[],java.lang.String)", new Object[]{resultData, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$9$PatchRedirect).isSupport) {
                    return;
                }
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onSuccess(resultData, str2);
                }
            }
        });
    }

    /**
     * Calls emailDataDecrypt with two strings and relays failure, progress and a two-string
     * success result to listCallback. The callback parameter is not declared final here but is
     * captured because it is never reassigned.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void request(String str, String str2, ListCallback listCallback) {
        if (RedirectProxy.redirect("emailDataDecrypt(java.lang.String,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEmailHandleCallback)", new Object[]{str, str2, listCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().emailDataDecrypt(str, str2, new com.huawei.mdm.sdk.callback.EmailListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$20(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEmailHandleCallback)", new Object[]{ChipMDMAPIImpl.this, listCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$20$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$20$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$20$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onProgress(i);
                }
            }

            // Both result strings are forwarded together in their original order.
            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onSuccess(String str3, String str4) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,java.lang.String)", new Object[]{str3, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$20$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onSuccess(str3, str4);
                }
            }
        });
    }

    /**
     * Calls emailDataEncrypt with the string, list and string in that order; the list is passed
     * without copying and results arrive through listCallback.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void submit(String str, List<String> list, String str2, ListCallback listCallback) {
        if (RedirectProxy.redirect("emailDataEncrypt(java.lang.String,java.util.List,java.lang.String,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEmailHandleCallback)", new Object[]{str, list, str2, listCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().emailDataEncrypt(str, list, str2, new com.huawei.mdm.sdk.callback.EmailListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$19(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMEmailHandleCallback)", new Object[]{ChipMDMAPIImpl.this, listCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$19$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$19$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$19$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onProgress(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.EmailListener
            public void onSuccess(String str3, String str4) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,java.lang.String)", new Object[]{str3, str4}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$19$PatchRedirect).isSupport) {
                    return;
                }
                ListCallback listCallback2 = listCallback;
                if (listCallback2 != null) {
                    listCallback2.onSuccess(str3, str4);
                }
            }
        });
    }

    /**
     * Calls emailAttachMentDecrypt with the string and inputStream. This method neither reads nor
     * closes the stream, so closing it is left to the caller or the SDK. The result comes back as
     * a ByteArrayOutputStream with a string.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void importStream(String str, InputStream inputStream, final StreamCallback streamCallback) {
        if (RedirectProxy.redirect("emailAttachMentDecrypt(java.lang.String,java.io.InputStream,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMAttachMentHandleCallback)", new Object[]{str, inputStream, streamCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().emailAttachMentDecrypt(str, inputStream, new com.huawei.mdm.sdk.callback.AttachmentListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$22(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMAttachMentHandleCallback)", new Object[]{ChipMDMAPIImpl.this, streamCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$22$PatchRedirect).isSupport;
            }

            // The output stream is handed to streamCallback as the same object the SDK supplied;
            // this method adds no conversion to bytes.
            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onSuccess(ByteArrayOutputStream byteArrayOutputStream, String str2) {
                if (RedirectProxy.redirect("onSuccess(java.io.ByteArrayOutputStream,java.lang.String)", new Object[]{byteArrayOutputStream, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$22$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onSuccess(byteArrayOutputStream, str2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$22$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$22$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onProgress(i);
                }
            }
        });
    }

    /**
     * Calls emailAttachMentEncrypt with the string, list and inputStream; like importStream it
     * leaves the stream open and relays success, failure and progress to streamCallback.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void getAppCache(String str, List<String> list, InputStream inputStream, final StreamCallback streamCallback) {
        if (RedirectProxy.redirect("emailAttachMentEncrypt(java.lang.String,java.util.List,java.io.InputStream,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMAttachMentHandleCallback)", new Object[]{str, list, inputStream, streamCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().emailAttachMentEncrypt(str, list, inputStream, new com.huawei.mdm.sdk.callback.AttachmentListener() {

            {
                boolean isSupport = RedirectProxy.redirect("ChipMDMAPIImpl$21(com.huawei.chipmdm.ChipMDMAPIImpl,com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMAttachMentHandleCallback)", new Object[]{ChipMDMAPIImpl.this, streamCallback}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$21$PatchRedirect).isSupport;
            }

            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onSuccess(ByteArrayOutputStream byteArrayOutputStream, String str2) {
                if (RedirectProxy.redirect("onSuccess(java.io.ByteArrayOutputStream,java.lang.String)", new Object[]{byteArrayOutputStream, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$21$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onSuccess(byteArrayOutputStream, str2);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onFailed(int i) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$21$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onFailed(i);
                }
            }

            @Override // com.huawei.mdm.sdk.callback.AttachmentListener
            public void onProgress(int i) {
                if (RedirectProxy.redirect("onProgress(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$21$PatchRedirect).isSupport) {
                    return;
                }
                StreamCallback streamCallback2 = streamCallback;
                if (streamCallback2 != null) {
                    streamCallback2.onProgress(i);
                }
            }
        });
    }

    /**
     * Returns checkAccountStatus(str) from the manager; on the redirect path the result must be a
     * Boolean, since it is cast and unboxed.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public boolean isSupported(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("checkAccountStatus(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : ChipMDMManager.getInstance().checkAccountStatus(str);
    }

    /**
     * Each call runs voipDisconnect on the manager and returns its boolean, so this is not a pure
     * query: asking whether it is ready disconnects.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public boolean isReady() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("voipDisconnect()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : ChipMDMManager.getInstance().voipDisconnect();
    }

    /**
     * Passes the list to checkStatus and returns the manager's map as is; on the redirect path the
     * result is cast to Map without checking its key or value types.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public Map<String, Boolean> checkStatus(List<String> list) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("checkStatus(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (Map) redirect.result : ChipMDMManager.getInstance().checkStatus(list);
    }

    /**
     * Gates the bind-status lookup on isOpen. Example: when isOpen is false this returns a fixed
     * JSON text with status -1 and an empty sn, without asking the SDK; otherwise it returns
     * getBindDeviceStatus(str) unchanged.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public String readValue(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBindDeviceStatusJson(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (!isOpen()) {
            return "{\"status\":-1, \"sn\":\"\"}";
        }
        return ChipMDMManager.getInstance().getBindDeviceStatus(str);
    }

    /**
     * Same SDK call as readValue but without the isOpen gate, so it reaches getBindDeviceStatus
     * even when the feature is not open.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public String getName(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBindDeviceStatus(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? (String) redirect.result : ChipMDMManager.getInstance().getBindDeviceStatus(str);
    }

    /**
     * Copies SDK user records into the caller's UserBean type, one bean per record in the same
     * order. A null result from fuzzySearchUsers yields an empty list, so without a redirect this
     * method never returns null.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public List<UserBean> listBeans(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("fuzzySearchUsers(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        // A raw ArrayList is used; it holds only UserBean objects, which keeps the List<UserBean>
        // return type sound.
        ArrayList arrayList = new ArrayList();
        List<com.huawei.mdm.sdk.bean.UserInfo> userInfos = ChipMDMManager.getInstance().fuzzySearchUsers(str);
        if (userInfos != null) {
            for (com.huawei.mdm.sdk.bean.UserInfo userInfo : userInfos) {
                // Eight fields are copied one by one, so a new field on the SDK record must be
                // added here or it is lost. Example: two matching users produce two beans with
                // those eight values each.
                UserBean userBean = new UserBean();
                userBean.setAccount(userInfo.getAccount());
                userBean.setUserName(userInfo.getUserName());
                userBean.setEnglishName(userInfo.getEnglishName());
                userBean.setDepartment(userInfo.getDepartment());
                userBean.setEmail(userInfo.getEmail());
                userBean.setPhone(userInfo.getPhone());
                userBean.setEmployeeNo(userInfo.getEmployeeNo());
                userBean.setAvatar(userInfo.getAvatar());
                arrayList.add(userBean);
            }
        }
        return arrayList;
    }

    /**
     * Calls changeAccount on the manager with no arguments and reports nothing back.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public void start() {
        if (RedirectProxy.redirect("changeAccount()", new Object[0], this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ChipMDMManager.getInstance().changeAccount();
    }

    /**
     * Returns bindAccount(str, str2) from the manager as its int result; the name compareVersion
     * does not match this, so callers must read the value as bindAccount's result. On the redirect
     * path the result is cast to Integer and unboxed.
     */
    @Override // com.huawei.it.w3m.core.mdm.WeChipMdm
    public int compareVersion(String str, String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("bindAccount(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_chipmdm_ChipMDMAPIImpl$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : ChipMDMManager.getInstance().bindAccount(str, str2);
    }
}
