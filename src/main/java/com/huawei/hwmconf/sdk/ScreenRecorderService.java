/*
 * Captures the screen, and optionally other apps' playback audio, for meeting screen sharing. It
 * runs as a foreground service: startProjection builds a MediaProjection from ScreenShareManager's
 * consent data and starts a looper thread. That thread creates a VirtualDisplay drawing into an
 * ImageReader, and each frame is rate-limited, cropped and passed to ConfInstance. Rotation swaps
 * between two readers with opposite dimensions. Audio capture is set up asynchronously through
 * ChatPermissionSdkWrapper, and a separate HandlerThread then reads PCM and pushes it back.
 * stopProjection or onDestroy undo all of this, and the frame path shares ScreenShareManager's
 * read-write lock.
 */
package com.huawei.hwmconf.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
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
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmbiz.eventbus.MediaProjectionLostEvent;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.foregroundservice.service.PhoneStatListener;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.ReadPhoneStatePermissionUtils;
import com.huawei.hwmfoundation.utils.SystemPermissionCheckUtil;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.media.data.ConfInstance;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.locks.ReadWriteLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This service is in charge of obtaining frames for screen sharing.
 *
 */

public class ScreenRecorderService extends Service {

    /**
     * Used as the foreground id by both the default and the configured notification, so a rebuilt
     * notification replaces the current one.
     */
    public static final int NOTIFICATION_ID = 120;

    /**
     * The capture format and buffer size assume 16-bit samples; initAudioCaptureData computes
     * bytes per 10 ms as two bytes per sample.
     */
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;

    /**
     * The single message type the audio CaptureHandler posts to itself to drive one read per
     * message.
     */
    private static final int MESSAGE_AUDIO_CAPTURE = 1;

    private static final String TAG = ScreenRecorderService.class.getSimpleName();

    private static final String BROADCAST_PERMISSION_DISC =
            "com.huawei.permission.BACK_TO_WELINK";

    /**
     * Set by startProjection and cleared by stopProjection; the language-change handler reads it
     * before and after its delay to decide whether to rebuild the notification.
     */
    private boolean isInShare;

    /**
     * Reader whose size matches the display metrics at creation time; frames of that orientation
     * land here.
     */
    private ImageReader mImageReader;

    /**
     * Same as mImageReader with width and height swapped, so a rotation can switch surfaces
     * without building a new reader.
     */
    private ImageReader mImageReaderRotated;

    private MediaProjection mMediaProjection;

    /**
     * Timestamp of the last frame accepted by isNeedControlFrameRate; zero means no frame has been
     * accepted since the last release.
     */
    private long mLastTimeInMillis = 0;

    private VirtualDisplay mVirtualDisplay;

    private VirtualDisplayCallback mVirtualDisplayCallback;

    /**
     * Bound to the looper of ScreenShareThread, so image and virtual display callbacks run on that
     * thread; null when no projection is active.
     */
    private Handler mHandler;

    /**
     * Set before releasing the display on older SDKs so VirtualDisplayCallback.onStopped knows to
     * build a new one for the new orientation.
     */
    private boolean mReloadingVirtualDisplay = false;

    private ImageAvailableListener mImageAvailableListener = null;

    private ScreenShareManager screenShareManager;

    private BroadcastReceiver mScreenBroadcastReceiver;

    /**
     * Taken from ScreenShareManager in onCreate; frame handling holds only its read side.
     */
    private ReadWriteLock mImageLock;

    private MediaProjectionManager mProjectionManager;

    private PhoneStatListener mPhoneStatReceiver;

    /**
     * Volatile because it is written on the frame thread and read in the projection stop callback;
     * zero means no frame yet in this session.
     */
    private volatile long gotFirstFrameTime = 0;
    //时间间隔判断，毫秒
    private static final long DURATION_LIMIT_AFTER_FIRST_FRAME_GOT = 200L;

    private AudioRecord audioRecord = null;

    /**
     * Bytes read per capture message, set in initAudioCaptureData; it stays zero until the
     * asynchronous setup succeeds.
     */
    private int bufferSize = 0;

    private boolean isInAudioShare = false;

