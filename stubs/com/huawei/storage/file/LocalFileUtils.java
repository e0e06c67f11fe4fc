// Stand-in for the secure storage library's file access: files are plain files of the app's storage here.
package com.huawei.storage.file;

import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.storage.file.stream.LocalFileInputStream;

import java.io.FileNotFoundException;

public class LocalFileUtils {
    /** The file at path; null for no path. */
    public static LocalFileHandle getFile(String path) {
        return path == null ? null : new LocalFileHandle(path);
    }

    /** Reads the file at path. */
    public static LocalFileInputStream openInputStream(String path) throws FileNotFoundException {
        return new LocalFileInputStream(path);
    }
}
