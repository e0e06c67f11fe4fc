package com.huawei.preconfui.model;

/**
 * A material file attached to a topic: its name, size and where it lies on the cloud drive.
 */
public class Material {
    private String fileName;

    private long fileSize;

    private int oneboxId;

    private int oneboxFileId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getOneboxId() {
        return oneboxId;
    }

    public void setOneboxId(int oneboxId) {
        this.oneboxId = oneboxId;
    }

    public int getOneboxFileId() {
        return oneboxFileId;
    }

    public void setOneboxFileId(int oneboxFileId) {
        this.oneboxFileId = oneboxFileId;
    }
}
