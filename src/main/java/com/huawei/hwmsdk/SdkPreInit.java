/*
 * Runs the one-time startup of the conferencing SDK for an Application. It fills in missing log
 * and user-data folders, installs default logger and thread handlers, copies key files from
 * assets, loads the native libraries and sets up the media engine. It then builds an init
 * parameter object, hands it to ChatPermissionSdkWrapper, and finishes with data-conference, IM
 * and dynamic-model setup. Seven steps are timed and reported on a background thread. A single
 * lazily created instance holds the application, the init flag and the client type derived from
 * the app id; buildInitParam and initDataConf read that client type, so it must be set before
 * them.
 */
package com.huawei.hwmsdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.eventbus.AudioRouterRequestPermissionEvent;
import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataConfRenderType;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.utils.AssetsUtil;
import com.huawei.hwmfoundation.utils.BuildConfigUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.applicationdi.AudioRouterLogger;
import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;
import com.huawei.hwmsdk.applicationdi.DefaultLoggerHandle;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.huawei.hwmsdk.applicationdi.MmrHMELogger;
import com.huawei.hwmsdk.applicationdi.MobileMcuHMELogger;
import com.huawei.hwmsdk.applicationdi.SmartRoomsMcuHMELogger;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.ServerMultiPicType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.AndroidAppAbilityPrivate;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwmsdk.model.result.MobileDataConfParams;
import com.huawei.hwrouter.audiorouter.AudioRouterChangeReceiver;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.hwrouter.audiorouter.IAudioRouterEventListener;
import com.huawei.imsdk.HwMClient;
import com.huawei.media.audio.AudioDeviceAndroid;
import com.huawei.media.data.OnLogPrintUIListener;
import com.huawei.media.data.TupLogUtil;
import com.huawei.media.video.LogUtils;

