// Stand-in for the secure storage library's file handle: here a plain file of the app's storage.
package com.huawei.storage.file.handle;

import java.io.File;

public class LocalFileHandle {
    private final File file;

    public LocalFileHandle(String path) {
        this.file = new File(path);
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        return file.length();
    }

    public boolean delete() {
        return file.delete();
    }
}