    /**
     * Owned by setInAudioShare and clearCaptureData, which always quit the old thread before
     * replacing or dropping it.
     */
    private HandlerThread handlerThread;

    private CaptureHandler captureHandler;


    /**
     * Returns without reporting when there is no current meeting info; otherwise counts the loss
     * with the conference id, the VMR id and the milliseconds since the first frame.
     */
    private static void addNetworkUT(long durationAfterFirstGot) {
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confInfo == null) { return; }

        String confId = confInfo.getConfId();
        String accessNo = confInfo.getVmrConfId();

        Foundation.getUTHandle().addUTActionCounter("ut_event_media_projection_lost", null,
                confId, accessNo, String.valueOf(durationAfterFirstGot));
    }

    /**
     * Repeating the current value is ignored, which avoids restarting the reader thread. Enabling
     * stops any old thread and starts a fresh one whose first message begins the self-repeating
     * read loop. If the recorder is still being built asynchronously, the handler skips reading
     * and keeps reposting until it appears.
     */
    public void setInAudioShare(boolean inAudioShare) {
        if (isInAudioShare == inAudioShare) {
            HCLog.warn(TAG,"isInAudioShare not change");
            return;
        }
        // Starts the asynchronous recorder setup if none exists yet; isInAudioShare is set right
        // after, so reads begin once the callback has built the recorder.
        if (inAudioShare && audioRecord == null){
            initShareAudio();
        }
        isInAudioShare = inAudioShare;
        // Pending reads are removed and the old thread is quit before a new one is created, so two
        // loops never push audio at once.
        if (captureHandler != null) {
            captureHandler.removeMessages(MESSAGE_AUDIO_CAPTURE);
            captureHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        if (inAudioShare) {
            handlerThread = new HandlerThread("AudioCaptureManager");
            handlerThread.start();
            captureHandler = new CaptureHandler(handlerThread.getLooper());
            captureHandler.sendEmptyMessage(MESSAGE_AUDIO_CAPTURE);
        }
        ChatPermissionSdkWrapper.getInstance().setAudioShareEnabled(inAudioShare);
    }

    /**
     * Does nothing below Android Q or without the audio permission. Otherwise it asks the mix SDK
     * to start, and the success callback delivers the sample rate that initAudioCaptureData uses
     * to build the recorder.
     */
    public void initShareAudio() {
        if (!isSupportAudioCaptureApi()) {
            return;
        }
        if (!CLPermissionHelper.hasPermission(Utils.getApp(), "AUDIO_PERMISSION")) {
            HCLog.info(TAG,"initShareAudio failed， has no Permission With RECORD_AUDIO");
            return;
        }
        ChatPermissionSdkWrapper.getInstance().startAudioMix(new SdkCallback<Integer>() {
            @Override
            public void onSuccess(Integer res) {
                HCLog.info(TAG, "startAudioMix onSuccess " + res);
                initAudioCaptureData(res);
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, "startAudioMix onFailed" + (error == null ? "" : (error.getValue() +
                        error.getDescription())));
            }
        });
    }

    /**
     * Needs a non-zero sample rate and a live projection, because playback capture is tied to the
     * projection. Called from startProjectionLocked, this is why initShareAudio runs only after
     * mMediaProjection is set.
     */
    private void initAudioCaptureData(int audioSampleRate) {
        if (!isSupportAudioCaptureApi()) {
            return;
        }
        if (audioSampleRate == 0) {
            HCLog.warn(TAG,"audioSampleRate is 0");
            return;
        }
        if (mMediaProjection == null) {
            HCLog.warn(TAG,"mMediaProjection is null");
            return;
        }
        if (audioRecord != null) {
            HCLog.warn(TAG,"audioRecord already exists");
            return;
        }
        // For 48000 Hz this gives 48000 / 100 = 480 samples, times 2 bytes = 960 bytes, which is
        // one 10 ms mono chunk.
        bufferSize = audioSampleRate / 100 * 2;//10ms采集一次，每个采样2字节
        // Only playback with these three usages from other apps is captured.
        AudioPlaybackCaptureConfiguration config =
                new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .build();

        //设置音频格式
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setEncoding(RECORDER_AUDIO_ENCODING)
                .setSampleRate(audioSampleRate)
                .setChannelMask(RECORDER_CHANNELS)
                .build();

        //获取buffer
        int[] mConfigs = new int[3];
        mConfigs[0] = audioSampleRate;
        mConfigs[1] = RECORDER_CHANNELS;
        mConfigs[2] = RECORDER_AUDIO_ENCODING;
        // The recorder buffer below is twice this platform minimum, giving headroom when a read is
        // late.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(mConfigs[0], mConfigs[1], mConfigs[2]);
        try {
            audioRecord = new AudioRecord.Builder()
                    .setAudioFormat(audioFormat)
                    .setBufferSizeInBytes(bufferSizeInBytes*2)
                    .setAudioPlaybackCaptureConfig(config)
                    .build();
            // The audio manager is told about the capture only around startRecording, with true
            // before it and false after.
            HWAudioManager.getInstance().prepareCaptureAudio(true);
            audioRecord.startRecording();
            HWAudioManager.getInstance().prepareCaptureAudio(false);
            ChatPermissionSdkWrapper.getInstance().setAudioShareEnabled(isInAudioShare);
            HCLog.info(TAG, "init audioRecord ok");
        } catch (UnsupportedOperationException | IllegalStateException ee) {
            HCLog.error(TAG, "init audioRecord error : " + ee.toString());
        }
    }

    /**
     * Returns early below Q, leaving the handler thread alone there. Otherwise it resets
     * isInAudioShare so a later setInAudioShare(true) is not taken as unchanged, stops the mix,
     * and releases the recorder before quitting the reader thread.
     */
    private void clearCaptureData() {
        if (!isSupportAudioCaptureApi()) {
            HCLog.info(TAG,"isSupportAudioCaptureApi false");
            return;
        }
        HCLog.info(TAG, "stop capture audio");
        isInAudioShare = false;
        ChatPermissionSdkWrapper.getInstance().stopAudioMix();
        ChatPermissionSdkWrapper.getInstance().setAudioShareEnabled(false);

        if (audioRecord != null) {
            // stop can throw IllegalStateException if recording never started; the recorder is
            // dropped either way.
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (IllegalStateException e) {
                HCLog.error(TAG, "stop audioRecord error:" + e.toString());
            }
            audioRecord = null;
        }
        if (captureHandler != null) {
            captureHandler.removeMessages(MESSAGE_AUDIO_CAPTURE);
            captureHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * AudioPlaybackCaptureConfiguration exists only from Android Q, so every audio path checks
     * this first.
     */
    private boolean isSupportAudioCaptureApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public IBinder onBind(Intent intent) {
        HCLog.info(TAG, " start onBind ");
        // Each bind returns a new binder, and all of them expose this same service instance.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is not restarted after the system kills it; clients start sharing again
        // through the binder.
        return START_NOT_STICKY;
    }

    /**
     * Fallback used when no notification handle is configured. On O and later the channel has to
     * exist before a notification can be posted to it, so it is created here first.
     */
    private Notification createDefaultNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "ScreenCapture";
            String channelName = "Foreground Service Notification";
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel description");

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setOnlyAlertOnce(true);
        return builder.build();
    }

    /**
     * Without a handle it posts the default notification. Otherwise it resolves the in-meeting
     * activity through the router and posts a notification that opens it, using title, text and
     * icon from the handle. An empty route or a missing message ends it without calling
     * startForeground.
     */
    public void createNotification() {
        HCLog.info(TAG, "Screen Record createNotification start " + System.currentTimeMillis());

        if (TupConfig.getScreenShareNotificationHandle() == null) {
            HCLog.info(TAG, " createNotification getScreenShareNotificationHandle is null ");
            startForeground(NOTIFICATION_ID, createDefaultNotification());
            return;
        }

        final String CONF_ACTIVITY_ROUTER = "cloudlink://hwmeeting/conf?action=inmeeting";
        String activityName = RouterMap.getInstance().getActivityPackageName(CONF_ACTIVITY_ROUTER);
        HCLog.info(TAG, "activity Name : " + activityName);

        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        try {
            Message message = TupConfig.getScreenShareNotificationHandle().configNotification();
            if (message == null) {
                HCLog.error(TAG, "Screen Record createNotification message is null");
                return;
            }
            Intent notificationIntent = new Intent(this, Class.forName(activityName));

            Notification.Builder builder = new Notification.Builder(getApplicationContext());

            builder.setContentTitle(message.getContentTitle());
            builder.setContentText(message.getContentText());
            // FLAG_IMMUTABLE exists only from API 23, so older releases use FLAG_UPDATE_CURRENT
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setContentIntent(
                        PendingIntent.getActivity(this, 1, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                                        | PendingIntent.FLAG_IMMUTABLE));
            } else {
                builder.setContentIntent(
                        PendingIntent.getActivity(this, 1, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
            }
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(message.getSmallIcon());

            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setCategory("call");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(HWNotificationManager.notificationChannelMeeting);
            }
            Notification notification = builder.build();
            // Assigning defaults replaces any defaults the builder set, so only the default sound
            // remains.
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(NOTIFICATION_ID, notification);
        } catch (ClassNotFoundException e) {
            HCLog.error(TAG, " create notification error " + e.toString());
        }
    }

    /**
     * On O and later the notification is posted right away to make the service foreground. The
     * image lock comes from the shared manager, and the phone call-state listener is registered
     * for the service's lifetime.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        HCLog.info(TAG, "onCreate");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification();
        }

        screenShareManager = ScreenShareManager.getInstance();
        mImageLock = screenShareManager.getImageLock();
        // Subscription only happens when a notification handle exists; onDestroy checks the same
        // condition before EventBus.getDefault().x, so the two stay paired.
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().register(this);
        }
        registerPhoneStatListener(getApplicationContext());
    }

    /**
     * Audio is torn down before the projection, because the recorder depends on it. Then the
     * foreground state, projection, display and readers are released, and the phone listener is
     * removed.
     */
    @Override
    public void onDestroy() {
        clearCaptureData();
        stopForeground(true);
        releaseProjectionLocked();
        unregisterPhoneStatListener();
        super.onDestroy();
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().unregister(this);
        }
        HCLog.info(TAG, "onDestroy");
    }

    /**
     * isInShare is set before projection starts so a language change arriving during startup still
     * rebuilds the notification.
     */
    public void startProjection() {
        createNotification();
        isInShare = true;
        startProjectionLocked();
    }

    /**
     * Audio is cleared first because playback capture is tied to the projection released next.
     */
    public void stopProjection() {
        clearCaptureData();
        releaseProjectionLocked();
        isInShare = false;
    }

    /**
     * Builds the projection from the consent result stored in ScreenShareManager. If that fails it
     * counts the failure, stops the share and posts MediaProjectionLostEvent(1). On success it
     * registers the stop callback, starts the looper thread that creates the display, and begins
     * audio setup.
     */
    private void startProjectionLocked() {
        HCLog.info(TAG, " enter startProjectionLocked");
        mImageAvailableListener = new ImageAvailableListener();
        mVirtualDisplayCallback = new VirtualDisplayCallback();
        mProjectionManager =
                (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (null != mProjectionManager) {
            mMediaProjection = mProjectionManager.getMediaProjection(Activity.RESULT_OK, screenShareManager.mScreenInfoData);
            if (mMediaProjection == null) {
                HCLog.error(TAG, " mMediaProjection is null ");
                Foundation.getUTHandle().addUTActionCounter("ut_event_get_media_projection", null,
                        "False");
                NativeSDK.getConfShareApi().stopShare();
                EventBus.getDefault().postSticky(new MediaProjectionLostEvent(1));
                //没有可用的录屏资源
                return;
            }

            // The system can stop the projection on its own, and this callback decides whether
            // that counts as a lost share.
            mMediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    handleMediaProjectionStopped();
                }
            }, null);

            ScreenShareThread shareThread = new ScreenShareThread();
            shareThread.setName("screenshare");
            shareThread.start();
            initShareAudio();
        }
    }

    /**
     * A stop is reported as lost only when a screen share is active and at least 200 ms have
     * passed since the first frame. For example, a stop 150 ms after the first frame, or before
     * any frame, when the duration stays 0, is ignored. Otherwise the loss is counted, the share
     * is stopped, and MediaProjectionLostEvent(0) is posted.
     */
    private void handleMediaProjectionStopped() {
        SharingInfo sharingInfoNow = NativeSDK.getConfShareApi().getSharingInfo();
        boolean isScreenSharing =
                (sharingInfoNow != null && sharingInfoNow.getIsSharing() && sharingInfoNow.getShareType() == ShareType.SHARE_TYPE_SCREEN);

        long durationAfterStart = 0;
        if (gotFirstFrameTime > 0) {
            durationAfterStart = System.currentTimeMillis() - gotFirstFrameTime;
        }
        HCLog.info(TAG, " handleMediaProjectionStopped isScreenSharing : " + isScreenSharing
                + " , durationAfterFirstFrameGot : " + durationAfterStart);
        if (isScreenSharing && durationAfterStart >= DURATION_LIMIT_AFTER_FIRST_FRAME_GOT) {
            addNetworkUT(durationAfterStart);
            NativeSDK.getConfShareApi().stopShare();
            EventBus.getDefault().postSticky(new MediaProjectionLostEvent(0));
        }
    }

    /**
     * Refreshes the display metrics, then keeps both readers if either one already matches them,
     * e.g. 1080x2400 after rotating to 2400x1080 matches the rotated reader. Any other size closes
     * both and builds a new pair. Each reader holds one image, and its listener runs on mHandler.
     */
    @SuppressLint("WrongConstant")
    private void createImageReader() {
        screenShareManager.adjustDisplayMetrics();

        if (null != mImageReader && null != mImageReaderRotated) {
            //if already created and not need to re-create, just return.
            if (screenShareManager.mWidthPixels == mImageReader.getWidth()
                    && screenShareManager.mHeightPixels == mImageReader.getHeight()) {
                return;
            } else if (screenShareManager.mWidthPixels == mImageReaderRotated.getWidth()
                    && screenShareManager.mHeightPixels == mImageReaderRotated.getHeight()) {
                return;
            } else {
                mImageReader.close();
                mImageReaderRotated.close();
                mImageReader = null;
                mImageReaderRotated = null;
            }
        }

        if (mImageReader == null) {
            mImageReader = ImageReader.newInstance(screenShareManager.mWidthPixels,
                    screenShareManager.mHeightPixels, PixelFormat.RGBA_8888, 1);
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }

        if (mImageReaderRotated == null) {
            mImageReaderRotated = ImageReader.newInstance(screenShareManager.mHeightPixels,
                    screenShareManager.mWidthPixels, PixelFormat.RGBA_8888, 1);
            mImageReaderRotated.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }
    }

    /**
     * Must run on the ScreenShareThread after mHandler is set. The display is always sized to the
     * current metrics, and it draws into whichever reader has the matching width, so rotated
     * metrics pick mImageReaderRotated. Failures are only logged and leave mVirtualDisplay
     * unchanged.
     */
    private void createVirtualDisplay() {

        if (mMediaProjection == null) {
            HCLog.error(TAG, " mMediaProjection is null ");
            return;
        }

        createImageReader();

        try {
            if (mImageReader.getWidth() == screenShareManager.mWidthPixels) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY, mImageReader.getSurface(),
                        mVirtualDisplayCallback, mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY, mImageReaderRotated.getSurface(),
                        mVirtualDisplayCallback, mHandler);
            }
        } catch (RuntimeException e) {
            HCLog.error(TAG, " createVirtualDisplay error. " + e.toString());
        }
    }

    /**
     * Called when a frame shows a rotation. From SDK 34 the existing display is pointed at the
     * reader with the matching width and resized in place. Earlier, or without both readers, it is
     * released with mReloadingVirtualDisplay set, and VirtualDisplayCallback.onStopped builds a
     * new display. The readers are not rebuilt on the in-place path.
     */
    private void reCreateVirtualDisplay() {

        if (mVirtualDisplay != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (mImageReader != null && mImageReaderRotated != null)) {
                if (mImageReader.getWidth() == screenShareManager.mWidthPixels) {
                    mVirtualDisplay.setSurface(mImageReader.getSurface());
                    mVirtualDisplay.resize(screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity);
                } else {
                    mVirtualDisplay.setSurface(mImageReaderRotated.getSurface());
                    mVirtualDisplay.resize(screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity);
                }
            } else {
                mReloadingVirtualDisplay = true;
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
        }
    }

    /**
     * Below M the permission must be declared in the manifest. On all releases the call state is
     * listened to only when ReadPhoneStatePermissionUtils allows it, while the listener object is
     * still created so unregistering can find it.
     */
    private void registerPhoneStatListener(Context context) {
        HCLog.info(TAG,"registerPhoneStatListener");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                 !SystemPermissionCheckUtil.hasPermissionInManifest(context,
                        Manifest.permission.READ_PHONE_STATE)) {
            HCLog.error(TAG,"registerPhoneStatListener failed, " +
                     "do not have phone permission in manifest");
            return;
        }
        if (mPhoneStatReceiver == null) {
            mPhoneStatReceiver = new PhoneStatListener();
        }
        TelephonyManager manager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (manager == null || !ReadPhoneStatePermissionUtils.canListenPhoneState(this)) {
            return;
        }
        manager.listen(mPhoneStatReceiver, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Repeats the register checks; the listener reference is dropped even when listen(LISTEN_NONE)
     * is skipped.
     */
    private void unregisterPhoneStatListener() {
        HCLog.info(TAG,"unregisterPhoneStatListener");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                 !SystemPermissionCheckUtil.hasPermissionInManifest(getApplicationContext(),
                        Manifest.permission.READ_PHONE_STATE)) {
            HCLog.error(TAG,"unregisterPhoneStatListener failed, " +
                     "do not have phone permission in manifest");
            return;
        }
        if (mPhoneStatReceiver != null) {
            TelephonyManager manager =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            if (manager != null && ReadPhoneStatePermissionUtils.canListenPhoneState(this)) {
                manager.listen(mPhoneStatReceiver, PhoneStateListener.LISTEN_NONE);
            }
            mPhoneStatReceiver = null;
        }
    }

    /**
     * The display is released before the projection stops, and quitting the handler's looper ends
     * ScreenShareThread's loop. The frame clock, annotation flag and first-frame time are reset so
     * the next session's rate limit and loss check start fresh.
     */
    private void releaseProjectionLocked() {
        HCLog.info(TAG, " enter releaseProjectionLocked ");
        if (null != mVirtualDisplay) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (null != mMediaProjection) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }

        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
            mHandler = null;
        }

        if (null != mScreenBroadcastReceiver) {

            Application application = Utils.getApp();
            application.unregisterReceiver(mScreenBroadcastReceiver);

            mScreenBroadcastReceiver = null;
        }
        if (null != mImageReader) {
            mImageReader.close();
            mImageReader = null;
        }
        if (null != mImageReaderRotated) {
            mImageReaderRotated.close();
            mImageReaderRotated = null;
        }
        mProjectionManager = null;
        mLastTimeInMillis = 0;
        screenShareManager.mIsScreenAnnotating = false;
        gotFirstFrameTime = 0;
    }

    /**
     * Sticky, so the last language change is delivered when subscription happens. Rebuilding waits
     * 500 ms and checks isInShare again, because sharing may end during the delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent event) {
        if (TupConfig.getScreenShareNotificationHandle() == null) {
            return;
        }
        if (isInShare) {
            HwmContext.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (isInShare) {
                        createNotification();
                    } else {
                        HCLog.info(TAG,
                                "no need to rebuild share notification since share end after delay");
                    }
                }
            }, 500);
        }
    }

    /**
     * Lets bound clients call startProjection, stopProjection and setInAudioShare directly on the
     * service instance.
     */
    public class MyBinder extends Binder {
        public ScreenRecorderService getService() {
            return ScreenRecorderService.this;
        }
    }

    /**
     * Gives the capture a looper of its own: mHandler is bound to it and the display is created
     * before Looper.loop, so reader and display callbacks all run here until
     * releaseProjectionLocked quits the looper.
     */
    public class ScreenShareThread extends Thread {

        ScreenShareThread() {
            HCLog.info(TAG, "screen share thread init");
        }

        @Override
        public void run() {
            Looper.prepare();
            mHandler = new Handler();
            createVirtualDisplay();
            Looper.loop();
        }
    }

    /**
     * Only onStopped matters; it completes the release-and-recreate rotation path used below SDK
     * 34.
     */
    public class VirtualDisplayCallback extends VirtualDisplay.Callback {

        private VirtualDisplayCallback() {
            HCLog.info(TAG,"virtualDisplay init");
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onResumed() {
        }

        @Override
        public void onStopped() {
            HCLog.info(TAG, " onStopped: " + mReloadingVirtualDisplay);
            // The flag is cleared before recreating so a later ordinary stop does not build
            // another display.
            if (mReloadingVirtualDisplay) {
                mReloadingVirtualDisplay = false;
                createVirtualDisplay();
            }
        }
    }

    /**
     * Runs on the capture looper for each new frame while holding the shared read lock, which
     * finally always releases even on early returns. acquireLatestImage drops older queued frames.
     * A rotated frame triggers reCreateVirtualDisplay and is discarded; other frames go to
     * processImage, and the first one stamps gotFirstFrameTime.
     */
    public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

        private ImageAvailableListener() {
            HCLog.info(TAG, "image availablelister init");
        }

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            HCLog.debug(TAG, " onImageAvailable start. ");

            if (mImageLock == null) {
                HCLog.error(TAG, "mImageLock is null");
                return;
            }
            mImageLock.readLock().lock();
            Image image = null;
            try {
                if (null != imageReader && screenShareManager.mIsScreenSharing) {
                    image = imageReader.acquireLatestImage();
                    if (image == null) {
                        return;
                    }

                    // Compares the reader's size with the current screen; a mismatch means the
                    // content belongs to the other orientation.
                    boolean sceenRotated =
                            screenShareManager.screenRotated(imageReader.getWidth(), imageReader.getHeight());

                    if (sceenRotated) {
                        reCreateVirtualDisplay();
                        HCLog.info(TAG,
                                "screenRotated, reCreateVirtualDisplay. mReloadingVirtualDisplay: "
                                        + mReloadingVirtualDisplay);
                        //if rotated, no process the image, return
                        if (null != image) {
                            image.close();
                        }
                        return;
                    }
                    processImage(image);

                    if (gotFirstFrameTime <= 0) {
                        HCLog.info(TAG, " onImageAvailable hasGotFirstFrame ");
                        gotFirstFrameTime = System.currentTimeMillis();
                    }
                } else {
                    HCLog.error(TAG,
                            "onImageAvailable: imageReader is null or mIsScreenSharing is false ");
                }
            } catch (RuntimeException runtimeException) {
                HCLog.error(TAG, " onImageAvailable error " + runtimeException.toString());
                if (null != image) {
                    image.close();
                }
            } finally {
                HCLog.debug(TAG, " onImageAvailable end. ");
                mImageLock.readLock().unlock();
            }
        }
    }

    /**
     * Drops a frame that arrives sooner than 1000 / frameRate ms after the last accepted one. At
     * 15 fps the gap is 66 ms, so a frame 40 ms later is dropped without moving the timestamp. A
     * frame in the same millisecond gives a difference of 0 and is accepted.
     */
    private boolean isNeedControlFrameRate() {
        long currentMillis = Calendar.getInstance().getTimeInMillis();
        if (currentMillis - mLastTimeInMillis > 0
                && currentMillis - mLastTimeInMillis < 1000 / ConfConfig.getScreenShareFrameRate()) {
            return true;
        }
        mLastTimeInMillis = currentMillis;
        return false;
    }

    /**
     * Drops frames for rate limiting or while annotating. It then copies the RGBA plane into a
     * bitmap that includes row padding, crops it to the screen width and sends the pixels to
     * ConfInstance. The resolution is announced first when the size changes. Every path that
     * continues past the null check closes the image.
     */
    private void processImage(Image image) {

        HCLog.debug(TAG, "processImage start.");

        if (null == image) {
            HCLog.error(TAG, " processImage image is null");
            return;
        }

        if (isNeedControlFrameRate()) {
            image.close();
            return;
        }

        if (ScreenShareManager.getInstance().isScreenAnnotating()) {
            image.close();
            return;
        }

        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        // Rows can be longer than the visible width. With rowStride 4352, pixelStride 4 and width
        // 1080, padding is 4352 - 4320 = 32 bytes, so the temporary bitmap is 1080 + 8 = 1088
        // pixels wide before cropping back to 1080.
        int rowPadding = planes[0].getRowStride() - pixelStride * screenShareManager.mWidthPixels;

        HCLog.debug(TAG, "createBitmap.");
        Bitmap temBitmap = Bitmap.createBitmap(screenShareManager.mWidthPixels + rowPadding / pixelStride,
                screenShareManager.mHeightPixels, Bitmap.Config.ARGB_8888);
        temBitmap.copyPixelsFromBuffer(buffer);
        Bitmap bitmap = Bitmap.createBitmap(temBitmap, 0, 0, screenShareManager.mWidthPixels,
                screenShareManager.mHeightPixels);

        int bitmapWidth, bitmapHeight;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        int[] pixels = BitmapUtil.getPixelsBytes(bitmap);
        ConfInstance confInstance = DataConferenceProxyFactory.getDataConferenceProxy().getConfInstance();

        if (bitmapWidth * bitmapHeight == 0) {
            HCLog.error(TAG, "[processImage] bitmap width: " + bitmapWidth + " height: "
                    + bitmapHeight);
        }

        // A zero-area bitmap never updates the stored size, so it cannot be announced as a
        // resolution.
        if ((screenShareManager.mCurrentBufferWidth != bitmapWidth
                || screenShareManager.mCurrentBufferHeight != bitmapHeight)
                && bitmapWidth * bitmapHeight != 0) {
            screenShareManager.mCurrentBufferWidth = bitmapWidth;
            screenShareManager.mCurrentBufferHeight = bitmapHeight;
            screenShareManager.mCurrentBufferBytesPixel = pixelStride;

            if(null != confInstance) {
                HCLog.info(TAG, "resolution changed, set new res to conf module.");
                HCLog.info(TAG, "imageRes: " + bitmapWidth + "*" + bitmapHeight);
                HCLog.info(TAG, "screenRes: " + screenShareManager.mWidthPixels + "*"
                        + screenShareManager.mHeightPixels);
                // Bits per pixel are pixelStride shifted left by 3, e.g. 4 bytes gives 32.
                confInstance.asResolutionChanged(
                        screenShareManager.mCurrentBufferWidth,
                        screenShareManager.mCurrentBufferHeight,
                        screenShareManager.mCurrentBufferBytesPixel << 3,
                        1);
            }
        }

        if (null != confInstance) {
            confInstance.asViewUpdateData(
                    pixels,
                    screenShareManager.mCurrentBufferWidth,
                    screenShareManager.mCurrentBufferHeight,
                    screenShareManager.mCurrentBufferBytesPixel << 3,
                    0,
                    0);
            HCLog.debug(TAG, "asViewUpdateData success.");
        }
        bitmap.recycle();
        image.close();
        HCLog.debug(TAG, "processImage end.");
    }

    /**
     * Each message reads one bufferSize chunk and posts the next message, so capture repeats until
     * its messages are removed or the thread quits.
     */
    public class CaptureHandler extends Handler {

        /**
         * Counts failed reads so that only one in every 50 is logged.
         */
        private int errorTimes = 0;

        public CaptureHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final byte[] buffer = new byte[bufferSize];
            if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED && isInAudioShare) {
                int result = audioRecord.read(buffer, 0, buffer.length);
                if (result > 0) {
                    ChatPermissionSdkWrapper.getInstance().pushAudioData(buffer, result);
                } else {
                    // The first failure logs and resets the count to 0 before it becomes 1; the
                    // count then climbs to 50, so the 51st failure logs next.
                    if (errorTimes % 50 == 0) {
                        HCLog.error(TAG, "read error result: " + result);
                        errorTimes = 0;
                    }
                    errorTimes++;
                }
            }
            // Reposted even when nothing was read, which keeps the loop alive while the recorder
            // is still being built.
            this.sendEmptyMessage(MESSAGE_AUDIO_CAPTURE);
        }
    }
}
