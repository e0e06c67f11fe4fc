package com.huawei.sparkmedia.video.capture.encoded;

/**
 * The settings of one encoded stream the capture outputs; the same as the video engine's.
 */
public class StreamConfig extends com.huawei.media.video.capture.encoded.StreamConfig {
    public StreamConfig(int streamId, int bitrate, int originWidth, int originHeight, int format, int fps,
            int iFrameInterval, int bitrateMode, int svcMode) {
        super(streamId, bitrate, originWidth, originHeight, format, fps, iFrameInterval, bitrateMode, svcMode);
    }
}
