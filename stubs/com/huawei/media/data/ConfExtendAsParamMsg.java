// Stand-in for the data-conference engine's parameter message (the native data conference library):
// a property type with its first value, and for a codec-info reply the share stream's loss, delay and jitter.
package com.huawei.media.data;

public class ConfExtendAsParamMsg {
    private final long ulPorpType;
    private final long ulParam1;
    private final float packetLoss;
    private final float delay;
    private final float jitter;

    public ConfExtendAsParamMsg(long ulPorpType, long ulParam1, float packetLoss, float delay, float jitter) {
        this.ulPorpType = ulPorpType;
        this.ulParam1 = ulParam1;
        this.packetLoss = packetLoss;
        this.delay = delay;
        this.jitter = jitter;
    }

    public long getUlPorpType() {
        return ulPorpType;
    }

    public long getUlParam1() {
        return ulParam1;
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
}
