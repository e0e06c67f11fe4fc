package com.huawei.util.io;

import java.io.File;

/**
 * Files by path.
 */
public class FileUtil {
    public static File getFile(String path) {
        return new File(path);
    }
}
