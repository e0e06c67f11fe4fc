/*
 * Serves the data-conference proxy calls for the auxiliary mode by forwarding each to a singleton:
 * frame rate, resolution, join state and cast prepare/stop go to ChatPermissionSdkWrapper, while
 * component type, conference instance, QoS, share view and watch status come from AuxManager. Cast
 * frames go straight to the native conference layer, either through Conference with AuxManager's
 * handle or through the ConfInstance that AuxManager holds. The class keeps no state of its own,
 * so the singletons' current state decides every result.
 */
package com.huawei.hwmconf.sdk;

import android.opengl.EGLContext;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.AuxManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.media.data.ConfInstance;
import com.huawei.media.data.Conference;

import java.nio.ByteBuffer;

public class AuxImpl implements DataConferenceProxy{

    private final static String TAG = "AuxImpl";

    @Override
    public void changeFps(int fps) {
        HCLog.info(TAG," changeFps fps: "+fps);
        ChatPermissionSdkWrapper.getInstance().changeFps(fps);
    }

    @Override
    public void changeResolution(int width, int height) {
        HCLog.info(TAG," changeResolution width: "+width+" height: "+height);
        ChatPermissionSdkWrapper.getInstance().changeResolution(width, height);
    }

    @Override
    public int getComponentType() {
        return AuxManager.getIns().getComponentType();
    }

    @Override
    public ConfInstance getConfInstance() {
        return AuxManager.getIns().getConfInstance();
    }

    @Override
    public void getDataQos(SdkCallback<DataQosInfo> callback) {
        AuxManager.getIns().getDataQos(callback);
    }

    @Override
    public boolean getShareAvailable() {
        // Share availability is the same check as isDataConfJoined, so sharing counts as available
        // once the wrapper reports the data conference joined.
        return ChatPermissionSdkWrapper.getInstance().isDataConfJoined();
    }

    @Override
    public ShareView getShareView() {
        return AuxManager.getIns().getShareView();
    }

    @Override
    public ShareWatchingStatus getWatchShareStatus() {
        return AuxManager.getIns().getWatchShareStatus();
    }

    @Override
    public ShareType getWatchingShareType() {
        return AuxManager.getIns().getWatchingShareType();
    }

    @Override
    public boolean isDataConfJoined() {
        return ChatPermissionSdkWrapper.getInstance().isDataConfJoined();
    }

    @Override
    public boolean isDisconnected() {
        // Fixed at false, so this mode never reports a disconnected state.
        return false;
    }

    @Override
    public void preparingForCastShare(CastShareConfig castShareConfig) {
        HCLog.info(TAG,"preparingForCastShare ");
        ChatPermissionSdkWrapper.getInstance().preparingForCastShare(castShareConfig);
    }

    @Override
    public void pushCastVideoFrame(EGLContext eglContext, int textureId, int textureWidth, int textureHeight) {
        // Unlike the two other frame overloads, this one makes no null check, and it reads the
        // conference handle from AuxManager on each frame.
        Conference.getInstance().confHandleViewTextureId(AuxManager.getIns().getConfHandle(), eglContext, textureId, textureWidth,
                textureHeight);
    }

    @Override
    public void startCastShare(CastShareConfig castShareConfig) {
        // Only a debug log is written, and no call reaches the wrapper or AuxManager.
        HCLog.debug(TAG,"startCastShare do nothing ");
    }

    @Override
    public void stopCastShare() {
        HCLog.info(TAG,"stopCastShare ");
        ChatPermissionSdkWrapper.getInstance().stopCastShare();
    }

    @Override
    public void pushCastVideoFrame(int[] frame, int index, int width, int height, int viewWidth, int viewHeight) {
        // The instance is fetched anew for each frame, and while AuxManager holds none the frame
        // is dropped without error.
        ConfInstance instance = getConfInstance();
        if (instance != null) {
            instance.asViewUpdateData(frame, index, width, height, viewWidth, viewHeight);
        }
    }

    @Override
    public void pushCastVideoFrame(int type, int width, ByteBuffer byteBufferY, int offsetY, int lenY,
        ByteBuffer byteBufferUV, int offsetUV, int lenUV, ByteBuffer byteBufferV, int offsetV, int lenV) {
        ConfInstance instance = getConfInstance();
        if(instance != null){
            // The Y, UV and V planes each travel as a buffer, an offset and a length, while type
            // and width pass through unchanged.
            instance.asViewUpdateYuvData(type,width,byteBufferY,offsetY,lenY,byteBufferUV,offsetUV,lenUV,byteBufferV,offsetV,lenV);
        }
    }
}
