package com.huawei.preconfui.model;

/**
 * A cloud drive file to attach to a topic.
 */
public class MaterialParam {
    private final String fileName;

    private final long fileSize;

    private final String topicId;

    private final int oneboxFileId;

    public MaterialParam(String fileName, long fileSize, String topicId, int oneboxFileId) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.topicId = topicId;
        this.oneboxFileId = oneboxFileId;
    }
}
