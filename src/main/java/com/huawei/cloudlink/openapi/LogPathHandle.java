/*
 * Supplies a fixed log path to the logger and, on each query, passes that path to an HWMSdk static
 * method before returning it.
 */
package com.huawei.cloudlink.openapi;

import com.huawei.hwmfoundation.depency.ILoggerHandle;

public final class LogPathHandle implements ILoggerHandle {
    public final String logPath;

    public LogPathHandle(String logPath) {
        this.logPath = logPath;
    }

    @Override
    public final String getLogPath() {
        HWMSdk._lambda$updateLogPath$6(this.logPath);
        return this.logPath;
    }
}
