/*
 * Runs an audio-only player inside a service that keeps a custom ongoing notification and hands
 * the player to bound clients. Clients bind or start it with title, cover and description extras.
 * onBind and onStartCommand build the notification once through initData and then refresh its
 * texts and cover. Clients drive playback through WeLiveBinder, which mostly forwards to the
 * WeLiveView made in onCreate and records a few fields such as mAudioUrl and currentSpeed. Player
 * events return through onPlayListener and onInfoListener: state changes adjust the notification,
 * foreground status, audio focus and the static WeLiveManager callback, and the other events are
 * re-posted to mainHandler for the client's listener. Notification buttons, audio focus changes
 * and network changes reach the same player through a receiver and two listeners, and most methods
 * skip their body when RedirectProxy.redirect reports isSupport.
 */
package com.huawei.works.welive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.huawei.it.w3m.widget.utils.display.PrivilegeStrings;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.welive.common.Global;
import com.huawei.works.welive.common.LogUtil;
import com.huawei.works.welive.common.NetworkChangeReceiver;
import com.huawei.works.welive.common.WeLiveConstant;
import com.huawei.works.welive.common.WeLiveUtils;

import java.util.Map;

public class WeLiveService extends Service {
    /**
     * setSpeed treats this exact value as normal speed and stores 0 in currentSpeed, so onPrepared
     * does not reapply it.
     */
    public static final float DEFAULT_SPEED=1.0f;

    /**
     * Assigned the package name in onCreate; being static, it is shared by every instance of the
     * service.
     */
    private static String PLAYER_TAG;

    /**
     * Set through the binder's setBackPlaying and cleared by onBind and onRebind; onTaskRemoved
     * stops the service only while it is true.
     */
    private boolean isBackPlaying;

    /**
     * True from onBind or onRebind until onUnbind or onDestroy. While it is false, a close from
     * the notification or a completed track stops the service, and only then do network changes
     * pause or resume playback.
     */
    boolean isBind;

    /**
     * Set by onBind when the bind intent carries no weliveExtras bundle, and returned to clients
     * by the binder's isError.
     */
    private boolean isError;

    /**
     * Set true on START and false on PAUSE by dealWeLiveCallback, but only while a WeLiveManager
     * callback is registered. A network loss overwrites it with the state read before pausing, and
     * a network regain resumes playback only if it is true.
     */
    private boolean savePlaying;

    /**
     * Holds the last path given to setPath, or a local path adopted in onResource. setPath replays
     * instead of reloading when the same path comes again, and onResource compares the reported
     * path with it to decide hasAudio.
     */
    private String mAudioUrl;

    /**
     * Title, cover and description are cached so repeated extras do not rewrite the views or
     * reload the cover; updateNotification and onResource apply them again.
     */
    private String mTitle;

    private String mCoverUrl;

    private String mDesc;

    /**
     * While true, the next PAUSE is kept from the WeLiveManager callback and the flag is reset.
     * onDestroy sets it; play and setPath clear it.
     */
    private boolean filterCallback;

    /**
     * Client listener set through the binder; onPlayListener reaches it only through tasks posted
     * on mainHandler.
     */
    WeLive.OnPlayListener mOnPlayListener;

    /**
     * Client listener set through the binder; onInfoListener calls it directly on the player's
     * calling thread.
     */
    private WeLive.OnInfoListener mOnInfoListener;

    // notification
    private NotificationManager mNotificationManager;

    /**
     * One id serves as the notification id, the foreground id, the NotificationTarget id and the
     * request code of both broadcast PendingIntents.
     */
    private int NOTIFICATION_ID = 10001;

    /**
     * The same RemoteViews backs both the collapsed and the expanded layout. It is changed in
     * place, and a change shows only after the next notify or startForeground.
     */
    private RemoteViews remoteViews;

    /**
     * Glide target that puts loaded bitmaps into the icon view of remoteViews and posts the
     * notification again under NOTIFICATION_ID.
     */
    private NotificationTarget notificationTarget;

    /**
     * Built during field initialization, so it is bound to the Looper of the thread that creates
     * the service. onDestroy sets it to null, and the posting code checks for that.
     */
    Handler mainHandler = new Handler();

    /**
     * Activity PendingIntent that carries the weliveExtras bundle. onStartCommand builds it, and
     * updateNotification attaches it to the notification again before each notify.
     */
    private PendingIntent mainPIntent;

    /**
     * The notification's play button sends this action and the close button sends ACTION_CLOSE.
     * playReceiver matches the same literal strings.
     */
    private static final String ACTION_PLAY = "welive.notify.play";

    private static final String ACTION_CLOSE = "welive.notify.close";

    /**
     * Created in onCreate as an audio-only player with background play, and used for the whole
     * life of the service.
     */
    WeLiveView player;

    /**
     * Stored by the binder's setAllowMobilePlay and returned by isAllowMobilePlay.
     */
    private boolean allowMobilePlay;

    /**
     * Set when the close button is pressed, so the pause that follows does not schedule a
     * notification refresh. togglePausePlay then clears it.
     */
    boolean isNotifyClose;

    /**
     * Holds the grant result from each START and is updated by afChangeListener afterwards;
     * canPlay returns it.
     */
    boolean isAudioFocused;
    /**
     * Written only by afChangeListener, on a loss or a duck. A gain does not reset it, so each
     * later gain resumes again while it stays true.
     */
    private boolean focusSavePlaying;

    /**
     * Obtained in onCreate; requestAudioFocus and cancelAudioFocus check it for null before use.
     */
    private AudioManager mAm;

    /**
     * The channel id and name are the same string. The channel itself is created only on Android O
     * and later.
     */
    private String PUSH_CHANNEL_ID = "welive_audio_notify";

