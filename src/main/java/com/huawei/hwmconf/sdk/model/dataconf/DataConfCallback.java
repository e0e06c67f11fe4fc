package com.huawei.hwmconf.sdk.model.dataconf;

import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.media.data.ConfExtendAsParamMsg;

/**
 * What the data conference (screen share, whiteboard, annotation) tells its manager.
 */
public interface DataConfCallback {
    void updateAnnotationDrawingView();

    void onWhiteBoardShareStateChange(DataConfConstant.ShareEvent event);

    void onCastShareStateChange(DataConfConstant.ShareEvent event);

    void onScreenShareStateChange(DataConfConstant.ShareEvent event);

    void onAsGetCodecInfo(ConfExtendAsParamMsg confExtendAsParamMsg);

    void onWhiteboardRecvNotify(byte[] data, int length);

    void onAsComponentLoaded();

    void onDisconnect();

    void onReconnect();

    void onReconnectTimeout();

    void onDataConfGetParamNotify(ConfExtendAsParamMsg param);

    void onConfJoin();

    void onConfLeave(int confLeaveReason);

    void onScreenDataChanged();

    void onWhiteBoardDataChanged();

    void onShareTypeChanged(ShareType shareType);

    boolean onStartReceivingWhiteBoard();

    boolean onStartReceivingScreen();

    boolean onStartReceivingScreen(boolean canDoAnnotation);

    void onStopReceivingWhiteBoard();

    void onStopReceivingScreen();

    void onAnnotStateChange(ShareType shareType, long action);

    void onRequestTokenErrorNotify();
}
