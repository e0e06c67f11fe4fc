package com.huawei.hwmconf.presentation.interactor;

import android.content.Intent;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

/**
 * What the meeting presenter asks of its conf helper.
 */
public interface ConfHelper {
    void acceptConf(boolean z);

    void acceptConf(boolean isAccept, Boolean isConfirm);

    void addListener();

    void anonymousJoinConfInitData(Intent intent);

    void destroy();

    void exit();

    void floatWindowReturnConf();

    void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo);

    void handleRaiseHandsUp(int attendeeId, boolean isRaise);

    void incomingConfInitData(Intent intent);

    void joinConfInitData(Intent intent);

    void leaveConf();

    void leaveOrEndConf();

    void muteSelf(boolean mute);

    void onBackPressed();

    void onClickAudienceJoin();

    void onClickCloudLive();

    void onClickSubtitlesMenu();

    void registerListenerService();

    void rejectConf();

    void returnConfInitData(Intent intent);

    void startConfInitData(Intent intent);

    void removeListener();

    void showFloatWindow();

    void unRegisterListenService();
}
