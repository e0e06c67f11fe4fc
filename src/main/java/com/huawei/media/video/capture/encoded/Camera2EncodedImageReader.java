/*
 * Receives encoded camera frames from an ImageReader and hands each one to a native instance
 * through JNIBridge, with two threads joined by a bounded queue. run() starts a HandlerThread on
 * which the reader's listener runs. It then starts a high-priority consumer thread that takes
 * buffers from the queue and passes them on. The listener filters and copies each frame into the
 * queue and closes the image at once, so a slow native call never holds reader images. close()
 * stops the listener thread, the reader and the consumer in that order, and addStream/removeStream
 * pause or resume delivery without tearing anything down.
 */
package com.huawei.media.video.capture.encoded;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.utils.HookImageBufferHandler;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class Camera2EncodedImageReader {
    public static final int H264_FLAG = 0;
    public static final int H264_FORMAT = 40961;
    public static final int H265_FLAG = 1;
    public static final int H265_FORMAT = 40962;
    /**
     * Size cap in bytes for non-data frames: 1280 * 720 / 4 = 230400.
     */
    private static final int MAX_BUFFER_SIZE = 1280 * 720 / 4;
    private static final int PRINT_FRAME_INTERVAL = 300;
    private static final int QUEUE_SIZE = 10;
    /**
     * A frame whose first FRAME_SIGNAL_LEN bytes all equal this value is treated as carrying no
     * content.
     */
    private static final byte FRAME_UNAVALIABLE_VALUE = (byte) 0xff;
    private static final int FRAME_SIGNAL_LEN = 4;
    private final String TAG = getClass().getSimpleName();
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    private volatile boolean mStarted = false;
    private int originWidth;
    private int originHeight;
    private int captureWidth;
    private int captureHeight;
    private boolean enableMemeryOptimize = false;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    /**
     * Bounded hand-off between the listener thread (producer) and bufferThread (consumer). When it
     * is full, the listener drops the oldest entry.
     */
    private ArrayBlockingQueue<ByteBuffer> bufferQueue = new ArrayBlockingQueue<ByteBuffer>(QUEUE_SIZE);
    private Thread bufferThread;
    private int index;
    private int maxImages;
    /**
     * Zero means no native receiver, and the consumer then discards what it takes. It is volatile
     * because close() clears it from another thread.
     */
    private volatile long mNativeClassInstance;
    private ImageReader imageReader;
    private int frameCount;
    /**
     * Starts false, so frames flow as soon as run() is called, even without addStream(). While it
     * is true, frames are still acquired and closed but not queued.
     */
    private volatile boolean isPausedFlag = false;
    private int format;
    private HookImageBufferHandler hookImageBufferHandler;
    private boolean mIsData = false;

    /**
     * The capture size starts equal to the origin size until setCaptureResolution changes it.
     */
    public Camera2EncodedImageReader(int width, int height, int encFormat, int index, int maxImage,
            boolean enableMemeryOptimize, boolean isData, long nativeInstance) {
        this.originWidth = width;
        this.originHeight = height;
        this.format = encFormat;
        this.index = index;
        this.maxImages = maxImage;
        this.enableMemeryOptimize = enableMemeryOptimize;
        this.mNativeClassInstance = nativeInstance;
        this.captureWidth = width;
        this.captureHeight = height;
        mStarted = false;
        mIsData = isData;
    }

    /**
     * Reads with relative get(), so the buffer position advances by up to FRAME_SIGNAL_LEN and the
     * caller must rewind it. Returns true at the first byte that differs from the marker and false
     * only when all four match. A buffer with fewer than four bytes throws
     * BufferUnderflowException.
     */
    private boolean isAvaliableFrame(ByteBuffer buffer) {
        for (int i = 0; i < Camera2EncodedImageReader.FRAME_SIGNAL_LEN; ++i) {
            byte value = buffer.get();
            if (value != Camera2EncodedImageReader.FRAME_UNAVALIABLE_VALUE) {
                return true;
            }
        }
        return false;
    }

    private void runBufferRecvThread() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Exits when mStarted is false. close() interrupts take() so that this check runs
                // even when the queue stays empty.
                while (mStarted) {
                    ByteBuffer buffer = null;
                    try {
                        // If interrupted, buffer stays null and the mStarted check below ends the
                        // loop.
                        buffer = bufferQueue.take();
                    } catch (Exception e) {
                        LogUtils.i(TAG, "bufferQueue take error.");
                    }
                    if (!mStarted) {
                        LogUtils.i(TAG, "imageReader closed");
                        break;
                    }
                    long start = System.currentTimeMillis();
                    if (buffer != null && mNativeClassInstance != 0) {
                        if (hookImageBufferHandler != null) {
                            hookImageBufferHandler.hookBuffer(buffer);
                        }
                        // Sends both origin and capture dimensions, the byte count from the
                        // current position, the format flag, and mIsData as 1 or 0.
                        JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, captureWidth, captureHeight, buffer,
                                buffer.remaining(), format, mNativeClassInstance, mIsData ? 1 : 0);
                    }
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 20) {
                        LogUtils.i(TAG, "runBufferRecvThread " + originWidth + "x" + originHeight + "cast time:" + diff
                                + ",Remaining:" + bufferQueue.size());
                    }
                }
                LogUtils.i(TAG, "runBufferRecvThread exit " + originWidth + "x" + originHeight
                        + ",Remaining:" + bufferQueue.size());
            }
        });
        bufferThread = thread;
        if (thread != null) {
            bufferThread.setName("BufQueThread" + index);
            bufferThread.setPriority(Thread.MAX_PRIORITY);
            bufferThread.start();
        }
    }

    public void addStream() {
        synchronized (this) {
            isPausedFlag = false;
        }
        LogUtils.i(TAG, "encodedImageReader  addStream " + originWidth + "x" + originHeight);
    }

    public void close() {
        LogUtils.i(TAG, "encodedImageReader close start " + originWidth + "x" + originHeight);
        // Cleared first, so that both the listener and the consumer stop acting on frames while
        // the rest is torn down.
        mStarted = false;
        // Stops further frames from being handed to the native instance.
        mNativeClassInstance = 0;
        if (mBackgroundThread != null) {
            // Quitting and joining the listener thread before closing the reader means no
            // onImageAvailable call is running when the reader is closed.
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
        if (bufferThread != null) {
            // Wakes the consumer if it is blocked in take(). It then sees mStarted false and
            // exits.
            bufferThread.interrupt();
        }
        // Also clears any frames still queued.
        removeStream();
        LogUtils.i(TAG, "encodedImageReader close finish,thread exit " + originWidth + "x" + originHeight);
    }

    public void removeStream() {
        synchronized (this) {
            isPausedFlag = true;
        }
        // Queued frames are discarded, so nothing captured before the pause is delivered later.
        bufferQueue.clear();
        LogUtils.i(TAG, "encodedImageReader  removeStream " + originWidth + "x" + originHeight);
    }

    /**
     * Must be called once before frames can flow, and it returns the reader whose surface the
     * camera should target.
     */
    public ImageReader run() {
        mBackgroundThread = new HandlerThread("CameraBackground" + index);
        mBackgroundThread.start();
        LogUtils.i(TAG, "run: HandlerThread" + index + " start");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        LogUtils.i(TAG, "create imageReader index: " + index + " res: " + originWidth + ", " + originHeight);
        int actualWidth = originWidth;
        int actualHeight = originHeight;
        // Shrinks the reader's declared size by input tier. For example, 3840x2160 gives 1280x720,
        // 1920x1080 gives 640x360, and 640x480 gives 320x180. Origin and capture sizes still go
        // unchanged to the native side.
        if (enableMemeryOptimize) {
            LogUtils.i(TAG, "enableMemeryOptimize to set memcpy half");

            if (originWidth >= 3840 || originHeight >= 3840) {
                actualWidth = 1280;
                actualHeight =  720;
            } else if (originWidth >= 1280 || originHeight >= 1280) {
                actualWidth = 640;
                actualHeight = 360;
            } else {
                actualWidth = 320;
                actualHeight = 180;
            }
        }
        // Set before the consumer starts, since its loop would otherwise exit at once.
        mStarted = true;
        runBufferRecvThread();
        imageReader = ImageReader.newInstance(
                actualWidth,
                actualHeight,
                format == H264_FLAG ? H264_FORMAT : H265_FORMAT,
                maxImages);
        mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                long start = System.currentTimeMillis();
                Image image = reader.acquireNextImage();
                if (image == null) {
                    LogUtils.i(TAG, "acquireNextImage failed.");
                    return;
                }
                try {
                    // Every early return below still reaches the finally block, so the image is
                    // always closed and the reader never runs out of its maxImages slots.
                    if (!mStarted) {
                        LogUtils.i(TAG, "ImageReader close, return");
                        return;
                    }
                    if (isPausedFlag) {
                        return;
                    }
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    if (buffer == null) {
                        LogUtils.i(TAG, "image plane buffer is null");
                        return;
                    }
                    // Check whether there is an available frame by peeking at the first few bytes of the buffer.
                    if (!isAvaliableFrame(buffer)) {
                        return;
                    }
                    // Rewinds after isAvaliableFrame advanced the position, so the whole frame is
                    // measured and copied.
                    buffer.position(0);
                    if (buffer.remaining() > MAX_BUFFER_SIZE && !mIsData) {
                        // Oversized buffers are dropped unless the stream carries data.
                        LogUtils.i(TAG, "buffer is too large, maybe error ,return");
                        return;
                    }
                    // Logs the 1st, 301st, 601st frame and so on.
                    if ((++frameCount) % PRINT_FRAME_INTERVAL == 1) {
                        LogUtils.i(TAG, "onImageAvailable enter captureWidth: " + captureWidth + ", captureHeight: " + captureHeight +
                                ", originWidth: " + originWidth + ", originHeight: " + originHeight + ", frame count: " + frameCount);
                    }
                    if (bufferQueue.size() >= QUEUE_SIZE) {
                        LogUtils.e(TAG, "queue size is over");
                        bufferQueue.poll();
                    }
                    // The copy is needed because image.close() in finally releases the plane's
                    // buffer, while the consumer reads the data later on another thread.
                    ByteBuffer copy = ByteBuffer.allocateDirect(buffer.remaining());
                    copy.put(buffer);
                    copy.flip();
                    bufferQueue.add(copy);
                } catch (Exception e) {
                    LogUtils.e(TAG, "onImageAvailable exception " + e.toString());
                } finally {
                    image.close();
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 20) {
                        LogUtils.i(TAG, "onImageAvailable cast time:" + diff);
                    }
                }
            }
        };
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }

    public void setCaptureResolution(int width, int height) {
        captureWidth = width;
        captureHeight = height;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setOriginResolution(int width, int height) {
        originWidth = width;
        originHeight = height;
    }
}
