package com.huawei.works.mail.data.bd;

/**
 * 正文内嵌图片的下载结果
 */
public class ImageDownloadBD extends BasicBD {
    private String mailUid;
    private String attContentId;
    private String attFileName;
    private int mailImageRequestIndex;

    public String getMailUid() {
        return mailUid;
    }

    public String getAttContentId() {
        return attContentId;
    }

    public String getAttFileName() {
        return attFileName;
    }

    public int getMailImageRequestIndex() {
        return mailImageRequestIndex;
    }
}
