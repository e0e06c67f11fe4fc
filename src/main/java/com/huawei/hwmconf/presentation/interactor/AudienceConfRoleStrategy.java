package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

/**
 * A webinar audience member's screen: one page with what is broadcast, no camera or share; the mic
 * only when the host lets the audience member speak.
 */
public class AudienceConfRoleStrategy implements ConfRoleStrategy {
    @Override
    public void createVideoFloatWindow(Constants.ViewType viewType) {
        FloatWindowsManager.getInstance().createVideoFloatWindow(Utils.getApp(), true,
                viewType == Constants.ViewType.DATA, viewType);
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView, boolean isAllowJoin) {
        inMeetingView.updateAudienceJoinBtn(isAllowJoin);
    }

    @Override
    public void handleBroadcastChanged(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void handleFreeConfMode(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void handleLayoutTypeChanged(InMeetingView inMeetingView, AudienceLayoutType audienceLayoutType) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void handleRollCallChanged(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSpeak) {
        inMeetingView.setMicBtnEnable(canSpeak);
    }

    @Override
    public void handleServerMultiPicChanged(ServerMultiPicState serverMultiPicState, InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isWebinar) {
        inMeetingView.reloadToolbarMenu();
    }

    @Override
    public void initView(InMeetingView inMeetingView, boolean isFirstInit) {
        inMeetingView.setToolbarVisibility(View.VISIBLE);
        inMeetingView.setCameraBtnVisibility(View.GONE);
        inMeetingView.setShareBtnVisibility(View.GONE);
        inMeetingView.setPageIndexVisibility(View.GONE);
        inMeetingView.setMicBtnEnable(NativeSDK.getConfStateApi().getSelfAllowSpeak());
    }

    @Override
    public boolean isNeedSwitchToGalleryLayout() {
        return false;
    }

    @Override
    public void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void restoreView(InMeetingView inMeetingView) {
        initView(inMeetingView, false);
        switchVideoView(inMeetingView);
    }

    @Override
    public void startData(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void stopData(InMeetingView inMeetingView) {
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void switchVideoView(InMeetingView inMeetingView) {
        inMeetingView.setAudioConfPageVisibility(View.GONE);
        inMeetingView.setPageIndexVisibility(View.GONE);
        inMeetingView.switchViewPage(0);
    }

    @Override
    public void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo showAudienceSizeInfo) {
        inMeetingView.updateAudienceWatchTips(true, false);
    }
}
