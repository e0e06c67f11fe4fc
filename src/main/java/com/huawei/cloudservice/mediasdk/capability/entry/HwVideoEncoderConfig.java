package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Encoder settings of one video stream.
 */
public class HwVideoEncoderConfig {
    public static final VideoDimensions VD_360X640 = new VideoDimensions(360, 640);

    public static final VideoDimensions VD_720X1280 = new VideoDimensions(720, 1280);

    private VideoDimensions dimensions;

    public HwVideoEncoderConfig(VideoDimensions dimensions) {
        this.dimensions = dimensions;
    }

    public VideoDimensions getDimensions() {
        return dimensions;
    }

    /**
     * A stream's size in pixels.
     */
    public static class VideoDimensions {
        private final int width;

        private final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
