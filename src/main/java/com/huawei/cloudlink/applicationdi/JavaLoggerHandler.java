package com.huawei.cloudlink.applicationdi;

import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;

/**
 * The UI SDK's Java log: the SDK's default writer on the given log path.
 */
public class JavaLoggerHandler extends DefaultJavaLoggerHandler {
    public JavaLoggerHandler(String path) {
        super(path);
    }
}
