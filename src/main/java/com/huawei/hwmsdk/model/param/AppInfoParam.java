package com.huawei.hwmsdk.model.param;

public class AppInfoParam {
    private String appId;
    private String defaultAvatarFilePath;
    private String deviceGuid;
    private String logFolderPath;
    private String ringFolderPath;
    private String userDataFolderPath;

    public String getAppId() {
        return appId;
    }

    public AppInfoParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getDefaultAvatarFilePath() {
        return defaultAvatarFilePath;
    }

    public AppInfoParam setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public AppInfoParam setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
        return this;
    }

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public AppInfoParam setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public AppInfoParam setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public AppInfoParam setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }
}
