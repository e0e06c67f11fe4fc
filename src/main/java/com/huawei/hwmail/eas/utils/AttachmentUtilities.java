package com.huawei.hwmail.eas.utils;

import java.io.File;

/**
 * 邮件附件在本地的文件
 */
public final class AttachmentUtilities {
    private AttachmentUtilities() {
    }

    /**
     * @param messageKey 邮件的文件目录
     * @param contentId 正文内嵌图片的 Content-ID
     * @return 该图片的本地文件路径
     */
    public static String getAttachmentFile(String messageKey, String contentId) {
        return new File(messageKey, new File(contentId).getName()).getPath();
    }
}
