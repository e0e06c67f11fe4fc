package com.huawei.hwmconf.sdk.videocapture;

/**
 * One captured frame of a cast, queued for sending.
 */
public interface VideoFrame {
    /**
     * The end-of-stream frame is empty.
     */
    boolean isEmpty();
}
