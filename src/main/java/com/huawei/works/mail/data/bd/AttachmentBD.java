package com.huawei.works.mail.data.bd;

import java.io.Serializable;

/**
 * 邮件的一个附件；大小以字节数的十进制文本表示，状态 "0" 未下载、"1" 下载中、"2" 已下载
 */
public class AttachmentBD implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attachID;
    private String fileName;
    private String filePath;
    private String contentProviderPath;
    private String size = "0";
    private String currentSize = "0";
    private String status = "0";
    private String type;
    private String operation = "0";
    private String flag = "";

    public String getAttachID() {
        return attachID;
    }

    public void setAttachID(String attachID) {
        this.attachID = attachID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContentProviderPath() {
        return contentProviderPath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return MIME 类型
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return "1" 用户新加的附件(写邮件时)
     */
    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getFlag() {
        return flag;
    }
}
