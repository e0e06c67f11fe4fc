/*
 * Keeps one process-wide manager that adds, tracks and removes the overlay windows shown over
 * other apps during a meeting or call: audio, video, screen-share and control-pad windows. It also
 * checks and requests the overlay permission, using a ROM-specific helper on releases before M and
 * the standard settings page on M and later. Each create method builds a view, asks a matching
 * param factory for layout params, adds the view through WindowManager and then registers a shared
 * orientation listener that rebuilds the params with the same factory when the configuration
 * orientation changes. Each remove method detaches the view, releases it and unregisters that
 * listener. showFloatWindow picks the conference or the call path from SDK state, and a separate
 * sensor listener feeds camera rotation while the video window is shown. The constructor registers
 * with EventBus, so close-and-leave events and rotate events arrive on the main thread.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmchat.util.ChatRotationUtil;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.eventbus.RotateScreenEvent;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.view.floatwindow.factory.AudioFloatWindowParamFactory;
import com.huawei.hwmconf.presentation.view.floatwindow.factory.ControlPadFloatWindowParamFactory;
import com.huawei.hwmconf.presentation.view.floatwindow.factory.FloatWindowParamFactory;
import com.huawei.hwmconf.presentation.view.floatwindow.factory.ScreenShareFloatWindowParamFactory;
import com.huawei.hwmconf.presentation.view.floatwindow.factory.VideoFloatWindowParamFactory;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.eventbus.FloatWindowState;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.rom.HuaweiUtils;
import com.huawei.hwmfoundation.utils.rom.MeizuUtils;
import com.huawei.hwmfoundation.utils.rom.MiuiUtils;
import com.huawei.hwmfoundation.utils.rom.OppoUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.rom.VivoUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 悬浮窗管理类
 */
public class FloatWindowsManager {

    /**
     * Log tag used by every HCLog call in this class.
     */
    static final String TAG = FloatWindowsManager.class.getSimpleName();

    /**
     * Created lazily in getInstance, which is synchronized, so the null check and the construction
     * run under the class lock.
     */
    private static volatile FloatWindowsManager mInstance;

    /**
     * Cached by getWindowManager from the first context passed in and reused after that, even when
     * a later call passes another context.
     */
    private WindowManager mWindowManager;

    /**
     * Non-null exactly while an audio window has been added; isAudioFloatMode and
     * setInviteOperateImageVisibility test this field.
     */
    private AudioFloatWindowView audioFloatWindow;

    /**
     * Non-null from construction until removeControlPadFloatWindow has removed the view.
     */
    private ControlPadFloatWindowView controlPadFloatWindow;

    /**
     * Non-null while a video window is added; isVideoFloatMode, isShowDataInFloatWindow and
     * startMultiStreamScanRequest depend on it.
     */
    private VideoFloatWindowView videoFloatWindow;

    /**
     * When this field is set, createScreenShareFloatWindow restarts the existing window instead of
     * adding a second one.
     */
    private ScreenShareFloatWindowView screenShareFloatWindow;

    /**
     * Set through setEnableAudioShare and reset to false by removeAllScreenShareFloatWindow.
     */
    private boolean isEnableAudioShare = false;

    /**
     * True only after openOrCloseFloatingWindowPrompt receives 1; any other value clears it.
     */
    private boolean haveAddVideoPrompt = false;

    // 视频朝向
    private int mMyVideoRotation = -1;

    /**
     * Camera-rotation sensor listener, built once by initOrientationEventListener and reused;
     * removeVideoFloatWindow disables it but keeps the instance.
     */
    private OrientationEventListener mOrientationEventListener;

    /**
     * Zero until setBackgroundStartTime runs; isBackgroundTimeShort measures elapsed milliseconds
     * from this value.
     */
    private long backgroundStartTime = 0;

    /**
     * Recreated by createAnnotToolbarManager, which destroys any previous instance first.
     */
    private AnnotationWinManager annotToolbarManager;

    /**
     * Last raw sensor degree seen; the starting value of -1 makes the first real reading compare
     * against the level computed for -1.
     */
    private int mLastDegree = -1;

