/*
 * Starts a point-to-point call behind a spinning loading screen. `onCreate` refuses if a
 * conference id is already set, then reads the video flag and callee data and asks
 * `CallInviteManager` to create a conference, with this activity as callback. `onConfCreated`
 * records the new id, starts a 60 s timeout and joins using the chair password. `onJoinResult`
 * finishes the activity whether the join worked or not. Every exit path goes through `finish`,
 * which drops the exit animation.
 */
package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.business.callback.ConfCreateCallback;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallInviteManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CalleeInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfResponse;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.utils.CollectionUtils;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ParamUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.List;

/**
 * P2p Conference Activity.
 */
public class WiseP2pActivity extends BaseConfActivity implements ConfCreateCallback {
    private View loadingView;
    private boolean isVideo;

    /**
     * Linear scan where the first entry with a matching role wins; roles [guest, chair] return the
     * chair entry's password, and no match returns "".
     */
    private String findPasswordByRole(List<CreateConfResponse.PasswordEntry> list, String role) {
        for (CreateConfResponse.PasswordEntry entry : list) {
            if (role.equals(entry.getConferenceRole())) {
                return entry.getPassword();
            }
        }
        return "";
    }

    private void startConfCall(CreateConfResponse response) {
        String confPassword = findPasswordByRole(response.getPasswordEntry(), "chair");
        // True only for an audio call when the adapter config is ready; a video call always passes
        // false.
        boolean callMuted = !isVideo && ConferenceModuleAdapter.isConfigReady();
        ConfJoinManager.getInstance()
            .joinConfInternal(this, response.getConferenceID(), confPassword, isVideo, true, callMuted, true, "",
                (resultCode, info) -> onJoinResult(resultCode, info));
    }

    private void onJoinResult(int resultCode, ConferenceInfo info) {
        // Any non-zero code counts as failure and shows a toast; the activity finishes in both
        // cases.
        if (resultCode != 0) {
            ToastUtil.show(this, R.string.call_initiation_fail);
        }
        finish();
    }

    /**
     * 拨打结果回调
     * @param success success
     * @param response response
     */
    @Override
    public void onConfCreated(boolean success, CreateConfResponse response) {
        CallInviteManager callInviteManager = CallInviteManager.getInstance();
        // Failure or an empty password list ends the flow before any conference id is stored or a
        // timer is started.
        if (!success || CollectionUtils.isEmpty(response.getPasswordEntry())) {
            ToastUtil.show(this, R.string.call_initiation_fail);
            finish();
            return;
        }
        callInviteManager.setConferenceId(response.getConferenceID());
        // 60000 ms = 60 s, started before the join request is sent.
        CallTimeoutManager.getInstance().startTimer(60000);
        startConfCall(response);
    }

    @Override
    public void finish() {
        super.finish();
        // `0, 0` removes the exit animation on every finish path, including the early ones in
        // `onCreate`.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.wiseconference");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uconf_route_progress);
        ActivityUtils.setStatusBarColor(this, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        loadingView = findViewById(R.id.loading_img);
        // A non-null id means a meeting is already running, so no new conference is created.
        if (ConfJoinManager.getInstance().getConferenceId() != null) {
            ToastUtil.show(this, R.string.wise_has_in_meeting);
            finish();
            return;
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.wise_loading_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadAnimation.setInterpolator(interpolator);
        loadingView.setAnimation(loadAnimation);
        loadingView.startAnimation(loadAnimation);

        Intent intent = getIntent();
        // Only "1" selects video; a missing or different value means an audio call.
        isVideo = "1".equals(intent.getStringExtra("isVideo"));
        // The callee extra is decoded by `ParamUtils` before being parsed as JSON into
        // `CalleeInfo`.
        String callInfo = ParamUtils.decode(intent.getStringExtra("calleeInfo"));
        CalleeInfo calleeInfo = JsonUtils.fromJson(callInfo, CalleeInfo.class);

        CallInviteManager.getInstance().createConference(isVideo, calleeInfo, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless rotation started in `onCreate`.
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
    }
}
