/*
 * Shows the incoming-conference screen built from the `NotifyData` passed in as `confInfo`, plays
 * a ringtone and lights the screen over the lock screen. The screen closes on a timeout, on an IM
 * event about the same conference, or when the timeout manager calls `onDeclined`. A non-personal
 * conference uses a 30 s handler timer; a personal one uses a 65 s `CallTimeoutManager` timer with
 * this activity as callback. While the screen exists it is registered on `EventBus` and the
 * join-as-guest flag is set. `onDestroy` undoes all of that, but only if setup got past
 * validation.
 */
package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.business.callback.IncomingCallCallback;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallInviteManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.conference.bean.NotifyData;
import com.huawei.cloudservice.mediaserviceui.conference.view.ConfIncomingController;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.utils.DeviceUtils;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.cloudservice.mediaserviceui.utils.RingtonePlayer;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.webinar.adapter.ImMessageEvent;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.it.w3m.core.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The Cloud MediaConf IncomingActivity.
 */
public class ConfIncomingActivity extends BaseActivity implements IncomingCallCallback {
    private static final String TAG = ConfIncomingActivity.class.getSimpleName();

    private ConfIncomingController controller;
    private NotifyData notifyData;

    /**
     * Bound to the main looper, so the auto-finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so `onDestroy` can remove exactly this runnable.
     */
    private final Runnable finishRunnable = this::finish;

    /**
     * Not calling `super` means the back key does not close the incoming screen.
     */
    @Override
    public void onBackPressed() {
        Logger.i(TAG, "onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.wiseconference");
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ActivityUtils.setStatusBarColor(this, 0);

        notifyData = (NotifyData) getIntent().getSerializableExtra("confInfo");
        // Missing data or an empty conference id finishes at once and leaves `controller` null,
        // which `onDestroy` uses to skip cleanup for steps that never ran.
        if (notifyData == null || TextUtils.isEmpty(notifyData.getConfId())) {
            finish();
            Logger.i(TAG, "ConfIncoming confInfo == null:%s", notifyData);
            return;
        }

        controller = new ConfIncomingController(this);
        controller.setConfInfo(notifyData);
        setContentView(controller);

        RingtonePlayer.getInstance().play(true, true, R.raw.conf_in);
        if (!ConferenceDataManager.getInstance().isPersonalConference()) {

            // 30000 ms = 30 s; this path finishes silently, with no report and no finish cause
            // set.
            handler.postDelayed(finishRunnable, 30000);
        } else {
            // The callback is registered before the 65000 ms = 65 s timer starts, so the timer has
            // a target when it fires.
            CallTimeoutManager.getInstance().setCallback(this);
            CallTimeoutManager.getInstance().startTimer(65000);
        }
        // Registration happens only after validation, which matches the `controller != null` guard
        // around `unregister`.
        EventBus.getDefault().register(this);
        ConfJoinManager.getInstance().setJoinAsGuest(true);
        // Newer platforms use the activity methods; older ones fall back to the equivalent window
        // flags.
        if (DeviceUtils.supportShowWhenLocked()) {
            setShowWhenLocked(true); //        设置手机锁屏时显示当前Activity
            setTurnScreenOn(true); //        设置手机锁屏时打开屏幕
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each call here reverses one step from `onCreate`: ringtone, timeout callback and timer,
        // handler runnable, `EventBus`, guest flag, controller.
        if (controller != null) {
            RingtonePlayer.getInstance().stop();
            CallTimeoutManager.getInstance().setCallback(null);
            CallTimeoutManager.getInstance().cancel();
            handler.removeCallbacks(finishRunnable);
            EventBus.getDefault().unregister(this);
            ConfJoinManager.getInstance().setJoinAsGuest(false);
            controller.release();
        } else {
            Logger.e(TAG, "controller == null:%s", notifyData);
        }
    }

    @Subscribe
    public void subscribeImEvent(ImMessageEvent event) {
        if (notifyData == null) {
            return;
        }

        // The event payload is parsed as `NotifyData`, and events for any other conference id are
        // ignored.
        NotifyData result = JsonUtils.fromJson(event.getData(), NotifyData.class);
        if (!TextUtils.equals(notifyData.getConfId(), result.getConfId())) {
            return;
        }

        // `accept` or `busy` simply closes the screen; `cancel` first records the end time,
        // reports and sets finish cause 5. Any other operation type is ignored.
        if ("accept".equals(result.getOperationType()) || "busy".equals(result.getOperationType())) {
            finish();
        } else if ("cancel".equals(result.getOperationType())) {
            CallInviteManager.getInstance().setCallEndTime(System.currentTimeMillis());
            CallReporter.getInstance().report(1, "1", 0);
            CallInviteManager.getInstance().setFinishCause(5);
            finish();
        }
    }

    @Override
    public void onDeclined() {
        CallInviteManager.getInstance().setCallEndTime(System.currentTimeMillis());
        CallReporter.getInstance().report(1, "1", 0);
        CallInviteManager.getInstance().setFinishCause(5);
        finish();
    }
}
