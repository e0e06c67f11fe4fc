package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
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
import android.view.View;
import android.widget.FrameLayout;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import java.util.List;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;

/**
 * The meeting screen as its presenter and helpers see it: what they show on it and ask of it.
 */
public interface InMeetingView extends InMeetingBaseView {
    void clearVideoPage();

    void setQosVisibility(int visibility);

    void setBottomChatText(ChatMessage chatMessage);

    void updateDataCodecInfo(DataQosInfo dataQosInfo);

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

    void changeSpeaker();

    void closePopWindow();

    void dismissResourceInactivePromptDialog();

    void endCtd();

    int getCurrDisplayRotation();

    int getCurrentGalleryVideoPagerNo();

    FrameLayout getLocalVideoHideView();

    void hideBubbleTips();

    void hideCTDMenu();


    void initViewPager(List<GalleryVideoPagerEntity> entities, GalleryVideoMode mode);

    boolean isToolbarShow();

    void maskAnimation(boolean visible);

    void moveTaskToBack();

    void reloadAudioCallPageMenu();

    void removeLocalVideoHideView();

    void seConfCtdHintVisibility(int visibility);

    void setAttendeeMenuBadgeText(String text);

    void setAudioCallAvatar(Bitmap bitmap);

    void setAudioCallDesc(String text);

    void setAudioCallDescVisibility(int visibility);

    void setAudioCallTitle(String text);

    void setBottomChatShow(boolean show);

    void setBreakoutBtnVisibility(int visibility);

    void setCameraBtnEnable(boolean enable);

    void setCameraBtnImage(int res);

    void setCameraBtnVisibility(int visibility);

    void setChatBtnEnable(boolean enable);

    void setCloudLiveVisibility(int visibility);

    void setConfAudioCallToolBarVisibility(int visibility);

    void setConfCtdNumberHint(String str);

    void setConfHangUpBtnVisibility(int visibility);

    void setCurrentScreenOrientation();

    void setExitBtnEnable(boolean enable);

    void setHarmonyContinuationVisibility(int visibility);

    void setLeaveBtnEnable(boolean enable);

    void setLeaveBtnText(String text);

    void setMicBtnEnable(boolean enable);

    void setP2PConfPageAvatar(Bitmap bm);

    void setQosImgVisibility(int level);

    void setShareBtnVisibility(int visibility);

    void setSpeakerBtnEnable(boolean enable);

    void setTipsLayoutVisibility(int visibility);

    void setTopBarVisibility(int visibility);

    void showBubbleTips(String text, BubbleUsageType type);

    void updateAudienceJoinBtn(boolean isJoin);

    void showMorePopupWindow(View parent, List<PopWindowItem> items, PopupWindowItemCallBack callBack);

    void showParticipantInviteBubble();

    void switchOnlyAttendeeWaitingBeforeConf();

    void transCallToConfUI();

    void updateAudienceWatchTips(boolean isShow, boolean isAutoHide);

    void updateCallInfo(CallInfoModel callInfo);

    void updateChatMenuStatus(boolean isVisible);

    void updateDialogCloseStatus(boolean closeInactiveDialog);

    void updateDialogParamYByHeight(int height);

    void updateLockImageVisibility(int visibility);

    void updateMicImage(int level);

    void updateQosView(List<VideoStatsInfo> videoStats, List<AudioStatsInfo> audioStats);

    void updateSignalImg(int signalID);

    void updateTipsLayout(boolean isShow);

    void updateWaitingAudienceSize(int size);

    void setAudioCallDesc(int resId);

    void setScreenOrientation(int orientation);

    void setMobileScreenOrientation();

    void initRotationObserver();

    void showInviteShareDialog(String title, String message, String rejectText,
            ButtonParams.OnDialogButtonClick rejectListener, String acceptText,
            ButtonParams.OnDialogButtonClick acceptListener);

    void hideInviteShareDialog();

    void finishUi();

    void showBaseDialog(String message, String buttonText, ButtonParams.OnDialogButtonClick listener);

    void showBaseDialog(String message, String leftText, ButtonParams.OnDialogButtonClick leftListener,
            String rightText, ButtonParams.OnDialogButtonClick rightListener);

    VideoPageAdapter getVideoPagerAdapter();

    ZoomViewPager getViewPager();

    /**
     * The page of the video pager at the position; null when there is none.
     */
    default BaseFragment getFragmentItem(int position) {
        VideoPageAdapter adapter = getVideoPagerAdapter();
        return adapter == null ? null : adapter.getFragment(position);
    }

    default BaseFragment getCurrentFragment() {
        return getFragmentItem(getViewPageCurrentItem());
    }

    default int getViewPageCurrentItem() {
        ZoomViewPager viewPager = getViewPager();
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    default void setViewPageCurrentItem(int position) {
        ZoomViewPager viewPager = getViewPager();
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }
    void showSharePopWindow(ConfInfo info, ShareTypeEnum type);

    void showSharePopWindow(ConfInfo info, ShareTypeEnum type, boolean isShowInvite, View.OnClickListener inviteListener);

    void showWebinarSharePopWindow(PopupWindowItemCallBack callBack);

    void showCreateEnterpriseDialog(ButtonParams.OnDialogButtonClick onConfirmButtonClick);

    void showBreakoutListWindow(boolean isVisible);
    void showAlertDialog(String message, ButtonParams.OnDialogButtonClick listener);
}
