package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LogLevel;

public class LogParam {
    private int fileCount;
    private LogLevel level;
    private int logSize;
    private String path;

    public int getFileCount() {
        return fileCount;
    }

    public LogParam setFileCount(int fileCount) {
        this.fileCount = fileCount;
        return this;
    }

    public LogLevel getLevel() {
        return level;
    }

    public LogParam setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public int getLogSize() {
        return logSize;
    }

    public LogParam setLogSize(int logSize) {
        this.logSize = logSize;
        return this;
    }

    public String getPath() {
        return path;
    }

    public LogParam setPath(String path) {
        this.path = path;
        return this;
    }
}
