package com.huawei.security.report.modle;

/**
 * The disk's answer to an announced file: its node id, and where to upload the content (none when the
 * disk already has it, then the file's id is its id).
 */
public class PreUploadResponseEntity {
    private String id;
    private String fileId;
    private String uploadUrl;

    public String getId() {
        return id;
    }

    public String getFileId() {
        return fileId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
