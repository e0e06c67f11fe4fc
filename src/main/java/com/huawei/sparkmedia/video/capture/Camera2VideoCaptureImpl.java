package com.huawei.sparkmedia.video.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * This video engine's Camera2 capture: the camera, its capture session and the preview request that every output
 * surface of the session hangs on. Only the engine's native side creates captures; a capture that outputs encoded
 * streams (encoded.HWMCamera2VideoCaptureImpl) fills the request and the session's surfaces through the build hooks
 * and handles the streams the engine adds and tunes.
 */
public abstract class Camera2VideoCaptureImpl {
    /**
     * Guards mCaptureSession and the request built on it.
     */
    protected final Object mCaptureSessionLock = new Object();
    protected final long mNativeClassInstance;
    protected final List<Surface> outputSurfaceList = new ArrayList<>();
    protected volatile CameraDevice mCameraDevice;
    protected CameraCaptureSession mCaptureSession;
    protected CaptureRequest.Builder mPreviewBuilder;
    protected Range<Integer>[] mFpsRanges;
    protected int mFpsIndex;
    protected Handler mHandler;
    protected volatile boolean mStarted;
    protected final CameraCaptureSession.CaptureCallback mCaptureCallback =
            new CameraCaptureSession.CaptureCallback() {
            };

    protected Camera2VideoCaptureImpl(long nativeInstance) {
        mNativeClassInstance = nativeInstance;
    }

    /**
     * Fills the preview request (mPreviewBuilder) before the session starts.
     */
    protected abstract void buildCaptureRequest(CaptureRequest.Builder builder);

    /**
     * Adds the surfaces the session outputs to.
     */
    protected abstract void buildOutputSurfaces(List<Surface> surfaces);

    /**
     * Before the image readers go, the session that outputs to their surfaces is closed and the surfaces dropped.
     */
    protected void retrieveImageReadersThread() {
        synchronized (mCaptureSessionLock) {
            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            outputSurfaceList.clear();
        }
    }

    public abstract void setEncodeParams(StreamResolution[] streamResolutions, int format, int capabilityType);

    public abstract void addStream(int width, int height, int encodeType);

    public abstract void removeStream(int width, int height);

    public abstract void requestIDR(int width, int height);

    public abstract void setBitrate(int width, int height, int bitrate);

    public abstract void setEncodeType(int width, int height, int encodeType);

    public abstract void setFrameRate(int width, int height, int framerate);

    public abstract void setResolution(int originWidth, int originHeight, int captureWidth, int captureHeight);
}
