// Stand-in for the data-conference engine's meeting instance (the native data conference library):
// keeps the handle it was opened with and the channel and bandwidth it was told to use.
package com.huawei.media.data;

public class ConfInstance {
    private final long confHandle;
    private int mediaTransMode;
    private int recvMaxBandwidth;

    public ConfInstance(long confHandle) {
        this.confHandle = confHandle;
    }

    public long getConfHandle() {
        return confHandle;
    }

    public int confOperateSwitchChannel(int mediaTransMode) {
        this.mediaTransMode = mediaTransMode;
        return 0;
    }

    public int confOperateUpdateRecvMaxBandwidth(int bandwidth) {
        this.recvMaxBandwidth = bandwidth;
        return 0;
    }
}
