package com.huawei.works.me.scan.core.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.huawei.works.me.scan.presenter.ScanPresenter;

/**
 * Decodes the camera's preview frames (NV21) on a thread of its own: after a miss the next frame that comes
 * once the delay asked for has passed is decoded; a hit ends the decoding and goes to the screen's handler
 * as a message of the code given, the text as its object.
 */
public class DecodeThreadManager {
    byte[] previewData;
    int previewWidth;
    int previewHeight;

    private final ScanPresenter presenter;
    private final Handler resultHandler;
    private final Handler decodeHandler;
    private final HmsDecode hmsDecode = new HmsDecode();
    private boolean waiting;
    private long notBefore;

    public DecodeThreadManager(ScanPresenter presenter, Handler resultHandler) {
        this.presenter = presenter;
        this.resultHandler = resultHandler;
        HandlerThread thread = new HandlerThread("scan-decode");
        thread.start();
        decodeHandler = new Handler(thread.getLooper());
    }

    /**
     * The camera's latest preview frame.
     */
    public synchronized void setPreviewFrame(byte[] data, int width, int height) {
        previewData = data;
        previewWidth = width;
        previewHeight = height;
        if (waiting) {
            waiting = false;
            decodeHandler.postDelayed(this::decode, Math.max(0, notBefore - SystemClock.uptimeMillis()));
        }
    }

    public void startDecode() {
        restartDecode(0);
    }

    /**
     * Ends the decoding: the decode thread quits.
     */
    public void stopDecode() {
        decodeHandler.getLooper().quitSafely();
    }

    synchronized void restartDecode(long delay) {
        waiting = true;
        notBefore = SystemClock.uptimeMillis() + delay;
    }

    void sendDecodeResult(int what, String value) {
        decodeHandler.getLooper().quitSafely();
        Message.obtain(resultHandler, what, value).sendToTarget();
    }

    private synchronized void decode() {
        hmsDecode.startDecode(this, presenter);
    }
}
