package com.huawei.it.hwbox.ui.base;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

/**
 * Posted by the full-screen page viewer when it closes: the file and the page the user is on.
 */
public class HWBoxRefreshEvent {
    private final HWBoxFileFolderInfo fileInfo;
    private final int pageNo;

    public HWBoxRefreshEvent(HWBoxFileFolderInfo fileInfo, int pageNo) {
        this.fileInfo = fileInfo;
        this.pageNo = pageNo;
    }

    public HWBoxFileFolderInfo getFileInfo() {
        return fileInfo;
    }

    public int getPageNo() {
        return pageNo;
    }
}
