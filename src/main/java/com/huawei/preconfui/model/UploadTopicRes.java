package com.huawei.preconfui.model;

import java.util.List;

/**
 * Where to upload a topic's files: the topic's cloud drive folder and an address for each file.
 */
public class UploadTopicRes {
    private int oneboxFolderId;

    private List<UploadedFile> uploadUrlList;

    public int getOneboxFolderId() {
        return oneboxFolderId;
    }

    public List<UploadedFile> getUploadUrlList() {
        return uploadUrlList;
    }
}
