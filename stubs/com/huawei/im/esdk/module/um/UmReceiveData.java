// Stand-in for the IM SDK's file-transfer report: how far a download of a message's media has come.
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

public class UmReceiveData {
    public final MediaResource media;

    public final Process process;

    public UmReceiveData(MediaResource media, long curSize, long totalSize) {
        this.media = media;
        this.process = new Process(curSize, totalSize);
    }

    /** The bytes received of all. */
    public static class Process {
        private final long curSize;

        private final long totalSize;

        public Process(long curSize, long totalSize) {
            this.curSize = curSize;
            this.totalSize = totalSize;
        }

        public long getCurSize() {
            return curSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
