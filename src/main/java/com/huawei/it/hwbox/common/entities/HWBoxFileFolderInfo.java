package com.huawei.it.hwbox.common.entities;

import java.io.Serializable;

/**
 * A file or folder of the cloud drive as the server describes it (type 0 folder, 1 file), with where it lies on
 * this device once downloaded.
 */
public class HWBoxFileFolderInfo implements Serializable {
    private String id;
    private String name;
    private String ownedBy;
    private String parent;
    private int type;
    private long size;
    private String md5;
    private long createdAt;
    private long modifiedAt;
    private String localPath;
    private String sourceType;
    private String linkCode;
    private String fullLinkCode;
    private String plainAccessCode;
    private String accessCodeMode;
    private String mender;
    private String ownerName;
    private String appId;
    private String templateId;
    private int transStatus;
    private String shareWith;
    private int fileCurrentPage;
    private long lastUpdateDate;
    private boolean downloadList;
    private int fileUploadOrDownloadState;
    private int fileCacheInFolder;
    private int fileDownloadCanceled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnedBy() {
        return ownedBy;
    }

    public void setOwnedBy(String ownedBy) {
        this.ownedBy = ownedBy;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getAppId() {
        return appId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSourceType() {
        return sourceType;
    }

    /** The area the item was listed from: "private", "teamspace" or "sharehome". */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getFullLinkCode() {
        return fullLinkCode;
    }

    public void setFullLinkCode(String fullLinkCode) {
        this.fullLinkCode = fullLinkCode;
    }

    public void setPlainAccessCode(String plainAccessCode) {
        this.plainAccessCode = plainAccessCode;
    }

    public void setAccessCodeMode(String accessCodeMode) {
        this.accessCodeMode = accessCodeMode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMender() {
        return mender;
    }

    /** "received" for an item shared with the user. */
    public String getShareWith() {
        return shareWith;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public int getFileCurrentPage() {
        return fileCurrentPage;
    }

    public void setFileCurrentPage(int fileCurrentPage) {
        this.fileCurrentPage = fileCurrentPage;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public boolean isDownloadList() {
        return downloadList;
    }

    public void setDownloadList(boolean downloadList) {
        this.downloadList = downloadList;
    }

    public int getFileUploadOrDownloadState() {
        return fileUploadOrDownloadState;
    }

    public void setFileUploadOrDownloadState(int fileUploadOrDownloadState) {
        this.fileUploadOrDownloadState = fileUploadOrDownloadState;
    }

    public void setFileCacheInFolder(int fileCacheInFolder) {
        this.fileCacheInFolder = fileCacheInFolder;
    }

    public void setFileDownloadCanceled(int fileDownloadCanceled) {
        this.fileDownloadCanceled = fileDownloadCanceled;
    }

    /** The same item: the same owner and id. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HWBoxFileFolderInfo)) {
            return false;
        }
        HWBoxFileFolderInfo info = (HWBoxFileFolderInfo) other;
        return java.util.Objects.equals(id, info.id) && java.util.Objects.equals(ownedBy, info.ownedBy);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, ownedBy);
    }
}
