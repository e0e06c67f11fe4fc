package com.huawei.it.w3m.core.h5.safebrowser.utils;

import java.io.File;

/**
 * File helpers of the safe browser.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
