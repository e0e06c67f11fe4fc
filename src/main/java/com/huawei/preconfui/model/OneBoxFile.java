package com.huawei.preconfui.model;

import java.util.List;

/**
 * The files picked on the cloud drive, as the drive's picker returns them.
 */
public class OneBoxFile {
    private List<Fileslist> fileslist;

    public List<Fileslist> getFileslist() {
        return fileslist;
    }

    /**
     * One picked file: its id, name, size and the space that owns it.
     */
    public static class Fileslist {
        private String id;

        private String name;

        private long size;

        private String ownedBy;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getOwnedBy() {
            return ownedBy;
        }
    }
}
