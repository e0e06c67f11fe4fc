package com.huawei.hwespace.data.entity;

/**
 * A picture the user picked, by the path of its file.
 */
public class MediaItemEntity {
    private final String filePath;

    public MediaItemEntity(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
