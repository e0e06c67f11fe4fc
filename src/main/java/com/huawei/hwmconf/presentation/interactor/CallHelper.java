package com.huawei.hwmconf.presentation.interactor;

import android.content.Intent;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

/**
 * What the meeting presenter asks of its call helper.
 */
public interface CallHelper {
    void acceptCall(boolean isHasVideo);

    void addListener();

    void destroy();

    void endCall();

    void exit();

    void handleCallEnded(CallRecordInfo callRecordInfo);

    void incomingCallInitData(Intent intent);

    void onBackPressed();

    void rejectCall();

    void removeListener();

    void returnCallInitData(Intent intent);

    void startCTDCallInitData(Intent intent);

    void startCallInitData(Intent intent);

    void switchToAudio();

    void switchToVideo();
}
