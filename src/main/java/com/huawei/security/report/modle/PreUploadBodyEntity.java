package com.huawei.security.report.modle;

/**
 * A file announced to the cloud disk before its upload: the folder it goes in, its name, size and
 * hashes (which let the disk find a copy it already has).
 */
public class PreUploadBodyEntity {
    private final String parent;
    private final String name;
    private final long size;
    private final String sha256;
    private final String contentHash;

    public PreUploadBodyEntity(String parent, String name, long size, String sha256, String contentHash) {
        this.parent = parent;
        this.name = name;
        this.size = size;
        this.sha256 = sha256;
        this.contentHash = contentHash;
    }
}
