/*
 * Captures the device screen, and on Android 10 and later the audio other apps play, for screen
 * sharing, running as a bound foreground service. onBind reads a JSON CastShareConfig and the
 * projection permission Intent, then starts a HandlerThread whose CaptureHandler runs each step in
 * order: create the MediaProjection, start the frame consumer and the stall detector, request
 * audio mixing, set up either an EGL texture path or an ImageReader path, then create the
 * VirtualDisplay that draws into it. Each captured frame becomes a TextureFrame or ImageFrame in a
 * bounded queue handed to ProcessFrameWithQueue, while audio is read in 10 ms chunks and passed to
 * ChatPermissionSdkWrapper. Messages are posted only while mCaptureStarted is set, and onDestroy
 * posts the stop message before quitting the thread, so teardown also runs on the capture thread.
 */
package com.huawei.hwmconf.sdk.videocapture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES20;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import com.huawei.cloudlink.tup.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.util.FpsHelper;
import com.huawei.hwmconf.sdk.util.UTHandleForCast;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.NotificationUtils;
import com.huawei.hwmfoundation.utils.NumberUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoCaptureType;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.EglFrameBuffer;
import com.huawei.media.video.gles.FullFrameRect;
import com.huawei.media.video.gles.GlUtil;
import com.huawei.media.video.gles.OffscreenSurface;
import com.huawei.media.video.gles.Texture2dProgram;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Screen sharing service that captures the screen video and the playback audio.
 */
public class VisionScreenRecorderService extends Service {
    private static final String TAG = "VisionScreenRecorderService";
    /**
     * Period in milliseconds of the stall detector loop, and also how long a frame gap must last
     * before a re-capture is requested.
     */
    private static final int FRAME_DETECTION_INTERVAL = 500;
    private CaptureHandler mCaptureHandler;
    private OffscreenSurface mOffscreenSurface;
    private FullFrameRect mFullFrameBlitExt;
    private SurfaceTexture mTexture;
    private EglFrameBuffer mFrameBuffer;
    private EglCore mEglCore;
    private int mTextureId;
    private ImageReader mImageReader;
    private int mImageBufferBytes;
    private Surface mGlSurface;
    private MediaProjection mMediaProjection;
    private HandlerThread mCaptureThread;
    /**
     * Set by recreateVirtualDisplay just before it releases the display, so
     * VirtualDisplayCallback.onStopped knows to build a new display at the new size rather than
     * treat the stop as final.
     */
    private AtomicBoolean mReloadingVirtualDisplay = new AtomicBoolean(false);
    private VirtualDisplay mVirtualDisplay;
    /**
     * Gates both sending and handling of capture messages; it is set once the capture thread
     * exists and cleared only after that thread has been joined.
     */
    private AtomicBoolean mCaptureStarted = new AtomicBoolean(false);
    /**
     * Serialises setup and release of the EGL objects and the ImageReader against the per-frame
     * updateImage and updateTexture work.
     */
    private ReentrantLock mScreenRecorderLock = new ReentrantLock();
    private CastShareConfig mCastShareConfig;
    private Intent mCastShareIntent;
    private AudioRecord mAudioRecord;
    /**
     * Reports the first frame and the periodic frame rate measured by FpsHelper to
     * UTHandleForCast; it is registered in createVirtualDisplay and removed in stopProjection.
     */
    private FpsHelper.TaskInDurationListener mTaskInDurationListener = new FpsHelper.TaskInDurationListener() {
        @Override
        public void taskForFirstFrame() {
            UTHandleForCast.instance().execute(UTHandleForCast.CastUtExecuteType.TYPE_FIRST_FRAME);
        }

        @Override
        public void taskForFps(int fps, long perFrameTime) {
            UTHandleForCast.instance().setFps(fps).execute(UTHandleForCast.CastUtExecuteType.TYPE_FPS);
        }
    };
    /**
     * Bounded by RECORDER_MAX_FRAME, which putFrame also uses as the point where it drops all
     * queued frames, so a put after that clear has room.
     */
    private LinkedBlockingQueue<VideoFrame> mFrameQueue = new LinkedBlockingQueue<>(VisionScreenRecorderSettings.RECORDER_MAX_FRAME);
    /**
     * Bytes per audio read, set by initAudioCaptureData; it stays 0 until audio capture has been
     * initialised.
     */
    private int mAudioBufferSize = 0;

