package com.huawei.preconfui.model;

import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;

/**
 * A picked picture with the cloud drive place it is uploaded to.
 */
public class UploadOnxBoxFile {
    private int oneboxFolderId;

    private MediaItem item;

    private UploadedFile uploadedFile;

    public int getOneboxFolderId() {
        return oneboxFolderId;
    }

    public void setOneboxFolderId(int oneboxFolderId) {
        this.oneboxFolderId = oneboxFolderId;
    }

    public MediaItem getItem() {
        return item;
    }

    public void setItem(MediaItem item) {
        this.item = item;
    }

    public UploadedFile getUploadedFile() {
        return uploadedFile;
    }

    public void setUploadedFile(UploadedFile uploadedFile) {
        this.uploadedFile = uploadedFile;
    }
}
