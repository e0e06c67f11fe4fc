package com.huawei.welink.mail.utils.bundle;

/**
 * 从云盘选的文件(以链接随邮件发出)
 */
public class AttachmentOneBoxItem {
    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件的链接
     */
    public String link;

    /**
     * 显示的类型(如"云盘链接")
     */
    public String oneboxTypeName;
}
