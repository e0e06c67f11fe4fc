/*
 * Runs as a foreground Android service that connects the phone to a display hub and mirrors the
 * screen to it, racing two transports: the EShare device API and the IdeaShare manager. Requests
 * arrive as EventBus events: PIN, MAC, direct hub IP, cast start/stop and stop-service. PIN and
 * MAC lookups are sent to an HTTP server on a single-thread executor, while a local PIN starts
 * both transports at once on a two-thread pool. The first transport to report success under the
 * ManagerService class lock claims the static castType; a later success from the other only copies
 * the winner into successCastType, and an error is shown once both have failed. Cast state sits in
 * static fields that activities and other callers read, and most methods first ask RedirectProxy
 * for a replacement body and return its result when one is supported.
 */
package com.huawei.works.wirelessdisplay.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.eshare.api.EShareAPI;
import com.eshare.api.IDevice;
import com.eshare.api.IScreen;
import com.eshare.api.bean.Device;
import com.eshare.api.callback.ConnectDeviceCallback;
import com.eshare.api.utils.EShareException;
import com.eshare.api.utils.NetWorkUtils;
import com.eshare.mirror.MirrorRecordController;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.notification.NotificationChannels;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.activity.MainActivity;
import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;
import com.huawei.works.wirelessdisplay.entity.DeviceInfo;
import com.huawei.works.wirelessdisplay.entity.ExtraBase;
import com.huawei.works.wirelessdisplay.enums.CastType;
import com.huawei.works.wirelessdisplay.event.CastBtnEvent;
import com.huawei.works.wirelessdisplay.event.CastEvent;
import com.huawei.works.wirelessdisplay.event.ConnectDeviceEvent;
import com.huawei.works.wirelessdisplay.event.MacEvent;
import com.huawei.works.wirelessdisplay.event.PinEvent;
import com.huawei.works.wirelessdisplay.event.StatusSnapshot;
import com.huawei.works.wirelessdisplay.event.StopServiceEvent;
import com.huawei.works.wirelessdisplay.event.UIUpdateEvent;
import com.huawei.works.wirelessdisplay.heartbeat.HeartBeatChecker;
import com.huawei.works.wirelessdisplay.ideashare.IdeaShareManager;
import com.huawei.works.wirelessdisplay.receiver.CastStateListener;
import com.huawei.works.wirelessdisplay.receiver.PhoneCallReceiver;
import com.huawei.works.wirelessdisplay.receiver.ServerExitReceiver;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.ExtraUtils;
import com.huawei.works.wirelessdisplay.util.HttpUtils;
import com.huawei.works.wirelessdisplay.util.IpCodec;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.PendingIntentUtils;
import com.huawei.works.wirelessdisplay.util.PrivacyUtils;
import com.huawei.works.wirelessdisplay.util.GuestIdUtils;
import com.huawei.works.wirelessdisplay.util.RecordController;
import com.huawei.works.wirelessdisplay.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 投屏服务类，初始化操作/投屏操作/连接操作/释放操作
 */
public class ManagerService extends Service implements CastStateListener.CastStateCallback, IdeaShareManager.IdeaShareListener {
    /**
     * Static so that activities can query it without binding. It is cleared by the static
     * initializer and by releaseVar, and set only through setIsManagerServiceRun.
     */
    private static boolean serviceRunning;

    /**
     * Holds the activity only when setActivity received a MainActivity. It serves as the context
     * for screen capture, IdeaShare init, toasts and finishing on destroy, and releaseVar clears
     * it.
     */
    private static MainActivity mainActivity;
    /**
     * Any activity passed to setActivity. connectDevice drops the attempt while this is null.
     */
    private static Activity projectionPage;

    /**
     * EShare device handle created in initEShare and released and nulled in releaseVar. Each use
     * here checks it for null first, since executor tasks can run after release.
     */
    private static IDevice deviceManager;

    /**
     * EShare screen handle. startEShareCast rechecks it under the IScreen class lock before
     * pushing capture data.
     */
    private static IScreen screenManager;

    /**
     * Hub details from the last server lookup, or an empty DeviceInfo created by initVar. A lookup
     * replaces it with whatever ExtraUtils.fromJson returns, so readers check it for null before
     * use.
     */
    private static DeviceInfo deviceInfo;

    /**
     * 1 while mirroring, 0 otherwise. Only these two values are written here, and isCasting and
     * isMirroring both test for 1.
     */
    private static int castStatus;

    /**
     * True from handleIsConnectingState until a connect result, the 5-second timeout task or
     * setConnecting clears it.
     */
    private static boolean connecting;
    /**
     * Stored and read only through its static accessors; no method in this class branches on it.
     */
    private static boolean needResetState;

    /**
     * Written only by setIsConnected and read back only through isConnected.
     */
    private static boolean connected;

    /**
     * SSID recorded by updateSSID when an EShare mirror starts. It is set to an empty string when
     * Wi-Fi is not connected.
     */
    private static String castingSsid;

    /**
     * Names the transport that won the connection race, and UNKNOWN means none holds it. It is
     * volatile because connect callbacks, worker threads and the main thread all read it, while
     * the check-and-claim of a win happens under the ManagerService class lock.
     */
    private static volatile CastType castType;

    /**
     * Registered only when an EShare mirror starts, in startMirror, and released by
     * relCastStateListener.
     */
    private CastStateListener castStateListener;

    /**
     * Created after a successful connection. Its serverExit callback stops a running mirror, or
     * releases the connection when not casting.
     */
    private ServerExitReceiver serverExitReceiver;

    /**
     * Taken when a mirror starts. acquireOneWakeLock releases a held lock before creating a new
     * one.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Watches the EShare device after a connection. onCastStateChanged(true) stops it once casting
     * begins, so it covers only the connected-but-not-casting period.
     */
    private HeartBeatChecker heartBeatChecker;

    /**
     * Runs server lookups, EShare connects and hub greetings one at a time in submission order.
     * releaseVar shuts it down and nulls it, after which callers skip posting because they check
     * for null.
     */
    private ExecutorService singleExecutor;

    /**
     * Fixed pool of two threads, so the IdeaShare and EShare connect tasks in startConnect can run
     * side by side.
     */
    private ExecutorService workerExecutor;

    /**
     * Collects hub details, connect times and errors for upload. It comes from
     * RecordController.getInstance in initEShare and is released in releaseVar.
     */
    RecordController recordController;

    private MirrorRecordController mirrorRecordController;

    private PhoneCallReceiver phoneCallReceiver;

    private IdeaShareManager ideaShareManager;

    /**
     * Transport that last reported success. mirrorControl restores castType from it when castType
     * was reset to UNKNOWN before a start request.
     */
    private volatile CastType successCastType;

    /**
     * Set when IdeaShare discovery or connection fails. connectFailed needs this and the EShare
     * flag together, and releaseConstants clears both.
     */
    private volatile boolean ideaShareConnectFailed;

    /**
     * Set when EShare's connect reports an error. It is paired with ideaShareConnectFailed in
     * connectFailed.
     */
    private volatile boolean eShareConnectFailed;

    /**
     * Stamped by connectDevice. handleConnectSuccess subtracts it from the current time to report
     * how long connecting took.
     */
    private long connectStartTime;

    /**
     * Created in handleIsConnectingState to run the connecting timeout. It is nulled when the
     * timeout is cancelled, so it is non-null only while a timeout is pending.
     */
    private Handler connectingHandler;

    /**
     * Read in onDisConnectSuccess. While false, that method posts an extra UI event; it is set
     * back to false there and in onDisConnectFailed.
     */
    private boolean stopSharing;
    /**
     * Snapshot of the last IdeaShare remote status, compared field by field with each new one. It
     * is null until the first status arrives, and onDisConnectSuccess sets it back to null.
     */
    private volatile StatusSnapshot remoteServiceStatus;

    private ConnectDeviceCallback connectDeviceCallback;

    Handler handler;

    /**
     * Posted with a 5-second delay by handleIsConnectingState. When it fires, it only clears the
     * connecting flag.
     */
    private Runnable connectingTimeoutTask;

