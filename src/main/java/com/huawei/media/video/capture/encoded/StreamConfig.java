package com.huawei.media.video.capture.encoded;

/**
 * The settings of one encoded stream the capture outputs, and whether the camera sends it now. The capture size
 * starts as the origin size. The tag builders read some getters by name (getSvcMode, getIFrameInterval,
 * getRealBitrate, getBitrateMode).
 */
public class StreamConfig {
    private final int streamId;
    private final int originWidth;
    private final int originHeight;
    private final int iFrameInterval;
    private final int bitrateMode;
    private final int svcMode;
    private int bitrate;
    private int format;
    private int fps;
    private int captureWidth;
    private int captureHeight;
    private boolean started;
    private boolean firstTimeAddStream = true;
    private boolean requestIFrame;
    private long lastRequestIFrameTime = -1;

    public StreamConfig(int streamId, int bitrate, int originWidth, int originHeight, int format, int fps,
            int iFrameInterval, int bitrateMode, int svcMode) {
        this.streamId = streamId;
        this.bitrate = bitrate;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.fps = fps;
        this.iFrameInterval = iFrameInterval;
        this.bitrateMode = bitrateMode;
        this.svcMode = svcMode;
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
    }

    /**
     * Either orientation matches: a 1280x720 stream matches (1280, 720) and (720, 1280).
     */
    public boolean equalsOriginSize(int width, int height) {
        return (originWidth == width && originHeight == height) || (originWidth == height && originHeight == width);
    }

    public int getStreamId() {
        return streamId;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getBitrateMode() {
        return bitrateMode;
    }

    public int getSvcMode() {
        return svcMode;
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * The bitrate in bps, as the camera takes it (the stored one is in kbps).
     */
    public int getRealBitrate() {
        return bitrate * 1000;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public void setCaptureWidth(int captureWidth) {
        this.captureWidth = captureWidth;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = captureHeight;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isFirstTimeAddStream() {
        return firstTimeAddStream;
    }

    public void setFirstTimeAddStream(boolean firstTimeAddStream) {
        this.firstTimeAddStream = firstTimeAddStream;
    }

    public boolean getRequestIFrame() {
        return requestIFrame;
    }

    public void setRequestIFrame(boolean requestIFrame) {
        this.requestIFrame = requestIFrame;
    }

    /**
     * -1 until a key frame is first asked for.
     */
    public long getLastRequestIFrameTime() {
        return lastRequestIFrameTime;
    }

    public void setLastRequestIFrameTime(long lastRequestIFrameTime) {
        this.lastRequestIFrameTime = lastRequestIFrameTime;
    }
}
