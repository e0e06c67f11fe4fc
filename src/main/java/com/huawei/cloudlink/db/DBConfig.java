package com.huawei.cloudlink.db;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its databases and their logs.
 */
public final class DBConfig {
    private DBConfig() {
    }

    public static String getDbPath(Context context) {
        return context.getFilesDir().getPath();
    }

    public static String getDbLogPath(Context context) {
        return getDbPath(context) + File.separator + "dblog";
    }
}
