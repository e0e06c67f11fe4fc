package com.huawei.it.w3m.core.log;

import com.huawei.it.w3m.core.system.AppContextHolder;

import java.io.File;

/**
 * Where the app's log files live: the "log" folder under the app's files directory.
 */
public class LogPath {
    public static String getLogDir() {
        File dir = new File(AppContextHolder.getApplicationContext().getFilesDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
