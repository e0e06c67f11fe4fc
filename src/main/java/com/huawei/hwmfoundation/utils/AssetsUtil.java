package com.huawei.hwmfoundation.utils;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;

import com.huawei.hwmlogger.HCLog;

import java.io.File;

/**
 * Copies files the SDK ships in its assets to where the engine reads them.
 */
public final class AssetsUtil {
    private static final String TAG = "AssetsUtil";

    private static final String KMC_ASSET_FOLDER = "kmc";

    private static final String RING_ASSET_FOLDER = "rings";

    private static final int ASSETS_VERSION = 1;

    private AssetsUtil() {
    }

    /**
     * Copies the key-management files (assets folder "kmc") into folder, keeping copies already there.
     */
    public static void copyKmcFile(Context context, String folder) {
        if (!FileUtil.checkAssetFolderExist(context, KMC_ASSET_FOLDER)) {
            HCLog.info(TAG, "no kmc files in assets");
            return;
        }
        FileUtil.copyAssetFolder(context, KMC_ASSET_FOLDER, folder, false);
    }

    /**
     * Whether the assets copied earlier are older than the ones this build ships, so copies must be replaced.
     */
    public static boolean isForceCopy(Application application) {
        return PublicConfigImpl.getInstance(application).getAssetsVersion() < ASSETS_VERSION;
    }

    /**
     * Copies the ring tones (assets folder "rings") into ringFolderPath.
     */
    public static void copyRingFiles(Application application, String ringFolderPath, boolean forceCopy) {
        if (!FileUtil.checkAssetFolderExist(application, RING_ASSET_FOLDER)) {
            HCLog.info(TAG, "no ring files in assets");
            return;
        }
        FileUtil.copyAssetFolder(application, RING_ASSET_FOLDER, new File(ringFolderPath).getParent(), forceCopy);
    }

    /**
     * Copies the server's CA certificate, shipped as an asset of caPath's file name, to caPath.
     */
    public static void copyCertFile(Application application, String caPath, boolean forceCopy) {
        File caFile = new File(caPath);
        FileUtil.copyAssetsFile(application, caFile.getName(), caFile.getParent(), forceCopy);
    }
}
