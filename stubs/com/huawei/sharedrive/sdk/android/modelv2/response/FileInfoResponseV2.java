// Stand-in for the ShareDrive SDK's file info answer: a file's id, owner, name, size and MD5 as the server states them.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class FileInfoResponseV2 {
    private String id;
    private String ownedBy;
    private String name;
    private long size;
    private String md5;
    private String templateId;

    public String getId() {
        return id;
    }

    public String getOwnedBy() {
        return ownedBy;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    /** Set when the file is a template that documents are made from. */
    public String getTemplateId() {
        return templateId;
    }
}