import confsdk.ConfSdkInitializer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkPreInit {
    private static final String TAG = SdkPreInit.class.getSimpleName();

    /**
     * File name searched for in the APK under both ARM ABI folders by hasRtcLib; loadSdkLibrary
     * loads the same library by its short name, without the lib prefix and .so suffix.
     */
    private static final String RTC_LIB_NAME = "libmmr_sdk_platform_cpp.so";

    private Application mApplication;

    /**
     * Becomes true after Utils and the UI resources are ready and before the libraries are loaded;
     * from then on every sdkPreInit call returns at once.
     */
    private boolean isInit = false; // 标记SDK是否初始化

    /**
     * Preference key that buildInitParam reads from the mjet_preferences store to fill the channel
     * partner.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";

    /**
     * Chosen once in sdkPreInit from the app id and screen size, then read by buildInitParam,
     * getCfgClientType and initDataConf.
     */
    private ClientType mClientType;

    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    private String productType;

    // SdkPreInitHolder
    private static class SdkPreInitHolder {
        /**
         * The JVM initializes this holder on the first getInstance call, so the single instance is
         * created lazily, only once, and published safely through class-initialization locking.
         */
        private static final SdkPreInit INSTANCE = new SdkPreInit();
    }

    // get SdkPreInit instance
    public static SdkPreInit getInstance() {
        return SdkPreInitHolder.INSTANCE;
    }

    private SdkPreInit() {
        HCLog.info(TAG, " new SdkPreInit " + this);
    }

    /**
     * Expects a non-null appInfoParam and fills in its folder fields when they are missing. The
     * step order matters: the loggers before use, libraries before media setup, the data-conf log
     * path before initDataConf, and the client type before buildInitParam.
     */
    void sdkPreInit(Application context, AppInfoParam appInfoParam) {
        if (isInit) {
            HCLog.info(TAG, " sdkPreInit already init ");
            return;
        }

        // This check comes after the isInit check, so once init has happened a null application is
        // ignored instead of rejected.
        if (context == null) {
           throw new IllegalArgumentException("application is null");
        }

        // 若外部未指定日志存放目录，则使用默认的files目录
        if (appInfoParam.getLogFolderPath() == null) {
            // Both the log and user-data folders fall back to the same app files directory that
            // copyKmcFile also writes into.
            appInfoParam.setLogFolderPath(FileUtil.getFileDirPath(context));
        }

        HCLog.info(TAG, "LogFolderPath:" + appInfoParam.getLogFolderPath());

        if (appInfoParam.getUserDataFolderPath() == null) {
            appInfoParam.setUserDataFolderPath(FileUtil.getFileDirPath(context));
        }

        // Each Foundation handler is installed only when none is set, so a handler the host
        // supplied earlier is kept.
        if (Foundation.getJavaLoggerHandler() == null) {
            Foundation.setJavaLoggerHandler(new DefaultJavaLoggerHandler(appInfoParam.getLogFolderPath()));
        }

        if (Foundation.getThreadHandle() == null) {
            Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        }

        if (Foundation.getLogger() == null) {
            Foundation.setLogger(new DefaultLoggerHandle(appInfoParam.getLogFolderPath()));
        }

        HCLog.info(TAG, " start sdkPreInit ");

        // 初始化Utils，主要用到Util类中app字段
        Utils.init(context);

        ConfMsgHandler.getInstance().initUiRes();

        // The application and flag are stored before the slow native steps, and the client type
        // must exist before buildInitParam and initDataConf read mClientType.
        mApplication = context;
        isInit = true;
        setClientType(getClientType(context, appInfoParam.getAppId()));

        // One slot per timed step, in the same order as the JSON keys in addInitUt: 0 copyKmc, 1
        // loadLib, 2 initEngine, 3 sdkInitPrivate, 4 switchAudioAutoRouter, 5 initImSdk, 6
        // initDynamicModel. Each slot holds an uptime difference in milliseconds; for example,
        // uptime 1000 before and 1012 after stores 12.
        long[] statTime = new long[7];
        long curTime = SystemClock.uptimeMillis();
        copyKmcFile(context); // kmc算法拷贝
        long kmcTime = SystemClock.uptimeMillis() - curTime;
        statTime[0] = kmcTime;

        curTime = SystemClock.uptimeMillis();
        loadSdkLibrary(context); // 加载sdk的so库
        long queryLibraryTime = SystemClock.uptimeMillis() - curTime;
        statTime[1] = queryLibraryTime;

        curTime = SystemClock.uptimeMillis();
        initMediaEngine(context); // 初始化SDK音视频
        long initEngineTime = SystemClock.uptimeMillis() - curTime;
        statTime[2] = initEngineTime;

        // 设置数据会议日志存放目录
        ConfConfig.setDataConfLogPath(appInfoParam.getLogFolderPath() + "/dataconf");

        HCLog.info(TAG, "start sdk init ");

        // 组装参数，并调用初始化接口

        AndroidAppInfoParamPrivate paramPrivate = buildInitParam(context, appInfoParam);
        curTime = SystemClock.uptimeMillis();
        ChatPermissionSdkWrapper.initSdkPrivate(paramPrivate);
        long initSdkPrivateTime = SystemClock.uptimeMillis() - curTime;
        statTime[3] = initSdkPrivateTime;

        // Native private JSON messages arrive with a message id and payload and are passed
        // unchanged to TupCallbackManager for dispatch.
        ChatPermissionSdkWrapper.setPrivateJsonCallback(new IHwmPrivateJsonCallback() {
            @Override
            public void notifyMsgFunPtr(int i, String s) {
                TupCallbackManager.getInstance().trigeCallback(i, s);
            }
        });
        HCLog.info(TAG, "end sdk init ");

        initPlatformType(context);

        curTime = SystemClock.uptimeMillis();
        // Automatic audio routing is switched off in the device API; the time it takes goes in
        // slot 4.
        ChatPermissionSdkWrapper.getDeviceApi().switchAudioAutoRouter(false);
        long switchAudioAutoRouterTime = SystemClock.uptimeMillis() - curTime;
        statTime[4] = switchAudioAutoRouterTime;
        initDataConf(); // 初始化数据会议SDK接口参数

        curTime = SystemClock.uptimeMillis();
        initImSdk(context, appInfoParam);
        long initImSdkTime = SystemClock.uptimeMillis() - curTime;
        statTime[5] = initImSdkTime;

        // Init Dynamic Model
        curTime = SystemClock.uptimeMillis();
        DynamicModelManager.getInstance().init();
        long initDynamicModel = SystemClock.uptimeMillis() - curTime;
        statTime[6] = initDynamicModel;

        HCLog.info(TAG, " end sdkPreInit ");
        addInitUt(statTime);
    }

    /**
     * Returns without doing anything when TupConfig says conference chat isn't needed. Otherwise
     * it starts the IM client with an ecs.txt path under the log folder and the numeric and
     * boolean arguments as written; a failed start is only logged.
     */
    private static void initImSdk(Application context, AppInfoParam appInfoParam) {
        HCLog.info(TAG, " start initImSdk ");
        if (!TupConfig.isNeedConfChat()) {
            HCLog.info(TAG, " no need conf chat ");
            return;
        }
        String ecsPath = appInfoParam.getLogFolderPath() + "/ecs.txt";
        HwMClient client = HwMClient.getInstance();
        boolean isSuccess = client.hwMInit(context, 4, ecsPath, false, 100);
        HCLog.info(TAG, " end initImSdk isSuccess: " + isSuccess);
    }

    /**
     * Loggers are injected first, then the render mode is chosen from the VO config. The JNI type
     * is set to 0 when the RTC library is in the APK and then overwritten with 1 when calls are
     * supported, so with both true the final value is 1. The context is handed to
     * AudioDeviceAndroid in every case.
     */
    private void initMediaEngine(Application context) {
        HCLog.info(TAG, "start initMediaEngine ");
        injectHmeLog();
        RenderManager.getIns().switchRenderMode(TupConfig.isEnableVO(), false, context);
        if (hasRtcLib(context)) {
            AudioDeviceAndroid.setJniType(0);
        } else {
            HCLog.info(TAG, "no rtc lib, do not init rtc");
        }

        boolean isCallSupported = ChatPermissionSdkWrapper.isCallSupported();
        HCLog.info(TAG, "isCallSupported : " + isCallSupported);
        if (isCallSupported) {
            AudioDeviceAndroid.setJniType(1);
            new ConfSdkInitializer(context).init();
        }
        AudioDeviceAndroid.setContext(context);
        HCLog.info(TAG, "end initMediaEngine ");
    }

    /**
     * Opens the installed APK at sourceDir as a zip and reports true if either the armeabi-v7a or
     * the arm64-v8a entry exists. An IOException gives false. Both loadSdkLibrary and
     * initMediaEngine call this, and each call reopens the APK.
     */
    private boolean hasRtcLib(Application context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        try (ZipFile zipFile = new ZipFile(applicationInfo.sourceDir)) {
            ZipEntry armv7Lib = zipFile.getEntry("lib/armeabi-v7a/" + RTC_LIB_NAME);
            ZipEntry arm64Lib = zipFile.getEntry("lib/arm64-v8a/" + RTC_LIB_NAME);
            if (armv7Lib == null && arm64Lib == null) {
                return false;
            }
            return true;
        } catch (IOException e) {
            HCLog.error(TAG, "IOException");
        }
        return false;
    }

    /**
     * Each of the three media logging classes gets its own logger adapter; they are separate
     * classes that share the simple name LogUtils.
     */
    private void injectHmeLog() {
        injectMobileMcuHmeLog();
        injectSmartRoomsMcuHmeLog();
        injectMmrHmeLog();
    }

    private void injectMobileMcuHmeLog() {
        com.huawei.media.mcuvideo.LogUtils.setLogger(new MobileMcuHMELogger());
    }

    private void injectSmartRoomsMcuHmeLog() {
        com.huawei.media.oldvideo.LogUtils.setLogger(new SmartRoomsMcuHMELogger());
    }

    private void injectMmrHmeLog() {
        LogUtils.setLogger(new MmrHMELogger());
    }

    /**
     * Lists the MMR virtual background model directory obtained with a null level. The first entry
     * whose canonical path contains the listed file name is deleted and the scan stops. An
     * IOException on one entry is logged and the scan moves on. After a match it also tries to
     * delete the directory, which File.delete only does when the directory is empty; both results
     * are only logged.
     */
    private void delete360Model() {
        HCLog.info(TAG, "delete360Model in");
        String modelPath = DynamicModelManager.getMMRVirtualBackgroundModelPath(null);
        File modelDir = new File(modelPath);
        if (!modelDir.exists() || !modelDir.isDirectory()) {
            HCLog.info(TAG, "no model path");
            return;
        }
        File[] bins = modelDir.listFiles();
        boolean check360Model = false;
        if (bins != null && bins.length > 0) {
            for (File bin : bins) {
                if (bin == null) {
                    continue;
                }
                try {
                    if (bin.getCanonicalPath().contains("PS_D0_n_v6.t265.bin")) {
                        boolean deleteBin = bin.delete();
                        HCLog.info(TAG, "delete 360 model result " + deleteBin);
                        check360Model = true;
                        break;
                    }
                } catch (IOException e) {
                    HCLog.error(TAG, "delete360Model IOException");
                }
            }
            if (check360Model) {
                HCLog.info(TAG, "delete360Model try to delete");
                boolean deleteResult = modelDir.delete();
                HCLog.info(TAG, "delete360Model delete result " + deleteResult);
            }
        }
        HCLog.info(TAG, "delete360Model out");
    }

    /**
     * The fold state is reported only on the foldable line that LayoutUtil.isMatex detects:
     * large-screen mode is unfolded, otherwise folded. The PC freeform platform type is checked on
     * its own and can be set on any device.
     */
    private void initPlatformType(Application context) {
        if (LayoutUtil.isMatex()) {
            if (LayoutUtil.isMatexLargeScreen(context)) {
                HCLog.info(TAG, "initConfSdk setDevFoldedState 0");
                ChatPermissionSdkWrapper.getDeviceApi().setDevFoldedState(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                HCLog.info(TAG, "initConfSdk setDevFoldedState 1");
                ChatPermissionSdkWrapper.getDeviceApi().setDevFoldedState(DeviceFoldedStateType.DEVICE_FOLDED_STATE_FOLDED);
            }
        }

        if (LayoutUtil.isUsePcfreeform(context)) {
            ChatPermissionSdkWrapper.getDeviceApi().setPlatformType("android_pc_freeform");
        }
    }

    private void initDataConf() {
        injectDataConfLog();
        MobileDataConfParams mobileDataConfParams = new MobileDataConfParams();

        // 50 * 1024 gives 51200, passed as the data-conf maximum log file size.
        mobileDataConfParams.setSdkLogMaxFileSize(50 * 1024);
        mobileDataConfParams.setAnnoPath(ConfConfig.getAnnotateResourcePath(Utils.getApp()));
        // Both the X and Y DPI come from the same system densityDpi value, so they are always
        // equal.
        mobileDataConfParams.setDevXDpi(Resources.getSystem().getDisplayMetrics().densityDpi);
        mobileDataConfParams.setDevYDpi(Resources.getSystem().getDisplayMetrics().densityDpi);
        mobileDataConfParams.setLogPath(ConfConfig.getDataConfLogPath());
        mobileDataConfParams.setLogLevel(2);

        // Smart-rooms clients take render, annotation, screen-share and device-type values from
        // TupConfig. A null render type falls back to the data-conf render value, and the
        // annotation method is 0 for meeting annotation and 1 for anything else. All other clients
        // use fixed defaults.
        if (mClientType == ClientType.CLIENT_SAMRTROOMS) {
            mobileDataConfParams.setIdeahubRenderMethod((TupConfig.getDataConfRenderType() == null ?
                    DataConfRenderType.RENDER_TYPE_DATA_CONF.getValue() : TupConfig.getDataConfRenderType().getValue()));
            mobileDataConfParams.setIdeahubAnnotationMethod((TupConfig.getAnnotationType() == AnnotationType.MEETING_ANNOTATION ?
                    0 : 1));
            mobileDataConfParams.setScreenShareMethod(TupConfig.getScreenShareMethod());
            mobileDataConfParams.setClientDeviceType(TupConfig.getDataConfDeviceType());
        } else {
            mobileDataConfParams.setIdeahubRenderMethod(DataConfRenderType.RENDER_TYPE_DATA_CONF.getValue());
            mobileDataConfParams.setIdeahubAnnotationMethod(0);
            mobileDataConfParams.setScreenShareMethod(0);
            // 平板为4，手机为3
            mobileDataConfParams.setClientDeviceType(
                    LayoutUtil.isTablet(Utils.getApp()) ? 4 : 3);
        }
        ChatPermissionSdkWrapper.getDataConfApi().setMobileDataConfParams(mobileDataConfParams);
    }

    /**
     * Routes data-conf info, warn and error messages into HCLog under this class's TAG, with the
     * original tag put into the message text; debug messages are dropped.
     */
    private void injectDataConfLog() {
        TupLogUtil.getInstance().setLogPrintListener(new OnLogPrintUIListener() {
            @Override
            public void i(String tag, String msg) {
                HCLog.info(TAG, "callback log " + tag + " : " + msg);
            }

            @Override
            public void d(String tag, String msg) {
            }

            @Override
            public void w(String tag, String msg) {
                HCLog.warn(TAG, "callback log " + tag + " : " + msg);
            }

            @Override
            public void e(String tag, String msg) {
                HCLog.error(TAG, "callback log " + tag + " : " + msg);
            }
        });
    }

    /**
     * A public step that sdkPreInit doesn't call. The logger is set before init. If init or a
     * listener registration throws a RuntimeException, the error is logged and the remaining
     * registrations are skipped.
     */
    public void initAudioManager(Application context) {
        HCLog.info(TAG, "start hwAudioManager");
        HWAudioManager.getInstance().setLogger(new AudioRouterLogger());
        try {
            HWAudioManager.getInstance().init(context, -1);
            HWAudioManager.getInstance().addRouterChangeListener(new AudioRouterChangeReceiver() {
                @Override
                public void onAudioRouterChanged(int i) {
                    // The raw route number is turned into an AudioRouteType, sent to the native
                    // device API, and then passed on to the registered device callbacks.
                    ChatPermissionSdkWrapper.getDeviceApi().setAudioRoute(AudioRouteType.enumOf(i));
                    notifyAudioRouterChanged(i);
                }
            });

            HWAudioManager.getInstance().addPermissionListener(new IAudioRouterEventListener() {
                @Override
                public void checkUserPermission(String permission) {
                    onAudioRouterCheckPermission(permission);
                }
            });
        } catch (RuntimeException e) {
            HCLog.error(TAG, "initAudioManager : " + e.toString());
        }
        HCLog.info(TAG, "end hwAudioManager");
    }

    /**
     * Checks the permission for this process's own pid and uid. If it is granted, the answer goes
     * straight back to HWAudioManager. If not, a sticky event is posted so that a subscriber that
     * registers later still receives the request.
     */
    private void onAudioRouterCheckPermission(String permission) {
        Context context = Utils.getApp();
        boolean hasPermission = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            HWAudioManager.getInstance().onUserPermissionCheck(permission, PackageManager.PERMISSION_GRANTED);
        } else {
            EventBus.getDefault().postSticky(new AudioRouterRequestPermissionEvent(permission));
        }
    }

    /**
     * System.loadLibrary maps each name to lib<name>.so. The ext library is always required, and
     * an UnsatisfiedLinkError from it isn't caught. The RTC library is loaded only when hasRtcLib
     * finds it in the APK.
     */
    private void loadSdkLibrary(Application context) {
        HCLog.info(TAG, "start loadSdkLibrary ");
        System.loadLibrary("hwm_sdk_ext");
        if (hasRtcLib(context)) {
            System.loadLibrary("mmr_sdk_platform_cpp");
        }
        HCLog.info(TAG, "end loadSdkLibrary ");
    }

    /**
     * Reads the device manager's callback list directly. It does nothing when the list is null or
     * empty; otherwise every callback receives the same converted route.
     */
    private void notifyAudioRouterChanged(int currentRouter) {
        List<IHwmConfDeviceNotifyCallback> callbacks = NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks;
        if (callbacks == null) {
            return;
        }

        if (callbacks.isEmpty()) {
            return;
        }

        HCLog.info(TAG, " onAudioRouterChanged curRoute: " + currentRouter);
        for (IHwmConfDeviceNotifyCallback item : callbacks) {
            item.onAudioRouteChanged(AudioRouteType.enumOf(currentRouter));
        }
    }

    /**
     * Falls back to Foundation's app id when none is given and to the build version name when
     * Foundation's version is empty. The welink flag is true only for one exact app id. It depends
     * on mClientType for the client type, config type and abilities, and deletes a model file
     * before it reads the plugin model path.
     */
    private AndroidAppInfoParamPrivate buildInitParam(Application context, AppInfoParam appInfoParam) {
        AndroidAppInfoParamPrivate paramPrivate = new AndroidAppInfoParamPrivate();
        if (appInfoParam.getAppId() == null) {
            paramPrivate.setAppId(Foundation.getAppid());
        } else {
            paramPrivate.setAppId(appInfoParam.getAppId());
        }
        paramPrivate.setAppVersion(TextUtils.isEmpty(Foundation.getVersion())
                ? BuildConfigUtil.getVersionName(context) : Foundation.getVersion());
        paramPrivate.setPublishTimestamp(Foundation.getPublishTimestamp());
        paramPrivate.setDeviceModel(Build.MODEL);
        paramPrivate.setOsName("android");
        paramPrivate.setClientType(mClientType);
        paramPrivate.setIsWelink("WeLink Meeting".equals(appInfoParam.getAppId()));
        paramPrivate.setTerminalType(DeviceUtil.getTerminalType(TupConfig.getTvTerminalType()));
        paramPrivate.setCfgClientType(getCfgClientType());

        AndroidAppAbilityPrivate androidAppAbilityPrivate = new AndroidAppAbilityPrivate();
        // Pair-server and HD SVC support are both enabled only for the smart-rooms client type set
        // just above.
        androidAppAbilityPrivate.setSupportPairServer(paramPrivate.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        androidAppAbilityPrivate.setSupportHdSvc(paramPrivate.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        androidAppAbilityPrivate.setIdeaHubCodeTableType(TupConfig.getAndroidAppIdeaHubCodeTableType());
        androidAppAbilityPrivate.setSupportEncodedStream(TupConfig.isEnableEncodedStream());
        androidAppAbilityPrivate.setIsHardCodecForced(TupConfig.isHardCodecForced());
        androidAppAbilityPrivate.setIsH265Disabled(TupConfig.isMainStreamH265Disabled());
        androidAppAbilityPrivate.setEnableCamera2(isEnableCamera2());
        paramPrivate.setAndroidAbility(androidAppAbilityPrivate);
        HCLog.info(TAG, " buildInitParam isSupportPairServer: " + androidAppAbilityPrivate.getSupportPairServer());

        paramPrivate.setEnableExternalCapture(TupConfig.isIsEnableExternalCapture());
        // set BS model path
        paramPrivate.setBsmoudlePath(DynamicModelManager.getVirtualBackgroundModelPath());

        // remove 360 model
        delete360Model();
        // The MIDDLE-level plugin path is read after delete360Model has cleaned the directory that
        // the null-level lookup points to.
        paramPrivate.setVirtualBackgroundPluginModelPath(
                DynamicModelManager.getMMRVirtualBackgroundModelPath(ModelLevel.MIDDLE));
        paramPrivate.setUserDataFolderPath(appInfoParam.getUserDataFolderPath());
        paramPrivate.setLogFolderPath(appInfoParam.getLogFolderPath());
        paramPrivate.setRingFolderPath(appInfoParam.getRingFolderPath());
        paramPrivate.setDefaultAvatarFilePath(appInfoParam.getDefaultAvatarFilePath());
        // The channel partner comes from the saved preference under CHANNEL_ID, read through the
        // Utils app context that sdkPreInit initialized.
        paramPrivate.setChannelPartner(
                PreferenceUtils.read("mjet_preferences", CHANNEL_ID, "", Utils.getApp()));
        paramPrivate.setLogKeepDays(Foundation.getLogKeepDays());
        paramPrivate.setServerMultipicType(ServerMultiPicType.SERVER_MULTIC_PIC_AVC);
        paramPrivate.setEnableRtc(Foundation.isIsSupportRtc());
        paramPrivate.setIsSupportMultiAppLogin(Foundation.isIsSupportMultiAppLogin());
        paramPrivate.setDeviceGuid(appInfoParam.getDeviceGuid());
        return paramPrivate;
    }

    private void copyKmcFile(Application context) {

        // 从assets拷贝KMC文件
        String kmcFolderPath = FileUtil.getFileDirPath(context);
        // Copies into the app files directory, the same default used for the log and user-data
        // folders.
        AssetsUtil.copyKmcFile(context, kmcFolderPath);
    }

    public Application getApplication() {
        return mApplication;
    }

    public ClientType getClientType() {
        return mClientType;
    }

    private void setClientType(ClientType clientType) {
        mClientType = clientType;
    }

    /**
     * Matches the raw app id exactly; sdkPreInit passes the id as given, without the Foundation
     * fallback that buildInitParam uses. The TV id gives CLIENT_TV and the smart-rooms id gives
     * CLIENT_SAMRTROOMS. Any other id, including null, gives CLIENT_ANDROID_PAD on a tablet and
     * CLIENT_ANDROID otherwise; for example, a null id on a tablet gives PAD.
     */
    private ClientType getClientType(Application context, String appID) {
        ClientType clientType = ClientType.CLIENT_ANDROID;
        if ("Huawei Meeting TV".equals(appID)) {
            clientType = ClientType.CLIENT_TV;
        } else if ("HUAWEI CLOUD Meeting SmartRooms".equals(appID)) {
            clientType = ClientType.CLIENT_SAMRTROOMS;
        } else {
            if (LayoutUtil.isTablet(context)) {
                clientType = ClientType.CLIENT_ANDROID_PAD;
            }
        }
        return clientType;
    }

    /**
     * Maps the client type to the config string; pad and phone clients both get the default
     * cloudlink-android value.
     */
    private String getCfgClientType() {
        if (mClientType == ClientType.CLIENT_TV) {
            return "huawei-vision";
        } else if (mClientType == ClientType.CLIENT_SAMRTROOMS) {
            return "cloudlink-smartrooms-android";
        }
        return "cloudlink-android";
    }

    /**
     * The TupConfig flag wins when set. Otherwise it reads two system properties and enables
     * Camera2 when either one matches one of the three listed values, ignoring case; the empty
     * default matches none of them.
     */
    private boolean isEnableCamera2() {
        if (TupConfig.isEnableCamera2()) {
            return true;
        }

        String socModel = getSystemProperty("ro.soc.model", "");
        String boardPlatform = getSystemProperty("ro.board.platform", "");

        if (socModel.equalsIgnoreCase("SM8650")
                || boardPlatform.equalsIgnoreCase("Lanai")
                || boardPlatform.equalsIgnoreCase("Pineapple")) {
            return true;
        }
        return false;
    }

    /**
     * Reaches the platform SystemProperties.get through reflection. The class object is passed as
     * the receiver, which reflection ignores for a static method. Any exception is logged and the
     * default is returned.
     */
    private static String getSystemProperty(String key, String defValue) {
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method getMethod = spClass.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(spClass, key, defValue);
        } catch (Exception e) {
            HCLog.error(TAG, e.toString());
        }
        return defValue;
    }

    public boolean isInit() {
        return isInit;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    // 添加初始化性能UT
    private void addInitUt(long[] statTime) {
        // Runs on the Foundation thread handle, which sdkPreInit has already filled with a default
        // if it was missing. If a JSONException occurs, the keys added before it are still
        // reported through the util API.
        Foundation.getThreadHandle().start(() -> {
            UtilSpecialParam param = new UtilSpecialParam();
            param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
            param.setArg1("ut_event_biz_api");
            param.setArg2("ut_event_common_android_native_sdk_init");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("copyKmc", statTime[0]);
                jsonObject.put("loadLib", statTime[1]);
                jsonObject.put("initEngine", statTime[2]);
                jsonObject.put("sdkInitPrivate", statTime[3]);
                jsonObject.put("switchAudioAutoRouter", statTime[4]);
                jsonObject.put("initImSdk", statTime[5]);
                jsonObject.put("initDynamicModel", statTime[6]);
            } catch (JSONException e) {
                HCLog.error(TAG, "[addInitUt] json exception");
            }
            String data = jsonObject.toString();
            param.setArgs(data);

            ChatPermissionSdkWrapper.getUtilApi().reportUtilSpecialEvent(param);
        });
    }
}
