package com.huawei.cloudservice.mediasdk.common;

/**
 * Where and how much the SDK logs: the folder, the level and the file size in KB.
 */
public class LogConfig {
    private String filePath;

    private int level;

    private int fileSize;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
