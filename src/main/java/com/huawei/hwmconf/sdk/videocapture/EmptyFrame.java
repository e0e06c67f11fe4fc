package com.huawei.hwmconf.sdk.videocapture;

/**
 * Queued last: the frame processing thread ends when it takes it.
 */
public class EmptyFrame implements VideoFrame {
    @Override
    public boolean isEmpty() {
        return true;
    }
}
