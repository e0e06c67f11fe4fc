package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

/**
 * A participant's meeting screen: toolbar with mic, camera and share, the video pages (the shared
 * screen on the data page); the webinar's audience settings do not concern it.
 */
public class AttendeeConfRoleStrategy implements ConfRoleStrategy {
    private static final String TAG = AttendeeConfRoleStrategy.class.getSimpleName();

    @Override
    public void createVideoFloatWindow(Constants.ViewType viewType) {
        FloatWindowsManager.getInstance().createVideoFloatWindow(Utils.getApp(), viewType != Constants.ViewType.NONE,
                viewType == Constants.ViewType.DATA, viewType);
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView, boolean isAllowJoin) {
        inMeetingView.updateAudienceJoinBtn(isAllowJoin);
    }

    @Override
    public void handleBroadcastChanged(InMeetingView inMeetingView) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void handleFreeConfMode(InMeetingView inMeetingView) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void handleLayoutTypeChanged(InMeetingView inMeetingView, AudienceLayoutType audienceLayoutType) {
        HCLog.info(TAG, "audience layout is not shown to participants: " + audienceLayoutType);
    }

    @Override
    public void handleRollCallChanged(InMeetingView inMeetingView) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSpeak) {
        inMeetingView.setMicBtnEnable(true);
    }

    @Override
    public void handleServerMultiPicChanged(ServerMultiPicState serverMultiPicState, InMeetingView inMeetingView) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isWebinar) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void initView(InMeetingView inMeetingView, boolean isFirstInit) {
        inMeetingView.setToolbarVisibility(View.VISIBLE);
        inMeetingView.setMicBtnEnable(true);
        inMeetingView.setCameraBtnVisibility(View.VISIBLE);
        inMeetingView.setShareBtnVisibility(View.VISIBLE);
        if (isFirstInit) {
            inMeetingView.switchViewPage(0);
        }
    }

    @Override
    public boolean isNeedSwitchToGalleryLayout() {
        return true;
    }

    @Override
    public void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void restoreView(InMeetingView inMeetingView) {
        initView(inMeetingView, false);
        switchVideoView(inMeetingView);
    }

    @Override
    public void startData(InMeetingView inMeetingView) {
        inMeetingView.setPageIndexVisibility(View.VISIBLE);
    }

    @Override
    public void stopData(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void switchVideoView(InMeetingView inMeetingView) {
        inMeetingView.setAudioConfPageVisibility(View.GONE);
        inMeetingView.setAudioCallPageVisibility(View.GONE);
        inMeetingView.setPageIndexVisibility(View.VISIBLE);
    }

    @Override
    public void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo showAudienceSizeInfo) {
        HCLog.info(TAG, "updateBeforeConfAudienceSize");
    }
}
