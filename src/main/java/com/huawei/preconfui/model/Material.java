package com.huawei.preconfui.model;

/**
 * A material file attached to a topic: its name and where it lies on the cloud drive.
 */
public class Material {
    private String fileName;

    private String oneboxId;

    private String oneboxFileId;

    public String getFileName() {
        return fileName;
    }

    public String getOneboxId() {
        return oneboxId;
    }

    public String getOneboxFileId() {
        return oneboxFileId;
    }
}
