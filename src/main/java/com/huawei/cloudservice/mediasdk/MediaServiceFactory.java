/*
 * Singleton entry point that prepares the native media SDK and hands out conference and preview
 * services. The static block registers two dispatcher threads and loads three native libraries
 * when the class is first used. The init overloads chain from a default log setup, to an
 * MsInitParam, to the full init. The full init stores the context and user provider in
 * MediaDataWrapper, resolves a device id, copies assets, calls native init, pushes device and user
 * settings, and starts a recurring auth refresh. newConfService relies on that stored state, so
 * init must run first; created services are cached by service id until delConfService removes
 * them.
 */
package com.huawei.cloudservice.mediasdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allplatform.grs.GRSUtil;
import com.huawei.cloudservice.mediasdk.annotations.WrapperUtils;
import com.huawei.cloudservice.mediasdk.capability.bean.MsInitParam;
import com.huawei.cloudservice.mediasdk.common.LogConfig;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.MediaDataWrapper;
import com.huawei.cloudservice.mediasdk.common.api.INotifyProvider;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.entry.ServiceInfo;
import com.huawei.cloudservice.mediasdk.common.util.ApkUtil;
import com.huawei.cloudservice.mediasdk.common.util.AsyncExec;
import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.common.util.StringUtils;
import com.huawei.cloudservice.mediasdk.conference.entry.KeyValuePairMap;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkConfigNative;
import com.huawei.cloudservice.mediasdk.jni.ServiceFactoryNative;
import com.huawei.cloudservice.mediasdk.jni.callback.NativeConfigCallback;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;
import com.huawei.cloudservice.mediasdk.service.ConferenceServiceImpl;
import com.huawei.cloudservice.mediasdk.service.PreviewService;
import com.huawei.cloudservice.mediasdk.service.PreviewServiceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ThreadDispatcher;

/**
 * mediasdk服务工厂类
 *
 */
public class MediaServiceFactory extends ServiceFactoryNative {
    /**
     * 音频延迟
     */
    public static final int AUDIO_DELAY = 200;

    /**
     * 鉴权信息定时刷新周期（分钟）
     */
    private static final int SCHEDULED_TIME = 1;
    /**
     * 文件路径
     */
    private static final String MEDIA_SDK = "mediasdk";
    /**
     * 文件大小
     */
    private static final int FILE_SIZE = 4 * 1024;
    /**
     * 框架库名称
     */
    private static final String FRAME_WORK_LIB = "FrameWorkSDK";
    /**
     * RTC库名称
     */
    private static final String RTC_SDK = "spark_rtc_sdk";
    /**
     * LOG 名称
     */
    private static final String TAG = "MediaSdk.ServiceFactory";
    /**
     * 会议服务缓存
     */
    private final ConcurrentHashMap<String, ConferenceService> confServiceMap = new ConcurrentHashMap<>();
    /**
     * 鉴权信息定时刷新任务
     */
    private ScheduledFuture tokenTask;
    /**
     * 预览服务
     */
    private PreviewServiceImpl previewService;
    /**
     * 通知服务
     */
    private INotifyProvider mNotifyProvider;

    /**
     * Only MediaServiceFactoryHolder calls this, so getInstance always returns one shared
     * instance.
     */
    private MediaServiceFactory() {

    }

    private static void runOnThreadZero(Runnable runnable) {
        // Handler registered for wrapper thread number 0 in the static block; it posts the work
        // rather than running it inline.
        ThreadDispatcher.get(0).post(runnable);
    }

    private static void runOnThreadTen(Runnable runnable) {
        // Handler for wrapper thread number 10, the same number carried by the @WrapperClass
        // annotation on AbstractMediaListener.
        ThreadDispatcher.get(10).post(runnable);
    }

    private static void runRefreshAuthInfo(Runnable runnable) {
        Logger.i(TAG, "refreshAuthInfo scheduled");
        // Runs the refresh synchronously on whichever thread the scheduler uses; only the log line
        // is added.
        runnable.run();
    }

