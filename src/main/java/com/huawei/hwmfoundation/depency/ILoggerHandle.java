package com.huawei.hwmfoundation.depency;

public interface ILoggerHandle {
    String getLogPath();
}
