/*
 * Adapts the PlatformAdapterApi interface onto the host app's singletons. Login state and accounts
 * come from LoginManager, domains and app flags from WelinkCoreApi, and cloud settings from
 * AppSettingsCloudProvider. Routing goes through AppRouter, and resource, network, watermark,
 * share, WPS, statistics and executor helpers are wired in the same way. Every method first calls
 * RedirectProxy.redirect with its own signature string; when the result reports isSupport, the
 * method returns that result (cast to its return type) or returns at once, and its local body
 * never runs. Otherwise the body forwards the arguments to one helper and returns its value
 * unchanged, apart from the wrapped callbacks. The only instance state is a map from caller
 * setting listeners to provider-side wrappers, which links addSettingChangeListener to
 * removeSettingChangeListener.
 */
package com.huawei.welink.security.mdmadaptercloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.OpenUriCallback;
import com.huawei.it.w3m.core.h5.api.H5;
import com.huawei.it.w3m.core.http.cookie.HttpCookieUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.modules.office.wps.WpsLauncher;
import com.huawei.modules.stat.client.api.StatisticsUtils;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.core.adapter.bean.CoreShareData;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.coreadapter.callback.HeadUpdateListener;
import com.huawei.coreadapter.callback.ResultCallback2;
import com.huawei.coreadapter.callback.SettingChangeListener;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.core.api.OnSettingChangeListener;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.bundle.BundleAliasManager;
import com.huawei.welink.core.api.channel.ChannelConstants;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.security.mdmadaptercloud.utils.PlatformAdapterUtils;
import com.huawei.works.share.manager.ShareManager;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Extends BaseAPIService only to reuse its isIntranet; isIntranet and hotfixCallSuper__isIntranet
 * are the only members here that call into the superclass.
 */
public class PlatformAdapterAPIImpl extends BaseAPIService implements PlatformAdapterApi {

    /**
     * Keyed by the caller's listener so removeSettingChangeListener can recover the exact wrapper
     * object that was handed to the settings provider. Because it is a HashMap, keys match by the
     * listener's equals and hashCode, a null key is allowed, and access is not synchronized.
     */
    private Map<SettingChangeListener, OnSettingChangeListener> settingChangeListeners;

