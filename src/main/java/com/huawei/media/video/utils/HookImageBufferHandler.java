package com.huawei.media.video.utils;

import java.nio.ByteBuffer;

/**
 * Sees each encoded camera frame before it goes to the video engine.
 */
public interface HookImageBufferHandler {
    void hookBuffer(ByteBuffer buffer);
}
