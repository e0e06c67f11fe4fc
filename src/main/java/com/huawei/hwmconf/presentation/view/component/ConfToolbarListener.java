package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

/**
 * What the meeting toolbar and the call page report: clicks on their buttons and menus, and the
 * toolbar showing or hiding.
 */
public interface ConfToolbarListener {
    void onClickAudienceJoin();

    void onClickBubbleTips();

    void onClickCamera();

    void onClickChat();

    void onClickConfDetail();

    void onClickConfSettingBtn();

    void onClickCopy(String info);

    void onClickEndCall();

    void onClickExit();

    void onClickHands();

    void onClickInvite();

    void onClickInviteBubbleTips();

    void onClickLeaveConf();

    void onClickLeaveOrEndConf();

    void onClickMeetingSecurity();

    void onClickMic();

    void onClickParticipant();

    void onClickQos();

    void onClickQrShare();

    void onClickShare();

    void onClickShareConfLink();

    void onClickShowOrHideChairmanPwd(boolean isShow);

    void onClickShowOrHideGuestPwd(boolean isShow);

    void onClickSpeaker();

    void onClickSwitchCamera();

    void onClickTransVideo();

    void onClickVideoToAudio();

    void onClickVoteBtn();

    void onDetailBarVisibilityChanged(boolean isShowing);

    void onToolbarVisibilityChanged(boolean isVisibility);

    void showFloatAndSwitchToContactPage();

    void showMoreMenu(View view);
}
