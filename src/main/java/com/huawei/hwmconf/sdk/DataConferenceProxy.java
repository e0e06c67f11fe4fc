/*
 * Declares the operations a data-conference backend must supply: capture tuning, conference and
 * share state queries, QoS retrieval through a callback, and the cast-share steps of preparing,
 * starting, pushing frames and stopping. DataConferenceProxyFactory picks the implementation, so
 * callers code against this type.
 */
package com.huawei.hwmconf.sdk;

import android.opengl.EGLContext;

import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.media.data.ConfInstance;

import java.nio.ByteBuffer;

public interface DataConferenceProxy {
    void changeFps(int fps);
    void changeResolution(int width, int height);
    int getComponentType();
    ConfInstance getConfInstance();
    void getDataQos(SdkCallback<DataQosInfo> callback);
    boolean getShareAvailable();
    ShareView getShareView();
    ShareWatchingStatus getWatchShareStatus();
    ShareType getWatchingShareType();
    boolean isDataConfJoined();
    boolean isDisconnected();
    void preparingForCastShare(CastShareConfig castShareConfig);
    /**
     * Frames arrive as an OpenGL texture with its EGL context, as an int pixel array with an index
     * and view size, or as separate Y, UV and V byte buffers.
     */
    void pushCastVideoFrame(EGLContext eglContext, int textureId, int textureWidth, int textureHeight);
    void pushCastVideoFrame(int[] frame, int index, int width, int height, int viewWidth, int viewHeight);
    void pushCastVideoFrame(int type, int width, ByteBuffer byteBufferY, int offsetY, int lenY,
                            ByteBuffer byteBufferUV, int offsetUV, int lenUV, ByteBuffer byteBufferV, int offsetV, int lenV);
    void startCastShare(CastShareConfig castShareConfig);
    void stopCastShare();
}
