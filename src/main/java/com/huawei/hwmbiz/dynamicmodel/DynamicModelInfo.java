package com.huawei.hwmbiz.dynamicmodel;

import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;

/**
 * One AI model the server offers: its name, size class and version, where to fetch it and the
 * SHA-256 of the file, and whether it may be fetched during a meeting and after asking the user.
 */
public class DynamicModelInfo {
    private String modelName;

    private String modelNameKey;

    private ModelLevel modelLevel = ModelLevel.MIDDLE;

    private int modelVersion;

    private String url;

    private String modelSHA256;

    private boolean isDownloadInMeeting;

    private boolean isShowConfirm;

    private int failTimes;

    public String getModelName() {
        return modelName;
    }

    public DynamicModelInfo setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    public String getModelNameKey() {
        return modelNameKey;
    }

    public DynamicModelInfo setModelNameKey(String modelNameKey) {
        this.modelNameKey = modelNameKey;
        return this;
    }

    public ModelLevel getModelLevel() {
        return modelLevel;
    }

    public DynamicModelInfo setModelLevel(ModelLevel modelLevel) {
        this.modelLevel = modelLevel;
        return this;
    }

    public int getModelVersion() {
        return modelVersion;
    }

    public DynamicModelInfo setModelVersion(int modelVersion) {
        this.modelVersion = modelVersion;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DynamicModelInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getModelSHA256() {
        return modelSHA256;
    }

    public DynamicModelInfo setModelSHA256(String modelSHA256) {
        this.modelSHA256 = modelSHA256;
        return this;
    }

    public boolean isDownloadInMeeting() {
        return isDownloadInMeeting;
    }

    public DynamicModelInfo setDownloadInMeeting(boolean downloadInMeeting) {
        isDownloadInMeeting = downloadInMeeting;
        return this;
    }

    public boolean isShowConfirm() {
        return isShowConfirm;
    }

    public DynamicModelInfo setShowConfirm(boolean showConfirm) {
        isShowConfirm = showConfirm;
        return this;
    }

    public int getFailTimes() {
        return failTimes;
    }

    public void setFailTimes(int failTimes) {
        this.failTimes = failTimes;
    }

    @Override
    public String toString() {
        return "DynamicModelInfo{" + modelName + ", level=" + modelLevel + ", version=" + modelVersion + "}";
    }
}
