// Stand-in for the data-conference engine's meeting instance (the native data conference library):
// keeps the handle it was opened with, the channel and bandwidth it was told to use, and the state
// of this device's share (its parameters, view size, whether it runs, the frames given to it).
package com.huawei.media.data;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class ConfInstance {
    private long confHandle;
    private int mediaTransMode;
    private int recvMaxBandwidth;
    private final Map<Long, Integer> asParams = new HashMap<>();
    private int viewWidth;
    private int viewHeight;
    private int viewBitCount;
    private boolean viewCreated;
    private boolean sharing;
    private long framesSent;

    public ConfInstance() {
    }

    public ConfInstance(long confHandle) {
        this.confHandle = confHandle;
    }

    public long getConfHandle() {
        return confHandle;
    }

    public void setconfHandle(int confHandle) {
        this.confHandle = confHandle;
    }

    public int confOperateSwitchChannel(int mediaTransMode) {
        this.mediaTransMode = mediaTransMode;
        return 0;
    }

    public int confOperateUpdateRecvMaxBandwidth(int bandwidth) {
        this.recvMaxBandwidth = bandwidth;
        return 0;
    }

    public synchronized int asSetParam(long key, int value) {
        asParams.put(key, value);
        return 0;
    }

    public synchronized int asViewCreate(int width, int height, int bitCount) {
        viewWidth = width;
        viewHeight = height;
        viewBitCount = bitCount;
        viewCreated = true;
        return 0;
    }

    public synchronized int asResolutionChanged(int width, int height, int bitCount, int reserved) {
        viewWidth = width;
        viewHeight = height;
        viewBitCount = bitCount;
        return 0;
    }

    public synchronized int asStart() {
        sharing = viewCreated;
        return sharing ? 0 : -1;
    }

    public synchronized int asStop() {
        sharing = false;
        return 0;
    }

    public synchronized int asViewDestroy() {
        viewCreated = false;
        sharing = false;
        return 0;
    }

    public synchronized int asViewUpdateTextureId(EGLContext eglContext, int textureId, int width, int height) {
        return sendFrame(width, height);
    }

    public synchronized int asViewUpdateData(int[] data, int offset, int length, int width, int height, int angle) {
        return data == null ? -1 : sendFrame(width, height);
    }

    public synchronized int asViewUpdateYuvData(int width, int height, ByteBuffer bufferY, int pixelStrideY,
            int rowStrideY, ByteBuffer bufferU, int pixelStrideU, int rowStrideU, ByteBuffer bufferV, int pixelStrideV,
            int rowStrideV) {
        return bufferY == null ? -1 : sendFrame(width, height);
    }

    public synchronized boolean isSharing() {
        return sharing;
    }

    public synchronized long getFramesSent() {
        return framesSent;
    }

    private int sendFrame(int width, int height) {
        if (!sharing || width <= 0 || height <= 0) {
            return -1;
        }
        framesSent++;
        return 0;
    }
}
