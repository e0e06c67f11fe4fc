/*
 * Drives a Camera2 session whose outputs include one encoded-stream ImageReader per configured
 * resolution, plus an optional on-screen preview surface. setEncodeParams turns the
 * StreamResolution array into StreamConfig entries keyed by stream id, and buildCaptureRequest and
 * buildOutputSurfaces then create the readers and register every reader surface as a session
 * output up front. Runtime calls such as addStream, removeStream, setBitrate, setFrameRate,
 * setEncodeType, setResolution and requestIDR find a stream by its original resolution and store
 * the new value on its StreamConfig. When the stream is started and a session exists, they also
 * write tags onto the shared mPreviewBuilder and reissue the repeating request. Calls that arrive
 * while mCaptureSession is null are queued or stored, and setTags replays them after
 * reConfigCaptureSession, which runs when the preview surface is created or destroyed.
 */
package com.huawei.media.video.capture.encoded;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.capture.Camera2VideoCaptureImpl;
import com.huawei.media.video.capture.StreamResolution;
import com.huawei.media.video.render.ViECustomSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HWMCamera2VideoCaptureImpl extends Camera2VideoCaptureImpl {
    /**
     * Capability types accepted by setEncodeParams. B2 gives every stream svc mode 0, always takes
     * the id-set add and remove tag path, makes setEncodeType return early, and lets
     * setEncodeParams reset the origin resolution of stream 0. S2 is the only type for which a
     * format change sets mEncodeTypeChange bits.
     */
    public static final int CAPTURE_CAPABILITY_S2 = 0;
    public static final int CAPTURE_CAPABILITY_B2 = 1;
    private static final String TAG = "hme_engine_java[cam2]";
    /**
     * Fixed buffer size requested for the preview SurfaceHolder in addPreviewSurfaceCallback,
     * independent of the view's layout size.
     */
    private static final int PREVIEW_SURFACE_WIDTH = 1920;
    private static final int PREVIEW_SURFACE_HEIGHT = 1080;

    private static final int SVC_MODE = 1;
    /**
     * Passed to every Camera2EncodedImageReader as its maximum image count.
     */
    private static final int IMAGEREADER_MAX_IMAGES = 2;
    /**
     * Both flags are read once per instance from ViERenderer. The first selects the id-set form of
     * the add and remove tags. The second makes setEncodeType send a format entry for every
     * configured stream instead of only the requested one.
     */
    private final boolean isSupportAddOrRemoveMultiStreamTag =
            ViERenderer.getIsSupportAddOrRemoveMultiStreamTag();
    private final boolean isSupportSetEncTypeMutipleStreams =
            ViERenderer.getIsSupportSetEncTypeMutipleStreams();
    /**
     * One entry per StreamResolution with a positive width, rebuilt by
     * createMultiEncodedStreamConfig. Each entry's stream id is its index in mStreamResolutions,
     * so ids can skip values. Entries are found by id or by original width and height, and their
     * started flag decides which streams the bulk tags and reCapture resend.
     */
    private final List<StreamConfig> streamConfigs = new ArrayList<>();
    /**
     * Highest frame rate among the stream resolutions, or 30 when every resolution reports 0. Each
     * new StreamConfig starts with this rate.
     */
    private int defaultFps = 30;
    private int format;
    private boolean isOutputEncodedStream = false;
    /**
     * Parallel arrays indexed by stream id and sized to mStreamResolutions. A slot stays null when
     * its resolution has no positive width.
     */
    private Camera2EncodedImageReader[] camera2EncodedImageReaders;
    private ImageReader[] imageReaders;
    private ViECustomSurfaceView mPreviewSurfaceView;
    private SurfaceHolder mPreviewSurfaceHolder;
    private StreamResolution[] mStreamResolutions;
    /**
     * Bit n stands for stream id n, so streams 0 and 2 flagged give the value 5. handleAddStream
     * applies the pending format tags for a flagged stream, and setAddStreamTags clears its bit.
     */
    private int mEncodeTypeChange = 0; // 编码格式格式改变标记位
    /**
     * Written from the session StateCallback and polled by the wait loop in
     * reConfigCaptureSession, which sets it back to -1 before each attempt.
     */
    private int reCfgFlag = -1; // -1:表示初始化，0:创建失败，1:创建成功
    private long context = 0;
    /**
     * Time of the last add or remove request; addOrRemoveStreamDelay compares against it to space
     * consecutive single-stream tag changes.
     */
    private long mLastChangeStreamTime = 0;
    private int mCapabilityType;
    /**
     * Counts of reconfiguration attempts started and finished. waitReconfigFinish treats enter
     * greater than leave as a reconfiguration still in flight.
     */
    private volatile int mReconfigEnterTimes = 0;
    private volatile int mReconfigLeaveTimes = 0;
    /**
     * Ids currently added through the id-set tag path. handleAddStream sends the whole sorted set
     * so the tag lists every active stream, while handleRemoveStream sends only the id being
     * removed.
     */
    private HashSet<Integer> mSteamIdSet = new HashSet<>();
    /**
     * Stream ids requested while no session existed. addStream and removeStream cancel each other
     * for the same id, and setTags drains removals before additions once a session is configured.
     */
    private List<Integer> waitingAddStreamList = new ArrayList<>();
    private List<Integer> waitingRemoveStreamList = new ArrayList<>();
    /**
     * Index of the last 640x360 entry seen by setEncodeParams; it starts at 0 and keeps its old
     * value when no entry matches. It serves both as a stream id and as an index into
     * outputSurfaceList when no preview surface is attached.
     */
    private int defaultSurfaceIndex = 0;
    /**
     * Kept so removePreviewSurfaceCallback can unregister the same listener instance that was
     * added.
     */
    private SurfaceListener mPreviewSurfaceListener;

    /**
     * Construction method.
     *
     * @param context Context
     */
    public HWMCamera2VideoCaptureImpl(long context) {
        super(context);
        // The two capability flags logged here were already read by the field initializers before
        // this body runs.
        LogUtils.i(TAG, "isSupportAddOrRemoveMultiStreamTag: "
                + isSupportAddOrRemoveMultiStreamTag);
        LogUtils.i(TAG, "isSupportSetEncTypeMutipleStreams: "
                + isSupportSetEncTypeMutipleStreams);
    }

    /**
     * Spaces consecutive single-stream add or remove tags. If less than 60 ms has passed since
     * mLastChangeStreamTime, it sleeps a full 60 ms rather than the remainder, so with 20 ms
     * elapsed the gap becomes 80 ms. Every caller holds mCaptureSessionLock, so the sleep also
     * holds back other stream calls.
     */
    private void addOrRemoveStreamDelay(String funcName, StreamConfig streamConfig) {
        long intervalTime = System.currentTimeMillis() - mLastChangeStreamTime;
        if (intervalTime < 60) {
            try {
                Thread.sleep(60);
                LogUtils.i(TAG, funcName + " resolution: " + streamConfig.getOriginWidth()
                        + ", " + streamConfig.getOriginHeight() + ". need sleep 60ms");
            } catch (Exception e) {
                LogUtils.e(TAG, funcName + " delay failed, " + e.toString());
            }
        }
    }

    /**
     * Replays additions queued while no session existed. setTags runs it after
     * removeWaitingStreams, and the queue is cleared even for ids whose config is no longer found.
     */
    private void addWaitingStreams() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "addWaitingStreams enter, waitingAddStreamList: "
                    + waitingAddStreamList.toString());
            for (int i = 0; i < waitingAddStreamList.size(); i++) {
                // Stream ids from the queue are looked up among the configs, since ids can have gaps.
                StreamConfig streamConfig = getStreamConfigById(waitingAddStreamList.get(i), streamConfigs);
                if (streamConfig != null) {
                    handleAddStream(streamConfig);
                }
            }
            waitingAddStreamList.clear();
        }
    }

    /**
     * Rebuilds streamConfigs from mStreamResolutions using the current format, defaultFps and
     * capability type. Entries with width 0 or less are skipped, but later entries keep their
     * index as id, so widths 1280, 0 and 640 give ids 0 and 2. The list is cleared first, which is
     * why setEncodeParams saves and restores the started flags around this call.
     */
    private void createMultiEncodedStreamConfig() {
        LogUtils.i(TAG, "createMultiEncodedStreamConfig.");
        streamConfigs.clear();
        for (int i = 0; i < mStreamResolutions.length; i++) {
            LogUtils.i(TAG, "add streamResolution w: " + mStreamResolutions[i].getWidth()
                    + ", h: " + mStreamResolutions[i].getHeight() + ", frameRate:"
                    + mStreamResolutions[i].getFrameRate() + ", bitRate:"
                    + mStreamResolutions[i].getBitRate() + ""
                    + ",iFrameInterval:" + mStreamResolutions[i].getIFrameInterval());
            if (mStreamResolutions[i].getWidth() > 0) {
                // B2 streams get svc mode 0 and all others get 3. The value reaches the camera
                // through the H264_SVC tag built from getSvcMode.
                int svcMode = mCapabilityType == CAPTURE_CAPABILITY_B2 ? 0 : 3;
                streamConfigs.add(new StreamConfig(i, mStreamResolutions[i].getBitRate(),
                        mStreamResolutions[i].getWidth(), mStreamResolutions[i].getHeight(),
                        format, defaultFps,
                        mStreamResolutions[i].getIFrameInterval(),
                        1,
                        svcMode));
            }
        }
    }

    /**
     * Creates one Camera2EncodedImageReader per config at its capture size and keeps the
     * ImageReader returned by run() in the matching slot. This must run after
     * createMultiEncodedStreamConfig and before buildOutputSurfaces reads imageReaders.
     */
    private void createMultiImageReadersByStreamConfig(List<StreamConfig> streamConfigs) {
        LogUtils.i(TAG, "createMultiImageReadersByStreamConfig.");
        // Both arrays are indexed by stream id. createMultiEncodedStreamConfig skips resolutions
        // with width 0 or less but keeps the original index as the id, so those slots stay null.
        camera2EncodedImageReaders = new Camera2EncodedImageReader[mStreamResolutions.length];
        imageReaders = new ImageReader[mStreamResolutions.length];
        for (int i = 0; i < streamConfigs.size(); i++) {
            int id = streamConfigs.get(i).getStreamId();
            // In data mode every reader gets the fixed id 555 instead of its stream id. The other
            // arguments are passed through unchanged.
            camera2EncodedImageReaders[id] = new Camera2EncodedImageReader(
                    streamConfigs.get(i).getCaptureWidth(),
                    streamConfigs.get(i).getCaptureHeight(),
                    streamConfigs.get(i).getFormat(), (mIsData) ? 555 : id,
                    IMAGEREADER_MAX_IMAGES, true, mIsData, mNativeClassInstance);
            imageReaders[id] = camera2EncodedImageReaders[id].run();
        }
    }

    /**
     * Linear search by stream id. It returns null and logs an error when the id is absent, and
     * every caller checks for null before use.
     */
    private StreamConfig getStreamConfigById(int streamId, List<StreamConfig> streamConfigs) {
        for (StreamConfig streamConfig : streamConfigs) {
            if (streamConfig.getStreamId() == streamId) {
                return streamConfig;
            }
        }
        LogUtils.e(TAG, "Can not find corresponding streamConfig by id:" + streamId);
        return null;
    }

    /**
     * Compares through equalsOriginSize and returns the first match, so when two entries match,
     * the earlier one in the list wins. setResolution looks streams up this way and then changes
     * only the capture size, so callers keep naming a stream by the size given to setEncodeParams.
     */
    private StreamConfig getStreamConfigByResolution(int width, int height,
                                                     List<StreamConfig> streamConfigs) {
        for (StreamConfig streamConfig : streamConfigs) {
            if (streamConfig != null && streamConfig.equalsOriginSize(width, height)) {
                return streamConfig;
            }
        }
        LogUtils.e(TAG, "Can not find corresponding streamConfig by"
                + " input resolution.w:" + width + ",h:" + height);
        return null;
    }

    /**
     * Starts delivering one encoded stream. The reader is told the stream is added, its surface
     * becomes a request target, and the add and resolution tags are written before the repeating
     * request is reissued. The surface is already a session output from buildOutputSurfaces, so no
     * reconfiguration is needed, and every caller holds mCaptureSessionLock.
     */
    private void handleAddStream(StreamConfig streamConfig) {
        int width = streamConfig.getOriginWidth();
        int height = streamConfig.getOriginHeight();
        camera2EncodedImageReaders[streamConfig.getStreamId()].addStream();

        mPreviewBuilder.addTarget(imageReaders[streamConfig.getStreamId()].getSurface());
        // Without multi-stream tag support and outside B2, each add sends a tag naming only this
        // stream and a resolution tag {1, id, width, height} built from the origin size, for
        // example {1, 2, 640, 360}. The other branch sends the whole sorted id set and the capture
        // sizes of all those ids.
        if (!isSupportAddOrRemoveMultiStreamTag
                && mCapabilityType != CAPTURE_CAPABILITY_B2) {
            addOrRemoveStreamDelay("addStream", streamConfig);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructTargetTags("add",
                            streamConfig.getStreamId()));
            int[] resTagValue = new int[]{1, streamConfig.getStreamId(), width, height};
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION,
                    resTagValue);
        } else {
            mSteamIdSet.add(streamConfig.getStreamId());
            LogUtils.i(TAG, "[addStream] print all streamId:" + mSteamIdSet.toString());
            Integer[] streamIdParam = mSteamIdSet.toArray(new Integer[0]);
            // Sorting gives the tag a stable ascending order, because HashSet iteration order is
            // unspecified.
            Arrays.sort(streamIdParam);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructBaseTwoAddTargetTags("add",
                            streamIdParam, mCapabilityType == CAPTURE_CAPABILITY_B2));
            setResolutionWithoutRepeating(streamIdParam);
        }

        // The request is reissued before mLastChangeStreamTime is stamped, so the 60 ms spacing
        // counts from after the request was sent.
        resetCaptureRequest();
        mLastChangeStreamTime = System.currentTimeMillis();
        LogUtils.i(TAG, "streamConfig streamId:" + streamConfig.getStreamId()
                + ",mEncodeTypeChange:" + mEncodeTypeChange);
        // Tests this stream's bit in mEncodeTypeChange. With the mask 5 and stream id 2, 5 & 4 =
        // 4, so a format change is pending.
        boolean isEncodeChange =
                (mEncodeTypeChange & (1 << streamConfig.getStreamId())) > 0;
        LogUtils.i(TAG, "isEncodeChange:" + isEncodeChange);
        if (isEncodeChange) {
            // On the first add of a stream, the format, frame rate and bitrate tags are applied by
            // a one-shot Timer after 1000 ms, and the timer cancels itself after running. Later
            // adds apply them at once. The timer thread calls setAddStreamTags without the lock,
            // but each setter it calls takes mCaptureSessionLock itself.
            if (streamConfig.isFirstTimeAddStream()) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.i(TAG, "add stream and encodeType changed.");
                        setAddStreamTags(width, height, streamConfig);
                        timer.cancel();
                    }
                }, 1000);
            } else {
                setAddStreamTags(width, height, streamConfig);
            }
        }
        // The started flag is set even when no format tags were written. reCapture and the bulk
        // tag builders rely on this flag to decide which streams to resend.
        streamConfig.setStarted(true);
        streamConfig.setFirstTimeAddStream(false);
    }

    /**
     * Mirror of handleAddStream: the surface target is dropped and the remove tag sent before the
     * request is reissued, and the reader is told last. In the id-set path only the removed id
     * goes into the tag, while mSteamIdSet is updated for the next add.
     */
    private void handleRemoveStream(StreamConfig streamConfig) {
        mPreviewBuilder.removeTarget(imageReaders[streamConfig.getStreamId()].getSurface());
        if (!isSupportAddOrRemoveMultiStreamTag
                && mCapabilityType != CAPTURE_CAPABILITY_B2) {
            addOrRemoveStreamDelay("removeStream", streamConfig);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructTargetTags("remove",
                            streamConfig.getStreamId()));
        } else {
            LogUtils.i(TAG, "[removeStream] remove streamId:" + streamConfig.getStreamId());
            mSteamIdSet.remove(streamConfig.getStreamId());
            Integer[] streamIdParam = new Integer[]{streamConfig.getStreamId()};
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructBaseTwoAddTargetTags("remove",
                            streamIdParam, mCapabilityType == CAPTURE_CAPABILITY_B2));
        }

        resetCaptureRequest();
        mLastChangeStreamTime = System.currentTimeMillis();
        streamConfig.setStarted(false);
        camera2EncodedImageReaders[streamConfig.getStreamId()].removeStream();
    }

    /**
     * Rebuilds the request builder and capture session after reopenCamera. The work is posted to
     * mHandler and skipped when mHandler is null, and the runnable stops when mCameraDevice is
     * null. Streams marked started, or still queued for addition, are added again once the new
     * session is configured.
     */
    private void reCapture() {
        LogUtils.i(TAG, "enter reCapture");
        if (mHandler == null) {
            LogUtils.i(TAG, "capture destroyed, reCapture return.");
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCameraDevice == null) {
                        LogUtils.e(TAG, "CameraDevice is null");
                        return;
                    }
                    LogUtils.i(TAG, "reset mPreviewBuilder");
                    // A fresh builder replaces mPreviewBuilder, so every earlier per-stream tag
                    // and target is dropped and has to be written again below. The template
                    // constant is passed as a raw number.
                    mPreviewBuilder = mCameraDevice.createCaptureRequest(1073741825);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_MODE,
                            CaptureRequest.CONTROL_MODE_AUTO);

                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                            CaptureRequest.CONTROL_AE_MODE_ON);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AWB_MODE,
                            CaptureRequest.CONTROL_AWB_MODE_AUTO);

                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

                    // These per-stream tags come from createIntTagsByMethod over streamConfigs, as
                    // in buildCaptureRequest. The new request therefore starts with the current
                    // svc mode, I-frame interval, real bitrate and bitrate mode of each stream.
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.H264_SVC,
                            CaptureRequestExKeyUtils.createIntTagsByMethod(
                                    "getSvcMode", streamConfigs));
                    int[] iFrmaeParames = CaptureRequestExKeyUtils.createIntTagsByMethod(
                            "getIFrameInterval", streamConfigs);
                    LogUtils.i(TAG, "buildCaptureRequest getIFrameInterval :" +
                            Arrays.toString(iFrmaeParames));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL,
                            iFrmaeParames);
                    int[] encoderBitRate = CaptureRequestExKeyUtils.createIntTagsByMethod(
                            "getRealBitrate", streamConfigs);
                    LogUtils.i(TAG, "buildCaptureRequest getRealBitRate :" +
                            Arrays.toString(encoderBitRate));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                            encoderBitRate);
                    int[] bitRateMode = CaptureRequestExKeyUtils.createIntTagsByMethod(
                            "getBitrateMode", streamConfigs);
                    LogUtils.i(TAG, "buildCaptureRequest bitrateMode :" +
                            Arrays.toString(bitRateMode));
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_BITRATEMODE,
                            bitRateMode);
                    // Reuses the frame-rate range held by the base class in mFpsRanges at
                    // mFpsIndex.
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                            mFpsRanges[mFpsIndex]);
                    // The preview surface is targeted only while its view reports status 1.
                    // Otherwise the default stream's surface is targeted, so the request always
                    // has at least one target.
                    if (mPreviewSurfaceView != null && mPreviewSurfaceView.getSurfaceStatus() == 1) {
                        mPreviewBuilder.addTarget(mPreviewSurfaceHolder.getSurface());
                    } else {
                        mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));
                    }
                    LogUtils.i(TAG, "createCaptureSession before");
                    // The session is built over the whole outputSurfaceList. Every reader surface
                    // from buildOutputSurfaces and any preview surface can then be targeted later
                    // without another reconfiguration.
                    mCameraDevice.createCaptureSession(outputSurfaceList,
                        new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            LogUtils.i(TAG, "capture session onConfigured");
                            // Under mCaptureSessionLock, the new session is published, native code
                            // is signalled through msgSendCamera2 with code 2, and the repeating
                            // request starts. Only then are streams added again, so the
                            // resetCaptureRequest inside handleAddStream has a session to use.
                            synchronized (mCaptureSessionLock) {
                                mCaptureSession = session;
                                JNIBridge.msgSendCamera2(2, mNativeClassInstance);
                                try {
                                    mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(),
                                            mCaptureCallback, mHandler);
                                } catch (CameraAccessException e) {
                                    LogUtils.e(TAG, "setRepeatingRequest CameraAccessException "
                                            + e.toString());
                                } catch (Exception e) {
                                    LogUtils.e(TAG, "setRepeatingRequest exception " + e.toString());
                                }
                                LogUtils.i(TAG, "reAddStreams");
                                LogUtils.i(TAG, "waitingAddStreamList: "
                                        + waitingAddStreamList.toString());
                                // The started flags survive this path because streamConfigs is not
                                // rebuilt here. Ids still waiting in waitingAddStreamList are
                                // added as well.
                                for (int i = 0; i < streamConfigs.size(); i++) {
                                    if (streamConfigs.get(i).isStarted()
                                            || waitingAddStreamList
                                            .contains(streamConfigs.get(i).getStreamId())) {
                                        LogUtils.i(TAG, "reAddStreams res: "
                                                + streamConfigs.get(i).getOriginWidth() + "x"
                                                + streamConfigs.get(i).getOriginHeight());
                                        handleAddStream(streamConfigs.get(i));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            LogUtils.e(TAG, "capture session onConfigureFailed");
                        }

                        @Override
                        public void onReady(CameraCaptureSession session) {
                            super.onReady(session);
                        }
                    },
                        mHandler);
                    LogUtils.i(TAG, "createCaptureSession after");
                } catch (CameraAccessException ex) {
                    LogUtils.e(TAG, "Camera access exception " + ex.toString());
                } catch (Exception ex) {
                    LogUtils.e(TAG, "Camera exception " + ex.toString());
                }
            }
        });
        LogUtils.i(TAG, "exit reCapture");
    }

    /**
     * Closes the current session and creates a new one over outputSurfaceList, then blocks the
     * caller until the StateCallback reports a result or the poll limit is reached. On success the
     * callback publishes the session and runs setTags and resetCaptureRequest under
     * mCaptureSessionLock. Callers reach it through startPreview or stopPreview while holding the
     * instance monitor.
     */
    private void reConfigCaptureSession(final List<Surface> outputSurfaceList) {
        // Each callback or exception path below increments mReconfigLeaveTimes once, so
        // waitReconfigFinish can see the attempt end.
        mReconfigEnterTimes++;
        LogUtils.i(TAG, "into reConfigCaptureSession");
        // An empty surface list returns before the session is closed, leaving the existing session
        // in place.
        if (0 == outputSurfaceList.size()) {
            LogUtils.i(TAG, "reConfigCaptureSession invalid surfaceList size = 0");
            return;
        } else {
            LogUtils.i(TAG, "reConfigCaptureSession surfaceList size = " + outputSurfaceList.size());
        }
        try {
            // Publishing null under the lock makes concurrent stream calls queue or store their
            // work instead of using a closing session. setTags replays that work once the new
            // session exists.
            synchronized (mCaptureSessionLock) {
                if (mCaptureSession != null) {
                    mCaptureSession.close();
                    mCaptureSession = null;
                }
            }
        } catch (Exception ex) {
            LogUtils.i(TAG, "CameraAccessException stopCapture. Error: " + ex.toString());
        }
        // Reset before createCaptureSession so the loop below waits only for this attempt's
        // result.
        reCfgFlag = -1;
        try {
            mCameraDevice.createCaptureSession(outputSurfaceList, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    LogUtils.i(TAG, "reConfigCaptureSession onConfigured: init  ");

                    synchronized (mCaptureSessionLock) {
                        mCaptureSession = session;
                        reCfgFlag = 1;
                        setTags();
                        resetCaptureRequest();
                        mReconfigLeaveTimes++;
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    LogUtils.i(TAG, "reConfigCaptureSession onConfigureFailed: 2");
                    // A failed configuration leaves mCaptureSession null, so queued stream changes
                    // stay queued. Native code is told through notifyCapFail with code 5.
                    reCfgFlag = 0;
                    JNIBridge.notifyCapFail(5, context);
                    mReconfigLeaveTimes++;
                }
            }, mHandler);
        } catch (CameraAccessException ex) {
            LogUtils.i(TAG, "CameraAccessException restart capture. Error: " + ex.toString());
            reCfgFlag = 0;
            mReconfigLeaveTimes++;
        } catch (Exception e) {
            LogUtils.i(TAG, "createCaptureSession Error: " + e.toString());
            mReconfigLeaveTimes++;
        }
        // Polls reCfgFlag with 1 ms sleeps for up to about 500 iterations, so the caller blocks
        // roughly half a second at most. An interrupted sleep is logged, and polling continues.
        int count = 0;
        while (reCfgFlag == -1) {
            if (count++ >= 500) {
                break;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "reConfigCaptureSession: InterruptedException.");
            }
        }
        if (count >= 500) {
            LogUtils.i(TAG, "reConfigCaptureSession: timeout");
        } else {
            LogUtils.i(TAG, "reConfigCaptureSession: " + ((reCfgFlag == 1) ? "success" : "failed"));
        }
    }

    /**
     * Replays removals queued while no session existed. setTags runs it before addWaitingStreams,
     * and the queue is cleared even for ids with no config.
     */
    private void removeWaitingStreams() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "removeWaitingStreams enter, waitingRemoveStreamList: "
                    + waitingRemoveStreamList.toString());
            for (int i = 0; i < waitingRemoveStreamList.size(); i++) {
                StreamConfig streamConfig = getStreamConfigById(waitingRemoveStreamList.get(i), streamConfigs);
                if (streamConfig != null) {
                    handleRemoveStream(streamConfig);
                }
            }
            waitingRemoveStreamList.clear();
        }
    }

    /**
     * Resends, in one repeating request, the resolution, frame rate, pending I-frame request,
     * bitrate and format of every started stream. setTags calls it after a reconfiguration so
     * values stored while no session existed reach the camera.
     */
    private void resetBypassStreamTags() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "Enter resetBypassStreamTags");
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[resetBypassStreamTags] mCaptureSession is null, execute later");
                return;
            }
            // Each tag list collects id-value groups for the started streams and gets the stream
            // count prepended after the loop.
            int streamCnt = 0;
            List<Integer> resolutionTag = new ArrayList<>();
            List<Byte> frameRateTag = new ArrayList<>();
            List<Byte> requestIFrameTag = new ArrayList<>();
            List<Integer> bitrateTag = new ArrayList<>();
            List<Integer> formatTag = new ArrayList<>();
            // {streamCnt,streamId,resWidth,resHeight,streamId,resWidth,resHeight}
            for (int i = 0; i < streamConfigs.size(); i++) {
                StreamConfig streamConfig = streamConfigs.get(i);
                if (streamConfig.isStarted()) {
                    streamCnt++;
                    resolutionTag.add(streamConfig.getStreamId());
                    resolutionTag.add(streamConfig.getCaptureWidth());
                    resolutionTag.add(streamConfig.getCaptureHeight());

                    // Ids and frame rates are narrowed to bytes for the byte-array tags, so values
                    // above 127 wrap to negative numbers.
                    frameRateTag.add((byte) streamConfig.getStreamId());
                    frameRateTag.add((byte) streamConfig.getFps());

                    requestIFrameTag.add((byte) streamConfig.getStreamId());
                    // A pending I-frame request, which requestIDR stores even when it cannot send
                    // it, goes out once here and is then cleared on the config.
                    requestIFrameTag.add((streamConfig.getRequestIFrame()) ?
                            (byte) 1 : (byte) 0);
                    streamConfig.setRequestIFrame(false);

                    bitrateTag.add(streamConfig.getStreamId());
                    bitrateTag.add(streamConfig.getRealBitrate());

                    formatTag.add(streamConfig.getStreamId());
                    // Format 0 is sent as 0xA001 and any other format as 0xA002, the same mapping
                    // setEncodeType uses.
                    formatTag.add((streamConfig.getFormat() == 0) ? 0xA001 : 0xA002);
                }
            }
            // With no started stream nothing is written, and the repeating request is not
            // reissued.
            if (streamCnt == 0) {
                LogUtils.i(TAG, "no BypassStream started, resetBypassStreamTags return");
                return;
            }
            // Prepending the count gives the layout shown above. Two started streams, id 0 at
            // 1280x720 and id 2 at 640x360, yield {2, 0, 1280, 720, 2, 640, 360}.
            resolutionTag.add(0, streamCnt);
            frameRateTag.add(0, (byte) streamCnt);
            requestIFrameTag.add(0, (byte) streamCnt);
            bitrateTag.add(0, streamCnt);
            formatTag.add(0, streamCnt);
            Integer[] resTagValue = resolutionTag.toArray(new Integer[0]);
            LogUtils.i(TAG, "resolutionTagValue: " + Arrays.toString(resTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION,
                    resTagValue); // 动态调整码流分辨率

            Byte[] frameRateValue = frameRateTag.toArray(new Byte[0]);
            LogUtils.i(TAG, "frameRateValue: " + Arrays.toString(resTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS, frameRateValue); // 动态帧率

            Byte[] requestIFrameTagValue = requestIFrameTag.toArray(new Byte[0]);
            LogUtils.i(TAG, "requestIFrameValue: " + Arrays.toString(requestIFrameTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME,
                    requestIFrameTagValue); // 请求I帧

            Integer[] bitrateTagValue = bitrateTag.toArray(new Integer[0]);
            LogUtils.i(TAG, "resolutionTagValue: " + Arrays.toString(bitrateTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                    bitrateTagValue);// 动态设置码率

            Integer[] dynamicFormatTagValue = formatTag.toArray(new Integer[0]);
            LogUtils.i(TAG, "resolutionTagValue: " + Arrays.toString(dynamicFormatTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT,
                    dynamicFormatTagValue);// 动态设置码流类型,

            resetCaptureRequest();
        }
    }

    /**
     * Pushes the current mPreviewBuilder contents as the repeating request. With no session it
     * only logs, so values left on the builder are sent by the next successful call. Camera errors
     * are logged, not rethrown.
     */
    private void resetCaptureRequest() {
        synchronized (mCaptureSessionLock) {
            if (mCaptureSession == null) {
                LogUtils.e(TAG, "mCaptureSession is null.");
                return;
            }
            try {
                mCaptureSession.setRepeatingRequest(
                        mPreviewBuilder.build(),
                        mCaptureCallback,
                        mHandler);
            } catch (CameraAccessException ex) {
                LogUtils.e(TAG, "setRepeatingRequest exception. Error: " + ex.toString());
            } catch (Exception ex) {
                LogUtils.e(TAG, "setRepeatingRequest exception:" + ex.toString());
            }
        }
    }

    /**
     * Applies a stream's stored format, frame rate and bitrate after it is added. The encode-type
     * bit is cleared right after setEncodeType, so a later add of the same stream does not resend
     * the format.
     */
    private void setAddStreamTags(int width, int height, StreamConfig streamConfig) {
        setEncodeType(width, height, streamConfig.getFormat());
        synchronized (mCaptureSessionLock) {
            mEncodeTypeChange &= ~(1 << streamConfig.getStreamId());//处理完该stream的format标记位清零。
        }
        setFrameRate(width, height, streamConfig.getFps());
        setBitrate(width, height, streamConfig.getBitrate());
    }

    // Sets the resolution tag once for each of the given stream ids.
    private void setResolutionWithoutRepeating(Integer[] streamIdParam) {
        LogUtils.i(TAG, "[setResolutionWithoutRepeating] start");
        int streamCnt = 0;
        int streamIdParamLen = streamIdParam.length;
        // The array holds the count and then an id-width-height triple per id, taken from the
        // capture sizes. Ids [0, 2] give a 7-element array such as {2, 0, 1280, 720, 2, 640, 360}.
        int[] restResutionTagValue = new int[1 + 3 * streamIdParamLen];
        restResutionTagValue[streamCnt] = streamIdParamLen;
        streamCnt++;
        for (Integer streamId : streamIdParam) {
            StreamConfig streamConfig = getStreamConfigById(streamId, streamConfigs);
            if (streamConfig != null) {
                // Each matching reader gets its capture resolution set again before the tag is
                // written, so reader and tag agree on the size.
                camera2EncodedImageReaders[streamConfig.getStreamId()].setCaptureResolution(
                        streamConfig.getCaptureWidth(), streamConfig.getCaptureHeight());
                streamConfig.setCaptureWidth(streamConfig.getCaptureWidth());
                streamConfig.setCaptureHeight(streamConfig.getCaptureHeight());
                restResutionTagValue[streamCnt++] = streamConfig.getStreamId();
                restResutionTagValue[streamCnt++] = streamConfig.getCaptureWidth();
                restResutionTagValue[streamCnt++] = streamConfig.getCaptureHeight();
            }
        }
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION,
                restResutionTagValue); //动态调整码流分辨率
        LogUtils.i(TAG, "[setResolutionWithoutRepeating] end");
    }

    /**
     * Runs from the onConfigured callback of reConfigCaptureSession with mCaptureSessionLock held.
     * It handles queued removals, then queued additions, then the bulk tags for all started
     * streams; each step re-enters the same monitor.
     */
    private void setTags() {
        removeWaitingStreams();
        addWaitingStreams();
        resetBypassStreamTags();
    }

    /**
     * Adds the newly created preview surface to both the session outputs and the request targets,
     * then reconfigures, because a surface that is not a session output cannot be used as a
     * target.
     */
    private void startPreview(Surface surface) {
        synchronized (this) {
            outputSurfaceList.add(surface);
            mPreviewBuilder.addTarget(surface);

            StreamConfig defaultConfig = getStreamConfigById(defaultSurfaceIndex, streamConfigs);
            // The default stream's surface was targeted only because no preview existed. It is
            // dropped unless that stream was explicitly added, and the flag records that it is no
            // longer targeted for that reason.
            if (mAddDefaultSurface && (defaultConfig == null || !defaultConfig.isStarted())) {
                mPreviewBuilder.removeTarget(outputSurfaceList.get(defaultSurfaceIndex));
                mAddDefaultSurface = false;
            }
            reConfigCaptureSession(outputSurfaceList);
        }
    }

    /**
     * Removes the destroyed preview surface from outputs and targets and targets the default
     * stream's surface again before reconfiguring, so the repeating request still has a target. A
     * surface that is not registered is skipped, so a second destroy notification for the same
     * surface does nothing.
     */
    private void stopPreview(Surface surface) {
        synchronized (this) {
            LogUtils.i(TAG, "stop preview:" + mPreviewSurfaceHolder.getSurface());
            if (outputSurfaceList.contains(surface)) {
                outputSurfaceList.remove(surface);
                mPreviewBuilder.removeTarget(surface);
                mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));
                mAddDefaultSurface = true;
                reConfigCaptureSession(outputSurfaceList);
            }
        }
    }

    /**
     * Blocks while mReconfigEnterTimes exceeds mReconfigLeaveTimes, sleeping 10 ms between checks.
     * Both destroy paths call it so stopPreview does not start a second reconfiguration while an
     * earlier one is still in flight. After the poll limit the caller continues anyway.
     */
    private void waitReconfigFinish() {
        if (mReconfigEnterTimes <= mReconfigLeaveTimes) {
            return;
        }
        LogUtils.i(TAG, "enter waitReconfigFinish");
        int count = 0;

        while (mReconfigEnterTimes > mReconfigLeaveTimes) {
            try {
                Thread.sleep(10);
                if (count++ >= 50) {
                    //wait 500ms, timeout
                    LogUtils.i(TAG, "waitReconfigFinish 500ms timeout");
                    return;
                }
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "wait reConfigCaptureSession failed: " + e.toString());
            }
        }
    }


    /**
     * add Preview SurfaceCallback.
     */
    @Override
    public void addPreviewSurfaceCallback() {
        LogUtils.i(TAG, "addPreviewSurfaceCallback");
        // Returns early in data mode, because buildCaptureRequest clears
        // isCameraSupportPreviewViaVo there.
        if (!this.isCameraSupportPreviewViaVo) {
            LogUtils.i(TAG, "Camera does not support preview via vo.");
            return;
        }
        if (this.mLocalSurfaceView == null) {
            LogUtils.i(TAG, "mLocalSurfaceView is null.");
            return;
        }
        synchronized (this) {
            // The local view is cast to ViECustomSurfaceView, whose status and destroy callback
            // the preview logic relies on.
            this.mPreviewSurfaceView = (ViECustomSurfaceView) this.mLocalSurfaceView;
            this.mPreviewSurfaceHolder = mLocalSurfaceView.getHolder();
            // setFixedSize is posted to the main looper so it runs on the UI thread. The buffer is
            // 1920x1080 whatever the view size.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mPreviewSurfaceHolder.setFixedSize(PREVIEW_SURFACE_WIDTH,
                            PREVIEW_SURFACE_HEIGHT);

                }
            });
            // Creation and destruction of the surface drive startPreview and stopPreview through
            // SurfaceListener. The view's own destroy callback is a second route to stopPreview.
            mPreviewSurfaceListener = new SurfaceListener();
            mPreviewSurfaceHolder.addCallback(mPreviewSurfaceListener);
            this.mPreviewSurfaceView.setSurfaceDestroyCallback(
                    new ViECustomSurfaceView.SurfaceDestroyCallback() {
                        @Override
                        public void SurfaceDestroy() {
                            LogUtils.i(TAG, "Enter SurfaceDestroyCallback");
                            // Posted to mPreviewHandler so the wait and the reconfiguration do not
                            // run on the thread that delivered the callback.
                            mPreviewHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    waitReconfigFinish();
                                    stopPreview(mPreviewSurfaceHolder.getSurface());
                                }
                            });
                        }
                    });
            // The surface already exists, so it is added directly as an output and a target, and
            // the next session creation includes it.
            if (mPreviewSurfaceView.status == 1) {
                LogUtils.i(TAG, "mLocalSurfaceView is created.");
                outputSurfaceList.add(mPreviewSurfaceView.getHolder().getSurface());
                mPreviewBuilder.addTarget(mPreviewSurfaceView.getHolder().getSurface());
            } else {
                // the preview surface is not created yet, so add the default surface.
                mPreviewBuilder.addTarget(outputSurfaceList.get(defaultSurfaceIndex));
                mAddDefaultSurface = true;
                LogUtils.i(TAG, "add default Surface");
            }
        }
    }

    @Override
    public void addStream(int width, int height, int encodeType) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[addStream] resolution: " + width + ", " + height + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[addStream] mCaptureSession is null, execute later");
                if (waitingRemoveStreamList.contains(streamConfig.getStreamId())) {
                    // The Integer cast makes List.remove delete the value rather than the element
                    // at that index.
                    waitingRemoveStreamList.remove(
                            (Integer) streamConfig.getStreamId());
                } else {
                    if (!waitingAddStreamList.contains(streamConfig.getStreamId())) {
                        waitingAddStreamList.add(streamConfig.getStreamId());
                    }
                }
                return;
            }
            handleAddStream(streamConfig);
        }
    }


    @Override
    protected void buildCaptureRequest(CaptureRequest.Builder builder) {
        if (isOutputEncodedStream) {
            createMultiEncodedStreamConfig();
            createMultiImageReadersByStreamConfig(streamConfigs);

            mPreviewBuilder.set(CaptureRequestExKeyUtils.H264_SVC, // 设置编码类型
                    CaptureRequestExKeyUtils.createIntTagsByMethod(
                            "getSvcMode", streamConfigs));

            int[] iFrmaeParames = CaptureRequestExKeyUtils.createIntTagsByMethod(
                    "getIFrameInterval", streamConfigs);
            LogUtils.i(TAG, "buildCaptureRequest getIFrameInterval :" +
                    Arrays.toString(iFrmaeParames));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL,
                    iFrmaeParames);

            int[] encoderBitRate = CaptureRequestExKeyUtils.createIntTagsByMethod(
                    "getRealBitrate", streamConfigs);
            LogUtils.i(TAG, "buildCaptureRequest getRealBitRate :" +
                    Arrays.toString(encoderBitRate));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                    encoderBitRate);
            // 动态设置码率 提前设置stream的码率

            int[] bitRateMode = CaptureRequestExKeyUtils.createIntTagsByMethod(
                    "getBitrateMode", streamConfigs);
            LogUtils.i(TAG, "buildCaptureRequest bitrateMode :" +
                    Arrays.toString(bitRateMode));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_BITRATEMODE,
                    bitRateMode); //动态设置码率模式

            // In data mode the first config's reader surface is targeted from the start, and
            // preview through the view is turned off.
            if (mIsData) {
                // in data mode stream 0 is added as a target up front
                StreamConfig streamConfig = streamConfigs.get(0);
                mPreviewBuilder.addTarget(imageReaders[streamConfig.getStreamId()].getSurface());
                isCameraSupportPreviewViaVo = false;
            }
        }
    }

    @Override
    protected void buildOutputSurfaces(List<Surface> surfaces) {
        if (isOutputEncodedStream) {
            for (ImageReader imageReader : imageReaders) {
                if (imageReader != null) {
                    surfaces.add(imageReader.getSurface()); // 事先增加所有stream surface
                }
            }
        }
    }

    @Override
    public void removePreviewSurfaceCallback() {
        LogUtils.i(TAG, "CremovePreviewSurfaceCallback");
        if (null != mPreviewSurfaceHolder && null != mPreviewSurfaceListener) {
            mPreviewSurfaceHolder.removeCallback(mPreviewSurfaceListener);
        }
    }

    @Override
    public void removeStream(int width, int height) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[removeStream] resolution: " + width + ", " + height + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[removeStream] mCaptureSession is null, execute later");
                if (waitingAddStreamList.contains(streamConfig.getStreamId())) {
                    waitingAddStreamList.remove(
                            (Integer) streamConfig.getStreamId());
                } else {
                    if (!waitingRemoveStreamList.contains(streamConfig.getStreamId())) {
                        waitingRemoveStreamList.add(streamConfig.getStreamId());
                    }
                }
                return;
            }
            handleRemoveStream(streamConfig);
        }
    }

    @Override
    public void reopenCamera() {
        try {
            if (mCameraDevice != null) {
                LogUtils.i(TAG, "close Camera");
                mCameraDevice.close();
                mCameraDevice = null;
            }
            LogUtils.i(TAG, "open Camera");
            mCameraManager.openCamera(mCameraId, mStateCallback, mHandler);
        } catch (IllegalStateException | CameraAccessException
                | IllegalArgumentException ex) {
            LogUtils.i(TAG, "mCameraDevice reopen failed: " + ex.toString());
        } catch (Exception ex) {
            LogUtils.i(TAG, "mCameraDevice reopen failed, unexpected error: "
                    + ex.toString());
        }
        reCapture();
    }


    @Override
    public void requestIDR(int width, int height) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[requestIDR] resolution: " + width + ", " + height + ".");
            long currentTimeMillis = System.currentTimeMillis();
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            streamConfig.setRequestIFrame(true);
            if (!streamConfig.isStarted()) {
                return;
            }
            //requestIFrame too frequently
            if (streamConfig.getLastRequestIFrameTime() != -1
                    && currentTimeMillis - streamConfig.getLastRequestIFrameTime() < 1000) {
                LogUtils.i(TAG, "[requestIDR] requestIFrame too frequendtly");
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[requestIDR] mCaptureSession is null, execute later");
                return;
            }
            // The timestamp is stored only when the request is actually sent, so throttling counts
            // from the last I-frame request sent to the camera.
            streamConfig.setLastRequestIFrameTime(currentTimeMillis);
            streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);

            // The tag {1, id, 1} asks for an I-frame on one stream. Once the repeating request has
            // gone out, the key is set to null on the shared builder so later setRepeatingRequest
            // calls do not carry it.
            byte[] encodeTypeToSet = new byte[]{1, (byte) streamConfig.getStreamId(), 1};
            CaptureRequest.Key requestIFrameKey = CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME;
            mPreviewBuilder.set(requestIFrameKey,
                    encodeTypeToSet); // 请求设置当前I帧
            resetCaptureRequest();
            mPreviewBuilder.set(requestIFrameKey,
                    null); // 重置I帧，避免多次请求I帧
            streamConfig.setRequestIFrame(false);
            LogUtils.i(TAG, "[requestIDR] requestIFrameValue: "
                    + Arrays.toString(encodeTypeToSet));
        }
    }

    /**
     * Writes the capture resolution of every started stream as {count, id, width, height, ...} and
     * reissues the request. With no stream started the tag is just {0}. It takes no lock itself;
     * setResolution calls it while holding mCaptureSessionLock.
     */
    public void resetBypassStreamResolution() {
        LogUtils.i(TAG, "Enter resetBypassStreamResolution");
        int streamCnt = 0;
        List<Integer> resolutionTag = new ArrayList<>();
        for (int i = 0; i < streamConfigs.size(); i++) {
            StreamConfig streamConfig = streamConfigs.get(i);
            if (streamConfig.isStarted()) {
                streamCnt++;
                resolutionTag.add(streamConfig.getStreamId());
                resolutionTag.add(streamConfig.getCaptureWidth());
                resolutionTag.add(streamConfig.getCaptureHeight());
            }
        }
        resolutionTag.add(0, streamCnt);
        Integer[] resTagValue = new Integer[resolutionTag.size()];
        resolutionTag.toArray(resTagValue);
        LogUtils.i(TAG, "resetBypassStreamResolution resTagValue: "
                + Arrays.toString(resTagValue));
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION,
                resTagValue); //动态调整码流分辨率
        resetCaptureRequest();
    }


    @Override
    protected void retrieveImageReadersThread() {
        // After the base class cleanup, closes every encoded reader. Null slots left by skipped
        // resolutions are passed over.
        super.retrieveImageReadersThread();
        if (camera2EncodedImageReaders == null) {
            return;
        }
        for (Camera2EncodedImageReader camera2EncodedImageReader : camera2EncodedImageReaders) {
            if (null != camera2EncodedImageReader) {
                camera2EncodedImageReader.close();
            }
        }
    }

    @Override
    public void setBitrate(int width, int height, int bitrate) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[setBitrate] resolution: " + width + ", " + height + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            streamConfig.setBitrate(bitrate);
            if (!streamConfig.isStarted()) {
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[setBitrate] mCaptureSession is null, execute later");
                return;
            }
            int[] setBitRateValue = new int[]{1, streamConfig.getStreamId(), bitrate * 1000};
            //设置码率单位为bps
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                    setBitRateValue); //动态调整码率
            resetCaptureRequest();
            LogUtils.i(TAG, "[setBitrate] setBitRateValue: "
                    + Arrays.toString(setBitRateValue));
        }
    }

    @Override
    public void setEncodeParams(StreamResolution[] streamResolutions, int format,
                                int capabilityType, boolean isData) {
        if (streamResolutions == null) {
            LogUtils.i(TAG, "[setEncodeParams] streamResolutions is null.");
            return;
        }
        isOutputEncodedStream = true;
        mIsData = isData;
        LogUtils.i(TAG, "[setEncodeParams] streamResolutions size: " + streamResolutions.length
                + ", format: " + format + ",capabilityType :" + capabilityType
                + ",isData:" + ((isData) ? 1 : 0));

        // defaultFps becomes the highest frame rate in the array, so rates 15, 30 and 0 give 30.
        defaultFps = 0;
        for (int i = 0; i < streamResolutions.length; i++) {
            defaultFps = Math.max(defaultFps, streamResolutions[i].getFrameRate());
            if (streamResolutions[i].width == 640 && streamResolutions[i].height == 360) {
                defaultSurfaceIndex = i;
                LogUtils.i(TAG, "[setEncodeParams] set default surface index: " + i);
            }
        }
        this.format = format;
        mCapabilityType = capabilityType;
        if (defaultFps == 0) {
            defaultFps = 30;
        }

        int lastFormat = 0;
        // Configs already present outside data mode mean this call updates a running layout, and
        // the previous format is taken from the first config.
        boolean wasStarted = (streamConfigs.size() > 0) && !mIsData;
        if (wasStarted) {
            lastFormat = streamConfigs.get(0).getFormat();
            LogUtils.i(TAG, "lastFormat:" + lastFormat + "newFormate:" + format);
        }
        mStreamResolutions = new StreamResolution[streamResolutions.length];
        System.arraycopy(streamResolutions, 0,
                mStreamResolutions, 0, streamResolutions.length);
        if (wasStarted) {
            synchronized (mCaptureSessionLock) {
                // Started ids are saved before createMultiEncodedStreamConfig clears the list and
                // restored by id afterwards. A stream whose resolution now has width 0 or less no
                // longer appears.
                HashSet<Integer> startedIds = new HashSet<>();
                for (StreamConfig streamConfig : streamConfigs) {
                    if (streamConfig.isStarted()) {
                        startedIds.add(streamConfig.getStreamId());
                    }
                }
                createMultiEncodedStreamConfig();
                for (StreamConfig streamConfig : streamConfigs) {
                    streamConfig.setStarted(startedIds.contains(streamConfig.getStreamId()));
                }
                // Bits are set only when the format changed, mStarted is true and the capability
                // is S2. Configs with ids 0, 1 and 2 give 1 + 2 + 4 = 7, and handleAddStream later
                // applies the format tags for each flagged stream.
                mEncodeTypeChange = 0;
                if (format != lastFormat && mStarted
                        && mCapabilityType == CAPTURE_CAPABILITY_S2) {
                    for (StreamConfig streamConfig : streamConfigs) {
                        mEncodeTypeChange += (1 << streamConfig.getStreamId());//给改变编码格式的码流置标记位
                    }
                }
            }
            for (int i = 0; i < streamResolutions.length; i++) {
                LogUtils.i(TAG, "streamResolution w: " + streamResolutions[i].getWidth()
                        + ", h: " + streamResolutions[i].getHeight() + ", frameRate:"
                        + streamResolutions[i].getFrameRate() + ", bitRate:"
                        + streamResolutions[i].getBitRate() + ""
                        + ",iFrameInterval:" + streamResolutions[i].getIFrameInterval());
                // Each array index is looked up as a stream id, which matches how
                // createMultiEncodedStreamConfig assigns ids.
                StreamConfig streamConfig = getStreamConfigById(i, streamConfigs);
                if (streamConfig != null && streamConfig.isStarted()) {
                    // 码流已添加才设置
                    setFrameRate(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(),
                            streamResolutions[i].getFrameRate());
                    setEncodeType(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(),
                            format); //动态调整格式类型
                    // On B2 only stream 0's reader origin size is reset. setResolution then sets
                    // its capture size to that same origin size and resends the resolution tag
                    // when the stream is live.
                    if (i == 0 && mCapabilityType == CAPTURE_CAPABILITY_B2) {
                        camera2EncodedImageReaders[i]
                                .setOriginResolution(streamResolutions[i].getWidth(),
                                        streamResolutions[i].getHeight());
                        // for b2 only
                        setResolution(streamResolutions[i].getWidth(),
                                streamResolutions[i].getHeight(), streamResolutions[i].getWidth(),
                                streamResolutions[i].getHeight());
                    }
                }
            }
        }
    }

    @Override
    public void setEncodeType(int width, int height, int encodeType) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[setEncodeType] resolution: " + width + ", " + height + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            if (mCapabilityType == CAPTURE_CAPABILITY_B2) {
                LogUtils.i(TAG, "b2 note need change encode type");
                return;
            }
            Integer[] encodeTypeToSet;
            // With multi-stream support the same coding type is sent for every configured stream,
            // not only the one looked up. Three configs and encodeType 1 give {3, id0, 0xA002,
            // id1, 0xA002, id2, 0xA002}.
            if (isSupportSetEncTypeMutipleStreams) {
                //结构为{stream_num,stream_id_0,stream_type_0,stream_id_1,stream_type_1……}
                int coding_type = 0xA001; //0 AVC 1HEVC
                if (encodeType != 0) {
                    coding_type = 0xA002;
                }
                encodeTypeToSet = new Integer[2 * streamConfigs.size() + 1];
                encodeTypeToSet[0] = streamConfigs.size();
                for (int i = 0; i < streamConfigs.size(); i++) {
                    encodeTypeToSet[i * 2 + 1] = streamConfigs.get(i).getStreamId();
                    encodeTypeToSet[i * 2 + 2] = coding_type;
                }
            } else {
                //结构为{stream_num,stream_id,stream_type}
                int coding_type = 0xA001; //0 AVC 1HEVC
                if (encodeType != 0) {
                    coding_type = 0xA002;
                }
                // The single-stream form is {1, id, type}, for example {1, 2, 0xA001} for stream 2
                // with encodeType 0.
                encodeTypeToSet = new Integer[3];
                encodeTypeToSet[0] = 1;
                encodeTypeToSet[1] = streamConfig.getStreamId();
                encodeTypeToSet[2] = coding_type;
            }

            //set streamConfig format before create new image reader
            streamConfig.setFormat(encodeType);
            streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[setEncodeType] mCaptureSession is null, execute later");
                return;
            }

            try {
                mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT,
                        encodeTypeToSet); //动态调整格式类型
                resetCaptureRequest();
                LogUtils.i(TAG, "[setEncodeType] setEncodeTypeValue: "
                        + Arrays.toString(encodeTypeToSet));
                camera2EncodedImageReaders[streamConfig.getStreamId()].setFormat(encodeType);
            } catch (Exception e) {
                // Exception may return since DYNAMIC_FORMAT is not available
                // by capture request.
                LogUtils.i(TAG, "[dynamicFormat] is not available");
            }
        }
    }

    @Override
    public void setFrameRate(int width, int height, int framerate) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[setFrameRate] resolution: " + width + ", " + height + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(width, height, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            streamConfig.setFps(framerate);
            if (!streamConfig.isStarted()) {
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[setFrameRate] mCaptureSession is null, execute later");
                return;
            }
            int streamCnt = 0;
            Byte[] frameRateValue = new Byte[3];
            //{1,stream_id,frame_rate}
            frameRateValue[streamCnt++] = (byte) 1;
            frameRateValue[streamCnt++] = (byte) streamConfig.getStreamId();
            frameRateValue[streamCnt++] = (byte) framerate;

            mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS,
                    frameRateValue); //动态调整帧率
            resetCaptureRequest();
            LogUtils.i(TAG, "[setFrameRate] setFrameRate: "
                    + Arrays.toString(frameRateValue));
        }
    }

    @Override
    public void setPreviewSurface(Object pview) {
        LogUtils.i(TAG, "setPreviewSurface returned.");
    }

    @Override
    public void setResolution(int originWidth, int originHeight, int captureWidth,
                              int captureHeight) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i(TAG, "[setResolution] origin: "
                    + originWidth + ", " + originHeight + ".");
            StreamConfig streamConfig = getStreamConfigByResolution(
                    originWidth, originHeight, streamConfigs);
            if (streamConfig == null) {
                return;
            }
            //change imageReader resolution and record resolution info
            camera2EncodedImageReaders[streamConfig.getStreamId()].setCaptureResolution(
                    captureWidth, captureHeight);
            streamConfig.setCaptureWidth(captureWidth);
            streamConfig.setCaptureHeight(captureHeight);
            streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);
            if (!streamConfig.isStarted()) {
                return;
            }
            if (mCaptureSession == null) {
                LogUtils.i(TAG, "[setFrameRate] mCaptureSession is null, execute later");
                return;
            }

            resetBypassStreamResolution();
            LogUtils.i(TAG, "[setResolution] New: "
                    + captureWidth + ", " + captureHeight + ".");
        }
    }

    /**
     * Ties the preview SurfaceHolder lifecycle to the session: creation adds the surface through
     * startPreview, and destruction removes it through stopPreview. Callbacks for any other holder
     * are ignored.
     */
    class SurfaceListener implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogUtils.i(TAG, "Enter surfaceCreated:" + holder.getSurface());
            if (holder != mPreviewSurfaceHolder) {
                LogUtils.i(TAG, "Enter surfaceDestroyed,surface is error");
            } else {
                LogUtils.i(TAG, "startPreview:" + mPreviewSurfaceHolder.getSurface());
                // startPreview runs only when the view also reports status 1, the same check
                // reCapture uses before targeting the preview surface.
                if (mPreviewSurfaceView.getSurfaceStatus() == 1) {
                    startPreview(mPreviewSurfaceHolder.getSurface());
                } else {
                    LogUtils.i(TAG, "startPreview failed:surface is destory");
                }
                LogUtils.i(TAG, "Enter surfaceCreated finish:" + holder.getSurface());
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int widthInt,
                                   int height) {
            // Size changes are only logged, because the buffer size was fixed in
            // addPreviewSurfaceCallback.
            LogUtils.i(TAG, "Enter surfaceChanged width=" + widthInt
                    + ", heightIn = " + height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogUtils.i(TAG, "Enter surfaceDestroyed");
            if (holder != mPreviewSurfaceHolder) {
                LogUtils.i(TAG, "Enter surfaceDestroyed,surface is error");
                return;
            }
            // Waiting first keeps stopPreview from reconfiguring while an earlier reconfiguration,
            // such as one started from surfaceCreated, is still pending.
            waitReconfigFinish();
            stopPreview(mPreviewSurfaceHolder.getSurface());
            LogUtils.i(TAG, "Enter surfaceDestroyed finish");
        }
    }
}
