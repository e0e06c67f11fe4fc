package com.huawei.cloudlink.applicationdi;

import android.app.Application;

import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmsdk.applicationdi.DefaultLoggerHandle;

/**
 * The UI SDK's log folder when the host app hands in no logger: the app's files folder, where the
 * native SDK logs too.
 */
public class LoggerHandle extends DefaultLoggerHandle {
    public LoggerHandle(Application application) {
        super(FileUtil.getFileDirPath(application));
    }
}
