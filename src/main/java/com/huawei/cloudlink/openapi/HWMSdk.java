/*
 * Bootstraps and tears down the conference SDK from static entry points. init (main thread,
 * synchronous) and initAsync (worker thread) run the same sequence. preInit sets up loggers, the
 * UT handle, remote-control overrides and Foundation. initSdk copies assets, starts NativeSDK and
 * registers its notify callbacks. The rest copies OpenSDKConfig into ConfUI, TupConfig and Login,
 * starts the biz layer, observers and notification channels, and finally reports UT events on
 * background threads. The static fields written during init (config, application, UT handle,
 * native start time) are read later by getters, setServerConfig and the UT reporters, so preInit
 * must come first and initSdk must precede addUiSdkInitUt.
 */
package com.huawei.cloudlink.openapi;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import api.ApiFactory;

import com.huawei.cloudlink.applicationdi.ActivityLifecycleHandle;
import com.huawei.cloudlink.applicationdi.ApiHookTracker;
import com.huawei.cloudlink.applicationdi.AppConfStateNotifier;
import com.huawei.cloudlink.applicationdi.CallEndedNotifyCallback;
import com.huawei.cloudlink.applicationdi.ConfEndedNotifyCallback;
import com.huawei.cloudlink.applicationdi.DefaultFoundationHandle;
import com.huawei.cloudlink.applicationdi.DefaultUTHandle;
import com.huawei.cloudlink.applicationdi.EventbusHandle;
import com.huawei.cloudlink.applicationdi.JavaLoggerHandler;
import com.huawei.cloudlink.applicationdi.LoggerHandle;
import com.huawei.cloudlink.applicationdi.LoginConfigNotifier;
import com.huawei.cloudlink.applicationdi.PermissionHandle;
import com.huawei.cloudlink.applicationdi.PrivateConfMgrNotifier;
import com.huawei.cloudlink.applicationdi.SdkLoginNotifier;
import com.huawei.cloudlink.applicationdi.ThreadpoolHandle;
import com.huawei.cloudlink.applicationdi.UiHookTracker;
import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.CloudLinkOpenApiImpl;
import com.huawei.cloudlink.openapi.dependency.ScreenShareNotificationHandler;
import com.huawei.cloudlink.openapi.dependency.kickout.KickOutDefaultHandle;
import com.huawei.cloudlink.openapi.model.HWMEnableFeatureType;
import com.huawei.cloudlink.security.KmcConfig;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.cloudlink.tup.impl.TupKmc;
import com.huawei.cloudlink.tup.impl.TupPublicDB;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwm.logger.log.ImportantLogManager;
import com.huawei.hwmbiz.BizCallListener;
import com.huawei.hwmbiz.BizConfDeviceListener;
import com.huawei.hwmbiz.BizConfMrgListener;
import com.huawei.hwmbiz.BizConfStateListener;
import com.huawei.hwmbiz.BizPrivateConfStateListener;
import com.huawei.hwmbiz.BizSdkConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.dependency.IReminderStrategy;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.dynamicmodel.enums.USGDynamicModelEnum;
import com.huawei.hwmbiz.feedback.model.ImportantLogEnum;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;
import com.huawei.hwmbiz.util.DynamicModelUtils;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogHelper;
import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.CallObserverV2;
import com.huawei.hwmconf.presentation.presenter.ConfCtrlObserver;
import com.huawei.hwmconf.presentation.presenter.ConfMgrObserver;
import com.huawei.hwmconf.presentation.presenter.ConfShareObserver;
import com.huawei.hwmconf.presentation.presenter.ConfStateObserver;
import com.huawei.hwmconf.presentation.presenter.DeviceObserver;
import com.huawei.hwmconf.presentation.presenter.ShareObserver;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.foregroundservice.HCFgService;
import com.huawei.hwmfoundation.foregroundservice.HCNotificationMgr;
import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmfoundation.utils.AssetsUtil;
import com.huawei.hwmfoundation.utils.BuildConfigUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.applicationdi.AudioRouterLogger;
import com.huawei.hwmsdk.applicationdi.MmrHMELogger;
import com.huawei.hwmsdk.applicationdi.MobileMcuHMELogger;
import com.huawei.hwmsdk.applicationdi.SmartRoomsMcuHMELogger;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.imsdk.HwMClient;
import com.huawei.media.data.Conference;
import com.huawei.media.oldvideo.LogUtils;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only facade; every public entry point works on the class-level fields below, which hold
 * no values until init or initAsync has assigned them.
 */
@OpenSdkClass(name = "HWMSdk")
public class HWMSdk {

    private final static String TAG = HWMSdk.class.getSimpleName();

    /**
     * Method name looked for in the current stack trace. Any frame with this name, in any class,
     * counts as being inside Application.onCreate.
     */
    private static final String APPLICATION_ON_CREATE_TAG = "callApplicationOnCreate";

    /**
     * The caller's own config object, not a copy. Init fills in missing close-camera and kick-out
     * handles on it, remote-control mode switches features off on it, and setServerConfig writes
     * server fields into it. It is null until init runs.
     */
    static OpenSDKConfig sSdkConfig;

    /**
     * Chosen in preInit: the caller's UT handle or DefaultUTHandle. It is then handed to
     * Foundation and to both hook trackers built in initBizSdk.
     */
    static IUTHandle utHandle;

    /**
     * Assigned during init. getApplicationContext dereferences it, so calling that before init
     * throws NullPointerException.
     */
    static Application sApplication;

    /**
     * Only ever set to true; uninit does not clear it. So once init has passed its checks, later
     * init calls return silently and initAsync reports failure.
     */
    private static boolean isInited;

    /**
     * Milliseconds spent inside NativeSDK.init, written by initSdk and subtracted from the total
     * in addUiSdkInitUt.
     */
    private static long nativeSdkInitTime;

