package com.huawei.hwmconf.presentation.view.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.framework.app.common.base.view.BaseView;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarStrategyContext;
import com.huawei.hwmconf.presentation.view.component.OverlayFrame;
import com.huawei.hwmconf.presentation.view.component.P2PConf;
import com.huawei.hwmconf.presentation.view.component.P2PConfIncoming;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Activity reached through the router path in the annotation. Each run method below drives one or
 * more in-meeting components, and most of them check the component for null first, so a call made
 * before that view exists changes nothing.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements BaseView {

    private LinearLayout pageIndexLayout;

    private ConfTips tipsLayout;

    private ConfQos mConfQos;

    private P2PConf mP2PConfPage;

    private P2PConfIncoming mP2PConfIncomingPage;

    private ConfAudioPage mAudioConfPage;

    private AudioCall mAudioCallPage;

    private RemoteControlConfToolbar mRemoteControlConfToolbar;

    private ConfToolbar mConfToolbar; // 会议工具条 包括：底部button和顶部bar

    private ConfToolbarStrategyContext mConfToolbarStrategyContext; // 用于管理ConfToolbar

    private SubtitlesComponent mSubtitlesComponent;

    private OverlayFrame mOverlayFrame;

    /**
     * Every method here first asks RedirectProxy; when the result reports isSupport, the method
     * returns at once and none of its own body runs.
     */
    private void runShowBubbleTips(String str, BubbleUsageType bubbleUsageType) {
        if (RedirectProxy.redirect("lambda$showBubbleTips$110(java.lang.String,com.huawei.hwmconf.presentation.model.BubbleUsageType)", new Object[]{str, bubbleUsageType}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty text is ignored, and so is any call while the toolbar is absent. The
        // toolbar is shown first, with the value 10000 passed on unchanged, and only then is the
        // bubble shown on it.
        if (this.mConfToolbar != null && !TextUtils.isEmpty(str)) {
            this.mConfToolbar.showToolbar(10000);
            this.mConfToolbar.showBubbleTips(str, bubbleUsageType);
        }
    }

    /**
     * The three runShowAlertDialog overloads differ only in their arguments and pass them
     * unchanged to the matching confirmAlertDialog.
     */
    private void runShowAlertDialog(String str, boolean z, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$38(java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, new Boolean(z), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, z, onDialogButtonClick);
    }

    private void runShowAlertDialog(String str, int i, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$39(java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, new Integer(i), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, i, onDialogButtonClick);
    }

    private void runShowAlertDialog(String str, String str2, boolean z, int i, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$40(java.lang.String,java.lang.String,boolean,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, str2, new Boolean(z), new Integer(i), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, str2, z, i, onDialogButtonClick);
    }

    private void runShowConfEndConfirmDialog(SDKERR sdkerr) {
        if (RedirectProxy.redirect("lambda$showConfEndConfirmDialog$41(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        showConfExceptionEndDialog(sdkerr);
    }

    /**
     * The share button lives on both the toolbar and the audio call page, so each one that exists
     * gets the same visibility value.
     */
    private void runSetShareBtnVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setShareBtnVisibility$76(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setShareBtnVisibility(i);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setShareBtnVisibility(i);
        }
    }

    /**
     * The flag picks a single target: true updates only the toolbar and false updates only the
     * audio call page. The image and text setters below update both.
     */
    private void runSetParticipantBtnVisibility(boolean z, int i) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnVisibility$79(boolean,int)", new Object[]{new Boolean(z), new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (z) {
            ConfToolbar confToolbar = this.mConfToolbar;
            if (confToolbar != null) {
                confToolbar.setParticipantBtnVisibility(i);
                return;
            }
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnVisibility(i);
        }
    }

    /**
     * The dialog is shown through the shared dialog handle, with this activity passed as its last
     * argument. The result of getInstance() is not used.
     */
    private void runShowCheckboxDialog(String str, String str2, String str3, int i, boolean z, ButtonParams.OnDialogButtonClick onDialogButtonClick, ButtonParams.OnDialogButtonClick onDialogButtonClick2) {
        if (RedirectProxy.redirect("lambda$showCheckboxDialog$124(java.lang.String,java.lang.String,java.lang.String,int,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, str2, str3, new Integer(i), new Boolean(z), onDialogButtonClick, onDialogButtonClick2}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfUI.getInstance();
        ConfUI.getiBaseDailogHandle().showCheckBoxDialog(str, str2, str3, i, z, onDialogButtonClick, onDialogButtonClick2, this);
    }

    private void runSetParticipantBtnImg(int i) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnImg$80(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setParticipantBtnImg(i);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnImg(i);
        }
    }

    private void runSetParticipantBtnText(String str) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnText$81(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setParticipantBtnText(str);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnText(str);
        }
    }

    private void runSetRecordingView() {
        if (RedirectProxy.redirect("lambda$setRecordingView$29()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfTips confTips = this.tipsLayout;
        if (confTips != null) {
            confTips.setRecordingView();
        }
    }

    /**
     * Does nothing while the QoS view is absent.
     */
    private void runSetQosVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setQosVisibility$6(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport || this.mConfQos == null) {
            return;
        }
        // The position is reset and the RTL start position applied only when the value is 0
        // (View.VISIBLE), and both happen before the visibility changes. Hiding leaves the
        // position as it is.
        if (i == 0) {
            this.mConfQos.resetPosition();
            this.mConfQos.setRTLInitialPos();
        }
        this.mConfQos.setVisibility(i);
    }

    private void runSetP2PConfPage(Bitmap bitmap, String str, boolean z) {
        if (RedirectProxy.redirect("lambda$setP2PConfPage$58(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{bitmap, str, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConf p2PConf = this.mP2PConfPage;
        if (p2PConf != null) {
            p2PConf.setP2PConfPage(bitmap, str, z);
        }
    }

    private void runShowEncryptionConfDesc(boolean z) {
        if (RedirectProxy.redirect("lambda$showEncryptionConfDesc$53(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfAudioPage confAudioPage = this.mAudioConfPage;
        if (confAudioPage != null) {
            confAudioPage.showEncryptionConfDesc(z);
        }
    }

    /**
     * The speaker menu always takes the first value. The speaker area takes the second value while
     * the toolbar is showing. While the toolbar is hidden, only a non-zero value reaches the
     * speaker area, so a hidden toolbar never gets a visible speaker area from here.
     */
    private void runSetSpeakerBtnVisibility(int i, int i2) {
        if (RedirectProxy.redirect("lambda$setSpeakerBtnVisibility$9(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setSpeakerMenuVisibility(i);
            if (this.mConfToolbar.isToolbarShow()) {
                this.mConfToolbar.setSpeakerAreaVisibility(i2);
            } else if (i2 != 0) {
                this.mConfToolbar.setSpeakerAreaVisibility(i2);
            }
        }
    }

    /**
     * Unlike most methods here, this one uses the strategy context and tipsLayout without a null
     * check, so both must already be set before it is called.
     */
    private void runSetToolbarVisibility(int i, boolean z) {
        if (RedirectProxy.redirect("lambda$setToolbarVisibility$8(int,boolean)", new Object[]{new Integer(i), new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // When showing (0), the toolbar is raised to the front and the remote control toolbar, if
        // any, takes focus. This branch returns early, so the tips layout is not updated on show.
        if (i == 0) {
            this.mConfToolbarStrategyContext.showToolbar();
            this.mConfToolbarStrategyContext.bringToFront();
            RemoteControlConfToolbar remoteControlConfToolbar = this.mRemoteControlConfToolbar;
            if (remoteControlConfToolbar != null) {
                remoteControlConfToolbar.getFocus();
                return;
            }
            return;
        }
        this.mConfToolbarStrategyContext.hideToolbar(z);
        // This line is reached only for a non-zero value, so the argument is always false here.
        this.tipsLayout.updateTipsLayout(i == 0);
    }

    private void runSetTopBarVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTopBarVisibility$128(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.showConfTopBar(i);
        }
    }

    private void runSetP2PConfIncomingPage(Bitmap bitmap, String str, boolean z) {
        if (RedirectProxy.redirect("lambda$setP2PConfIncomingPage$63(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{bitmap, str, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConfIncoming p2PConfIncoming = this.mP2PConfIncomingPage;
        if (p2PConfIncoming != null) {
            p2PConfIncoming.setP2PConfIncomingPage(bitmap, str, z);
        }
    }

    private void runSetTipsLayoutVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTipsLayoutVisibility$32(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // ConfTips is used through its LinearLayout type, so only the plain visibility is changed.
        LinearLayout linearLayout = this.tipsLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    private void runSetPageIndexVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setPageIndexVisibility$20(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.pageIndexLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    private void runSetP2PConfIncomingPageVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setP2PConfIncomingPageVisibility$61(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.mP2PConfIncomingPage;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    private void runSetP2PConfPageVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setP2PConfPageVisibility$57(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // bringToFront runs on every call, whether the page is being shown or hidden.
        LinearLayout linearLayout = this.mP2PConfPage;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
            this.mP2PConfPage.bringToFront();
        }
    }

    private void runSetP2PConfPageAvatar(Bitmap bitmap) {
        if (RedirectProxy.redirect("lambda$setP2PConfPageAvatar$59(android.graphics.Bitmap)", new Object[]{bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConf p2PConf = this.mP2PConfPage;
        if (p2PConf != null) {
            p2PConf.setP2PConfAvatar(bitmap);
        }
    }

    private void runSetQosImgVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setQosImgVisibility$7(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setQosImgVisibility(i);
        }
    }

    private void runSetSwitchRoleOverlayViewVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setSwitchRoleOverlayViewVisibility$112(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The switch-start flag follows the visibility: it is true only when the overlay is set to
        // 0 (View.VISIBLE).
        FrameLayout frameLayout = this.mOverlayFrame;
        if (frameLayout != null) {
            frameLayout.setVisibility(i);
            this.mOverlayFrame.setIsSwitchStart(i == 0);
        }
    }

    private void runSetSpeakerBtnEnable(boolean z) {
        if (RedirectProxy.redirect("lambda$setSpeakerBtnEnable$10(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setSpeakerBtnEnable(z);
        }
    }

    private void runSetSubtitleComponentVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setSubtitleComponentVisibility$131(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The subtitles component is used through its LinearLayout type, so only its visibility
        // changes here.
        LinearLayout linearLayout = this.mSubtitlesComponent;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    private void runSetToolbarMenuVisibility(int i, int i2) {
        if (RedirectProxy.redirect("lambda$setToolbarMenuVisibility$129(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setToolbarMenuVisibility(i, i2);
        }
    }

    private void runSetVoteBtnVisibility(final boolean z) {
        if (RedirectProxy.redirect("lambda$setVoteBtnVisibility$127(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            // The boolean becomes View.VISIBLE (0) or View.GONE (8). The toolbar never gets
            // View.INVISIBLE from this path.
            confToolbar.setVoteBtnVisibility(z ? 0 : 8);
        }
    }

    private void runSetTransVideoBtnVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTransVideoBtnVisibility$84(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setTransVideoBtnVisibility(i);
        }
    }

    /**
     * The enabled state goes to both the toolbar and the audio call page, matching
     * runSetShareBtnVisibility.
     */
    private void runSetShareBtnEnable(boolean z) {
        if (RedirectProxy.redirect("lambda$setShareBtnEnable$74(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setShareBtnEnable(z);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setShareBtnEnable(z);
        }
    }
}
