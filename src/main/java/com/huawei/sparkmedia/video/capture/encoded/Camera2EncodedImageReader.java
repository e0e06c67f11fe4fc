/*
 * Receives encoded camera frames through an ImageReader and forwards them to native code over JNI.
 * run() starts a HandlerThread that delivers image callbacks, plus a separate consumer thread. The
 * listener checks each frame and puts its plane-0 ByteBuffer into a bounded queue. The consumer
 * drains that queue into JNIBridge.provideCamera2EncodedFrame, together with the current
 * resolutions, format and native handle. isStarted, isPausedFlag and mNativeClassInstance are
 * volatile flags shared by the caller, the callback thread and the consumer. Call run() first,
 * addStream/removeStream to resume or pause, and close() to stop both threads and release the
 * reader.
 */
package com.huawei.sparkmedia.video.capture.encoded;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.sparkmedia.video.JNIBridge;
import com.huawei.sparkmedia.video.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class Camera2EncodedImageReader {
    private final String TAG = Camera2EncodedImageReader.class.getSimpleName();
    private static final int PRINT_FRAME_INTERVAL = 300;

    public static final int H264_FLAG = 0;
    public static final int H265_FLAG = 1;

    public static final int H264_FORMAT = 40961;
    public static final int H265_FORMAT = 40962;

    private static final int QUEUE_SIZE = 10;
    /**
     * A frame whose first FRAME_SIGNAL_LEN bytes all equal this value is treated as unavailable
     * and dropped by isAvailableFrame.
     */
    private static final byte FRAME_UNAVALIABLE_VALUE = (byte) 0xff;
    private static final int FRAME_SIGNAL_LEN = 4;

    private int originWidth;
    private int originHeight;
    private int captureWidth;
    private int captureHeight;
    private int format;
    private int index;
    private int frameCount;
    private int maxImages;
    private ImageReader imageReader;
    /**
     * Native handle passed back on every JNI call; close() sets it to 0, and the consumer skips
     * forwarding while it is 0.
     */
    private volatile long mNativeClassInstance;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    private Thread bufferThread;
    private volatile boolean isPausedFlag = false;
    private volatile boolean isStarted;
    private boolean enableMemoryOptimize;
    /**
     * Bounded hand-off from the image callback thread to the consumer thread; the producer drops
     * the oldest entry when it already holds QUEUE_SIZE buffers.
     */
    private ArrayBlockingQueue<ByteBuffer> bufferQueue = new ArrayBlockingQueue<ByteBuffer>(QUEUE_SIZE);

    /**
     * Capture size starts equal to the origin size until setCaptureResolution changes it. run()
     * maps format 0 to H264_FORMAT and any other value to H265_FORMAT.
     */
    Camera2EncodedImageReader(int originWidth, int originHeight, int format, int index,
                              int limit, boolean enableMemeryOptimize, long nativeClassInstance) {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.index = index;
        this.maxImages = limit;
        this.mNativeClassInstance = nativeClassInstance;
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
        this.enableMemoryOptimize = enableMemeryOptimize;
    }

    /**
     * Origin size is read when run() sizes the reader and on every forwarded frame, so changing it
     * after run() only affects what native code receives and the logs.
     */
    public void setOriginResolution(int width, int height) {
        this.originWidth = width;
        this.originHeight = height;
    }

    public void setCaptureResolution(int width, int height) {
        this.captureWidth = width;
        this.captureHeight = height;
    }

    /**
     * Closes the image so the reader can reuse its slot, then logs when handling took more than 20
     * ms since start.
     */
    private void CloseImageAndCheckDuration(final Image image, long start) {
        if (image != null) {
            image.close();
        }

        long cast = System.currentTimeMillis() - start;
        if (cast > 20) {
            LogUtils.i(TAG, "onImageAvailable cast time:" + cast);
        }
    }

    /**
     * Check whether the current frame is available.
     */
    private boolean isAvailableFrame(ByteBuffer buffer) {
        // Uses relative get(), so the buffer position ends up advanced and the caller must reset
        // it. Returns true at the first byte that differs; e.g. ff ff 00 is judged available after
        // three reads.
        for (int i = 0; i < FRAME_SIGNAL_LEN; ++i) {
            byte signal = buffer.get();
            if (signal != FRAME_UNAVALIABLE_VALUE) {
                return true;
            }
        }

        return false;
    }

    class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            long start = System.currentTimeMillis();
            // acquireLatestImage drops any older images still pending, so only the newest frame is
            // handled per callback.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                LogUtils.e(TAG, "acquireLatestImage failed.");
                return;
            }
            ByteBuffer buffer = null;
            try {
                // Every early return closes the image first; otherwise the reader would run out of
                // its maxImages slots and stop delivering frames.
                if (!isStarted) {
                    LogUtils.i(TAG, "ImageReader close, return");
                    // 丢帧
                    CloseImageAndCheckDuration(image, start);
                    return;
                }

                if (isPausedFlag) {
                    LogUtils.i(TAG, "ImageReader paused, return");
                    // 如果流停止，则不处理
                    CloseImageAndCheckDuration(image, start);
                    return;
                } else {
                    Image.Plane[] planes = image.getPlanes();
                    buffer = planes[0].getBuffer();
                    if (buffer == null) {
                        LogUtils.e(TAG, "image plane buffer is null");
                        CloseImageAndCheckDuration(image, start);
                        return;
                    }

                    if (!isAvailableFrame(buffer)) {
                        // 如果是不可用的帧，则不处理
                        CloseImageAndCheckDuration(image, start);
                        return;
                    }

                    // Rewinds after isAvailableFrame so the four signal bytes are forwarded too
                    // and remaining() counts the whole frame.
                    buffer.position(0);
                    // Frames larger than 640*360 = 230400 bytes are discarded.
                    if (buffer.remaining() > 640 * 360) {
                        LogUtils.i(TAG, "buffer is too large, maybe error, return");
                        CloseImageAndCheckDuration(image, start);
                        return;
                    }

                    ++frameCount;
                    // Logs frames 1, 301, 601 and so on.
                    if (frameCount % PRINT_FRAME_INTERVAL == 1) {
                        LogUtils.i(TAG, "onImageAvailable enter captureWidth: "
                                + captureWidth + ", captureHeight: " + captureHeight
                                + ", originWidth: " + originWidth + ", originHeight: "
                                + originHeight + ", frame count: " + frameCount);
                    }

                    // Drops the oldest queued buffer so that add, which throws when the queue is
                    // full, has room; only this callback thread adds.
                    if (bufferQueue.size() >= QUEUE_SIZE) {
                        LogUtils.d(TAG, "queue size is over");
                        bufferQueue.poll();
                    }
                    ByteBuffer frameCopy = ByteBuffer.allocateDirect(buffer.remaining());
                    frameCopy.put(buffer);
                    frameCopy.flip();
                    bufferQueue.add(frameCopy);
                    CloseImageAndCheckDuration(image, start);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "onImageAvailable exception:" + e.toString());
                CloseImageAndCheckDuration(image, start);
            } catch (Throwable e) {
                LogUtils.e(TAG, "onImageAvailable Throwable caught");
                CloseImageAndCheckDuration(image, start);
            }
        }
    }

    class GetEncodedFrame implements Runnable {
        @Override
        public void run() {
            ByteBuffer encodeBuffer = null;
            // take() blocks until a buffer arrives. close() interrupts this thread, so take
            // throws, the buffer is set to null, and the isStarted check below ends the loop.
            while (isStarted) {
                try {
                    encodeBuffer = bufferQueue.take();
                } catch (Exception e) {
                    LogUtils.e(TAG, "GetEncodedFrame exception:" + e.toString());
                    encodeBuffer = null;
                }

                if (!isStarted) {
                    LogUtils.e(TAG, "imageReader closed");
                    break;
                }

                long start = System.currentTimeMillis();
                // Skips forwarding once close() has cleared the native handle; remaining() gives
                // the frame length because the producer left the position at 0.
                if (encodeBuffer != null && mNativeClassInstance != 0) {
                    JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, 
                            captureWidth, captureHeight, encodeBuffer, encodeBuffer.remaining(), 
                            format, mNativeClassInstance);
                }

                long cast = System.currentTimeMillis() - start;
                if (cast > 20) {
                    LogUtils.i(TAG, "runBufferRecvThread " + originWidth + "x"
                            + originHeight + ", cast time:" + cast + ", Remaining:" + bufferQueue.size());
                }
            }

            LogUtils.i(TAG, "runBufferRecvThread exit "
                    + originWidth + "x" + originHeight + ", Remaining:" + bufferQueue.size());
        }
    }

    /**
     * The consumer runs on its own thread, named with index so several readers can be told apart.
     */
    private void runBufferRecvThread() {
        bufferThread = new Thread(new GetEncodedFrame());
        bufferThread.setName("BufQueThread" + index);
        /**
         * 设置为最高优先级10
         */
        bufferThread.setPriority(10);
        bufferThread.start();
    }

    public ImageReader run() {
        mBackgroundThread = new HandlerThread("CameraBackground" + index);
        mBackgroundThread.start();
        LogUtils.i(TAG, "run: HandlerThread:" + index + " start");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        LogUtils.i(TAG, "create imageReader index: " + index + " res: "
                + originWidth + ", " + originHeight);

        int width = originWidth;
        int height = originHeight;
        // With memory optimization the reader is created smaller than the origin size: 320x180
        // normally, or 640x360 when either origin side is at least 1280. For example, 1920x1080
        // gives 640x360 and 960x540 gives 320x180.
        if (enableMemoryOptimize) {
            LogUtils.i(TAG, "enableMemeryOptimize to set memcpy half");
            width = 320;
            height = 180;

            if (originWidth >= 1280 || originHeight >= 1280) {
                width = 640;
                height = 360;
            }
        }

        // Set before starting the consumer; otherwise its while loop would exit at once.
        isStarted = true;
        runBufferRecvThread();
        imageReader = ImageReader.newInstance(width, height,
                format == 0 ? H264_FORMAT : H265_FORMAT, maxImages);
        mOnImageAvailableListener = new ImageAvailableListener();
        // Callbacks run on the background handler thread, not on the caller's thread.
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }

    public void addStream() {
        synchronized (this) {
            isPausedFlag = false;
        }
        LogUtils.i(TAG, "encodedImageReader addStream " + originWidth + "x" + originHeight);
    }

    /**
     * Pauses the listener, which then closes incoming images unprocessed, and empties the queue so
     * stale frames are not forwarded after addStream.
     */
    public void removeStream() {
        synchronized (this) {
            isPausedFlag = true;
        }
        bufferQueue.clear();
        LogUtils.i(TAG, "encodedImageReader removeStream " + originWidth + "x" + originHeight);
    }

    public void close() {
        LogUtils.i(TAG, "encodedImageReader close start " + originWidth + "x" + originHeight);
        // Cleared first so the listener drops new images and the consumer stops forwarding before
        // the threads and reader are torn down.
        isStarted = false;
        mNativeClassInstance = 0;

        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            LogUtils.i(TAG, "stopBackgroundThread: handlerThread" + index + " quitSafely");
            try {
                // Waits for the callback thread to finish any pending callback before the reader
                // is closed; if interrupted, the thread and handler fields stay set.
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

        if (bufferThread != null) {
            // Unblocks take() in the consumer; isStarted is already false, so the consumer exits
            // its loop.
            bufferThread.interrupt();
        }

        removeStream();
        LogUtils.i(TAG, "encodedImageReader close finish,thread exit "
                + originWidth + "x" + originHeight);
    }

    /**
     * Takes effect for the native call on the next frame; the reader's own format is only chosen
     * in run().
     */
    public void setFormat(int format) {
        this.format = format;
    }
}
