package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.VideoCaptureType;

public class CastShareConfig {
    private String cameraDeviceType;
    private VideoCaptureType captureType;
    private String castCameraId;
    private CastType castType;
    private String frameRate;
    private String height;
    private boolean isShareAudio;
    private String width;

    public String getCameraDeviceType() {
        return cameraDeviceType;
    }

    public CastShareConfig setCameraDeviceType(String cameraDeviceType) {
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

    public String getFrameRate() {
        return frameRate;
    }

    public CastShareConfig setFrameRate(String frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public CastShareConfig setHeight(String height) {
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

    public String getWidth() {
        return width;
    }

    public CastShareConfig setWidth(String width) {
        this.width = width;
        return this;
    }
}