    /**
     * 设置配置信息
     *
     * @param userInfoProvider 用户信息
     * @param appId            app id
     */
    private void applyUserConfig(LocalUserInfoProvider userInfoProvider, String appId) {
        // Every value is read fresh from the provider on each call, so a rotated access token
        // reaches native config on the next refresh. Both the scheduled task and the native
        // refresh callback set up in init call this method.
        mMediaSdkConfigNative.setCountryCode(userInfoProvider.getUserCountryCode());
        mMediaSdkConfigNative.setUserImage(userInfoProvider.getUserImage());
        mMediaSdkConfigNative.setAppId(appId);
        mMediaSdkConfigNative.setUserId(userInfoProvider.getUserId());
        mMediaSdkConfigNative.setNickName(userInfoProvider.getUserNickName());
        mMediaSdkConfigNative.setAuthType(userInfoProvider.getAuthType());
        mMediaSdkConfigNative.setAccessToken(userInfoProvider.getUserAccessToken());
        // The extension map is wrapped in KeyValuePairMap and sent to native code as a JSON string
        // rather than as a map.
        KeyValuePairMap keyValuePairMap = new KeyValuePairMap();
        keyValuePairMap.setMap(userInfoProvider.getUserExtension());
        mMediaSdkConfigNative.setUserExtension(StringUtils.toJson(keyValuePairMap));
    }

    /**
     * 检查并更新设备ID，默认为空时生成存储本地共用
     *
     * @param context  上下文
     * @param deviceId 设备id信息
     * @return 返回deviceId
     */
    private String checkAndUpdateDeviceId(Context context, String deviceId) {
        // Priority is caller-supplied id, then the id stored in SharedPreferences, then a newly
        // generated one; every path also records the chosen id in MediaDataWrapper.
        if (!TextUtils.isEmpty(deviceId)) {
            MediaDataWrapper.getInstance().setDeviceId(deviceId);
            return deviceId;
        }

        // The stored id is read twice; the second read supplies the value that is returned.
        if (!TextUtils.isEmpty(DeviceUtil.getDeviceIdFromSP(context))) {
            String deviceIdFromSP = DeviceUtil.getDeviceIdFromSP(context);
            MediaDataWrapper.getInstance().setDeviceId(deviceIdFromSP);
            return deviceIdFromSP;
        }

        // Example: with an empty provider id and nothing stored, a new id is generated and saved,
        // so the next init returns the stored one from the branch above instead of generating
        // again.
        String generateDeviceId = DeviceUtil.generateDeviceId();
        DeviceUtil.setDeviceIdToSP(context, generateDeviceId);
        MediaDataWrapper.getInstance().setDeviceId(generateDeviceId);
        return generateDeviceId;
    }

    /**
     * getInstance
     *
     * @return 返回MediaServiceFactory
     */
    public static MediaServiceFactory getInstance() {
        // Holder idiom: the JVM creates INSTANCE lazily and once, on the first getInstance call;
        // loading this class also runs the static block that loads the native libraries.
        return MediaServiceFactoryHolder.INSTANCE;
    }

    /**
     * 删除会议服务
     *
     * @param serviceId 删除service id
     */
    public void delConfService(String serviceId) {
        Logger.i(TAG, "delete conference service");
        // Null or empty ids are ignored; removal only drops the cache entry and does not touch the
        // native service.
        if (!TextUtils.isEmpty(serviceId)) {
            confServiceMap.remove(serviceId);
        }
    }

    /**
     * 获取会议服务接口
     *
     * @param serviceId service id
     * @return ConferenceService
     */
    public ConferenceService getConfService(String serviceId) {
        Logger.i(TAG, "getConfService serviceId:%s", StringUtils.anonymizeFrontString(serviceId));
        // Returns null for an empty id or for any id not created by newConfService or already
        // deleted.
        if (TextUtils.isEmpty(serviceId) || !confServiceMap.containsKey(serviceId)) {
            Logger.w(TAG, "serviceId not exist");
            return null;
        }
        return confServiceMap.get(serviceId);
    }

    /**
     * 获取通知服务接口
     *
     * @return nullable INotifyProvider
     */
    public INotifyProvider getNotifyProvider() {
        // Stays null until registerNotifyProvider is called.
        return mNotifyProvider;
    }

    /**
     * 获取预览服务
     *
     * @param context 上下文
     * @return PreviewService
     */
    public PreviewService getPreviewService(Context context) {
        Logger.i(TAG, "getPreviewService");
        // Created on first request only; if the constructor throws, the error is logged, null is
        // returned, and the next call tries again.
        if (previewService == null) {
            try {
                previewService = new PreviewServiceImpl(context, mMediaSdkConfigNative);
            } catch (Exception e) {
                Logger.e(TAG, "getPreviewService e :" + e.getMessage());
            }
        }

        return previewService;
    }

    /**
     * 获取用户信息
     *
     * @return LocalUserInfoProvider
     */
    public LocalUserInfoProvider getUserInfoProvider() {
        return MediaDataWrapper.getInstance().getUserProvider();
    }