    /**
     * Instance fields get their starting values here, after the redirect check. If a redirect
     * handles construction, they keep Java defaults instead, such as a null handler and callback.
     */
    public ManagerService() {
        // Like most methods here, it first asks RedirectProxy for a replacement and returns early
        // when one is supported.
        if (RedirectProxy.redirect("ManagerService()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        successCastType = CastType.UNKNOWN;
        ideaShareConnectFailed = false;
        eShareConnectFailed = false;
        connectStartTime = 0L;
        connectingHandler = null;
        stopSharing = false;
        // Receives EShare's connect result. Both branches lock on the ManagerService class, the
        // same lock the IdeaShare connect callbacks take, so only one transport can move castType
        // off UNKNOWN.
        connectDeviceCallback = new ConnectDeviceCallback() {
            {
                RedirectProxy.redirect("ManagerService$4(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$4$PatchRedirect);
            }

            @Override
            public void onError(EShareException exception) {
                if (RedirectProxy.redirect("onError(com.eshare.api.utils.EShareException)", new Object[]{exception}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$4$PatchRedirect).isSupport) {
                    return;
                }
                synchronized (ManagerService.class) {
                    Logger.error("ManagerService", "eShare connect onFailed. error:" + exception + " && castType:"
                            + String.valueOf(castType) + " ideaShareConnectFailed:" + ideaShareConnectFailed);
                    // Marked even when IdeaShare has already won, so the pair of flags reflects
                    // both outcomes until releaseConstants clears them.
                    eShareConnectFailed = true;
                    // An error is reported only when nobody has connected and IdeaShare has failed
                    // too. For example, if EShare fails first while IdeaShare is still pending,
                    // nothing is shown yet, and IdeaShare's later failure triggers the report.
                    if (castType == CastType.UNKNOWN && connectFailed()) {
                        // For error code -206, UI event 14 is posted in addition to the common
                        // error handling.
                        if (exception.getCode() == -206) {
                            Logger.info("ManagerService", "connectDevice,CODE_DEVICE_CONNECT_REFUSED");
                            EventBus.getDefault().post(new UIUpdateEvent(14));
                        }
                        // Cancels the pending timeout before the error is reported, so the
                        // connecting flag is already false when the UI reacts.
                        unHandleIsConnectingState();
                        handleConnectError();
                    }
                }
            }

            @Override
            public void onSuccess(Device device) {
                if (RedirectProxy.redirect("onSuccess(com.eshare.api.bean.Device)", new Object[]{device}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$4$PatchRedirect).isSupport) {
                    return;
                }
                synchronized (ManagerService.class) {
                    Logger.info("ManagerService", "eShare connect success. castType:" + String.valueOf(castType));
                    // First success wins. It claims ESHARE, cancels the timeout and runs the
                    // shared post-connect steps.
                    if (castType == CastType.UNKNOWN) {
                        castType = CastType.ESHARE;
                        unHandleIsConnectingState();
                        handleConnectSuccess();
                    }
                    // Runs on every success. If IdeaShare won first, castType is IDEASHARE, so
                    // that value is recorded here rather than ESHARE.
                    successCastType = castType;
                }
            }
        };
        // Bound to the main looper, so its messages are handled on the UI thread whichever thread
        // sends them.
        handler = new ServiceHandler(this, Looper.getMainLooper());
        connectingTimeoutTask = new Runnable() {
            {
                RedirectProxy.redirect("ManagerService$11(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$11$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$11$PatchRedirect).isSupport) {
                    return;
                }
                // Clears the connecting flag without posting any UI event. The page is left to
                // notice through isConnecting.
                unHandleIsConnectingState();
            }
        };
    }

    static {
        // Resets the static fields when the class loads, unless a redirect takes over this step.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            resetStaticState();
        }
    }

    private void netFailExtraBase() {
        if (RedirectProxy.redirect("netFailExtraBase()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Only writes a log line. extraBaseCheck calls it on the paths that do not send the
        // cut-off report.
        Logger.info("ManagerService", "");
    }

    /**
     * Unregisters this service from the shared cast-state listener and drops the reference. A
     * second call does nothing because the field is nulled.
     */
    private void relCastStateListener() {
        if (RedirectProxy.redirect("relCastStateListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != castStateListener) {
            Logger.info("ManagerService", "ManagerService relCastStateListener");

            castStateListener.unregister(this);
            castStateListener = null;
        }
    }

    /**
     * Unregisters the phone-call receiver set up in initPhoneCallListener. It is a no-op when none
     * is registered.
     */
    private void relPhoneCallListener() {
        if (RedirectProxy.redirect("relPhoneCallListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != phoneCallReceiver) {
            Logger.info("ManagerService", "ManagerService relPhoneCallListener");
            phoneCallReceiver.unregister();
            phoneCallReceiver = null;
        }
    }

    /**
     * Unregisters the server-exit receiver set up in initServerListener. It is a no-op when none
     * is registered.
     */
    private void relServerListener() {
        if (RedirectProxy.redirect("relServerListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != serverExitReceiver) {
            Logger.info("ManagerService", "ManagerService relServerListener");

            serverExitReceiver.unregister();
            serverExitReceiver = null;
        }
    }

    /**
     * Teardown used when no mirror is running. It clears the per-attempt flags, drops the
     * server-exit receiver and disconnects this phone's guest id from the EShare hub. castType is
     * reset only inside the deviceManager check, so it is left unchanged when EShare was never set
     * up.
     */
    private void relVarWhenNotCast() {
        if (RedirectProxy.redirect("relVarWhenNotCast()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        releaseConstants();
        relServerListener();
        if (deviceManager != null) {
            String guestId = GuestIdUtils.getGuestId(this);
            deviceManager.disconnectDevice(guestId);
            castType = CastType.UNKNOWN;
        }
    }

    /**
     * releaseConstants.
     */
    private void releaseConstants() {
        if (RedirectProxy.redirect("releaseConstants()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        castStatus = 0;
        ideaShareConnectFailed = false;
        eShareConnectFailed = false;
    }

    /**
     * 释放变量资源
     */
    private void releaseVar() {
        if (RedirectProxy.redirect("releaseVar()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Runs before deviceManager is released, so the guest disconnect still has a live device
        // handle.
        relVarWhenNotCast();
        stopHeartBeatCheck();
        // Cleared early so that isManagerServiceRun reports false while the rest of the release
        // runs.
        serviceRunning = false;

        if (deviceManager != null) {
            deviceManager.release();
            deviceManager = null;
        }

        if (screenManager != null) {
            screenManager = null;
        }

        if (singleExecutor != null) {
            // shutdown lets tasks already queued finish but accepts no new ones. Nulling the field
            // makes later callers skip posting instead of being rejected.
            singleExecutor.shutdown();
            singleExecutor = null;
        }

        // After this the service no longer receives PIN, MAC, connect, cast or stop-service
        // events.
        EventBus.getDefault().unregister(this);

        relCastStateListener();

        if (null != recordController) {
            recordController.release();
            recordController = null;
        }

        if (null != mirrorRecordController) {
            mirrorRecordController.shutdown();
            mirrorRecordController = null;
        }

        if (null != mainActivity) {
            mainActivity = null;
        }
        projectionPage = null;

        if (null != deviceInfo) {
            deviceInfo = null;
        }
    }

    /**
     * releaseWakeLock.
     */
    private void releaseWakeLock() {
        if (RedirectProxy.redirect("releaseWakeLock()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // The field is nulled only when the lock was still held. A lock that is no longer held
        // stays referenced until the next acquire replaces it.
        if (null != wakeLock && wakeLock.isHeld()) {
            Logger.info("ManagerService", "ManagerService releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 释放变量资源
     */
    private void releaseWhenNotCast() {
        if (RedirectProxy.redirect("releaseWhenNotCast()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Used after an IdeaShare disconnect with no mirror running. It disconnects EShare like
        // relVarWhenNotCast but keeps the server-exit receiver, and it may stop the whole service
        // through stopSelfWhenNeed.
        releaseConstants();

        if (deviceManager != null) {
            String guestId = GuestIdUtils.getGuestId(this);
            deviceManager.disconnectDevice(guestId);
            castType = CastType.UNKNOWN;
        }

        stopSelfWhenNeed();
    }

    /**
     * resetState.
     *
     * @param isDestroy is destroy
     */

    private void resetState(boolean isDestroy) {
        if (RedirectProxy.redirect("resetState(boolean)", new Object[]{new Boolean(isDestroy)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Common end-of-mirror path. It clears the flags and wake lock, reports state 0 and the
        // hub report over AIDL, then either finishes MainActivity or tells the UI the cast ended,
        // and finally lets stopSelfWhenNeed decide whether the service keeps running.
        handleCommonStopMirror();
        // Set to 0 before sendState, so the remote side receives the stopped state rather than the
        // old value.
        castStatus = 0;

        AidlServiceHelper.getInstance().sendState(0, castStatus);
        String json = ExtraUtils.toJson(setBuriedEventInfo());
        if (!TextUtils.isEmpty(json)) {
            // AIDL message type 2 carries the hub report built by setBuriedEventInfo. It is
            // skipped when the JSON comes back empty.
            AidlServiceHelper.getInstance().sendMessage(2, json);
        }

        // When isDestroy is true but no MainActivity is registered, the else branch runs and
        // updates the button and record controller instead.
        if (isDestroy && null != mainActivity) {
            mainActivity.finish();
        } else {
            EventBus.getDefault().post(new CastBtnEvent(0));
            recordController.onCastEnd();

            // Outside the cloud version, UI event 1 is also posted after the cast button is reset.
            if (!DisplayModule.isCloudVersion) {
                EventBus.getDefault().post(new UIUpdateEvent(1));
            }
        }

        stopSelfWhenNeed();
        // Refreshes the shared cast state when destroying, or while MainActivity has not been
        // destroyed.
        if (isDestroy || !MainActivity.isMainActivityDestroyed())
            CommonUtils.refreshCastState();
    }

    private void sayHello() {
        if (RedirectProxy.redirect("sayHello()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // UI event 6 is posted at once on the calling thread. The greeting to the hub itself is
        // queued behind any earlier executor work.
        EventBus.getDefault().post(new UIUpdateEvent(6));

        if (null != singleExecutor) {
            singleExecutor.execute(new Runnable() {
                {
                    RedirectProxy.redirect("ManagerService$6(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$6$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$6$PatchRedirect).isSupport) {
                        return;
                    }
                    if (deviceManager != null) {
                        // The guest id comes from GuestIdUtils on the executor thread, the same
                        // call used for connect and disconnect.
                        deviceManager.sayHello(GuestIdUtils.getGuestId(ManagerService.this));
                    } else {
                        Logger.error("ManagerService", "mDeviceManager is Null");
                    }
                }
            });
        }
    }

    /**
     * setActivity.
     *
     * @param activity activity
     */
    public static void setActivity(Activity activity) {
        if (RedirectProxy.redirect("setActivity(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // For any other activity type, mainActivity is cleared. MainActivity-only steps such as
        // capture, IdeaShare share start and toasts are then skipped or logged while another page
        // is current.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        // Any projection page (the classroom page too) may connect to a hub.
        projectionPage = activity;
    }

    private void acquireOneWakeLock() {
        if (RedirectProxy.redirect("acquireOneWakeLock()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // getSystemService returns Object, so the instanceof check guards the cast. No lock is
        // taken when the power service is unavailable.
        Object obj = getSystemService(Context.POWER_SERVICE);
        if (obj instanceof PowerManager) {
            PowerManager pm = (PowerManager) obj;
            releaseWakeLock();
            // SCREEN_BRIGHT_WAKE_LOCK keeps the display on and bright during mirroring, and
            // ON_AFTER_RELEASE keeps it lit briefly after release.
            wakeLock = pm.newWakeLock(
                    PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "screenCastLock");

            wakeLock.acquire();
            Logger.info("ManagerService", "ManagerService acquireOneWakeLock");
        }
    }

    /**
     * Builds the hub report sent over AIDL from the current cast status plus the hub's two IP
     * addresses and MAC. TextUtils.isEmpty treats null as empty, so null or empty values become
     * empty strings, and all three are empty when deviceInfo is null.
     */
    private static ExtraBase setBuriedEventInfo() {
        RedirectProxy.Result result = RedirectProxy.redirect("setBuriedEventInfo()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (ExtraBase) result.result;
        }
        ExtraBase extraBase = new ExtraBase();
        extraBase.setmCastState(String.valueOf(castStatus));

        if (deviceInfo != null) {
            if (TextUtils.isEmpty(deviceInfo.getIpAddress())) {
                extraBase.setIpAddress("");
            } else {
                extraBase.setIpAddress(deviceInfo.getIpAddress());
            }

            if (TextUtils.isEmpty(deviceInfo.getIpAddress2())) {
                extraBase.setIpAddress2("");
            } else {
                extraBase.setIpAddress2(deviceInfo.getIpAddress2());
            }

            if (TextUtils.isEmpty(deviceInfo.getMacAddress())) {
                extraBase.setMacAddress("");
            } else {
                extraBase.setMacAddress(deviceInfo.getMacAddress());
            }
        } else {
            extraBase.setIpAddress("");
            extraBase.setIpAddress2("");
            extraBase.setMacAddress("");
        }

        return extraBase;
    }

    private void castCutoffExtraBase() {
        if (RedirectProxy.redirect("castCutoffExtraBase()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Reports state 0 as AIDL message type 3. It is reached only from extraBaseCheck, when
        // casting stops and the SSID matches the compared value.
        Logger.info("ManagerService", "ManagerService onCastStateChanged 被抢投");

        ExtraBase extraBase = new ExtraBase();
        extraBase.setmCastState(String.valueOf(0));
        String json = ExtraUtils.toJson(extraBase);
        if (!TextUtils.isEmpty(json)) {
            AidlServiceHelper.getInstance().sendMessage(3, json);
        }
    }

    /**
     * 存储Hub信息
     *
     * @param deviceInfo1 device info
     */
    public static void setDeviceInfo(DeviceInfo deviceInfo1) {
        if (RedirectProxy.redirect("setDeviceInfo(com.huawei.works.wirelessdisplay.entity.DeviceInfo)", new Object[]{deviceInfo1}, null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Overwrites the static hub record shared with getDeviceInfo and setBuriedEventInfo. null
        // is accepted, and readers check for it.
        deviceInfo = deviceInfo1;
    }

    /**
     * connectDevice.
     *
     * @param hubIp hub's ip address
     */
    private void connectDevice(final String hubIp) {
        if (RedirectProxy.redirect("connectDevice(java.lang.String)", new Object[]{hubIp}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Starts the EShare connection to a known hub IP. The IP is masked in the log, and the
        // result reaches connectDeviceCallback.
        Logger.info("ManagerService", "connectDevice,code=" + PrivacyUtils.mask(hubIp));

        // Without a projection page the attempt is dropped. No UI event is posted, and only the
        // connecting timeout clears the flag.
        if (projectionPage == null) {
            Logger.error("ManagerService", "[connectDevice] activity not exists");
            return;
        }

        // Stamped on the calling thread before queuing, so the measured duration includes time
        // spent waiting in the executor.
        connectStartTime = System.currentTimeMillis();

        if (null != singleExecutor) {
            singleExecutor.execute(new Runnable() {
                {
                    RedirectProxy.redirect("ManagerService$5(com.huawei.works.wirelessdisplay.service.ManagerService,java.lang.String)", new Object[]{ManagerService.this, hubIp}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$5$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$5$PatchRedirect).isSupport) {
                        return;
                    }
                    // deviceManager may have been released between posting this task and running
                    // it.
                    if (deviceManager == null) {
                        Logger.error("ManagerService", "mDeviceManager is null");
                        return;
                    }
                    deviceManager.connectDevice(hubIp, GuestIdUtils.getGuestId(ManagerService.this), connectDeviceCallback);
                }
            });
        }
    }

    /**
     * Returned by onBind. It declares no methods of its own, so a bound client gets only the
     * connection.
     */
    public class MyBinder extends Binder {
        MyBinder() {
            if (RedirectProxy.redirect("ManagerService$MyBinder(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$MyBinder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    /**
     * setIsConnected.
     *
     * @param connectedState connect state
     */
    public static void setIsConnected(boolean connectedState) {
        if (RedirectProxy.redirect("setIsConnected(boolean)", new Object[]{new Boolean(connectedState)}, null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        connected = connectedState;
    }

    /**
     * Turns the user's code into a hub address. A six-character or all-digit code is decoded by
     * IpCodec, digit or hex form, and passed with the first octet of this phone's own address to
     * String.format; any other code goes through IpCodec.decodeCode. The resulting string is
     * handed to connectDevice.
     */
    private void connectDeviceByEShare(String pin) {
        if (RedirectProxy.redirect("connectDeviceByEShare(java.lang.String)", new Object[]{pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        String ip;
        // Digits-only input of any length takes this branch. A six-character code containing
        // letters goes to the hex decoder below.
        if (pin.length() == 6 || TextUtils.isDigitsOnly(pin)) {
            String decodedIp;
            if (TextUtils.isDigitsOnly(pin)) {
                decodedIp = IpCodec.decodeDigitPin(pin);
            } else {
                decodedIp = IpCodec.decodeHexPin(pin);
            }

            boolean apFlag = CommonUtils.isApEnabled();
            Logger.info("ManagerService", "apFlag=" + apFlag);
            String frist_ip = "";
            // While the phone is acting as a hotspot, its own address is read from the AP
            // interface instead of Wi-Fi.
            if (apFlag) {
                frist_ip = CommonUtils.getApIpAddress();
            } else {
                frist_ip = CommonUtils.getIpAddress();
            }
            String frist_ip_section = "";

            if (frist_ip != null && !TextUtils.isEmpty(frist_ip)) {
                frist_ip_section = frist_ip.substring(0, frist_ip.indexOf("."));
                // When the tenant id equals the fixed value compared here and the first octet is
                // 100, the octet is discarded.
                if ("".equals(LoginManager.getInstance().getTenantId()) && "100".equals(frist_ip_section)) {
                    frist_ip_section = "";
                }
            }
            ip = String.format(Locale.ENGLISH, "", frist_ip_section, decodedIp);

            Logger.info("ManagerService", "" + PrivacyUtils.mask(ip) + " ,frist ip=" + PrivacyUtils.mask(frist_ip_section)
                    + ",decipher ip = " + PrivacyUtils.mask(decodedIp));
        } else {
            ip = IpCodec.decodeCode(pin);
        }
        connectDevice(ip);
    }

    /**
     * setIsManagerServiceRun.
     *
     * @param serviceRunning2 running state
     */
    public static void setIsManagerServiceRun(boolean serviceRunning2) {
        if (RedirectProxy.redirect("setIsManagerServiceRun(boolean)", new Object[]{new Boolean(serviceRunning2)}, null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        serviceRunning = serviceRunning2;
    }

    /**
     * 视频共享方式连接设备
     *
     * @param pin 用户输入的字符串
     */
    private void connectDeviceByIdeaShare(String pin) {
        if (RedirectProxy.redirect("connectDeviceByIdeaShare(java.lang.String)", new Object[]{pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Skipped in lite mode, where initVar never creates ideaShareManager. The EShare task then
        // runs alone.
        if (ideaShareManager != null) {
            // The listener is set before connecting, so discovery and connect results reach this
            // service's IdeaShareListener methods.
            ideaShareManager.setListener((IdeaShareManager.IdeaShareListener) this);
            ideaShareManager.connect(pin, "", 0);
        }
    }

    private void setParams(Map<String, String> params) {
        if (RedirectProxy.redirect("setParams(java.util.Map)", new Object[]{params}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Adds this phone's identity to a lookup request: the MAC without colons (aa:bb:cc becomes
        // aabbcc), the IP and the user account, plus fixed source fields. It is shared by the PIN
        // and MAC lookups.
        params.put("client_mac_address", CommonUtils.getMacAddress().replace(":", ""));
        params.put("client_ip_address", CommonUtils.getIpAddress());
        params.put("userAccount", LoginManager.getInstance().getUserAccount());
        params.put("guestDeviceId", "");
        params.put("requestSource", "WeLink");
        params.put("", "Android");
    }

    /**
     * @return boolean
     */
    private boolean connectFailed() {
        RedirectProxy.Result result = RedirectProxy.redirect("connectFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        // True only when both transports have reported failure since the flags were last cleared.
        return eShareConnectFailed && ideaShareConnectFailed;
    }

    /**
     * connectServerTimeout.
     */
    private void connectServerTimeout() {
        if (RedirectProxy.redirect("connectServerTimeout()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "checkPin,CONNECT_SERVER_TIMEOUT");

        // Handles the lookup server timing out. It posts UI event 4 and sends the current cast
        // status as AIDL message type 8.
        EventBus.getDefault().post(new UIUpdateEvent(4));
        ExtraBase extraBase = new ExtraBase();
        extraBase.setmCastState(String.valueOf(castStatus));
        String json = ExtraUtils.toJson(extraBase);
        if (!TextUtils.isEmpty(json)) {
            AidlServiceHelper.getInstance().sendMessage(8, json);
        }
    }

    /**
     * 显示toast
     */
    private void showToast(final int resId) {
        if (RedirectProxy.redirect("showToast(int)", new Object[]{new Integer(resId)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Without a registered MainActivity the toast is not shown, since runOnUiThread needs that
        // activity.
        if (mainActivity != null) {
            mainActivity.runOnUiThread(new Runnable() {
                {
                    RedirectProxy.redirect("ManagerService$1(com.huawei.works.wirelessdisplay.service.ManagerService,int)", new Object[]{ManagerService.this, new Integer(resId)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$1$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$1$PatchRedirect).isSupport) {
                        return;
                    }
                    ToastUtils.show(mainActivity, resId, Prompt.NORMAL);
                }
            });
        }
    }

    /**
     * 同时以两种方式发起连接
     *
     * @param pin 用户输入的字符串
     */
    private void startConnect(final String pin) {
        // Races the transports for one code. The IdeaShare task (skipped in lite mode) and the
        // EShare task are submitted together, and invokeAll blocks the calling thread until both
        // return. Each task only starts a connection, so results arrive later through the
        // callbacks, and the returned CastType values are not read.
        if (RedirectProxy.redirect("startConnect(java.lang.String)", new Object[]{pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "startConnect");

        List<Callable<CastType>> connectTaskList = new ArrayList<>();
        if (!WelinkCoreApi.getInstance().isLiteMode()) {
            connectTaskList.add(() -> {
                connectDeviceByIdeaShare(pin);
                return CastType.IDEASHARE;
            });
        }

        connectTaskList.add(() -> {
            connectDeviceByEShare(pin);
            return CastType.ESHARE;
        });

        // With no worker pool, nothing starts, and only the connecting timeout clears the flag.
        if (workerExecutor != null) {
            try {
                workerExecutor.invokeAll(connectTaskList);
            } catch (InterruptedException e) {
                Logger.error("ManagerService", "[startConnect] task invoke error:" + e.toString());
            }
        }
    }

    private void extraBaseCheck() {
        if (RedirectProxy.redirect("extraBaseCheck()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Called when casting stops while castStatus is 1. If on Wi-Fi or hotspot and the SSID
        // equals the compared value, it sends the cut-off report; every other case only logs.
        if (CommonUtils.isWifiConnected(getApplicationContext()) || CommonUtils.isApEnabled()) {
            String wifiSsid = CommonUtils.getWifiSsid(getApplicationContext());
            Logger.info("ManagerService", "CurrentWifi = " + wifiSsid);
            if (TextUtils.equals(wifiSsid, "")) {
                castCutoffExtraBase();
            } else {
                netFailExtraBase();
            }

        } else {
            netFailExtraBase();
        }
    }

    /**
     * startEShareCast.
     *
     * @param requestCode request Code
     * @param resultCode  result Code
     * @param data        data
     * @return boolean
     */

    private boolean startEShareCast(final int requestCode, final int resultCode, final Intent data) {
        // Hands the screen-capture permission result to EShare, using MainActivity as the context.
        // On failure it drops castStatus to 0, reports state 0 and posts UI event 5. In both cases
        // it sends the hub report as AIDL message type 1 and returns EShare's answer, or false
        // when no screen manager exists.
        RedirectProxy.Result result = RedirectProxy.redirect("startEShareCast(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        if (screenManager != null) {
            // Rechecked inside the IScreen class lock, so two callers cannot push capture data at
            // the same time.
            synchronized (IScreen.class) {
                if (screenManager != null) {
                    boolean success = screenManager.setScreenMirrorData(mainActivity, requestCode, resultCode, data, null);
                    if (!success) {
                        castStatus = 0;
                        AidlServiceHelper.getInstance().sendState(0, castStatus);
                        EventBus.getDefault().post(new UIUpdateEvent(5));
                    }

                    // castStatus is unchanged on success here; it becomes 1 only when
                    // onCastStateChanged(true) arrives.
                    Logger.info("ManagerService", "ManagerService onCastPermissionResult isCast=" + castStatus);

                    String json = ExtraUtils.toJson(setBuriedEventInfo());
                    if (!TextUtils.isEmpty(json)) {
                        AidlServiceHelper.getInstance().sendMessage(1, json);
                    }

                    return success;
                }
            }
        }
        Logger.error("ManagerService", "sScreenManager is NULL");
        return false;
    }

    /**
     * getCastStatus.
     *
     * @return int
     */
    public static int getCastStatus() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCastStatus()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return castStatus;
    }

    /**
     * 开始心跳检测线程
     */
    private void startHeartBeatCheck() {
        if (RedirectProxy.redirect("startHeartBeatCheck()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ManagerService,startHeartBeatCheck");

        // Any running checker is stopped first, so at most one is active. It stays stopped when
        // deviceManager is null and this method returns early.
        stopHeartBeatCheck();
        if (deviceManager == null) {
            Logger.error("ManagerService", "startHeartBeatCheck mDeviceManager is Null");
            return;
        }

        heartBeatChecker = new HeartBeatChecker(deviceManager, new HeartBeatChecker.HeartBeatListener() {
            {
                RedirectProxy.redirect("ManagerService$7(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$7$PatchRedirect);
            }

            @Override
            public void onDeviceOffline() {
                if (RedirectProxy.redirect("onDeviceOffline()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$7$PatchRedirect).isSupport) {
                    return;
                }
                // When the device goes offline, a running mirror is stopped and reported.
                // Otherwise only the connection state is released, without stopping the service.
                if (castStatus == 1) {
                    stopMirror(false);
                } else {
                    relVarWhenNotCast();
                }
            }
        });
        heartBeatChecker.start();
    }

    /**
     * getCastType.
     *
     * @return CastType
     */
    public static CastType getCastType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCastType()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (CastType) result.result;
        }
        Logger.info("ManagerService", "getCastType:" + castType);
        return castType;
    }

    /**
     * 用户连接设备成功后，准备开启共享视频功能
     */
    private void startMirror() {
        // Starts sharing over the transport named in castType. For EShare it registers the cast
        // and phone-call listeners, starts capture, takes the wake lock and records the SSID. For
        // IdeaShare it needs MainActivity and starts sharing through ideaShareManager. With
        // UNKNOWN, the connect error path runs instead.
        if (RedirectProxy.redirect("startMirror()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (castType == CastType.ESHARE) {
            initCastListener();
            initPhoneCallListener();
            Logger.info("ManagerService", "start screen capture service....");
            if (null != screenManager) {
                // Capture is started without changing castStatus. The cast-state listener
                // registered just above reports the actual start through onCastStateChanged.
                screenManager.startScreenMirror(mainActivity, false);
            }
            acquireOneWakeLock();
            updateSSID();
        } else if (castType == CastType.IDEASHARE) {
            if (mainActivity == null) {
                Logger.error("ManagerService", "[startMirror] activity not exists");
                return;
            }
            acquireOneWakeLock();
            ideaShareManager.startShare(mainActivity);
        } else {
            Logger.info("ManagerService", "startMirror run else castType is unknown");
            // Reached when mirrorControl found neither castType nor successCastType set, so no
            // transport ever connected.
            handleConnectError();
        }
    }

    /**
     * getCastingSSID.
     *
     * @return String
     */
    public static String getCastingSSID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCastingSSID()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return castingSsid;
    }

    /**
     * resetStaticState.
     */
    private static void resetStaticState() {
        // Called only from the static initializer. castStatus, connected and the activity
        // references are left untouched.
        serviceRunning = false;
        connecting = false;
        castType = CastType.UNKNOWN;
    }

    /**
     * getDeviceInfo.
     *
     * @return DeviceInfo
     */
    public static DeviceInfo getDeviceInfo() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeviceInfo()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (DeviceInfo) result.result;
        }
        return ManagerService.deviceInfo;
    }

    /**
     * stopHeartBeatCheck.
     */
    private void stopHeartBeatCheck() {
        if (RedirectProxy.redirect("stopHeartBeatCheck()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != heartBeatChecker) {
            Logger.info("ManagerService", "ManagerService stopHeartBeatCheck");
            heartBeatChecker.stop();
            heartBeatChecker = null;
        }
    }

    /**
     * authMac.
     *
     * @param mac hub's mac
     * @return 返回服务端的返回信息
     */
    private String getInfoResult(String mac) {
        // Looks up hub details by MAC with a blocking HTTP POST and a 6000 ms timeout. It is
        // called only from checkMac's executor task, off the main thread. The caller treats an
        // empty response and the text ConnectServerTimeout separately from a JSON result.
        RedirectProxy.Result result = RedirectProxy.redirect("getInfoResult(java.lang.String)", new Object[]{mac}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Map<String, String> params = new HashMap<>();

        params.put("tv_mac_address", mac);
        Logger.info("ManagerService", "mac=" + mac);

        setParams(params);

        String result3 = HttpUtils.post(params, "utf-8", "https://auth.example/mcloud/mag/FreeProxyForText/eshare_pro/auth_dualip.php", 6000);

        Logger.info("ManagerService", "authMac,result from server=" + PrivacyUtils.mask(result3));
        return result3;
    }

    /**
     * 根据输入的pin码，去服务端换取真实的ip
     *
     * @param pin 用户输入的pin码
     * @return 返回服务端的返回信息
     */
    private String getResult(String pin) {
        // Resolves a PIN to hub details through the same blocking POST as the MAC lookup. It is
        // called only from handleSixNumberPin's executor task.
        RedirectProxy.Result result = RedirectProxy.redirect("getResult(java.lang.String)", new Object[]{pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Map<String, String> params = new HashMap<>();

        params.put("tv_pin_code", pin);
        setParams(params);
        Logger.info("ManagerService", "authPincode,input pin=" + PrivacyUtils.mask(pin));

        String result3 = HttpUtils.post(params, "utf-8", "https://auth.example/mcloud/mag/FreeProxyForText/eshare_pro/auth_dualip.php", 6000);

        Logger.info("ManagerService", "authPincode,result from server=" + PrivacyUtils.mask(result3));
        return result3;
    }

    /**
     * Stops the service when MainActivity is not visible, posting UI event 1 first. When it is
     * visible and Wi-Fi or hotspot is on, UI event 1 is posted for the cloud version or when the
     * SSID equals the compared value, and the service keeps running.
     */
    private void stopSelfWhenNeed() {
        if (RedirectProxy.redirect("stopSelfWhenNeed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        boolean isMainActivityOnFront = MainActivity.isMainActivityVisible();
        Logger.info("ManagerService", "stopSelfWhenNeed isMeVisible=" + isMainActivityOnFront);
        if (!isMainActivityOnFront) {
            EventBus.getDefault().post(new UIUpdateEvent(1));
            stopSelf();

            stopService(new Intent(getApplicationContext(), ManagerService.class));
        } else if (CommonUtils.isWifiConnected(getApplicationContext()) || CommonUtils.isApEnabled()) {
            String wifiSsid = CommonUtils.getWifiSsid(this);
            if (TextUtils.equals(wifiSsid, "") || DisplayModule.isCloudVersion) {
                EventBus.getDefault().post(new UIUpdateEvent(1));
            }
        }
    }

    /**
     * 处理pin码校验结果
     *
     * @param deviceInfo1 hub info returned by server
     * @param pin         pin code
     */
    private void handleCommonResult(DeviceInfo deviceInfo1, String pin) {
        // Acts on a PIN lookup result. It first records the hub MAC details, or placeholders. An
        // invalid PIN or offline hub then uploads error 106 and posts UI event 3. When the status
        // matches and an IP is present, it connects over EShare only, and every other outcome
        // posts UI event 3.
        if (RedirectProxy.redirect("handleCommonResult(com.huawei.works.wirelessdisplay.entity.DeviceInfo,java.lang.String)", new Object[]{deviceInfo1, pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (deviceInfo1 != null) {
            boolean pinValid = deviceInfo1.isPinValid();
            boolean hubOffline = deviceInfo1.isOffline();

            if (!TextUtils.isEmpty(deviceInfo1.getMacAddress())) {
                handleMacAddress(deviceInfo1);
            } else {
                // Placeholders replace the previous hub's description in both record controllers
                // when the lookup returned no MAC.
                handleMacResultCheckController("--", "");
            }

            if (!pinValid || hubOffline) {
                String msg = String.format(Locale.ENGLISH, "PinCode error: %s", pin);
                Logger.info("ManagerService", "pin not match or hub is offline!!! upload msg to server-->" + msg
                        + ",error code106");
                if (recordController != null) {
                    recordController.setErrorMessage(msg);
                    recordController.uploadError("Pincode is not valid", 106);
                }

                EventBus.getDefault().post(new UIUpdateEvent(3));
            } else {
                if (TextUtils.equals(deviceInfo1.getStatus(), "")) {
                    String hubIp = deviceInfo1.getIpAddress();
                    // Name, version and account are stored before the IP check, so they are
                    // recorded even when the IP turns out empty.
                    updateHubInfo(deviceInfo1);
                    if (TextUtils.isEmpty(hubIp)) {
                        Logger.info("ManagerService", "authPincode,cant get hub ip, is hub connect to network?");
                        EventBus.getDefault().post(new UIUpdateEvent(3));
                    } else {
                        if (recordController != null) {
                            recordController.setHubIp(hubIp);
                        }

                        Logger.info("ManagerService", "authPincode,goona connect hub, hub ip=" + PrivacyUtils.mask(hubIp));
                        // A server-resolved hub connects only through EShare. IdeaShare is not
                        // started on this path, so the race in startConnect does not apply.
                        connectDevice(hubIp);
                    }
                } else {
                    Logger.info("ManagerService", "authPincode,hub status not OK");
                    EventBus.getDefault().post(new UIUpdateEvent(3));
                }
            }
        } else {
            Logger.info("ManagerService", "handleCommonResult deviceInfo1 is null");
            EventBus.getDefault().post(new UIUpdateEvent(3));
        }
    }

    /**
     * tvMirrorSupported.
     *
     * @return boolean
     */
    public static boolean tvMirrorSupported() {
        RedirectProxy.Result result = RedirectProxy.redirect("tvMirrorSupported()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        boolean isSupport = false;
        // Returns false while EShare is not initialised or after release. Otherwise it asks the
        // device manager, once for the log and once for the result.
        if (deviceManager != null) {
            Logger.info("ManagerService", "tvMirrorSupported:" + deviceManager.tvMirrorSupported());
            isSupport = deviceManager.tvMirrorSupported();
        }

        return isSupport;
    }

    /**
     * handleCommonStopMirror.
     */
    private void handleCommonStopMirror() {
        if (RedirectProxy.redirect("handleCommonStopMirror()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Shared by resetState and onDisConnectSuccess. It clears cast status and the failure
        // flags and releases the wake lock.
        releaseConstants();
        releaseWakeLock();
    }

    private void unHandleIsConnectingState() {
        if (RedirectProxy.redirect("unHandleIsConnectingState()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Clears the connecting flag and cancels the pending timeout. handleIsConnectingState also
        // calls it before arming a new timeout, so at most one timeout stays pending.
        connecting = false;
        if (connectingHandler != null) {
            connectingHandler.removeCallbacks(connectingTimeoutTask);
            connectingHandler = null;
        }
    }

    /**
     * handleConnectError.
     */
    private void handleConnectError() {
        if (RedirectProxy.redirect("handleConnectError()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Posts UI event 5 and, outside the cloud version, uploads error 106 with Wi-Fi details.
        // It then sends the hub report as AIDL message type 5.
        Logger.info("ManagerService", "connectDeviceError");

        EventBus.getDefault().post(new UIUpdateEvent(5));

        if (!DisplayModule.isCloudVersion && recordController != null) {
            recordController.setWifiDetail(NetWorkUtils.getWifiDetail(this));
            recordController.uploadError("Pincode is valid,but Hub is offline", 106);
        }

        String json = ExtraUtils.toJson(setBuriedEventInfo());
        if (!TextUtils.isEmpty(json)) {
            AidlServiceHelper.getInstance().sendMessage(5, json);
        }
    }

    /**
     * updateHubInfo.
     *
     * @param deviceInfo1 deviceInfo
     */
    private void updateHubInfo(DeviceInfo deviceInfo1) {
        if (RedirectProxy.redirect("updateHubInfo(com.huawei.works.wirelessdisplay.entity.DeviceInfo)", new Object[]{deviceInfo1}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Copies hub name, version and account into the record controller, using empty strings for
        // null or empty values.
        if (null == recordController) {
            Logger.error("ManagerService", "mRecordController is Null");
            return;
        }
        if (!TextUtils.isEmpty(deviceInfo1.getDeviceName())) {
            recordController.setHubName(deviceInfo1.getDeviceName());
        } else {
            recordController.setHubName("");
        }

        if (!TextUtils.isEmpty(deviceInfo1.getDeviceVersion())) {
            recordController.setHubVersion(deviceInfo1.getDeviceVersion());
        } else {
            recordController.setHubVersion("");
        }

        if (!TextUtils.isEmpty(deviceInfo1.getHubAccount())) {
            recordController.setHubAccount(deviceInfo1.getHubAccount());
        } else {
            recordController.setHubAccount("");
        }
    }

    /**
     * handleConnectSuccess.
     */
    private void handleConnectSuccess() {
        if (RedirectProxy.redirect("handleConnectSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Post-connect steps shared by both transports: greet the hub, start the heartbeat and
        // listen for server exit. Outside the cloud version it also uploads the connect duration,
        // then sends AIDL message type 4. It runs inside the connect callbacks' class lock.
        Logger.debug("ManagerService", "connect device success---");
        sayHello();
        startHeartBeatCheck();
        initServerListener();
        if (!DisplayModule.isCloudVersion) {
            // Milliseconds since connectDevice last stamped connectStartTime; for example, a stamp
            // at 1000 and success at 3400 gives 2400. The int cast keeps durations below about 24
            // days exact.
            int connectTime = (int) (System.currentTimeMillis() - connectStartTime);
            Logger.info("ManagerService", "connectDeviceSuccess，will upload connect msg to server,connect hub use "
                    + connectTime + "");

            if (deviceInfo != null && recordController != null) {
                recordController.setGuestId(deviceInfo.getGuestId());
                recordController.uploadConnectTime(connectTime);
            }
        }

        String json = ExtraUtils.toJson(setBuriedEventInfo());
        if (!TextUtils.isEmpty(json)) {
            AidlServiceHelper.getInstance().sendMessage(4, json);
        }
    }

    /**
     * updateSSID.
     */
    private void updateSSID() {
        if (RedirectProxy.redirect("updateSSID()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Only a Wi-Fi connection sets a real SSID. With the hotspot on and no Wi-Fi, castingSsid
        // becomes empty.
        if (CommonUtils.isWifiConnected(getApplicationContext())) {
            ManagerService.castingSsid = CommonUtils.getWifiSsid(getApplicationContext());
        } else {
            ManagerService.castingSsid = "";
        }
    }

    /**
     * handleIsConnectingState.
     */
    private void handleIsConnectingState() {
        // Marks a connect attempt as in progress and arms a 5-second timeout that only clears the
        // flag. new Handler() binds to the calling thread's looper, so this must run on a thread
        // that has one, or the constructor throws.
        if (RedirectProxy.redirect("handleIsConnectingState()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        unHandleIsConnectingState();
        connecting = true;
        connectingHandler = new Handler();
        connectingHandler.postDelayed(connectingTimeoutTask, 5000L);
    }

    /**
     * handleMacAddress.
     *
     * @param deviceInfo1 deviceInfo
     */
    private void handleMacAddress(DeviceInfo deviceInfo1) {
        if (RedirectProxy.redirect("handleMacAddress(com.huawei.works.wirelessdisplay.entity.DeviceInfo)", new Object[]{deviceInfo1}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "authMac,device_info.getMacAddress()=" + PrivacyUtils.mask(deviceInfo1.getMacAddress()));

        String relateDescription = deviceInfo1.getDeviceName() + "-"
                + deviceInfo1.getMacAddress() + "-" + deviceInfo1.getIpAddress();

        if (recordController != null) {
            recordController.setRelateDescription(relateDescription);
            recordController.setHubMacAddress(deviceInfo1.getMacAddress());
        }

        if (mirrorRecordController != null) {
            mirrorRecordController.setRelateDescription(relateDescription);
            mirrorRecordController.setHubMacAddress(deviceInfo1.getMacAddress());
        }
    }


    /**
     * handleMacResult.
     *
     * @param deviceInfo1 hub info returned by server
     */
    private void handleMacResult(DeviceInfo deviceInfo1) {
        // Works like handleCommonResult, but for a MAC lookup. There is no PIN validity check, and
        // each failure posts UI event 4 instead of 3.
        if (RedirectProxy.redirect("handleMacResult(com.huawei.works.wirelessdisplay.entity.DeviceInfo)", new Object[]{deviceInfo1}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (deviceInfo1 != null) {
            boolean hubOffline = deviceInfo1.isOffline();

            if (!TextUtils.isEmpty(deviceInfo1.getMacAddress())) {
                handleMacAddress(deviceInfo1);
            } else {
                handleMacResultCheckController("--", "");
            }

            if (hubOffline) {
                EventBus.getDefault().post(new UIUpdateEvent(4));
            } else {
                if (TextUtils.equals(deviceInfo1.getStatus(), "")) {
                    String hubIp = deviceInfo1.getIpAddress();
                    updateHubInfo(deviceInfo1);
                    if (TextUtils.isEmpty(hubIp)) {
                        Logger.info("ManagerService", "authMac,cant get hub ip, is hub connect to network?");
                        EventBus.getDefault().post(new UIUpdateEvent(4));
                    } else {
                        if (recordController != null) {
                            recordController.setHubIp(hubIp);
                        }

                        Logger.info("ManagerService", "authMac,goona connect hub, hub ip=" + PrivacyUtils.mask(hubIp));
                        connectDevice(hubIp);
                    }
                } else {
                    Logger.info("ManagerService", "authMac,hub status not OK");
                    EventBus.getDefault().post(new UIUpdateEvent(4));
                }
            }
        } else {
            Logger.info("ManagerService", "handleCommonResult deviceInfo1 is null");
            EventBus.getDefault().post(new UIUpdateEvent(4));
        }
    }

    /**
     * @param wifiSsid       relate description
     * @param hub_macAddress hub's mac
     */
    private void handleMacResultCheckController(String wifiSsid, String hub_macAddress) {
        // Writes the same description and MAC into both record controllers, skipping any that is
        // null.
        if (RedirectProxy.redirect("handleMacResultCheckController(java.lang.String,java.lang.String)", new Object[]{wifiSsid, hub_macAddress}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (recordController != null) {
            recordController.setRelateDescription(wifiSsid);
            recordController.setHubMacAddress(hub_macAddress);
        }

        if (mirrorRecordController != null) {
            mirrorRecordController.setRelateDescription(wifiSsid);
            mirrorRecordController.setHubMacAddress(hub_macAddress);
        }
    }

    private void handleRemoteServiceStatusChanged(RemoteServiceStatus newRemoteServiceStatus) {
        // Keeps the last IdeaShare remote status and posts one UI event for each field that
        // changed: mute, camera mute, speaker mute, share state and full screen. The first status
        // after a disconnect only stores the snapshot and posts event 15.
        if (RedirectProxy.redirect("handleRemoteServiceStatusChanged(com.huawei.idea.ideasharesdk.object.RemoteServiceStatus)", new Object[]{newRemoteServiceStatus}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (newRemoteServiceStatus == null) {
            Logger.error("ManagerService", "IdeaShareConfCtrl remoteServiceStatus == null");
            return;
        }

        Logger.info("ManagerService", "IdeaShareConfCtrl handleRemoteServiceStatusChanged " + newRemoteServiceStatus.toString());

        if (remoteServiceStatus != null) {
            // The old snapshot is kept aside before the field is replaced, because each comparison
            // needs both values.
            StatusSnapshot lastStatusSnapshot = remoteServiceStatus;
            remoteServiceStatus = StatusSnapshot.from(newRemoteServiceStatus);

            if (remoteServiceStatus.isMute() != lastStatusSnapshot.isMute()) {
                // Mute turning on posts 16, and turning off posts 17.
                EventBus.getDefault().post(new UIUpdateEvent(
                        newRemoteServiceStatus.isMute() ? 16 : 17));
            }

            if (remoteServiceStatus.isCameraMute() != lastStatusSnapshot.isCameraMute()) {
                // The pairing is reversed here: camera mute on posts 19, and off posts 18.
                EventBus.getDefault()
                        .post(new UIUpdateEvent(newRemoteServiceStatus.isCameraMute() ? 19 : 18));
            }

            if (remoteServiceStatus.isSpeakerMute() != lastStatusSnapshot.isSpeakerMute()) {
                EventBus.getDefault().post(new UIUpdateEvent(
                        newRemoteServiceStatus.isSpeakerMute() ? 21 : 20));
            }

            if (remoteServiceStatus.getShareState() != lastStatusSnapshot.getShareState()) {
                EventBus.getDefault().post(new UIUpdateEvent(22));
            }

            if (remoteServiceStatus.isFullScreen() != lastStatusSnapshot.isFullScreen()) {
                // The full-screen event is chosen from the new snapshot, while the three mute
                // events above read the raw status.
                EventBus.getDefault().post(new UIUpdateEvent(
                        remoteServiceStatus.isFullScreen() ? 23 : 24));
            }
        } else {
            remoteServiceStatus = StatusSnapshot.from(newRemoteServiceStatus);
            EventBus.getDefault().post(new UIUpdateEvent(15));
        }
    }

    private void handleSixNumberPin(final String pin) {
        // Resolves a PIN through the lookup server on the single executor. It stores the parsed
        // hub info in deviceInfo and forwards it as AIDL message type 6. Then an empty response
        // posts UI event 4, the timeout marker goes to connectServerTimeout, and anything else
        // goes to handleCommonResult.
        if (RedirectProxy.redirect("handleSixNumberPin(java.lang.String)", new Object[]{pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != singleExecutor) {
            singleExecutor.execute(new Runnable() {
                {
                    RedirectProxy.redirect("ManagerService$3(com.huawei.works.wirelessdisplay.service.ManagerService,java.lang.String)", new Object[]{ManagerService.this, pin}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$3$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$3$PatchRedirect).isSupport) {
                        return;
                    }
                    String result = getResult(pin);
                    // deviceInfo is replaced before the response is checked, so after a failed
                    // lookup it holds whatever fromJson produced for that response.
                    deviceInfo = ExtraUtils.fromJson(result, DeviceInfo.class);
                    String json = ExtraUtils.toJson(deviceInfo);
                    if (!TextUtils.isEmpty(json)) {
                        AidlServiceHelper.getInstance().sendMessage(6, json);
                    }
                    if (TextUtils.isEmpty(result)) {
                        EventBus.getDefault().post(new UIUpdateEvent(4));
                    } else if ("ConnectServerTimeout".equals(result)) {
                        connectServerTimeout();
                    } else {
                        handleCommonResult(deviceInfo, pin);
                    }
                }
            });
        }
    }

    /**
     * hideNotification
     */
    private void hideNotification() {
        if (RedirectProxy.redirect("hideNotification()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);
    }

    /**
     * initCastListener.
     */
    private void initCastListener() {
        if (RedirectProxy.redirect("initCastListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ManagerService initCastListener");

        // Uses the shared CastStateListener instance, registering this service as both context and
        // callback. relCastStateListener undoes the registration.
        castStateListener = CastStateListener.getInstance();
        castStateListener.register(this);
        castStateListener.setCallback(this);
    }

    /**
     * initEShare.
     */
    private void initEShare() {
        if (RedirectProxy.redirect("initEShare()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Device and screen handles come from two EShareAPI.init calls on the application context.
        deviceManager = EShareAPI.init(getApplicationContext()).device();
        screenManager = EShareAPI.init(getApplicationContext()).screen();

        recordController = RecordController.getInstance(this);
        mirrorRecordController = MirrorRecordController.getInstance(this);
        // Sends an empty message with what=0 to the main-looper ServiceHandler once EShare and the
        // record controllers are set up.
        handler.sendEmptyMessage(0);
    }

    /**
     * initIdeaShare.
     */
    private void initIdeaShare() {
        if (RedirectProxy.redirect("initIdeaShare()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        ideaShareManager = IdeaShareManager.getInstance();
        // Initialised with mainActivity, which is null if the service starts before a MainActivity
        // is registered through setActivity.
        ideaShareManager.init(mainActivity);
    }

    /**
     * initPhoneCallListener.
     */
    private void initPhoneCallListener() {
        if (RedirectProxy.redirect("initPhoneCallListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ManagerService initPhoneCallListener");
        // Set up when an EShare mirror starts. An incoming call stops the mirror unless the
        // keep-on-call setting is on, and releases the connection when not casting; every other
        // call event only logs.
        phoneCallReceiver = new PhoneCallReceiver(this);
        phoneCallReceiver.setListener(new PhoneCallReceiver.PhoneCallListener() {
            {
                RedirectProxy.redirect("ManagerService$9(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect);
            }

            @Override
            public void onIncomingCallAnswered() {
                if (RedirectProxy.redirect("onIncomingCallAnswered()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "answered a phone call");
            }

            @Override
            public void onIncomingCallReceived() {
                if (RedirectProxy.redirect("onIncomingCallReceived()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "a phone call comes in, stop mirror if we are in");
                if (castStatus == 1) {
                    if (!CommonUtils.isKeepMirrorOnCall())
                        stopMirror(false);
                } else {
                    relVarWhenNotCast();
                }
            }

            @Override
            public void onIncomingCallEnded() {
                if (RedirectProxy.redirect("onIncomingCallEnded()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "finish a phone call");
            }

            @Override
            public void onOutgoingCallStarted() {
                if (RedirectProxy.redirect("onOutgoingCallStarted()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "give a phone call to others");
            }

            @Override
            public void onOutgoingCallEnded() {
                if (RedirectProxy.redirect("onOutgoingCallEnded()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "give a phone call to others finished");
            }

            @Override
            public void onMissedCall() {
                if (RedirectProxy.redirect("onMissedCall()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$9$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("ManagerService", "missed a phone call..");
            }
        });
        phoneCallReceiver.register();
    }

    /**
     * initServerListener.
     */
    private void initServerListener() {
        if (RedirectProxy.redirect("initServerListener()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "initServerListener()");

        // Set up after each successful connection. When the hub side exits, a running mirror is
        // stopped, otherwise the connection is released.
        serverExitReceiver = new ServerExitReceiver(this);
        serverExitReceiver.setListener(new ServerExitReceiver.ServerExitListener() {
            {
                RedirectProxy.redirect("ManagerService$8(com.huawei.works.wirelessdisplay.service.ManagerService)", new Object[]{ManagerService.this}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$8$PatchRedirect);
            }

            @Override
            public void serverExit() {
                if (RedirectProxy.redirect("serverExit()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$8$PatchRedirect).isSupport) {
                    return;
                }
                if (castStatus == 1) {
                    stopMirror(false);
                } else {
                    relVarWhenNotCast();
                }
            }
        });
        serverExitReceiver.register();
    }

    /**
     * 初始化内部变量
     */
    private void initVar() {
        if (RedirectProxy.redirect("initVar()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Both executors exist before EventBus registration below, so the first event handler
        // already finds them.
        singleExecutor = Executors.newSingleThreadExecutor();
        workerExecutor = Executors.newFixedThreadPool(2);

        // EShare is always initialised. IdeaShare is skipped in lite mode, leaving
        // ideaShareManager null.
        initEShare();
        if (!WelinkCoreApi.getInstance().isLiteMode()) {
            initIdeaShare();
        }

        // Starts with an empty hub record, so setBuriedEventInfo has an object to read before any
        // lookup.
        deviceInfo = new DeviceInfo();

        // Registered last, so no PIN, MAC or cast event reaches the service before its
        // dependencies are ready.
        EventBus.getDefault().register(this);
    }

    /**
     * isCasting.
     *
     * @return boolean
     */
    public static boolean isCasting() {
        RedirectProxy.Result result = RedirectProxy.redirect("isCasting()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return castStatus == 1;
    }

    /**
     * True while the phone's screen is mirrored to the hub.
     */
    public static boolean isMirroring() {
        return castStatus == 1;
    }

    /**
     * True while the hub is connected over IdeaShare, whose meeting service controls the share.
     */
    public static boolean isRemoteConnected() {
        return castType == CastType.IDEASHARE;
    }

    public static boolean isNeedResetState() {
        return needResetState;
    }

    public static void setNeedResetState(boolean needResetState1) {
        // Only stores the flag. This class never reads it except through isNeedResetState.
        needResetState = needResetState1;
    }

    public static void setConnecting(boolean connecting1) {
        // Sets the flag directly, without arming or cancelling the connecting timeout.
        connecting = connecting1;
    }

    /**
     * isConnected.
     *
     * @return boolean
     */
    public static boolean isConnected() {
        RedirectProxy.Result result = RedirectProxy.redirect("isConnected()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return connected;
    }

    /**
     * isConnecting.
     *
     * @return boolean
     */
    public static boolean isConnecting() {
        RedirectProxy.Result result = RedirectProxy.redirect("isConnecting()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return ManagerService.connecting;
    }

    /**
     * isManagerServiceRun.
     *
     * @return boolean
     */
    public static boolean isManagerServiceRun() {
        RedirectProxy.Result result = RedirectProxy.redirect("isManagerServiceRun()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return ManagerService.serviceRunning;
    }

    /**
     * showNotification.
     */
    protected void showNotification() {
        if (RedirectProxy.redirect("showNotification()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Tapping the notification opens MainActivity, using flags from PendingIntentUtils.
        Intent intent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntentUtils.getFlags());

        String title = getString(R.string.wirelessdisplay_notification_title);
        String content = getString(R.string.wirelessdisplay_mirror_mirroring);

        int smallIcon = R.mipmap.welink_nofication_small_icon;
        int smallIconColor = ContextCompat.getColor(this, R.color.wirelessdisplay_c_d8d8d8);
        // 新建默认大图标
        Bitmap mLargeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.common_skin_app_logo);

        String channelId = NotificationChannels.DEFAULT_CHANNEL_ID;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(smallIcon).setColor(smallIconColor).setContentTitle(title)
                .setContentText(content).setOnlyAlertOnce(true).setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(mLargeBitmap);
        // Notification id 100 is reused on every call. Calling it again when casting starts
        // updates the same foreground notification rather than adding one.
        startForeground(100, notificationBuilder.build());
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (RedirectProxy.redirect("disconnect()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Disconnects whichever transport castType names. castType is then set to UNKNOWN in every
        // case, so the next success can claim it.
        Logger.info("ManagerService", "disconnect castType:" + castType);
        if (castType == CastType.ESHARE) {
            if (null != deviceManager) {
                String guestId = GuestIdUtils.getGuestId(this);
                deviceManager.disconnectDevice(guestId);
            }
        } else if (castType == CastType.IDEASHARE) {
            if (null != ideaShareManager) {
                ideaShareManager.disconnect();
            }
        } else {
            Logger.debug("ManagerService", "disconnect run else");
        }

        castType = CastType.UNKNOWN;
    }

    /**
     * 关闭投屏功能
     */
    public void stopMirror(boolean isFinish) {
        if (RedirectProxy.redirect("stopMirror(boolean)", new Object[]{new Boolean(isFinish)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Stops an active mirror. It releases the call, server-exit and cast-state listeners, then
        // stops capture and disconnects for EShare, or only stops sharing for IdeaShare.
        // resetState(isFinish) then reports the end, and castType itself is not changed here.
        relPhoneCallListener();
        relServerListener();
        relCastStateListener();
        if (castType == CastType.ESHARE) {
            if (null != screenManager) {
                screenManager.stopScreenMirror(this);
            }

            if (null != deviceManager) {
                String guestId = GuestIdUtils.getGuestId(this);
                deviceManager.disconnectDevice(guestId);
            }
        } else if (castType == CastType.IDEASHARE) {
            ideaShareManager.stopShare();
        } else {
            Logger.info("ManagerService", "stopMirror run else");
        }

        resetState(isFinish);
    }

    /**
     * onCastDeny.
     */
    @Override // CastStateCallback
    public void onCastDeny() {
        if (RedirectProxy.redirect("onCastDeny()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // A denied cast goes through the same stop path as a cast ending. UI event 12 is posted
        // afterwards.
        onCastStateChanged(false);

        EventBus.getDefault().post(new UIUpdateEvent(12));
        Logger.info("ManagerService", "onCastDeny ,tell user cast is not available now....");
    }

    /**
     * onStartShareSuccess.
     */
    @Override // IdeaShareListener
    public void onStartShareSuccess() {
        if (RedirectProxy.redirect("onStartShareSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ideaShare onStartShareSuccess");
        // IdeaShare's sharing start is reported through the same path as EShare's cast listener,
        // so castStatus becomes 1 and the notification and button update.
        onCastStateChanged(true);
    }

    /**
     * onStartShareFailed.
     *
     * @param retCode return code
     * @param desc    desc
     */
    @Override // IdeaShareListener
    public void onStartShareFailed(int retCode, String desc) {
        if (RedirectProxy.redirect("onStartShareFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("ManagerService", "ideaShare onStartShareFailed. retCode:" + retCode + " && desc:" + desc);
        // Posts UI event 5 but leaves castStatus and the connection as they are.
        EventBus.getDefault().post(new UIUpdateEvent(5));
    }

    /**
     * checkMac.
     *
     * @param getMacEvent get Mac Event
     */
    @Subscribe
    public void checkMac(MacEvent getMacEvent) {
        // Handles a MAC lookup request. It arms the connecting timeout, then, outside the cloud
        // version, resolves the hub on the single executor and dispatches to handleMacResult. The
        // cloud version posts UI event 3 at once. Unlike checkPin, it does not clear the failure
        // flags.
        if (RedirectProxy.redirect("checkMac(com.huawei.works.wirelessdisplay.event.MacEvent)", new Object[]{getMacEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "checkPin isConnecting=" + connecting);
        handleIsConnectingState();

        final String mac = getMacEvent.getMac();

        if (!DisplayModule.isCloudVersion) {
            if (null != singleExecutor) {
                singleExecutor.execute(new Runnable() {
                    {
                        RedirectProxy.redirect("ManagerService$2(com.huawei.works.wirelessdisplay.service.ManagerService,java.lang.String)", new Object[]{ManagerService.this, mac}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$2$PatchRedirect);
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$2$PatchRedirect).isSupport) {
                            return;
                        }
                        String result = getInfoResult(mac);
                        deviceInfo = ExtraUtils.fromJson(result, DeviceInfo.class);
                        if (TextUtils.isEmpty(result)) {
                            EventBus.getDefault().post(new UIUpdateEvent(4));
                        } else if ("ConnectServerTimeout".equals(result)) {
                            connectServerTimeout();
                        } else {
                            handleMacResult(deviceInfo);
                        }
                    }
                });
            }
        } else {
            EventBus.getDefault().post(new UIUpdateEvent(3));
        }

    }

    /**
     * checkPin.
     *
     * @param pinEvent checkPin Event
     */
    @Subscribe
    public void checkPin(PinEvent pinEvent) {
        // Entry point for a user code. It arms the timeout and clears the failure flags first.
        // Outside the cloud version, a code that is not local is resolved through the server.
        // Otherwise an invalid code cancels the timeout with UI event 3, and a valid one races
        // both transports directly.
        if (RedirectProxy.redirect("checkPin(com.huawei.works.wirelessdisplay.event.PinEvent)", new Object[]{pinEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "checkPin isConnecting=" + connecting);
        handleIsConnectingState();

        // Clears both failure flags, so results left over from an earlier attempt cannot make
        // connectFailed true for this one.
        releaseConstants();

        String pin = pinEvent.getPin();
        if (!DisplayModule.isCloudVersion && !CommonUtils.isLocalPin(pin)) {
            handleSixNumberPin(pin);
            return;
        }

        if (CommonUtils.isInvalidPin(pin)) {
            unHandleIsConnectingState();
            EventBus.getDefault().post(new UIUpdateEvent(3));
        } else {
            startConnect(pin);
        }
    }

    /**
     * connectDevice.
     *
     * @param connectDeviceEvent Connect Event
     */
    @Subscribe
    public void connectDevice(ConnectDeviceEvent connectDeviceEvent) {
        // Connect request carrying a known hub IP. An empty IP is logged and ignored, and no
        // connecting timeout is armed on this path.
        if (RedirectProxy.redirect("connectDevice(com.huawei.works.wirelessdisplay.event.ConnectDeviceEvent)", new Object[]{connectDeviceEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(connectDeviceEvent.getHubIp())) {
            connectDevice(connectDeviceEvent.getHubIp());
        } else {
            Logger.info("ManagerService", "ManagerService connectDevice hubIp is empty");
        }
    }

    /**
     * onCastStateChanged.
     *
     * @param isCasting casting status
     */
    @Override // CastStateCallback
    public void onCastStateChanged(boolean isCasting) {
        // On true, it sets castStatus to 1, refreshes the foreground notification, stops the
        // heartbeat, reports state 1 and updates the cast button and MainActivity. On false, a
        // running cast is checked for cut-off and stopped; otherwise only the connection is
        // released.
        if (RedirectProxy.redirect("onCastStateChanged(boolean)", new Object[]{new Boolean(isCasting)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "onCastStateChanged, boolean start=" + isCasting);
        if (isCasting) {
            castStatus = 1;

            showNotification();
            stopHeartBeatCheck();

            AidlServiceHelper.getInstance().sendState(0, castStatus);
            EventBus.getDefault().post(new CastBtnEvent(1));

            if (mainActivity != null) {
                mainActivity.changeTvCastState(isCasting());
            }
        } else {
            if (castStatus == 1) {
                // Runs before stopMirror, while castStatus is still 1.
                extraBaseCheck();

                stopMirror(false);
            } else {
                relVarWhenNotCast();
            }
        }
    }

    /**
     * 视频共享方式 远端状态获取
     */
    @Override // IdeaShareListener
    public void onGetRemoteServiceStatusSuccess(RemoteServiceStatus newRemoteServiceStatus) {
        if (RedirectProxy.redirect("onGetRemoteServiceStatusSuccess(com.huawei.idea.ideasharesdk.object.RemoteServiceStatus)", new Object[]{newRemoteServiceStatus}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "IdeaShareConfCtrl onGetRemoteServiceStatusSuccess ");

        // A successful status query is handled the same way as a pushed change.
        handleRemoteServiceStatusChanged(newRemoteServiceStatus);
    }

    /**
     * 销毁服务类
     *
     * @param stopServiceEvent Stop Event
     */
    @Subscribe
    public void endSelf(StopServiceEvent stopServiceEvent) {
        if (RedirectProxy.redirect("endSelf(com.huawei.works.wirelessdisplay.event.StopServiceEvent)", new Object[]{stopServiceEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "gonna stop ManagerService");

        // Stops the service; cleanup then runs in onDestroy.
        stopSelf();
    }

    /**
     * onConnectFailed.
     *
     * @param retCode return code
     * @param desc    desc
     */
    @Override // IdeaShareListener
    public void onConnectFailed(int retCode, String desc) {
        // Handles an IdeaShare connect failure under the same class lock as the EShare callbacks.
        // If IdeaShare held castType it gives it up, and the error is shown only when EShare has
        // failed as well.
        if (RedirectProxy.redirect("onConnectFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        synchronized (ManagerService.class) {
            Logger.error("ManagerService", "ideaShare connect onFailed. retCode:" + retCode + " && desc:" + desc + " && castType:" + castType +
                    " && eShareConnectFailed:" + eShareConnectFailed + " && ideaShareConnectFailed:" + ideaShareConnectFailed);
            ideaShareConnectFailed = true;

            // For example, if IdeaShare won and then its connection failed, castType returns to
            // UNKNOWN. With EShare already marked failed, the connect error is then shown.
            if (castType == CastType.IDEASHARE) {
                castType = CastType.UNKNOWN;
            }

            if (castType == CastType.UNKNOWN && connectFailed()) {
                unHandleIsConnectingState();
                handleConnectError();
            }
        }
    }

    /**
     * onDisConnectFailed.
     *
     * @param retCode return code
     * @param desc    desc
     */
    @Override // IdeaShareListener
    public void onDisConnectFailed(int retCode, String desc) {
        if (RedirectProxy.redirect("onDisConnectFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("ManagerService", "ideaShare disconnect onFailed. retCode:" + retCode + " && desc:" + desc);
        // A failed disconnect resets stopSharing, so the next successful disconnect posts UI event
        // 14.
        stopSharing = false;
    }

    /**
     * onDiscoverFailed.
     *
     * @param retCode return code
     * @param desc    desc
     */
    @Override // IdeaShareListener
    public void onDiscoverFailed(int retCode, String desc) {
        // A discovery failure counts as an IdeaShare failure in the race, under the same rule as
        // onConnectFailed, but castType is not released.
        if (RedirectProxy.redirect("onDiscoverFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        synchronized (ManagerService.class) {
            Logger.error("ManagerService", "ideaShare discover onFailed. retCode:" + retCode + " && desc:" + desc + " && castType:"
                    + castType + " && eShareConnectFailed:" + eShareConnectFailed + " && ideaShareConnectFailed" + ideaShareConnectFailed);
            ideaShareConnectFailed = true;
            if (castType == CastType.UNKNOWN && connectFailed()) {
                unHandleIsConnectingState();
                handleConnectError();
            }
        }
    }

    /**
     * 视频共享方式 远端状态获取失败
     */
    @Override // IdeaShareListener
    public void onGetRemoteServiceStatusFailed(int retCode, String desc) {
        if (RedirectProxy.redirect("onGetRemoteServiceStatusFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        // Only logged; the last snapshot stays in place.
        Logger.error("ManagerService", "IdeaShareConfCtrl onGetRemoteServiceStatusFailed retCode " + retCode + " desc " + desc);
    }

    /**
     * onStopShareSuccess.
     */
    @Override // IdeaShareListener
    public void onStopShareSuccess() {
        // After IdeaShare stops sharing, MainActivity's cast state is updated before resetState
        // clears castStatus. The end toast is then shown, and resetState finishes MainActivity
        // whenever one is registered.
        if (RedirectProxy.redirect("onStopShareSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ideaShare onStopShareSuccess");
        if (mainActivity != null) {
            mainActivity.changeTvCastState(isCasting());
        }
        // 提示结束投影
        showToast(R.string.wirelessdisplay_end_projection_share_tips);

        resetState(mainActivity != null);
    }

    /**
     * 视频共享方式 发现设备成功
     */
    @Override // IdeaShareListener
    public void onDiscoverSuccess(DiscoverResult discoverResult) {
        if (RedirectProxy.redirect("onDiscoverSuccess(com.huawei.idea.ideasharesdk.object.DiscoverResult)", new Object[]{discoverResult}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ideaShare discover onSuccess. discoverResult:" + discoverResult);
        // Passes the discovery result straight to ideaShareManager to connect to that device.
        ideaShareManager.connectDiscovered(discoverResult);
    }

    /**
     * 视频共享方式 连接成功
     */
    @Override // IdeaShareListener
    public void onConnectSuccess(ConnectResult connectResult) {
        // IdeaShare wins only if EShare has not already claimed castType. On a win it also queries
        // the remote status, and the answer arrives in onGetRemoteServiceStatusSuccess.
        if (RedirectProxy.redirect("onConnectSuccess(com.huawei.idea.ideasharesdk.object.ConnectResult)", new Object[]{connectResult}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        synchronized (ManagerService.class) {
            Logger.info("ManagerService",
                    "ideaShare connect success:" + connectResult + " && castType:" + castType + " && eShareConnectFailed:"
                            + eShareConnectFailed +
                            " && ideaShareConnectFailed:" + ideaShareConnectFailed);

            if (castType == CastType.UNKNOWN) {
                castType = CastType.IDEASHARE;
                unHandleIsConnectingState();
                handleConnectSuccess();
                ideaShareManager.queryRemoteServiceStatus();
            }

            successCastType = castType;
        }
    }

    /**
     * 视频共享方式 远端状态改变
     */
    @Override // IdeaShareListener
    public void onRemoteServiceStatusChanged(RemoteServiceStatus newRemoteServiceStatus) {
        if (RedirectProxy.redirect("onRemoteServiceStatusChanged(com.huawei.idea.ideasharesdk.object.RemoteServiceStatus)", new Object[]{newRemoteServiceStatus}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "IdeaShareConfCtrl onRemoteServiceStatusChanged ");

        // A pushed status change is handled the same way as a queried one.
        handleRemoteServiceStatusChanged(newRemoteServiceStatus);
    }

    /**
     * 投屏的主要控制函数
     *
     * @param castEvent Mirror Event
     */
    @Subscribe
    public void mirrorControl(CastEvent castEvent) {
        // Start or stop request from the UI. Type 1 starts the mirror, restoring castType from
        // successCastType if it was reset. Any other type stops the heartbeat, then stops a
        // running mirror (type 2 also finishes MainActivity) or otherwise releases the connection.
        if (RedirectProxy.redirect("mirrorControl(com.huawei.works.wirelessdisplay.event.CastEvent)", new Object[]{castEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        if (null != castEvent) {
            int localCastType = castEvent.getType();
            Logger.info("ManagerService", "mirrorControl localCastType=" + localCastType + " castType:" + castType +
                    " successCastType:" +
                    successCastType);
            if (localCastType == 1) {
                // For example, if relVarWhenNotCast reset castType after EShare had connected,
                // successCastType is still ESHARE, so the start proceeds over EShare.
                if (castType == CastType.UNKNOWN) {
                    castType = successCastType;
                }

                startMirror();
            } else {
                stopHeartBeatCheck();

                if (castStatus == 1) {
                    if (localCastType == 2) {
                        stopMirror(true);
                    } else {
                        stopMirror(false);
                    }
                } else {
                    relVarWhenNotCast();
                }
            }
        } else {
            Logger.info("ManagerService", "ManagerService  mirrorControl castevent=null");
        }
    }

    /**
     * onDisConnectSuccess.
     */
    @Override // IdeaShareListener
    public void onDisConnectSuccess() {
        // Handles a completed IdeaShare disconnect. A running mirror is torn down locally
        // (notification, flags, wake lock); otherwise EShare is released and the service may stop.
        // Afterwards UI events are posted, the remote snapshot and castType are cleared, and the
        // end toast is shown.
        if (RedirectProxy.redirect("onDisConnectSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        boolean isCasting = castStatus == 1;
        Logger.info("ManagerService", "ideaShare disconnect onSuccess. isCasting:" + isCasting + " isStopSharing:" + stopSharing);

        // Resets the IdeaShare manager before any local state is changed.
        ideaShareManager.reset();

        // 只处理正在投屏中，被释放服务的情形
        if (isCasting) {
            if (null != mainActivity) {
                mainActivity.changeTvCastState(false);
            }
            hideNotification();
            handleCommonStopMirror();
        } else {
            releaseWhenNotCast();
        }

        // UI event 14 is posted unless stopSharing was set. The flag is consumed either way.
        if (!stopSharing) {
            EventBus.getDefault().post(new UIUpdateEvent(14));
        } else {
            stopSharing = false;
        }

        EventBus.getDefault().post(new UIUpdateEvent(25));
        remoteServiceStatus = null;
        castType = CastType.UNKNOWN;
        // UI event 1 follows only when Wi-Fi or hotspot is on.
        if (CommonUtils.isWifiConnected(getApplicationContext()) || CommonUtils.isApEnabled()) {
            EventBus.getDefault().post(new UIUpdateEvent(1));
        }

        // 提示结束投影
        showToast(R.string.wirelessdisplay_end_projection_tips);
    }

    /**
     * onStopShareFailed.
     *
     * @param retCode return code
     * @param desc    desc
     */
    @Override // IdeaShareListener
    public void onStopShareFailed(int retCode, String desc) {
        if (RedirectProxy.redirect("onStopShareFailed(int,java.lang.String)", new Object[]{new Integer(retCode), desc}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ideaShare onStopShareFailed. retCode:" + retCode + " && desc:" + desc);
    }

    @Override
    public IBinder onBind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (IBinder) result.result;
        }
        // A new binder is returned on each bind.
        return new MyBinder();
    }

    /**
     * onCreate().
     */
    @Override
    public void onCreate() {
        if (RedirectProxy.redirect("onCreate()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ManagerService onCreate....");
        super.onCreate();
        // The foreground notification is posted first, then initVar runs. Because initVar
        // registers with EventBus at its end, events can arrive only after setup is complete.
        showNotification();
        initVar();
    }

    /**
     * @see Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("ManagerService", "ManagerService onDestroy...");
        // releaseVar runs first and tears down EShare, the executor, listeners and references. Its
        // relVarWhenNotCast step resets castType to UNKNOWN whenever deviceManager was set, and in
        // that case disconnect below takes its else branch.
        releaseVar();
        releaseWakeLock();
        if (handler != null) {
            // Drops pending handler messages, including the empty message sent from initEShare if
            // it has not been handled yet.
            handler.removeCallbacksAndMessages(null);
        }
        disconnect();
        hideNotification();
        // Cancels a still-pending connecting timeout, so it cannot run after the service is gone.
        unHandleIsConnectingState();
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     *
     * @see Service#onStartCommand(Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RedirectProxy.Result result = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)", new Object[]{intent, new Integer(flags), new Integer(startId)}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        // The super result is only logged; START_NOT_STICKY is returned so the system does not
        // restart the service after it is killed.
        int result1 = super.onStartCommand(intent, flags, startId);
        Logger.info("ManagerService", "result=" + result1 + " flags:" + flags + " startId:" + startId);
        // When the start intent carries ACTION_START_ESHARE_CAST, the same intent is passed as
        // capture permission data with request code 100 and RESULT_OK.
        if (intent.getBooleanExtra("ACTION_START_ESHARE_CAST", false)) {
            Logger.info("ManagerService", "startEShareCast success:" + startEShareCast(100, Activity.RESULT_OK, intent));
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (RedirectProxy.redirect("onTaskRemoved(android.content.Intent)", new Object[]{rootIntent}, this, RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$PatchRedirect).isSupport) {
            return;
        }
        super.onTaskRemoved(rootIntent);
        Logger.info("ManagerService", "onTaskRemoved");
        // Swiping the app away is handled as a type 2 stop, which finishes MainActivity when
        // casting, or releases the connection otherwise.
        mirrorControl(new CastEvent(2));
    }

    @CallSuper
    public IBinder hotfixCallSuper__onBind(Intent intent) {
        return null; // Service.onBind is abstract: there is no superclass body to reach
    }

    /**
     * Bridge that lets a redirected onCreate reach the Service superclass body; the other bridges
     * here do the same for their lifecycle methods.
     */
    @CallSuper
    public void hotfixCallSuper__onCreate() {
        super.onCreate();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public int hotfixCallSuper__onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @CallSuper
    public void hotfixCallSuper__onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

}
