// Stand-in for the ShareDrive SDK's request for a document's online view or edit address.
package com.huawei.sharedrive.sdk.android.modelv2.request;

public class GetDocOnlineRequest {
    private String ownerId;
    private String fileId;
    private String type;
    private String linkCode;
    private String plainAccessCode;
    private String lang;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getPlainAccessCode() {
        return plainAccessCode;
    }

    public void setPlainAccessCode(String plainAccessCode) {
        this.plainAccessCode = plainAccessCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
