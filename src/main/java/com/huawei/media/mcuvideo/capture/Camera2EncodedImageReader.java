/*
 * Receives encoded camera frames through an ImageReader on its own HandlerThread and forwards each
 * usable frame to native code with JNIBridge.provideCamera2EncodedFrame, tagged with the native
 * instance handle given at construction. run() must be called first: it starts the thread, creates
 * the reader, registers the listener and returns the reader to the caller. close() clears mStarted
 * so late callbacks return early, then stops the thread and closes the reader. The listener reads
 * captureWidth and captureHeight on every frame, so setCaptureResolution changes the values
 * reported with later frames.
 */
package com.huawei.media.mcuvideo.capture;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.mcuvideo.JNIBridge;
import com.huawei.media.mcuvideo.LogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Camera2 imagereader class
 *
 */

public class Camera2EncodedImageReader {
    private final String TAG = getClass().getSimpleName();
    private int originWidth;
    private int originHeight;
    private int format;
    private int index;
    private int maxImages;
    private int captureWidth;
    private int captureHeight;
    private int frameCount;
    private long mNativeClassInstance;
    /**
     * Volatile because run() and close() write it on the caller's thread while the listener reads
     * it on the background thread.
     */
    private volatile boolean mStarted = false;
    /**
     * Reader formats passed to ImageReader.newInstance; run() picks one by comparing format with
     * H264_FLAG.
     */
    private static final int H264_FORMAT = 0x0a001;
    private static final int H265_FORMAT = 0x0a002;
    private static final int H264_FLAG = 0;
    private static final int H265_FLAG = 1;
    /**
     * Number of leading buffer bytes that isAvaliableFrame inspects.
     */
    private static final int FRAME_SIGNAL_LEN = 4;
    private static final int PRINT_FRAME_INTERVAL = 300;
    private static final byte FRAME_UNAVALIABLE_VALUE = (byte) 0xFF;
    private HandlerThread mBackgroundThread;

    private Handler mBackgroundHandler;

    private ImageReader imageReader;

    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;

    /**
     * Capture size starts equal to the origin size until setCaptureResolution changes it;
     * nativeInstance is passed unchanged to every JNIBridge call.
     */
    Camera2EncodedImageReader(
            int originWidth,
            int originHeight,
            int format,
            int index,
            int maxImages,
            long nativeInstance
    ) {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.index = index;
        this.maxImages = maxImages;
        this.mNativeClassInstance = nativeInstance;
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
        mStarted = false;
    }

    /**
     * Reads up to FRAME_SIGNAL_LEN bytes, moving the buffer position, and returns false only when
     * all of them equal FRAME_UNAVALIABLE_VALUE; the first differing byte ends the scan with true.
     * The caller has to reset the position afterwards. A buffer shorter than four bytes makes
     * get() throw BufferUnderflowException, which the listener's catch absorbs.
     */
    private boolean isAvaliableFrame(ByteBuffer buffer) {
        for (int i = 0; i < FRAME_SIGNAL_LEN; i++) {
            byte b = buffer.get();
            if (b != FRAME_UNAVALIABLE_VALUE) {
                break;
            } else if ((i + 1) == FRAME_SIGNAL_LEN) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clearing mStarted first makes any callback still queued return before it touches the reader.
     * quitSafely lets queued messages finish, and join waits for the thread to end before the
     * reader is closed. If join is interrupted, the thread and handler fields are kept but the
     * reader is still closed.
     */
    public void close() {
        mStarted = false;
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            LogUtils.i(TAG, "stopBackgroundThread: handlerThread" + index + " quitSafely");
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                LogUtils.i(TAG, "stopBackgroundThread: handlerThread" + index + " stop");
                mBackgroundHandler = null;
                LogUtils.i(TAG, "stopBackgroundThread: handler" + index + " stop");
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "close failed: " + e.toString());
            }
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    public ImageReader run() {

        mBackgroundThread = new HandlerThread("CameraBackground" + index);
        mBackgroundThread.start();
        LogUtils.i(TAG, "run: HandlerThread" + index + " start");

        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        LogUtils.i(TAG, "create imageReader index: " + index + " res: " + originWidth + ", " + originHeight);
        // The reader is created at half the origin size in each dimension, so 1920x1080 gives
        // 960x540, while the native call still receives the full origin size.
        int width = originWidth / 2;
        int height = originHeight / 2;

        // Set before the listener is registered, so the first callback is not dropped.
        mStarted = true;
        imageReader = ImageReader.newInstance(width, height,
                format == H264_FLAG ? H264_FORMAT : H265_FORMAT, maxImages);

        mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                if (!mStarted) {
                    LogUtils.i(TAG, "ImageReader close, return");
                    return;
                }
                // Takes the next queued image in order. Every acquired image is closed in finally,
                // which frees one of the reader's maxImages slots.
                Image image = reader.acquireNextImage();
                if (null == image) {
                    LogUtils.i(TAG, "acquireLatestImage failed.");
                    return;
                }
                try {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    if (buffer == null) {
                        LogUtils.i(TAG, "image plane buffer is null");
                        return;
                    }
                    // A frame whose first four bytes are all 0xFF is skipped.
                    if (isAvaliableFrame(buffer)) {
                        ((Buffer) buffer).position(0);
                    } else {
                        // A skipped frame still reaches finally, so its image is closed.
                        return;
                    }
                    frameCount++;
                    // The counter is incremented before the test, so the log appears on frames 1,
                    // 301, 601 and so on.
                    if (frameCount % PRINT_FRAME_INTERVAL == 1) {
                        LogUtils.i(TAG, "onImageAvailable enter captureWidth: " + captureWidth + ", captureHeight: "
                                + captureHeight + ", originWidth: " + originWidth + ", originHeight: "
                                + originHeight + ", frame count: " + frameCount);
                    }
                    // The position was reset to 0, so remaining() is the whole encoded payload up
                    // to the plane's limit. The buffer belongs to the image and is only valid
                    // until image.close() in finally.
                    JNIBridge.provideCamera2EncodedFrame(
                            originWidth,
                            originHeight,
                            captureWidth,
                            captureHeight,
                            buffer,
                            buffer.remaining(),
                            format,
                            mNativeClassInstance
                    );
                } catch (Exception e) {
                    LogUtils.e(TAG, "Camera2EncodedImageReader onImageAvailable exception");
                } finally {
                    image.close();
                }
            }
        };

        // Callbacks run on mBackgroundHandler's looper, so all frame handling happens on the
        // background thread.
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }

    /**
     * Only changes the sizes reported with later frames; the reader keeps the size it was created
     * with in run().
     */
    public void setCaptureResolution(int captureWidth, int captureHeight) {
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;
    }
}