    public PlatformAdapterAPIImpl() {
        // Every method in this class opens with the same gate: RedirectProxy.redirect receives the
        // method signature string, the arguments boxed into an Object array, and this instance,
        // and a result whose isSupport flag is set ends the call before the local body runs.
        if (RedirectProxy.redirect("PlatformAdapterAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        settingChangeListeners = new HashMap<>();
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public void setColor(Activity activity) {
        if (RedirectProxy.redirect("setColor(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Single-argument overload; the two-argument setColor further down passes an explicit int
        // color to the same ActivityUtils helper instead.
        ActivityUtils.setColor(activity);
    }

    @Override
    public String getNCCChannelIDOther() {
        // Non-void methods read result.result and cast it to the declared return type, so a
        // supported redirect must yield a value of exactly that type or the cast throws
        // ClassCastException here.
        RedirectProxy.Result result = RedirectProxy.redirect("getNCCChannelIDOther()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }

        // Read from the static field on every call; this class keeps no copy, so the caller always
        // sees the field's current value.
        return ChannelConstants.otherChannelId;
    }

    /**
     * 获取IM域名
     */
    @Override
    public String getImDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImDomain()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The host comes from PlatformAdapterUtils, the same helper that getImPort uses for the
        // port, so host and port are both read from one source.
        return PlatformAdapterUtils.getImDomain();
    }

    @Override
    public String getW3Domain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3Domain()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Domain getters in this class ask the WelinkCoreApi singleton on each call and cache
        // nothing, so their values follow whatever the core currently holds.
        return WelinkCoreApi.getInstance().getW3Domain();
    }

    @Override
    public String getDeviceIdFromCloneForMDMDecrypt() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeviceIdFromCloneForMDMDecrypt()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Device identity lookups stay with LoginManager, like the account, token and tenant
        // getters further down.
        return LoginManager.getInstance().getDeviceIdFromCloneForMDMDecrypt();
    }

    /**
     * 获取对应语言资源文件的id
     */
    @Override
    public int getStringId(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getStringId(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // The Integer is unboxed, so a supported redirect must supply a non-null Integer; a
            // null result would throw NullPointerException on intValue.
            return ((Integer) result.result).intValue();
        }
        // Lookup goes by resource name at run time, so callers can pass a name string where no
        // generated resource constant is at hand.
        return ResourceUtils.getStringId(name);
    }

    @Override
    public String getTenantSettings(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantSettings(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // This one-argument form reads a single named tenant setting from the cloud settings
        // provider. The no-argument getTenantSettings further down returns LoginManager's tenant
        // settings string instead.
        return AppSettingsCloudProvider.getInstance().getTenantSettings(name);
    }

    /**
     * 调用W3的openUri方法
     */
    @Override
    public <T> void openUri(Context context, String uri, final ResultCallback2<T> callback) {
        if (RedirectProxy.redirect("openUri(android.content.Context,java.lang.String,com.huawei.welink.core.adapter.callback.CoreRouteCallback)", new Object[]{context, uri, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The core router reports untyped results, so this wrapper adapts them to the caller's
        // ResultCallback2.
        AppRouter.getInstance().openUri(context, uri, new OpenUriCallback<Object>() {
                              {
                                  if (RedirectProxy.redirect("PlatformAdapterAPIImpl$4(com.huawei.welink.security.mdmadaptercloud.impl.PlatformAdapterAPIImpl,com.huawei.welink.core.adapter.callback.CoreRouteCallback)", new Object[]{PlatformAdapterAPIImpl.this, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$4$PatchRedirect).isSupport) {
                                  }
                              }

                              @Override
                              public void success(Object obj) {
                                  if (RedirectProxy.redirect("success(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$4$PatchRedirect).isSupport) {
                                      return;
                                  }
                                  // The callback is optional: with a null callback the route still
                                  // opens, but both outcomes are dropped silently.
                                  if (callback != null) {
                                      // The cast to T is unchecked because of type erasure, so a
                                      // router result of another type does not fail here; it
                                      // throws ClassCastException later, where the caller uses the
                                      // value as T.
                                      callback.success((T) obj);
                                  }
                              }

                              @Override
                              public void failure(Exception e) {
                                  if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[]{e}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$4$PatchRedirect).isSupport) {
                                      return;
                                  }
                                  if (callback != null) {
                                      // The router's exception is passed through as is, with no
                                      // wrapping or translation.
                                      callback.failure(e);
                                  }
                              }
                          }
        );
    }

    /**
     * 保存设置
     */
    @Override
    public void saveSettings(String jsCode, JSONArray data, final JsonArrayCallback callback) {
        if (RedirectProxy.redirect("saveSettings(java.lang.String,org.json.JSONArray,com.huawei.welink.core.adapter.callback.CoreCloudListener)", new Object[]{jsCode, data, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Forwards the script code and data to the provider and relays its onSuccess and onFail
        // with the same key and array. The caller therefore sees exactly what the provider
        // reports, and no result is produced synchronously.
        AppSettingsCloudProvider.getInstance().saveSettings(jsCode, data, new CloudListener() {
            {
                if (RedirectProxy.redirect("PlatformAdapterAPIImpl$3(com.huawei.welink.security.mdmadaptercloud.impl.PlatformAdapterAPIImpl,com.huawei.welink.core.adapter.callback.CoreCloudListener)", new Object[]{PlatformAdapterAPIImpl.this, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$3$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onSuccess(String key, JSONArray jsonArray) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,org.json.JSONArray)", new Object[]{key, jsonArray}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                // A null callback is tolerated; the save still happens and the outcome is
                // discarded.
                if (callback != null) {
                    callback.onSuccess(key, jsonArray);
                }
            }

            @Override
            public void onFail(String key, JSONArray jsonArray) {
                if (RedirectProxy.redirect("onFail(java.lang.String,org.json.JSONArray)", new Object[]{key, jsonArray}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                // On failure the provider's key and array reach the caller unchanged, so any error
                // detail is whatever the provider placed in them.
                if (callback != null) {
                    callback.onFail(key, jsonArray);
                }
            }
        });
    }


    /**
     * 获取默认水印
     */
    @Override
    public Bitmap getWatermarkDefault(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("getWatermarkDefault(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // A supported redirect supplies the Bitmap directly and WatermarkUtils is not
            // consulted.
            return (Bitmap) result.result;
        }
        // Uses the caller's context and returns the Bitmap exactly as WatermarkUtils produced it;
        // this class neither caches nor recycles it.
        return WatermarkUtils.getWatermarkDefault(context);
    }

    @Override
    public String getSettings() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSettings()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The no-argument form reads settings held by LoginManager synchronously. The getSettings
        // overload that takes a domain code fetches from the cloud provider and answers through a
        // callback.
        return LoginManager.getInstance().getSettings();
    }

    /**
     * 注销用户
     */
    @Override
    public void logout() {
        if (RedirectProxy.redirect("logout()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The whole sign-out is delegated; nothing in this class is reset, so entries in
        // settingChangeListeners stay registered after logout.
        LoginManager.getInstance().logout();
    }

    /**
     * 是否联网
     */
    @Override
    public boolean isConnectivityAvailable() {
        RedirectProxy.Result result = RedirectProxy.redirect("isConnectivityAvailable()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // Boolean results are unboxed the same way, so a supported redirect must supply a
            // non-null Boolean or booleanValue throws NullPointerException.
            return ((Boolean) result.result).booleanValue();
        }
        return NetworkUtils.isConnectivityAvailable();
    }

    @Override
    public void setTransparentForImageView(Activity activity, View view) {
        if (RedirectProxy.redirect("setTransparentForImageView(android.app.Activity,android.view.View)", new Object[]{activity, view}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Both the activity and the view go straight to ActivityUtils; this class adds no checks
        // of its own.
        ActivityUtils.setTransparentForImageView(activity, view);
    }

    /**
     * 统计事件
     */
    @Override
    public void statOnEvent(Context context, String url1, String url2, String packageName, boolean b) {
        // The flag is boxed with new Boolean only for the redirect argument array; StatisticsUtils
        // receives the primitive value.
        if (RedirectProxy.redirect("statOnEvent(android.content.Context,java.lang.String,java.lang.String,java.lang.String,boolean)", new Object[]{context, url1, url2, packageName, new Boolean(b)}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        StatisticsUtils.onEvent(context, url1, url2, packageName, b);
    }

    @Override
    public String getAppHost() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppHost()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returned as WelinkCoreApi reports it, with no trimming or default.
        return WelinkCoreApi.getInstance().getAppHost();
    }

    /**
     * 是否需要登录
     */
    @Override
    public boolean isNeedLogin() {
        RedirectProxy.Result result = RedirectProxy.redirect("isNeedLogin()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // The answer is whatever LoginManager decides on each call; it is not remembered between
        // calls.
        return LoginManager.getInstance().isNeedLogin();
    }

    /**
     * 是否内网
     */
    @Override
    public boolean isIntranet() {
        RedirectProxy.Result result = RedirectProxy.redirect("isIntranet()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // This goes to BaseAPIService rather than a core singleton. hotfixCallSuper__isIntranet at
        // the end of the class reaches the same base method without this redirect check.
        return super.isIntranet();
    }

    /**
     * 获取状态栏高度
     */
    @Override
    public int getStatusBarHeight(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("getStatusBarHeight(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The height is computed by ActivityUtils from the given context each time; no value is
        // stored here.
        return ActivityUtils.getStatusBarHeight(context);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public void setColor(Activity activity, int i) {
        // The int is boxed with new Integer only for the redirect argument array; ActivityUtils
        // receives the primitive color.
        if (RedirectProxy.redirect("setColor(android.app.Activity,int)", new Object[]{activity, new Integer(i)}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ActivityUtils.setColor(activity, i);
    }

    /**
     * 更新语言
     */
    @Override
    public void repairResourcesLanguage(Resources resources) {
        if (RedirectProxy.redirect("repairResourcesLanguage(android.content.res.Resources)", new Object[]{resources}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Adjusts the Resources instance the caller passes in; the call returns nothing, so any
        // effect is on that object or on state kept by LocaleUtils.
        LocaleUtils.repairResourcesLanguage(resources);
    }

    /**
     * 获取资源ID
     */
    @Override
    public int getMipmapId(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMipmapId(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Same name-based lookup as getStringId, but for mipmap resources.
        return ResourceUtils.getMipmapId(name);
    }

    @Override
    public String getAccessSettings(String key) {
        RedirectProxy.Result result = RedirectProxy.redirect("getAccessSettings(java.lang.String)", new Object[]{key}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Reads one access setting by key from the same provider that serves the tenant settings
        // and the asynchronous settings calls.
        return AppSettingsCloudProvider.getInstance().getAccessSettings(key);
    }

    @Override
    public String getConferenceDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceDomain()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Read from WelinkCoreApi on each call, like the other domain getters.
        return WelinkCoreApi.getInstance().getConferenceDomain();
    }

    @Override
    public String getWeLinkAccount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWeLinkAccount()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Routed through getUserName, so this and getUserName always agree and share its fallback
        // to the W3 account.
        return getUserName();
    }

    /**
     * 打开分享界面
     */

    @Override
    public void showShareUI(Context context, CoreShareData shareData) {
        if (RedirectProxy.redirect("showShareUI(android.content.Context,com.huawei.welink.core.adapter.bean.CoreShareData)", new Object[]{context, shareData}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        ShareData data = new ShareData();
        // Only title, content and URL are copied into the ShareData handed to ShareManager.
        // shareData must be non-null, or the first getter call throws NullPointerException.
        data.setTitle(shareData.getTitle());
        data.setContent(shareData.getContent());
        data.setUrl(shareData.getUrl());

        // The last two arguments are passed as null, so this call supplies nothing to ShareManager
        // beyond the context and the copied data.
        ShareManager.getInstance().showShareUI(context, data, null, null);
    }

    @Override
    public <T> T openUri(Context context, String key) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("openUri(android.content.Context,java.lang.String)", new Object[]{context, key}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // The redirect value is cast unchecked to T, just like the router result below.
            return (T) result.result;
        }
        // This synchronous overload returns whatever AppRouter yields, cast unchecked to T, and
        // lets any router exception propagate through the throws clause.
        return AppRouter.getInstance().openUri(context, key);
    }

    @Override
    public String getW3Account() {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3Account()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returns the raw W3 account, with no fallback; getUserName is the method that prefers the
        // WeLink account.
        return LoginManager.getInstance().getW3Account();
    }

    /**
     * 获取SSO cookie
     */
    @Override
    public String getSSOCookie() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSSOCookie()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The cookie string comes straight from HttpCookieUtils; this class neither parses nor
        // stores it.
        return HttpCookieUtils.getSSOCookie();
    }

    /**
     * 用WPS打开本地文件
     */
    @Override
    public void openLocalFileByWPS(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        if (RedirectProxy.redirect("openLocalFileByWPS(android.content.Context,boolean,android.content.DialogInterface$OnCancelListener)", new Object[]{context, new Boolean(cancelable), listener}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The cancelable flag and the cancel listener pass straight through to WpsLauncher, which
        // decides how they are used.
        WpsLauncher.getInstance().openLocalFileByWPS(context, cancelable, listener);
    }

    /**
     * 应用是否在后台
     */
    @Override
    public boolean isInBackground() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInBackground()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // The state is queried on each call, so the answer can change between calls while the app
        // moves to and from the foreground.
        return WelinkCoreApi.getInstance().isInBackground();
    }

    @Override
    public boolean isProductionReleaseType() {
        RedirectProxy.Result result = RedirectProxy.redirect("isProductionReleaseType()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Compares enum constants by identity; every release type other than PRODUCTION, including
        // any null the helper might return, yields false.
        return PackageUtils.getReleaseType() == PackageUtils.ReleaseType.PRODUCTION;
    }

    @Override
    public boolean isMixCloud() {
        RedirectProxy.Result result = RedirectProxy.redirect("isMixCloud()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Delegated flag with no local default; the redirect gate above is the only place this
        // class can supply another value.
        return WelinkCoreApi.getInstance().isMixCloud();
    }

    @Override
    public String getAppScheme() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppScheme()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The scheme string is returned exactly as the core reports it.
        return WelinkCoreApi.getInstance().getAppScheme();
    }

    @Override
    public boolean isContainBundleAlias(String permission, String resourceCode) {
        RedirectProxy.Result result = RedirectProxy.redirect("isContainBundleAlias(java.lang.String,java.lang.String)", new Object[]{permission, resourceCode}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // The two-argument form checks a permission and resource code pair; the overload below
        // checks a single resource id against the same manager.
        return BundleAliasManager.getInstance().isContainBundleAlias(permission, resourceCode);
    }

    @Override
    public boolean isContainBundleAlias(String resourceId) {
        RedirectProxy.Result result = RedirectProxy.redirect("isContainBundleAlias(java.lang.String)", new Object[]{resourceId}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Single-id form of the alias check; both overloads share the BundleAliasManager
        // singleton.
        return BundleAliasManager.getInstance().isContainBundleAlias(resourceId);
    }

    @Override
    public String getUUID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUUID()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Identity value read from LoginManager on each call.
        return LoginManager.getInstance().getUUID();
    }

    @Override
    public String getDomainUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDomainUrl()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returned unchanged from WelinkCoreApi.
        return WelinkCoreApi.getInstance().getDomainUrl();
    }

    @Override
    public String getMCloudUUID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMCloudUUID()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Separate from getUUID; each reads its own LoginManager getter, and this class never
        // compares or combines the two.
        return LoginManager.getInstance().getMCloudUUID();
    }

    @Override
    public String getTenantSettings() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantSettings()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Unlike the one-argument getTenantSettings, this reads from LoginManager rather than the
        // cloud settings provider.
        return LoginManager.getInstance().getTenantSettings();
    }

    @Override
    public String getMdmHwWeLinkGroup() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMdmHwWeLinkGroup()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Group value read from the core singleton on each call.
        return WelinkCoreApi.getInstance().getMdmHwWeLinkGroup();
    }

    /**
     * 获取语言
     */
    @Override
    public String getLanguage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLanguage()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The language comes from LoginManager, not from the Resources object that
        // repairResourcesLanguage adjusts.
        return LoginManager.getInstance().getLanguage();
    }

    @Override
    public void getSettings(String domainCode, final JsonArrayCallback callback) {
        if (RedirectProxy.redirect("getSettings(java.lang.String,com.huawei.welink.core.adapter.callback.CoreCloudListener)", new Object[]{domainCode, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The provider replies through a CloudListener; the wrapper passes the key and array on
        // unchanged. The reply comes later through the callback, never as a return value.
        AppSettingsCloudProvider.getInstance().getSettings(domainCode, new CloudListener() {
            {
                if (RedirectProxy.redirect("PlatformAdapterAPIImpl$5(com.huawei.welink.security.mdmadaptercloud.impl.PlatformAdapterAPIImpl,com.huawei.welink.core.adapter.callback.CoreCloudListener)", new Object[]{PlatformAdapterAPIImpl.this, callback}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$5$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onSuccess(String key, JSONArray jsonArray) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,org.json.JSONArray)", new Object[]{key, jsonArray}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                // With a null callback the fetch still runs and both outcomes are discarded.
                if (callback != null) {
                    callback.onSuccess(key, jsonArray);
                }
            }

            @Override
            public void onFail(String key, JSONArray jsonArray) {
                if (RedirectProxy.redirect("onFail(java.lang.String,org.json.JSONArray)", new Object[]{key, jsonArray}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                if (callback != null) {
                    callback.onFail(key, jsonArray);
                }
            }
        });
    }

    @Override
    public void removeHeadUpdateListener(HeadUpdateListener listener) {
        if (RedirectProxy.redirect("removeHeadUpdateListener(com.huawei.welink.core.adapter.callback.CoreOnHeadUpdateListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * 退出系统
     */
    @Override
    public void exitSystem() {
        if (RedirectProxy.redirect("exitSystem()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The whole exit is delegated to the core; settingChangeListeners is not cleared here.
        WelinkCoreApi.getInstance().exitSystem();
    }

    /**
     * 添加设置变更监听
     */
    @Override
    public void addSettingChangeListener(SettingChangeListener settingChangeListener) {
        if (RedirectProxy.redirect("addSettingChangeListener(com.huawei.welink.core.adapter.callback.OnCoreSettingChangeListener)", new Object[]{settingChangeListener}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // A fresh wrapper is built on each call because the provider accepts only
        // OnSettingChangeListener. The wrapper captures the effectively final parameter and
        // forwards onSettingChange to it.
        OnSettingChangeListener listener = new OnSettingChangeListener() {
            {
                if (RedirectProxy.redirect("PlatformAdapterAPIImpl$6(com.huawei.welink.security.mdmadaptercloud.impl.PlatformAdapterAPIImpl,com.huawei.welink.core.adapter.callback.OnCoreSettingChangeListener)", new Object[]{PlatformAdapterAPIImpl.this, settingChangeListener}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$6$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onSettingChange() {
                if (RedirectProxy.redirect("onSettingChange()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                // Because of this check, adding a null listener registers a wrapper that does
                // nothing. HashMap accepts the null key, so that wrapper can later be removed by
                // passing null.
                if (null != settingChangeListener) {
                    settingChangeListener.onSettingChange();
                }
            }
        };

        // The mapping is stored so removeSettingChangeListener can recover this exact wrapper,
        // since the provider only ever holds the wrapper and never the caller's listener itself.
        settingChangeListeners.put(settingChangeListener, listener);

        // Registration happens once the map entry exists, so each wrapper the provider holds from
        // this method has a matching entry.
        AppSettingsCloudProvider.getInstance().addSettingChangeListener(listener);
    }

    /**
     * 移除设置变更监听
     */
    @Override
    public void removeSettingChangeListener(SettingChangeListener settingChangeListener) {
        if (RedirectProxy.redirect("removeSettingChangeListener(com.huawei.welink.core.adapter.callback.OnCoreSettingChangeListener)", new Object[]{settingChangeListener}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }

        // remove looks up and drops the entry in one step. An unknown or already removed listener
        // returns null, which makes a repeated remove harmless.
        OnSettingChangeListener settingChangeListener2 = settingChangeListeners.remove(settingChangeListener);

        // The provider is only touched when a wrapper was actually found, so removing a listener
        // that was never added makes no provider call.
        if (null != settingChangeListener2) {
            AppSettingsCloudProvider.getInstance().removeSettingChangeListener(settingChangeListener2);
        }
    }

    @Override
    public String getCryptToken() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCryptToken()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The token string comes from LoginManager on each call and is not kept in this class.
        return LoginManager.getInstance().getCryptToken();
    }

    @Override
    public String getW3mDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3mDomain()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Read from WelinkCoreApi on each call, like the other domain getters.
        return WelinkCoreApi.getInstance().getW3mDomain();
    }

    @Override
    public <T> T openUri(Context context, URI uri) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("openUri(android.content.Context,java.net.URI)", new Object[]{context, uri}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (T) result.result;
        }
        // The java.net.URI overload; apart from the argument type it behaves like the String-key
        // openUri, including the unchecked cast and the propagated exceptions.
        return AppRouter.getInstance().openUri(context, uri);
    }

    @Override
    public String getDeviceAndroidId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeviceAndroidId()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Read from LoginManager, alongside the other device and account identifiers.
        return LoginManager.getInstance().getDeviceAndroidId();
    }

    @Override
    public String getTenantId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantId()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The tenant id is read from LoginManager on each call.
        return LoginManager.getInstance().getTenantId();
    }

    @Override
    public String getOneboxDomain() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOneboxDomain()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Read from WelinkCoreApi on each call, like the other domain getters.
        return WelinkCoreApi.getInstance().getOneboxDomain();
    }

    @Override
    public String getWeCodeUriByName(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getWeCodeUriByName(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // WeCode names are resolved by the H5 api object rather than by AppRouter, so the returned
        // URI string can then be passed to one of the openUri overloads.
        return H5.api().getWeCodeUriByName(name);
    }

    @Override
    public String getThirdLoginName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getThirdLoginName()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returned exactly as LoginManager reports it.
        return LoginManager.getInstance().getThirdLoginName();
    }

    @Override
    public <T> T openUri(String key) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("openUri(java.lang.String)", new Object[]{key}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (T) result.result;
        }
        // The context-free overload: AppRouter resolves the key without a caller context, and the
        // result is cast unchecked to T like the other synchronous forms.
        return AppRouter.getInstance().openUri(key);
    }

    @Override
    public boolean isPad() {
        RedirectProxy.Result result = RedirectProxy.redirect("isPad()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Device form factor as reported by the core singleton.
        return WelinkCoreApi.getInstance().isPad();
    }

    @Override
    public boolean isAdmin() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAdmin()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Role check delegated to LoginManager on each call.
        return LoginManager.getInstance().isAdmin();
    }

    /**
     * 获取IM端口
     */
    @Override
    public int getImPort() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImPort()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The int is unboxed from the redirect result above, while the normal path reads the port
        // from PlatformAdapterUtils, the same helper that supplies the IM domain.
        return PlatformAdapterUtils.getImPort();
    }

    /**
     * 获取字体模式
     */
    @Override
    public FontScaleConfig getFontMode() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFontMode()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (FontScaleConfig) result.result;
        }
        // The FontScaleConfig object is returned as produced by PlatformAdapterUtils, with no copy
        // made here.
        return PlatformAdapterUtils.getFontMode();
    }

    /**
     * 获取用户名，WeLink账号为空时返回W3账号
     */
    public String getUserName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserName()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String wepmId;
        // TextUtils.isEmpty treats both null and an empty string as empty, so either value falls
        // back to the W3 account. For example, a WeLink account of null with a W3 account of "abc"
        // returns "abc", while a WeLink account of "xyz" returns "xyz" whatever the W3 account
        // holds.
        if (TextUtils.isEmpty(LoginManager.getInstance().getWeLinkAccount())) {
            wepmId = LoginManager.getInstance().getW3Account();
        } else {
            wepmId = LoginManager.getInstance().getWeLinkAccount();
        }
        return wepmId;
    }

    /**
     * 延时任务
     */
    @Override
    public void postOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        if (RedirectProxy.redirect("postOnMainThreadDelayed(java.lang.Runnable,long)", new Object[]{runnable, new Long(delayMillis)}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Scheduling is left entirely to WeExecutor, and no handle comes back, so a posted
        // runnable cannot be cancelled through this adapter.
        WeExecutor.getInstance().postOnMainThreadDelayed(runnable, delayMillis);
    }

    @Override
    public void execute(Runnable runnable) {
        if (RedirectProxy.redirect("execute(java.lang.Runnable)", new Object[]{runnable}, this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // The runnable is handed to WeExecutor.execute, which decides the thread; no result or
        // Future is returned.
        WeExecutor.getInstance().execute(runnable);
    }

    @Override
    public Context getApplicationContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getApplicationContext()", new Object[0], this, RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_PlatformAdapterAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (Context) result.result;
        }
        // The core supplies the context; this adapter keeps no reference to it.
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    /**
     * Calls BaseAPIService.isIntranet directly with no redirect check, so the base result stays
     * reachable even when isIntranet itself is answered by the redirect.
     */
    @CallSuper
    public boolean hotfixCallSuper__isIntranet() {
        return super.isIntranet();
    }
}
