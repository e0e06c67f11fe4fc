package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;

/**
 * Sets the meeting screen's camera, share, chat and lock controls from the meeting's current state when
 * the screen is (re)built, and the lock as the meeting is locked or unlocked.
 */
public class ConfHelperStateNotifyCallback extends ConfStateNotifyCallback {
    private final InMeetingView inMeetingView;

    public ConfHelperStateNotifyCallback(InMeetingView inMeetingView) {
        this.inMeetingView = inMeetingView;
    }

    /**
     * The toolbar's lock shows while the meeting is locked.
     */
    @Override
    public void onConfIsLockedChanged(boolean isLocked) {
        inMeetingView.updateLockImageVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    public void initLockImage() {
        onConfIsLockedChanged(NativeSDK.getConfStateApi().getConfIsLocked());
    }

    public void initCameraBtn() {
        inMeetingView.updateCameraBtn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
    }

    public void initShareBtn() {
        inMeetingView.updateShareBtn(ScreenShareManager.getInstance().isScreenSharing(),
                ConfShareUtil.checkShareButtonStatus());
    }

    /**
     * The latest chat message shows at the bottom only where the meeting has chat.
     */
    public void initChatMessageLayout() {
        inMeetingView.setBottomChatShow(TupConfig.isNeedConfChat());
    }

    public void initChatBtn() {
        inMeetingView.setChatBtnEnable(TupConfig.isNeedConfChat() && !PrivateChatManager.isSelfInMute());
    }

    /**
     * The webinar's audience button shows the audience as joined while the meeting lets them in and
     * is not paused.
     */
    public void initAudienceJoinBtn() {
        inMeetingView.updateAudienceJoinBtn(NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin()
                && !NativeSDK.getConfStateApi().getConfIsPaused());
    }
}
