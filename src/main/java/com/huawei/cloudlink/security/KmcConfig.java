package com.huawei.cloudlink.security;

import android.content.Context;

import java.io.File;

/**
 * Where the key-management component keeps its files.
 */
public class KmcConfig {
    public static String getKmcLogPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator + "kmc";
    }
}
