/*
 * Runs one cast share session at a time through a single shared instance. startCastShare only
 * stores the config and media projection intent and asks the data conference proxy to prepare.
 * Capture begins when handleCastShareStateChanged receives a start event: under the write lock the
 * sharing flag is set, the proxy is started, and capture runs through a bound
 * VisionScreenRecorderService for screen casts or the TupConfig cast share handle for wireless,
 * HDMI and Type-C casts. Any other event tears this down in reverse and reports a stop reason to
 * DataConfManager, while changeCastShareConfig pushes frame rate, resolution and audio changes
 * into a live session.
 */
package com.huawei.hwmconf.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Size;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.constant.DataConfConstant.ShareEvent;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmconf.sdk.videocapture.VisionScreenRecorderService;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.TimerUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.VideoCaptureType;
import com.huawei.hwmsdk.model.result.CastShareConfig;

import java.util.TimerTask;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CastShareManager {
    private static final String TAG = "CastShareManager";
    public static final String KEY_FOR_CAST_SHARE_INTENT = "KEY_FOR_CAST_SHARE_INTENT";
    public static final String KEY_FOR_CAST_SHARE_CONFIG = "KEY_FOR_CAST_SHARE_CONFIG";
    /**
     * Current session settings, replaced whole by startCastShare and changeCastShareConfig; it is
     * not cleared on stop, so it outlives the session.
     */
    private CastShareConfig mCastShareConfig;
    /**
     * Write lock taken by startCastShareInternal and stopCastShareInternal so the check and update
     * of mIsCastSharing happen together with the proxy calls.
     */
    private ReadWriteLock mCastLock = new ReentrantReadWriteLock();
    private boolean mIsCastSharing = false;
    /**
     * Holds the bindService result; cleared in unbindVisionScreenRecorderService so unbindService
     * runs at most once per successful bind.
     */
    private boolean mIsVisionScreenRecorderServiceBound;
    private TimerUtil mNotifyTimer;
    /**
     * Set when a stop arrives before the recorder service has connected, so onServiceConnected
     * unbinds as soon as the connection appears.
     */
    private boolean mIsWaitingServiceStop = false;
    private VisionScreenRecorderService mScreenRecorderService;
    private Intent mCastShareIntent;
    /**
     * The instance is built when this holder class is initialized, which getInstance triggers on
     * first call.
     */
    public static class SingletonHolder {
        private static CastShareManager INSTANCE = new CastShareManager();
    }

    public static CastShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private CastShareManager() {
        HCLog.info(TAG, " new CastShareManager " + this);
    }

    /**
     * Ignores null configs and any call made while no session is live, so settings only change
     * mid-session here.
     */
    public void changeCastShareConfig(CastShareConfig shareConfig) {
        if (null == shareConfig) {
            HCLog.error(TAG, " changeCastShareConfig shareConfig is null ");
            return;
        }

        if (!isCastSharing()) {
            HCLog.warn(TAG, " changeCastShareConfig not sharing ");
            return;
        }

        HCLog.info(TAG, " changeCastShareConfig shareConfig " + shareConfig);

        // A missing previous config counts as 0, so any non-zero new value is a change; for
        // example, no old config and a frame rate of 15 sends changeFps(15).
        int oldWidth = mCastShareConfig != null ? mCastShareConfig.getWidth() : 0;
        int oldHeight = mCastShareConfig != null ? mCastShareConfig.getHeight() : 0;
        int oldFrameRate = mCastShareConfig != null ? mCastShareConfig.getFrameRate() : 0;
        // A missing previous config counts as audio on, so a new config with audio off still
        // reaches the screen recorder service.
        boolean isOldIsShareAudio = mCastShareConfig == null || mCastShareConfig.getIsShareAudio();
        // Stored before changeResolution runs, so the new values are in place for every later
        // reader.
        this.mCastShareConfig = shareConfig;

        if (oldFrameRate != shareConfig.getFrameRate()) {
            DataConferenceProxyFactory.getDataConferenceProxy().changeFps(shareConfig.getFrameRate());
        }
        changeResolution(shareConfig, oldWidth, oldHeight);

        // Audio changes go only to a connected screen recorder service; wired and wireless casts
        // keep the audio capture they started with.
        if (isOldIsShareAudio != shareConfig.getIsShareAudio()
            && shareConfig.getCastType() == CastType.CAST_TYPE_SCREEN && mScreenRecorderService != null) {
            // Passes null for the size so only the audio flag is sent.
            mScreenRecorderService.changeScreenCastShareConfig(null, shareConfig.getIsShareAudio());
        }
    }

    /**
     * Returns a field-by-field copy so callers cannot alter the stored config; returns null when
     * no config has been set.
     */
    public CastShareConfig getCastShareConfig() {
        if (this.mCastShareConfig == null) {
            return null;
        }
        CastShareConfig castShareConfig = new CastShareConfig();
        castShareConfig.setCastType(this.mCastShareConfig.getCastType());
        castShareConfig.setCastCameraId(this.mCastShareConfig.getCastCameraId());
        castShareConfig.setWidth(this.mCastShareConfig.getWidth());
        castShareConfig.setHeight(this.mCastShareConfig.getHeight());
        castShareConfig.setFrameRate(this.mCastShareConfig.getFrameRate());
        castShareConfig.setIsShareAudio(this.mCastShareConfig.getIsShareAudio());
        castShareConfig.setCaptureType(this.mCastShareConfig.getCaptureType());
        castShareConfig.setCameraDeviceType(this.mCastShareConfig.getCameraDeviceType());
        return castShareConfig;
    }

    public CastType getCastShareType() {
        return this.mCastShareConfig != null ? this.mCastShareConfig.getCastType() : null;
    }

    /**
     * Depends only on the server type from RenderManager: MCU gives texture capture, every other
     * type gives encoded stream capture.
     */
    public VideoCaptureType getVideoCaptureType() {
        if (RenderManager.getIns().getConfServerType() == ConfServerType.MCU) {
            return VideoCaptureType.CAPTURE_TYPE_TEXTURE;
        } else {
            return VideoCaptureType.CAPTURE_TYPE_ENCODED_STREAM;
        }
    }

    /**
     * Start only acts when not sharing and every other event only acts when sharing, so repeated
     * events of the same kind do nothing.
     */
    public void handleCastShareStateChanged(ShareEvent event) {
        if (event == ShareEvent.TYPE_START) {
            if (!isCastSharing()) {
                startCastShareInternal();
            }
        } else if (isCastSharing()) {
            stopCastShareInternal(event);
        }
    }

    public boolean isCastSharing() {
        return this.mIsCastSharing;
    }

    /**
     * Ignored while sharing or for a null config; a null intent is stored as is and later passed
     * to the screen recorder service.
     */
    public void startCastShare(Intent mediaProjectionIntent, CastShareConfig shareConfig) {
        if (isCastSharing()) {
            HCLog.warn(TAG, " startCastScreen already sharing ");
            return;
        }
        if (null == shareConfig) {
            HCLog.warn(TAG, " startCastScreen shareConfig is null ");
            return;
        }
        HCLog.info(TAG, "startCastShare: " + shareConfig);
        this.mCastShareConfig = shareConfig;
        this.mCastShareIntent = mediaProjectionIntent;

        DataConferenceProxyFactory.getDataConferenceProxy().preparingForCastShare(shareConfig);
    }

    /**
     * Always uses TYPE_STOP, which also tells the proxy to stop the share.
     */
    public void stopCastShare() {
        stopCastShareInternal(ShareEvent.TYPE_STOP);
    }

    /**
     * Acts only when width or height differs. For example, 1280x720 to 1920x1080 on an HDMI cast
     * restarts capture at 1920x1080 and then tells the proxy the new size; a change of frame rate
     * alone does nothing here.
     */
    private void changeResolution(CastShareConfig shareConfig, int oldWidth, int oldHeight) {
        if (shareConfig.getWidth() != oldWidth || shareConfig.getHeight() != oldHeight) {
            if (shareConfig.getCastType() == CastType.CAST_TYPE_WIRELESS
                || shareConfig.getCastType() == CastType.CAST_TYPE_WIRED_HDMI
                || shareConfig.getCastType() == CastType.CAST_TYPE_WIRED_TYPEC) {
                restartVideoCapture(shareConfig.getWidth(), shareConfig.getHeight());
            } else if (shareConfig.getCastType() == CastType.CAST_TYPE_SCREEN && mScreenRecorderService != null) {
                // Passes null for the audio flag so only the size is sent.
                mScreenRecorderService.changeScreenCastShareConfig(new Size(shareConfig.getWidth(), 
                    shareConfig.getHeight()), null);
            }
            DataConferenceProxyFactory.getDataConferenceProxy().changeResolution(shareConfig.getWidth(),
                shareConfig.getHeight());
        }
    }

    /**
     * Does nothing when no cast share handle is registered with TupConfig.
     */
    private void restartVideoCapture(int width, int height) {
        HCLog.info(TAG, " enter restartVideoCapture width : " + width + " , height : " + height);
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().restartVideoCapture(width, height);
        }
    }

    private void startCapture() {
        if (null == this.mCastShareConfig) {
            HCLog.error(TAG, " startCapture mCastShareConfig is null ");
            return;
        }
        HCLog.info(TAG, " startCapture mCastShareConfig : " + this.mCastShareConfig);

        // Cast types other than the four listed start no capture, though the session still counts
        // as started.
        if (this.mCastShareConfig.getCastType() == CastType.CAST_TYPE_SCREEN) {
            startScreenProjectionService();
        } else if (this.mCastShareConfig.getCastType() == CastType.CAST_TYPE_WIRELESS
            || this.mCastShareConfig.getCastType() == CastType.CAST_TYPE_WIRED_HDMI
            || this.mCastShareConfig.getCastType() == CastType.CAST_TYPE_WIRED_TYPEC) {
            startVideoCapture();
            startAudioCapture();
        }
    }

    /**
     * The flag is checked again under the lock, so two start events racing past
     * handleCastShareStateChanged start capture only once.
     */
    private void startCastShareInternal() {
        HCLog.info(TAG, " enter startCastShare mIsCastSharing: " + this.mIsCastSharing);
        this.mCastLock.writeLock().lock();
        try {
            if (!this.mIsCastSharing) {
                this.mIsCastSharing = true;
                // The proxy is started before capture so it is ready for the frames that capture
                // produces.
                DataConferenceProxyFactory.getDataConferenceProxy().startCastShare(this.mCastShareConfig);
                startCapture();
                // Non-screen casts report the start after a delay
                if (null == this.mCastShareConfig
                    || CastType.CAST_TYPE_SCREEN != this.mCastShareConfig.getCastType()) {
                    startNotifyTimer();
                } else {
                    // Screen casts are reported at once, while still holding the lock.
                    DataConfManager.getIns().notifyCastShareStarted(getCastShareType());
                }
            }
        } finally {
            this.mCastLock.writeLock().unlock();
        }
    }

    /**
     * Any earlier timer is cancelled first, so at most one start notification is pending. After
     * 3000 ms the notification is posted to the main thread and sent only if sharing is still on;
     * a stop in that window also cancels the timer.
     */
    private void startNotifyTimer() {
        HCLog.info(TAG, " enter startNotifyTimer ");
        stopNotifyTimer();

        this.mNotifyTimer = new TimerUtil("cast_share_notify_timer");

        this.mNotifyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HwmContext.getInstance().runOnMainThread(() -> {
                    if (mIsCastSharing) {
                        DataConfManager.getIns().notifyCastShareStarted(getCastShareType());
                    }
                });
            }
        }, 3000);
    }

    private void startScreenProjectionService() {
        HCLog.info(TAG, " startScreenCaptureService ");
        // Reset because stopCapture sets this flag on every stop, including stops of non-screen
        // casts; a stale true value would unbind the new connection at once.
        this.mIsWaitingServiceStop = false;
        Context context = Utils.getApp();
        Intent projectionIntent = new Intent(context, VisionScreenRecorderService.class);
        projectionIntent.putExtra(KEY_FOR_CAST_SHARE_INTENT, mCastShareIntent);
        // The config travels to the service as JSON produced by GsonUtil.
        projectionIntent.putExtra(KEY_FOR_CAST_SHARE_CONFIG, GsonUtil.toJson(mCastShareConfig));
        // BIND_AUTO_CREATE creates the service if it is not running; the connection then arrives
        // in mServiceConnection.
        mIsVisionScreenRecorderServiceBound = context.bindService(projectionIntent, mServiceConnection,
            Context.BIND_AUTO_CREATE);
    }

    private void startVideoCapture() {
        HCLog.info(TAG, " enter startVideoCapture ");
        if (null == mCastShareConfig) {
            HCLog.error(TAG, " startVideoCapture mCastShareConfig is null ");
            return;
        }
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().startVideoCapture(mCastShareConfig.getCastType(),
                mCastShareConfig.getCastCameraId(), mCastShareConfig.getWidth(), mCastShareConfig.getHeight(), new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void result) {

                }

                @Override
                public void onFailed(int error, String description) {
                    // A video capture failure ends the whole session, including the proxy share
                    // and the stop notification.
                    stopCastShareInternal(ShareEvent.TYPE_STOP);
                }});
        }
        HCLog.info(TAG, " leave startVideoCapture ");
    }

    private void startAudioCapture() {
        HCLog.info(TAG, " enter startAudioCapture ");
        // Audio capture starts only when the config asks for shared audio.
        if (null == mCastShareConfig || !mCastShareConfig.getIsShareAudio()) {
            HCLog.info(TAG, " startAudioCapture not share audio ");
            return;
        }

        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle()
                .startAudioCapture(this.mCastShareConfig.getCastType(), new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void result) {

                }

                // A failed audio capture is ignored and the session continues with video only.
                @Override
                public void onFailed(int error, String description) {

                }
            });
        }
        HCLog.info(TAG, " leave startAudioCapture ");
    }

    /**
     * All three stop paths run whatever the cast type, and each one checks for itself whether it
     * has anything to stop.
     */
    private void stopCapture() {
        HCLog.info(TAG, " stopCapture mCastShareConfig : " + this.mCastShareConfig);
        stopScreenProjectionService();
        stopVideoCapture();
        stopAudioCapture();
    }

    private void stopCastShareInternal(ShareEvent event) {
        this.mCastLock.writeLock().lock();
        try {
            if (this.mIsCastSharing) {
                // Only TYPE_STOP calls the proxy; for other events the proxy is not told to stop.
                if (event == ShareEvent.TYPE_STOP) {
                    DataConferenceProxyFactory.getDataConferenceProxy().stopCastShare();
                }
                stopCapture();
                this.mIsCastSharing = false;
                // Only TYPE_NETWORK_ERROR maps to NETWORK_ERROR; every other event, TYPE_STOP
                // included, reports TOKEN_SNATCHED.
                SharingStopReason reason = event == ShareEvent.TYPE_NETWORK_ERROR ?
                    SharingStopReason.NETWORK_ERROR : SharingStopReason.TOKEN_SNATCHED;
                stopNotifyTimer();
                DataConfManager.getIns().notifyCastShareStopped(reason);
            }
        } finally {
            this.mCastLock.writeLock().unlock();
        }
    }

    private void stopNotifyTimer() {
        HCLog.info(TAG, " enter stopNotifyTimer ");
        if (null != this.mNotifyTimer) {
            // purge drops cancelled tasks and cancel stops the timer; the field is nulled so a
            // later startNotifyTimer builds a fresh timer.
            this.mNotifyTimer.purge();
            this.mNotifyTimer.cancel();
            this.mNotifyTimer = null;
        }
    }

    private void stopScreenProjectionService() {
        HCLog.info(TAG, " stopScreenProjectionService ");
        Context context = Utils.getApp();
        Intent projectionIntent = new Intent(context, VisionScreenRecorderService.class);
        // With a connected service it unbinds now; otherwise the waiting flag defers the unbind
        // until the connection arrives.
        if (null != mScreenRecorderService) {
            unbindVisionScreenRecorderService();
        } else {
            // Unbind once the pending connection arrives
            this.mIsWaitingServiceStop = true;
            HCLog.info(TAG, " stopScreenProjectionService mService is null , waiting service stop ");
        }
        // stopService is called in both cases, so a service started only by binding also stops
        // once it is unbound.
        Utils.getApp().stopService(projectionIntent);
    }

    private void stopVideoCapture() {
        HCLog.info(TAG, " enter stopVideoCapture ");
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().stopVideoCapture();
        }
    }

    private void stopAudioCapture() {
        HCLog.info(TAG, " enter stopAudioCapture ");
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().stopAudioCapture();
        }
    }

    /**
     * Receives the recorder service over the bind that startScreenProjectionService starts.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder != null) {
                // The cast assumes the binder is the service's own VisionScreenRecorderBinder, as
                // returned by a bind in the same process.
                VisionScreenRecorderService.VisionScreenRecorderBinder videoCaptureBinder =
                    (VisionScreenRecorderService.VisionScreenRecorderBinder) binder;
                mScreenRecorderService = videoCaptureBinder.getService();
                // A stop that came before the connection is completed here.
                if (mIsWaitingServiceStop) {
                    unbindVisionScreenRecorderService();
                }
            } else {
                HCLog.error(TAG, " onServiceConnected IBinder is null ");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes changeCastShareConfig and stopScreenProjectionService
            // skip the service until it connects again.
            mScreenRecorderService = null;
        }
    };

    private void unbindVisionScreenRecorderService() {
        // Skips unbinding when the bind failed or was already undone.
        if (mIsVisionScreenRecorderServiceBound) {
            try {
                Utils.getApp().unbindService(mServiceConnection);
            } catch (Exception e) {
                // An exception from unbindService is only logged, so stopping the session can
                // continue.
                HCLog.error(TAG, " unbindVisionScreenRecorderService error : " + e);
            } finally {
                mIsVisionScreenRecorderServiceBound = false;
                mScreenRecorderService = null;
            }
        }
    }
}
