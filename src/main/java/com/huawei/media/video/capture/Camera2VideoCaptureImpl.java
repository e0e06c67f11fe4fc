package com.huawei.media.video.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.media.video.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The video engine's Camera2 capture: the camera, its capture session and the preview request that every output
 * surface of the session hangs on. Only the engine's native side creates captures; a capture that outputs encoded
 * streams (encoded.HWMCamera2VideoCaptureImpl) fills the request and the session's surfaces through the build hooks
 * and handles the streams the engine adds and tunes.
 */
public abstract class Camera2VideoCaptureImpl {
    private static final String TAG = "hme_engine_java[cam2]";

    /**
     * Guards mCaptureSession and the request built on it.
     */
    protected final Object mCaptureSessionLock = new Object();
    protected final long mNativeClassInstance;
    protected final List<Surface> outputSurfaceList = new ArrayList<>();
    protected CameraManager mCameraManager;
    protected String mCameraId;
    protected volatile CameraDevice mCameraDevice;
    protected CameraCaptureSession mCaptureSession;
    protected CaptureRequest.Builder mPreviewBuilder;
    protected Range<Integer>[] mFpsRanges;
    protected int mFpsIndex;
    protected Handler mHandler;
    protected Handler mPreviewHandler;
    protected SurfaceView mLocalSurfaceView;
    protected boolean isCameraSupportPreviewViaVo;
    protected boolean mAddDefaultSurface;
    protected boolean mIsData;
    protected volatile boolean mStarted;
    protected final CameraCaptureSession.CaptureCallback mCaptureCallback =
            new CameraCaptureSession.CaptureCallback() {
            };

    /**
     * Keeps the opened camera in mCameraDevice; a camera that goes away is closed and dropped.
     */
    protected final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            LogUtils.i(TAG, "camera opened: " + camera.getId());
            mCameraDevice = camera;
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            LogUtils.i(TAG, "camera disconnected: " + camera.getId());
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            LogUtils.e(TAG, "camera error " + error + ": " + camera.getId());
            camera.close();
            mCameraDevice = null;
        }
    };

    protected Camera2VideoCaptureImpl(long nativeInstance) {
        mNativeClassInstance = nativeInstance;
    }

    /**
     * Fills the preview request (mPreviewBuilder) before the session starts.
     */
    protected abstract void buildCaptureRequest(CaptureRequest.Builder builder);

    /**
     * Adds the surfaces the session outputs to beside the preview.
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

    public abstract void addPreviewSurfaceCallback();

    public abstract void removePreviewSurfaceCallback();

    public abstract void setPreviewSurface(Object pview);

    public abstract void reopenCamera();

    public abstract void setEncodeParams(StreamResolution[] streamResolutions, int format, int capabilityType,
            boolean isData);

    public abstract void addStream(int width, int height, int encodeType);

    public abstract void removeStream(int width, int height);

    public abstract void requestIDR(int width, int height);

    public abstract void setBitrate(int width, int height, int bitrate);

    public abstract void setEncodeType(int width, int height, int encodeType);

    public abstract void setFrameRate(int width, int height, int framerate);

    public abstract void setResolution(int originWidth, int originHeight, int captureWidth, int captureHeight);
}
