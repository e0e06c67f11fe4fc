package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

/**
 * Told how joining the meeting went wrong, and of a failed lock.
 */
public interface ConfCallback {
    void onJoinAbort();

    void onJoinError(int errorCode);

    void onJoinFailed(int errorCode);

    void onJoinFailed(int errorCode, String message);

    void onLockConferenceFailed(int errorCode);

    void setJoinRetry(boolean retrying);

    void showFailedToast(int resId);
}