    /**
     * Both the texture path and the ImageReader path post the same MESSAGE_VIDEO_CAPTURE, and
     * processVideoCaptureMsg picks the path from the configured capture type.
     */
    private SurfaceTexture.OnFrameAvailableListener mFrameAvailableListener = texture -> sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE);

    private ImageReader.OnImageAvailableListener mImageAvailableListener = reader -> sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE);

    private ProcessFrameWithQueue mProcessFrameWithQueue;
    /**
     * Recomputed in initEglCap from the capture size and read by updateTexture to decide whether
     * mipmaps are generated after each draw.
     */
    private boolean mEnableMipmap = true;
    /**
     * Counts failed audio reads so the error is logged only once per 50 failures instead of every
     * 10 ms.
     */
    private int mAudioCaptureErrorTimes = 0;
    private long mLastProcessImageTime = 0;
    /**
     * Wall-clock time of the last MESSAGE_VIDEO_CAPTURE, written on the capture thread and read by
     * the stall detector thread; 0 means no frame since the display was (re)created, which keeps
     * the detector idle.
     */
    volatile long mLastSendFrameTime = 0;
    /**
     * Loop flag of the stall detector thread; clearing it lets the thread finish after its current
     * sleep.
     */
    volatile boolean isFrameDetectionStart = false;
    private Thread mFrameDetectionThread;

    /**
     * Runs on the capture thread. A non-positive width or height is ignored; an equal size does
     * nothing, and a new size is stored in the config before the display is rebuilt so
     * createVirtualDisplay picks it up.
     */
    private void changeCastResolutionIfNeed(Size resolution) {
        HCLog.info(TAG, " enter changeCastResolutionIfNeed resolution : " + resolution);
        if (resolution.getWidth() <= 0 || resolution.getHeight() <= 0) {
            HCLog.error(TAG, " changeCastResolutionIfNeed invalid resolution ");
            return;
        }

        if (mCastShareConfig.getWidth() != resolution.getWidth()
            || mCastShareConfig.getHeight() != resolution.getHeight()) {
            mCastShareConfig.setWidth(resolution.getWidth());
            mCastShareConfig.setHeight(resolution.getHeight());
            recreateVirtualDisplay();
        }
        HCLog.info(TAG, " leave changeCastResolutionIfNeed ");
    }

    /**
     * Called on the thread that calls changeScreenCastShareConfig. Turning audio on starts the
     * read loop with one message; turning it off removes the pending message, and the loop also
     * stops because processAudioCaptureMsg checks the same flag.
     */
    private void changeCastShareAudioIfNeed(boolean shareAudio) {
        HCLog.info(TAG, " enter changeCastShareAudioIfNeed shareAudio : " + shareAudio);
        if (mCastShareConfig.getIsShareAudio() != shareAudio) {
            mCastShareConfig.setIsShareAudio(shareAudio);
            // If mAudioRecord is not ready yet, this message is ignored by processAudioCaptureMsg,
            // and initAudioCaptureData starts the loop later because it sees the flag set.
            if (shareAudio && isAudioCaptureApiSupported()) {
                HCLog.info(TAG, " changeCastShareAudioIfNeed sendEmptyMessage ");
                sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE);
            } else {
                HCLog.info(TAG, " changeCastShareAudioIfNeed removeMessages ");
                removeMessages(VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE);
            }
        }
        HCLog.info(TAG, " leave changeCastShareAudioIfNeed ");
    }

    /**
     * Turns the permission result Intent received in onBind into a MediaProjection; on failure
     * mMediaProjection stays null and the later display and audio setup steps log and return.
     */
    private void createMediaProjection() {
        MediaProjectionManager projectionManager = (MediaProjectionManager) Utils
            .getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager == null) {
            HCLog.error(TAG, " createMediaProjection projectionManager is null ");
            return;
        }

        mMediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, mCastShareIntent);
    }

    /**
     * Runs on the capture thread after MESSAGE_START_CAPTURE, and again after each resolution
     * change via onStopped. The display's output Surface is the SurfaceTexture surface in texture
     * mode or the ImageReader surface otherwise, so the matching resource must already exist.
     */
    private void createVirtualDisplay() {
        HCLog.info(TAG, " enter createVirtualDisplay ");
        if (mMediaProjection == null) {
            HCLog.error(TAG, " createVirtualDisplay mMediaProjection is null ");
            return;
        }
        if (mCastShareConfig == null) {
            HCLog.error(TAG, " createVirtualDisplay mCastShareConfig is null ");
            return;
        }

        VideoCaptureType captureType = mCastShareConfig.getCaptureType();
        HCLog.info(TAG, " createVirtualDisplay captureType : " + captureType);
        UTHandleForCast.instance().setCastType(CastType.CAST_TYPE_SCREEN)
            .setOptimalSize(new Size(mCastShareConfig.getWidth(), mCastShareConfig.getHeight()));
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(metrics);
            // In texture mode a resize must also resize the SurfaceTexture buffer, since the
            // texture itself is kept across display rebuilds.
            if (captureType == VideoCaptureType.CAPTURE_TYPE_TEXTURE) {
                if (mTexture != null) {
                    mTexture.setDefaultBufferSize(mCastShareConfig.getWidth(), mCastShareConfig.getHeight());
                }
            }
            // Width and height come from the config rather than the screen, while density is the
            // real screen's. Callbacks run on mCaptureHandler, so onStopped executes on the
            // capture thread.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                mCastShareConfig.getWidth(), mCastShareConfig.getHeight(), metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                captureType == VideoCaptureType.CAPTURE_TYPE_TEXTURE ?
                    mGlSurface : mImageReader.getSurface(), new VirtualDisplayCallback(), mCaptureHandler);
            UTHandleForCast.instance().execute(UTHandleForCast.CastUtExecuteType.TYPE_START);
            FpsHelper.instance().start();
            FpsHelper.instance().addTask(mTaskInDurationListener);
            // Reset so the stall detector waits for the first frame of this display before it
            // starts re-requesting frames.
            mLastSendFrameTime = 0;
        } catch (Exception e) {
            HCLog.error(TAG, " createVirtualDisplay error : " + e);
            UTHandleForCast.instance().setErrorMsg(e.toString()).execute(UTHandleForCast.CastUtExecuteType.TYPE_ERROR);
        }
        HCLog.info(TAG, " leave createVirtualDisplay ");
    }

    /**
     * Falls back to the ImageReader path when there is no config.
     */
    private VideoCaptureType getScreenShareCaptureType() {
        if (mCastShareConfig == null) {
            HCLog.error(TAG, " getScreenShareCaptureType mCastShareConfig is null ");
            return VideoCaptureType.CAPTURE_TYPE_IMAGE_RENDER;
        }

        return mCastShareConfig.getCaptureType();
    }

    /**
     * Runs once per MESSAGE_AUDIO_CAPTURE and re-posts the same message at the end, so reading
     * continues in a loop on the capture thread. The failure counter logs on the first failure and
     * then every 50th: it is 0, logs, resets to 0 and becomes 1, then logs again when it reaches
     * 50.
     */
    private void handleAudioCapture() {
        byte[] buffer = new byte[mAudioBufferSize];
        int result = mAudioRecord.read(buffer, 0, buffer.length);
        if (result > 0) {
            ChatPermissionSdkWrapper.getInstance().sendAudioData(buffer, result);
        } else {
            if (mAudioCaptureErrorTimes % 50 == 0) {
                HCLog.error(TAG, " handleMessage read error result : " + result);
                mAudioCaptureErrorTimes = 0;
            }
            mAudioCaptureErrorTimes += 1;
        }

        // Re-posted even after a failed read; the loop ends only when processAudioCaptureMsg sees
        // the record gone or audio sharing turned off.
        sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE);
    }

    @SuppressLint("MissingPermission")
    private void initAudioCaptureData(int audioSampleRate) {
        if (!isAudioCaptureApiSupported()) {
            HCLog.error(TAG, " initAudioCaptureData isAudioCaptureApiSupported false ");
            return;
        }

        if (audioSampleRate == 0) {
            HCLog.error(TAG, " initAudioCaptureData audioSampleRate is 0 ");
            return;
        }

        if (mMediaProjection == null) {
            HCLog.error(TAG, " initAudioCaptureData mMediaProjection is null ");
            return;
        }

        // For a 48000 Hz rate the per-read size below is 48000 / 100 * 2 = 960 bytes, that is 480
        // mono 16-bit samples.
        HCLog.info(TAG, " enter initAudioCaptureData audioSampleRate : " + audioSampleRate);
        // 16位采样，每次读取10ms数据所需的字节数
        mAudioBufferSize = audioSampleRate / 100 * 2;
        AudioPlaybackCaptureConfiguration captureConfiguration =
            new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build();
        AudioFormat format = new AudioFormat.Builder()
            .setEncoding(VisionScreenRecorderSettings.RECORDER_AUDIO_ENCODING)
            .setSampleRate(audioSampleRate)
            .setChannelMask(VisionScreenRecorderSettings.RECORDER_CHANNELS)
            .build();
        // The record buffer is set to twice the platform minimum, while each read takes only
        // mAudioBufferSize bytes.
        int bufferSize = AudioRecord.getMinBufferSize(audioSampleRate, VisionScreenRecorderSettings.RECORDER_CHANNELS,
            VisionScreenRecorderSettings.RECORDER_AUDIO_ENCODING);
        try {
            mAudioRecord = new AudioRecord.Builder()
                .setAudioFormat(format)
                .setBufferSizeInBytes(2 * bufferSize)
                .setAudioPlaybackCaptureConfig(captureConfiguration)
                .build();

            // Recording is started between the two prepareCaptureAudio calls so HWAudioManager can
            // treat this start as a capture start.
            HWAudioManager.getInstance().prepareCaptureAudio(true);
            mAudioRecord.startRecording();
            HWAudioManager.getInstance().prepareCaptureAudio(false);

            if (mCastShareConfig != null && mCastShareConfig.getIsShareAudio()) {
                HCLog.info(TAG, " initAudioCaptureData sendEmptyMessage MESSAGE_AUDIO_CAPTURE ");
                sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE);
            }
        } catch (Exception e) {
            HCLog.error(TAG, " initAudioCaptureData error : " + e);
        }
        HCLog.info(TAG, " leave initAudioCaptureData ");
    }

    /**
     * Any capture type other than texture or image render sets nothing up here.
     */
    private void initCaptureResource() {
        VideoCaptureType captureType = getScreenShareCaptureType();
        if (captureType == VideoCaptureType.CAPTURE_TYPE_TEXTURE) {
            initEgl();
        } else if (captureType == VideoCaptureType.CAPTURE_TYPE_IMAGE_RENDER) {
            initImageReader();
        }
    }

    /**
     * Needs mCaptureHandler already created, because initEglCap binds the frame listener to it; it
     * is called from the capture thread during MESSAGE_START_CAPTURE.
     */
    private void initEgl() {
        HCLog.info(TAG, " enter initEgl ");
        if (mCastShareConfig == null) {
            HCLog.error(TAG, " initEgl mCastShareConfig is null ");
            return;
        }
        mScreenRecorderLock.lock();
        try {
            initEglContext();
            initEglCap(mCastShareConfig.getWidth(),
                mCastShareConfig.getHeight());
        } catch (Exception e) {
            HCLog.error(TAG, "initEgl error " + e);
        } finally {
            mScreenRecorderLock.unlock();
        }
        HCLog.info(TAG, " leave initEgl ");
    }

    /**
     * Example: 1280 x 720 = 921600 pixels, above 640 x 480 = 307200, so mipmaps are on; exactly
     * 640 x 480 is not above the limit, so they stay off. The external texture receives the
     * display frames and its Surface is the one given to the virtual display.
     */
    private void initEglCap(int width, int height) {
        HCLog.info(TAG, " enter initEglCap ");
        mEnableMipmap = (width * height > 640 * 480) ? true : false;
        mFrameBuffer = new EglFrameBuffer(width, height, mEnableMipmap);
        mTextureId = mFullFrameBlitExt.createTextureObject();
        mTexture = new SurfaceTexture(mTextureId);
        mTexture.setDefaultBufferSize(width, height);
        mTexture.setOnFrameAvailableListener(mFrameAvailableListener, mCaptureHandler);
        mGlSurface = new Surface(mTexture);
        HCLog.info(TAG, " leave initEglCap ");
    }

    /**
     * The small offscreen surface exists only to make the new context current on this thread; the
     * external-texture program built afterwards needs that current context.
     */
    private void initEglContext() {
        HCLog.info(TAG, " enter initEglContext ");
        mEglCore = new EglCore(null, 1);
        mOffscreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffscreenSurface.makeCurrent();
        mFullFrameBlitExt = new FullFrameRect(
            new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        HCLog.info(TAG, " leave initEglContext ");
    }

    @SuppressLint("WrongConstant")
    private void initImageReader() {
        HCLog.info(TAG, " enter initImageReader ");
        if (mCastShareConfig == null) {
            HCLog.error(TAG, " initImageReader mCastShareConfig is null ");
            return;
        }

        mScreenRecorderLock.lock();
        if (mImageReader == null) {
            mImageReader = ImageReader.newInstance(
                mCastShareConfig.getWidth(),
                mCastShareConfig.getHeight(),
                PixelFormat.RGBA_8888, 1);
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mCaptureHandler);
        }
        // Bytes per RGBA_8888 pixel, later turned into bits for ImageFrame.
        mImageBufferBytes = 4;
        mScreenRecorderLock.unlock();
        HCLog.info(TAG, " leave initImageReader ");
    }

    private boolean isAudioCaptureApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Used only on the ImageReader path to drop images that arrive faster than the configured
     * frame rate.
     */
    private boolean needControlImageFrameRate() {
        long time = Calendar.getInstance().getTimeInMillis();
        // This returns true while less than one frame interval has passed since
        // mLastProcessImageTime. At 15 fps the interval is 1000 / 15 = 66 ms. A difference of 0 is
        // not throttled, and the frame rate must be above zero for the division.
        return (time - mLastProcessImageTime > 0
            && time - mLastProcessImageTime < 1000 / mCastShareConfig.getFrameRate());
    }

    /**
     * Audio data is read only when a record has been initialised and audio sharing is enabled;
     * otherwise the read loop stops because handleAudioCapture is what re-posts the message.
     */
    private void processAudioCaptureMsg() {
        if (mAudioRecord == null || mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return;
        }

        if (mCastShareConfig == null || !mCastShareConfig.getIsShareAudio()) {
            return;
        }

        handleAudioCapture();
    }

    /**
     * Rows of the image buffer can be wider than the frame. Example: width 1280, pixel stride 4,
     * row stride 5184 give rowPadding 5184 - 5120 = 64 bytes, so the bitmap is built 1280 + 64 / 4
     * = 1296 pixels wide to match the buffer, then cropped back to 1280.
     */
    private void processImage(Image image) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowPadding = planes[0].getRowStride() - pixelStride * mCastShareConfig.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(mCastShareConfig.getWidth() + rowPadding / pixelStride,
            mCastShareConfig.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
            mCastShareConfig.getWidth(), mCastShareConfig.getHeight());
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int[] imageBytes = BitmapUtil.getPixelsBytes(bitmap);
        // mImageBufferBytes << 3 turns 4 bytes into 32 bits per pixel.
        putFrame(new ImageFrame(imageWidth, imageHeight, imageBytes, mImageBufferBytes << 3));
        bitmap.recycle();
        image.close();
    }

    /**
     * Used for both new-frame messages and stall detection messages; anything other than texture
     * mode takes the ImageReader path.
     */
    private void processVideoCaptureMsg() {
        VideoCaptureType captureType = getScreenShareCaptureType();
        if (captureType == VideoCaptureType.CAPTURE_TYPE_TEXTURE) {
            updateTexture();
        } else {
            updateImage();
        }
    }

    /**
     * When the queue holds RECORDER_MAX_FRAME frames all of them are dropped rather than only the
     * oldest, so the consumer resumes from the newest frame. put waits only if the queue refills
     * concurrently.
     */
    private void putFrame(VideoFrame frame) {
        if (mFrameQueue.size() >= VisionScreenRecorderSettings.RECORDER_MAX_FRAME) {
            HCLog.warn(TAG, " putFrame the queue is full ");
            mFrameQueue.clear();
        }

        try {
            mFrameQueue.put(frame);
        } catch (InterruptedException e) {
            HCLog.error(TAG, " putFrame error " + e);
        }
    }

    /**
     * Does nothing when no display exists; the new size is already in the config and will be used
     * the next time a display is created. The new display is built by
     * VirtualDisplayCallback.onStopped, which checks the flag set here.
     */
    private void recreateVirtualDisplay() {
        if (mVirtualDisplay != null) {
            mReloadingVirtualDisplay.set(true);
            mVirtualDisplay.release();
            mVirtualDisplay = null;
            // The ImageReader has a fixed size, so image mode needs a new reader; texture mode is
            // resized in createVirtualDisplay instead.
            if (getScreenShareCaptureType() == VideoCaptureType.CAPTURE_TYPE_IMAGE_RENDER) {
                releaseImageReader();
                initImageReader();
            }
        }
    }

    private void releaseCaptureResource() {
        VideoCaptureType captureType = getScreenShareCaptureType();
        if (captureType == VideoCaptureType.CAPTURE_TYPE_TEXTURE) {
            releaseEgl();
        } else if (captureType == VideoCaptureType.CAPTURE_TYPE_IMAGE_RENDER) {
            releaseImageReader();
        }
    }

    /**
     * Capture objects are released before the context they were created in, under the same lock
     * the frame update uses.
     */
    private void releaseEgl() {
        HCLog.info(TAG, " enter releaseEgl ");
        mScreenRecorderLock.lock();
        try {
            releaseEglCap();
            releaseEglContext();
        } catch (Exception e) {
            HCLog.error(TAG, " releaseEgl error " + e);
        } finally {
            mScreenRecorderLock.unlock();
        }
        HCLog.info(TAG, " leave releaseEgl ");
    }

    /**
     * The context is made current first because deleting the GL texture and frame buffer needs it.
     * The frame listener is removed before the SurfaceTexture is released so no further frame
     * messages come from it.
     */
    private void releaseEglCap() {
        HCLog.info(TAG, " enter releaseEglCap ");
        if (mOffscreenSurface != null) {
            mOffscreenSurface.makeCurrent();
        }

        if (mTexture != null) {
            mTexture.setOnFrameAvailableListener(null);
        }

        if (mGlSurface != null) {
            mGlSurface.release();
            mGlSurface = null;
        }

        if (mTexture != null) {
            mTexture.release();
            mTexture = null;
        }

        if (mFrameBuffer != null) {
            mFrameBuffer.destroy();
            mFrameBuffer = null;
        }

        if (mTextureId > 0) {
            if (mFullFrameBlitExt != null) {
                mFullFrameBlitExt.deleteTextureObject(mTextureId);
            }
            mTextureId = 0;
        }
        HCLog.info(TAG, " leave releaseEglCap ");
    }

    /**
     * The program is released while the context is still current; only then is the context
     * detached and the surface and core destroyed.
     */
    private void releaseEglContext() {
        HCLog.info(TAG, " enter releaseEglContext ");
        if (mFullFrameBlitExt != null) {
            mFullFrameBlitExt.release(true);
            mFullFrameBlitExt = null;
        }

        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mOffscreenSurface != null) {
            mOffscreenSurface.release();
            mOffscreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        HCLog.info(TAG, " leave releaseEglContext ");
    }

    private void releaseImageReader() {
        HCLog.info(TAG, " enter releaseImageReader ");
        mScreenRecorderLock.lock();
        try {
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
        } catch (Exception e) {
            HCLog.error(TAG, " releaseImageReader error " + e);
        } finally {
            mScreenRecorderLock.unlock();
        }
        HCLog.info(TAG, " leave releaseImageReader ");
    }

    /**
     * Like sendMessage, this is a no-op before the capture thread is started or after it is
     * stopped.
     */
    private void removeMessages(int message) {
        if (mCaptureStarted.get() && mCaptureHandler != null) {
            mCaptureHandler.removeMessages(message);
        }
    }

    /**
     * Messages posted while capture is not started or without a handler are dropped, so any call
     * before startCaptureThread has no effect.
     */
    final void sendEmptyMessage(int message) {
        sendMessage(message, null);
    }

    private void sendMessage(int message, Object obj) {
        if (mCaptureStarted.get() && mCaptureHandler != null) {
            if (obj == null) {
                mCaptureHandler.sendEmptyMessage(message);
            } else {
                Message msg = new Message();
                msg.what = message;
                msg.obj = obj;
                mCaptureHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Asynchronous: the sample rate arrives in onSuccess on an unspecified thread and is forwarded
     * to the capture thread, where initAudioCaptureData runs. On failure audio simply stays off.
     * Below Android 10 audio is never requested.
     */
    private void startAudioMix() {
        if (!isAudioCaptureApiSupported()) {
            return;
        }

        HCLog.info(TAG, " enter startAudioMix ");
        ChatPermissionSdkWrapper.getInstance().startAudioMix(new SdkCallback<Integer>() {
            @Override
            public void onSuccess(Integer audioSampleRate) {
                HCLog.info(TAG, " startAudioMix onSuccess sampleRate : " + audioSampleRate);
                sendMessage(VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE_RECORDER, audioSampleRate);
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, " startAudioMix onFailed error : " + error);
            }
        });
        HCLog.info(TAG, " leave startAudioMix ");
    }

    /**
     * Any earlier capture thread is stopped first, and mCaptureStarted is set only after the
     * handler exists so posted messages always have somewhere to go.
     */
    private void startCaptureThread() {
        HCLog.info(TAG, " enter startCaptureThread ");
        stopCaptureThread();
        mCaptureThread = new HandlerThread("VisionScreenCaptureThread");
        mCaptureThread.start();
        mCaptureHandler = new CaptureHandler(mCaptureThread.getLooper());
        mCaptureStarted.set(true);
        HCLog.info(TAG, " leave startCaptureThread ");
    }

    /**
     * Replaces any earlier consumer and detector. The detector wakes every 500 ms and, if the last
     * video message is over 500 ms old, asks the capture thread to process a frame again; this
     * does not update mLastSendFrameTime, so during a still screen it repeats every cycle.
     */
    private void startProcessFrameThread() {
        HCLog.info(TAG, " enter startProcessFrameThread ");
        stopProcessFrameThread();
        int threadName = NumberUtils.getRandomNumber(1000);
        String processFrameThreadName = "ProcessFrameWithQueue-" + threadName;
        mProcessFrameWithQueue = new ProcessFrameWithQueue(mFrameQueue, processFrameThreadName);
        HCLog.info(TAG, " leave startProcessFrameThread name : " + processFrameThreadName);
        isFrameDetectionStart = true;
        mFrameDetectionThread = new Thread("FrameDetection-" + threadName) {
            public void run() {
                HCLog.info(TAG, " start FrameDetection thread name: " + getName());
                while (isFrameDetectionStart) {
                    // In texture mode a re-capture redraws the last latched frame and queues it
                    // again; in image mode acquireLatestImage returns null when no new image is
                    // pending, and updateImage logs and returns.
                    if (mLastSendFrameTime != 0
                        && System.currentTimeMillis() - mLastSendFrameTime > FRAME_DETECTION_INTERVAL) {
                        sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_DETECTION);
                    }
                    try {
                        Thread.sleep(FRAME_DETECTION_INTERVAL);
                    } catch (InterruptedException e) {
                        HCLog.error(TAG, " FrameDetection error " + e);
                    }
                }

                HCLog.info(TAG, " stop FrameDetection thread name: " + getName());
            }
        };
        mFrameDetectionThread.start();
    }

    /**
     * Does nothing unless onBind received both the config and the permission Intent. The start
     * message is queued ahead of the display message, so projection and capture resources exist
     * before the display is created.
     */
    private void startProjection() {
        HCLog.info(TAG, " enter startProjection ");
        if (mCastShareConfig != null && mCastShareIntent != null) {
            startCaptureThread();
            sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_START_CAPTURE);
            sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_DISPLAY);
        }
        HCLog.info(TAG, " leave startProjection ");
    }

    /**
     * quitSafely lets messages already due, such as the stop message posted by onDestroy, run
     * before the looper ends. mCaptureStarted is cleared only after the join of up to 3 seconds,
     * so that stop message still passes the check in handleMessage.
     */
    private void stopCaptureThread() {
        HCLog.info(TAG, " enter stopCaptureThread ");
        if (mCaptureThread != null) {
            mCaptureThread.quitSafely();
            try {
                mCaptureThread.join(3 * 1000);
                mCaptureStarted.set(false);
                if (mCaptureHandler != null) {
                    mCaptureHandler.removeCallbacksAndMessages(null);
                    mCaptureHandler = null;
                }
            } catch (Exception e) {
                HCLog.error(TAG, " stopCaptureThread error : " + e);
            } finally {
                mCaptureThread = null;
            }
        }
        HCLog.info(TAG, " leave stopCaptureThread ");
    }

    /**
     * The queue is cleared before the EmptyFrame is added, so the EmptyFrame is the only item left
     * for the consumer. The detector thread is not joined; it ends after its current sleep when it
     * sees the cleared flag.
     */
    private void stopProcessFrameThread() {
        HCLog.info(TAG, " enter stopProcessFrameThread ");
        String processFrameThreadName = "";
        if (mProcessFrameWithQueue != null) {
            processFrameThreadName = mProcessFrameWithQueue.getName();
            mFrameQueue.clear();
            putFrame(new EmptyFrame());
            mProcessFrameWithQueue = null;
        }
        if (mFrameDetectionThread != null) {
            isFrameDetectionStart = false;
            mFrameDetectionThread = null;
        }
        HCLog.info(TAG, " leave stopProcessFrameThread name : " + processFrameThreadName);
    }

    /**
     * Audio is torn down first: the SDK mix is stopped, then the record is stopped and released,
     * with errors logged and the field cleared either way. The display is released before the
     * projection that created it.
     */
    private void stopProjection() {
        HCLog.info(TAG, " enter stopProjection ");
        if (isAudioCaptureApiSupported()) {
            HCLog.info(TAG, " stopProjection isSupportAudioCaptureApi true ");
            ChatPermissionSdkWrapper.getInstance().stopAudioMix();
            if (mAudioRecord != null) {
                try {
                    mAudioRecord.stop();
                    mAudioRecord.release();
                } catch (Exception e) {
                    HCLog.error(TAG, " stopProjection stop mAudioRecord error : " + e);
                }
                mAudioRecord = null;
            }
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        FpsHelper.instance().removeTask(mTaskInDurationListener);
        FpsHelper.instance().stop();
        mLastSendFrameTime = 0;
        HCLog.info(TAG, " leave stopProjection ");
    }

    /**
     * Every acquired image is closed on every path, since the reader holds a single image and a
     * new one cannot arrive until the current one is closed.
     */
    private void updateImage() {
        mScreenRecorderLock.lock();
        try {
            if (mCastShareConfig == null) {
                HCLog.error(TAG, " updateImage mCastShareConfig is null ");
                return;
            }

            if (mImageReader == null) {
                HCLog.error(TAG, " updateImage mImageReader is null ");
                return;
            }

            Image image = mImageReader.acquireLatestImage();
            if (image == null) {
                HCLog.error(TAG, " updateImage image is null ");
                return;
            }

            if (!needControlImageFrameRate()) {
                mLastProcessImageTime = System.currentTimeMillis();
                FpsHelper.instance().addFrame();
                try {
                    processImage(image);
                } finally {
                    image.close();
                }
            } else {
                image.close();
            }
        } catch (Exception e) {
            HCLog.error(TAG, "  updateImage error : " + e);
        } finally {
            mScreenRecorderLock.unlock();
        }
    }

    /**
     * Latches the newest display frame into the external texture, draws it with identity matrices
     * into a frame buffer of the configured size, and queues that buffer's texture with the EGL
     * context so the consumer can use it. The resize before binding keeps the buffer in step with
     * resolution changes.
     */
    private void updateTexture() {
        mScreenRecorderLock.lock();
        try {
            if (mCastShareConfig == null) {
                HCLog.error(TAG, " updateTexture mCastShareConfig is null ");
                return;
            }

            FpsHelper.instance().addFrame();
            mTexture.updateTexImage();
            mFrameBuffer.resize(
                mCastShareConfig.getWidth(),
                mCastShareConfig.getHeight());
            mFrameBuffer.bind();
            GLES20.glViewport(0, 0,
                mCastShareConfig.getWidth(),
                mCastShareConfig.getHeight());
            mFullFrameBlitExt.drawFrame(mTextureId,
                GlUtil.getIdEntityMatrix(),
                GlUtil.getIdEntityMatrix());
            if (mEnableMipmap) {
                mFrameBuffer.generateMipmap();
            }
            mFrameBuffer.unbind();
            putFrame(new TextureFrame(mEglCore.getEglContext(),
                mFrameBuffer.getTextureId(),
                mCastShareConfig.getWidth(),
                mCastShareConfig.getHeight()));
        } catch (Exception e) {
            HCLog.error(TAG, " updateTexture error : " + e.getMessage());
        } finally {
            mScreenRecorderLock.unlock();
        }
    }

    /**
     * Change the resolution and sharing audio configuration during screen sharing
     *
     * @param resolution resolution
     * @param isShareAudio Whether to share audio
     */
    public void changeScreenCastShareConfig(Size resolution, Boolean isShareAudio) {
        HCLog.info(TAG, " enter changeScreenCastShareConfig resolution : " + resolution
            + " , shareAudio : " + isShareAudio);
        if (mCastShareConfig == null) {
            HCLog.error(TAG, " changeCastShareConfig mCastShareConfig is null ");
            return;
        }

        // A null handler means capture has not started or has already been stopped.
        if (mCaptureHandler == null) {
            HCLog.error(TAG, " changeCastShareConfig mCaptureHandler is null ");
            return;
        }

        if (resolution != null) {
            sendMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_RESOLUTION, resolution);
        }

        if (isShareAudio != null) {
            changeCastShareAudioIfNeed(isShareAudio);
        }

        HCLog.info(TAG, " leave changeScreenCastShareConfig ");
    }

    @Override
    public IBinder onBind(Intent intent) {
        HCLog.info(TAG, " enter onBind ");
        String jsonConfig = intent.getStringExtra("KEY_FOR_CAST_SHARE_CONFIG");
        if (!TextUtils.isEmpty(jsonConfig)) {
            mCastShareConfig = GsonUtil.fromJson(jsonConfig, CastShareConfig.class);
            HCLog.info(TAG, " onBind mCastShareConfig : " + GsonUtil.toJson(mCastShareConfig));
        } else {
            HCLog.error(TAG, " onBind mCastShareConfig is invalid ");
        }

        Parcelable parcelable = intent.getParcelableExtra("KEY_FOR_CAST_SHARE_INTENT");
        if (parcelable instanceof Intent) {
            mCastShareIntent = (Intent) parcelable;
            HCLog.info(TAG, " onBind mCastShareIntent : " + mCastShareIntent);
        } else {
            HCLog.error(TAG, " onBind mCastShareIntent is invalid ");
        }
        startProjection();
        HCLog.info(TAG, " leave onBind ");
        return new VisionScreenRecorderBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HCLog.info(TAG, " enter onCreate ");
        startForegroundNotification();
        HCLog.info(TAG, " leave onCreate ");
    }

    @Override
    public void onDestroy() {
        HCLog.info(TAG, " enter onDestroy ");
        sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_STOP_CAPTURE);
        stopCaptureThread();
        stopForeground(true);
        super.onDestroy();
        HCLog.info(TAG, " leave onDestroy ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HCLog.info(TAG, " onStartCommand ");
        // The service is driven by binding, so the system is not asked to restart it after it is
        // killed.
        return START_NOT_STICKY;
    }

    /**
     * If NotificationUtils returns no notification, the service stays in the background and only
     * the error is logged.
     */
    public void startForegroundNotification() {
        HCLog.info(TAG, " enter startForegroundNotification ");
        Notification notification = NotificationUtils.createNotification(this,
            VisionScreenRecorderSettings.NOTIFICATION_CHANNEL_ID,
            VisionScreenRecorderSettings.NOTIFICATION_NAME, R.drawable.smartrooms_foreground_service_icon,
            VisionScreenRecorderSettings.NOTIFICATION_NAME,
            VisionScreenRecorderSettings.NOTIFICATION_CHANNEL_DESC);

        if (notification == null) {
            HCLog.error(TAG, " startForegroundNotification notification is null ");
            return;
        }

        startForeground(VisionScreenRecorderSettings.NOTIFICATION_ID, notification);
        HCLog.info(TAG, " leave startForegroundNotification ");
    }

    /**
     * Constants used by VisionScreenRecorderService
     */
    public static final class VisionScreenRecorderSettings {
        /**
         * Channel id for notification
         */
        public static final String NOTIFICATION_CHANNEL_ID = "VisionScreenCapture";
        /**
         * Channel name for notification
         */
        public static final String NOTIFICATION_NAME = "VisionScreenCaptureNotification";
        /**
         * Channel description for notification
         */
        public static final String NOTIFICATION_CHANNEL_DESC = "NotificationForVisionScreenCapture";
        /**
         * Notification id
         */
        public static final int NOTIFICATION_ID = 120;
        private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
        private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
        /**
         * Queue capacity, and the size at which putFrame empties the queue.
         */
        private static final int RECORDER_MAX_FRAME = 20;
        /**
         * Message codes handled by CaptureHandler; each must stay distinct because handleMessage
         * dispatches on them.
         */
        private static final int MESSAGE_AUDIO_CAPTURE = 1;
        private static final int MESSAGE_VIDEO_CAPTURE = 2;
        private static final int MESSAGE_AUDIO_CAPTURE_RECORDER = 3;
        private static final int MESSAGE_VIDEO_CAPTURE_DISPLAY = 4;
        private static final int MESSAGE_VIDEO_CAPTURE_RESOLUTION = 5;
        private static final int MESSAGE_START_CAPTURE = 6;
        private static final int MESSAGE_STOP_CAPTURE = 7;
        private static final int MESSAGE_VIDEO_CAPTURE_DETECTION = 8;

        private VisionScreenRecorderSettings() {
        }
    }

    /**
     * Handler that processes the capture messages on the capture thread
     */
    public class CaptureHandler extends Handler {
        public CaptureHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after capture has stopped are ignored.
            if (!mCaptureStarted.get()) {
                HCLog.info(TAG, " handleMessage capture had been stopped ");
                return;
            }

            int message = msg.what;
            if (message == VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE) {
                processAudioCaptureMsg();
            } else if (message == VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE) {
                // Only real frame notifications refresh this timestamp; detection messages below
                // do not.
                mLastSendFrameTime = System.currentTimeMillis();
                processVideoCaptureMsg();
            } else if (message == VisionScreenRecorderSettings.MESSAGE_AUDIO_CAPTURE_RECORDER
                && msg.obj instanceof Integer) {
                initAudioCaptureData((Integer) msg.obj);
            } else if (message == VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_DISPLAY) {
                createVirtualDisplay();
            } else if (message == VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_RESOLUTION
                && msg.obj instanceof Size) {
                changeCastResolutionIfNeed((Size) msg.obj);
            } else if (message == VisionScreenRecorderSettings.MESSAGE_START_CAPTURE) {
                createMediaProjection();
                startProcessFrameThread();
                startAudioMix();
                initCaptureResource();
            } else if (message == VisionScreenRecorderSettings.MESSAGE_STOP_CAPTURE) {
                stopProjection();
                releaseCaptureResource();
                stopProcessFrameThread();
            } else if (message == VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_DETECTION) {
                processVideoCaptureMsg();
            }
        }
    }

    /**
     * Only onStopped does anything: after a resolution change it clears the reload flag and posts
     * the message that builds the new display.
     */
    public class VirtualDisplayCallback extends VirtualDisplay.Callback {
        private VirtualDisplayCallback() {
            HCLog.info(TAG, " VirtualDisplayCallback constructor ");
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onResumed() {
        }

        @Override
        public void onStopped() {
            HCLog.info(TAG, " VirtualDisplayCallback onStopped mReloadingVirtualDisplay : "
                + mReloadingVirtualDisplay.get());
            if (mReloadingVirtualDisplay.get()) {
                mReloadingVirtualDisplay.set(false);
                sendEmptyMessage(VisionScreenRecorderSettings.MESSAGE_VIDEO_CAPTURE_DISPLAY);
            }
        }
    }

    /**
     * Binder that gives access to this service
     */
    public class VisionScreenRecorderBinder extends Binder {
        /**
         * Get the outer class object of the binder class VisionScreenRecorderService
         *
         * @return VisionScreenRecorderService
         */
        public VisionScreenRecorderService getService() {
            // Clients use this to call changeScreenCastShareConfig on the running service.
            return VisionScreenRecorderService.this;
        }
    }
}