    /**
     * Reports the config on a pool thread after a one-second sleep. An interrupted sleep is only
     * logged and the report is still sent.
     */
    private static void addOpenSdkConfigUt(OpenSDKConfig config) {
        Foundation.getThreadHandle().start(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                HCLog.error(TAG, "Thread.sleep Interrupted");
            }
            doAddOpenSdkConfigUt(config);
        });
    }

    /**
     * Sends two UT events off the calling thread: a biz-api timing breakdown and an open-api
     * "init" success event. Example: start 1000, end 1800, total 800 and native 500 give
     * initUiSdkOther 300.
     */
    private static void addUiSdkInitUt(long startTime, long endTime, long initUiSdkTime) {
        Foundation.getThreadHandle().start(() -> {
            UtilSpecialParam param = new UtilSpecialParam();
            param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
            param.setArg1("ut_event_biz_api");
            param.setArg2("ut_event_common_android_ui_sdk_init");
            JSONObject jsonArg = new JSONObject();
            try {
                jsonArg.put("startTime", startTime);
                jsonArg.put("endTime", endTime);
                jsonArg.put("initUiSdk", initUiSdkTime);
                jsonArg.put("initNativeSdk", nativeSdkInitTime);
                // Reads the static written by initSdk. Both init paths call this only after
                // initSdk has returned, so the value belongs to this run.
                jsonArg.put("initUiSdkOther", initUiSdkTime - nativeSdkInitTime);
            } catch (JSONException e) {
                HCLog.error(TAG, "[addUiSdkInitUt] json exception");
            }
            param.setArgs(jsonArg.toString());
            ChatPermissionSdkWrapper.getUtilApi().addUtilSpecialEvent(param);

            // The breakdown event above is sent regardless. Only the open-api event and the
            // called-API mark are skipped for a zero or negative total.
            if (initUiSdkTime <= 0) {
                HCLog.warn(TAG, "[addUiSdkInitUt] invalid total time");
                return;
            }
            Api api = new Api("init", initUiSdkTime);
            ChatPermissionSdkWrapper.getUtilApi().markApiCalled(api.getApiName());

            UtilSpecialParam specialParam = new UtilSpecialParam();
            specialParam.setEventId(UTConstants.EventIdEnum.OPEN_API.getEventId());
            String apiName = api.getApiName();
            // Takes the text after the first underscore. "init" has none: indexOf gives -1, so the
            // start is 0 and the whole name is kept. A name ending in its first underscore, such
            // as "a_", yields "".
            String apiShortName = apiName.indexOf("_") + 1 < apiName.length() ?
                    apiName.substring(apiName.indexOf("_") + 1) : "";
            specialParam.setArg1("ut_event_open_api");
            specialParam.setArg2(apiShortName);
            specialParam.setArg3(String.valueOf(initUiSdkTime));

            JSONObject argsJson = new JSONObject();
            try {
                // Fixed success values, because this runs only after init reached its end without
                // throwing.
                argsJson.put("errorCode", String.valueOf(0));
                argsJson.put("errorMsg", "success");
            } catch (JSONException e) {
                HCLog.error(TAG, "[addUiSdkInitUt] failed ");
            }
            specialParam.setArgs(argsJson.toString());
            ChatPermissionSdkWrapper.getUtilApi().addOpenApiEvent(apiName, specialParam);
        });
    }

    /**
     * Application context of the instance given to init; see sApplication for the pre-init case.
     */
    public static Context getApplicationContext() {
        return sApplication.getApplicationContext();
    }

    /**
     * Synchronous init; the class lock makes concurrent calls run one at a time. preInit runs
     * before the thread checks so HCLog can write the error. If a check throws, isInited is still
     * false and a later call repeats preInit. With initOnAppStart off, neither the main-thread nor
     * the onCreate check runs.
     */
    @SuppressLint("IfLackElseCheck")
    public static synchronized void init(@NonNull Application application, OpenSDKConfig config) {
        if (isInited) return;
        // uptimeMillis excludes deep sleep and is immune to wall-clock changes, so end minus start
        // is a real duration.
        long uiInitTime = SystemClock.uptimeMillis();
        preInit(application, config, uiInitTime);
        boolean isInitOnAppOnCreate = config.isInitOnAppStart();
        if (isInitOnAppOnCreate) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                HCLog.error(TAG, "HWMSdk.init must be called in Main Thread \n "
                        + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Main Thread");
            }
            // The stack walk only matches the method name; see isCalledFromApplicationOnCreate.
            if (!isCalledFromApplicationOnCreate()) {
                HCLog.error(TAG, "HWMSdk.init must be called in Application's onCreate \n "
                        + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException(
                        "HWMSdk.init must be called in Application's onCreate");
            }
        } else {
            HCLog.info(TAG, "init with no initOnAppStart config");
        }

        // Set only after the checks pass, so a rejected call leaves the SDK uninitialised.
        isInited = true;
        sApplication = application;
        sSdkConfig = config;

        // The clone is taken after preInit has applied remote-control overrides but before the
        // defaults below are filled in. The UT report therefore lists only handles the caller
        // supplied. A failed clone leaves null, and the report is then skipped.
        OpenSDKConfig reportConfig = null;
        try {
            reportConfig = config.clone();
        } catch (CloneNotSupportedException e) {
            HCLog.error(TAG, "OpenSDKConfig clone failed");
        }
        // Default strategy whose lambda always answers true.
        if (sSdkConfig.getCloseCameraStrategy() == null) {
            sSdkConfig.setCloseCameraStrategy(() -> true);
        }

        // Runs before initSdk, which starts the native layer.
        TupHelper.getInstance().init(application);

        // Stored on the shared config, not in a local, so later readers of getSdkConfig see the
        // default handle.
        if (config.getKickOutHandle() == null) {
            sSdkConfig.setKickOutHandle(new KickOutDefaultHandle());
        }

        // 初始化TupConfig
        TupConfig.setNeedScreenShare(config.isNeedScreenShare());
        TupConfig.setNeedConfChat(config.isNeedConfChat());
        // Must follow the sApplication assignment, because initSdk reads sApplication for the IVR
        // language.
        initSdk(application, config);

        ConfUI.setHideAttendeeHasLeftConf(config.isHideAttendeeHasLeftConf());
        ConfUI.setSupportQrShare(config.isSupportQrShare());
        ConfUI.setSupportParticipantInvite(config.isSupportParticipantInvite());
        ConfUI.setSupportShareInvite(config.isSupportShareInvite());
        ConfUI.setSupportTransferChairOnLeave(config.isSupportTransferChairOnLeave());
        ConfUI.setDisableIncomingNotification(config.isDisableIncomingNotification());
        // Defaults when the caller's map lacks the key: confirm-record off, saving the anonymous
        // nickname off, and custom virtual background on.
        ConfUI.setEnableConfConfirmRecord(enableCapability(HWMEnableFeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD,
            config.getEnabledCapabilities(), false));
        ConfUI.setEnableSaveAnonymousNickName(enableCapability(
                HWMEnableFeatureType.HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN,
                config.getEnabledCapabilities(), false));

        // allow custom virtual background
        ConfUI.setAllowCustomVrbgByUser(enableCapability(
            HWMEnableFeatureType.HWM_FEATURE_TYPE_CUSTOM_VIRTUALBG_IMAGE, config.getEnabledCapabilities(), true));
        ConfUI.setIsRemoteControlMode(config.isRemoteControlMode());
        // The hook trackers built here use utHandle, which preInit has already set.
        initBizSdk(application, config);

        new EventbusHandle().registerEventBus();
        RouterMap.getInstance().init(sApplication);
        // Lifecycle.addObserver on ProcessLifecycleOwner must run on the main thread. init adds it
        // directly, while initAsync posts it to the main looper.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ApplicationObserver.getInstance());

        // Touches the observer singletons so they are created during init.
        initObserver();

        TupConfig.setScreenShareNotificationHandle(new ScreenShareNotificationHandler());

        ConfUI.setConfTitlePopwindowHandle(config.getConfTitlePopwindowHandle());

        // 全局监听Activity生命周期
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandle());
        // Copies only the UI handles and strategies the caller supplied, leaving ConfUI defaults
        // in place for the rest.
        injectConfUIHandle(config);

        ConfUI.initShowHideFloatWindowHandle();

        // Login receives the application before the optional CA handle and site type.
        Login.setApplication(application);

        if (config.getServerCaHandle() != null) {
            Login.setServerCaHandle(config.getServerCaHandle());
        }

        if (config.getSiteTypeStrategy() != null) {
            Login.setSiteType(config.getSiteTypeStrategy().getSiteType());
        }

        // The notification manager and the foreground service get identical arguments: the
        // strategy's channel name, the localized channel description, the strategy's channel id,
        // and a fixed fallback id string.
        HCNotificationMgr.init(Utils.getApp(), ConfUI.getNotificationChanelStrategy().buildChannelName(),
            Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_notification_channel_normal),
            ConfUI.getNotificationChanelStrategy().buildChannelId(),
            "cloudlink_channelId_normal");
        HCFgService.init(application, ConfUI.getNotificationChanelStrategy().buildChannelName(),
            Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_notification_channel_normal),
            ConfUI.getNotificationChanelStrategy().buildChannelId(),
            "cloudlink_channelId_normal");

        // 提前初始化toast资源
        ToastBuilder.getInstance();
        //OpenSdkConfig UT
        addOpenSdkConfigUt(reportConfig);

        // The total spans preInit to here, so it includes nativeSdkInitTime and everything else.
        // addUiSdkInitUt splits it.
        long endTime = SystemClock.uptimeMillis();
        long totalTime = endTime - uiInitTime;
        HCLog.info(TAG, "init end: " + totalTime);
        addUiSdkInitUt(uiInitTime, endTime, totalTime);
    }

    /**
     * Returns at once; the work runs on a new thread. It skips the main-thread and onCreate
     * checks. If init already ran, the callback gets UISDK_COMMON_ERROR. Otherwise onSuccess(0)
     * follows the same sequence as init. Both callbacks run on that worker thread, and a null
     * callback is allowed.
     */
    @SuppressLint("IfLackElseCheck")
    public synchronized static void initAsync(@NonNull Application application, OpenSDKConfig config, final SdkCallback<Integer> callback) {

        new Thread(() -> {

            // The synchronized modifier only covers starting the thread, so this check and the
            // assignment of isInited take the class lock that init holds on the new thread.
            synchronized (HWMSdk.class) {
                if (isInited) {
                    if (callback != null) {
                        callback.onFailed(SDKERR.UISDK_COMMON_ERROR);
                    }
                    HCLog.error(TAG, "UISDK already inited");
                    return;
                }
                // Claimed before the long setup, so a racing init or initAsync sees the flag and
                // backs out while this one is still working.
                isInited = true;
            }

            long uiInitTime = SystemClock.uptimeMillis();
            // Runs on the worker thread, so Foundation, loggers and the UT handle are built off
            // the main thread here.
            preInit(application, config, uiInitTime);
            sApplication = application;
            sSdkConfig = config;

            OpenSDKConfig reportConfig = null;
            try {
                reportConfig = config.clone();
            } catch (CloneNotSupportedException e) {
                HCLog.error(TAG, "OpenSDKConfig clone failed");
            }
            if (sSdkConfig.getCloseCameraStrategy() == null) {
                sSdkConfig.setCloseCameraStrategy(() -> true);
            }

            TupHelper.getInstance().init(application);

            if (config.getKickOutHandle() == null) {
                sSdkConfig.setKickOutHandle(new KickOutDefaultHandle());
            }

            // 初始化TupConfig
            TupConfig.setNeedScreenShare(config.isNeedScreenShare());
            TupConfig.setNeedConfChat(config.isNeedConfChat());
            initSdk(application, config);

            ConfUI.setHideAttendeeHasLeftConf(config.isHideAttendeeHasLeftConf());
            ConfUI.setSupportQrShare(config.isSupportQrShare());
            ConfUI.setSupportParticipantInvite(config.isSupportParticipantInvite());
            ConfUI.setSupportShareInvite(config.isSupportShareInvite());
            ConfUI.setSupportTransferChairOnLeave(config.isSupportTransferChairOnLeave());
            ConfUI.setDisableIncomingNotification(config.isDisableIncomingNotification());
            ConfUI.setEnableConfConfirmRecord(enableCapability(HWMEnableFeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD,
                config.getEnabledCapabilities(), false));
            ConfUI.setEnableSaveAnonymousNickName(enableCapability(
                    HWMEnableFeatureType.HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN,
                    config.getEnabledCapabilities(), false));
            // allow custom virtual background
            ConfUI.setAllowCustomVrbgByUser(enableCapability(
                HWMEnableFeatureType.HWM_FEATURE_TYPE_CUSTOM_VIRTUALBG_IMAGE, config.getEnabledCapabilities(), true));
            ConfUI.setIsRemoteControlMode(config.isRemoteControlMode());
            initBizSdk(application, config);

            new EventbusHandle().registerEventBus();
            RouterMap.getInstance().init(sApplication);

            // Counts down once the main-thread observer registration has run. The worker continues
            // meanwhile and waits only at the very end.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            HCLog.info(TAG, "start register ApplicationObserver");
            // Posted because ProcessLifecycleOwner's lifecycle only accepts observers on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(ApplicationObserver.getInstance());
                countDownLatch.countDown();
                HCLog.info(TAG, "add application observer finished");
            });

            initObserver();
            TupConfig.setScreenShareNotificationHandle(new ScreenShareNotificationHandler());
            ConfUI.setConfTitlePopwindowHandle(config.getConfTitlePopwindowHandle());
            // 全局监听Activity生命周期
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandle());
            injectConfUIHandle(config);
            ConfUI.initShowHideFloatWindowHandle();

            Login.setApplication(application);

            if (config.getServerCaHandle() != null) {
                Login.setServerCaHandle(config.getServerCaHandle());
            }

            if (config.getSiteTypeStrategy() != null) {
                Login.setSiteType(config.getSiteTypeStrategy().getSiteType());
            }


            HCNotificationMgr.init(Utils.getApp(), ConfUI.getNotificationChanelStrategy().buildChannelName(),
                    Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_notification_channel_normal),
                    ConfUI.getNotificationChanelStrategy().buildChannelId(),
                    "cloudlink_channelId_normal");
            HCFgService.init(application, ConfUI.getNotificationChanelStrategy().buildChannelName(),
                    Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_notification_channel_normal),
                    ConfUI.getNotificationChanelStrategy().buildChannelId(),
                    "cloudlink_channelId_normal");

            // 提前初始化toast资源
            ToastBuilder.getInstance();

            //OpenSdkConfig UT
            addOpenSdkConfigUt(reportConfig);

            long endTime = SystemClock.uptimeMillis();
            long totalTime = endTime - uiInitTime;
            addUiSdkInitUt(uiInitTime, endTime, totalTime);
            // Waits at most 3000 ms and ignores whether the latch opened. If the main thread is
            // blocked, success is still reported after the timeout, with the observer not yet
            // added.
            try {
                countDownLatch.await(3000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                HCLog.error(TAG, "InterruptedException");
            }
            HCLog.info(TAG, "init end: " + totalTime);
            // The reported totalTime excludes the latch wait, which happens after the UT event was
            // queued.
            if (callback != null) {
                callback.onSuccess(0);
            }
        }).start();
    }

    /**
     * Moves six folders (download, update, avatar, virtualBackground, privacy, agreement) from the
     * app's external files directory into its internal files directory under the same names.
     */
    private static void copyAndDeleteExternalFiles(Application application) {
        String externalDownloadFolderPath = FileUtil.getExternalFilesDir(application);
        String filesPath = FileUtil.getFileDirPath(application);
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "download",
                filesPath + File.separator + "download");
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "update",
                filesPath + File.separator + "update");
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "avatar",
                filesPath + File.separator + "avatar");
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "virtualBackground",
                filesPath + File.separator + "virtualBackground");
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "privacy",
                filesPath + File.separator + "privacy");
        FileUtil.moveDir(externalDownloadFolderPath + File.separator + "agreement",
                filesPath + File.separator + "agreement");
    }

    /**
     * Runs inside initSdk before NativeSDK.init, so the ring folder and default_camera.bmp paths
     * stored in appInfoParam point at copied files. The force flag comes from AssetsUtil and
     * applies to every copy here except the virtual background folder.
     */
    private static void copyAssetFiles(Application application, AppInfoParam appInfoParam) {
        boolean forceCopy = AssetsUtil.isForceCopy(application);
        copyAndDeleteExternalFiles(application);
        FileUtil.copyAssetsFile(application, "sdkDetectUrl.json",
                FileUtil.getFileDirPath(application), forceCopy);
        FileUtil.copyAssetsFile(application, "sdkDomainIp.json",
                FileUtil.getFileDirPath(application), forceCopy);
        FileUtil.copyAssetsFile(application, "sdkMmrAreaDefaultConfig.json",
                FileUtil.getFileDirPath(application), forceCopy);
        FileUtil.copyAssetsFile(application, "sdkCommonConfig.json",
                FileUtil.getFileDirPath(application), forceCopy);
        FileUtil.copyAssetsFile(application, "offlineJoinIp.json",
                FileUtil.getFileDirPath(application), forceCopy);
        // Copies into the folder initSdk set on appInfoParam: the files directory plus "/rings".
        AssetsUtil.copyRingFiles(application, appInfoParam.getRingFolderPath(), forceCopy);
        FileUtil.copyAssetsFile(application, "default_camera.bmp",
                FileUtil.getFileDirPath(application), forceCopy);
        copyAssetModels(application, forceCopy);
        copyVirtualBackgroundFiles(application);
        // Recorded after all copies above have been issued.
        PublicConfigImpl.getInstance(sApplication).setAssetsVersion(1);
    }

    /**
     * One pass per dynamic-model enum value. The MMR virtual background model has its own path and
     * preference check; every other model's asset folder is copied into the files directory only
     * if it exists in assets.
     */
    private static void copyAssetModels(Application application, boolean forceCopy) {
        for (USGDynamicModelEnum usgDynamicModelEnum : USGDynamicModelEnum.values()) {
            if (usgDynamicModelEnum == USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR) {
                copyVirtualBackgroundMMRModel(application, forceCopy);
            } else {
                if (FileUtil.checkAssetFolderExist(application, usgDynamicModelEnum.getName())) {
                    FileUtil.copyAssetFolder(application, usgDynamicModelEnum.getName(),
                            FileUtil.getFileDirPath(application), forceCopy);
                } else {
                    HCLog.info(TAG, usgDynamicModelEnum.getName() + " model doesn't exist in assets");
                }
            }
        }
    }

    /**
     * A stored version of -1 (the default when the key is missing) means no downloaded model
     * exists. Only then is the bundled matting model copied into the MMR model path for the middle
     * level.
     */
    private static void copyVirtualBackgroundMMRModel(Context context, boolean forceCopy) {
        if (PreferenceUtils.read("mjet_preferences", DynamicModelUtils.generateKey(ModelLevel.MIDDLE,
                USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR.getName(), "_downloaded_model_version"),
                -1, Utils.getApp()) == -1) {
            // versionCode == -1 means user never downloaded model through model download page.
            // Need to copy internal model to mmr virtual background model download folder.
            FileUtil.copyAssetsFile(context, "matting_model.bin",
                    DynamicModelManager.getMMRVirtualBackgroundModelPath(ModelLevel.MIDDLE), forceCopy);
        } else {
            HCLog.info(TAG, "There is a downloaded virtual background model already, do not copy asset");
        }
        // Runs in both branches: the older internal "virtualBackgroundModel" folder is deleted
        // whether or not the bundled model was copied.
        FileUtil.deleteDir(new File(FileUtil.getFileDirPath(Utils.getApp()) + File.separator
                + "virtualBackgroundModel"));
    }

    /**
     * Uses the copyAssetFolder overload without a force flag, and only when the asset folder
     * exists.
     */
    private static void copyVirtualBackgroundFiles(Application application) {
        if (FileUtil.checkAssetFolderExist(application, "virtualBackground")) {
            FileUtil.copyAssetFolder(application, "virtualBackground");
        }
    }

    /**
     * Returns the open API implementation from ApiFactory, built for the given application.
     */
    public static ICloudLinkOpenApi getOpenApi(Application application) {
        return ApiFactory.getInstance().getApi(CloudLinkOpenApiImpl.class, application, true);
    }

    /**
     * Null before init; afterwards the same object the caller passed in, including the defaults
     * and overrides init applied.
     */
    public static OpenSDKConfig getSdkConfig() {
        return sSdkConfig;
    }

    /**
     * Builds the biz-layer config from OpenSDKConfig plus two hook trackers and a fixed UI SDK
     * version. It attaches a reminder strategy that shows dialogs and toasts, then starts
     * HWMBizSdk with the biz open API singleton.
     */
    private static void initBizSdk(@NonNull Application application, OpenSDKConfig config) {
        BizSdkConfig bizSdkConfig = new BizSdkConfig().setNeedScreenShare(config.isNeedScreenShare())
                .setNeedFeedback(config.isNeedFeedback()).setNeedConfChat(config.isNeedConfChat())
                .setUiHookListener(new UiHookTracker(utHandle)).setApiHookListener(new ApiHookTracker(utHandle))
                .setPushApi(config.getPushApi()).setBizNotificationHandler(config.getBizNotificationHandler())
                .setConfEventInfoListener(config.getConfEventInfoListener())
                .setReloginWhileLaunchInConfMain(config.isReloginWhileLaunchInConfMain())
                .setInMeetingChatStrategy(config.getInMeetingChatStrategy())
                .setPushExternalFrameStrategy(config.getPushExternalVideoFrameStrategy())
                .setUiSDKVersion("100.1.5")
                .setResourceDynamicDownload(config.isResourceDynamicDownload())
                .setConfLinkHandle(config.getConfLinkHandle())
                .setClmNotifyHandler(config.getNotifyHandler())
                .setUiConfigChangeHandler(config.getUiConfigChangeHandler());

        bizSdkConfig.setReminderStrategy(new IReminderStrategy() {
            @Override
            public void showAlertDialogTypeOne(String alertMsg) {
                showAlertDialog(alertMsg, R.string.hwmconf_dialog_confirm_btn_str);
            }

            @Override
            public void showAlertDialogTypeTwo(@NonNull String alertMsg) {
                showAlertDialog(alertMsg, R.string.hwmconf_conflict_i_know);
            }

            @Override
            public void showToast(@NonNull String text) {
                // Uses the resource context from Utils so the toast picks up the SDK's resources,
                // centered on screen.
                ToastBuilder.getInstance()
                        .setContextReference(Utils.getResContext())
                        .setText(text)
                        .setGravity(Gravity.CENTER)
                        .show();
            }
        });
        HWMBizSdk.init(application, bizSdkConfig, BizOpenApiImpl.getInstance(application));
    }

    /**
     * Shows a centered dialog with the message and one button whose click only dismisses the
     * dialog.
     */
    private static void showAlertDialog(@NonNull String alertMsg, int resId) {
        ConfUI.getiBaseDailogHandle().confirmAlertDialog(alertMsg, Utils.getResContext().getString(resId),
                Gravity.CENTER,
                new BaseDialogHelper.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int position) {
                        dialog.dismiss();
                    }
                },
                Utils.getResContext());
    }

    /**
     * Passes the caller's crash handle, the chosen loggers and the UT handle, plus default thread,
     * foundation and permission handles, to Foundation. It then sets app id, log retention days,
     * multi-app login, version, publish timestamp and OS name.
     */
    private static void initFoundation(@NonNull Application application, OpenSDKConfig config,
            ILoggerHandle loggerHandle, IJavaLoggerHandler javaLoggerHandler) {
        Foundation.init(config.getCrashReportHandle(), loggerHandle, new ThreadpoolHandle(),
                null, new DefaultFoundationHandle(), new PermissionHandle(), javaLoggerHandler,
                HWForegroundServiceManager.getInstance(), utHandle);
        Foundation.setAppid(config.getAppId());
        Foundation.setLogKeepDays(config.getLogKeepDays());
        Foundation.setIsSupportMultiAppLogin(config.isSupportMultiAppLogin());
        // Only when the host package name matches (ignoring case) is the host app's own version
        // name used; every other host reports the SDK's fixed version string.
        Foundation.setVersion(
                "com.huawei.cloudlink".equalsIgnoreCase(application.getPackageName())
                        ? BuildConfigUtil.getVersionName(application)
                        : "100.1.5");
        Foundation.setPublishTimestamp(getTimeStamp());
        Foundation.setoSName(RomUtils.isHarmonyOS() ? "Harmony" : "Android");
    }

    /**
     * Each getInstance result is discarded; the calls exist so the observers are constructed now.
     * The subtitles manager additionally gets init.
     */
    private static void initObserver() {
        ConfShareObserver.getInstance();
        CallObserverV2.getInstance();
        ShareObserver.getInstance();
        DeviceObserver.getInstance();
        ConfStateObserver.getInstance();
        ConfMgrObserver.getInstance();
        ConfCtrlObserver.getInstance();
        SubtitlesManager.getInstance().init();
    }

    /**
     * Starts the native SDK and wires its callbacks. Utils.setApplication comes first because
     * copyAssetFiles later reads Utils.getApp. The log folder comes from Foundation, so preInit
     * must have run.
     */
    private static void initSdk(Application application, OpenSDKConfig config) {
        Utils.setApplication(application);
        dumpSDKInfo(application);

        // The CA file is copied only when the caller supplied a server CA handle, with the same
        // force-copy rule as the other assets.
        if (config.getServerCaHandle() != null) {
            AssetsUtil.copyCertFile(application,
                    config.getServerCaHandle().getCaPath(),
                    AssetsUtil.isForceCopy(application));
        }

        AppInfoParam appInfoParam = new AppInfoParam();
        // External capture is enabled exactly when the caller supplied an external video frame
        // strategy.
        TupConfig.setIsEnableExternalCapture(config.getPushExternalVideoFrameStrategy() != null);
        appInfoParam.setUserDataFolderPath(FileUtil.getFileDirPath(application));
        // Reads the logger installed by initFoundation during preInit.
        appInfoParam.setLogFolderPath(Foundation.getLogger().getLogPath());
        appInfoParam.setRingFolderPath(FileUtil.getFileDirPath(application) + "/rings");
        appInfoParam.setDefaultAvatarFilePath(FileUtil.getFileDirPath(application) + "/default_camera.bmp");
        copyAssetFiles(application, appInfoParam);

        appInfoParam.setAppId(config.getAppId());

        String randomId = DeviceUtil.getRandomId(application);
        // An empty random id leaves the device GUID unset. Otherwise the GUID is the SHA-256 of
        // the id's UTF-8 bytes, never the raw id.
        if (!TextUtils.isEmpty(randomId)) {
            appInfoParam.setDeviceGuid(
                    FileUtil.encryptSHA256(randomId.getBytes(StandardCharsets.UTF_8)));
        }
        // Only the NativeSDK.init call is timed; the result feeds nativeSdkInitTime for the init
        // UT report.
        long initTime = SystemClock.uptimeMillis();
        NativeSDK.init(application, appInfoParam);
        nativeSdkInitTime = SystemClock.uptimeMillis() - initTime;
        HCLog.info(TAG, "native sdk spent: " + nativeSdkInitTime);

        // Registered after NativeSDK.init so the native APIs exist. The call, conference-state and
        // conference-manager channels each get two listeners: a biz-layer one and an app-level one
        // further down.
        ChatPermissionSdkWrapper.getCallApi().addCallNotifyCallback(new BizCallListener());

        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new BizConfStateListener());
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(new BizConfDeviceListener());
        ChatPermissionSdkWrapper.getPrivateConfStateApi()
                .addPrivateConfStateNotifyCallback(new BizPrivateConfStateListener());

        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new BizConfMrgListener());

        NativeSDK.getLoginApi().addLoginNotifyCallback(new SdkLoginNotifier());
        ChatPermissionSdkWrapper.getPrivateLoginApi()
                .addPrivateLoginNotifyCallback(new LoginConfigNotifier(application));

        ChatPermissionSdkWrapper.getCallApi().addCallNotifyCallback(new CallEndedNotifyCallback());

        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfEndedNotifyCallback());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new AppConfStateNotifier());
        ChatPermissionSdkWrapper.getPrivateConfMgrApi()
                .addPrivateConfMgrNotifyCallback(new PrivateConfMgrNotifier());

        // Uses sApplication, which both init paths assign before calling initSdk.
        NativeSDK.getConfMgrApi().setIvrLanguage(
                LanguageUtil.getRingLanguage(LanguageUtil.getLocale(sApplication)));

        // Declared after the callbacks so the native layer is running when capabilities are
        // pushed.
        setClientCapability(config);

        // The last step of the native start: applies the stored OBS JSON config from the database.
        NativeSDK.getLoginApi().applyObsJsonConfigFromDB();
    }

    /**
     * Logs build and ABI information. The ABI is the last segment of nativeLibraryDir; for
     * example, ".../lib/arm64" gives "arm64". A path without a slash leaves it empty.
     */
    private static void dumpSDKInfo(Application application) {
        Context context = application.getApplicationContext();
        String nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
        String abiInUsed = "";
        String[] splitAbi = context.getApplicationInfo().nativeLibraryDir.split("/");
        if (splitAbi.length > 1) {
            abiInUsed = splitAbi[splitAbi.length - 1];
        }
        // both release names are empty in this build
        String nativeSDKRelease = nativeLibDir.contains("arm64") ? "" : "";
        HCLog.info(TAG, "SDKInfo: {buildTime: 2024-02-19 23:02:13"
                + ", uiSDKVersion: 100.1.5"
                + ", abiInUsed: " + abiInUsed
                + ", nativeSDKRelease: " + nativeSDKRelease
                + ", HWMMobileProjectCommitId: 0684556"
                + "}");
    }

    /**
     * Builds one capability set, pushes it to the native conference manager and keeps the same
     * object in ConfUI. Private and waiting-room chat follow isNeedConfChat, which remote-control
     * mode forces off. Breakout defaults on, client local recording is always off, and the rest
     * are fixed on.
     */
    private static void setClientCapability(OpenSDKConfig config) {
        SupportCapability supportCapability = new SupportCapability().setIsSupportWaitingRoom(true)
                .setIsSupportSwitchGuestAudience(true)
                .setIsSupportPrivateChat(config.isNeedConfChat())
                .setIsSupportWaitingRoomChat(config.isNeedConfChat())
                .setIsSupportInviteTurnOnMicrophone(true)
                .setIsSupportInviteSharing(true)
                .setIsSupportInviteOpenCamera(true)
                .setIsSupportChairmanCloseCamera(true)
                .setIsSupportCohosts(true)
                .setIsSupportGuestWaiting(true)
                .setIsSupportBreakoutConf(enableCapability(HWMEnableFeatureType.HWM_FEATURE_TYPE_BREAKOUT_CONF,
                    config.getEnabledCapabilities(), true))
                .setIsSupportClientLocalRecording(false)
                .setIsSupportIvrPlay(true)
                .setIsSupportMmrInterpret(true)
                .setIsSupportRequestCloudRecord(true)
                .setIsSupportRequestLocalRecordAbility(true)
                .setIsSupportRequestAnnotation(true)
                .setIsSupportForbidScreenShot(true)
                .setIsSupportConfIM(true)
                .setIsSupportForbiddenMobileViewShare(true);
        NativeSDK.getConfMgrApi().setClientCapability(supportCapability);
        ConfUI.setSupportCapability(supportCapability);
    }

    /**
     * 获取时间戳
     */
    private static long getTimeStamp() {
        // The literal is empty, so the check below always substitutes the fixed build time.
        String publishTime = "";
        if (StringUtil.isEmpty(publishTime)) {
            publishTime = "2024-02-19 23:02:13";
        }
        HCLog.error(TAG, "getTimeStamp publishTimeStamp: " + publishTime);
        // Parsed in the default time zone. The result is epoch milliseconds, or -1 if parsing
        // fails or yields no date.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date date = formatDate.parse(publishTime);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            HCLog.error(TAG, "getTimeStamp failed: " + publishTime);
        }
        return -1;
    }

    /**
     * A null map or a missing key gives defaultValue; otherwise the stored value is returned. A
     * key present with a null value is unboxed and throws NullPointerException.
     */
    private static boolean enableCapability(HWMEnableFeatureType type,
            Map<HWMEnableFeatureType, Boolean> enabledCapabilities, boolean defaultValue) {
        if (enabledCapabilities == null || !enabledCapabilities.containsKey(type)) {
            return defaultValue;
        }
        return enabledCapabilities.get(type);
    }

    /**
     * Walks a fresh stack trace. An empty or missing trace counts as true, so init is allowed. A
     * frame named callApplicationOnCreate, as used by the framework when it invokes
     * Application.onCreate, makes the check pass.
     */
    private static boolean isCalledFromApplicationOnCreate() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace == null || trace.length <= 0) {
            HCLog.error(TAG, "failed to getTrace, return true");
            return true;
        }
        for (StackTraceElement element : trace) {
            if (APPLICATION_ON_CREATE_TAG.equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }

    private static void doAddOpenSdkConfigUt(OpenSDKConfig sdkConfig) {
        if (sdkConfig == null) {
            HCLog.error(TAG, "doAddOpenSdkConfigUt failed config is null");
            return;
        }
        try {
            Field[] sdkConfigFields = sdkConfig.getClass().getDeclaredFields();
            StringBuffer configStrBuffer = new StringBuffer();
            for (Field field : sdkConfigFields) {
                HookUtField annotation = field.getAnnotation(HookUtField.class);
                if (annotation != null) {
                    field.setAccessible(true);
                    if (field.get(sdkConfig) != null) {
                        configStrBuffer.append("set");
                        String name = annotation.name();
                        // An empty annotation name aborts the whole report; nothing is sent for
                        // the fields collected so far.
                        if (name.length() < 1) {
                            HCLog.error(TAG, "Invalid filed name:" + name.length());
                            return;
                        }
                        configStrBuffer.append(name.substring(0, 1).toUpperCase(Locale.ENGLISH))
                                .append(name.substring(1));
                        configStrBuffer.append(",");
                    }
                }
            }
            // Drops the trailing comma. With no matches the buffer stays empty and an empty string
            // is sent.
            if (configStrBuffer.length() > 0) {
                configStrBuffer.deleteCharAt(configStrBuffer.length() - 1);
            }
            Foundation.getUTHandle().addUTActionCounter(
                    "ut_event_open_sdk_config", null, configStrBuffer.toString());
        } catch (IllegalAccessException e) {
            HCLog.error(TAG, "doAddOpenSdkConfigUt fail to get field value");
        }
    }

    /**
     * Routes the three media LogUtils classes to their matching loggers.
     */
    private static void injectHmeLog() {
        LogUtils.setLogger(new SmartRoomsMcuHMELogger());
        com.huawei.media.video.LogUtils.setLogger(new MmrHMELogger());
        com.huawei.media.mcuvideo.LogUtils.setLogger(new MobileMcuHMELogger());
    }

    /**
     * Copies caller-supplied UI handles into ConfUI, each only when non-null, so ConfUI defaults
     * survive. The share handle is the exception: it is set even when null. The strategies follow
     * afterwards.
     */
    private static void injectConfUIHandle(OpenSDKConfig config) {
        if (config.getConfMenuHandle() != null) {
            ConfUI.setConfMenuHandle(config.getConfMenuHandle());
        }

        if (config.getToolBarMenuProxy() != null) {
            // All five toolbar handles are read from the same proxy and set together in one call.
            ConfUI.setToolbarMenuHandle(
                    config.getToolBarMenuProxy().getCallAudioToolbarHandle(),
                    config.getToolBarMenuProxy().getCallVideoToolbarHandle(),
                    config.getToolBarMenuProxy().getConfAudioToolbarHandle(),
                    config.getToolBarMenuProxy().getConfVideoToolbarHandle(),
                    config.getToolBarMenuProxy().getConfWebinarToolbarHandle()
            );
        }

        ConfUI.setShareHandle(config.getShareHandle());

        if (config.getOnMenuItemClickListener() != null) {
            ConfUI.setOnMenuItemClickListener(config.getOnMenuItemClickListener());
        }

        if (config.getConfRouteDifferenceHandle() != null) {
            ConfUI.setConfRouteDifferenceHandle(config.getConfRouteDifferenceHandle());
        }

        if (config.getAddAttendeesHandle() != null) {
            ConfUI.setAddAttendees(config.getAddAttendeesHandle());
        }

        if (config.getInMeetingDifferenceHandle() != null) {
            ConfUI.setInMeetingDifferenceHandle(config.getInMeetingDifferenceHandle());
        }


        if (config.getInComingHandle() != null) {
            ConfUI.setInComingHandle(config.getInComingHandle());
        }

        if (config.getHideExternalLabelHandle() != null) {
            ConfUI.setHideExternalLabelHandle(config.getHideExternalLabelHandle());
        }

        if (config.getWatermarkHandle() != null) {
            ConfUI.setWatermarkHandle(config.getWatermarkHandle());
        }

        if (config.getRecallDifferenceHandle() != null) {
            ConfUI.setRecallDifferenceHandle(config.getRecallDifferenceHandle());
        }

        if (config.getAnonymousJoinConfDifferenceHandle() != null) {
            ConfUI.setAnonymousJoinConfDifferenceHandle(config.getAnonymousJoinConfDifferenceHandle());
        }

        injectConfUIStrategy(config);
    }

    /**
     * Same rule as the handles: each strategy replaces the ConfUI one only when the caller
     * supplied it.
     */
    private static void injectConfUIStrategy(OpenSDKConfig config) {
        if (config.getDeviceStrategyWhenConfAccept() != null) {
            ConfUI.setDeviceStrategyWhenConfAccept(config.getDeviceStrategyWhenConfAccept());
        }

        if (config.getUiStrategyWhenConfIncoming() != null) {
            ConfUI.setUiStrategyWhenConfIncoming(config.getUiStrategyWhenConfIncoming());
        }

        if (config.getQueryContactInfoStrategy() != null) {
            ConfUI.setQueryContactInfoStrategy(config.getQueryContactInfoStrategy());
        }

        if (config.getNotificationStrategy() != null) {
            ConfUI.setNotificationStrategy(config.getNotificationStrategy());
        }

        if (config.getQuickFeedbackDialogStrategy() != null) {
            ConfUI.setQuickFeedbackDialogStrategy(config.getQuickFeedbackDialogStrategy());
        }

        if (config.getParticipantMenuStrategy() != null) {
            ConfUI.setParticipantMenuStrategy(config.getParticipantMenuStrategy());
        }

        if (config.getStatusBarMenuStrategy() != null) {
            ConfUI.setStatusBarMenuStrategy(config.getStatusBarMenuStrategy());
        }

        if (config.getAudienceMenuStrategy() != null) {
            ConfUI.setAudienceMenuStrategy(config.getAudienceMenuStrategy());
        }
    }

    /**
     * Releases screen projection if sharing. A connected call is ended; otherwise an active
     * conference is left. In either case the foreground service stops and, if requested, the
     * process is killed whatever the outcome. With neither active, the service is not stopped and
     * the process is not killed. No static state or isInited is reset.
     */
    @SuppressLint("IfLackElseCheck")
    public static void uninit(final boolean shouldCloseProcess) {
        HCLog.info(TAG, "uninitSdk shouldCloseProcess: " + shouldCloseProcess);
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            ScreenShareManager.getInstance().releaseProjectionLocked();
        }

        if (ChatPermissionSdkWrapper.getCallApi().isCallConnected()) {
            HCLog.info(TAG, "uninitSdk call connected");
            ChatPermissionSdkWrapper.getCallApi().endCall(new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR error) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.info(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.info(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        } else if (NativeSDK.getConfStateApi().getConfIsConnected()
                || NativeSDK.getConfMgrApi().isInConf()) {
            // add a leave operation flag, just process only once
            HCLog.info(TAG, "uninitSdk conf existed");
            // Marker list: a leaveConf callback adds an entry, so the delayed fallback sees a
            // non-empty list and does nothing.
            List<String> flagList = new ArrayList<>();
            // post runnable to wait task process
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (flagList.size() == 0) {
                        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                        if (shouldCloseProcess) {
                            HCLog.info(TAG, "exitSystem kill process delay, exit");
                            Process.killProcess(Process.myPid());
                        }
                    }
                }
            }, 3000);
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR error) {
                    // Records the failed leave with its error code before the same shutdown steps
                    // as success.
                    Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                    flagList.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.info(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    flagList.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    // Only a successful leave clears the audio router's in-call state.
                    HWAudioManager.getInstance().setInCall(false);
                    if (shouldCloseProcess) {
                        HCLog.info(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        }
    }

    /**
     * No-op before init. The port is parsed before the login check, so a non-numeric port throws
     * NumberFormatException. The UT event is recorded even when the change is rejected. The new
     * address and port go into the shared config only while nobody is logged in.
     */
    public static void setServerConfig(String serverAddress, String serverPort) {
        if (HWMSdk.sSdkConfig != null) {
            Foundation.getUTHandle().addUTSetServerAddress(serverAddress,
                    Integer.parseInt(serverPort), isUserLogin());
            if (!isUserLogin()) {
                HWMSdk.sSdkConfig.serverPort = serverPort;
                HWMSdk.sSdkConfig.serverAddress = serverAddress;
            } else {
                HCLog.error(TAG, "setServerConfig failed, user logined");
            }
        }
    }

    /**
     * is user login state
     *
     * @return loginState
     */
    public static boolean isUserLogin() {
        // True only for a non-null state info in the logged-in state; any other state or a null
        // info gives false.
        LoginStateInfo info = ChatPermissionSdkWrapper.getPrivateLoginApi().getLoginStateInfo();
        return info != null && info.getLoginState() == LoginState.LOGIN_STATUS_LOGINED;
    }

    /**
     * Mutates the caller's config during preInit. This runs before the UT clone and before ConfUI,
     * TupConfig and capabilities read it, so every later reader sees these features as off.
     */
    private static void resetConfigInRemoteControlMode(OpenSDKConfig config) {
        // in remote control mode, some function is not supported
        if (!config.isRemoteControlMode()) {
            return;
        }
        config.setNeedConfChat(false);
        config.setNeedScreenShare(false);
        config.setSupportShareInvite(false);
        config.setSupportQrShare(false);
        config.setSupportParticipantInvite(false);
        config.setSupportTransferChairOnLeave(false);
        config.enableFeature(HWMEnableFeatureType.HWM_FEATURE_TYPE_BREAKOUT_CONF, false);
        config.enableFeature(HWMEnableFeatureType.HWM_FEATURE_TYPE_CONFIRM_RECORD, false);
    }

    /**
     * Picks loggers and the UT handle, applies remote-control overrides, then initializes
     * Foundation. The Java logger defaults to the main logger handle's log path. The start message
     * is built first but logged only after initFoundation, so both timestamps reflect the start of
     * init.
     */
    private static void preInit(Application application, OpenSDKConfig config, long uiInitTime) {
        StringBuilder message = new StringBuilder().append("init start: " + uiInitTime).append("\n")
            .append("init ut: " + System.currentTimeMillis()).append("\n");

        ILoggerHandle loggerHandle = (config.getLoggerHandle() == null) ?
                new LoggerHandle(application) : config.getLoggerHandle();

        IJavaLoggerHandler javaLoggerHandler = (config.getJavaLoggerHandler() == null) ?
            new JavaLoggerHandler(loggerHandle.getLogPath()) : config.getJavaLoggerHandler();

        utHandle = config.getUtHandle();
        if (utHandle == null) {
            utHandle = DefaultUTHandle.getInstance(application);
        }
        // Only the default handle is given app and tenant ids; a caller-supplied handle is left
        // untouched.
        if (utHandle instanceof DefaultUTHandle) {
            ((DefaultUTHandle) utHandle).setAppId(config.getAppId());
            ((DefaultUTHandle) utHandle).setTenantId(config.getTenantId());
        }

        resetConfigInRemoteControlMode(config);

        initFoundation(application, config, loggerHandle, javaLoggerHandler);

        HCLog.info(TAG, message.toString());
    }

    /**
     * The logger handle's answer: the log folder updateLogPath was given.
     */
    static String _lambda$updateLogPath$6(String logPath) {
        return logPath;
    }

    /**
     * Redirects every component's logs to a new folder. An empty or null path is logged and
     * ignored. The path is normalized to end with the separator; for example, "/x/logs" becomes
     * "/x/logs/" and is used for all the files below.
     */
    public static void updateLogPath(String logPath) {
        HCLog.info(TAG, "updateLogPath " + logPath);
        if (TextUtils.isEmpty(logPath)) {
            HCLog.error(TAG, "logPath is null or empty");
            return;
        }
        String formattedPath = logPath.endsWith(File.separator) ? logPath : logPath + File.separator;
        Foundation.setLogger(new LogPathHandle(formattedPath));
        Foundation.setJavaLoggerHandler(new JavaLoggerHandler(formattedPath));

        LogParam logParam = new LogParam();
        // Native log rotation settings: two files, debug level and a size of 5120, all under the
        // new folder.
        logParam.setFileCount(2);
        logParam.setLevel(LogLevel.LOG_DEBUG);
        logParam.setLogSize(5120);
        logParam.setPath(formattedPath);
        ChatPermissionSdkWrapper.setLogParam(logParam);

        HwMClient.hwMInitLogger(4, formattedPath + "ecs.txt");

        ImportantLogManager.addImportantLog(ImportantLogEnum.HME_UI.getLogName(), null);
        injectHmeLog();
        ImportantLogManager.addImportantLog(ImportantLogEnum.AUDIO_ROUTER.getLogName(), null);
        HWAudioManager.getInstance().setLogger(new AudioRouterLogger());
        // Data conference logs go to a "dataconf" subfolder, which is set both in ConfConfig and
        // on the Conference instance.
        String dataConfLogPath = formattedPath + "dataconf";
        ConfConfig.setDataConfLogPath(dataConfLogPath);
        Conference.getInstance().setPath(dataConfLogPath, dataConfLogPath);
        Conference.getInstance().confSetLogPath(dataConfLogPath);
        // The DB and key-management log paths come from their own config classes and do not use
        // logPath.
        String tupLogPath = DBConfig.getDbLogPath(Utils.getApp());
        TupPublicDB.getInstance().setDBLogPath(tupLogPath);

        String kmcLogDir = KmcConfig.getKmcLogPath(Utils.getApp());
        // Runs on Foundation's sub-thread scheduler, so the method returns before the path change
        // completes. The result or error is only logged.
        TupKmc.getInstance().setLogPath(kmcLogDir)
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(result -> {
                    HCLog.info(TAG, "updateLogPath tupResult" + result.getResult());
                }, error -> {
                    HCLog.error(TAG, "updateLogPath error" + error.toString());
                });
    }
}
