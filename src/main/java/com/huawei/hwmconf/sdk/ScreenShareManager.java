package com.huawei.hwmconf.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.hwmconf.sdk.constant.DataConfConstant.ShareEvent;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This device's own screen share, one session at a time (the phone's counterpart of
 * CastShareManager): the data conference's share events start and stop it, annotation runs only
 * while it is on, and releasing the projection stops the share in the engine.
 */
public class ScreenShareManager {
    private static final String TAG = "ScreenShareManager";

    private ReadWriteLock mShareLock = new ReentrantReadWriteLock();
    boolean mIsScreenSharing = false;
    boolean mIsScreenAnnotating = false;
    /** The screen-capture permission's result, from which the recorder service makes its projection. */
    Intent mScreenInfoData;
    /** The screen's size and density as last read, and the size and bytes per pixel of the frames last sent. */
    int mWidthPixels;
    int mHeightPixels;
    int mScreenDensity;
    int mCurrentBufferWidth;
    int mCurrentBufferHeight;
    int mCurrentBufferBytesPixel;
    private boolean mIsInAudioShare = false;
    private boolean mIsAudioMixStarted = false;
    /** The recorder service that captures the screen while this device shares it (none: not bound). */
    private ScreenRecorderService mRecorderService;
    /** Whether the recorder service is bound (it may not have connected yet). */
    private boolean mRecorderBound = false;

    private final ServiceConnection mRecorderConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            HCLog.info(TAG, " recorder service connected ");
            mRecorderService = ((ScreenRecorderService.MyBinder) binder).getService();
            mRecorderService.startProjection();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRecorderService = null;
        }
    };

    public static class SingletonHolder {
        private static ScreenShareManager INSTANCE = new ScreenShareManager();
    }

    public static ScreenShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ScreenShareManager() {
        HCLog.info(TAG, " new ScreenShareManager " + this);
    }

    /**
     * The lock under which the share state changes; the recorder service holds its read side while it handles a
     * frame.
     */
    public ReadWriteLock getImageLock() {
        return mShareLock;
    }

    /**
     * Reads the screen's real size and density (they change with rotation).
     */
    public void adjustDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        mWidthPixels = metrics.widthPixels;
        mHeightPixels = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;
    }

    /**
     * Whether a frame of this size belongs to the other orientation than the screen's now.
     */
    public boolean screenRotated(int width, int height) {
        adjustDisplayMetrics();
        return width != mWidthPixels || height != mHeightPixels;
    }

    public boolean isScreenSharing() {
        mShareLock.readLock().lock();
        try {
            return mIsScreenSharing;
        } finally {
            mShareLock.readLock().unlock();
        }
    }

    /**
     * A start event turns the share on; a stop or a network error turns it and its annotation off, and ends the
     * screen capture.
     */
    public void handleScreenShareStateChanged(ShareEvent event) {
        HCLog.info(TAG, " handleScreenShareStateChanged event: " + event);
        mShareLock.writeLock().lock();
        try {
            mIsScreenSharing = event == ShareEvent.TYPE_START;
            if (!mIsScreenSharing) {
                mIsScreenAnnotating = false;
            }
        } finally {
            mShareLock.writeLock().unlock();
        }
        if (event != ShareEvent.TYPE_START) {
            stopScreenCapture();
        }
    }

    public boolean isScreenAnnotating() {
        return mIsScreenAnnotating;
    }

    public void asBeginAnnot() {
        if (!isScreenSharing()) {
            HCLog.warn(TAG, " asBeginAnnot not sharing ");
            return;
        }
        mIsScreenAnnotating = true;
    }

    public void asEndAnnot() {
        mIsScreenAnnotating = false;
    }

    public boolean isInAudioShare() {
        return mIsInAudioShare;
    }

    /**
     * Turns sharing the device's audio along with the screen on or off; the first turn-on starts
     * the engine's audio mix.
     */
    public void setInAudioShare(boolean inAudioShare) {
        HCLog.info(TAG, " setInAudioShare: " + inAudioShare);
        if (inAudioShare && !mIsAudioMixStarted) {
            initShareAudio();
        }
        mIsInAudioShare = inAudioShare;
    }

    /**
     * Starts the engine's mix of shared audio (needs the audio permission, asked for by the caller).
     */
    public void initShareAudio() {
        ChatPermissionSdkWrapper.getInstance().startAudioMix(new SdkCallback<Integer>() {
            @Override
            public void onSuccess(Integer sampleRate) {
                HCLog.info(TAG, " initShareAudio sampleRate: " + sampleRate);
                mIsAudioMixStarted = true;
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, " initShareAudio failed: " + error);
            }
        });
    }

    /**
     * Starts capturing the screen for the share with the screen-capture permission's result: the recorder service
     * makes its projection from it and sends the frames.
     */
    public void startScreenCapture(Intent screenInfoData) {
        HCLog.info(TAG, " startScreenCapture ");
        mScreenInfoData = screenInfoData;
        Utils.getApp().bindService(new Intent(Utils.getApp(), ScreenRecorderService.class), mRecorderConnection,
                Context.BIND_AUTO_CREATE);
        mRecorderBound = true;
    }

    /**
     * Stops capturing the screen: the recorder service releases its projection and is let go.
     */
    public void stopScreenCapture() {
        if (!mRecorderBound) {
            return;
        }
        HCLog.info(TAG, " stopScreenCapture ");
        ScreenRecorderService service = mRecorderService;
        mRecorderService = null;
        mRecorderBound = false;
        if (service != null) {
            service.stopProjection();
        }
        Utils.getApp().unbindService(mRecorderConnection);
        mScreenInfoData = null;
    }

    /**
     * Ends the share in the engine and drops this device's share state, under the write lock.
     */
    public void releaseProjectionLocked() {
        mShareLock.writeLock().lock();
        try {
            HCLog.info(TAG, " releaseProjectionLocked isScreenSharing: " + mIsScreenSharing);
            if (mIsScreenSharing) {
                NativeSDK.getConfShareApi().stopShare();
            }
            mIsScreenSharing = false;
            mIsScreenAnnotating = false;
            if (mIsAudioMixStarted) {
                ChatPermissionSdkWrapper.getInstance().stopAudioMix();
                mIsAudioMixStarted = false;
            }
            mIsInAudioShare = false;
        } finally {
            mShareLock.writeLock().unlock();
        }
    }
}
