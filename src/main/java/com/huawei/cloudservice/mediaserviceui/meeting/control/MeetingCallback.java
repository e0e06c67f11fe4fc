package com.huawei.cloudservice.mediaserviceui.meeting.control;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;

/**
 * How a join (or a rejoin) went, for the floating window, which has no screen of its own: a failure shows as the
 * meeting's error dialog, whose confirmation leaves the meeting; a failed action shows as a toast.
 */
public class MeetingCallback implements ConfCallback {
    private static final String TAG = "MeetingCallback";

    private final ConfDialog dialog;

    private boolean retrying;

    public MeetingCallback(ConfDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onJoinAbort() {
        Logger.i(TAG, "join aborted");
    }

    @Override
    public void onJoinError(int errorCode) {
        onJoinFailed(errorCode);
    }

    @Override
    public void onJoinFailed(int errorCode) {
        onJoinFailed(errorCode, null);
    }

    @Override
    public void onJoinFailed(int errorCode, String message) {
        Logger.e(TAG, "join failed:%d %s", errorCode, message);
        if (!retrying) {
            dialog.showConferenceErrorDialogWithText(R.string.conf_join_fail_tip);
        }
    }

    @Override
    public void onLockConferenceFailed(int errorCode) {
        Logger.e(TAG, "lock conference failed:%d", errorCode);
        showFailedToast(R.string.uconference_operation_failure);
    }

    @Override
    public void setJoinRetry(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public void showFailedToast(int resId) {
        ToastUtil.showToastRes(InMeetingController.getInstance().getHostContext(), resId);
    }
}