    /**
     * At most one of these is active: each registration disables the previous listener before
     * replacing it.
     */
    private OrientationEventListener screenOrientationChangeListener;
    /**
     * Window that the orientation listener re-lays out; the last registration overwrites it and
     * every unregister clears it.
     */
    FloatWindowInterface currentFloatWindow;
    /**
     * Configuration orientation captured at registration and after each re-layout, so sensor
     * events that leave it unchanged are ignored.
     */
    int screenOrientation;

    private FloatWindowsManager() {
        EventBus.getDefault().register(this);
    }

    private boolean checkHuaweiPermission(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    private boolean checkMeizuPermission(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private boolean checkMiuiPermission(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    /**
     * One ROM gets its own request helper; on all other ROMs the settings page is opened on M and
     * later, and nothing happens below M. Any exception from that request is logged and swallowed,
     * so the caller gets no signal.
     */
    private void commonROMPermissionApply(final Activity activity, int req) {
        if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(activity);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    commonROMPermissionApplyInternal(activity, req);
                } catch (Exception e) {
                    HCLog.error(TAG, " commonROMPermissionApply Exception");
                }
            }
        }
    }

    private void commonROMPermissionApplyInternal(Activity act, int req)
        throws NoSuchFieldException, IllegalAccessException {
        // This is the value of Settings.ACTION_MANAGE_OVERLAY_PERMISSION; the package URI opens
        // the page for this app, and the answer comes back to the activity's onActivityResult with
        // req as the request code.
        String action = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
        Intent intent =
            new Intent(action, Uri.parse("package:" + act.getPackageName()));
        act.startActivityForResult(intent, req);
    }

