/*
 * Holds the settings of one encoded stream in a mutable object. The tag builders read these
 * settings through getters, sometimes by looking a getter up by method name, so renaming a getter
 * breaks those string-based calls. The capture size starts as the origin size and can then be
 * changed on its own.
 */
package com.huawei.media.mcuvideo.capture;

/**
 * stream config
 *
 */
public class StreamConfig {
    private int streamId;
    private int bitrate;
    private int originWidth;
    private int originHeight;
    private int format;
    private int fps;
    private int iFrameInterval;
    private int captureWidth;
    private int captureHeight;
    private int SvcMode;
    /**
     * bitrateMode and maxStreamLen have no setters and the constructor sets them again to 3 and
     * 300, so every instance reports these values.
     */
    private int bitrateMode = 3;
    private byte requestIFrame;
    private int maxStreamLen = 300;

    /**
     * The Mode argument is stored as SvcMode.
     */
    public StreamConfig(
            int streamId,
            int bitrate,
            int originWidth,
            int originHeight,
            int format,
            int fps,
            int iFrameInterval,
            int Mode
    ) {
        this.streamId = streamId;
        this.bitrate = bitrate;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.fps = fps;
        this.iFrameInterval = iFrameInterval;
        this.SvcMode = Mode;
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
        this.bitrateMode = 3;
        this.maxStreamLen = 300;
    }

    /**
     * Matches either orientation: a stream created at 1280x720 matches both (1280, 720) and (720,
     * 1280).
     */
    public boolean equalsOriginSize(int width, int height) {
        return (originWidth == width && originHeight == height)
                || (originHeight == width && originWidth == height);
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getBitrateMode() {
        return bitrateMode;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getFormat() {
        return format;
    }

    public int getFps() {
        return fps;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getMaxStreamLen() {
        return maxStreamLen;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    /**
     * Returns a byte, so when constructByteTags calls it by name the boxed result is a Byte; it
     * stays 0 until setRequestIFrame is called.
     */
    public byte getRequestIFrame() {
        return requestIFrame;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getSvcMode() {
        return SvcMode;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = captureHeight;
    }

    public void setCaptureWidth(int captureWidth) {
        this.captureWidth = captureWidth;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setRequestIFrame(byte requestIFrame) {
        this.requestIFrame = requestIFrame;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setSvcMode(int svcMode) {
        this.SvcMode = svcMode;
    }
}
