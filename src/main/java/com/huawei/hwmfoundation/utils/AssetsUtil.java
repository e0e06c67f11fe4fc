package com.huawei.hwmfoundation.utils;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

/**
 * Copies files the SDK ships in its assets to where the engine reads them.
 */
public final class AssetsUtil {
    private static final String TAG = "AssetsUtil";

    private static final String KMC_ASSET_FOLDER = "kmc";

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
}
