package com.huawei.cloudservice.mediasdk.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.cloudservice.mediasdk.BuildConfig;
import com.huawei.cloudservice.mediasdk.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Package helpers: the SDK's version and copying an asset folder out to a directory.
 */
public final class ApkUtil {
    private static final String TAG = "ApkUtil";

    private ApkUtil() {
    }

    public static String getSdkVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Copies the asset folder assetDir with everything under it into targetDir/assetDir.
     */
    public static void copyAssetDir(Context context, String assetDir, String targetDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            File target = new File(targetDir, assetDir);
            if (names == null || names.length == 0) {
                return;
            }
            if (!target.exists() && !target.mkdirs()) {
                Logger.w(TAG, "cannot create %s", target.getPath());
                return;
            }
            for (String name : names) {
                String path = assetDir + "/" + name;
                String[] children = assets.list(path);
                if (children != null && children.length > 0) {
                    copyAssetDir(context, path, targetDir);
                    continue;
                }
                try (InputStream in = assets.open(path);
                     OutputStream out = new FileOutputStream(new File(target, name))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            Logger.e(TAG, "copy assets failed: %s", e.getMessage());
        }
    }
}
