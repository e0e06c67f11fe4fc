package com.huawei.media.data;

/**
 * The data-conference engine's settings: where it writes its files and its log.
 */
public class Conference {
    private static final Conference INSTANCE = new Conference();

    private String dataPath;

    private String tempPath;

    private String logPath;

    public static Conference getInstance() {
        return INSTANCE;
    }

    public void setPath(String dataPath, String tempPath) {
        this.dataPath = dataPath;
        this.tempPath = tempPath;
    }

    public void confSetLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getDataPath() {
        return dataPath;
    }

    public String getLogPath() {
        return logPath;
    }
}