    /**
     * Starts as true, so below M on a ROM with no special check the permission counts as granted;
     * for example an API 22 device on a generic ROM returns true.
     */
    private boolean commonROMPermissionCheck(Context context) {
        Boolean result = true;
        if (RomUtils.checkIsMeizuRom()) {
            result = checkMeizuPermission(context);
        } else {
            // On the older ROM version flagged here, the vendor check runs first, and
            // canDrawOverlays is consulted on M and later only when that check answers no.
            if (RomUtils.checkIsVivoRomLowerThanV4()) {
                result = vivoPermissionCheck(context);
                if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    result = Settings.canDrawOverlays(context);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    result = Settings.canDrawOverlays(context);
                }
            }
        }
        return result;
    }

    /**
     * The call and the conference are checked separately, so both can be ended by one invocation;
     * a failed leave is reported to the UT handle with the SDK error code.
     */
    private void endCallOrLeaveConf() {
        if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
            ChatPermissionSdkWrapper.getInstance().endCall(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {

                }

                @Override
                public void onFailed(SDKERR error) {

                }
            });
        }

        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    HCLog.info(TAG, " leaveConf onSuccess ");
                }

                @Override
                public void onFailed(SDKERR error) {
                    HCLog.error(TAG, " leaveConf onFailed ");
                    Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                }
            });
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot build two instances and register
     * two subscribers.
     */
    public static synchronized FloatWindowsManager getInstance() {
        if (mInstance == null) {
            mInstance = new FloatWindowsManager();
        }
        return mInstance;
    }

    /**
     * Lazily caches the service from whichever context reaches this method first; the screen-share
     * and orientation paths fetch their own manager from the application context instead.
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    private void huaweiROMPermissionApply(Context context) {
        HuaweiUtils.applyPermission(context);
    }

    /**
     * True when a help request or an invitation to join a breakout conference is pending in
     * ConfUIConfig.
     */
    private boolean isShowBreakoutConfTips() {
        boolean isShowBreakoutTips = false;
        if (ConfUIConfig.getInstance().getReceivedHelpRequest() != null ||
            ConfUIConfig.getInstance().getReceivedInviteJoinBreakoutConf() != null) {
            isShowBreakoutTips = true;
        }
        return isShowBreakoutTips;
    }

    /**
     * Returns true as soon as any pending prompt is found: a camera or share invitation, a
     * recording change or request, a breakout tip, or a microphone invitation type.
     */
    private boolean isShowTips() {
        if (ConfUIConfig.getInstance().isInviteCamera()) {
            return true;
        }

        if (ConfUIConfig.getInstance().isInviteShare()) {
            return true;
        }

        if (ConfUIConfig.getInstance().isRecordChanged()) {
            return true;
        }

        if (ConfUIConfig.getInstance().isRequestRecord()) {
            return true;
        }

        if (isShowBreakoutConfTips()) {
            return true;
        }

        //开关麦克风
        if (ConfUIConfig.getInstance().getInviteOpenMicType() != null) {
            return true;
        }

        return false;
    }

    private void meizuROMPermissionApply(Context context) {
        MeizuUtils.applyPermission(context);
    }

    private void miuiROMPermissionApply(Context context) {
        MiuiUtils.applyMiuiPermission(context);
    }

    /**
     * With automatic camera direction turned off, the fixed rotation wins over the sensor; for
     * example a degree of 90 is ignored and getFixedRotation is passed on instead.
     */
    private void mobileOrientationChanged(int degree) {
        int displayOrientation = (!RotationUtil.isAutoCameraDirection()) ? RotationUtil.getFixedRotation() : degree;
        ChatRotationUtil.setRotation(displayOrientation);
    }

    private void oppoROMPermissionApply(Context context) {
        OppoUtils.applyOppoPermission(context);
    }

    private boolean oppoROMPermissionCheck(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    /**
     * Disables any earlier listener, records the window and the current orientation, then enables
     * a new listener that captures this context and factory, so the most recently created window
     * is the one that follows later rotations.
     */
    private void registerScreenOrientationChangeListener(Context context,
                                                         final FloatWindowInterface window,
                                                         final FloatWindowParamFactory factory) {
        HCLog.info(TAG, "registerScreenOrientationChangeListener window: " + window);
        currentFloatWindow = window;
        if (screenOrientationChangeListener != null) {
            screenOrientationChangeListener.disable();
        }
        screenOrientation = Utils.getApp().getResources().getConfiguration().orientation;
        screenOrientationChangeListener = new OrientationEventListener(Utils.getApp()) {
            @Override
            public void onOrientationChanged(final int orientation) {
                // Sensor callbacks can arrive often; the work is posted to the main thread before
                // it reads the configuration or touches the view.
                HwmContext.getInstance().runOnMainThread(() -> {
                    // The sensor reports small degree changes, but only a change of configuration
                    // orientation, such as portrait to landscape, leads to a re-layout.
                    if (Utils.getApp().getResources().getConfiguration().orientation == screenOrientation) {
                        return;
                    }
                    // The window may have been unregistered after this runnable was posted, so a
                    // null here just ends the update.
                    if (currentFloatWindow == null) {
                        HCLog.warn(TAG, "currentFloatWindow is null, just return");
                        return;
                    }
                    screenOrientation = Utils.getApp().getResources().getConfiguration().orientation;
                    HCLog.info(TAG, "onOrientationChanged current orientation is " + screenOrientation);
                    // The same factory that built the first params rebuilds them for the new
                    // orientation, and setParams keeps the view's own copy in step with the
                    // WindowManager.
                    WindowManager.LayoutParams params = factory.create(context);
                    currentFloatWindow.setParams(params);
                    WindowManager windowManager = (WindowManager) Utils.getResContext()
                            .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    // updateViewLayout throws IllegalArgumentException when the view is not
                    // attached; that case is only logged.
                    try {
                        windowManager.updateViewLayout((View) currentFloatWindow, params);
                    } catch (IllegalArgumentException e) {
                        HCLog.error(TAG, e.toString());
                    }
                });
            }
        };
        screenOrientationChangeListener.enable();
    }

    /**
     * The stored rotation lets the sensor listener skip readings that match what was last applied.
     */
    private void setVideoOrient(int rotation) {
        mMyVideoRotation = rotation;
        mobileOrientationChanged(rotation);
    }

    /**
     * Nothing is shown until the call is connected; an audio call gets the audio window and a
     * video call gets the video window, each skipped when already present.
     */
    private void showFloatWindowCall() {
        if (!ChatPermissionSdkWrapper.getInstance().isCallConnected()) {
            return;
        }

        if (!ChatPermissionSdkWrapper.getInstance().isVideoCall()) {
            if (isAudioFloatMode()) {
                HCLog.info(TAG, " createAudioFloatWindow now is already in audio float window mode ");
                return;
            }
            // Elapsed call time in whole seconds, passed to the audio window; for example a start
            // time 125,400 ms ago gives 125.
            long second = (System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) / 1000;
            createAudioFloatWindow(Utils.getApp(), second);
        } else {
            if (isVideoFloatMode()) {
                HCLog.info(TAG, " createVideoFloatWindow now is already in video float window mode ");
                return;
            }
            createVideoFloatWindow(Utils.getApp(), false, false, Constants.ViewType.VIDEO);
        }
    }

    private void showFloatWindowConf() {
        HCLog.info(TAG, " showFloatWindowConf ");
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isAudience = ConfUIConfig.getInstance().isAudience();
        // An audience member is handled like a waiting user when audience joining is not allowed
        // or the conference is paused.
        boolean isAudIce = isAudience && (!isAllowAudienceJoin || isPaused);
        boolean isWaitingRoom = ConfRoleUtil.isWaitingRoleSelf() || isAudIce;

        // && binds tighter than ||, so this returns while sharing in any state, or when the user
        // is neither waiting nor connected; a waiting user who is not yet connected still gets a
        // window.
        if (!isWaitingRoom && !NativeSDK.getConfStateApi().getConfIsConnected()
            || NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            HCLog.info(TAG, " showFloatWindowConf conf is not connect or is screen share ");
            return;
        }

        ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // 无会议信息时按视频会议处理
        boolean isVideoMeeting = baseInfo == null || baseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        // isShowVideoConfView decides from the media type whether the audio or the video window
        // fits this meeting.
        if (!InMeetingUtils.isShowVideoConfView(isVideoMeeting)) {
            if (isAudioFloatMode()) {
                HCLog.info(TAG, " createAudioFloatWindow now is already in audio float window mode ");
                return;
            }
            long second = (System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) / 1000;
            createAudioFloatWindow(Utils.getApp(), second);
        } else {
            if (isVideoFloatMode()) {
                HCLog.info(TAG, " createVideoFloatWindow now is already in video float window mode ");
                return;
            }
            Constants.ViewType typeTemp = ConfUIConfig.getInstance().getViewType();
            // A waiting user before the conference connects gets the WAIT_BEFORE_CONF view in
            // place of the configured view type.
            if (isWaitingRoom && !NativeSDK.getConfStateApi().getConfIsConnected()) {
                typeTemp = Constants.ViewType.WAIT_BEFORE_CONF;
            }
            // The role strategy chooses how the video window is created, and it may call back into
            // createVideoFloatWindow.
            ConfRoleStrategyFactory.getStrategy().createVideoFloatWindow(typeTemp);
        }
    }

    // 注销监听proc
    private void unregisterScreenOrientationChangeListener() {
        // The window reference is cleared first, so a runnable already posted by the old listener
        // finds null and returns.
        HCLog.info(TAG, "unregisterScreenOrientationChangeListener window: " + currentFloatWindow);
        currentFloatWindow = null;
        if (screenOrientationChangeListener != null) {
            screenOrientationChangeListener.disable();
            screenOrientationChangeListener = null;
        }
    }

    private boolean vivoPermissionCheck(Context context) {
        return VivoUtils.checkFloatWindowPermission(context);
    }

    // 申请权限
    public void applyPermission(Activity activity, int req) {
        HCLog.info(TAG, "enter apply floatwindow permission ");
        if (activity == null) {
            HCLog.error(TAG, "applyPermission activity is null ");
            return;
        }

        // Below M the request goes to the helper of the first matching ROM, and an unknown ROM
        // gets no request; on M and later the common path is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.checkIsMiuiRom()) {
                miuiROMPermissionApply(activity);
            } else if (RomUtils.checkIsMeizuRom()) {
                meizuROMPermissionApply(activity);
            } else if (RomUtils.checkIsHuaweiRom()) {
                huaweiROMPermissionApply(activity);
            } else if (RomUtils.checkIsOppoRom()) {
                oppoROMPermissionApply(activity);
            }
        } else {
            commonROMPermissionApply(activity, req);
        }
    }

    // 检测权限
    public boolean checkPermission(Context context) {
        boolean result = false;
        // Below M each matching ROM has its own check; every other case, including all of M and
        // later, goes to commonROMPermissionCheck.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && RomUtils.checkIsMiuiRom()) {
            result = checkMiuiPermission(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && RomUtils.checkIsMeizuRom()) {
            result = checkMeizuPermission(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && RomUtils.checkIsHuaweiRom()) {
            result = checkHuaweiPermission(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && RomUtils.checkIsOppoRom()) {
            result = oppoROMPermissionCheck(context);
        } else {
            result = commonROMPermissionCheck(context);
        }
        HCLog.info(TAG, "checkFloatWindowPermission: " + result);
        return result;
    }

    public void createAnnotToolbarManager() {
        HCLog.info(TAG, " enter createAnnotToolbarManager");
        // The previous manager is destroyed before the new one is created, so only one toolbar
        // manager exists at a time.
        removeAnnotToolbarManager();
        annotToolbarManager = new AnnotationWinManager();
        HCLog.info(TAG, " leave createAnnotToolbarManager");
    }

    /**
     * Does nothing when an audio window already exists; deltaTime is the elapsed call time in
     * seconds, shown by the view.
     */
    public void createAudioFloatWindow(Context context, long deltaTime) {
        // 获取WindowManager
        HCLog.info(TAG, "create AudioFloatWindow start");
        WindowManager windowManager = getWindowManager(context);

        if (audioFloatWindow == null) {
            audioFloatWindow = new AudioFloatWindowView(context, deltaTime);
            AudioFloatWindowParamFactory factory = new AudioFloatWindowParamFactory(audioFloatWindow);
            WindowManager.LayoutParams layoutParams = factory.create(context);
            audioFloatWindow.setParams(layoutParams);
            try {
                windowManager.addView(audioFloatWindow, layoutParams);
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException e) {
                HCLog.error(TAG, "create audioFloatWindow end with exception " + e.getMessage());
                audioFloatWindow = null;
                return;
            }
            // Keeps the screen on for as long as the overlay stays attached.
            audioFloatWindow.setKeepScreenOn(true);
            registerScreenOrientationChangeListener(context, audioFloatWindow, factory);
            HCLog.info(TAG, "create AudioFloatWindow end");
        }
    }

    public void createControlPadFloatWindow(Context context, ControlPadFloatType type) {
        // 获取WindowManager
        WindowManager windowManager = getWindowManager(context);

        if (controlPadFloatWindow == null) {
            controlPadFloatWindow = new ControlPadFloatWindowView(context, type);
            ControlPadFloatWindowParamFactory factory = new ControlPadFloatWindowParamFactory(controlPadFloatWindow);
            WindowManager.LayoutParams layoutParams = factory.create(context);
            controlPadFloatWindow.setParams(layoutParams);
            // addView is not wrapped in a try here, so its exceptions reach the caller.
            windowManager.addView(controlPadFloatWindow, layoutParams);
            controlPadFloatWindow.setKeepScreenOn(true);
            registerScreenOrientationChangeListener(context, controlPadFloatWindow, factory);
            HCLog.info(TAG, "create ControlPadFloatWindow end");
        }
    }

    public void createScreenShareFloatWindow(Context context) {
        HCLog.info(TAG, "create ScreenShareFloatWindow start");
        // A second request while the window exists restarts it instead of adding another view.
        if (screenShareFloatWindow == null) {
            screenShareFloatWindow = new ScreenShareFloatWindowView(context);
            ScreenShareFloatWindowParamFactory factory = new ScreenShareFloatWindowParamFactory(screenShareFloatWindow);
            WindowManager.LayoutParams params = factory.create(context);
            screenShareFloatWindow.setParams(params);
            screenShareFloatWindow.setKeepScreenOn(true);
            // Uses a WindowManager from the application context, not the cached mWindowManager.
            WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(screenShareFloatWindow, params);
            registerScreenOrientationChangeListener(context, screenShareFloatWindow, factory);
            HCLog.info(TAG, "create ScreenShareFloatWindow end");
        } else {
            screenShareFloatWindow.restartScreenShareFloatWindow();
            HCLog.info(TAG, "create ScreenShareFloatWindow end: restart");
        }
    }

    /**
     * isVideo and isDataShare are passed straight to the view; the rest follows the same build,
     * add and register steps as the audio window.
     */
    public void createVideoFloatWindow(Context context, boolean isVideo, boolean isDataShare,
        Constants.ViewType viewType) {
        // 获取WindowManager
        HCLog.info(TAG, "create VideoFloatWindow start");
        WindowManager windowManager = getWindowManager(context);

        if (videoFloatWindow == null) {
            videoFloatWindow = new VideoFloatWindowView(context, isVideo, isDataShare, viewType);
            VideoFloatWindowParamFactory factory = new VideoFloatWindowParamFactory(videoFloatWindow);
            WindowManager.LayoutParams layoutParams = factory.create(context);
            videoFloatWindow.setParams(layoutParams);
            try {
                windowManager.addView(videoFloatWindow, layoutParams);
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException e) {
                HCLog.error(TAG, "create VideoFloatWindow end with exception " + e.getMessage());
                videoFloatWindow = null;
                return;
            }
            videoFloatWindow.setKeepScreenOn(true);
            // Paired with removeListener in removeVideoFloatWindow.
            videoFloatWindow.addListener();
            HCLog.info(TAG, "create VideoFloatWindow end");
            // The camera-rotation sensor runs only while the video window exists.
            initOrientationEventListener(context);
            // The multi-stream scan is skipped for waiting-room, data and pre-conference views.
            if (viewType != Constants.ViewType.WAIT_ROOM
                && viewType != Constants.ViewType.DATA
                && viewType != Constants.ViewType.WAIT_BEFORE_CONF) {
                startMultiStreamScanRequest();
            }
            registerScreenOrientationChangeListener(context, videoFloatWindow, factory);
        }
    }

    public boolean hadAddVideoPrompt() {
        return haveAddVideoPrompt;
    }

    // 初始化 相机方向监听proc
    void initOrientationEventListener(final Context context) {
        // The listener is built once; later calls only enable or disable it again.
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported for example
                    // when the device lies flat, and carries no rotation.
                    if (-1 == orientation) {
                        return;
                    }
                    // Degrees are mapped to coarse levels, so moving from 10 to 20 degrees inside
                    // one level returns early; a change of level, or a level of -1, goes on to
                    // compute a rotation.
                    int oldLevel = LayoutUtil.getOrientation(mLastDegree);
                    int currentLevel = LayoutUtil.getOrientation(orientation);
                    mLastDegree = orientation;

                    if (oldLevel == currentLevel && currentLevel != -1) {
                        return;
                    }
                    int rotation = RotationUtil.getRotation(orientation);

                    // Skips the update when the mapped rotation equals the one already applied.
                    if (rotation == mMyVideoRotation) {
                        return;
                    }

                    // In magic-window mode the display rotation replaces the sensor-derived
                    // rotation.
                    if (LayoutUtil.isUseMagicWindow(context)) {
                        int finalRotation = LayoutUtil.getDisplayRotation(context);
                        if (mMyVideoRotation != finalRotation) {
                            setVideoOrient(finalRotation);
                        }
                    } else {
                        setVideoOrient(rotation);
                    }
                }
            };
        }

        // Devices without an orientation sensor leave the listener disabled.
        if (mOrientationEventListener.canDetectOrientation()) {
            HCLog.info(TAG, "Can detect orientation");
            mOrientationEventListener.enable();
        } else {
            HCLog.info(TAG, "Cannot detect orientation");
            mOrientationEventListener.disable();
        }
    }

    public boolean isAudioFloatMode() {
        boolean isFloatMode = false;
        if (audioFloatWindow != null) {
            isFloatMode = true;
        }
        return isFloatMode;
    }

    /**
     * True only within 6000 ms after setBackgroundStartTime: set at T, a call at T+4000 gives true
     * and at T+7000 false. With a start of 0, or a clock that moved backwards, it gives false.
     */
    public boolean isBackgroundTimeShort() {
        boolean isShort = false;
        long current = System.currentTimeMillis();
        if (current > backgroundStartTime && current - backgroundStartTime < 6000) {
            isShort = true;
        }
        return isShort;
    }

    public boolean isEnableAudioShare() {
        HCLog.info(TAG, " isEnableAudioShare : " + isEnableAudioShare);
        return isEnableAudioShare;
    }

    public boolean isShowDataInFloatWindow() {
        // False whenever no video window exists; otherwise the view decides.
        return videoFloatWindow != null && videoFloatWindow.isShowDataInFloatWindow();
    }

    public boolean isVideoFloatMode() {
        boolean isFloatMode = false;
        if (videoFloatWindow != null) {
            isFloatMode = true;
        }
        return isFloatMode;
    }

    /**
     * 开启或关闭添加生效提示弹框
     *      0 关闭 1为打开
     *
     * @param isEnable isEnable
     */
    public void openOrCloseFloatingWindowPrompt(final int isEnable) {
        HCLog.info(TAG, " enter openOrCloseFloatWindowPrompt: " + isEnable + ". (0 is close, 1 is open)");
        // Only 1 opens the prompt; 0, 2 or any other value closes it. The flag is stored even when
        // no audio window exists to show it.
        if (isEnable == 1) {
            haveAddVideoPrompt = true;
        } else {
            haveAddVideoPrompt = false;
        }
        if (audioFloatWindow == null) {
            return;
        }
        audioFloatWindow.setInviteOperateImageVisibility(haveAddVideoPrompt ? View.VISIBLE : View.GONE);
    }

    public void refreshInviteOperateImageVisibility() {
        // Recomputes the invite icon from every pending prompt source in ConfUIConfig.
        int visibility = isShowTips() ? View.VISIBLE : View.GONE;
        setInviteOperateImageVisibility(visibility);
    }

    public void refreshVideoFloatWinView() {
        if (videoFloatWindow != null) {
            videoFloatWindow.refreshView();
        }
    }

    /**
     * Removes only the audio and video windows; screen-share and control-pad windows stay.
     */
    public void removeAllFloatWindow(Context context) {
        removeAudioFloatWindow(context);
        removeVideoFloatWindow(context);
    }

    public void removeAllScreenShareFloatWindow(Context context) {
        HCLog.info(TAG, "enter removeAllScreenShareFloatWindow ");
        // Clearing the audio-share flag together with the share window means a later share starts
        // with it off until set again.
        isEnableAudioShare = false;
        removeScreenShareFloatWindow(context);
        removeAnnotToolbarManager();
        HCLog.info(TAG, "leave removeAllScreenShareFloatWindow ");
    }

    public void removeAnnotToolbarManager() {
        HCLog.info(TAG, " enter removeAnnotToolbarManager ");
        // destroy runs before the reference is dropped, so the toolbar is torn down rather than
        // only forgotten.
        if (annotToolbarManager != null) {
            annotToolbarManager.destroy();
            annotToolbarManager = null;
        }
        HCLog.info(TAG, " leave removeAnnotToolbarManager ");
    }

    public void removeAudioFloatWindow(Context context) {
        HCLog.info(TAG, "remove AudioFloatWindow start " + audioFloatWindow);
        // The field is cleared only after removeView returns; on IllegalArgumentException the
        // method returns early, keeping the field and skipping the unregister step.
        if (audioFloatWindow != null) {
            try {
                WindowManager windowManager = getWindowManager(context);
                audioFloatWindow.onRelease();
                windowManager.removeView(audioFloatWindow);
                audioFloatWindow = null;
            } catch (IllegalArgumentException e) { // catch not attached to window manager
                HCLog.info(TAG, "catch not attached to window manager");
                return;
            }

            unregisterScreenOrientationChangeListener();

            HCLog.info(TAG, "remove AudioFloatWindow end ");
        }
    }

    public void removeControlPadFloatWindow(Context context) {
        HCLog.info(TAG, "remove ControlPadFloatWindow start " + controlPadFloatWindow);
        // Same order as the audio removal: release, remove the view, clear the field, then
        // unregister the orientation listener.
        if (controlPadFloatWindow != null) {
            WindowManager windowManager;
            try {
                windowManager = getWindowManager(context);
                controlPadFloatWindow.onRelease();
                windowManager.removeView(controlPadFloatWindow);
                controlPadFloatWindow = null;
            } catch (IllegalArgumentException e) { // catch not attached to window manager
                HCLog.error(TAG, "catch not attached to window manager");
                return;
            }

            unregisterScreenOrientationChangeListener();

            HCLog.info(TAG, "remove ControlPadFloatWindow end ");
        }
    }

    public void removeScreenShareFloatWindow(Context context) {
        HCLog.info(TAG, "remove ScreenShareFloatWindow start " + screenShareFloatWindow);
        if (screenShareFloatWindow != null) {
            // Uses removeViewImmediate and an application-context WindowManager; the finally block
            // clears the field and unregisters whatever the removal throws.
            try {
                screenShareFloatWindow.onRelease();
                WindowManager windowManager = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeViewImmediate(screenShareFloatWindow);
            } catch (Exception e) {
                HCLog.error(TAG, "removeScreenShareFloatWindow e: " + e.toString());
            } finally {
                screenShareFloatWindow = null;
                unregisterScreenOrientationChangeListener();
                HCLog.info(TAG, "remove ScreenShareFloatWindow end");
            }
        }
    }

    public void removeVideoFloatWindow(Context context) {
        HCLog.info(TAG, "remove VideoFloatWindow start " + videoFloatWindow);
        // The view is removed before onRelease here, and the camera-rotation sensor is disabled
        // once removal succeeds.
        if (videoFloatWindow != null) {
            WindowManager windowManager;
            try {
                windowManager = getWindowManager(context);
                windowManager.removeView(videoFloatWindow);
                videoFloatWindow.onRelease();
                videoFloatWindow.removeListener();
                videoFloatWindow = null;
            } catch (IllegalArgumentException e) { // catch not attached to window manager
                HCLog.info(TAG, "catch not attached to window manager");
                return;
            }

            HCLog.info(TAG, "remove VideoFloatWindow end ");
            if (mOrientationEventListener != null) {
                mOrientationEventListener.disable();
            }
            unregisterScreenOrientationChangeListener();
        }
    }

    public void resetAudioFloatWindowCallTime() {
        HCLog.info(TAG, "reset AudioFloatWindow start " + audioFloatWindow);
        // Restarts the call timer shown in the audio window; without an audio window nothing
        // happens.
        if (audioFloatWindow != null) {
            audioFloatWindow.resetCallTime();
            HCLog.info(TAG, "reset AudioFloatWindow end ");
        }
    }

    public void setBackgroundStartTime() {
        // Marks when the app went to the background, for isBackgroundTimeShort.
        backgroundStartTime = System.currentTimeMillis();
    }

    public void setEnableAudioShare(boolean isShare) {
        HCLog.info(TAG, " setEnableAudioShare : " + isShare);
        this.isEnableAudioShare = isShare;
    }

    public void setInviteOperateImageVisibility(int visibility) {
        // The audio window is preferred; the video window is updated only when no audio window
        // exists.
        if (audioFloatWindow != null) {
            audioFloatWindow.setInviteOperateImageVisibility(visibility);
            } else if (videoFloatWindow != null) {
            videoFloatWindow.setInviteOperateImageVisibility(visibility);
        }
    }

    public void showAnnotationToolbar() {
        HCLog.info(TAG, " enter showAnnotationToolbar ");
        // Without a prior createAnnotToolbarManager call this only logs.
        if (annotToolbarManager != null) {
            annotToolbarManager.showAnnotationToolbar();
        }
        HCLog.info(TAG, " leave showAnnotationToolbar ");
    }

    public void showFloatWindow() {
        // Without overlay permission nothing is shown; a conference takes precedence over a call,
        // and with neither nothing happens.
        if (!checkPermission(Utils.getApp())) {
            return;
        }

        if (NativeSDK.getConfMgrApi().isInConf()) {
            showFloatWindowConf();
            return;
        }

        if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
            showFloatWindowCall();
            return;
        }
    }

    public void startMultiStreamScanRequest() {
        // Guarded by isVideoFloatMode, so the call is skipped when no video window exists.
        if (isVideoFloatMode()) {
            videoFloatWindow.startMultiStreamScanRequest();
        }
    }

    /**
     * Runs on the main thread; only the close action ends the call and/or leaves the conference,
     * then removes the audio and video windows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFloatWindowState(FloatWindowState floatWindowState) {
        if (floatWindowState == null) {
            return;
        }

        if ("close_float_window_and_end_conf_action".equals(floatWindowState.action)) {
            endCallOrLeaveConf();
            removeAllFloatWindow(Utils.getApp());
        }
    }

    /**
     * Invokes the registered listener directly; its callback ignores the argument and compares
     * configuration orientation, so this forces the same re-layout check a sensor event would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRotateScreenEvent(RotateScreenEvent rotateScreenEvent) {
        if(screenOrientationChangeListener != null) {
            int orientation = Utils.getApp().getResources().getConfiguration().orientation;
            screenOrientationChangeListener.onOrientationChanged(orientation);
        }
    }
}
