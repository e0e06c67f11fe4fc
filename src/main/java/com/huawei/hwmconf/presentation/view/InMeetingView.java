package com.huawei.hwmconf.presentation.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import androidx.annotation.DrawableRes;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import java.util.List;

/**
 * The meeting screen as its presenter and helpers see it: what they show on it and ask of it.
 */
public interface InMeetingView extends InMeetingBaseView {
    void clearVideoPage();

    void setQosVisibility(int visibility);

    void clickLeaveConf();

    void configProximityMonitoring();

    void enableOrientationListener(boolean isEnable);

    void finishOrGoHome();

    void goRouteConfMsgActivity();

    void goRouteConfSettingActivity();

    void goRouteLanguageChannelActivity();

    void goRouteLoginActivity();

    void goRouteParticipantActivity();

    void goRouteVirtualBackgroundActivity();

    void goVotePage(String voteTaskId, int type, String confId);

    void hideInMeetingTopDialog(DialogUsageType usageType);

    void justFinish();

    void refreshPageIndex(int curPageIndex);

    void reloadSpeakerBtn();

    void reloadToolbarMenu();

    void setAudioCallPageVisibility(int visibility);

    void setAudioConfDesc(String str);

    void setAudioConfPageVisibility(int visibility);

    void setAudioConfTitle(String str);

    void setBottomTipsParams(String text, int bgColor, int textColor);

    void setBottomTipsParams(String text, int type);

    void setBulletScreenLayoutVisibility(int visibility);

    void setChairPasswordShowOrHide(boolean show);

    void setCloudLiveView();

    void setConfToolbarEnable(boolean enable);

    void setDeprecatedSDKHintVisibility(int visibility);

    void setDetailPageVisibility(int visibility);

    void setEncryptConfDesc(String desc);

    void setEncryptionConfImageVisibility(int visibility);

    void setExitBtnVisibility(int visibility);

    void setFinishAndRouteOthers(boolean finishAndRouterOther);

    void setGuestPasswordShowOrHide(boolean show);

    void setIncomingPage(String displayName, String numberUri, boolean isShareScreen, boolean isCallByInterconn, boolean isInMeetCall);

    void setIncomingPageVisibility(int visibility);

    void setInterpretingTip(String content, @DrawableRes int drawableRes);

    void setInterpretingTipVisibility(int visibility);

    void setInviteBtnVisibility(int visibility);

    void setIsDoingTransToConf(boolean isDoing);

    void setMessageNum(int messageNum);

    void setP2PConfIncomingPage(Bitmap avatar, String number, boolean isP2PVideo);

    void setP2PConfIncomingPageVisibility(int visibility);

    void setP2PConfPage(Bitmap avatar, String number, boolean mute);

    void setP2PConfPageVisibility(int visibility);

    void setPageIndexVisibility(int visibility);

    void setParticipantBtnImg(int resId);

    void setParticipantBtnText(String text);

    void setParticipantBtnVisibility(int visibility, boolean isUseTextMark);

    void setPopupDialogHidden();

    void setRecordingView();

    void setRotateScreenVisibility(int visibility);

    void setShareBtnEnable(boolean enable);

    void setSpeakerBtnVisibility(int visibility, int waitVisibility);

    void setSubtitleComponentVisibility(int visibility);

    void setSwitchRoleOverlayViewVisibility(int visibility);

    void setToolbarMenuVisibility(int menuItemId, int visibility);

    void setToolbarVisibility(int visibility, boolean expectDestroy);

    void setToolbarVisibility(int visibility);

    void setTransVideoBtnVisibility(int visibility);

    void setVoteBtnVisibility(boolean visible);

    Dialog showAlertDialog(String title, String message, String buttonText, int type, ButtonParams.OnDialogButtonClick listener);

    void showAlertDialog(String message, int confirmBtnMarginBottom, ButtonParams.OnDialogButtonClick listener);

    void showAlertDialog(String title, String message, boolean btnVisible, int bottomMarin, ButtonParams.OnDialogButtonClick listener);

    void showAlertDialog(String title, boolean canCancel, ButtonParams.OnDialogButtonClick onConfirmButtonClick);

    void showCheckboxDialog(String title, String content, String checkText, int def, boolean canCancel, ButtonParams.OnDialogButtonClick onConfirmButtonClick, ButtonParams.OnDialogButtonClick onCancelButtonClick);

    void showConfEndConfirmDialog(SDKERR sdkerr);

    void showEncryptCallInfo(String encryptInfo);

    void showEncryptionConfDesc(boolean visible);

    void showInMeetingTopDialog(DialogParams params);

    void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean isWhiteTheme, PopupWindowItemCallBack callBack);

    void showOrHideToolbar();

    void showPopupLayout(PopupDialogStyle style, List<PopWindowItem> items, PopupDialogItemCallBack callBack);

    void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick confirmListener, ButtonParams.OnDialogButtonClick cancelListener);

    void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick onDialogButtonClick);

    void showRenameDialog(ButtonParams.OnDialogButtonClick onDialogButtonClick, String name, boolean audience);

    Dialog showTitleDialog(String title, String message1, String message2, ButtonParams.OnDialogButtonClick positiveButton, String negativeButton, ButtonParams.OnDialogButtonClick negativeClick);

    void showToast(String toast, int length, int positionType);

    void showVoteBubble();

    void startMultiStreamScanRequest(int maxCount);

    void switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean isShowCountingTime);

    void switchOnlyAttendeeWaitingRoom();

    void switchViewPage(int viewPageType);

    void unRegisterProximityMonitoring();

    void updateBottomTipsLayout(boolean shouldCountDown,boolean isPortrait);

    void showMoreRedPoint(boolean isVisible);

    void updateCameraBtn(boolean isOpen);

    void updateConfInfo(MeetingInfo info);

    void updateDeprecatedSDKHintLayout();

    void updateHandsBtn(boolean up);

    void updateMeetingInfo(MeetingInfo meetingInfo);

    void updateMicBtn(boolean isMute);

    void updateResourceInactivePromptStatus(boolean isShowPrompt);

    void updateShareBtn(boolean enableShare, boolean isSharing);

    void updateSpeakerBtn(AudioRouteType status);
}
