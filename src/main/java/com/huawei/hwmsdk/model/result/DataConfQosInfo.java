package com.huawei.hwmsdk.model.result;

/**
 * The data conference's share-stream quality: packet loss (%), delay and jitter (ms).
 */
public class DataConfQosInfo {
    private float packetLoss;
    private float delay;
    private float jitter;

    public float getPacketLoss() {
        return packetLoss;
    }

    public float getDelay() {
        return delay;
    }

    public float getJitter() {
        return jitter;
    }
}
