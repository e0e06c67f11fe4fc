package com.huawei.it.w3m.core.mdm.bean;

/**
 * The cloud drive's report of an upload (JSON): its status ("finish" when done) and the file it made.
 */
public class UploadFileBean {
    private String status;
    private FileInfo fileInfo;

    /**
     * The uploaded file in the cloud drive.
     */
    public static class FileInfo {
        private String fileId;
        private String name;
        private String ownedBy;
        private String parent;
        private long size;

        public String getFileId() {
            return fileId;
        }

        public String getName() {
            return name;
        }

        public String getOwnedBy() {
            return ownedBy;
        }

        public String getParent() {
            return parent;
        }

        public long getSize() {
            return size;
        }
    }

    public String getStatus() {
        return status;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }
}
