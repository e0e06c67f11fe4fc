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
}
