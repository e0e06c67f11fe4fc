/*
 * Runs MP3 recording as an Android foreground service that bound clients drive through the
 * RecorderBinder returned by onBind. A client must call callService first: it stores the context,
 * builds the RecorderManager that the other binder methods delegate to, and moves the service to
 * the foreground with a "recording" notification. pauseRecorder and resumeRecorder swap the
 * foreground notification between the paused and recording IDs, while stopRecorder, onDestroy and
 * onTaskRemoved cancel notifications. Nearly every method first calls RedirectProxy.redirect and,
 * when the result reports isSupport, returns that result instead of running its own body.
 */
package com.huawei.it.w3m.core.mp3recorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.huawei.it.w3m.core.R$mipmap;
import com.huawei.it.w3m.core.R$string;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.welink.core.api.NotificationConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * Mp3 录音前台服务，通过 RecorderBinder 控制录音
 */
public class RecorderService extends Service {
    /**
     * Context passed to callService. startForegroundWithNotification gets the notification service
     * through it, so it is null until callService runs.
     */
    private Context context;

    /**
     * Set in startForegroundWithNotification. The binder methods that post or cancel notifications
     * dereference it, so they rely on callService having run.
     */
    private NotificationManager notificationManager;
    /**
     * Built on each callService and reused by resumeRecorder, so its timestamp stays at the moment
     * recording was first set up.
     */
    private Notification recordingNotification;

    /**
     * Rebuilt on every pause, so each paused notification carries the time of that pause.
     */
    private Notification pausedNotification;

    /**
     * Both IDs start at 0 and get their real values from initNotificationIds in the static block.
     * startForeground does not accept an ID of 0, so the foreground calls depend on that
     * initializer having run. Two distinct IDs let the notifications be posted and cancelled
     * independently.
     */
    private static int recordingNotificationId = 0;
    private static int pausedNotificationId = 0;

