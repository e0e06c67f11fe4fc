package com.huawei.hwmconf.sdk.model.dataconf.entity;

import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.media.data.ConfExtendAsParamMsg;

/**
 * The screen-share stream's quality as the data conference measured it: packet loss (%), delay
 * and jitter (ms), and when the sample was taken.
 */
public class DataQosInfo {
    private float packetLoss;
    private float delay;
    private float jitter;
    private long transformTime;

    /**
     * Reads a codec-info reply of the data conference; the sample is stamped with the current time.
     */
    public static DataQosInfo transform(ConfExtendAsParamMsg msg) {
        DataQosInfo info = new DataQosInfo();
        if (msg != null) {
            info.packetLoss = msg.getPacketLoss();
            info.delay = msg.getDelay();
            info.jitter = msg.getJitter();
        }
        info.transformTime = System.currentTimeMillis();
        return info;
    }

    /**
     * Reads the native SDK's QoS of the data conference; the sample is stamped with the current time.
     */
    public static DataQosInfo transform(DataConfQosInfo qos) {
        DataQosInfo info = new DataQosInfo();
        if (qos != null) {
            info.packetLoss = qos.getPacketLoss();
            info.delay = qos.getDelay();
            info.jitter = qos.getJitter();
        }
        info.transformTime = System.currentTimeMillis();
        return info;
    }

    public static DataQosInfo copy(DataQosInfo other) {
        DataQosInfo info = new DataQosInfo();
        info.packetLoss = other.packetLoss;
        info.delay = other.delay;
        info.jitter = other.jitter;
        info.transformTime = other.transformTime;
        return info;
    }

    public float getPacketLoss() {
        return packetLoss;
    }

    public float getDelay() {
        return delay;
    }

    public float getJitter() {
        return jitter;
    }

    public long getTransformTime() {
        return transformTime;
    }
}
