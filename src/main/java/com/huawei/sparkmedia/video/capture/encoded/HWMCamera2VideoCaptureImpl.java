/*
 * Drives a camera2 capture session that outputs several encoded video streams, one image reader
 * per configured resolution, and changes each stream's rate, bitrate, format, resolution and
 * key-frame requests by setting vendor tags on the shared preview request builder and re-issuing
 * the repeating request. setEncodeParams stores the stream list, buildCaptureRequest and
 * buildOutputSurfaces turn it into configs and reader surfaces, and a session callback then
 * attaches the streams. Public setters find a stream by its origin resolution and act at once when
 * a session exists. Otherwise they record the value, or queue an add or remove, and that is
 * replayed once the session is configured. All of this state is guarded by mCaptureSessionLock.
 */
package com.huawei.sparkmedia.video.capture.encoded;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.sparkmedia.video.JNIBridge;
import com.huawei.sparkmedia.video.LogUtils;
import com.huawei.sparkmedia.video.capture.Camera2VideoCaptureImpl;
import com.huawei.sparkmedia.video.capture.StreamResolution;
import com.huawei.sparkmedia.video.render.ViECustomSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Capture implementation that keeps a StreamConfig per requested resolution and maps each stream
 * id to one Camera2EncodedImageReader and its ImageReader surface. A capabilityType equal to
 * CAP_TYPE_B2 switches add and remove to tags that carry the full sorted set of active ids, and
 * makes encode-type changes a no-op. Any other type sends tags for a single stream and waits at
 * least 60 ms between add and remove operations.
 */
public class HWMCamera2VideoCaptureImpl extends Camera2VideoCaptureImpl {
    // 1:B2, 0:Other
    private static final int CAP_TYPE_B2 = 1;

    /**
     * States of sessionCfgFlag: init until the reconfiguration callback reports, then success or
     * fail from CaptureStateCallback.
     */
    private static final int SESSION_CFG_INIT = -1;
    private static final int SESSION_CFG_FAIL = 0;
    private static final int SESSION_CFG_SUCCESS = 1;

    /**
     * Error code handed to JNIBridge.notifyCapFail when a reconfigured session fails to configure.
     */
    private static final int OPEN_CAMERA_FAIL = 5;

    /**
     * Buffer depth passed to every Camera2EncodedImageReader created in
     * createMultiImageReadersByStreamConfig.
     */
    private static final int IMAGEREADER_MAX_IMAGES = 2;

    /**
     * Readers and their surfaces are both sized to the highest stream id plus one at build time,
     * and every method indexes them by stream id; skipped ids leave empty slots.
     */
    private Camera2EncodedImageReader[] camera2EncodedImageReaders;
    private ImageReader[] imageReaders;
    private int defaultFps = 30;// value can not be 0
    /**
     * All stream configs, started or not.
     **/
    private List<StreamConfig> streamConfigs;
    /**
     * Private copy of the array last given to setEncodeParams, so a caller mutating its own array
     * later does not change the rebuilt configs.
     */
    private StreamResolution[] streamResolutions;
    private int format;
    /**
     * Bit n is set when stream n must get new params on its next add; UpdateParams clears that
     * bit.
     */
    private int encodeTypeChange;// bitmask of stream ids whose encode type changed
    private boolean isOutputEncodedStream;
    /**
     * Written only by CaptureStateCallback; left at SESSION_CFG_INIT until a reconfigured session
     * reports success or failure.
     */
    private int sessionCfgFlag = SESSION_CFG_INIT;
    private volatile int reConfigTryCnt = 0;

    private ViECustomSurfaceView cusSurfaceView;
    private SurfaceHolder surfaceHolder;
    private int capabilityType;

    /**
     * Time of the last add or remove request, read by delayProtect to space consecutive changes by
     * 60 ms.
     */
    private long baseTimestamp;

    /**
     * Number of finished reconfiguration attempts, successful or not, bumped through
     * updateConfigCnt.
     */
    public volatile int configCnt = 0;
    /**
     * Only used for CAP_TYPE_B2, where every add tag lists all currently added ids in sorted
     * order.
     */
    private HashSet<Integer> streamIds;

    // stream params waiting to be set when captureSession is null.
    public List<Integer> waitingAddStreamList;
    /**
     * The two waiting lists are kept mutually exclusive by the public addStream and removeStream,
     * so one id never waits in both at once.
     */
    public List<Integer> waitingRemoveStreamList;

    /**
     * Only lists and flags are set here; the configs and readers stay empty until setEncodeParams
     * and buildCaptureRequest run.
     */
    public HWMCamera2VideoCaptureImpl(long nativeInstance) {
        super(nativeInstance);
        streamConfigs = new ArrayList<StreamConfig>();
        isOutputEncodedStream = false;
        streamIds = new HashSet<Integer>();
        waitingAddStreamList = new ArrayList<Integer>();
        waitingRemoveStreamList = new ArrayList<Integer>();
    }

    /**
     * Pushes a stream's stored format, fps and bitrate back through the public setters, which look
     * the stream up again by the given resolution. It also clears the stream's bit in
     * encodeTypeChange. Example: with mask 5 and stream id 2, the mask becomes 1.
     */
    private void UpdateParams(int width, int height, StreamConfig streamConfig) {
        synchronized (mCaptureSessionLock) {
            setEncodeType(width, height, streamConfig.getFormat());
            // Clearing with a mask leaves the other bits intact even if this bit is already clear.
            encodeTypeChange &= ~(1 << streamConfig.getStreamId());
            setFrameRate(width, height, streamConfig.getFps());
            setBitrate(width, height, streamConfig.getBitrate());
        }
    }