    static {
        // Class-load setup uses the same redirect check as the methods: when the redirect reports
        // isSupport, initNotificationIds is skipped and both IDs stay 0.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            initNotificationIds();
        }
    }


    public RecorderService() {
        // Only consults the redirect hook and discards the result; there is no other construction
        // work.
        boolean isSupport = RedirectProxy.redirect("RecorderService()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport;
    }

    /**
     * Inner (non-static) binder, so each instance reaches the enclosing service's context and
     * notification fields. Its only own state is the recorder created by callService.
     */
    public class RecorderBinder extends Binder {
        private RecorderManager recorder;

        public RecorderBinder() {
            // Only the redirect check runs here; recorder stays null until callService.
            boolean isSupport = RedirectProxy.redirect("RecorderService$RecorderBinder(com.huawei.it.w3m.core.mp3recorder.RecorderService)", new Object[]{RecorderService.this}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport;
        }

        /**
         * 传递参数
         *
         * @param params 录音参数
         * @param context 上下文
         */
        public void callService(Context context, RecordParams params) {
            // If the redirect reports isSupport, the call counts as handled and none of the setup
            // below runs.
            if (RedirectProxy.redirect("callService(android.content.Context,com.huawei.it.w3m.core.mp3recorder.RecordParams)", new Object[]{context, params}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            Logger.info("RecorderService", "[method:RecorderBinder] recorder service callService");
            // The context is stored before going foreground because
            // startForegroundWithNotification fetches the NotificationManager through it.
            RecorderService.this.context = context;
            // A second call replaces the previous RecorderManager without stopping it and posts
            // the recording notification again.
            this.recorder = new RecorderManager(context, params);
            RecorderService.this.startForegroundWithNotification();
        }

        public void setOnFinishListener(RecorderManager.OnFinishListener l) {
            if (RedirectProxy.redirect("setOnFinishListener(com.huawei.it.w3m.core.mp3recorder.RecorderManager$OnFinishListener)", new Object[]{l}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            // The listener goes to the current RecorderManager. A later callService creates a new
            // manager that does not carry this listener, so set it after callService.
            this.recorder.setOnFinishListener(l);
        }

        /**
         * 开始录音
         */
        public void startRecorder() {
            if (RedirectProxy.redirect("startRecorder()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            Logger.info("RecorderService", "[method:RecorderBinder] recorder service startRecorder");
            // Starts recording with the params that were given to callService.
            this.recorder.start();
        }

        /**
         * 停止录音
         */
        public void stopRecorder() {
            if (RedirectProxy.redirect("stopRecorder()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            Logger.info("RecorderService", "[method:RecorderBinder] recorder service stopRecorder");
            // The foreground state itself is kept here; onDestroy later calls stopForeground(true)
            // and cancels both IDs.
            this.recorder.stop();
            RecorderService.this.notificationManager.cancel(RecorderService.recordingNotificationId);
        }

        /**
         * 暂停录音
         */
        public void pauseRecorder() {
            if (RedirectProxy.redirect("pauseRecorder()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            Logger.info("RecorderService", "[method:RecorderBinder] recorder service pauseRecorder");
            this.recorder.pause();
            RecorderService recorderService = RecorderService.this;
            // Builds a fresh paused notification and passes it to startForeground under the paused
            // ID before cancelling the recording one. This order keeps a foreground notification
            // in place at every step.
            recorderService.pausedNotification = recorderService.createPausedNotification();
            RecorderService.this.startForeground(RecorderService.pausedNotificationId, RecorderService.this.pausedNotification);
            RecorderService.this.notificationManager.notify(RecorderService.pausedNotificationId, RecorderService.this.pausedNotification);
            RecorderService.this.notificationManager.cancel(RecorderService.recordingNotificationId);
        }

        /**
         * 恢复录音
         */
        public void resumeRecorder() {
            if (RedirectProxy.redirect("resumeRecorder()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect).isSupport) {
                return;
            }
            Logger.info("RecorderService", "[method:RecorderBinder] recorder service resumeRecorder");
            this.recorder.resume();
            // Mirrors pauseRecorder in the other direction, reusing the recordingNotification
            // built in callService. It moves the foreground notification to the recording ID
            // first, posts it, then cancels the paused one.
            RecorderService.this.startForeground(RecorderService.recordingNotificationId, RecorderService.this.recordingNotification);
            RecorderService.this.notificationManager.notify(RecorderService.recordingNotificationId, RecorderService.this.recordingNotification);
            RecorderService.this.notificationManager.cancel(RecorderService.pausedNotificationId);
        }

        /**
         * 获得录制状态
         *
         * @return Status 录制状态
         */
        public Recorder.Status getStatus() {
            RedirectProxy.Result result = RedirectProxy.redirect("getStatus()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect);
            if (result.isSupport) {
                return (Recorder.Status) result.result;
            }
            // Status and format both come straight from the RecorderManager, so they also need
            // callService to have run.
            return this.recorder.getStatus();
        }

        /**
         * 获得录音文件格式
         *
         * @return String 录音格式
         */
        public String getFormat() {
            RedirectProxy.Result result = RedirectProxy.redirect("getFormat()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$RecorderBinder$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            return this.recorder.getFormat();
        }
    }

    private static void initNotificationIds() {
        // Fixed values used by every startForeground, notify and cancel call. They differ from
        // each other and from 0.
        recordingNotificationId = 1817216391;
        pausedNotificationId = 144664716;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect);
        if (result.isSupport) {
            return (IBinder) result.result;
        }
        Logger.info("RecorderService", "recorder service onBind");
        // Each bind that reaches this line returns a new binder, but all of them share the
        // service-level context and notification fields.
        return new RecorderBinder();
    }

    @Override
    public void onCreate() {
        if (RedirectProxy.redirect("onCreate()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate();
        Logger.info("RecorderService", "recorder service onCreate");
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        Logger.info("RecorderService", "recorder service onDestroy");
        // notificationManager is only set once callService has run
        if (this.notificationManager != null) {
            this.notificationManager.cancel(recordingNotificationId);
            this.notificationManager.cancel(pausedNotificationId);
        }
        // Passing true also removes the foreground notification when the service leaves the
        // foreground.
        stopForeground(true);
    }

    @Override
    public void onRebind(Intent intent) {
        if (RedirectProxy.redirect("onRebind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        super.onRebind(intent);
        Logger.info("RecorderService", "recorder service onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RedirectProxy.Result result = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)", new Object[]{intent, new Integer(flags), new Integer(startId)}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        Logger.info("RecorderService", "recorder service onStartCommand");
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service for this start request.
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (RedirectProxy.redirect("onTaskRemoved(android.content.Intent)", new Object[]{rootIntent}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        super.onTaskRemoved(rootIntent);
        Logger.info("RecorderService", "recorder service onTaskRemoved");
        // Same null guard as onDestroy. Both notifications are cleared when the user removes the
        // task, and then stopSelf ends the service.
        if (this.notificationManager != null) {
            this.notificationManager.cancel(recordingNotificationId);
            this.notificationManager.cancel(pausedNotificationId);
        }
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onUnbind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        Logger.info("RecorderService", "recorder service onUnbind");
        // By default the superclass returns false here, so onRebind is not invoked for later
        // binds.
        return super.onUnbind(intent);
    }

    private Notification createForegroundNotification() {
        RedirectProxy.Result result = RedirectProxy.redirect("createForegroundNotification()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect);
        if (result.isSupport) {
            return (Notification) result.result;
        }
        // Builds the "recording" notification on the channel that createNotificationChannel
        // registers, using the current time as its timestamp.
        return new NotificationCompat.Builder(this, NotificationConfig.Channel.OTHER_ID).setContentTitle(getApplicationContext().getString(R$string.welink_recording)).setWhen(System.currentTimeMillis()).setSmallIcon(R$mipmap.welink_nofication_small_icon).build();
    }

    private Notification createPausedNotification() {
        RedirectProxy.Result result = RedirectProxy.redirect("createPausedNotification()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect);
        if (result.isSupport) {
            return (Notification) result.result;
        }
        // Same as createForegroundNotification except for the paused title string.
        return new NotificationCompat.Builder(this, NotificationConfig.Channel.OTHER_ID).setContentTitle(getApplicationContext().getString(R$string.welink_recording_paused)).setWhen(System.currentTimeMillis()).setSmallIcon(R$mipmap.welink_nofication_small_icon).build();
    }

    private void startForegroundWithNotification() {
        if (RedirectProxy.redirect("startForegroundWithNotification()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        // "notification" is the value of Context.NOTIFICATION_SERVICE. The manager must be
        // assigned before createNotificationChannel, which skips creating the channel when the
        // manager is null.
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
        createNotificationChannel();
        this.recordingNotification = createForegroundNotification();
        // startForeground moves the service to the foreground with the recording notification, and
        // notify then posts the same notification under the same ID.
        startForeground(recordingNotificationId, this.recordingNotification);
        this.notificationManager.notify(recordingNotificationId, this.recordingNotification);
    }

    private void createNotificationChannel() {
        if (RedirectProxy.redirect("createNotificationChannel()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mp3recorder_RecorderService$PatchRedirect).isSupport) {
            return;
        }
        // Notification channels exist only from API 26. On older versions NotificationCompat
        // ignores the builder's channel ID, so no channel is needed.
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. Registering a channel whose
            // ID already exists does not create a duplicate, so repeated callService calls do not
            // add channels.
            NotificationChannel serverChannel = new NotificationChannel(NotificationConfig.Channel.OTHER_ID, getString(R$string.welink_channel_other), 3);
            serverChannel.enableLights(true);
            serverChannel.enableVibration(false);
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(serverChannel);
            }
        }
    }

    @CallSuper
    public IBinder hotfixCallSuper__onBind(Intent intent) {
        // Unlike the other hotfixCallSuper__ methods, this returns null instead of calling
        // super.onBind.
        return null;
    }

    @CallSuper
    public void hotfixCallSuper__onCreate() {
        // This and the following hotfixCallSuper__ methods call the Service superclass directly.
        // They reach the base behaviour without the redirect checks and logging in the overrides
        // above.
        super.onCreate();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @CallSuper
    public int hotfixCallSuper__onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @CallSuper
    public void hotfixCallSuper__onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @CallSuper
    public boolean hotfixCallSuper__onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
