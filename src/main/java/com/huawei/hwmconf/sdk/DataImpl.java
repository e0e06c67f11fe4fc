/*
 * Connects the data-conference screen cast API to the shared DataConfManager singleton and the
 * ConfInstance it holds. Every method first hands its signature string and boxed arguments to
 * RedirectProxy, and when the returned Result has isSupport set it returns at once, using the
 * redirected value for getters, instead of running its own body. Otherwise the status queries read
 * straight from DataConfManager.getIns(), while the cast methods fetch the ConfInstance through
 * getConfInstance and log or silently return when it is null. A cast runs through
 * preparingForCastShare (view and token), startCastShare (parameters, then asStart), repeated
 * pushCastVideoFrame calls and finally stopCastShare. The class keeps no state of its own beyond
 * the log tag.
 */
package com.huawei.hwmconf.sdk;

import android.graphics.ImageFormat;
import android.opengl.EGLContext;

import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.VideoCaptureType;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.media.data.ConfInstance;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.nio.ByteBuffer;

/**
 * Implements DataConferenceProxy by delegation only; all conference state lives in DataConfManager
 * and its ConfInstance, so several instances of this class behave the same.
 */
public class DataImpl implements DataConferenceProxy {
    /**
     * Log tag shared by every HCLog call in the class.
     */
    private static final String TAG = "DataImpl";

    /**
     * changeFps
     *
     * @param fps fps
     */
    @Override
    public void changeFps(int fps) {
        // The signature string must match the method's parameter types exactly, and the arguments
        // are boxed into an Object array in declaration order; a handled redirect skips even the
        // log line below.
        if (RedirectProxy.redirect("changeFps(int)", new Object[]{new Integer(fps)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " changeFps fps: " + fps);
        // Goes through setFps, the same path startCastShare uses, so a mid-share fps change and
        // the initial frame rate both end up in ConfInstance parameter 40.
        setFps(fps);
    }

    /**
     * changeResolution
     *
     * @param width  width
     * @param height height
     */
    @Override
    public void changeResolution(int width, int height) {
        if (RedirectProxy.redirect("changeResolution(int,int)", new Object[]{new Integer(width), new Integer(height)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " changeResolution width: " + width + " height: " + height);
        // Returns early with an error log when no ConfInstance exists, so a resolution change
        // before the conference instance is available is dropped rather than queued.
        ConfInstance conf = getConfInstance();
        if (conf == null) {
            HCLog.error(TAG, " changeResolution conf is null ");
            return;
        }
        // Width and height are passed through unchecked; the third and fourth arguments are fixed
        // at 32 and 1 whatever the caller supplies.
        conf.asResolutionChanged(width, height, 32, 1);
    }

    /**
     * getComponentType
     *
     * @return int
     */
    @Override
    public int getComponentType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getComponentType()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            // The redirected result is cast and unboxed, so it must be a non-null Integer or this
            // line throws.
            return ((Integer) result.result).intValue();
        }
        return DataConfManager.getIns().getComponentType();
    }

    /**
     * getConfInstance
     *
     * @return ConfInstance
     */
    @Override
    public ConfInstance getConfInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConfInstance()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return (ConfInstance) result.result;
        }
        // Every cast method in this class obtains the instance through here, so it may return null
        // and each caller checks for that before use.
        return DataConfManager.getIns().getConfInstance();
    }

