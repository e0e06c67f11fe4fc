package com.huawei.media.video.capture;

/**
 * One stream the video engine asks the capture to encode: its size, frame rate, bitrate (kbps) and key-frame
 * interval. The engine's native side fills it.
 */
public class StreamResolution {
    public int width;
    public int height;
    public int frameRate;
    public int bitRate;
    public int iFrameInterval;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }
}