    /**
     * 初始化，使用默认日志配置
     *
     * @param context      上下文
     * @param appId        app id
     * @param provider     本地用户信息
     * @param siteId       域名环境配置
     */
    public void init(Context context, String appId, LocalUserInfoProvider provider,
                     @MediaSdkConfigNative.NetEnv int siteId) {
        //初始化日志
        File file = context.getExternalFilesDir(MEDIA_SDK);
        // getExternalFilesDir returns null when external storage is unavailable, so logs fall back
        // to the internal files directory.
        if (file == null) {
            file = new File(context.getFilesDir(), MEDIA_SDK);
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        LogConfig logConfig = new LogConfig();
        // 默认设置全局的日志路径
        logConfig.setFilePath(file.getAbsolutePath());
        // FILE_SIZE reaches MsInitParam as logMaxSizeKB in the next overload, so 4 * 1024 = 4096
        // KB per log file.
        logConfig.setLevel(3);
        logConfig.setFileSize(FILE_SIZE);
        init(context, appId, provider, logConfig, siteId);
    }

    /**
     * 初始化，需要配置meeting基础配置
     *
     * @param context      上下文
     * @param appId        app id
     * @param provider     本地用户信息
     * @param logConfig    日志配置
     * @param envType      域名环境配置
     */
    public void init(Context context, String appId, LocalUserInfoProvider provider,
                     LogConfig logConfig, @MediaSdkConfigNative.NetEnv int envType) throws IllegalArgumentException {

        // Converts the LogConfig into MsInitParam; siteId comes from the provider while envType is
        // passed as evt. HA reporting is on, and command messages and webinar auth are off.
        MsInitParam msInitParam = MsInitParam.builder()
                .logConfigJson(MsInitParam.LogConfig.builder()
                        .logPath(logConfig.getFilePath())
                        .logMaxSizeKB(logConfig.getFileSize())
                        // 日志打印级别
                        .level(logConfig.getLevel())
                        .build())
                .countryCode(provider.getUserCountryCode())
                // 域名环境
                .siteId(provider.getSiteId().getValue())
                .evt(envType)
                // high availability bi report, default true
                .enableHaReport(true)
                // enable command msg receiving, default false
                .enableCommandMsg(false)
                .enableWebniarAuth(false)
                .build();
        init(context, appId, provider, msInitParam);
    }

    /**
     * 初始化，业务适配与兼容
     *
     * @param context      上下文
     * @param appId        app id
     * @param provider     本地用户信息
     * @param msInitParam  初始化配置，为config的扩展信息
     */
    public void init(Context context, String appId, LocalUserInfoProvider provider, MsInitParam msInitParam) {
        // Both checks throw before any shared state changes, so a failed call leaves earlier
        // initialization intact.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (provider == null) {
            throw new IllegalArgumentException("userInfoProvider is null");
        }

        //设置应用程序上下文
        GRSUtil.getInstance().setContext(context);
        // newConfService later requires both of these values, which is why it fails when init has
        // not run.
        MediaDataWrapper.getInstance().setContext(context);
        MediaDataWrapper.getInstance().setUserProvider(provider);

        // Resolved before native init because the id is passed to setDeviceInfo below.
        String deviceId = checkAndUpdateDeviceId(context, provider.getDeviceId());
        // 拷贝配置文件到工作目录
        File file = context.getCacheDir();
        // Copies the asset folder named mediasdk into the cache directory. Example: a cache dir of
        // /x/cache gives an appPath of /x/cache/mediasdk/ with a trailing slash.
        ApkUtil.copyAssetDir(context, MEDIA_SDK, file.getAbsolutePath());

        // 初始化配置
        msInitParam.setAppPath(file.getAbsolutePath() + "/" + MEDIA_SDK + "/");
        // Native init receives the app id and the param JSON, which already includes appPath; the
        // config setters below run after it.
        jniInit(appId, StringUtils.toJson(msInitParam));

        // Platform type is 4 on Harmony devices and 1 otherwise.
        int platformType = DeviceUtil.isHarmony() ? 4 : 1;
        mMediaSdkConfigNative.setAppId(appId);
        mMediaSdkConfigNative.setDeviceInfo(deviceId, platformType, DeviceUtil.getModel(), DeviceUtil.getTerminalType());
        mMediaSdkConfigNative.setAuthType(provider.getAuthType());
        mMediaSdkConfigNative.setNickName(provider.getUserNickName());
        // One task captures this provider and app id, and both refresh paths below share it.
        Runnable task = () -> applyUserConfig(provider, appId);

        // Native code can request a refresh on demand, in addition to the timed refresh; the task
        // runs on the thread that delivers the callback.
        mMediaSdkConfigNative.registerNativeConfigCallback(new NativeConfigCallback() {
            @Override
            public void requestRefreshAuthInfo() {
                Logger.i(TAG, "refreshAuthInfo request Java");
                task.run();
            }
        });

        // On re-init the old schedule is cancelled so only one refresh loop exists; cancel(false)
        // lets a refresh already running finish.
        if (tokenTask != null) {
            tokenTask.cancel(false);
        }
        // Starts at delay 0 and then repeats with the SCHEDULED_TIME period, which is one minute
        // per that field's comment.
        tokenTask = AsyncExec.submitScheduled(() -> runRefreshAuthInfo(task), 0, SCHEDULED_TIME, TimeUnit.MINUTES);
    }

