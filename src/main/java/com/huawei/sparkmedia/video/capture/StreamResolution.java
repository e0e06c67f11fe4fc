package com.huawei.sparkmedia.video.capture;

/**
 * One stream this video engine asks the capture to encode; the same as the video engine's.
 */
public class StreamResolution extends com.huawei.media.video.capture.StreamResolution {
}
