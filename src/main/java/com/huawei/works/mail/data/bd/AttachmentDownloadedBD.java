package com.huawei.works.mail.data.bd;

/**
 * 附件已下载：所属邮件、附件与本地文件
 */
public class AttachmentDownloadedBD extends BasicBD {
    private final String uid;
    private final String attachID;
    private final String filePath;

    public AttachmentDownloadedBD(String uid, String attachID, String filePath) {
        this.uid = uid;
        this.attachID = attachID;
        this.filePath = filePath;
    }

    public String getUid() {
        return uid;
    }

    public String getAttachID() {
        return attachID;
    }

    public String getFilePath() {
        return filePath;
    }
}
