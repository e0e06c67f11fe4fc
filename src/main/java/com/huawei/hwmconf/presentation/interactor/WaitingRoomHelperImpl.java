package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.JoinStatusType;

/**
 * The waiting room of the meeting screen: shows the waiting room page while this attendee waits to be
 * admitted.
 */
public class WaitingRoomHelperImpl implements WaitingRoomHelper {
    private static final String TAG = "WaitingRoomHelperImpl";

    private InMeetingView mInMeetingView;

    public WaitingRoomHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void returnConfInitData() {
        updateWaitingCountView();
    }

    @Override
    public void updateWaitingCountView() {
        boolean isInWaitingRoom = NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM;
        HCLog.info(TAG, "updateWaitingCountView isInWaitingRoom: " + isInWaitingRoom);
        if (mInMeetingView != null && isInWaitingRoom) {
            mInMeetingView.switchOnlyAttendeeWaitingRoom();
        }
    }
}
