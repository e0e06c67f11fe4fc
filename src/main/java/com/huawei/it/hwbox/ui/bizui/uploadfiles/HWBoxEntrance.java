package com.huawei.it.hwbox.ui.bizui.uploadfiles;

/**
 * Which file a drive call is about and how it is reached: owner and file id, the app, whether through a share link
 * (with its code and access code), and for a download the byte it resumes from.
 */
public class HWBoxEntrance {
    private String ownerId;
    private String fileId;
    private String appId;
    private boolean outside;
    private boolean link;
    private String linkCode;
    private String accessCode;
    private String accesCodeMode;
    private int callBackType;
    private int miSourceType;
    private boolean thumb;
    private long range;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isOutside() {
        return outside;
    }

    public void setOutside(boolean outside) {
        this.outside = outside;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccesCodeMode() {
        return accesCodeMode;
    }

    public void setAccesCodeMode(String accesCodeMode) {
        this.accesCodeMode = accesCodeMode;
    }

    public int getCallBackType() {
        return callBackType;
    }

    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }

    public int getMiSourceType() {
        return miSourceType;
    }

    public void setMiSourceType(int miSourceType) {
        this.miSourceType = miSourceType;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public long getRange() {
        return range;
    }

    public void setRange(long range) {
        this.range = range;
    }
}
