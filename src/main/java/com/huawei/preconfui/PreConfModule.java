/*
 * Registers the conference module with the host platform and serves as its single entry point.
 * onLoad sets up logging and the ConfManager context, then exports activities (under their simple
 * class names and extra route aliases) and public methods (by name with parameter lists). It also
 * sets the UI language, registers a local broadcast receiver for log-directory, login and logout
 * events, listens for tenant setting changes and tracks activity lifecycles. onStart opens the
 * per-user call-record database, applies the HD video preference on a background thread and
 * queries tenant configuration; onStop flags a tenant switch and releases ConfManager. Most
 * exported methods forward to ServiceRouter with ConfManager's context, or decode a URL-encoded
 * JSON string and pass it to CallRecordManager or ConfOutsideService.
 */
package com.huawei.preconfui;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.bridge.CommonMethodBridge;
import com.huawei.preconfui.database.CallRecordCache;
import com.huawei.preconfui.model.record.CallRecordBean;
import com.huawei.preconfui.model.record.im.NCallLog;
import com.huawei.preconfui.outside.ConfOutsideService;
import com.huawei.preconfui.outside.request.CancelConfRequest;
import com.huawei.preconfui.outside.request.ConfBookingRequest;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.strategy.ActivityTracker;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.CallRecordManager;
import com.huawei.preconfui.utils.JsonUtil;
import com.huawei.preconfui.utils.LanguageUtil;
import com.huawei.preconfui.utils.LoginDataUtil;
import com.huawei.preconfui.utils.NumberUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.CallTypeSelectorActivity;
import com.huawei.preconfui.view.activity.ConfComingRouteActivity;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.ConfNoteActivity;
import com.huawei.preconfui.view.activity.ConfPluginActivity;
import com.huawei.preconfui.view.activity.ConfSettingActivity;
import com.huawei.preconfui.view.activity.ConfSignInActivity;
import com.huawei.preconfui.view.activity.ConfSignInListActivity;
import com.huawei.preconfui.view.activity.ConfSummaryActivity;
import com.huawei.preconfui.view.activity.ConfTaskListActivity;
import com.huawei.preconfui.view.activity.ConfTopicActivity;
import com.huawei.preconfui.view.activity.ConfTopicDetailActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.preconfui.view.activity.EditConfActivity;
import com.huawei.preconfui.view.activity.EditTopicActivity;
import com.huawei.preconfui.view.activity.InviteMaxHubActivity;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.preconfui.view.activity.JoinPairConfActivity;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;
import com.huawei.preconfui.view.activity.QRCodeActivity;
import com.huawei.preconfui.view.activity.RecordListActivity;
import com.huawei.preconfui.view.activity.WeLinkRouteActivity;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.module.api.BaseModule;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public class PreConfModule extends BaseModule {
    private static final String TAG = "PreConfModule";

    /**
     * Receiver for the three actions added to the filter in onLoad; it is registered with
     * LocalBroadcastManager, so only in-process broadcasts reach it. The log-directory action
     * matches neither branch below, so for that action only the log line runs.
     */
    private BroadcastReceiver logPathChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUI.info(TAG, "received welink log path change.");
            // onLoad registers this receiver before calling setModuleLoaded(true), so a broadcast
            // delivered in that gap is logged as an error and dropped.
            if (!ConfManager.getInstance().isModuleLoaded()) {
                LogUI.error(TAG, "module is not load");
                return;
            }
            // On login the refresh runs on the WeExecutor pool rather than the receiver's thread,
            // with login data refreshed before contacts. On logout the saved booking parameters
            // are overwritten with an empty string in the preferences file named after the current
            // user, e.g. "preConfConfig_preferences" + "alice".
            if ("com.huawei.welink.action.LOGIN".equals(intent.getAction())) {

                // Keep LoginDataUtil.refresh ahead of ContactRepository.refresh; the lambda runs
                // them in that order on one task.
                WeExecutor.api().execute(() -> {
                    LoginDataUtil.refresh();
                    // 重新登录更新数据
                    ContactRepository.refresh();
                });
            } else if ("com.huawei.welink.action.LOGOUT".equals(intent.getAction())) {
                // 清空预约会议参数
                SharedPrefsUtil.putString("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                        "BOOKING_CONF_PARAM", "", WelinkCoreApi.getInstance().getApplicationContext());
            }
        }
    };

    /**
     * Exports each given activity under its simple class name, e.g. ConfMainActivity becomes the
     * route "ConfMainActivity". A null array returns without exporting anything; a null element
     * inside the array would throw a NullPointerException from getSimpleName.
     */
    @SafeVarargs
    private final void exActivity(Class<? extends Activity>... activitys) {
        if (activitys == null) {
            return;
        }
        for (Class<? extends Activity> activity : activitys) {
            exportActivity(activity.getSimpleName(), activity);
        }
    }

    /**
     * Export order: ConfMainActivity becomes the default activity, then every listed class gets
     * its simple-name route, then named aliases are added. Several aliases share one activity: six
     * resolve to WeLinkRouteActivity and three to PreConfRouteActivity. Because "startConf" maps
     * to CreateConfActivity, that activity is reachable under both "CreateConfActivity" and
     * "startConf".
     */
    private void exportActivity() {
        exportDefaultActivity(ConfMainActivity.class);
        Class<? extends Activity>[] activityClazz = new Class[]{
                ConfMainActivity.class,
                CreateConfActivity.class,
                EditConfActivity.class,
                JoinConfActivity.class,
                BookConfActivity.class,
                JoinPairConfActivity.class,
                ConfPluginActivity.class,
                ConfDetailActivity.class,
                QRCodeActivity.class,
                ConfTopicActivity.class,
                ConfTopicDetailActivity.class,
                EditTopicActivity.class,
                ConfSignInListActivity.class,
                ConfSignInActivity.class,
                ConfSettingActivity.class,
                ConfSummaryActivity.class,
                InviteMaxHubActivity.class,
                ConfTaskListActivity.class,
                ConfNoteActivity.class,
                RecordListActivity.class,
                CallTypeSelectorActivity.class // 呼叫选择页
        };
        // The array's element type is a raw Class array, and the @SafeVarargs on exActivity allows
        // passing it without a generic-array warning.
        exActivity(activityClazz);

        // Aliases let callers open an activity by a feature name instead of its class name;
        // removing one breaks any caller still using that route string.
        exportActivity("WeLinkActivity", WeLinkRouteActivity.class);
        exportActivity("newConfComing", ConfComingRouteActivity.class);
        exportActivity("startConf", CreateConfActivity.class);
        exportActivity("scanQrCode", WeLinkRouteActivity.class);
        exportActivity("startIdJoinConf", PreConfRouteActivity.class);
        exportActivity("scanHardTerminal", WeLinkRouteActivity.class);
        exportActivity("weCodeScanQr", WeLinkRouteActivity.class);
        exportActivity("openConf", PreConfRouteActivity.class);
        exportActivity("throughRoute", WeLinkRouteActivity.class);
        exportActivity("idJoinConf", WeLinkRouteActivity.class);
        exportActivity("startLinkConf", PreConfRouteActivity.class);
        exportActivity("signInConf", ConfSignInActivity.class);
        exportActivity("topicList", ConfTopicActivity.class);
        exportActivity("openConfSummary", ConfSummaryActivity.class);
        exportActivity("openConfDetail", ConfDetailActivity.class);
        exportActivity("conferenceSettings", ConfSettingActivity.class);
        exportActivity("callPopupWindow", CallTypeSelectorActivity.class); // 呼叫选择页
    }

    /**
     * Each call binds an exported name to a public method of this class. The Class array must
     * mirror the method's declared parameter types exactly: commonIntMethod declares Integer, so
     * Integer.class is used, while setAccountState declares a primitive boolean, so boolean.class
     * is used. Changing a method signature means updating its array and parameter-name array here
     * too.
     */
    private void exportMethod() {
        exportMethod("commonObjectMethod", PreConfModule.class, "commonObjectMethod",
                new Class[]{String.class, String.class}, new String[]{"methodName", "result"});
        exportMethod("commonIntMethod", PreConfModule.class, "commonIntMethod",
                new Class[]{String.class, Integer.class}, new String[]{"methodName", "result"});
        exportMethod("commonBoolMethod", PreConfModule.class, "commonBoolMethod",
                new Class[]{String.class, Boolean.class}, new String[]{"methodName", "result"});
        // Methods exported without a Class array take no parameters; isRegisteredSuccess,
        // isVideoCall and isAnyTupTalking all match that shape.
        exportMethod("isRegisteredSuccess", PreConfModule.class, "isRegisteredSuccess");
        // 获取当前TUP通话类型
        exportMethod("isVideoCall", PreConfModule.class, "isVideoCall");
        // TUP是否正在通话
        exportMethod("isAnyTupTalking", PreConfModule.class, "isAnyTupTalking");

        // The name "isCallOrConfExist" is served by isAnyTupTalking, so callers receive its int
        // result. The boolean line check is exported separately as "getIsCallOrConfExist".
        exportMethod("isCallOrConfExist", PreConfModule.class, "isAnyTupTalking");
        // startCall needs both strings; itEventType is passed to ServiceRouter unchanged.
        exportMethod("startCall", PreConfModule.class, "startCall", new Class[]{String.class, String.class}, new String[]{"calleeInfo", "itEventType"});
        exportMethod("startEncryptCall", PreConfModule.class, "startEncryptCall", new Class[]{String.class}, new String[]{"calleeInfo"});

        // 显式注册
        exportMethod("executeRegister", PreConfModule.class, "executeRegister");
        // Register and deregister take no arguments; both use the context stored in ConfManager
        // during onLoad.
        exportMethod("executeDeregister", PreConfModule.class, "executeDeregister");
        // 调用一键入会
        exportMethod("startOneKeyConf", PreConfModule.class, "startOneKeyConf", new Class[]{String.class}, new String[]{"confUrl"});
        // 调用TUP扫码入会
        exportMethod("scanQRCodeConf", PreConfModule.class, "scanQRCodeConf", new Class[]{String.class}, new String[]{"scanUri"});
        // 收到会议消息
        exportMethod("newConfComing", PreConfModule.class, "newConfComing", new Class[]{String.class}, new String[]{"site_url"});
        // isInstalled returns the int from ServiceRouter, not a boolean.
        exportMethod("isInstalled", PreConfModule.class, "isInstalled");

        // "resUportalToken" and "getUSGToken" are two exported names for the same getUSGToken
        // method, so both return the same token.
        exportMethod("resUportalToken", PreConfModule.class, "getUSGToken");
        exportMethod("stopKmcService", PreConfModule.class, "stopKmcService");
        exportMethod("getUSGToken", PreConfModule.class, "getUSGToken");
        // Exported names normally match the method name; the exceptions in this method are
        // "isCallOrConfExist" and "resUportalToken".
        exportMethod("resHttpProxyUri", PreConfModule.class, "resHttpProxyUri");
        // sdk提供推送语音call能力方法
        exportMethod("startAnVoipPushCall", PreConfModule.class, "startAnVoipPushCall", new Class[]{String.class}, new String[]{"startTime"});
        // 外部app把参数传入宿主app流程
        exportMethod("acceptParam", PreConfModule.class, "acceptParam", new Class[]{String.class}, new String[]{"param"});
        // 查询入密
        exportMethod("queryRoomInfo", PreConfModule.class, "queryRoomInfo", new Class[]{String.class}, new String[]{"confId"});
        // 查询会议业务权限
        exportMethod("getMeetingConfig", PreConfModule.class, "getMeetingConfig");

        // 账号变更状态提供宿主app接口
        exportMethod("setAccountState", PreConfModule.class, "setAccountState", new Class[]{boolean.class}, new String[]{"accountState"});

        // The exports continue in a second method, so both must run for the full method set to be
        // available.
        exportMethodOther();
    }

    /**
     * Second batch of exports. It holds permission getters, the two call-record methods and the
     * four outside conference-service methods that take URL-encoded bodies.
     */
    private void exportMethodOther() {
        exportMethod("getCreateMeetingPermission", PreConfModule.class, "getCreateMeetingPermission");
        exportMethod("getShareScreenPermission", PreConfModule.class, "getShareScreenPermission");
        exportMethod("isShowExtNotice", PreConfModule.class, "isShowExtNotice");
        exportMethod("getPstnEnableForPersonal", PreConfModule.class, "getPstnEnableForPersonal");
        exportMethod("getIsCallOrConfExist", PreConfModule.class, "getIsCallOrConfExist");
        // 屏幕分享权限
        exportMethod("getAnonSharePermission", PreConfModule.class, "getAnonSharePermission");
        // 查询屏幕分享权限是否开启
        exportMethod("screenshotAndSharingPermission", PreConfModule.class, "screenshotAndSharingPermission");
        // 把呼叫记录存入缓存并插入数据库
        exportMethod("updateCallRecord", PreConfModule.class, "updateCallRecord", new Class[]{String.class}, new String[]{"param"});
        // 把呼叫记录插入数据库并同步消息
        exportMethod("addCallRecord", PreConfModule.class, "addCallRecord", new Class[]{String.class}, new String[]{"param"});
        // 关联号码跳转电话本
        exportMethod("openRecordListWithNumber", PreConfModule.class, "openRecordListWithNumber", new Class[]{String.class}, new String[]{"number"});

        // 创建会议
        exportMethod("bookConfOutside", PreConfModule.class, "bookConfOutside", new Class[]{String.class, String.class}, new String[]{"body", "entry"});
        // The parameter names here must stay in the same order as editConfOutside's arguments:
        // body, bookingId, entry.
        exportMethod("editConfOutside", PreConfModule.class, "editConfOutside", new Class[]{String.class, String.class, String.class}, new String[]{"body", "bookingId", "entry"});
        // The exported name spells "OutSide" with a capital S, matching the method name
        // cancelConfOutSide.
        exportMethod("cancelConfOutSide", PreConfModule.class, "cancelConfOutSide", new Class[]{String.class, String.class}, new String[]{"body", "entry"});
        // meetingType sits between body and entry, matching getConfDetailOutside's declared order.
        exportMethod("getConfDetailOutside", PreConfModule.class, "getConfDetailOutside", new Class[]{String.class, String.class, String.class}, new String[]{"body", "meetingType", "entry"});
    }

    /**
     * Undoes the receiver registration made in onLoad; both use getContext(), so they reach the
     * same LocalBroadcastManager instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(logPathChangeReceiver);
    }

    @Override
    public void onLoad() {
        // LogUI.init comes first so the logging calls below have somewhere to write. The
        // ConfManager context is set before any export, because every exported ServiceRouter call
        // reads ConfManager's context. The language step maps any host language containing "zh" to
        // the "zh-CN" tag and everything else to "en-US"; for example "zh-TW" becomes "zh-CN" and
        // "fr" becomes "en-US".
        super.onLoad();
        LogUI.init();

        // The application context is cast to Application because
        // registerActivityLifecycleCallbacks at the end of onLoad is only available on
        // Application.
        final Application app = (Application) WelinkCoreApi.getInstance().getApplicationContext();
        LogUI.info(TAG, "onLoad.");
        ConfManager.getInstance().setContext(getContext());
        ServiceRouter.isInstalled(app);
        exportActivity();
        exportMethod();
        // 初始化语言
        LanguageUtil.setLanguage(
                LocaleUtils.getLanguage().contains("zh") ? Locale.SIMPLIFIED_CHINESE.toLanguageTag()
                        : Locale.US.toLanguageTag(), getContext());

        // WeLink log文件路径变化及登录、登出广播
        IntentFilter logFilter = new IntentFilter("com.huawei.works.action.ACTION_UPDATE_LOG_DIR");
        // One filter covers the log-directory change and the login and logout actions handled by
        // logPathChangeReceiver.
        logFilter.addAction("com.huawei.welink.action.LOGIN");
        logFilter.addAction("com.huawei.welink.action.LOGOUT");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(logPathChangeReceiver, logFilter);
        // The loaded flag is set only after exports and receiver registration, so the receiver's
        // guard lets events through only once setup is complete.
        ConfManager.getInstance().setModuleLoaded(true);

        // 租户设置变更监听
        PrivilegeStrings.getInstance().addSettingChangeListener(() -> {
            // On a tenant setting change this reloads the resource pool and repeats the six
            // configuration queries from getTenantInfo's non-switching branch. Unlike
            // getTenantInfo, it does not re-query the video-conference state's companions, the
            // screen-share switch or the quick-call switch.
            LogUI.info(TAG, "onSettingChange------");
            loadResourcePoolConfig();
            ConfManager.getInstance().queryVideoConfState();
            ConfManager.getInstance().queryVoiceUnsupportedTip();
            ConfManager.getInstance().queryEndToEndSupport();
            ConfManager.getInstance().queryCarryConfIdConfig();
            ConfManager.getInstance().queryDefaultHostConfig();
            ConfManager.getInstance().queryMultiStreamSupport();
        });
        // 注册Activity生命周期监听
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * Clears the tenant-switching flag that onStop sets. The background task runs only when the
     * login manager is not mid-switch. getTenantInfo runs immediately on the calling thread and
     * does not wait for the database or HD setup.
     */
    @Override
    public void onStart() {
        LogUI.info(TAG, "onStart() called:" + Thread.currentThread().getName());
        ConfManager confManager = ConfManager.getInstance();
        confManager.setTenantSwitching(false);
        // 非租户切换时加载数据库和HD视频状态
        if (!LoginManager.getInstance().isSwitchingTenant()) {
            WeExecutor.api().execute(() -> {
                // The database is opened before the five-second wait, so call records become
                // available without that delay.
                initializeDatabase();

                try {
                    // The sleep blocks one executor thread for 5000 ms before HD readiness is
                    // checked. An InterruptedException, like any other failure here, is caught
                    // below and only logged.
                    Thread.sleep(5000);
                    boolean hdServiceContainerReady = ServiceRouter.isHdServiceReady();
                    confManager.setHdServiceReady(hdServiceContainerReady);
                    boolean hdVideoPriority = SharedPrefsUtil.getBoolean(
                            "preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                            "setting_hd_video_priority_switch", false,
                            WelinkCoreApi.getInstance().getApplicationContext());

                    // The stored preference is applied only when the HD service is ready. For
                    // example, ready=true with the saved switch on sends true; ready=false always
                    // sends false, whatever the preference says.
                    if (hdServiceContainerReady) {
                        // 给sdk设置是否优先选择HD视频
                        ServiceRouter.setHdVideoPriority(hdVideoPriority);
                    } else {
                        ServiceRouter.setHdVideoPriority(false);
                    }
                } catch (Exception e) {
                    LogUI.info(TAG, "HD video initialization failed");
                }
            });
        }
        getTenantInfo();
    }

    /**
     * The first three queries always run. The rest run only when no tenant switch is in progress,
     * so a switch skips the resource pool and the per-feature configuration lookups.
     */
    private void getTenantInfo() {
        // 获取租户下视频会议预检状态
        ConfManager.getInstance().queryVideoConfState();
        // 屏幕共享开关状态
        ConfManager.getInstance().queryScreenShareSwitch();
        // 获取租户个人会议室快速呼叫开关预检状态
        ConfManager.getInstance().queryQuickCallSwitch();

        // isSwitchingTenant is read again here rather than reusing onStart's earlier check, so a
        // switch that starts in between is observed.
        if (!LoginManager.getInstance().isSwitchingTenant()) {
            // 更新设置监听-资源池配置
            loadResourcePoolConfig();
            // 获取本端不支持语音对端时的提示配置
            ConfManager.getInstance().queryVoiceUnsupportedTip();
            // 是否支持端到端
            ConfManager.getInstance().queryEndToEndSupport();
            // 获取 云会议是否允许携带会议id到账号
            ConfManager.getInstance().queryCarryConfIdConfig();
            // 获取CallSDK是否要直接起会默认主持人
            ConfManager.getInstance().queryDefaultHostConfig();
            // 是否支持多流会议
            ConfManager.getInstance().queryMultiStreamSupport();
        }
    }

    // 初始化会议数据库
    private void initializeDatabase() {
        try {
            // The directory is <app files dir>/meeting/, shared by all users; each user gets a
            // separate database file inside it.
            String dirName = AppContext.getContext().getFilesDir() + File.separator
                    + "meeting" + File.separator;
            File path = new File(dirName);
            // 判断路径是否存在
            if (!path.exists()) {
                // 如果路径不存在则创建路径
                if (!path.mkdirs()) {
                    // A failed mkdirs is only logged. If the directory really is missing,
                    // openOrCreateDatabase below throws, and that is caught by the handlers at the
                    // end.
                    LogUI.error(TAG, "create fail error");
                }
            }
            // The file name is the user name lowercased with Locale.ROOT, so "Alice" and "alice"
            // share one database, and the result does not depend on the device locale. A null user
            // name throws here and ends up in the generic Exception handler.
            File file = new File(path, LoginManager.getInstance().getUserName().toLowerCase(Locale.ROOT));

            // A missing file is only reported; openOrCreateDatabase creates it on the next line.
            if (!file.exists()) {
                LogUI.warn(TAG, "DB don't exist, reset timestamp!");
            }
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            // The call-record table is created only when absent, so reopening an existing user
            // database keeps its rows.
            if (!CallRecordCache.getInstance().isTableExist(database)) {
                CallRecordCache.getInstance().createTable(database);
            }
            // ConfManager receives the database only if every earlier step succeeded; on any
            // exception it is never set.
            ConfManager.getInstance().setDatabase(database);
            boolean hadLoadCallRecord = SharedPrefsUtil.getBoolean(
                    "preConfConfig_preferences" + LoginManager.getInstance().getUserName(), "load_im_call_record",
                    false, WelinkCoreApi.getInstance().getApplicationContext());
            // IM call records are imported only while the per-user "load_im_call_record" flag is
            // false; this method only reads the flag.
            if (!hadLoadCallRecord) {
                CallRecordManager.getInstance().loadImCallRecords();
            }
        } catch (SQLiteException e) {
            LogUI.error(TAG, "SQLiteException:" + e.getMessage());
        } catch (SQLException e) {
            LogUI.error(TAG, "SQLException:" + e.getMessage());
        } catch (Exception e) {
            LogUI.error(TAG, "Exception:" + e.getMessage());
        }
    }

    /**
     * An empty or null setting resets the switch to false and clears the pool size. A non-empty
     * setting is parsed as JSON into a map, and only the switch is written; the size is left
     * unchanged.
     */
    private void loadResourcePoolConfig() {
        // 更新设置监听-资源池配置
        String resourcePoolConfigSetting = PrivilegeStrings.getInstance().getString("meeting_resourcePool_config");
        LogUI.info(TAG, "resourcePoolConfigSetting:" + resourcePoolConfigSetting);
        if (TextUtils.isEmpty(resourcePoolConfigSetting)) {
            SharedPrefsUtil.putBoolean("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                    "resource_pool_switch", false, WelinkCoreApi.getInstance().getApplicationContext());
            SharedPrefsUtil.putString("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                    "resource_pool_size", "", WelinkCoreApi.getInstance().getApplicationContext());
        } else {
            Map configMap = JsonUtil.fromJson(resourcePoolConfigSetting, Map.class);
            // When the key is missing, nothing is written and any previously stored switch value
            // stays.
            if (configMap.containsKey("resourcePoolSwitch")) {
                Double resourcePoolSwitch = 0D;
                // The switch counts only when the parsed value is a Double. With
                // {"resourcePoolSwitch":1} parsed to 1.0, the pool is loaded and true is stored; a
                // string such as "1" keeps the default 0.0, so false is stored and nothing is
                // loaded.
                if (configMap.get("resourcePoolSwitch") instanceof Double) {
                    resourcePoolSwitch = Double.valueOf((Double) configMap.get("resourcePoolSwitch"));
                }
                if (Double.valueOf(1).equals(resourcePoolSwitch)) {
                    ConfManager.getInstance().loadResourcePool();
                }
                SharedPrefsUtil.putBoolean("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                        "resource_pool_switch", Double.valueOf(1).equals(resourcePoolSwitch),
                        WelinkCoreApi.getInstance().getApplicationContext());
            }
        }
    }

    /**
     * The switching flag is set before release, so code that checks it during release sees a
     * switch in progress. The superclass call comes last.
     */
    @Override
    public void onStop() {
        LogUI.info(TAG, "receive switch tenant user\u00a0");
        ConfManager.getInstance().setTenantSwitching(true);
        ConfManager.getInstance().release();
        super.onStop();
    }

    /**
     * The three common* methods log their arguments and pass them to CommonMethodBridge unchanged;
     * they differ only in the type of result.
     */
    public void commonObjectMethod(String methodName, String result) {
        LogUI.info(TAG, "commonObjectMethod methodName =\u00a0" + methodName + ", result =" + result);
        CommonMethodBridge.commonObjectMethod(methodName, result);
    }

    public void commonIntMethod(String methodName, Integer result) {
        LogUI.info(TAG, "commonIntMethod methodName =\u00a0" + methodName + ", result =" + result);
        CommonMethodBridge.commonIntMethod(methodName, result);
    }

    public void commonBoolMethod(String methodName, Boolean result) {
        LogUI.info(TAG, "commonBoolMethod methodName =\u00a0" + methodName + ", result =" + result);
        CommonMethodBridge.commonBoolMethod(methodName, result);
    }

    /**
     * TUP是否已经注册成功
     *
     * @return 是否已经注册
     */
    public boolean isRegisteredSuccess() {
        // ConfManager.context is the module context stored in onLoad; calls made before onLoad
        // would see whatever value it held then.
        return ServiceRouter.isRegisteredSuccess(ConfManager.getInstance().context);
    }

    /**
     * 当前TUP通话是否是视频呼叫
     *
     * @return 是否是视频呼叫
     */
    public boolean isVideoCall() {
        return ServiceRouter.isVideoCall(ConfManager.getInstance().context);
    }

    /**
     * TUP当前是否处在通话状态
     *
     * @return 是否处在通话状态
     */
    public int isAnyTupTalking() {
        // The int from ServiceRouter is returned as-is, and it is also what the
        // "isCallOrConfExist" export returns.
        int i = ServiceRouter.isAnyTupTalking(ConfManager.getInstance().context);
        return i;
    }

    /**
     * 拨打电话
     *
     * @param calleeInfo calleeInfo
     */
    public void startCall(String calleeInfo, String itEventType) {
        ServiceRouter.startCall(calleeInfo, itEventType);
    }

    /**
     * 拨打加密电话
     *
     * @param calleeInfo calleeInfo
     */
    public void startEncryptCall(String calleeInfo) {
        ServiceRouter.startEncryptCall(ConfManager.getInstance().context, calleeInfo);
    }

    /**
     * 显式注册
     */
    public void executeRegister() {
        ServiceRouter.register(ConfManager.getInstance().context);
    }

    /**
     * 注销
     */
    public void executeDeregister() {
        ServiceRouter.deregister(ConfManager.getInstance().context);
    }

    /**
     * 调用TUP一键入会
     *
     * @param confUrl confUrl
     */
    public void startOneKeyConf(String confUrl) {
        ServiceRouter.startOneKeyConf(ConfManager.getInstance().context, confUrl);
    }

    /**
     * 调用TUP扫码入会
     *
     * @param scanUri scanUri
     */
    public void scanQRCodeConf(String scanUri) {
        ServiceRouter.scanQRCodeConf(ConfManager.getInstance().context, scanUri);
    }

    /**
     * 收到会议消息
     *
     * @param site_url site_url
     */
    public void newConfComing(String site_url) {
        ServiceRouter.newConfComing(ConfManager.getInstance().context, site_url);
    }

    /**
     * 是否安装TUP
     *
     * @return 安装状态
     */
    public int isInstalled() {
        // Same call onLoad makes once with the Application; here it uses ConfManager's context and
        // returns the int status.
        int i = ServiceRouter.isInstalled(ConfManager.getInstance().context);
        return i;
    }

    /**
     * uportal token
     */
    public String getUSGToken() {
        // This one method serves both the "getUSGToken" and "resUportalToken" exports.
        String usgToken = ServiceRouter.getUsgToken(ConfManager.getInstance().context);
        return usgToken;
    }

    /**
     * 停止kmcservice
     */
    public void stopKmcService() {
        ServiceRouter.stopKmcService(ConfManager.getInstance().context);
    }

    public String resHttpProxyUri() {
        return ServiceRouter.resHttpProxyUri(ConfManager.getInstance().context);
    }

    public void startAnVoipPushCall(String startTime) {
        ServiceRouter.startAnVoipPushCall(ConfManager.getInstance().context, startTime);
    }

    /**
     * 传递拉起APP的参数
     *
     * @param appParam 从其他app传递过来的参数
     */
    public void acceptParam(String appParam) {
        LogUI.info(TAG, "acceptParam, enter param:" + appParam);
        // The incoming parameter is logged in full before being forwarded.
        CommonMethodBridge.acceptParam(appParam);
    }

    /**
     * 查询会议信息（入密，在指定会议入会时用）
     *
     * @param confId confId
     */
    public void queryRoomInfo(String confId) {
        // Returns nothing; any result is handled inside MeetingHelper.
        MeetingHelper.queryRoomInfo(confId);
    }

    public void getMeetingConfig() {
        MeetingHelper.getMeetingConfig();
    }

    public boolean getCreateMeetingPermission() {
        return MeetingHelper.getCreateMeetingPermission();
    }

    public boolean getShareScreenPermission() {
        return MeetingHelper.getShareScreenPermission();
    }

    /**
     * 是否显示POC权限特权提示
     *
     * @return 是否显示POC权限特权提示
     */
    public boolean isShowExtNotice() {
        // Both flags are always read, and the notice shows only when both are true; for example
        // pocOn=true with the notice flag false gives false.
        boolean pocOn = ConfManager.getInstance().isPocOn();
        boolean isShowExtMeetingNotice = ConfManager.getInstance().isShowExtMeetingNotice();
        return pocOn && isShowExtMeetingNotice;
    }

    /**
     * 是否允许 PSTN 呼叫 , true - 允许 false - 不允许
     *
     * @return 是否允许 PSTN 呼叫
     */
    public boolean getPstnEnableForPersonal() {
        return ConfManager.getInstance().isPstnEnableForPersonal();
    }

    /**
     * 获取线路状态
     *
     * @return 是否处于通话状态
     */
    public boolean getIsCallOrConfExist() {
        // This uses AppContext's context, unlike the other ServiceRouter calls, which use
        // ConfManager's context.
        return ServiceRouter.isCallOrConfExist(AppContext.getContext());
    }

    public boolean getAnonSharePermission() {
        // 获取屏幕分享权限
        boolean anonSharPermission = ConfManager.getInstance().getAnonSharePermission();
        return anonSharPermission;
    }

    public boolean screenshotAndSharingPermission() {
        // 屏幕分享权限是否开启
        boolean screenShotPermission = ConfManager.getInstance().getScreenshotPermission();
        return screenShotPermission;
    }

    /**
     * 把呼叫记录存入缓存并插入数据库
     *
     * @param param param 呼叫记录
     */
    public void updateCallRecord(String param) {
        LogUI.info(TAG, "updateCallRecord");
        // param is URL-encoded JSON: NumberUtils.decode turns it back into UTF-8 text before Gson
        // maps it to CallRecordBean. updateCallRecord and addCallRecord both end in addRecord and
        // differ only in the JSON shape they accept.
        CallRecordBean recordInfo = new Gson().fromJson(NumberUtils.decode(param, "UTF-8"), CallRecordBean.class);
        CallRecordManager.getInstance().addRecord(recordInfo);
    }

    /**
     * 把呼叫记录插入数据库并同步消息
     *
     * @param param param 呼叫记录
     */
    public void addCallRecord(String param) {
        LogUI.info(TAG, "addCallRecord");
        NCallLog nCallLog = new Gson().fromJson(NumberUtils.decode(param, "UTF-8"), NCallLog.class);
        // The input is in NCallLog form; NCallLog.transform converts it before it is wrapped in a
        // CallRecordBean.
        CallRecordBean recordInfo = new CallRecordBean(NCallLog.transform(nCallLog));
        CallRecordManager.getInstance().addRecord(recordInfo);
    }

    /**
     * 打开通话记录
     *
     * @param param 号码
     */
    public void openRecordListWithNumber(String param) {
        // The number is appended raw to the route query, e.g. "123" gives
        // "RecordListActivity?number=123". The route name matches the simple-name export made in
        // exportActivity.
        ActivityNavigator.open(AppContext.getContext(),
                "RecordListActivity?number=" + param);
    }

    /**
     * 创建会议
     *
     * @param entry 页面根路由
     * @param body  请求参数
     * @return 结果
     */
    public String bookConfOutside(String body, String entry) {
        // body is URL-encoded JSON, decoded as UTF-8 and mapped to ConfBookingRequest; the
        // service's string result is returned unchanged.
        ConfBookingRequest request = new Gson().fromJson(NumberUtils.decode(body, "UTF-8"), ConfBookingRequest.class);
        return ConfOutsideService.bookConf(request);
    }

    /**
     * 更新会议
     *
     * @param entry 页面根路由
     * @param body  请求参数
     * @return 结果
     */
    public String editConfOutside(String body, String bookingId, String entry) {
        ConfBookingRequest request = new Gson().fromJson(NumberUtils.decode(body, "UTF-8"), ConfBookingRequest.class);
        // The booking id travels outside the request body, so the same ConfBookingRequest shape
        // serves both create and edit.
        return ConfOutsideService.editConf(request, bookingId);
    }

    /**
     * 取消会议
     *
     * @param entry 页面根路由
     * @param body  请求参数
     * @return 结果
     */
    public String cancelConfOutSide(String body, String entry) {
        // The cancel body uses its own CancelConfRequest type rather than ConfBookingRequest.
        CancelConfRequest request = new Gson().fromJson(NumberUtils.decode(body, "UTF-8"), CancelConfRequest.class);
        return ConfOutsideService.cancelConf(request);
    }

    /**
     * 查询会议详情
     *
     * @param entry 页面根路由
     * @param body  请求参数
     * @return 会议详情
     */
    public String getConfDetailOutside(String body, String meetingType, String entry) {
        // The body is passed to the service as given, without decoding, while the returned detail
        // is encoded with NumberUtils before it goes back.
        return NumberUtils.encode(ConfOutsideService.getConfDetail(body, meetingType));
    }

    /**
     * 把分享录制页面布局添加到fragment中
     *
     * @param newConfId        会议号
     * @param recordFragmentLL 添加分享录制页面布局的容器
     */
    public void confShare(String newConfId, View recordFragmentLL, boolean isOperator, boolean isHost) {
        // Does nothing when the conference id is null or empty or the container is null; otherwise
        // it hands both flags on unchanged.
        if (!TextUtils.isEmpty(newConfId) && recordFragmentLL != null) {
            ConfManager.getInstance().confShare(newConfId, recordFragmentLL, isOperator, isHost);
        }
    }

    /**
     * Both static helpers read the host's application context at call time instead of caching it.
     */
    public static Context getApp() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    public static String getRealPackageName() {
        return WelinkCoreApi.getInstance().getApplicationContext().getPackageName();
    }

    /**
     * 修改TUP账号
     *
     * @param accountState 是否修改TUP账号
     */
    public void setAccountState(boolean accountState) {
        // Only forwards the flag; ConfManager holds the account state.
        ConfManager.getInstance().setAccountState(accountState);
    }
}
