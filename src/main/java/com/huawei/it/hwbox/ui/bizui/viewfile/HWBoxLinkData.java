package com.huawei.it.hwbox.ui.bizui.viewfile;

import java.io.Serializable;

/**
 * A file reached through a share link: the link's code and access code, who created it and when, and how it is
 * shared.
 */
public class HWBoxLinkData implements Serializable {
    private String linkCode;
    private String accessCode;
    private String accesCodeMode;
    private String creator;
    private String createTime;
    private String shareType;
    private boolean link;
    private boolean privateFlag;
    private boolean urlWithVShareLink;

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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    public boolean isPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(boolean privateFlag) {
        this.privateFlag = privateFlag;
    }

    public boolean isUrlWithVShareLink() {
        return urlWithVShareLink;
    }

    public void setUrlWithVShareLink(boolean urlWithVShareLink) {
        this.urlWithVShareLink = urlWithVShareLink;
    }
}
