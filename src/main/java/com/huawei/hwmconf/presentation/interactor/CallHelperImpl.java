package com.huawei.hwmconf.presentation.interactor;

import android.content.Intent;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

/**
 * The point-to-point call of the meeting screen. The call engine answers only whether a call is up and
 * ends it; starting, answering and switching media are logged and leave the screen as it is.
 */
public class CallHelperImpl implements CallHelper {
    private static final String TAG = "CallHelperImpl";

    private InMeetingView mInMeetingView;

    public CallHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void destroy() {
        removeListener();
        mInMeetingView = null;
    }

    @Override
    public void startCallInitData(Intent intent) {
        HCLog.info(TAG, "startCallInitData");
    }

    @Override
    public void startCTDCallInitData(Intent intent) {
        HCLog.info(TAG, "startCTDCallInitData");
    }

    @Override
    public void incomingCallInitData(Intent intent) {
        HCLog.info(TAG, "incomingCallInitData");
    }

    @Override
    public void returnCallInitData(Intent intent) {
        HCLog.info(TAG, "returnCallInitData");
    }

    @Override
    public void acceptCall(boolean isHasVideo) {
        HCLog.info(TAG, "acceptCall isHasVideo: " + isHasVideo);
    }

    @Override
    public void rejectCall() {
        endCall();
    }

    @Override
    public void switchToAudio() {
        HCLog.info(TAG, "switchToAudio");
    }

    @Override
    public void switchToVideo() {
        HCLog.info(TAG, "switchToVideo");
    }

    @Override
    public void endCall() {
        ChatPermissionSdkWrapper.getCallApi().endCall(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.info(TAG, "endCall success");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, "endCall failed: " + error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mInMeetingView != null) {
            mInMeetingView.finishOrGoHome();
        }
    }

    @Override
    public void exit() {
        endCall();
    }

    @Override
    public void handleCallEnded(CallRecordInfo callRecordInfo) {
        if (mInMeetingView != null) {
            mInMeetingView.finishOrGoHome();
        }
    }
}
