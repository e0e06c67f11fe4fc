/*
 * Describes one downloadable resource entry: its URL, signature, version and minimum client
 * version, boolean flags about downloading and confirmation, and a nested UserConfig. The boolean
 * flags start false, version at 0, and the strings and userConfig at null until their setters run.
 */
package com.huawei.hwmbiz.login.model.config.dynamicresource;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members, and
 * any added or renamed member makes earlier serialized instances unreadable.
 */
public class ModelConfig implements Serializable {
    private boolean downloadInMeeting;
    private String minClientVersion;
    private boolean showConfirm;
    private String signature;
    private String url;
    private UserConfig userConfig;
    private int version;
    private boolean downloadInWWAN = false;

    public String getMinClientVersion() {
        return minClientVersion;
    }

    public String getSignature() {
        return signature;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null unless setUserConfig was called, so callers must check it before reading
     * clientPerfLevel.
     */
    public UserConfig getUserConfig() {
        return userConfig;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDownloadInMeeting() {
        return downloadInMeeting;
    }

    public boolean isDownloadInWWAN() {
        return downloadInWWAN;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public void setDownloadInMeeting(boolean downloadInMeeting) {
        this.downloadInMeeting = downloadInMeeting;
    }

    public void setDownloadInWWAN(boolean downloadInWWAN) {
        this.downloadInWWAN = downloadInWWAN;
    }

    public void setMinClientVersion(String minClientVersion) {
        this.minClientVersion = minClientVersion;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