    /**
     * 注册通知回调
     *
     * @param notifyProvider 通知信息
     */
    public void registerNotifyProvider(INotifyProvider notifyProvider) {
        // Replaces any earlier provider; passing null clears it.
        mNotifyProvider = notifyProvider;
    }

    public void updateCountryCodeForGrs() {

    }

    /**
     * 设置log日志路径
     *
     * @param path log 路径
     */
    public void setLogFilePath(String path) {
        // Updates both the Java logger and the native log config, which receives FILE_SIZE and
        // level 4.
        Logger.setFilePath(path);
        mMediaSdkConfigNative.setLogConfig(path, FILE_SIZE, 4);
    }

    /**
     * 设置Sfu资源类型
     *
     * @param sfuIds  SFU列表
     * @param svrType SFU资源类型
     * @return 0:成功；
     * N:失败
     */
    public int setSfuResourceType(ArrayList<String> sfuIds, @MediaSdkConfigNative.SfuResType int svrType) {
        // The list is copied into a String array for native code; a null list throws
        // NullPointerException here.
        return mMediaSdkConfigNative.setSfuResourceType(sfuIds.toArray(new String[0]), svrType);
    }

    /**
     * 新建会议
     *
     * @param serviceInfo 业务信息
     * @return ConferenceService 会议服务业务
     */
    public ConferenceService newConfService(ServiceInfo serviceInfo) throws IllegalArgumentException {
        // Both checks depend on state stored by init, so calling this before init throws
        // IllegalArgumentException.
        if (MediaDataWrapper.getInstance().getUserProvider() == null) {
            throw new IllegalArgumentException("userProvider is null, not initialized");
        }
        Context mContext = MediaDataWrapper.getInstance().getContext();
        if (mContext == null) {
            throw new IllegalArgumentException("context is null, not initialized");
        }

        // Builds the JSON sent to native code; an empty service name becomes "Conference".
        Map<String, String> serviceInfoMap = new HashMap<>();
        serviceInfoMap.put("serviceId", serviceInfo.getServiceId());
        if (TextUtils.isEmpty(serviceInfo.getServiceName())) {
            serviceInfoMap.put("serviceName", "Conference");
        } else {
            serviceInfoMap.put("serviceName", serviceInfo.getServiceName());
        }

        // The boolean is sent as the string "true" or "false".
        serviceInfoMap.put("enableHaReport", String.valueOf(serviceInfo.isAllowBiReport()));

        // The native call returns a handle that the returned ConferenceServiceImpl wraps.
        long ptr = jniNewConfService(StringUtils.toJson(serviceInfoMap));
        ConferenceServiceImpl conferenceService = new ConferenceServiceImpl(ptr, serviceInfo);
        // Records the newest service id globally; because the cache is keyed by service id, a
        // repeated id replaces the earlier cached service.
        MediaDataWrapper.getInstance().setServiceId(serviceInfo.getServiceId());
        // 放入缓存
        confServiceMap.put(serviceInfo.getServiceId(), conferenceService);
        Logger.i(TAG, "newConfService serviceId:%s serviceName:%s,report:%b",
                StringUtils.anonymizeFrontString(serviceInfo.getServiceId()),
                serviceInfo.getServiceName(), serviceInfo.isAllowBiReport());
        return conferenceService;
    }

    /**
     * MediaServiceFactory Holder
     */
    private static class MediaServiceFactoryHolder {
        private static final MediaServiceFactory INSTANCE = new MediaServiceFactory();
    }

    static {
        // 注册线程号0的线程处理逻辑
        WrapperUtils.registerThreadHandler(0, MediaServiceFactory::runOnThreadZero);

        // 注册线程号10的线程处理逻辑
        WrapperUtils.registerThreadHandler(10, MediaServiceFactory::runOnThreadTen);

        //加载动态库
        System.loadLibrary(FRAME_WORK_LIB);
        // Libraries load in the order FrameWorkSDK, spark_rtc_sdk, then mediasdk; the MEDIA_SDK
        // constant also names the asset and log folders.
        System.loadLibrary(RTC_SDK);
        System.loadLibrary(MEDIA_SDK);
    }
}