    private String PUSH_CHANNEL_NAME = "welive_audio_notify";

    /**
     * Read from the contentIntent extra, with true as the default. When it is false, no activity
     * PendingIntent is attached, either by initData or by onStartCommand.
     */
    private boolean contentIntent = true;

    /**
     * 0 means normal speed. Any other value is applied again in onPrepared each time the player
     * finishes preparing.
     */
    private float currentSpeed = 0.0f;

    /**
     * Recomputed in each onResource. It decides whether onState passes states to the client and
     * whether the notification shows the service's own title, cover and description.
     */
    boolean hasAudio;

    /**
     * Network receiver registered in onCreate and unregistered, then set to null, in onDestroy.
     */
    private NetworkChangeReceiver mRev;

    /**
     * Built once in initData and then reused by every startForeground and notify call.
     */
    private Notification notification;

    /**
     * 回调播放状态
     */
    private void callbackPlayState(WeLiveManager.WeLiveCallback.State state) {
        if (RedirectProxy.redirect("callbackPlayState(com.huawei.works.welive.WeLiveManager$WeLiveCallback$State)", new Object[]{state}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // Nothing is reported for a null state or when no callback is registered. A missing player
        // reports a progress of 0.
        if (state != null && WeLiveManager.sWeLiveCallback != null) {
            int progress = 0;
            if (player != null) {
                progress = player.getCurrentPosition();
            }
            // Integer division truncates the position, so a position of 125999 is reported as 125.
            WeLiveManager.sWeLiveCallback.onChangePlayState(state, progress / 1000);
        }
    }

    public WeLiveService() {
        // Field initializers have already run when this check executes, so mainHandler and every
        // listener field already exist.
        if (RedirectProxy.redirect("WeLiveService()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * 取消音频播放资源
     */
    private void cancelAudioFocus() {
        if (RedirectProxy.redirect("cancelAudioFocus()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // Focus is abandoned with the same listener instance that requestAudioFocus registered;
        // AudioManager matches the request by that listener.
        if (mAm != null) {
            mAm.abandonAudioFocus(afChangeListener);
        }
    }

    final void cancelNotify() {
        if (RedirectProxy.redirect("cancelNotify()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // stopForeground(true) leaves foreground state and also removes the foreground
        // notification. Callers include the close button, task removal, a completed track with no
        // binding, a paused streamed file and onDestroy.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
        stopForeground(true);
    }

    final void dealWeLiveCallback(WeLive.State state) {
        if (RedirectProxy.redirect("dealWeLiveCallback(com.huawei.works.welive.WeLive$State)", new Object[]{state}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // Maps the player state to the callback's state and keeps savePlaying up to date, but only
        // while WeLiveManager has a callback. Any state other than START, STOP or PAUSE leaves
        // callbackState null, and callbackPlayState then reports nothing.
        if (WeLiveManager.sWeLiveCallback != null) {
            WeLiveManager.WeLiveCallback.State callbackState = null;
            switch (state) {
                case START:
                    savePlaying = true;
                    callbackState = WeLiveManager.WeLiveCallback.State.START;
                    break;
                case STOP:
                    callbackState = WeLiveManager.WeLiveCallback.State.STOP;
                    break;
                case PAUSE:
                    savePlaying = false;
                    callbackState = WeLiveManager.WeLiveCallback.State.PAUSE;
                    // savePlaying has already turned false at this point; only the report is
                    // dropped. The flag clears itself, so only one PAUSE is swallowed.
                    if (filterCallback) {
                        filterCallback = false;
                        return;
                    }
                    break;
            }
            callbackPlayState(callbackState);
        }
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // A non-null manager shows that setup has already run, so every later call returns here.
        // The contentIntent flag therefore counts in this method only on its first run.
        if (mNotificationManager != null) {
            return;
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. The channel uses low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mchannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mchannel);
            }
        }

        remoteViews = new RemoteViews(this.getPackageName(), R.layout.welive_audio_notify_layout);
        // The close button gets its image here; the play button's image is set later from the
        // playing state.
        remoteViews.setImageViewResource(R.id.welive_notify_close, R.drawable.welive_close_line);

        Intent intent = new Intent(ACTION_PLAY);
        // FLAG_MUTABLE is passed on API 31 and later, where a PendingIntent must state its
        // mutability; older versions get no flags.
        PendingIntent playIntent = PendingIntent.getBroadcast(this,
                NOTIFICATION_ID, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        remoteViews.setOnClickPendingIntent(R.id.welive_notify_play, playIntent);

        // This uses the same request code as the play intent, but the action differs, so Android
        // keeps two separate PendingIntents.
        PendingIntent playIntent1 = PendingIntent.getBroadcast(this,
                NOTIFICATION_ID, new Intent(ACTION_CLOSE), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        remoteViews.setOnClickPendingIntent(R.id.welive_notify_close, playIntent1);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.welive_ic_default);
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(remoteViews);
        builder.setOngoing(true);
        // PRIORITY_MAX matters only before Android O; from O on, the channel's low importance
        // takes its place.
        builder.setPriority(Notification.PRIORITY_MAX);

        // 是否有点击事件
        if (contentIntent) {
            Intent activityIntent = new Intent(this, WeLiveAudioActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings back an existing instance of the activity instead
            // of stacking a new one. Request code 0 matches the one in onStartCommand, so that
            // later call updates this PendingIntent.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, activityIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        }
        notification = builder.build();
        // Plain assignment leaves FLAG_ONGOING_EVENT as the only flag on the built notification.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The target is bound to the icon view, this notification and its id. Every Glide load
        // into it therefore re-posts the notification once the bitmap arrives.
        notificationTarget = new NotificationTarget(this,
                R.id.welive_notify_icon, remoteViews, notification,
                NOTIFICATION_ID);
    }

    final boolean requestAudioFocus() {
        RedirectProxy.Result result = RedirectProxy.redirect("requestAudioFocus()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // This returns the grant result only. onState records it in isAudioFocused at each start,
        // afChangeListener changes it afterwards, and canPlay reads that flag.
        return mAm != null
                && (mAm.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    // 切换暂停播放
    final void togglePausePlay() {
        if (RedirectProxy.redirect("togglePausePlay()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // Removing the pending task before posting debounces refreshes: several pauses within 200
        // ms end in one update. After a close, no task is posted, because its notify would show
        // the cancelled notification again.
        if (!isNotifyClose) {
            mainHandler.removeCallbacks(updateNotificationTask);
            mainHandler.postDelayed(updateNotificationTask, 200);
        }
        isNotifyClose = false;
    }

    /**
     * Forwards player info events to the client synchronously, with no handler post, unlike
     * onPlayListener.
     */
    private WeLive.OnInfoListener onInfoListener = new WeLive.OnInfoListener() {
        {
            // The initializer only runs the redirect check with the outer service; its result is
            // ignored.
            RedirectProxy.redirect("WeLiveService$2(com.huawei.works.welive.WeLiveService)", new Object[]{WeLiveService.this}, this, RedirectController.com_huawei_works_welive_WeLiveService$2$PatchRedirect);
        }

        @Override
        public void onPrepared() {
            if (RedirectProxy.redirect("onPrepared()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$2$PatchRedirect).isSupport) {
                return;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onPrepared();
            }
            //初始化播放器之后重新设置倍速
            if(currentSpeed != 0.0f){
                if(player != null){
                    player.setSpeed(currentSpeed);
                }
            }
        }

        @Override
        public void onInfo(int stats) {
            if (RedirectProxy.redirect("onInfo(int)", new Object[]{stats}, this, RedirectController.com_huawei_works_welive_WeLiveService$2$PatchRedirect).isSupport) {
                return;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(stats);
            }
        }

        @Override
        public void onError(int stats) {
            if (RedirectProxy.redirect("onError(int)", new Object[]{stats}, this, RedirectController.com_huawei_works_welive_WeLiveService$2$PatchRedirect).isSupport) {
                return;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onError(stats);
            }
        }

        @Override
        public void onCompletion() {
            if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$2$PatchRedirect).isSupport) {
                return;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onCompletion();
            }
        }

    };

    // Android 系统发送广播
    private BroadcastReceiver playReceiver = new BroadcastReceiver() {
        {
            RedirectProxy.redirect("WeLiveService$3(com.huawei.works.welive.WeLiveService)", new Object[]{WeLiveService.this}, this, RedirectController.com_huawei_works_welive_WeLiveService$3$PatchRedirect);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context,intent}, this, RedirectController.com_huawei_works_welive_WeLiveService$3$PatchRedirect).isSupport) {
                return;
            }
            // The cases are the literal values of ACTION_PLAY and ACTION_CLOSE. onCreate registers
            // the receiver with WELIVE_BROADCAST_PERMISSION, so only senders holding that
            // permission are delivered.
            switch (intent.getAction()) {
                // 播放或者暂停
                case "welive.notify.play":
                    // The button toggles playback. Resuming calls startForeground again, because
                    // pausing a streamed file ran cancelNotify and left foreground state.
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                        startForeground(NOTIFICATION_ID, notification);
                    }
                    break;
                case "welive.notify.close":
                    // The flag must be set before pause, so that togglePausePlay, reached through
                    // onState on PAUSE, skips the refresh that would bring the notification back.
                    isNotifyClose = true;
                    player.pause();
                    cancelNotify();
                    if (!isBind) {// 当没有绑定活动的时候,关闭通知时候需要停止服务
                        stopSelf();
                    }
                    break;
            }
        }
    };

    /**
     * Kept in a field so removeCallbacks in togglePausePlay can cancel the same Runnable instance
     * that was posted.
     */
    private Runnable updateNotificationTask = () -> updateNotification();

    /**
     * Pauses and resumes the player as audio focus changes. focusSavePlaying stores whether the
     * player was playing at the loss, so a regain resumes only playback that the loss interrupted.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            if (RedirectProxy.redirect("onAudioFocusChange(int)", new Object[]{focusChange}, this, RedirectController.com_huawei_works_welive_WeLiveService$4$PatchRedirect).isSupport) {
                return;
            }
            // Any value not listed, such as a transient gain, falls to the default case and
            // changes nothing.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // The new Handler is bound to the calling thread's Looper, which must exist.
                    isAudioFocused = true;
                    if (focusSavePlaying) {
                        // Focus is not checked again before play() is called.
                        new Handler().postDelayed(() -> player.play(), 200L);
                    }
                    break;
                // A transient loss and a permanent one both clear the flag, record the playing
                // state and pause.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    isAudioFocused = false;
                    focusSavePlaying = player.isPlaying();
                    player.pause();
                    break;
                // Ducking: remember the playing state but keep playing
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    isAudioFocused = false;
                    focusSavePlaying = player.isPlaying();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Network changes are applied only to a streamed file and only while no client is bound; in
     * every other case the listener returns at once.
     */
    private NetworkChangeReceiver.NetworkChangeListener networkChangeListener =
            new NetworkChangeReceiver.NetworkChangeListener() {
                {
                    RedirectProxy.redirect("WeLiveService$5(com.huawei.works.welive.WeLiveService)", new Object[]{WeLiveService.this}, this, RedirectController.com_huawei_works_welive_WeLiveService$5$PatchRedirect);
                }

                @Override
                public void refreshNetState(int type) {
                    if (RedirectProxy.redirect("refreshNetState(int)", new Object[]{type}, this, RedirectController.com_huawei_works_welive_WeLiveService$5$PatchRedirect).isSupport) {
                        return;
                    }
                    if (player == null) {
                        return;
                    }
                    if (player.isLocalFile()) {
                        return;
                    }if(isBind){
                        return;
                    }
                    // type 为 0 时暂停，为 1 时恢复之前的播放
                    if (type == 0) {
                        // The playing state is read before pausing, because the pause can reach
                        // dealWeLiveCallback, which sets savePlaying to false. Writing it back
                        // afterwards keeps the state from before the loss.
                        boolean wasPlaying = player.isPlaying();
                        player.setAutoPlay(false);
                        player.pause();
                        savePlaying = wasPlaying;
                    } else if (1 == type) {
                        // Playback resumes only if it was playing at the loss and is now stopped.
                        // If the user had paused first, savePlaying is false and playback stays
                        // paused.
                        if (player != null && !player.isPlaying() && savePlaying) {
                            player.setAutoPlay(true);
                            player.play();
                        }
                    }
                }
            };

    @Override
    public void onCreate() {
        if (RedirectProxy.redirect("onCreate()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // The player is configured with no controls, audio only, auto play and background play,
        // and gets the service's listeners before any path is set.
        LogUtil.d("WeLiveService onCreate");
        super.onCreate();
        PLAYER_TAG = this.getPackageName();
        player = new WeLiveView(this);
        player.setVideoControl(WeLive.VIDEO_CONTROL.NONE);
        player.clearFullEvent();
        player.setOnlyAudio(true);
        player.setAutoPlay(true);
        player.setBackgroundPlay(true);
        player.setOnPlayListener(onPlayListener);
        player.setOnInfoListener(onInfoListener);
        // The filter holds only the two notification actions that playReceiver handles.
        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction(ACTION_PLAY);
        powerFilter.addAction(ACTION_CLOSE);
        registerReceiver(playReceiver, powerFilter, WeLiveConstant.WELIVE_BROADCAST_PERMISSION, null);
        mAm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mRev = new NetworkChangeReceiver();
        // The network receiver is registered through WeLiveUtils with networkChangeListener, and
        // onDestroy unregisters it the same way.
        WeLiveUtils.registerReceiver(this, mRev, networkChangeListener);
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // The order of steps matters. The listeners are detached first, so the teardown of the
        // player calls nothing back into the service. STOP is then reported while the player can
        // still give its position. The static callback is cleared only at the end.
        LogUtil.d("WeLiveService onDestroy");
        super.onDestroy();
        isBind = false;
        // Any PAUSE still routed to dealWeLiveCallback during teardown is kept from the
        // WeLiveManager callback.
        filterCallback = true;
        player.setOnPlayListener(null);
        player.setOnInfoListener(null);
        // This runs before player.onDestroy because callbackPlayState reads getCurrentPosition
        // from the live player.
        callbackPlayState(WeLiveManager.WeLiveCallback.State.STOP);
        player.onDestroy();
        cancelNotify();
        if (playReceiver != null) {
            // The field is set to null so the receiver is never unregistered twice.
            unregisterReceiver(playReceiver);
            playReceiver = null;
        }
        cancelAudioFocus();
        if (mainHandler != null) {
            // Pending posts are removed and the handler is set to null. Callbacks that arrive
            // later find it null and post nothing.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (mRev != null) {
            WeLiveUtils.unregisterReceiver(this, mRev);
            mRev = null;
        }
        // The callback is cleared last so that the STOP reported above still reaches it.
        WeLiveManager.sWeLiveCallback = null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (RedirectProxy.redirect("onTaskRemoved(android.content.Intent)", new Object[]{rootIntent}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // Every task removal takes down the notification and foreground state. The service stops
        // only when isBackPlaying is set, which bind and rebind clear.
        LogUtil.d("WeLiveService onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        cancelNotify();
        if (isBackPlaying) {
            LogUtil.d("WeLiveService onTaskRemoved isBackPlaying");
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RedirectProxy.Result result = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)", new Object[]{intent,flags,startId}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        LogUtil.d("WeLiveService onStartCommand");
        // The intent is read directly, with no null check before getStringExtra.
        String title = intent.getStringExtra("title");
        String cover = intent.getStringExtra("cover");
        String desc = intent.getStringExtra("desc");
        contentIntent = intent.getBooleanExtra("contentIntent",true);
        // initData must run before remoteViews is touched, because it creates the views, the
        // notification and the target on first use.
        initData();
        Bundle bundle = intent.getBundleExtra("weliveExtras");
        // The title changes only for a non-null new value, and the description only for a
        // non-empty new one. Showing the description undoes the GONE that onResource may have set.
        if (title != null && !title.equals(mTitle)) {
            mTitle = title;
            remoteViews.setTextViewText(R.id.welive_notify_title, mTitle);
        }
        if (!TextUtils.isEmpty(desc) && !desc.equals(mDesc)) {
            mDesc = desc;
            remoteViews.setViewVisibility(R.id.welive_notify_desc, View.VISIBLE);
            remoteViews.setTextViewText(R.id.welive_notify_desc, mDesc);
        }
        // The cover is reloaded only when its URL changes. A repeat of the same URL, or a null
        // one, keeps the current image.
        if (cover != null && !cover.equals(mCoverUrl)) {
            mCoverUrl = cover;
            Glide.with(getApplicationContext()).asBitmap().load(mCoverUrl).into(
                    notificationTarget);
        }
        if(contentIntent){
            // This local variable shadows the contentIntent field inside the block.
            Intent contentIntent = new Intent(this, WeLiveAudioActivity.class);
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contentIntent.putExtra("weliveExtras", bundle);
            // Request code 0 and the same activity match the PendingIntent from initData.
            // FLAG_UPDATE_CURRENT then puts this start's bundle into its extras.
            mainPIntent = PendingIntent.getActivity(this, 0, contentIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            : PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = mainPIntent;
        }
        // Foreground starts on every start command, even before playback. START_NOT_STICKY keeps
        // the system from recreating the service after it is killed.
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    /**
     * 更新通知栏
     */
    private void updateNotification() {
        if (RedirectProxy.redirect("updateNotification()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // The method returns without doing anything until initData has created the manager.
        if (mNotificationManager == null) {
            return;
        }
        if (!TextUtils.isEmpty(mTitle)) {
            remoteViews.setTextViewText(R.id.welive_notify_title, mTitle);
        }
        if (!TextUtils.isEmpty(mDesc)) {
            remoteViews.setTextViewText(R.id.welive_notify_desc, mDesc);
        }
        // The square size is dpToPx of 60 taken with the core API instance's application context,
        // and it is used for both width and height.
        int height = PrivilegeStrings.dpToPx(WelinkCoreApi.getInstance().getApplicationContext(), 60.0f);
        int width = height;
        // The cover is loaded again on each refresh, and the target re-posts the notification once
        // the bitmap is ready.
        Glide.with(getApplicationContext()).asBitmap().load(mCoverUrl).override(width, height).into(
                notificationTarget);

        // The pause image is shown while playing and the play image otherwise, so the button shows
        // the action that the next press takes.
        remoteViews.setImageViewResource(R.id.welive_notify_play,
                player.isPlaying() ? R.drawable.welive_pause_combination
                        : R.drawable.welive_play_combination);
        if (mainPIntent != null) {
            notification.contentIntent = mainPIntent;
        }
        // notify shows the notification without foreground status. After cancelNotify on a paused
        // stream, this brings it back as a plain ongoing notification.
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Player callbacks are re-posted to mainHandler, so the client's listener runs on the main
     * thread. When there is no handler, every callback except the state change is dropped.
     */
    private WeLive.OnPlayListener onPlayListener = new WeLive.OnPlayListener() {

        @Override
        public void onCurrentTime(int position, int duration) {
            if (mainHandler != null && mOnPlayListener != null) {
                // Global.currentTime is written on the calling thread before the post, so it is
                // already current when the task runs.
                Global.currentTime = position;
                mainHandler.post(() -> {
                    // The listener is checked again inside the task, because it may be replaced or
                    // cleared between the post and the run.
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onCurrentTime(position, duration);
                    }
                });
            }
        }

        @Override
        public void onDecodeChanged(WeLive.DECODE decode) {
            if (mainHandler != null && mOnPlayListener != null) {
                mainHandler.post(() -> {
                    // This uses the same two-step check as onCurrentTime: skip the post when
                    // nothing listens, and check again when the task runs.
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onDecodeChanged(decode);
                    }
                });
            }
        }

        @Override
        public void onPlayerError(WeLive.Error error, int what, Object extras) {
            if (mainHandler != null && mOnPlayListener != null) {
                // error, what and extras are captured by the lambda and delivered unchanged on the
                // main thread.
                mainHandler.post(() -> {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onPlayerError(error, what, extras);
                    }
                });
            }
        }

        @Override
        public void onPlayerInfo(WeLive.Info info, int what, Object extras) {
            if (mainHandler != null && mOnPlayListener != null) {
                mainHandler.post(() -> {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onPlayerInfo(info, what, extras);
                    }
                });
            }
        }

        @Override
        public void onPlayerStateChanged(WeLive.State state, int what, Object extras) {
            // The service handles every state, even when nothing can be posted. The listener
            // hears the state after the service reacted to it.
            onState(state);
            if (state == WeLive.State.COMPLETED && !isBind) {
                // Finished with no page bound: the notification goes and so does the service.
                cancelNotify();
                stopSelf();
            }
            if (mainHandler != null) {
                // Unlike the other events, this one is posted even when no listener is set yet. A
                // listener set before the task runs still receives it.
                mainHandler.post(() -> {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onPlayerStateChanged(state, what, extras);
                    }
                });
            }
        }

        @Override
        public void onRatioChanged(WeLive.RATIO ratio) {
            if (mainHandler != null && mOnPlayListener != null) {
                // The ratio is passed on only through mainHandler, after the same listener checks
                // as the other events.
                mainHandler.post(() -> {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onRatioChanged(ratio);
                    }
                });
            }
        }

        @Override
        public void onRenderChanged(WeLive.RENDER render) {
            if (mainHandler != null && mOnPlayListener != null) {
                // The render change is re-posted like the other events and dropped when no handler
                // or listener exists.
                mainHandler.post(() -> {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onRenderChanged(render);
                    }
                });
            }
        }

        @Override
        public void onState(WeLive.State state) {
            if (RedirectProxy.redirect("onState(com.huawei.works.welive.WeLive$State)", new Object[]{state}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport) {
                return;
            }
            // WeLiveManager hears the state first; the notification and the client come after it.
            dealWeLiveCallback(state);
            // This changes only remoteViews; the new image appears at the next startForeground or
            // notify.
            remoteViews.setImageViewResource(R.id.welive_notify_play, player.isPlaying() ? R.drawable.welive_pause_combination : R.drawable.welive_play_combination);
            // When the current resource is not the service's own audio and it plays, the service
            // removes its listener from the player, so the player stops calling this listener.
            if(!hasAudio && player.isPlaying()){
                player.setOnPlayListener(null);
            }

            if (state == WeLive.State.START) {
                // 播放时候添加通知栏
                startForeground(NOTIFICATION_ID, notification);
                isAudioFocused = requestAudioFocus();
            } else if (state == WeLive.State.PAUSE) {
                // For a resource that is not its own, the client hears PAUSE here, and the
                // notification work below is skipped.
                if (mOnPlayListener != null && !hasAudio) {
                    mOnPlayListener.onState(state);
                    return;
                }
                // Pausing a streamed file removes the notification and foreground state.
                // togglePausePlay then posts it again 200 ms later as a plain notification, unless
                // a close started the pause. A local file keeps foreground state while paused.
                if (player != null && !player.isLocalFile()) {
                    cancelNotify();
                }
                togglePausePlay();
            }
            // Apart from the PAUSE case above, the client hears states only for its own audio.
            if (mOnPlayListener != null && hasAudio) {
                mOnPlayListener.onState(state);
            }
        }

        @Override
        public void onResource(String path) {
            if (RedirectProxy.redirect("onResource(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.d("WeLiveService onResource path=" + path);
            // The client hears every resource path before hasAudio is recomputed.
            if (mOnPlayListener != null) {
                mOnPlayListener.onResource(path);
            }
            // hasAudio is true only when the player reports the same path that was last given to
            // setPath. The notification then shows the service's title, cover and description.
            hasAudio = mAudioUrl != null && mAudioUrl.equals(path);
            if (hasAudio) {
                if (!TextUtils.isEmpty(mTitle)) {
                    remoteViews.setTextViewText(R.id.welive_notify_title, mTitle);
                }
                if (!TextUtils.isEmpty(mDesc)) {
                    remoteViews.setTextViewText(R.id.welive_notify_desc, mDesc);
                }
                Glide.with(getApplicationContext()).asBitmap().load(
                        mCoverUrl).into(notificationTarget);
            } else {
                // A local file with another path is taken as the current audio: its metadata is
                // cleared, a placeholder title is shown and the cover is emptied. For example,
                // when "/a.mp3" is reported while mAudioUrl holds another path, hasAudio is false,
                // and a second report of "/a.mp3" turns it true. A remote path that differs
                // changes nothing here.
                if (player.isLocalFile()) {
                    mAudioUrl = path;
                    mTitle = null;
                    mDesc = null;
                    mCoverUrl = null;
                    remoteViews.setTextViewText(R.id.welive_notify_title,
                            getString(R.string.welive_home_content_space));
                    remoteViews.setViewVisibility(R.id.welive_notify_desc, View.GONE);
                    // The null model is cast to String so the load(String) overload is chosen.
                    Glide.with(getApplicationContext()).asBitmap().load(
                            (String) null).into(notificationTarget);
                }
            }
        }

    };

    @Override
    public void onRebind(Intent intent) {
        if (RedirectProxy.redirect("onRebind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect).isSupport) {
            return;
        }
        // This runs for binds that follow an onUnbind returning true. Unlike onBind, it reads no
        // extras and leaves the notification alone.
        super.onRebind(intent);
        isBind = true;
        isBackPlaying = false;
        LogUtil.d("WeLiveService onBind");
    }

    @Override
    public IBinder onBind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect);
        if (result.isSupport) {
            return (IBinder) result.result;
        }
        LogUtil.d("WeLiveService onBind");
        // The extras are handled as in onStartCommand, except that the bound client gets the
        // binder and the weliveExtras bundle is checked only for presence.
        isBind = true;
        isBackPlaying = false;
        String title = intent.getStringExtra("title");
        String cover = intent.getStringExtra("cover");
        String desc = intent.getStringExtra("desc");
        contentIntent = intent.getBooleanExtra("contentIntent",true);
        initData();
        if (title != null && !title.equals(mTitle)) {
            mTitle = title;
            remoteViews.setTextViewText(R.id.welive_notify_title, mTitle);
        }
        if (!TextUtils.isEmpty(desc) && !desc.equals(mDesc)) {
            mDesc = desc;
            remoteViews.setViewVisibility(R.id.welive_notify_desc, View.VISIBLE);
            remoteViews.setTextViewText(R.id.welive_notify_desc, mDesc);
        }
        if (cover != null && !cover.equals(mCoverUrl)) {
            mCoverUrl = cover;
            Glide.with(getApplicationContext()).asBitmap().load(
                    mCoverUrl).into(notificationTarget);
        }
        // mNotificationManager was set by the initData call above.
        mNotificationManager.cancel(NOTIFICATION_ID);
        final Bundle bundle = intent.getBundleExtra("weliveExtras");
        // Only a missing bundle changes isError, so once a bind sets it, a later bind with a
        // bundle leaves it true.
        if (bundle == null) {
            isError = true;
        }
        // A new binder is returned on each bind, but every instance works on the same service
        // fields and player.
        return new WeLiveBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onUnbind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_welive_WeLiveService$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LogUtil.d("WeLiveService onUnbind");
        // Returning true asks the system to call onRebind, not onBind, for the next client that
        // binds.
        isBind = false;
        return true;
    }

    // 供热修复补丁调用父类实现
    @CallSuper
    public void hotfixCallSuper__onCreate() {
        // Each of these calls only the Service implementation and bypasses the override of the
        // same name in this class.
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

    /**
     * An in-process binder: clients call its methods directly on their own thread, and each one
     * acts on the service's player and fields.
     */
    public class WeLiveBinder extends Binder implements WeLive.Base {
        public WeLiveBinder() {
            RedirectProxy.redirect("WeLiveService$WeLiveBinder(com.huawei.works.welive.WeLiveService)", new Object[]{WeLiveService.this}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
        }

        public boolean canPlay() {
            RedirectProxy.Result result = RedirectProxy.redirect("canPlay()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            // Reports the focus state from the last START or focus change, not a new request.
            return isAudioFocused;
        }

        @Override
        public void enterBackground() {
            if (RedirectProxy.redirect("enterBackground()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.enterBackground();
        }

        public String getAudioUrl() {
            RedirectProxy.Result result = RedirectProxy.redirect("getAudioUrl()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // Returns the path the service tracks, which can differ from the player's own URL
            // returned by getUrl.
            return mAudioUrl;
        }

        @Override
        public long getBitRate() {
            RedirectProxy.Result result = RedirectProxy.redirect("getBitRate()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Long) result.result;
            }
            // The bit rate and the values below are read from the player on each call; nothing is
            // cached.
            return player.getBitRate();
        }

        @Override
        public int getCachePosition() {
            RedirectProxy.Result result = RedirectProxy.redirect("getCachePosition()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Integer) result.result;
            }
            return player.getCachePosition();
        }

        public String getCoverUrl() {
            RedirectProxy.Result result = RedirectProxy.redirect("getCoverUrl()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // The cover URL cached from the extras; setIcon does not change it.
            return mCoverUrl;
        }

        @Override
        public int getCurrentPosition() {
            RedirectProxy.Result result = RedirectProxy.redirect("getCurrentPosition()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Integer) result.result;
            }
            return player.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            RedirectProxy.Result result = RedirectProxy.redirect("getDuration()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Integer) result.result;
            }
            return player.getDuration();
        }

        @Override
        public float getFPS() {
            RedirectProxy.Result result = RedirectProxy.redirect("getFPS()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Float) result.result;
            }
            return player.getFPS();
        }

        @Override
        public float getSpeed() {
            RedirectProxy.Result result = RedirectProxy.redirect("getSpeed()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Float) result.result;
            }
            return player.getSpeed();
        }

        @Override
        public long getTcpSpeed() {
            RedirectProxy.Result result = RedirectProxy.redirect("getTcpSpeed()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Long) result.result;
            }
            return player.getTcpSpeed();
        }

        public String getTitle() {
            RedirectProxy.Result result = RedirectProxy.redirect("getTitle()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // The cached title, which onResource clears for a foreign local file.
            return mTitle;
        }

        @Override
        public String getUrl() {
            RedirectProxy.Result result = RedirectProxy.redirect("getUrl()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // The player's current URL, which setPath compares against before clamping a start
            // position.
            return player.getUrl();
        }

        public boolean isAllowMobilePlay() {
            RedirectProxy.Result result = RedirectProxy.redirect("isAllowMobilePlay()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            return allowMobilePlay;
        }

        public boolean isBackPlaying() {
            RedirectProxy.Result result = RedirectProxy.redirect("isBackPlaying()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            // Reflects the last setBackPlaying, or false after a bind or rebind.
            return isBackPlaying;
        }

        @Override
        public boolean isCompleted() {
            RedirectProxy.Result result = RedirectProxy.redirect("isCompleted()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            return player.isCompleted();
        }

        public boolean isError() {
            RedirectProxy.Result result = RedirectProxy.redirect("isError()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            // True once any bind came without a weliveExtras bundle.
            return isError;
        }

        @Override
        public boolean isLocalFile() {
            RedirectProxy.Result result = RedirectProxy.redirect("isLocalFile()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            return player.isLocalFile();
        }

        @Override
        public boolean isPlaying() {
            RedirectProxy.Result result = RedirectProxy.redirect("isPlaying()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            return player.isPlaying();
        }

        @Override
        public void onDestroy() {
            if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // mAudioUrl is forgotten as well, so the next setPath with the same path loads it
            // again instead of only resuming.
            player.onDestroy();
            mAudioUrl = null;
        }

        @Override
        public void onPause() {
            if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.onPause();
        }

        @Override
        public void onResume() {
            if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.onResume();
        }

        @Override
        public void pause() {
            if (RedirectProxy.redirect("pause()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.pause();
        }

        @Override
        public void play() {
            if (RedirectProxy.redirect("play()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // Clearing filterCallback lets the next PAUSE after an explicit play reach the
            // WeLiveManager callback.
            filterCallback = false;
            player.play();
        }

        @Override
        public void reset() {
            if (RedirectProxy.redirect("reset()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.reset();
        }

        @Override
        public void seekTo(int second) {
            if (RedirectProxy.redirect("seekTo(int)", new Object[]{second}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // A seek is ignored while the player has no URL.
            if (TextUtils.isEmpty(player.getUrl())) {
                return;
            }
            // The seek is clamped 100 below the duration. For example, a duration of 30000 and
            // second 45000 seek to 29900, while a duration of 100 or less leaves second unchanged.
            if (player.getDuration() > 100 && second >= player.getDuration()) {
                second = player.getDuration() - 100;
            }
            player.seekTo(second);
        }

        public void setAllowMobilePlay(boolean allow) {
            if (RedirectProxy.redirect("setAllowMobilePlay(boolean)", new Object[]{allow}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // Only stored here; the binder's isAllowMobilePlay reads it back.
            allowMobilePlay = allow;
        }

        @Override
        public void setAutoPlay(boolean auto) {
            if (RedirectProxy.redirect("setAutoPlay(boolean)", new Object[]{auto}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setAutoPlay(auto);
        }

        public void setBackPlaying(boolean back) {
            if (RedirectProxy.redirect("setBackPlaying(boolean)", new Object[]{back}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // Read by onTaskRemoved to decide whether removing the task also stops the service.
            isBackPlaying = back;
        }

        @Override
        public void setBackgroundPlay(boolean back) {
            if (RedirectProxy.redirect("setBackgroundPlay(boolean)", new Object[]{back}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setBackgroundPlay(back);
        }

        @Override
        public void setCodec(WeLive.DECODE codec) {
            if (RedirectProxy.redirect("setCodec(com.huawei.works.welive.WeLive$DECODE)", new Object[]{codec}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setCodec(codec);
        }

        @Override
        public void setCookie(Map<String, String> cookie) {
            if (RedirectProxy.redirect("setCookie(java.util.Map)", new Object[]{cookie}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setCookie(cookie);
        }

        @Override
        public void setCyclePlay(boolean cycle) {
            if (RedirectProxy.redirect("setCyclePlay(boolean)", new Object[]{cycle}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setCyclePlay(cycle);
        }

        public void setIcon(String cover) {
            if (RedirectProxy.redirect("setIcon(java.lang.String)", new Object[]{cover}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // The new image is loaded without updating mCoverUrl. The next updateNotification or
            // onResource therefore loads mCoverUrl over it.
            Glide.with(getApplicationContext()).asBitmap().load(cover)
                    .into(notificationTarget);
        }

        @Override
        public void setLogPath(String path) {
            if (RedirectProxy.redirect("setLogPath(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setLogPath(path);
        }

        @Override
        public void setOnInfoListener(WeLive.OnInfoListener listener) {
            if (RedirectProxy.redirect("setOnInfoListener(com.huawei.works.welive.WeLive$OnInfoListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // Takes effect at once, because onInfoListener reads the field on every event.
            mOnInfoListener = listener;
        }

        @Override
        public void setOnPlayListener(WeLive.OnPlayListener listener) {
            if (RedirectProxy.redirect("setOnPlayListener(com.huawei.works.welive.WeLive$OnPlayListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // Posted tasks read the field when they run, so events already queued go to the
            // listener set now.
            mOnPlayListener = listener;
        }

        @Override
        public void setOnlyAudio(boolean only) {
            if (RedirectProxy.redirect("setOnlyAudio(boolean)", new Object[]{only}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setOnlyAudio(only);
        }

        @Override
        public void setPTSInterval(int pts) {
            if (RedirectProxy.redirect("setPTSInterval(int)", new Object[]{pts}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setPTSInterval(pts);
        }

        @Override
        public void setPath(String path) {
            if (RedirectProxy.redirect("setPath(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // A start position of 0 is used, so the clamp in the two-argument form never applies.
            setPath(path, 0);
        }

        @Override
        public void setPlayMode(WeLive.MODE mode) {
            if (RedirectProxy.redirect("setPlayMode(com.huawei.works.welive.WeLive$MODE)", new Object[]{mode}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setPlayMode(mode);
        }

        @Override
        public void setRatio(WeLive.RATIO ratio) {
            if (RedirectProxy.redirect("setRatio(com.huawei.works.welive.WeLive$RATIO)", new Object[]{ratio}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setRatio(ratio);
        }

        @Override
        public void setSpeed(float speed) {
            if (RedirectProxy.redirect("setSpeed(float)", new Object[]{speed}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // The speed is applied now and stored for later preparations. For example, 1.0 stores
            // 0, and 1.25 is stored and reapplied in onPrepared.
            player.setSpeed(speed);
            if(speed == DEFAULT_SPEED){
                currentSpeed = 0.0f;
            }else {
                currentSpeed = speed;
            }
        }

        @Override
        public void setVideoType(WeLive.VIDEO_TYPE videoType) {
            if (RedirectProxy.redirect("setVideoType(com.huawei.works.welive.WeLive$VIDEO_TYPE)", new Object[]{videoType}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setVideoType(videoType);
        }

        @Override
        public void setWaterMark(String name) {
            if (RedirectProxy.redirect("setWaterMark(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.setWaterMark(name);
        }

        @Override
        public void toggleRender() {
            if (RedirectProxy.redirect("toggleRender()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.toggleRender();
        }

        @Override
        public void waterMark(boolean open) {
            if (RedirectProxy.redirect("waterMark(boolean)", new Object[]{open}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            player.waterMark(open);
        }

        @Override
        public void setPath(final String path, final int second) {
            if (RedirectProxy.redirect("setPath(java.lang.String,int)", new Object[]{path,second}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // A null path is ignored and changes no state.
            if (path == null) {
                return;
            }
            // Clearing filterCallback lets the pause that follows a new path reach the
            // WeLiveManager callback.
            filterCallback = false;
            if (path.equals(mAudioUrl)) {
                // The same path only resumes playback; the requested position is ignored.
                player.play();
            } else {
                mAudioUrl = path;
                int duration = player.getDuration();
                int position = second;
                // The start position is clamped 100 below the duration, and only when the duration
                // is above 100 and is that of this path (not of the track played before). For
                // example, a duration of 60000 with second 70000 starts at 59900, while a duration
                // of 0 or of another track leaves second unchanged.
                if (duration > 100 && position >= duration && path.equals(player.getUrl())) {
                    position = duration - 100;
                }
                // mAudioUrl is updated before the player loads the path, so onResource can match
                // the reported path against it.
                player.setPath(mAudioUrl, position);
            }
        }

        @Override
        public void setVideoType(String videoType) {
            if (RedirectProxy.redirect("setVideoType(java.lang.String)", new Object[]{videoType}, this, RedirectController.com_huawei_works_welive_WeLiveService$WeLiveBinder$PatchRedirect).isSupport) {
                return;
            }
            // The string form is forwarded unchanged, like the enum overload above.
            player.setVideoType(videoType);
        }
    }

}
