/*
 * Brings up the media SDK and the conference UI layer in a fixed order. The logger starts first if
 * enabled, then the SDK is initialised with the local user provider and an init parameter that
 * carries the log path. The notify provider, app helpers and the launcher's conference handle are
 * wired in only after that. `updateLogPath` later pushes a recomputed log path to the SDK, but
 * only once the SDK reports it is initialised.
 */
package com.huawei.cloudservice.mediaserviceui;

import android.content.Context;

import com.huawei.cloudservice.mediasdk.MediaServiceFactory;
import com.huawei.cloudservice.mediasdk.capability.bean.MsInitParam;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConferenceHandleImpl;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.handle.NotifyProviderImpl;
import com.huawei.cloudservice.mediaserviceui.utils.AppInitHelper;
import com.huawei.it.w3m.core.utility.LogSettings;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.welink.core.api.log.WelinkLogger;

import java.io.File;

/**
 * Media Service Initializer
 */
public class MediaServiceInitializer {
    /**
     * Puts conference logs in a `WiseConfLog` subfolder of the logger's directory; a base
     * directory `logs` gives `logs/WiseConfLog`.
     */
    private static String getLogPath() {
        String baseDir = WelinkLogger.getInstance().getLogDir();
        return new File(baseDir, "WiseConfLog").getPath();
    }

    /**
     * 初始化
     * @param context context
     */
    public static void init(Context context) {
        // Logger initialisation is skipped entirely when log settings are disabled.
        if (LogSettings.isEnabled()) {
            // 初始化Log
            WelinkLogger.getInstance().init();
        }

        LocalUserInfoProvider userInfoProvider = ConferenceDataManager.getInstance().getLocalUserInfoProvider();

        // uatSupport：UAT 版本为 1，否则为 0
        int uatSupport = PackageUtils.getReleaseType() == PackageUtils.ReleaseType.UAT ? 1 : 0;
        // The log path, level, HA reporting, ability string and `evt` flag are handed to the SDK
        // in one `MsInitParam` built here.
        MsInitParam initParam = MsInitParam.builder()
                .logConfigJson(
                        MsInitParam.LogConfig.builder().logPath(getLogPath()).level(3).build()
                )
                .enableHaReport(true)
                .ability("00111")
                .evt(uatSupport)
                .build();
        // The SDK must be initialised before the notify provider is registered on the same
        // factory.
        MediaServiceFactory.getInstance().init(context, "welink", userInfoProvider, initParam);

        MediaServiceFactory.getInstance().registerNotifyProvider(new NotifyProviderImpl());
        AppInitHelper.init(context);
        // From here on `ConferenceLauncher.getConferenceHandle` is non-null.
        ConferenceLauncher.getInstance().setConferenceHandle(new ConferenceHandleImpl());
    }

    public static void updateLogPath() {
        // Before SDK init this is a no-op; the path is already supplied in `init` through the log
        // config.
        if (ConfJoinManager.getInstance().isSdkInitialized()) {
            MediaServiceFactory.getInstance().setLogFilePath(getLogPath());
        }
    }
}
