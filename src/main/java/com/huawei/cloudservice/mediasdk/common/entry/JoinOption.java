package com.huawei.cloudservice.mediasdk.common.entry;

import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoEncoderConfig;

import java.util.HashMap;

/**
 * How the user joins: microphone and camera on or off, which camera, the name shown, the stream mode and the
 * encoder settings per stream.
 */
public class JoinOption {
    private boolean micState;

    private boolean cameraState;

    private boolean frontCamera = true;

    private String nickName;

    private int streamMode;

    private boolean enableBIReport;

    private final HashMap<Integer, HwVideoEncoderConfig> streamEncodeMap = new HashMap<>();

    public boolean isMicState() {
        return micState;
    }

    public void setMicState(boolean micState) {
        this.micState = micState;
    }

    public boolean isCameraState() {
        return cameraState;
    }

    public void setCameraState(boolean cameraState) {
        this.cameraState = cameraState;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(int streamMode) {
        this.streamMode = streamMode;
    }

    public boolean isEnableBIReport() {
        return enableBIReport;
    }

    public void setEnableBIReport(boolean enableBIReport) {
        this.enableBIReport = enableBIReport;
    }

    public HashMap<Integer, HwVideoEncoderConfig> getStreamEncodeMap() {
        return streamEncodeMap;
    }
}