    /**
     * Replays adds that were queued while no session existed, then empties the queue so a later
     * session does not add them again.
     */
    private void addWaitingStreams() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "addWaitingStreams enter, waitingAddStreamList: "
                    + waitingAddStreamList.toString());
            for (int i = 0; i < waitingAddStreamList.size(); i++) {
                // Each id is looked up among the configs, so the config carrying that id is the
                // one added.
                StreamConfig streamConfig = findStreamCfgByStreamId(waitingAddStreamList.get(i), streamConfigs);
                if (streamConfig != null) {
                    addStream(streamConfig);
                }
            }
            waitingAddStreamList.clear();
        }
    }

    /**
     * Rebuilds streamConfigs from streamResolutions, giving each config its array index as stream
     * id. Entries with a non-positive width are skipped, and those ids are left unused. Every
     * config gets the shared format and defaultFps, and the last argument is 0 for B2 and 3
     * otherwise.
     */
    private void createMultiEncodedStreamConfig() {
        LogUtils.i("hme_engine_java[cam2]", "createMultiEncodedStreamConfig.");

        streamConfigs.clear();
        for (int i = 0; i < streamResolutions.length; i++) {
            LogUtils.i("hme_engine_java[cam2]", "add streamResolution w: " + streamResolutions[i].getWidth()
                    + ", h: " + streamResolutions[i].getHeight() + ", frameRate:" + streamResolutions[i].getFrameRate()
                    + ", bitRate:" + streamResolutions[i].getBitRate() + ", iFrameInterval:"
                    + streamResolutions[i].getIFrameInterval());
            if (streamResolutions[i].getWidth() > 0) {
                streamConfigs.add(new StreamConfig(i, streamResolutions[i].getBitRate(),
                        streamResolutions[i].getWidth(), streamResolutions[i].getHeight(),
                        format, defaultFps, streamResolutions[i].getIFrameInterval(), 1,
                        capabilityType == CAP_TYPE_B2 ? 0 : 3));
            }
        }
    }

    /**
     * Creates one reader per config, stored at and given the config's stream id, and run()
     * returns the ImageReader whose surface becomes a session output.
     */
    private void createMultiImageReadersByStreamConfig(List<StreamConfig> streamConfigs2) {
        LogUtils.i("hme_engine_java[cam2]", "createMultiImageReadersByStreamConfig.");
        int streamId = 0;

        int arraySize = 0;
        for (StreamConfig streamConfig : streamConfigs2) {
            arraySize = Math.max(arraySize, streamConfig.getStreamId() + 1);
        }

        camera2EncodedImageReaders = new Camera2EncodedImageReader[arraySize];
        imageReaders = new ImageReader[arraySize];

        // get the ImageReader from the param
        for (int i = 0; i < streamConfigs2.size(); i++) {
            streamId = streamConfigs2.get(i).getStreamId();

            camera2EncodedImageReaders[streamId] = new Camera2EncodedImageReader(
                    streamConfigs2.get(i).getCaptureWidth(),
                    streamConfigs2.get(i).getCaptureHeight(),
                    streamConfigs2.get(i).getFormat(),
                    streamId,
                    IMAGEREADER_MAX_IMAGES,
                    true,
                    mNativeClassInstance);
            imageReaders[streamId] = camera2EncodedImageReaders[streamId].run();
        }
    }

    /**
     * When the previous add or remove was less than 60 ms ago, sleeps a full 60 ms, not only the
     * remaining gap. Callers hold mCaptureSessionLock, so other setters wait for the sleep too. An
     * interrupt is logged and the operation proceeds without the delay.
     */
    private void delayProtect(String caller, StreamConfig streamConfig) {
        if (System.currentTimeMillis() - baseTimestamp < 60) {
            try {
                Thread.sleep(60);
                LogUtils.i("hme_engine_java[cam2]", caller + " resolution: " + streamConfig.getOriginWidth() + ", "
                        + streamConfig.getOriginHeight() + ". need sleep 60ms");
            } catch (Exception e) {
                LogUtils.e("hme_engine_java[cam2]", caller + " delay failed, " + e.toString());
            }
        }
    }

    /**
     * Linear scan that returns the first config with the id, or null after logging;
     * setResolutionWithoutRepeating skips ids that return null.
     */
    private StreamConfig findStreamCfgByStreamId(final int streamId, final List<StreamConfig> streamConfigs2) {
        for (StreamConfig streamConfig : streamConfigs2) {
            if (streamConfig.getStreamId() == streamId) {
                return streamConfig;
            }
        }
        LogUtils.e("hme_engine_java[cam2]", "Can not find corresponding streamConfig by id:" + streamId);
        return null;
    }

    /**
     * Matches on origin size, not the current capture size, so a stream stays addressable by its
     * original resolution after setResolution scales it. Every public setter returns quietly when
     * this yields null.
     */
    private StreamConfig getStreamConfigByResolution(final int captureWidth, final int captureHeight,
            final List<StreamConfig> streamConfigs2) {
        for (StreamConfig streamConfig : streamConfigs2) {
            if (streamConfig.getOriginWidth() == captureWidth
                    && streamConfig.getOriginHeight() == captureHeight) {
                return streamConfig;
            }
        }
        LogUtils.e("hme_engine_java[cam2]", "Can not find corresponding streamConfig by input resolution."
                + "w:" + captureWidth + ",h:" + captureHeight);
        return null;
    }

    /**
     * Runs before addWaitingStreams in dealSessionConfigured, so removals are applied first; the
     * queue is cleared afterwards.
     */
    private void removeWaitingStreams() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "removeWaitingStreams enter, waitingRemoveStreamList: "
                    + waitingRemoveStreamList.toString());
            for (int i = 0; i < waitingRemoveStreamList.size(); i++) {
                StreamConfig streamConfig = findStreamCfgByStreamId(waitingRemoveStreamList.get(i), streamConfigs);
                if (streamConfig != null) {
                    removeStream(streamConfig);
                }
            }
            waitingRemoveStreamList.clear();
        }
    }

    /**
     * Sends the stored state of every started stream in one request: resolution, fps, pending
     * I-frame flag, real bitrate and format. Each array starts with the count of started streams
     * and then holds one group per stream. Example: started streams 0 and 1 give a resolution tag
     * [2, 0, w0, h0, 1, w1, h1] and an fps tag [2, 0, f0, 1, f1]. It returns without sending when
     * there is no session or nothing is started.
     */
    private void resetBypassStream() {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "Enter resetBypassStreamTags");

            if (mCaptureSession == null) {
                LogUtils.i("hme_engine_java[cam2]", "[resetBypassStreamTags] mCaptureSession is null, execute later");
                return;
            }

            ArrayList<Integer> streamResList = new ArrayList<Integer>();
            ArrayList<Byte> fpsList = new ArrayList<Byte>();
            ArrayList<Byte> iFrameList = new ArrayList<Byte>();
            ArrayList<Integer> bitrateList = new ArrayList<Integer>();
            ArrayList<Integer> formatList = new ArrayList<Integer>();

            int bypassStreamTotalNum = 0;

            for (int streamId = 0; streamId < streamConfigs.size(); streamId++) {
                StreamConfig streamConfig = streamConfigs.get(streamId);
                // Streams that are configured but not started are left out, so their stored values
                // wait until they are added.
                if (streamConfig.isStarted()) {
                    bypassStreamTotalNum++;

                    streamResList.add(streamConfig.getStreamId());
                    streamResList.add(streamConfig.getCaptureWidth());
                    streamResList.add(streamConfig.getCaptureHeight());

                    fpsList.add((byte) streamConfig.getStreamId());
                    fpsList.add((byte) streamConfig.getFps());

                    iFrameList.add((byte) streamConfig.getStreamId());
                    iFrameList.add(streamConfig.getRequestIFrame() ? (byte) 1 : (byte) 0);
                    // The pending I-frame flag is consumed here, so a later call sends 0 for this
                    // stream unless requestIDR sets it again.
                    streamConfig.setRequestIFrame(false);

                    bitrateList.add(streamConfig.getStreamId());
                    bitrateList.add(streamConfig.getRealBitrate());

                    formatList.add(streamConfig.getStreamId());
                    // Format 0 maps to the first constant and any other value to the second, the
                    // same mapping setEncodeType uses.
                    formatList.add(streamConfig.getFormat() == 0 ? 40961 : 40962);
                }
            }

            if (bypassStreamTotalNum == 0) {
                LogUtils.i("hme_engine_java[cam2]", "no BypassStream started, resetBypassStreamTags return");
                return;
            }

            // The count goes in front of each list only after the loop, because it is known only
            // once all started streams are counted.
            streamResList.add(0, bypassStreamTotalNum);
            fpsList.add(0, (byte) bypassStreamTotalNum);
            iFrameList.add(0, (byte) bypassStreamTotalNum);
            bitrateList.add(0, bypassStreamTotalNum);
            formatList.add(0, bypassStreamTotalNum);

            Integer[] resTagValue = streamResList.toArray(new Integer[0]);
            LogUtils.i("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(resTagValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION, resTagValue);

            Byte[] frameRateValue = fpsList.toArray(new Byte[0]);
            LogUtils.i("hme_engine_java[cam2]", "frameRateValue: " + Arrays.toString(frameRateValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS, frameRateValue);

            Byte[] requestIFrameValue = iFrameList.toArray(new Byte[0]);
            LogUtils.i("hme_engine_java[cam2]", "requestIFrameValue: " + Arrays.toString(requestIFrameValue));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME, requestIFrameValue);

            Integer[] resBitrate = bitrateList.toArray(new Integer[0]);
            LogUtils.i("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(resBitrate));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE, resBitrate);

            Integer[] resFormat = formatList.toArray(new Integer[0]);
            LogUtils.i("hme_engine_java[cam2]", "resolutionTagValue: " + Arrays.toString(resFormat));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT, resFormat);

            resetCaptureRequest();
        }
    }

    /**
     * Resends only the resolution tag for all started streams, as count followed by (id, capture
     * width, capture height) triples. Unlike resetBypassStream it does not stop when none are
     * started; it then sends [0]. It takes no lock itself and is called from setResolution, which
     * holds it.
     */
    private void resetBypassStreamResolution() {
        LogUtils.i("hme_engine_java[cam2]", "Enter resetBypassStreamResolution");

        ArrayList<Integer> streamResList = new ArrayList<Integer>();
        int bypassStreamTotalNum = 0;

        for (int streamId = 0; streamId < streamConfigs.size(); streamId++) {
            StreamConfig streamConfig = streamConfigs.get(streamId);
            if (streamConfig.isStarted()) {
                bypassStreamTotalNum++;

                streamResList.add(streamConfig.getStreamId());
                streamResList.add(streamConfig.getCaptureWidth());
                streamResList.add(streamConfig.getCaptureHeight());
            }
        }

        streamResList.add(0, bypassStreamTotalNum);
        Integer[] resTagValue = streamResList.toArray(new Integer[streamResList.size()]);
        LogUtils.i("hme_engine_java[cam2]", "resetBypassStreamResolution resTagValue: " + Arrays.toString(resTagValue));
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION, resTagValue);
        resetCaptureRequest();
    }

    /**
     * Rebuilds the repeating request from whatever tags mPreviewBuilder holds, so every earlier
     * set call takes effect only when this runs. Access and other exceptions are logged and
     * swallowed, which leaves the previous repeating request in place.
     */
    private void resetCaptureRequest() {
        if (mCaptureSession == null) {
            LogUtils.e("hme_engine_java[cam2]", "mCaptureSession is null.");
            return;
        }

        try {
            mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException e) {
            LogUtils.e("hme_engine_java[cam2]", "setRepeatingRequest exception. Error: " + e.toString());
        } catch (Exception e) {
            LogUtils.e("hme_engine_java[cam2]", "setRepeatingRequest exception:" + e.toString());
        }
    }

    /**
     * Resets each listed stream's reader and config to its origin size and writes all of them into
     * one resolution tag, without re-issuing the request; addStream does that afterwards. Index i
     * starts at 1 after the header, so the triple for the i-th found stream lands at 3i-2 to 3i.
     * Example: ids {0, 2} give [2, 0, w0, h0, 2, w2, h2].
     */
    private void setResolutionWithoutRepeating(Integer[] streamIdsList) {
        LogUtils.i("hme_engine_java[cam2]", "[setResolutionWithoutRepeating] start");
        int i = 0;

        int[] allDynaStmModeValue = new int[streamIdsList.length * 3 + 1];// tag的组成方式是总头 + 多个模块的三大件
        allDynaStmModeValue[i++] = streamIdsList.length;

        for (Integer streamId : streamIdsList) {
            StreamConfig streamConfig = findStreamCfgByStreamId(streamId, streamConfigs);
            if (streamConfig != null) {
                camera2EncodedImageReaders[streamConfig.getStreamId()].setCaptureResolution(
                        streamConfig.getOriginWidth(), streamConfig.getOriginHeight());
                streamConfig.setCaptureWidth(streamConfig.getOriginWidth());
                streamConfig.setCaptureHeight(streamConfig.getOriginHeight());

                allDynaStmModeValue[3 * i - 2] = streamConfig.getStreamId();
                allDynaStmModeValue[3 * i - 1] = streamConfig.getOriginWidth();
                allDynaStmModeValue[3 * i] = streamConfig.getOriginHeight();

                i++;
            }
        }
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION, allDynaStmModeValue);
        LogUtils.i("hme_engine_java[cam2]", "[setResolutionWithoutRepeating] end");
    }

    /**
     * With a session, the stream is added at once. Without one, a pending remove of the same
     * stream is cancelled instead of queuing an add, and a repeat of a pending add is ignored.
     */
    @Override
    public void addStream(int captureWidth, int captureHeight, int encodeType) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]",
                    "[addStream] resolution: " + captureWidth + ", " + captureHeight + ", format:" + encodeType + ".");

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (null == streamConfig) {
                return;
            }
            // Boxed on purpose: List.remove(Integer) removes this value, while an int would be
            // taken as a position.
            Integer streamId = streamConfig.getStreamId();
            /* if it is not created */
            if (mCaptureSession == null) {
                LogUtils.i("hme_engine_java[cam2]", "mCaptureSession is null, execute later");
                if (waitingRemoveStreamList.contains(streamId)) {
                    waitingRemoveStreamList.remove(streamId);
                } else if (waitingAddStreamList.contains(streamId)) {
                   return;
                } else {
                   waitingAddStreamList.add(streamId);
                }
            } else {
                addStream(streamConfig);
            }
        }
    }

    /**
     * Attaches the stream's reader surface as a request target and sends the add tag. It then
     * re-issues the repeating request, stamps baseTimestamp for delayProtect and marks the config
     * started. A B2 device gets the whole sorted id set and all listed streams are reset to origin
     * size. Other devices get a single-id tag plus a one-entry resolution tag [1, id, w, h].
     */
    private void addStream(StreamConfig streamConfig) {
        int captureWidth = streamConfig.getOriginWidth();
        int captureHeight = streamConfig.getOriginHeight();
        LogUtils.i("hme_engine_java[cam2]", "originWidth:" + captureWidth + ", originHeight:" + captureHeight
                + ", streamId:" + streamConfig.getStreamId());

        camera2EncodedImageReaders[streamConfig.getStreamId()].addStream();
        mPreviewBuilder.addTarget(imageReaders[streamConfig.getStreamId()].getSurface());

        if (capabilityType == CAP_TYPE_B2) {
            streamIds.add(streamConfig.getStreamId());
            LogUtils.i("hme_engine_java[cam2]", "[addStream] print all streamId:" + streamIds.toString());

            Integer[] streamIdsList = streamIds.toArray(new Integer[0]);
            // Sorting makes the tag order independent of HashSet iteration order.
            Arrays.sort(streamIdsList);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructBaseTwoAddTargetTags("add", streamIdsList, true));
            setResolutionWithoutRepeating(streamIdsList);
        } else {
            delayProtect("addStream", streamConfig);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructTargetTags("add", streamConfig.getStreamId()));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION,
                    new int[] { 1, streamConfig.getStreamId(), captureWidth, captureHeight });
        }

        resetCaptureRequest();

        // Stamped after the request goes out, so the 60 ms guard counts from when the camera
        // received the change.
        baseTimestamp = System.currentTimeMillis();

        // Example: with mask 6, stream 1 tests bit 2 and is true, while stream 0 tests bit 1 and
        // is false.
        boolean isEncodeChange = (encodeTypeChange & (1 << streamConfig.getStreamId())) > 0;
        LogUtils.i("hme_engine_java[cam2]", "streamConfig streamId:" + streamConfig.getStreamId() + ", mEncodeTypeChange:"
                + encodeTypeChange);
        LogUtils.i("hme_engine_java[cam2]", "isEncodeChange:" + isEncodeChange);
        if (isEncodeChange) {
            if (streamConfig.isFirstTimeAddStream()) {// first add: update params after a 1000ms delay
                final Timer timer = new Timer();
                timer.schedule(new UpdateTask(captureWidth, captureHeight, streamConfig) {
                    @Override
                    public void run() {
                        try {
                            super.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, 1000L);
            } else {// later adds: update params right away
                UpdateParams(captureWidth, captureHeight, streamConfig);
            }

        }

        // The first-add flag is cleared after the branch above, so only the very first add of a
        // config takes the delayed path.
        streamConfig.setStarted(true);
        streamConfig.setFirstTimeAddStream(false);
    }

    /**
     * Builds configs and then readers, in that order, because the readers are sized from the
     * configs. It writes per-stream SVC mode, I-frame interval, real bitrate and bitrate mode tags
     * into mPreviewBuilder, not into the requestBuilder argument. Nothing is done until
     * setEncodeParams has enabled encoded output.
     */
    @Override
    public void buildCaptureRequest(CaptureRequest.Builder requestBuilder) {
        if (isOutputEncodedStream) {
            createMultiEncodedStreamConfig();
            createMultiImageReadersByStreamConfig(streamConfigs);

            mPreviewBuilder
                    .set(CaptureRequestExKeyUtils.H264_SVC,
                            CaptureRequestExKeyUtils.createIntTagsByMethod("getSvcMode", streamConfigs));
            int[] iFrameInterval = CaptureRequestExKeyUtils.createIntTagsByMethod("getIFrameInterval", streamConfigs);
            LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest getIFrameInterval :" + Arrays.toString(iFrameInterval));
            mPreviewBuilder
                    .set(CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL, iFrameInterval);

            int[] resBitrate = CaptureRequestExKeyUtils.createIntTagsByMethod("getRealBitrate", streamConfigs);
            LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest getRealBitRate :" + Arrays.toString(resBitrate));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                    resBitrate);

            int[] bitrateMode = CaptureRequestExKeyUtils.createIntTagsByMethod("getBitrateMode", streamConfigs);
            LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest bitrateMode :" + Arrays.toString(bitrateMode));
            mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_BITRATEMODE,
                    bitrateMode);
        }
    }

    /**
     * Relies on buildCaptureRequest having created imageReaders first; each reader surface becomes
     * a session output in stream-id order.
     */
    @Override
    public void buildOutputSurfaces(List<Surface> outputSurfaceList) {
        if (isOutputEncodedStream) {
            for (ImageReader imageReader : imageReaders) {
                if (imageReader != null) {
                    outputSurfaceList.add(imageReader.getSurface());
                }
            }
        }
    }

    /**
     * Order matters: queued removes are applied before queued adds, and then every started
     * stream's full state is sent in one request.
     */
    public void dealSessionConfigured() {
        removeWaitingStreams();
        addWaitingStreams();
        resetBypassStream();
    }

    /**
     * Mirror of the public addStream: without a session, a pending add is cancelled, a repeated
     * remove is ignored, and otherwise the id is queued.
     */
    @Override
    public void removeStream(int captureWidth, int captureHeight) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "[removeStream] resolution: " + captureWidth + ", " + captureHeight + ".");

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (null == streamConfig) {
                return;
            }
            Integer streamId = streamConfig.getStreamId();

            if (mCaptureSession == null) {
                LogUtils.i("hme_engine_java[cam2]", "mCaptureSession is null, execute later");
                if (waitingAddStreamList.contains(streamId)) {
                    waitingAddStreamList.remove(streamId);
                } else if (waitingRemoveStreamList.contains(streamId)) {
                    return;
                } else {
                    waitingRemoveStreamList.add(streamId);
                }
            } else {
                removeStream(streamConfig);
            }
        }
    }

    /**
     * Detaches the reader surface before the remove tag is sent, so the next repeating request no
     * longer targets it. The reader is told to stop only after the request is re-issued. B2 sends
     * only the removed id in its tag, while other devices go through the 60 ms guard first.
     */
    private void removeStream(StreamConfig streamConfig) {
        mPreviewBuilder.removeTarget(imageReaders[streamConfig.getStreamId()].getSurface());

        if (capabilityType == CAP_TYPE_B2) {
            LogUtils.i("hme_engine_java[cam2]", "[removeStream] remove streamId:" + streamConfig.getStreamId());

            // The id is boxed by getStreamId's return used in Set.remove(Object), so the value is
            // removed whatever its type.
            streamIds.remove(streamConfig.getStreamId());
            Integer[] streamIdsArray = new Integer[1];
            streamIdsArray[0] = streamConfig.getStreamId();

            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructBaseTwoAddTargetTags("remove", streamIdsArray, true));
        } else {
            delayProtect("removeStream", streamConfig);
            mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META,
                    CaptureRequestExKeyUtils.constructTargetTags("remove", streamConfig.getStreamId()));
        }

        resetCaptureRequest();

        baseTimestamp = System.currentTimeMillis();
        streamConfig.setStarted(false);
        camera2EncodedImageReaders[streamConfig.getStreamId()].removeStream();
    }

    // reqeust iframe
    @Override
    public void requestIDR(int captureWidth, int captureHeight) {
        // The I-frame flag is set before any check, so a request made while the stream is stopped,
        // throttled or without a session is still sent later by resetBypassStream.
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "[requestIDR] resolution: " + captureWidth + ", " + captureHeight + ".");

            long currentms = System.currentTimeMillis();
            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (streamConfig != null) {
                streamConfig.setRequestIFrame(true);
                if (streamConfig.isStarted()) {
                    // A last time of -1 means no I-frame was sent yet; otherwise requests within
                    // 1000 ms of the last one are dropped, e.g. one at t+400 ms after t.
                    if (streamConfig.getLastRequestIFrameTime() != -1
                            && currentms - streamConfig.getLastRequestIFrameTime() < 1000L) {
                        LogUtils.i("hme_engine_java[cam2]", "[requestIDR] requestIFrame too frequendtly");
                    } else {

                        // Returning here skips updating the last-request time, so the throttle
                        // does not count a request that was never sent.
                        if (mCaptureSession == null) {
                            LogUtils.i("hme_engine_java[cam2]", "[requestIDR] mCaptureSession is null, execute later");
                            return;
                        }

                        streamConfig.setLastRequestIFrameTime(currentms);
                        streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);

                        byte[] requestIFrameValue = {1, (byte) streamConfig.getStreamId(), 1};//按声明方式填值
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME, requestIFrameValue);
                        resetCaptureRequest();

                        //清理State
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME, null);
                        streamConfig.setRequestIFrame(false);
                        LogUtils.i("hme_engine_java[cam2]",
                                "[requestIDR] requestIFrameValue: " + Arrays.toString(requestIFrameValue));
                    }
                }
            }
        }
    }

    /**
     * Runs the superclass cleanup first, then closes every reader that was created; the arrays
     * themselves are kept.
     */
    @Override
    public void retrieveImageReadersThread() {
        super.retrieveImageReadersThread();
        if (camera2EncodedImageReaders != null) {
            for (Camera2EncodedImageReader camera2EncodedImageReader : camera2EncodedImageReaders) {
                if (camera2EncodedImageReader != null) {
                    camera2EncodedImageReader.close();
                }
            }
        }
    }

    @Override
    public void setBitrate(int captureWidth, int captureHeight, int bitrate) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "[setBitrate] resolution: " + captureWidth + ", " + captureHeight + ", bitrate:"
                    + bitrate);

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (streamConfig != null) {
                streamConfig.setBitrate(bitrate);
                if (streamConfig.isStarted()) {
                    if (mCaptureSession == null) {
                        LogUtils.i("hme_engine_java[cam2]", "[setBitrate] mCaptureSession is null, execute later");
                        return;
                    }
                    int[] setBitRateValue = new int[3];
                    setBitRateValue[0] = 1; // 一个streamId set bit rate.
                    setBitRateValue[1] = streamConfig.getStreamId();
                    setBitRateValue[2] = bitrate * 1000;
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE, setBitRateValue);
                    resetCaptureRequest();
                    LogUtils.i("hme_engine_java[cam2]", "[setBitrate] setBitRateValue: " + Arrays.toString(setBitRateValue));
                }
            }
        }
    }

    @Override
    public void setEncodeParams(StreamResolution[] streamResolutions, int format, int capabilityType) {
        if (streamResolutions == null) {
            LogUtils.e("hme_engine_java[cam2]", "[setEncodeParams] streamResolutions is null.");
            return;
        }

        isOutputEncodedStream = true;
        LogUtils.i("hme_engine_java[cam2]", "[setEncodeParams] streamResolutions size: " + streamResolutions.length
                + ", format: " + format + ",capabilityType :" + capabilityType);
        defaultFps = 0;
        for (int i = 0; i < streamResolutions.length; i++) {
            defaultFps = Math.max(defaultFps, streamResolutions[i].getFrameRate());
        }

        this.format = format;
        this.capabilityType = capabilityType;

        if (defaultFps == 0) {
            defaultFps = 30;
        }
        // Existing configs mean the session is already built, so this call is an update rather
        // than a first setup.
        boolean streamAlreadyInit = streamConfigs.size() > 0;

        // no need streamConfigs.clear(), because it will be re-created in the follow API.
        int lastFormat = 0;
        if (streamAlreadyInit) {
            // Read before createMultiEncodedStreamConfig replaces the list, since every new config
            // carries the new format.
            lastFormat = streamConfigs.get(0).getFormat();
            LogUtils.i("hme_engine_java[cam2]", "lastFormat:" + lastFormat + "newFormate:" + format);
        }

        this.streamResolutions = new StreamResolution[streamResolutions.length];
        System.arraycopy(streamResolutions, 0, this.streamResolutions, 0, streamResolutions.length);

        if (streamAlreadyInit) {// streams already set up, rebuild the configs
            synchronized (mCaptureSessionLock) {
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

                // Example: configs 0, 1 and 2 with a changed format give a mask of 1+2+4 = 7, so each
                // stream refreshes its params on its next add.
                encodeTypeChange = 0;
                if (format != lastFormat) {
                    if (mStarted && this.capabilityType == 0) {
                        for (StreamConfig streamConfig : streamConfigs) {
                            encodeTypeChange += (1 << streamConfig.getStreamId());
                        }
                    }
                }

                for (int i = 0; i < streamResolutions.length; i++) {
                    LogUtils.i("hme_engine_java[cam2]", "streamResolution w: " + streamResolutions[i].getWidth() + ", h: "
                            + streamResolutions[i].getHeight() + ", frameRate:" + streamResolutions[i].getFrameRate()
                            + ", bitRate:" + streamResolutions[i].getBitRate() + ", iFrameInterval:"
                            + streamResolutions[i].getIFrameInterval());

                    // update fps and encode type of started streams.
                    StreamConfig streamConfig = findStreamCfgByStreamId(i, streamConfigs);
                    if (streamConfig != null && streamConfig.isStarted()) {
                        setFrameRate(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(),
                                streamResolutions[i].getFrameRate());

                        setEncodeType(streamResolutions[i].getWidth(), streamResolutions[i].getHeight(), format);
                        // For a B2 device, stream 0's reader gets the new size as both origin and
                        // capture resolution, so its scaled size is reset.
                        if (i == 0 && this.capabilityType == 1) { // 适配B2
                            camera2EncodedImageReaders[i]
                                    .setOriginResolution(streamResolutions[i].getWidth(),
                                            streamResolutions[i].getHeight());
                            // update captureResolution
                            setResolution(streamResolutions[i].getWidth(),
                                    streamResolutions[i].getHeight(),
                                    streamResolutions[i].getWidth(),
                                    streamResolutions[i].getHeight());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setEncodeType(int captureWidth, int captureHeight, int encodeType) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "[setEncodeType] resolution: " + captureWidth + ", " + captureHeight + ".");

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (streamConfig != null) {
                if (capabilityType == CAP_TYPE_B2) {
                    LogUtils.i("hme_engine_java[cam2]", "b2 no need change encode type");
                } else {
                    Integer[] setEncodeTypeValue = new Integer[3];
                    setEncodeTypeValue[0] = 1; // 一个streamId set encodeType.
                    setEncodeTypeValue[1] = streamConfig.getStreamId();
                    setEncodeTypeValue[2] = encodeType != 0 ? 40962 : 40961;

                    streamConfig.setFormat(encodeType);
                    streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);

                    if (mCaptureSession == null) {
                        LogUtils.i("hme_engine_java[cam2]", "[setEncodeType] mCaptureSession is null, execute later");
                        return;
                    }

                    try {
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FORMAT, setEncodeTypeValue);
                        resetCaptureRequest();
                        LogUtils.i("hme_engine_java[cam2]",
                                "[setEncodeType] setEncodeTypeValue:" + Arrays.toString(setEncodeTypeValue));
                        camera2EncodedImageReaders[streamConfig.getStreamId()].setFormat(encodeType);
                    } catch (Exception e) {
                        LogUtils.e("hme_engine_java[cam2]", "[dynamicFormat] is not available");
                    }
                }
            }
        }
    }

    @Override
    public void setFrameRate(int captureWidth, int captureHeight, int fps) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]", "[setFrameRate] resolution: " + captureWidth + ", " + captureHeight
                    + ", fps:" + fps);

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (streamConfig != null) {
                streamConfig.setFps(fps);
                if (streamConfig.isStarted()) {
                    if (mCaptureSession == null) {
                        LogUtils.i("hme_engine_java[cam2]", "[setFrameRate] mCaptureSession is null, execute later");
                        return;
                    }

                    Byte[] dynamicFPSValue = new Byte[3];// {count, streamId, fps}
                    dynamicFPSValue[0] = 1; // 一个streamId set fps.
                    dynamicFPSValue[1] = (byte) streamConfig.getStreamId();
                    dynamicFPSValue[2] = (byte) fps;
                    mPreviewBuilder.set(CaptureRequestExKeyUtils.DYNAMIC_FPS, dynamicFPSValue);
                    resetCaptureRequest();
                    LogUtils.i("hme_engine_java[cam2]", "[setFrameRate] setFrameRate:" + Arrays.toString(dynamicFPSValue));
                }
            }
        }
    }

    @Override
    public void setResolution(int captureWidth, int captureHeight, int woutputWidth, int houtputHeight) {
        synchronized (mCaptureSessionLock) {
            LogUtils.i("hme_engine_java[cam2]",
                    "[setResolution] origin: " + captureWidth + ", " + captureHeight + ".");

            StreamConfig streamConfig = getStreamConfigByResolution(captureWidth, captureHeight, streamConfigs);
            if (streamConfig != null) {
                camera2EncodedImageReaders[streamConfig.getStreamId()].setCaptureResolution(woutputWidth, houtputHeight);
                streamConfig.setCaptureWidth(woutputWidth);
                streamConfig.setCaptureHeight(houtputHeight);
                streamConfigs.set(streamConfigs.indexOf(streamConfig), streamConfig);
                if (streamConfig.isStarted()) {
                    if (mCaptureSession == null) {
                        LogUtils.i("hme_engine_java[cam2]", "[setFrameRate] mCaptureSession is null, execute later");
                        return;
                    }

                    resetBypassStreamResolution();
                    LogUtils.i("hme_engine_java[cam2]", "[setResolution] New: " + woutputWidth + ", " + houtputHeight + ".");
                }
            }
        }
    }

    /**
     * Delayed param refresh scheduled by addStream for a stream's first add. It runs on the
     * Timer's own thread and goes through the locking setters.
     */
    class UpdateTask extends TimerTask {
        int width;
        int height;
        StreamConfig streamConfig;

        UpdateTask(int width, int height, StreamConfig streamConfig) {
            this.width = width;
            this.height = height;
            this.streamConfig = streamConfig;
        }

        @Override
        public void run() {
            LogUtils.i("hme_engine_java[cam2]", "add stream and encodeType changed.");
            UpdateParams(width, height, streamConfig);
        }
    }

    /**
     * Builds a fresh preview request with auto control, AE, AWB and continuous-video AF plus the
     * per-stream encoder tags, and then opens a new session over outputSurfaceList. It needs an
     * open camera device, cusSurfaceView and surfaceHolder; if any is null it logs and returns
     * without opening a session.
     */
    class CaptureStartProc implements Runnable {
        public CaptureStartProc() {
        }

        @Override
        public void run() {
            try {
                if (mCameraDevice == null) {
                    LogUtils.e("hme_engine_java[cam2]", "CameraDevice is null");
                    return;
                }
                if (cusSurfaceView == null) {
                    LogUtils.e("hme_engine_java[cam2]", "cusSurfaceView is null!");
                    return;
                }
                if (surfaceHolder == null) {
                    LogUtils.e("hme_engine_java[cam2]", "surfaceHolder is null!");
                    return;
                }
                LogUtils.i("hme_engine_java[cam2]", "reset mPreviewBuilder");
                mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                mPreviewBuilder
                        .set(CaptureRequestExKeyUtils.H264_SVC,
                                CaptureRequestExKeyUtils.createIntTagsByMethod("getSvcMode", streamConfigs));
                int[] iFrameInterval = CaptureRequestExKeyUtils.createIntTagsByMethod("getIFrameInterval", streamConfigs);
                LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest getIFrameInterval :" + Arrays.toString(iFrameInterval));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL, iFrameInterval);
                int[] resBitrate = CaptureRequestExKeyUtils.createIntTagsByMethod("getRealBitrate", streamConfigs);
                LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest getRealBitRate :" + Arrays.toString(resBitrate));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE, resBitrate);
                int[] bitrateMode = CaptureRequestExKeyUtils.createIntTagsByMethod("getBitrateMode", streamConfigs);
                LogUtils.i("hme_engine_java[cam2]", "buildCaptureRequest bitrateMode :" + Arrays.toString(bitrateMode));
                mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_BITRATEMODE, bitrateMode);

                mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRanges[mFpsIndex]);
                // Status 1 targets the preview holder's surface; otherwise the first output
                // surface is the initial target.
                if (cusSurfaceView.getSurfaceStatus() == 1) {
                    mPreviewBuilder.addTarget(surfaceHolder.getSurface());
                } else {
                    mPreviewBuilder.addTarget(outputSurfaceList.get(0));
                }

                LogUtils.i("hme_engine_java[cam2]", "createCaptureSession before");
                mCameraDevice.createCaptureSession(outputSurfaceList,
                        new CaptureStateCallback2(),
                        mHandler);
                LogUtils.i("hme_engine_java[cam2]", "createCaptureSession after");
            } catch (CameraAccessException e) {
                LogUtils.e("hme_engine_java[cam2]", "Camera access exception " + e.toString());
            } catch (Exception e) {
                LogUtils.e("hme_engine_java[cam2]", "Camera exception " + e.toString());
            }
        }

        /**
         * Callback for sessions opened by CaptureStartProc.
         */
        class CaptureStateCallback2 extends CameraCaptureSession.StateCallback {

            @Override
            public void onConfigured(CameraCaptureSession session) {
                LogUtils.i("hme_engine_java[cam2]", "capture session onConfigured");
                synchronized (mCaptureSessionLock) {
                    // The session is published under the lock, so setters running later see it and
                    // act directly instead of queuing.
                    mCaptureSession = session;
                    JNIBridge.msgSendCamera2(2, mNativeClassInstance);
                    try {
                        mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback,
                                mHandler);
                    } catch (CameraAccessException e) {
                        LogUtils.e("hme_engine_java[cam2]", "setRepeatingRequest CameraAccessException " + e.toString());
                    } catch (Exception e) {
                        LogUtils.e("hme_engine_java[cam2]", "setRepeatingRequest exception " + e.toString());
                    }

                    // re-add started streams and streams waiting to be added
                    LogUtils.i("hme_engine_java[cam2]", "reAddStreams");
                    LogUtils.i("hme_engine_java[cam2]", "waitingAddStreamList: " + waitingAddStreamList.toString());
                    // Re-adds every stream that was already started or was queued to be added,
                    // which reattaches each reader surface and tag to the new request builder.
                    for (int i = 0; i < streamConfigs.size(); i++) {
                        if (streamConfigs.get(i).isStarted() || waitingAddStreamList.contains(streamConfigs.get(i).getStreamId())) {
                            LogUtils.i("hme_engine_java[cam2]", "reAddStreams res: " + streamConfigs.get(i).getOriginWidth() + "x"+ streamConfigs.get(i).getOriginHeight());
                            addStream(streamConfigs.get(i));
                        }
                    }
                }
            }
            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                LogUtils.e("hme_engine_java[cam2]", "capture session onConfigureFailed");
            }

            @Override
            public void onReady(CameraCaptureSession session)
            {
                super.onReady(session);
            }
        }
    }

    /**
     * Callback for reconfigured sessions: success publishes the session, replays the queued
     * removes and adds, and pushes all stored stream state. Both outcomes bump configCnt.
     */
    class CaptureStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            LogUtils.i("hme_engine_java[cam2]", "reConfigCaptureSession onConfigured: init");
            synchronized (mCaptureSessionLock) {
                mCaptureSession = session;
                sessionCfgFlag = SESSION_CFG_SUCCESS;
                dealSessionConfigured();
                resetCaptureRequest();
                updateConfigCnt(HWMCamera2VideoCaptureImpl.this);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            LogUtils.i("hme_engine_java[cam2]", "reConfigCaptureSession onConfigureFailed: 2");
            sessionCfgFlag = SESSION_CFG_FAIL;
            // The failure handler takes no lock and only records the flag, notifies native code
            // and counts the attempt.
            JNIBridge.notifyCapFail(OPEN_CAMERA_FAIL, mNativeClassInstance);
            updateConfigCnt(HWMCamera2VideoCaptureImpl.this);
        }
    }

    /**
     * Post-increment: returns the count before this attempt was added.
     */
    static int updateConfigCnt(HWMCamera2VideoCaptureImpl impl) {
        return impl.configCnt++;
    }
}
