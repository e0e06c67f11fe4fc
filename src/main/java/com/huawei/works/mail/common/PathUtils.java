package com.huawei.works.mail.common;

import java.io.File;

/**
 * 邮件文件的路径
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getFilePath(File dir) {
        return dir == null ? "" : dir.getPath();
    }
}
