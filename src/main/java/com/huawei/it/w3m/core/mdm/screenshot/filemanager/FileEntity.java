package com.huawei.it.w3m.core.mdm.screenshot.filemanager;

import com.huawei.mdm.thumbnail.ThumbnailInfo;

/**
 * A screenshot or screen recording kept in the sandbox, as the file list shows it.
 */
public class FileEntity {
    public String name;
    public String path;
    public long size;
    /** the day it was last changed, "yyyy/MM/dd" */
    public String date;
    public boolean isDirectory;
    public boolean isVideo;
    /** the picture shown for it: the file itself, or a recording's thumbnail */
    public String thumbPath;
    public ThumbnailInfo thumbnail;
    public boolean selected;
}
