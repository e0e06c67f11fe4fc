package com.huawei.hwmconf.sdk.videocapture;

/**
 * A frame as packed pixels (e.g. from an ImageReader): its size, pixels and bits per pixel.
 */
public class ImageFrame implements VideoFrame {
    private final int width;
    private final int height;
    private final int[] data;
    private final int bitCount;

    public ImageFrame(int width, int height, int[] data, int bitCount) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.bitCount = bitCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getData() {
        return data;
    }

    public int getBitCount() {
        return bitCount;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
