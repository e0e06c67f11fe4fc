package com.huawei.hwmconf.presentation.view.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.view.widget.BulletScreenLayout;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.host.DialogHost;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayoutDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.topdialog.TopDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.CustomPopupWindow;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarStrategyContext;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * This route URI opens the in-meeting screen. DialogHost lets shared dialog code show its dialogs
 * here.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity
        implements DialogHost {
    private static final String TAG = null;

    private ConfToolbarStrategyContext mConfToolbarStrategyContext;

    private VideoPageAdapter mVideoPagerAdapter;

    private ConfTips tipsLayout;

    private BottomTips mBottomTips;

    private BottomChatTips mBottomChatTips;

    private View topMask;

    private BulletScreenLayout mBulletScreenLayout;

    private SubtitlesComponent mSubtitlesComponent;

    private ConfToolbar mConfToolbar;

    private TopDialog inMeetingTopDialog;

    private CustomPopupWindow popupWindow;

    /**
     * This field is package-private, unlike the others. It holds the open popup layout and is null
     * once that layout is dismissed.
     */
    PopupLayoutDialog popupLayout;

    private EditDialogBuilder mEditDialogBuilder;

    private RelativeLayout mBulletScreenContainer;

    private ConfQos mConfQos;

    // Each method first lets the hotfix framework replace its body if a patch is installed.
    private void applyInMeetingTopDialog(DialogParams dialogParams) {
        if (RedirectProxy.redirect("lambda$showInMeetingTopDialog$42(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)",
                new Object[]{dialogParams}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A dialog already on screen is dismissed and this same object is filled again. Otherwise
        // a fresh TopDialog is built, so a hidden earlier instance is never reused.
        if (inMeetingTopDialog != null && inMeetingTopDialog.isShowing()) {
            inMeetingTopDialog.dismissDialog();
        } else {
            inMeetingTopDialog = new TopDialog(InMeetingActivity.this);
        }
        inMeetingTopDialog.setTitle(dialogParams.getTitle());
        inMeetingTopDialog.setMessage(dialogParams.getMessage());
        inMeetingTopDialog.setSubMessage(dialogParams.getSubMessage());
        // Buttons are added only when at least two are given. With none or one, the dialog has no
        // buttons, and entries after the second are ignored. Index 0 takes the left style and
        // index 1 the right.
        if (dialogParams.getButtons() != null && dialogParams.getButtons().size() >= 2) {
            inMeetingTopDialog.addButton(dialogParams.getButtons().get(0).getText(),
                    com.ralrerel.hccommonui.R.style.hwmconf_InMeetingTopDialogLeftBtn,
                    dialogParams.getButtons().get(0).getId(), dialogParams.getButtons().get(0).getOnClick());
            inMeetingTopDialog.addButton(dialogParams.getButtons().get(1).getText(),
                    com.ralrerel.hccommonui.R.style.hwmconf_InMeetingTopDialogRightBtn,
                    dialogParams.getButtons().get(1).getId(), dialogParams.getButtons().get(1).getOnClick());
        }
        // The tip message is applied only for the breakout "receive all messages" usage type.
        // Other types leave it unset.
        if (dialogParams.getUsageType() == DialogUsageType.BREAKOUT_RECEIVE_ALL_MSG_TIPS) {
            inMeetingTopDialog.setTipMessage(dialogParams.getTipMessage());
        }
        inMeetingTopDialog.setOnDismissListener(dialogParams.getOnDismissListener());
        inMeetingTopDialog.setUsageType(dialogParams.getUsageType());
        // Registration for dismissal on destroy happens only on the call that shows the dialog. A
        // refilled dialog that is still showing is not registered again.
        if (!inMeetingTopDialog.isShowing()) {
            inMeetingTopDialog.show();
            addAutoDismissDialogOnDestroy(inMeetingTopDialog);
        }
    }

    private void openMorePopupWindow(List items, PopupWindowItemCallBack callBack,
                                     View anchorView) {
        if (RedirectProxy.redirect("lambda$showMorePopupWindow$49(java.util.List,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack,android.view.View)",
                new Object[]{items, callBack, anchorView}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Nothing is shown once the activity is finishing, because its window is going away. Each
        // call builds a new popup and replaces the stored reference.
        if (!isFinishing()) {
            popupWindow = new CustomPopupWindow(InMeetingActivity.this);
            popupWindow.setItems(items).setOutsideTouchable(true)
                    .setItemCallBack(callBack).show(anchorView, 0, 0, Gravity.END);
        }
    }

    private void applyMoreRedPoint(boolean isShow) {
        if (RedirectProxy.redirect("lambda$showMoreRedPoint$103(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A missing toolbar makes this call a no-op. The same null guard is used by the other
        // toolbar, adapter and tips updates here.
        if (mConfToolbar != null) {
            mConfToolbar.showMoreRedPoint(isShow);
        }
    }

    private void applyShowOrHideToolbar() {
        if (RedirectProxy.redirect("lambda$showOrHideToolbar$21()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // While the QoS panel is visible, a tap only logs and the toolbar is left as it is.
        if (mConfQos != null && mConfQos.getVisibility() == View.VISIBLE) {
            HCLog.info(TAG, "onCloseQosLayout");
        } else{
            HCLog.info(TAG, "showOrHideToolbar");
            mConfToolbarStrategyContext.showOrHideToolbar();
        }
    }

    private void applyParticipantInviteBubble() {
        if (RedirectProxy.redirect("lambda$showParticipantInviteBubble$23()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            // The toolbar is shown after the bubble is set up, so the bubble is visible with it.
            mConfToolbar.showParticipantInviteBubbleTips();
            mConfToolbar.showToolbar();
        }
    }

    /**
     * Runs when the popup layout closes. It brings the toolbar back after applyPopupLayout toggled
     * it, and clears the field so no popup is seen as open.
     */
    private void onPopupLayoutDismiss() {
        if (RedirectProxy.redirect("lambda$showPopupLayout$104()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.showToolbar();
        }
        popupLayout = null;
    }

    private void applyPopupLayout(List items, PopupDialogItemCallBack callback,
                                  PopupDialogStyle popupDialogStyle, int position) {
        if (RedirectProxy.redirect("lambda$showPopupLayout$105(java.util.List,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle,int)",
                new Object[]{items, callback, popupDialogStyle, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The toolbar is toggled before the sheet opens, and onPopupLayoutDismiss shows it again.
        if (mConfToolbar != null) {
            mConfToolbar.showOrHideToolbar();
        }

        popupLayout = new PopupLayoutDialog(this,
                com.huawei.hwmmobileconfui.R.style.hwmconf_popupLayout_dialog, items);
        popupLayout
                .setItemCallBack(callback)
                .setOnDismissCallback(() -> onPopupLayoutDismiss())
                .setTitle(popupDialogStyle.getTitle())
                .setTitleColor(popupDialogStyle.getTitleColor())
                .setTitleSize(popupDialogStyle.getTitleSize())
                .setDialogBackground(popupDialogStyle.getDialogBackground())
                .setItemTextColor(popupDialogStyle.getItemTextColor())
                .setItemTextSize(popupDialogStyle.getItemTextSize())
                .setItemBackground(popupDialogStyle.getItemBackground())
                .setDividerColor(popupDialogStyle.getDividerColor())
                .setCancelText(popupDialogStyle.getCancelText())
                .setCancelTextColor(popupDialogStyle.getCancelTextColor())
                .setCancelBackground(popupDialogStyle.getCancelBackground())
                .showAtGravity(position == Configuration.ORIENTATION_LANDSCAPE ? Gravity.RIGHT : Gravity.BOTTOM);
    }

    private void applyPwdEditDialog(String message, String title, ButtonParams.OnDialogButtonClick callback) {
        if (RedirectProxy.redirect("lambda$showPwdEditDialog$36(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{message, title, callback}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only one edit dialog exists at a time. The password and rename dialogs share this field,
        // so the previous one is dismissed and dropped before the next is built.
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }
        mEditDialogBuilder = InMeetingUtils.createPwdEditDialog(message, title, callback, this);
    }

    private void applyPwdEditDialogWithButtons(String btnRight, String btnLeft, ButtonParams.OnDialogButtonClick rightCb, ButtonParams.OnDialogButtonClick leftCb) {
        if (RedirectProxy.redirect("lambda$showPwdEditDialog$37(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{btnRight, btnLeft, rightCb, leftCb}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }
        mEditDialogBuilder = new EditDialogBuilder(this);
        // The cancel button calls rightCb and the confirm button calls leftCb. 8 is the value of
        // View.GONE, so the tip line is hidden.
        mEditDialogBuilder.setTitle(btnRight).setMessage(btnLeft).setPasswordMode().
                addButton(Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str), rightCb).
                addButton(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), leftCb).
                setTipVisibility(8).show();
    }

    private void applyRenameDialog(ButtonParams.OnDialogButtonClick listener, boolean isSelfRename, String tile) {
        if (RedirectProxy.redirect("lambda$showRenameDialog$126(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,boolean,java.lang.String)",
                new Object[]{listener, new Boolean(isSelfRename), tile}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }

        mEditDialogBuilder = InMeetingUtils.buildEditDialog(listener, this);

        // Self-renames read the anonymous nickname history. Deleting an entry passes the same
        // flag, so the record is removed from the same list it was shown from.
        mEditDialogBuilder.setHistoryList(isSelfRename ? CheckNickNameUtil.getNickNameListInPreferenceAnonymous()
                : CheckNickNameUtil.getNickNameListInPreference(), value -> {
            // Null is passed as the target because this handler uses only its arguments and the
            // captured flag, not the activity.
            if (RedirectProxy.redirect("lambda$showRenameDialog$125(boolean,java.lang.String)",
                    new Object[]{new Boolean(isSelfRename), value}, null,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            CheckNickNameUtil.doDeleteNickNameRecord(value, isSelfRename);
        });

        // A null or empty title leaves the edit text as InMeetingUtils.buildEditDialog set it.
        if (!TextUtils.isEmpty(tile)) {
            mEditDialogBuilder.setEditText(tile);
        }
        mEditDialogBuilder.show();
    }

    private void applyVoteBubble() {
        if (RedirectProxy.redirect("lambda$showVoteBubble$2()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mConfToolbar.hideVoteBubbleTips();
    }

    private void applyMultiStreamScanRequest(int viewNum) {
        if (RedirectProxy.redirect("lambda$startMultiStreamScanRequest$35(int)", new Object[]{new Integer(viewNum)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Scan requests are dropped until the video pager adapter exists.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.startMultiStreamScanRequest(viewNum);
        }
    }

    private void applyAttendeeWaitingToolbar(boolean isShow) {
        if (RedirectProxy.redirect("lambda$switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar$118(boolean)",
                new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.switchAttendeeWaitingRoomToolbar(isShow);
        }
    }

    private void applySwitchViewPage(int position) {
        if (RedirectProxy.redirect("lambda$switchViewPage$18(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Page switches are ignored while the video pager adapter is null.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchViews(position);
        }
    }

    private void applyTransCallToConfUI() {
        if (RedirectProxy.redirect("lambda$transCallToConfUI$83()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.transInviteToParticipantMenu();
        }
    }

    private void applyAudienceWatchTips(boolean needOpen, boolean created) {
        if (RedirectProxy.redirect("lambda$updateAudienceWatchTips$115(boolean,boolean)",
                new Object[]{new Boolean(needOpen), new Boolean(created)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.updateAudienceWatchTips(needOpen, created);
        }
    }

    private void onHarmonyContinuationSwitch(boolean isActive, Integer switchState) throws Throwable {
        if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$90(boolean,java.lang.Integer)",
                new Object[]{new Boolean(isActive), switchState}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // switchState is unboxed here, so a null value throws NullPointerException. The Harmony
        // continuation entry is shown only when checkHarmonyContinuation accepts both the active
        // flag and the switch state.
        setHarmonyContinuationVisibility(checkHarmonyContinuation(isActive, switchState.intValue())
                ? View.VISIBLE : View.GONE);
    }

    private void applyBottomTipsLayout(boolean isActive, boolean canTouchScreen) {
        if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$92(boolean,boolean)",
                new Object[]{new Boolean(isActive), new Boolean(canTouchScreen)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Orientation is read once, so the bullet screen and the subtitles are laid out for the
        // same value.
        int orientation = getResources().getConfiguration().orientation;
        tipsLayout.updateTipsLayout(isActive);

        if (mBottomTips != null) {
            mBottomTips.updateBottomTipsLayout(isActive, canTouchScreen);
        }

        if (mBottomChatTips != null) {
            mBottomChatTips.updateBottomTipsLayout(isActive, canTouchScreen);
        }
        // The top mask, the switch-camera button and the Harmony continuation query are all
        // handled only when topMask exists. Without it, none of them change.
        if (topMask != null) {
            topMask.setVisibility(isActive ? View.VISIBLE : View.GONE);
            // The switch-camera control follows the active state together with the top mask.
            setSwitchCameraVisibility(isActive ? View.VISIBLE : View.GONE);
            // The switch state arrives through a subscription, so the continuation visibility may
            // change after this method returns. Every call starts a new subscription.
            UsgConfigImpl.getInstance(Utils.getApp()).getHarmonyContinuationSwitch()
                    .subscribe(switchState -> onHarmonyContinuationSwitch(isActive, switchState), e -> {
                // On error the failure is only logged and the continuation visibility stays as it
                // was. This handler passes null as its target because it uses no instance state.
                if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$91(java.lang.Throwable)", new Object[]{e},
                        null,
                        RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, " getHarmonyContinuationSwitch error : " + e);
            });
        }
        if (mBulletScreenLayout != null) {
            mBulletScreenLayout.updateBulletScreenLayout(isActive, SubtitlesManager.getInstance()
                    .isShowSubtitles(), orientation);
        }
        if (mSubtitlesComponent != null) {
            mSubtitlesComponent.updateSubtitlesComponentLayout(isActive, orientation);
        }

    }

    private void applyCallInfo(CallInfoModel callInfoModel) {
        if (RedirectProxy.redirect("lambda$updateCallInfo$28(com.huawei.hwmconf.presentation.model.CallInfoModel)",
                new Object[]{callInfoModel}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateCallInfo(callInfoModel);
        }
    }

    private void applyCameraBtn(boolean isEnable) {
        if (RedirectProxy.redirect("lambda$updateCameraBtn$13(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Enabling the camera button also shows the switch-camera control, and disabling it hides
        // that control.
        mConfToolbarStrategyContext.updateCameraBtn(isEnable);
        setSwitchCameraVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    private void applyChatMenuStatus(boolean hasNewChat) {
        if (RedirectProxy.redirect("lambda$updateChatMenuStatus$113(boolean)", new Object[]{new Boolean(hasNewChat)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateChatMenuStatus(hasNewChat);
        }
    }

    private void applyConfInfo(MeetingInfo meeting) {
        if (RedirectProxy.redirect("lambda$updateConfInfo$27(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{meeting}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // meeting must be non-null, because it is dereferenced here and below without a check.
        updateConfToolbar(meeting);
        mConfToolbarStrategyContext.updateConfInfo(meeting);
        InMeetingUtils.handleAiCapability();
        // For meetings where getIsCtd() is true, every bullet-screen view is removed from its
        // container.
        if (meeting.getIsCtd()) {
            mBulletScreenContainer.removeAllViews();
        }
    }

    private void applyDataCodecInfo(DataQosInfo info) {
        if (RedirectProxy.redirect("lambda$updateDataCodecInfo$88(com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo)",
                new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Data codec statistics go only to the QoS panel and are dropped when it is absent.
        if (mConfQos != null) {
            mConfQos.updateDataCodecInfo(info);
        }
    }
}
