/*
 * Shows a floating screen-share toolbar in its own window, with buttons to stop sharing, start
 * annotation, toggle shared audio, and collapse or expand the bar. Every button and the layout
 * itself send touches to onTouch. A press records where the gesture started and which button was
 * hit. Moves drag the window within vertical margins. A release that moved under 10 px counts as a
 * tap and runs that button's action. A main-thread timer collapses the bar 3000 ms after the last
 * touch. SDK callbacks and sticky EventBus events keep the audio label, the texts and the position
 * in sync. setParams must run before touch, collapse or expand code reads mParams.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.huawei.hwmmobileconfui.R;
import com.huawei.clpermission.PrivilegeStrings;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.CustomizationUTHandler;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.util.ConfShareUtils;
import com.huawei.hwmconf.presentation.util.ConfViewUtils;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.FastClickJudge;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenShareFloatWindowView extends FrameLayout implements FloatWindowInterface,
    View.OnTouchListener {

    private static final String TAG = ScreenShareFloatWindowView.class.getSimpleName();

    /**
     * Auto-collapse delay in milliseconds; each touch restarts it.
     */
    private static final int TOOLBAR_SHOWING_PERIOD = 3000;

    /**
     * Window position captured in setParams; handleShowTool restores this x, and the reset branch
     * of updateViewPosition restores the y.
     */
    private int defaultPositionX;

    private int defaultPositionY;

    /**
     * Taken from the inner layout's layout params at construction; getViewWidth reports it.
     */
    public int mViewWidth;

    /**
     * Also used by moveScreenShareFloatOutsideToolbar as the bar height when keeping it clear of
     * the bottom margin.
     */
    public int mViewHeight;

    private WindowManager.LayoutParams mParams;

    /* 相对于屏幕的位置 */
    private float xDownInScreen;

    private float yDownInScreen;

    /* 相对于view 的位置 */
    private float xInView = -1;

    /**
     * -1 means no press has been recorded since isShowBtnVisible last cleared it;
     * updateViewPosition checks this sentinel together with xInView.
     */
    private float yInView = -1;

    /**
     * Raw screen coordinates of the latest event; lastX/lastY hold the previous ones, and
     * handleActionUp zeroes all four.
     */
    private float curX;

    private float curY;

    // 手指上一次移动的viewY坐标
    private float lastY;

    // 手指上一次移动的viewX坐标
    private float lastX;

    /**
     * Id of the button pressed in the current gesture, or -1 after a drag or an unknown id;
     * handleActionUp dispatches on it.
     */
    private int mClickId = -1;

    /**
     * Chooses between the normal drag margins and the larger ones used while the conference
     * toolbar is shown.
     */
    private boolean isConfToolbarVisible;

    private TextView mAudioText;

    private RelativeLayout mStopScreenShareBtn;

    private RelativeLayout mHideBtn;

    private RelativeLayout mShowBtn;

    private RelativeLayout mShareAudioBtn;

    private RelativeLayout mStartAnnotBtn;

    private View mScreenFloatLayout;

    private TextView screenShareTv;

    private String confID = "";

    /**
     * Set by onRelease so a later collapse request, such as a delayed auto-hide, does nothing.
     */
    private boolean isStopScreenShare = false;

    // 界面切换,重新获取screenHeight
    private int screenHeight = LayoutUtil.getDisplayWindowHeight(Utils.getApp());

    /**
     * True from press until release or cancel, so a ToolbarState event does not move the window
     * under the finger.
     */
    private boolean isDraggingFloat = false;

    /**
     * Night mode at construction, handed to ConfViewUtils on each configuration change.
     */
    private int mOriginNightMode;

    private WindowManager mWindowManager;

    private TextView screenAnnotateTv;

    /**
     * Runs mAutoHidden; onRelease clears every pending message on it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced by restartScreenShareFloatWindow and set to null when sharing stops or annotation
     * starts, so the stopped flow cannot collapse the bar.
     */
    private Runnable mAutoHidden = () -> {
        hideToolbar();
    };

    /**
     * With a null context it returns right after logging, before any inflation or registration, so
     * the view fields stay null.
     */
    public ScreenShareFloatWindowView(Context context) {
        super(context);
        HCLog.info(TAG, "enter ScreenShareFloatWindowView create " + this);
        if (context == null) {
            return;
        }
        mWindowManager = (WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE);
        mScreenFloatLayout = LayoutInflater.from(context)
            .inflate(R.layout.hwmconf_float_layout, this);
        // The size comes from the inner layout's declared params, not from measurement, so it is
        // known before the first layout pass.
        View viewById = mScreenFloatLayout.findViewById(R.id.flow_window_layout);
        mViewWidth = viewById.getLayoutParams().width;
        mViewHeight = viewById.getLayoutParams().height;
        mStartAnnotBtn = (RelativeLayout) mScreenFloatLayout
            .findViewById(R.id.hwmconf_inmeeting_data_anno);
        mShareAudioBtn = (RelativeLayout) mScreenFloatLayout
            .findViewById(R.id.hwmconf_inmeeting_share_audio);
        mHideBtn = (RelativeLayout) mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_hide);
        mShowBtn = (RelativeLayout) mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_show);
        mAudioText = mScreenFloatLayout.findViewById(R.id.hwmconf_screen_share_audio);
        mStopScreenShareBtn = (RelativeLayout) mScreenFloatLayout
            .findViewById(R.id.hwmconf_inmeeting_share_screen_stop);
        screenAnnotateTv = (TextView) mScreenFloatLayout.findViewById(R.id.hwmconf_screen_annotate);
        screenShareTv = (TextView) mScreenFloatLayout.findViewById(R.id.hwmconf_screen_share);
        // Audio button visibility is decided before its label and background are set.
        checkShowAudioShareBtn();
        // Passing the mic state lets an MCU meeting with the mic off show audio sharing as off
        // even when it is enabled.
        updateShareAudioBtn(isMute());
        // One listener serves all six views; handleActionDown tells them apart by view id.
        mScreenFloatLayout.setOnTouchListener(this);
        mStartAnnotBtn.setOnTouchListener(this);
        mShareAudioBtn.setOnTouchListener(this);
        mStopScreenShareBtn.setOnTouchListener(this);
        mHideBtn.setOnTouchListener(this);
        mShowBtn.setOnTouchListener(this);
        // The two SDK callbacks registered here are removed in handleStopScreenShare and onRelease.
        // onRelease also removes the EventBus subscription.
        EventBus.getDefault().register(this);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Used only in UT click reports; stays empty when there is no meeting info.
        confID = meetingInfo != null ? meetingInfo.getConfId() : "";
        // Collapses the bar 3000 ms after it appears unless a touch restarts the timer.
        startAutoHide(TOOLBAR_SHOWING_PERIOD);
        mOriginNightMode = ((UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE)).getNightMode();
        // Read after EventBus registration, so it may overwrite a value just set by a sticky
        // ToolbarState delivered during register.
        isConfToolbarVisible = InMeetingUtils.isConfToolbarVisible();
        setBackgroundResource(R.drawable.hwmconf_screen_share_stroke);
    }

    /**
     * Re-shows the bar after removeScreenShareFloatWindow hid it; a new runnable is needed because
     * that method set mAutoHidden to null.
     */
    public void restartScreenShareFloatWindow() {
        mAutoHidden = () -> {
            hideToolbar();
        };
        startAutoHide(TOOLBAR_SHOWING_PERIOD);
        setVisibility(View.VISIBLE);

    }

    /**
     * RTC meetings never show the audio share button; otherwise it shows only on Android 10 (Q) or
     * later, which includes the case with no meeting info.
     */
    private void checkShowAudioShareBtn() {
        if (mShareAudioBtn != null) {
            if (NativeSDK.getConfStateApi().getMeetingInfo() != null
                && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType()
                == ConfServerType.RTC) {
                // RTC会议不显示音频共享按钮
                mShareAudioBtn.setVisibility(GONE);
            } else {
                mShareAudioBtn.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    ? GONE : VISIBLE);
            }
        }
    }

    /**
     * In an MCU meeting with audio share enabled, shared audio follows the mic: mic off calls
     * setInAudioShare(false), and updateShareAudioBtn(true) then shows the "close" label.
     */
    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onMicStateChanged(boolean isOn) {
            HCLog.info(TAG, " onMicStateChanged isOn: " + isOn);
            if (isMcu() && FloatWindowsManager.getInstance().isEnableAudioShare()) {
                ScreenShareManager.getInstance().setInAudioShare(isOn);
                updateShareAudioBtn(!isOn);
            }
        }
    };

    /**
     * A remote annotation request is honoured only while sharing and when request annotation is
     * enabled; passing false makes handleStartAnnotation show the participant-initiated toast.
     */
    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onRecvRequestAnnotationNotify() {
            boolean isOnScreenShare = ScreenShareManager.getInstance().isScreenSharing();
            HCLog.info(TAG, " recv onRecvRequestAnnotationNotify isScreenSharing: "
                + isOnScreenShare);
            if (!isOnScreenShare) {
                return;
            }
            if (!ConfShareUtils.isEnableRequestAnnotation()) {
                HCLog.warn(TAG, " not enable request annotation ");
                return;
            }
            clickAnnotationBtn(false);
        }
    };

    /**
     * Sends an InMeeting UT click with the status and current conf id; a JSON failure is only
     * logged and no report is sent.
     */
    private void addUTUiUserClick(String operation, int status) {
        try {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting",
                operation, new JSONObject().put("status", status).put("confId", confID));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClick JSONException");
        }
    }

    /**
     * Sets the flag first, then drops every pending handler message, including auto-hide, before
     * unregistering EventBus and both SDK callbacks.
     */
    @Override
    public void onRelease() {
        isStopScreenShare = true;
        mainHandler.removeCallbacksAndMessages(null);
        stopAutoHide();
        EventBus.getDefault().unregister(this);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
        HCLog.info(TAG, "onRelease called");
    }

    /**
     * Builds xInView as the touch x across the whole bar by adding the widths of buttons placed
     * before the pressed one. Example: annotate and audio are 100 px wide and audio is visible; a
     * press at x=20 on stop gives 20+100+100=220.
     */
    private void handleActionDown(View v, MotionEvent event) {
        int clickId = v.getId();
        if (clickId == R.id.hwmconf_inmeeting_share_screen_stop) {
            xInView = mStartAnnotBtn == null ? event.getX() :
                event.getX() + mStartAnnotBtn.getWidth();
            xInView += (mShareAudioBtn != null && mShareAudioBtn.getVisibility() == VISIBLE)
                ? mShareAudioBtn.getWidth() : 0;
            mClickId = clickId;
        } else if (clickId == R.id.hwmconf_inmeeting_share_audio) {
            xInView = mStartAnnotBtn == null ? event.getX() :
                event.getX() + mStartAnnotBtn.getWidth();
            mClickId = clickId;
        } else if (clickId == R.id.hwmconf_inmeeting_hide) {
            dealHideXInView(event);
            mClickId = clickId;
        } else if (clickId == R.id.hwmconf_inmeeting_show) {
            xInView = event.getX();
            mClickId = clickId;
            resetShowBtnBackground(true);
        } else if (clickId == R.id.hwmconf_inmeeting_data_anno) {
            xInView = event.getX();
            mClickId = clickId;
        }
        // Recorded for every view, including the background layout, whose press leaves mClickId
        // unchanged.
        yInView = event.getY();
        xDownInScreen = event.getRawX();
        yDownInScreen = event.getRawY();
    }

    /**
     * The hide button follows annotate, audio (only when visible) and stop, so their widths are
     * added in that order.
     */
    private void dealHideXInView(MotionEvent event) {
        xInView = mStartAnnotBtn == null ? event.getX() :
            event.getX() + mStartAnnotBtn.getWidth();
        xInView = xInView + ((mShareAudioBtn != null && mShareAudioBtn.getVisibility() == VISIBLE)
            ? mShareAudioBtn.getWidth() : 0);
        xInView += mStopScreenShareBtn == null ? 0 : mStopScreenShareBtn.getWidth();
    }

    @TimeConsume(limit = 500)
    private void handleActionUp() {
        // Counts as a tap when the release is under 10 px from the press on both axes. Example:
        // press at (500,300) and release at (505,306) gives 5 and 6, so the pressed button's
        // action runs.
        if (Math.abs(xDownInScreen - curX) < 10 && Math.abs(yDownInScreen - curY) < 10) {
            if (mClickId == R.id.hwmconf_inmeeting_share_screen_stop) {
                HCLog.info(TAG, "userClick stop share btn ");
                handleStopScreenShare();
            } else if (mClickId == R.id.hwmconf_inmeeting_share_audio) {
                HCLog.info(TAG, "userClick share audio btn ");
                handleAudioShare();
            } else if (mClickId == R.id.hwmconf_inmeeting_hide) {
                HCLog.info(TAG, "userClick hide btn ");
                handleHideTool();
                addUTUiUserClick("share_toolbar_tap", 0);
            } else if (mClickId == R.id.hwmconf_inmeeting_show) {
                HCLog.info(TAG, "userClick show btn ");
                resetShowBtnBackground(false);
                handleShowTool();
                addUTUiUserClick("share_toolbar_tap", 1);
            } else if (mClickId == R.id.hwmconf_inmeeting_data_anno) {
                HCLog.info(TAG, "userClick start annotation btn ");
                clickAnnotationBtn(true);
            } else {
                mClickId = -1;
            }
        } else {
            // A drag that ends while collapsed passes mParams.x as offsetX, which makes the
            // subtraction in updateViewPosition pin x to 0 and apply only the last vertical step.
            if (mShowBtn != null && mShowBtn.getVisibility() == VISIBLE) {
                updateViewPosition(mParams.x, (int) (lastY - curY));
            }
            if (mClickId == R.id.hwmconf_inmeeting_show) {
                resetShowBtnBackground(false);
            }
            mClickId = -1;
        }
        // Zeroed so the next press starts from clean values; onTouch copies curX/curY into
        // lastX/lastY first.
        curX = 0;
        curY = 0;
        lastX = 0;
        lastY = 0;
        xDownInScreen = 0;
        yDownInScreen = 0;
    }

    /**
     * Ignores repeats within 1000 ms; if the data conference is not connected or is interrupted,
     * it shows a timeout toast and starts nothing.
     */
    private void clickAnnotationBtn(boolean isUpdateAnnotState) {
        HCLog.info(TAG, " clickAnnotationBtn isActive: " + isUpdateAnnotState);
        if (FastClickJudge.isFastClick(1000)) {
            HCLog.warn(TAG, " clickAnnotationBtn is fast click return ");
            return;
        }
        if (!DataConfSDK.getPrivateDataConfApi().isDataConfConnected()
            || DataConfSDK.getPrivateDataConfApi().isDataConfInterrupted()) {
            HCLog.warn(TAG, " clickAnnotationBtn data conf is not connected ");
            String toast = String.format(Utils.getResContext().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again),
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_annotate));
            ToastBuilder.getInstance().setContextReference(Utils.getResContext())
                .setText(toast).setDuration(2000).show();
        } else {
            handleStartAnnotation(isUpdateAnnotState);
        }
    }

    private boolean isMute() {
        return !NativeSDK.getDeviceMgrApi().getMicState();
    }

    /**
     * While in the foreground without audio permission, it asks first and calls doAudioShare on
     * grant or deny; on deny doAudioShare's own permission check then returns early. Off sharing,
     * it does nothing.
     */
    private void handleAudioShare() {
        if (FastClickJudge.isFastClick(1000)) {
            return;
        }
        if (!ScreenShareManager.getInstance().isScreenSharing()) {
            HCLog.error(TAG, " handleAudioShare not in sharing ");
            return;
        }
        if (ApplicationObserver.getInstance().getAppState() == ApplicationState.State.FOREGROUND
                && !PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            HCLog.info(TAG, "On foreground, request audio permission before audio share");
            PermissionUtil.requestPermission(HCActivityManager.getInstance().getCurActivity(),
                    "AUDIO_PERMISSION", 0, new PrivilegeStrings() {
                        @Override
                        public void onDeny() {
                            doAudioShare();
                        }

                        @Override
                        public void onGrant() {
                            ScreenShareManager.getInstance().initShareAudio();
                            doAudioShare();
                        }
                    });
        } else {
            doAudioShare();
        }
    }

    /**
     * Flips the stored audio-share flag. An MCU meeting with the mic off refuses with a toast and
     * leaves the flag as it was.
     */
    private void doAudioShare() {
        boolean isEnableAudioShare = FloatWindowsManager.getInstance().isEnableAudioShare();
        HCLog.info(TAG, "enter handleAudioShare isEnableAudioShare : " + isEnableAudioShare);
        if (!PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            HCLog.warn(TAG, "has no AUDIO_PERMISSION.");
            return;
        }
        if (isMcu() && isMute()) {
            ToastBuilder.getInstance().setContextReference(Utils.getResContext())
                    .setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_fail))
                    .setDuration(2000).setBackgroundShow(true).show();
            return;
        }
        isEnableAudioShare = !isEnableAudioShare;
        ScreenShareManager.getInstance().setInAudioShare(isEnableAudioShare);
        // The enable tip appears only on the first enable; the config flag is then cleared so it
        // never appears again.
        if (ConfUIConfig.getInstance().isFirstAudioShare() && isEnableAudioShare) {
            ToastBuilder.getInstance().setContextReference(Utils.getResContext()).setText(
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string
                            .hwmconf_enable_share_voice_tips)).setDuration(2000)
                    .setBackgroundShow(true).show();
            ConfUIConfig.getInstance().setFirstAudioShare(false);
        }
        FloatWindowsManager.getInstance().setEnableAudioShare(isEnableAudioShare);
        updateShareAudioBtn(isMute());
        addUTUiUserClick("share_audio", isEnableAudioShare ? 1 : 0);
    }

    /**
     * Below Android 10 the button is hidden by checkShowAudioShareBtn, so nothing is updated.
     */
    private void updateShareAudioBtn(boolean isMute) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (mAudioText != null) {
            mAudioText.setText(Utils.getResContext().getString(isAudioSharing(isMute)
                    ? com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_open
                    : com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_close));
        }
        if (mShareAudioBtn != null) {
            mShareAudioBtn.setBackground(getResources().getDrawable(
                    isAudioSharing(isMute)
                            ? R.drawable.hwmconf_audio_share_on_bg
                            : R.drawable.hwmconf_audio_share_off_bg));
        }
    }

    /**
     * Counts as sharing only when the feature is enabled and this is not an MCU meeting with the
     * mic off.
     */
    private boolean isAudioSharing(boolean isMute) {
        return FloatWindowsManager.getInstance().isEnableAudioShare()
            && !(isMcu() && isMute);
    }

    private boolean isMcu() {
        return NativeSDK.getConfStateApi().getMeetingInfo() != null
            && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType()
            == ConfServerType.MCU;
    }

    /**
     * Stops the timer and drops the runnable before stopping the share and removing the window, so
     * no delayed collapse runs on the removed view.
     */
    @TimeConsume(limit = 500)
    private void handleStopScreenShare() {
        HCLog.info(TAG, "enter handleStopScreenShare");
        if (FastClickJudge.isFastClick(1000)) {
            return;
        }
        stopAutoHide();
        mAutoHidden = null;
        NativeSDK.getConfShareApi().stopShare();
        FloatWindowsManager.getInstance().removeScreenShareFloatWindow(Utils.getApp());
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

    /**
     * Collapses to the lone show button and moves the window to x=0; it does nothing once
     * onRelease has set isStopScreenShare.
     */
    private void handleHideTool() {
        if (isStopScreenShare) {
            HCLog.info(TAG, "isStopScreenShare true");
            return;
        }
        HCLog.info(TAG, "enter handleHideTool");
        mStopScreenShareBtn.setVisibility(GONE);
        mStartAnnotBtn.setVisibility(GONE);
        mShareAudioBtn.setVisibility(GONE);
        mHideBtn.setVisibility(GONE);
        mShowBtn.setVisibility(VISIBLE);
        // updateViewLayout throws IllegalArgumentException when the view is not attached to the
        // window manager; that case is only logged.
        try {
            mParams.x = 0;
            mWindowManager.updateViewLayout(this, mParams);
        } catch (IllegalArgumentException e) {
            HCLog.error(TAG, e.toString());
        }
    }

    /**
     * Pressed uses the active end background; otherwise the normal open background is used. Called
     * on press and on release or drag of the show button.
     */
    private void resetShowBtnBackground(boolean isPress) {
        if (mShowBtn == null || getResources() == null) {
            return;
        }
        int resId = isPress
                ? R.drawable.hwmconf_toolbar_btn_bg_end_active
                : R.drawable.hwmconf_screen_share_open_bg;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        mShowBtn.setBackground(drawable);
    }

    /**
     * Restores the default x but keeps the dragged y. The audio button is rechecked rather than
     * forced visible, so RTC meetings and pre-Q devices still hide it.
     */
    private void handleShowTool() {
        HCLog.info(TAG, "enter handleShowTool");
        mParams.x = defaultPositionX;
        updateWindowLayout(mParams);
        mStopScreenShareBtn.setVisibility(VISIBLE);
        mStartAnnotBtn.setVisibility(VISIBLE);
        checkShowAudioShareBtn();
        mHideBtn.setVisibility(VISIBLE);
        mShowBtn.setVisibility(GONE);
    }

    /**
     * Starts the annotation track, creates the annotation toolbar manager and hides this bar at
     * once. 1000 ms later, on the global handler, it starts annotation, shows the annotation
     * toolbar and selects the pen. With no global handler, the delayed step never runs.
     */
    private void handleStartAnnotation(boolean isActiveView) {
        HCLog.info(TAG, "enter handleStartAnnotation isActive: " + isActiveView);
        ConfShareUtils.startAnnotationTrack(isActiveView);
        FloatWindowsManager.getInstance().createAnnotToolbarManager();

        //启动标注后立即移除悬浮窗
        removeScreenShareFloatWindow();
        if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                SDKERR errorCode = DataConfManager.getIns().startAnnotation();
                HCLog.info(TAG, " startAnnotation sdkError: " + errorCode);
                FloatWindowsManager.getInstance().showAnnotationToolbar();
                // 标注工具栏默认选中画笔工具
                SDKERR sdkError = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
                if (!isActiveView) {
                    ToastBuilder.getInstance().setContextReference(Utils.getResContext()).
                        setText(Utils.getResContext().
                            getString(R.string.hwmconf_annotation_participant_initiating))
                        .setFloating(true).show();
                }
                HCLog.info(TAG, " setAnnotationToolType sdkError: " + sdkError);
            }, 1000);
        }
    }

    /**
     * Removes any pending run first, so at most one auto-hide is queued.
     */
    private void startAutoHide(int delayMills) {
        stopAutoHide();
        mainHandler.postDelayed(mAutoHidden, delayMills);
    }

    private void stopAutoHide() {
        HCLog.info(TAG, "removeCallbacks " + mAutoHidden);
        mainHandler.removeCallbacks(mAutoHidden);
    }

    /**
     * Collapses only when the bar is expanded, meaning the show button is gone.
     */
    private void hideToolbar() {
        stopAutoHide();
        if (mShowBtn != null && mShowBtn.getVisibility() == GONE) {
            handleHideTool();
        }
    }

    /**
     * @param event The motion
     * @param view  触屏view
     * @return true if the listener has consumed the event; false otherwise
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Multi-finger gestures are ignored and do not restart the timer.
        if (event != null && event.getPointerCount() > 1) {
            return false;
        }
        startAutoHide(TOOLBAR_SHOWING_PERIOD);
        // Keeping the previous raw position makes lastX-curX the step since the last event rather
        // than since the press.
        lastX = curX;
        lastY = curY;
        curX = event.getRawX();
        curY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDraggingFloat = true;
                handleActionDown(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动过程中不保存xInView，当前坐标系 - 按下坐标 = move的坐标变化
                if (Math.abs(xDownInScreen - curX) < 10 && Math.abs(yDownInScreen - curY) < 10) {
                    return false;
                }
                // The offsets are previous minus current and are subtracted in updateViewPosition,
                // so the window follows the finger. Example: y moving from 400 to 420 gives
                // offsetY -20, which raises mParams.y by 20.
                updateViewPosition((int) (lastX - curX), (int) (lastY - curY));
                // During a drag the pressed look moves from the button to the whole bar.
                view.setPressed(false);
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                isDraggingFloat = false;
                setPressed(false);
                break;
            default:
                isDraggingFloat = false;
                setPressed(false);
                break;
        }
        // Returns false in every case, leaving the event to the touched view's own handling.
        return false;
    }

    /**
     * Clamps y between the top margin and screenHeight minus the bottom margin minus the height.
     * Example: screenHeight 2000, bottom margin 300 and height 120 cap y at 1580. The else branch
     * runs only when both touch sentinels are -1 and offsetX equals mParams.x; it resets x to 0
     * and y to the default.
     */
    private void updateViewPosition(int offsetX, int offsetY) {
        if ((yInView != -1 || xInView != -1) || offsetX != mParams.x) {
            int margTop = isConfToolbarVisible ? Constants.DragRange.CONF_TOOL_BAR_SHOW_MARGIN_TOP : Constants.DragRange.MARGIN_TOP;
            int margBottom = isConfToolbarVisible ? Constants.DragRange.CONF_TOOL_BAR_SHOW_MARGIN_BOTTOM : Constants.DragRange.MARGIN_BOTTOM;
            mParams.x -= offsetX;
            int newY = mParams.y - offsetY;
            mParams.y = newY > margTop ? Math.min(newY, screenHeight - margBottom - getHeight()) : margTop;
            updateWindowLayout(mParams);
        } else {
            mParams.x = 0;
            mParams.y = defaultPositionY;
            updateWindowLayout(mParams);
        }
    }

    /**
     * A null params does nothing; a detached view only logs the exception.
     */
    private void updateWindowLayout(WindowManager.LayoutParams params) {
        if (params == null) {
            return;
        }
        try {
            mWindowManager.updateViewLayout(this, params);
        } catch (IllegalArgumentException e) {
            HCLog.error(TAG, e.toString());
        }
    }

    /**
     * Clears the press sentinels as a side effect, which makes the reset branch of
     * updateViewPosition reachable.
     */
    public boolean isShowBtnVisible() {
        xInView = -1;
        yInView = -1;
        return mShowBtn != null && mShowBtn.getVisibility() == VISIBLE;
    }

    /**
     * The theme is handled before super. screenHeight is refreshed afterwards so drag limits use
     * the new display height.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        ConfViewUtils.handleThemeChange(newConfig, mOriginNightMode);
        super.onConfigurationChanged(newConfig);
        screenHeight = LayoutUtil.getDisplayWindowHeight(Utils.getApp());
    }

    /**
     * Reports the STOP share-screen UT event whenever the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CustomizationUTHandler.onShareScreenUTEvent(CustomizationUTHandler.Status.STOP.value());
    }

    /**
     * Must run before touch or expand handling; the incoming position becomes the default that
     * expanding and resetting return to.
     */
    @Override
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
        defaultPositionX = mParams.x;
        defaultPositionY = mParams.y;
    }

    /**
     * No-op; the constructor registers callbacks and onRelease removes them.
     */
    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public int getViewWidth() {
        return mViewWidth;
    }

    @Override
    public int getViewHeight() {
        return mViewHeight;
    }

    /**
     * Sticky, so the latest language event also arrives at registration. After 500 ms scheduled
     * from a sub thread, it relabels the three texts on the main thread; errors are only logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent languageChangeEvent) {
        Observable.just(1).subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (screenAnnotateTv != null) {
                        screenAnnotateTv.setText(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_annotate));
                    }
                    if (screenShareTv != null) {
                        screenShareTv.setText(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_share_fixed));
                    }
                    if (mAudioText != null) {
                        mAudioText.setText(Utils.getResContext().getString(isAudioSharing(isMute())
                                ? com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_open
                                : com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_close));
                    }
                }, throwable -> HCLog.error(TAG, throwable.toString()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState state) {
        // A null state, a hidden toolbar or a destroyed activity all count as not visible.
        isConfToolbarVisible = state != null && state.isShow() && !state.isActivityDestroyed();
        if (isConfToolbarVisible && !isDraggingFloat) {
            moveScreenShareFloatOutsideToolbar();
        }
    }
    /**
     * Uses the real on-screen y. Above the top margin, it snaps down to that margin. If it
     * overlaps the bottom limit, it moves up. Example: display height 2000, bottom margin 300 and
     * height 120 give bounds 1700, so a bar at y 1650 moves to 1580.
     */
    private void moveScreenShareFloatOutsideToolbar() {
        int confToolbarMarginTop = Constants.DragRange.CONF_TOOL_BAR_SHOW_MARGIN_TOP;
        int curScreenShareFloatY = 0;
        int[] viewLocation = new int[2];
        getLocationOnScreen(viewLocation);
        curScreenShareFloatY = viewLocation[1];
        if (curScreenShareFloatY < confToolbarMarginTop) {
            mParams.y = confToolbarMarginTop;
            updateWindowLayout(mParams);
            return;
        }
        int confBottomToolBarBounds =
                LayoutUtil.getDisplayWindowHeight(Utils.getApp())
                        - Constants.DragRange.CONF_TOOL_BAR_SHOW_MARGIN_BOTTOM;
        if (curScreenShareFloatY > confBottomToolBarBounds - mViewHeight) {
            mParams.y = confBottomToolBarBounds - mViewHeight;
            updateWindowLayout(mParams);
        }
    }

    /**
     * Only hides the view and stops the timer; the window stays added and the listeners stay
     * registered, so restartScreenShareFloatWindow can show it again.
     */
    private void removeScreenShareFloatWindow() {
        stopAutoHide();
        mAutoHidden = null;
        setVisibility(View.GONE);
    }
}