    /**
     * getShareView
     *
     * @return ShareView
     */
    @Override
    public ShareView getShareView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getShareView()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return (ShareView) result.result;
        }
        return DataConfManager.getIns().getShareView();
    }

    /**
     * getShareAvailable
     *
     * @return boolean
     */
    @Override
    public boolean getShareAvailable() {
        RedirectProxy.Result result = RedirectProxy.redirect("getShareAvailable()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Availability here means only that DataConfManager reports the AS component as loaded; it
        // does not check whether a share is running or watched.
        return DataConfManager.getIns().isAsComponentLoaded();
    }

    /**
     * getWatchShareStatus
     *
     * @return ShareWatchingStatus
     */
    @Override
    public ShareWatchingStatus getWatchShareStatus() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWatchShareStatus()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return (ShareWatchingStatus) result.result;
        }
        return DataConfManager.getIns().getWatchShareStatus();
    }

    /**
     * getWatchingShareType
     *
     * @return ShareType
     */
    @Override
    public ShareType getWatchingShareType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWatchingShareType()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return (ShareType) result.result;
        }
        return DataConfManager.getIns().getWatchingShareType();
    }

    /**
     * isDisconnected
     *
     * @return boolean
     */
    @Override
    public boolean isDisconnected() {
        RedirectProxy.Result result = RedirectProxy.redirect("isDisconnected()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return DataConfManager.getIns().isDisconnected();
    }

    /**
     * isDataConfJoined
     *
     * @return boolean
     */
    @Override
    public boolean isDataConfJoined() {
        RedirectProxy.Result result = RedirectProxy.redirect("isDataConfJoined()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return DataConfManager.getIns().isDataConfJoined();
    }

    /**
     * preparingForCastShare
     *
     * @param castShareConfig castShareConfig
     */
    @Override
    public void preparingForCastShare(CastShareConfig castShareConfig) {
        if (RedirectProxy.redirect("preparingForCastShare(com.huawei.hwmsdk.model.result.CastShareConfig)", new Object[]{castShareConfig}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        // Order matters for the native side as written: codec version is set first, then the view
        // is created at the config size, then the screen share token is requested.
        DataConfManager.getIns().setDataCodecVersion();
        // A null config or missing ConfInstance only logs inside setDataConfAsViewCreate, and the
        // token request below still runs.
        setDataConfAsViewCreate(castShareConfig);
        DataConfManager.getIns().requestScreenShareToken();
    }

    private void setCameraDeviceType(int cameraDeviceType) {
        if (RedirectProxy.redirect("setCameraDeviceType(int)", new Object[]{new Integer(cameraDeviceType)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf == null) {
            HCLog.info(TAG, " setCameraDeviceType param is null.");
        } else {
            // Writes the camera device type under parameter key 53 as a plain int with no
            // validation.
            conf.asSetParam(53L, cameraDeviceType);
        }
    }

    private void setCaptureType(VideoCaptureType videoCaptureType) {
        if (RedirectProxy.redirect("setCaptureType(com.huawei.hwmsdk.enums.VideoCaptureType)", new Object[]{videoCaptureType}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        // A null enum is logged and skipped without affecting the other parameters startCastShare
        // sets.
        if (conf == null || videoCaptureType == null) {
            HCLog.info(TAG, " setCaptureType param is null.");
        } else {
            // The enum's getValue() int is what the native side receives, under parameter key 43.
            conf.asSetParam(43L, videoCaptureType.getValue());
        }
    }

    private void setCastType(CastType castType) {
        if (RedirectProxy.redirect("setCastType(com.huawei.hwmsdk.enums.CastType)", new Object[]{castType}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf == null || castType == null) {
            HCLog.info(TAG, " setCastType param is null.");
        } else {
            // Cast type is stored under parameter key 44 via its getValue() int.
            conf.asSetParam(44L, castType.getValue());
        }
    }

    private void setDataConfAsViewCreate(CastShareConfig castShareConfig) {
        if (RedirectProxy.redirect("setDataConfAsViewCreate(com.huawei.hwmsdk.model.result.CastShareConfig)", new Object[]{castShareConfig}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf == null || castShareConfig == null) {
            HCLog.info(TAG, " startDataConfAsShare conf is null or castShareConfig is null ");
            return;
        }
        // Logs the requested size before creating the view, so a failed creation can be matched to
        // its dimensions.
        HCLog.info(TAG, " enter setDataConfAsViewCreate width: " + castShareConfig.getWidth() + " height: " + castShareConfig.getHeight());
        // The view is sized from the config's width and height; the third argument is the bits per
        // pixel that Android's ImageFormat reports for format code 35.
        conf.asViewCreate(castShareConfig.getWidth(), castShareConfig.getHeight(), ImageFormat.getBitsPerPixel(35));
    }

    private void setFps(int fps) {
        if (RedirectProxy.redirect("setFps(int)", new Object[]{new Integer(fps)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf == null) {
            HCLog.info(TAG, " setFps conf is null ");
        } else {
            // Parameter key 40 holds the frame rate; changeFps and startCastShare both write it
            // here.
            conf.asSetParam(40L, fps);
        }
    }

    /**
     * pushCastVideoFrame
     *
     * @param eglContext eglContext
     * @param texID      texID
     * @param width      width
     * @param height     height
     */
    @Override
    public void pushCastVideoFrame(EGLContext eglContext, int texID, int width, int height) {
        if (RedirectProxy.redirect("pushCastVideoFrame(android.opengl.EGLContext,int,int,int)", new Object[]{eglContext, new Integer(texID), new Integer(width), new Integer(height)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        // Frames are dropped without logging when no instance exists, which avoids a log line for
        // every frame pushed.
        if (conf != null) {
            // Texture variant: the EGL context and texture id are forwarded as-is, so the texture
            // must belong to that context.
            conf.asViewUpdateTextureId(eglContext, texID, width, height);
        }
    }

    /**
     * startCastShare
     *
     * @param castShareConfig castShareConfig
     */
    @Override
    public void startCastShare(CastShareConfig castShareConfig) {
        if (RedirectProxy.redirect("startCastShare(com.huawei.hwmsdk.model.result.CastShareConfig)", new Object[]{castShareConfig}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enter setCastShareParams ");
        ConfInstance conf = getConfInstance();
        if (conf == null) {
            HCLog.info(TAG, " setCastShareParams conf is null ");
            return;
        }
        // The codec version is set again here even when preparingForCastShare already set it, so a
        // start without prepare still has it.
        DataConfManager.getIns().setDataCodecVersion();
        // With a null config all four parameters keep whatever values the ConfInstance already
        // holds, but asStart still runs.
        if (castShareConfig != null) {
            setCastType(castShareConfig.getCastType());
            setCaptureType(castShareConfig.getCaptureType());
            setFps(castShareConfig.getFrameRate());
            // Parameters are applied in this order (cast type, capture type, fps, camera device
            // type) before asStart so the share begins with them in place.
            setCameraDeviceType(castShareConfig.getCameraDeviceType());
        }
        conf.asStart();
    }

    /**
     * stopCastShare
     */
    @Override
    public void stopCastShare() {
        if (RedirectProxy.redirect("stopCastShare()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "stopCastShare ");
        ConfInstance conf = getConfInstance();
        // Without a ConfInstance the method returns before releasing the screen share token.
        if (conf == null) {
            HCLog.info(TAG, " releaseCastShareResource conf is null ");
            return;
        }
        // Stop first, then destroy the view and finally release the token, mirroring
        // preparingForCastShare in reverse.
        conf.asStop();
        conf.asViewDestroy();
        DataConfManager.getIns().releaseScreenShareToken();
    }

    /**
     * pushCastVideoFrame
     *
     * @param srcData   srcData
     * @param offset    offset
     * @param length    length
     * @param srcWidth  srcWidth
     * @param srcHeight srcHeight
     * @param angle     angle
     */
    @Override
    public void pushCastVideoFrame(int[] srcData, int offset, int length, int srcWidth, int srcHeight, int angle) {
        if (RedirectProxy.redirect("pushCastVideoFrame(int[],int,int,int,int,int)", new Object[]{srcData, new Integer(offset), new Integer(length), new Integer(srcWidth), new Integer(srcHeight), new Integer(angle)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf != null) {
            // Pixel-array variant: offset, length, size and angle are forwarded unchecked, so the
            // caller must keep offset plus length within srcData.
            conf.asViewUpdateData(srcData, offset, length, srcWidth, srcHeight, angle);
        }
    }

    /**
     * pushCastVideoFrame
     *
     * @param width        width
     * @param height       height
     * @param bufferY      bufferY
     * @param pixelStrideY pixelStrideY
     * @param rowStrideY   rowStrideY
     * @param bufferU      bufferU
     * @param pixelStrideU pixelStrideU
     * @param rowStrideU   rowStrideU
     * @param bufferV      bufferV
     * @param pixelStrideV pixelStrideV
     * @param rowStrideV   rowStrideV
     */
    @Override
    public void pushCastVideoFrame(int width, int height,
        ByteBuffer bufferY, int pixelStrideY, int rowStrideY,
        ByteBuffer bufferU, int pixelStrideU, int rowStrideU,
        ByteBuffer bufferV, int pixelStrideV, int rowStrideV) {
        if (RedirectProxy.redirect("pushCastVideoFrame(int,int,java.nio.ByteBuffer,int,int,java.nio.ByteBuffer,int,int,java.nio.ByteBuffer,int,int)", new Object[]{new Integer(width), new Integer(height), bufferY, new Integer(pixelStrideY), new Integer(rowStrideY), bufferU, new Integer(pixelStrideU), new Integer(rowStrideU), bufferV, new Integer(pixelStrideV), new Integer(rowStrideV)}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfInstance conf = getConfInstance();
        if (conf != null) {
            // YUV variant: each plane's buffer is passed with its own pixel and row stride, so
            // planes with different layouts can be sent without repacking.
            conf.asViewUpdateYuvData(width, height, bufferY, pixelStrideY, rowStrideY, bufferU, pixelStrideU, rowStrideU, bufferV, pixelStrideV, rowStrideV);
        }
    }

    /**
     * getDataQos
     *
     * @param callback callback
     */
    @Override
    public void getDataQos(SdkCallback<DataQosInfo> callback) {
        if (RedirectProxy.redirect("getDataQos(com.huawei.hwmsdk.common.SdkCallback)", new Object[]{callback}, this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport) {
            return;
        }
        // The callback goes to DataConfManager unchanged, and the QoS result arrives through it
        // rather than as a return value.
        DataConfManager.getIns().getDataQos(callback);
    }

    public DataImpl() {
        // The constructor only runs the redirect check; there are no fields to initialise.
        boolean isSupport = RedirectProxy.redirect("DataImpl()", new Object[0], this, RedirectController.com_huawei_hwmconf_sdk_DataImpl$PatchRedirect).isSupport;
    }
}
