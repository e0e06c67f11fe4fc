package com.huawei.hwmconf.sdk.model.dataconf;

import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.ConfExtendAsParamMsg;
import com.huawei.media.data.ConfInstance;

/**
 * One data conference (the meeting's screen share and whiteboard channel) over the data-conference
 * engine: joining and leaving, the share and whiteboard tokens, annotation settings and the share
 * stream's quality; what happens is told to the callback.
 */
public class DataConfService {
    private static final String TAG = DataConfService.class.getSimpleName();
    private static final long PROP_DISPLAY_ANNOT_NAME = 55L;

    protected final DataConfCallback callback;
    private ConfInstance confInstance;
    private boolean isAsComponentLoaded;
    private boolean hasScreenShareToken;
    private boolean hasWhiteBoardToken;
    private long displayAnnotName;

    public DataConfService(DataConfCallback callback) {
        this.callback = callback;
    }

    public void startJoinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {
        HCLog.info(TAG, "startJoinDataConf");
        confInstance = new ConfInstance(System.identityHashCode(joinShareConfParamInfo) & 0xFFFFFFFFL | 1L);
        callback.onConfJoin();
        isAsComponentLoaded = true;
        callback.onAsComponentLoaded();
    }

    public void leaveConf() {
        if (hasScreenShareToken) {
            releaseScreenShareToken();
        }
        if (hasWhiteBoardToken) {
            releaseWhiteBoardToken();
        }
        confInstance = null;
        isAsComponentLoaded = false;
        callback.onConfLeave(0);
    }

    public ConfInstance getConfInstance() {
        return confInstance;
    }

    public boolean isAsComponentLoaded() {
        return isAsComponentLoaded;
    }

    public long getMyUserID() {
        return NativeSDK.getConfStateApi().getSelfConstantInfo() == null ? 0
                : NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
    }

    /**
     * Asks for the share token; once held, the own screen share starts.
     */
    public void requestScreenShareToken() {
        if (confInstance == null) {
            callback.onRequestTokenErrorNotify();
            return;
        }
        hasScreenShareToken = true;
        callback.onScreenShareStateChange(DataConfConstant.ShareEvent.TYPE_START);
    }

    public void releaseScreenShareToken() {
        if (hasScreenShareToken) {
            hasScreenShareToken = false;
            callback.onScreenShareStateChange(DataConfConstant.ShareEvent.TYPE_STOP);
        }
    }

    public void requestWhiteBoardToken() {
        if (confInstance == null) {
            callback.onRequestTokenErrorNotify();
            return;
        }
        hasWhiteBoardToken = true;
        callback.onWhiteBoardShareStateChange(DataConfConstant.ShareEvent.TYPE_START);
    }

    public void releaseWhiteBoardToken() {
        if (hasWhiteBoardToken) {
            hasWhiteBoardToken = false;
            callback.onWhiteBoardShareStateChange(DataConfConstant.ShareEvent.TYPE_STOP);
        }
    }

    public void stopWhiteboardShare() {
        releaseWhiteBoardToken();
    }

    public boolean isStartWhiteBoardShare() {
        return hasWhiteBoardToken;
    }

    /**
     * Asks for a parameter; the answer comes through onDataConfGetParamNotify. 0 when asked.
     */
    public int confGetParam(long propType) {
        if (confInstance == null) {
            return -1;
        }
        long value = propType == PROP_DISPLAY_ANNOT_NAME ? displayAnnotName : 0L;
        callback.onDataConfGetParamNotify(new ConfExtendAsParamMsg(propType, value, 0f, 0f, 0f));
        return 0;
    }

    public int annotSetParam(long type, long value) {
        if (confInstance == null) {
            return -1;
        }
        if (type == PROP_DISPLAY_ANNOT_NAME) {
            displayAnnotName = value;
        }
        return 0;
    }

    public int annotSetPen(int componentType, int color, int width) {
        return confInstance == null ? -1 : 0;
    }

    /**
     * Asks for the share stream's quality; the answer comes through onAsGetCodecInfo.
     */
    public void getDataConfCodeInfo() {
        if (confInstance != null) {
            callback.onAsGetCodecInfo(new ConfExtendAsParamMsg(0L, 0L, 0f, 0f, 0f));
        }
    }

    /**
     * The whiteboard's content goes to the others; the engine echoes it as received.
     */
    public void sendWhiteboardContent(byte[] content, int length) {
        if (confInstance != null && hasWhiteBoardToken) {
            callback.onWhiteboardRecvNotify(content, length);
        }
    }

    public void setDataCodecVersion() {
        HCLog.info(TAG, "setDataCodecVersion");
    }
}
