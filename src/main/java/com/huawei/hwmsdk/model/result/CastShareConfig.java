package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.VideoCaptureType;

public class CastShareConfig {
    private int cameraDeviceType;
    private VideoCaptureType captureType;
    private String castCameraId;
    private CastType castType;
    private int frameRate;
    private int height;
    private boolean isShareAudio;
    private int width;

    public int getCameraDeviceType() {
        return cameraDeviceType;
    }

    public CastShareConfig setCameraDeviceType(int cameraDeviceType) {
        this.cameraDeviceType = cameraDeviceType;
        return this;
    }

    public VideoCaptureType getCaptureType() {
        return captureType;
    }

    public CastShareConfig setCaptureType(VideoCaptureType captureType) {
        this.captureType = captureType;
        return this;
    }

    public String getCastCameraId() {
        return castCameraId;
    }

    public CastShareConfig setCastCameraId(String castCameraId) {
        this.castCameraId = castCameraId;
        return this;
    }

    public CastType getCastType() {
        return castType;
    }

    public CastShareConfig setCastType(CastType castType) {
        this.castType = castType;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public CastShareConfig setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public CastShareConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public boolean getIsShareAudio() {
        return isShareAudio;
    }

    public CastShareConfig setIsShareAudio(boolean isShareAudio) {
        this.isShareAudio = isShareAudio;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CastShareConfig setWidth(int width) {
        this.width = width;
        return this;
    }
}
