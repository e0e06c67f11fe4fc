package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.depency.ILoggerHandle;

/**
 * The SDK's log folder, used when the host app hands in no logger.
 */
public class DefaultLoggerHandle implements ILoggerHandle {
    private final String logPath;

    public DefaultLoggerHandle(String logPath) {
        this.logPath = logPath;
    }

    @Override
    public String getLogPath() {
        return logPath;
    }
}
