package com.huawei.preconfui.model;

/**
 * A file the gateway made room for on the cloud drive: its name, the address to upload it to and
 * its id there.
 */
public class UploadedFile {
    private String name;

    private String url;

    private int fileId;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getFileId() {
        return fileId;
    }
}
