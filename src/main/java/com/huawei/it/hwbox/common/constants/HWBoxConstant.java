package com.huawei.it.hwbox.common.constants;

/**
 * Fixed values of the cloud drive: the secure scheme and the file types by extension.
 */
public class HWBoxConstant {
    public static final String HTTPS_STR = "https://";
    public static final String[] PDF_TYPE = {"pdf"};
    public static final String[] PPT_TYPE = {"ppt", "pptx"};
    public static final String[] ZIP_OPEN_TYPE = {"zip", "rar", "7z"};
    /** Documents that open (and edit) online. */
    public static final String[] OFFICE_TYPE = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    public static final String[] MEDIA_TYPE = {"mp4", "mov", "avi", "mkv", "3gp", "mp3", "wav", "aac", "flac"};
    public static final String[] IMAGE_TYPE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
}
