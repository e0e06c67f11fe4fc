// Stand-in for the secure storage library's file input stream: here a plain file of the app's storage.
package com.huawei.storage.file.stream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class LocalFileInputStream extends FileInputStream {
    public LocalFileInputStream(String path) throws FileNotFoundException {
        super(path);
    }
}
