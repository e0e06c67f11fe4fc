package com.huawei.hwmconf.presentation.view.activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.foundation.api.common.base.net.NetEventHandler;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * In-meeting screen, opened through the router URI above. Each setter below first lets a hotfix
 * redirect handle the call. Otherwise it updates one view component, and only when that component
 * is not null.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements NetEventHandler {


    /**
     * The setters null-check these view fields, so any update that arrives while a field is unset
     * is dropped and is not replayed later.
     */
    private RelativeLayout mBulletScreenContainer;
    private ConfToolbar mConfToolbar;

    private ConfIncoming mConfIncoming;
    private ConfAudioPage mAudioConfPage;
    private AudioCall mAudioCallPage;
    private BottomChatTips mBottomChatTips;

    /**
     * 提示框
     */
    private BottomTips mBottomTips;
    private ConfTips tipsLayout;

    private LinearLayout mDeprecatedSDKHintLayout;

    /**
     * If the redirect reports support, the method returns right away and the local update is
     * skipped. Every setter below follows this same order.
     */
    private void lambdaSetAudioCallTitle(String aTitle) {
        // A hotfix patch may take over this method
        if (RedirectProxy.redirect("lambda$setAudioCallTitle$64(java.lang.String)", new Object[]{aTitle}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setAudioCallTitle(aTitle);
        }
    }

    /**
     * Both the description and the title on the audio conference page are skipped while the page
     * is null.
     */
    private void lambdaSetAudioConfDesc(String aDesc) {
        if (RedirectProxy.redirect("lambda$setAudioConfDesc$52(java.lang.String)", new Object[]{aDesc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setAudioConfDesc(aDesc);
        }
    }

    private void lambdaSetAudioConfPageVisibility(int visibility) {
        // The int is boxed because the redirect takes its arguments as an Object array.
        if (RedirectProxy.redirect("lambda$setAudioConfPageVisibility$50(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setVisibility(visibility);
        }
    }

    private void lambdaSetAudioConfTitle(String aTitle) {
        if (RedirectProxy.redirect("lambda$setAudioConfTitle$51(java.lang.String)", new Object[]{aTitle}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setAudioConfTitle(aTitle);
        }
    }

    private void lambdaSetBottomChatShow(boolean isShow) {
        // isShow is boxed into the argument array in the same way as int values.
        if (RedirectProxy.redirect("lambda$setBottomChatShow$120(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mBottomChatTips != null) {
            mBottomChatTips.setBottomChatTipsShow(isShow);
        }
    }

    /**
     * The chat message is handed on unchanged, and it is only used when the chat tips component
     * exists.
     */
    private void lambdaSetBottomChatText(ChatMessage aChatMessage) {
        if (RedirectProxy.redirect("lambda$setBottomChatText$102(com.huawei.hwmchat.model.ChatItemModel)",
                new Object[]{aChatMessage}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mBottomChatTips != null) {
            // The bullet display time is refreshed before the new text is set, so each incoming
            // message restarts the display period.
            updateBulletMessageDisplayTime();
            mBottomChatTips.setBottomChatText(aChatMessage);
        }
    }

    /**
     * Both a show and a hide go through this method. The order of the checks decides which one
     * wins.
     */
    private void lambdaSetBottomTipsParams(String tips, int tipsType, int textResId) {
        if (RedirectProxy.redirect("lambda$setBottomTipsParams$89(java.lang.String,int,int)",
                new Object[]{tips, new Integer(tipsType), new Integer(textResId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Without a bottom tips component, no check below can run, so the call ends here.
        if (mBottomTips == null) {
            return;
        }

        // While a P2P conference is still waiting, every bottom tip is hidden (-1 is passed rather
        // than tipsType) and the parameter check below is skipped, so no tip can appear in that
        // state.
        if (ConfUIConfig.getInstance().isWaitingP2PConf()) {
            if (mBottomTips != null) {
                mBottomTips.hideAnimation(-1);
            }
            return;
        }

        // When the tip component rejects this combination of text, type and resource id, nothing
        // changes: nothing is shown or hidden.
        if (!mBottomTips.checkBottomTipsParams(tips, tipsType, textResId)) {
            return;
        }

        // A null or empty tip hides only the tip of this tipsType, and the layout is not
        // recomputed.
        if (TextUtils.isEmpty(tips)) {
            if (mBottomTips != null) {
                mBottomTips.hideAnimation(tipsType);
            }
            return;
        }

        // The layout is placed from the current toolbar and subtitle visibility before the show
        // animation starts, so the tip does not overlap either of them.
        updateBottomTipsLayout(isToolbarShow(), SubtitlesManager.getInstance().isShowSubtitles());

        if (mBottomTips != null) {
            mBottomTips.showAnimation(tipsType);
        }
    }

    /**
     * i is passed straight to setVisibility, so it is expected to be a View visibility constant.
     */
    private void lambdaSetBulletScreenLayoutVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setBulletScreenLayoutVisibility$121(int)", new Object[]{new Integer(i)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mBulletScreenContainer ) {
            mBulletScreenContainer.setVisibility(i);
        }
    }


    /**
     * Changes only the camera button. lambdaSetConfToolbarEnable changes it along with the other
     * toolbar buttons.
     */
    private void lambdaSetCameraBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("lambda$setCameraBtnEnable$24(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnEnable(enable);
        }
    }

    private void lambdaSetCameraBtnImage(int id) {
        if (RedirectProxy.redirect("lambda$setCameraBtnImage$25(int)", new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnImage(id);
        }
    }

    private void lambdaSetCameraBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setCameraBtnVisibility$11(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnVisibility(visibility);
        }
    }

    /**
     * The chair password and the guest password have separate show flags on the toolbar. This
     * changes only the chair one.
     */
    private void lambdaSetChairPasswordShowOrHide(boolean isShow) {
        if (RedirectProxy.redirect("lambda$setChairPasswordShowOrHide$100(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setChairPwdShow(isShow);
        }
    }

    private void lambdaSetChatBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("lambda$setChatBtnEnable$75(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setChatBtnEnable(enable);
        }
    }

    /**
     * This goes to the tips layout, not the toolbar, so it has no effect while tipsLayout is null.
     */
    private void lambdaSetCloudLiveView() {
        if (RedirectProxy.redirect("lambda$setCloudLiveView$30()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setCloudLiveView();
        }
    }

    /**
     * This sets the toolbar inside the audio call page, not the main conference toolbar.
     */
    private void lambdaSetConfAudioCallToolBarVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setConfAudioCallToolBarVisibility$69(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setConfAudioCallToolBarVisibility(visibility);
        }
    }

    private void lambdaSetConfCtdNumberHint(String aPhoneNumber) {
        if (RedirectProxy.redirect("lambda$setConfCtdNumberHint$72(java.lang.String)", new Object[]{aPhoneNumber}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setConfCtdNumberHint(aPhoneNumber);
        }
    }

    /**
     * On the audio call page, the hang-up button is the leave button, so this sets the leave
     * button's visibility.
     */
    private void lambdaSetConfHangUpBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setConfHangUpBtnVisibility$70(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setLeaveBtnVisibility(visibility);
        }
    }


    /**
     * Sets the enabled state of ten toolbar buttons together. The leave and chat buttons are not
     * among them and keep their state; they are set through lambdaSetLeaveBtnEnable and
     * lambdaSetChatBtnEnable.
     */
    private void lambdaSetConfToolbarEnable(boolean enable) {
        if (RedirectProxy.redirect("lambda$setConfToolbarEnable$22(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnEnable(enable);
            mConfToolbar.setInviteBtnEnable(enable);
            mConfToolbar.setExitBtnEnable(enable);
            mConfToolbar.setMicBtnEnable(enable);
            mConfToolbar.setMoreBtnEnable(enable);
            mConfToolbar.setParticipantBtnEnable(enable);
            mConfToolbar.setSpeakerBtnEnable(enable);
            mConfToolbar.setHandsBtnEnable(enable);
            mConfToolbar.setAudienceJoinBtnEnable(enable);
            mConfToolbar.setVoteBtnEnable(enable);
        }
    }

    /**
     * The visibility is applied to the deprecated SDK hint layout as given.
     */
    private void lambdaSetDeprecatedSDKHintVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setDeprecatedSDKHintVisibility$45(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mDeprecatedSDKHintLayout.setVisibility(visibility);
    }

    /**
     * Conference detail visibility belongs to the toolbar, so it is skipped when the toolbar is
     * null.
     */
    private void lambdaSetDetailPageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setDetailPageVisibility$5(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setConfDetailVisibility(visibility);
        }
    }

    private void lambdaSetEncryptConfDesc(String aDesc) {
        if (RedirectProxy.redirect("lambda$setEncryptConfDesc$55(java.lang.String)", new Object[]{aDesc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setEncryptConfDesc(aDesc);
        }
    }

    /**
     * The encryption image and the encryption description are set separately. This call changes
     * only the image.
     */
    private void lambdaSetEncryptionConfImageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setEncryptionConfImageVisibility$54(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setEncryptionConfImageVisibility(visibility);
        }
    }

    /**
     * Only the toolbar's exit button is enabled or disabled here. The audio call page's exit
     * button is changed only in visibility, by lambdaSetExitBtnVisibility.
     */
    private void lambdaSetExitBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("lambda$setExitBtnEnable$78(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setExitBtnEnable(enable);
        }
    }

    /**
     * The same visibility goes to both the audio call page and the toolbar. Each is updated on its
     * own, so one being null does not stop the other.
     */
    private void lambdaSetExitBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setExitBtnVisibility$77(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setExitBtnVisibility(visibility);
        }
        if (mConfToolbar != null) {
            mConfToolbar.setExitBtnVisibility(visibility);
        }
    }

    /**
     * Changes only the guest password display. The chair password keeps its state.
     */
    private void lambdaSetGuestPasswordShowOrHide(boolean isShow) {
        if (RedirectProxy.redirect("lambda$setGuestPasswordShowOrHide$101(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setGuestPwdShow(isShow);
        }
    }

    /**
     * The visibility is passed on unchanged to the toolbar's continuation entry.
     */
    private void lambdaSetHarmonyContinuationVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setHarmonyContinuationVisibility$31(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setHarmonyContinuationVisibility(visibility);
        }
    }

    /**
     * All five values go to the incoming page as they are. Showing or hiding that page is done
     * separately through lambdaSetIncomingPageVisibility.
     */
    private void lambdaSetIncomingPage(String nickName, String aPhoneNumber, boolean isPhoneCall, boolean isMute, boolean isBusy) {
        if (RedirectProxy.redirect("lambda$setIncomingPage$62(java.lang.String,java.lang.String,boolean,boolean,boolean)",
                new Object[]{nickName, aPhoneNumber, new Boolean(isPhoneCall), new Boolean(isMute), new Boolean(isBusy)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfIncoming != null) {
            mConfIncoming.setIncomingPage(nickName, aPhoneNumber, isPhoneCall, isMute, isBusy);
        }
    }

    private void lambdaSetIncomingPageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setIncomingPageVisibility$60(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfIncoming != null) {
            mConfIncoming.setVisibility(visibility);
        }
    }

    /**
     * Text and image are set together, so a call with empty text still replaces the image.
     */
    private void lambdaSetInterpretingTip(String tips, int imageResource) {
        if (RedirectProxy.redirect("lambda$setInterpretingTip$34(java.lang.String,int)",
                new Object[]{tips, new Integer(imageResource)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            // Null or empty tips are turned into "" before they reach the tips layout, so the
            // layout never gets null text.
            tipsLayout.setInterpretingTipsText(TextUtils.isEmpty(tips) ? "" : tips);
            tipsLayout.setInterpretingTipsImage(imageResource);
        }
    }

    /**
     * Visibility is controlled apart from the text and image, so the content set earlier stays
     * when the view is hidden.
     */
    private void lambdaSetInterpretingTipVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setInterpretingTipVisibility$33(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setInterpretingViewVisibility(visibility);
        }
    }

    /**
     * Invite visibility is applied to the audio call page only.
     */
    private void lambdaSetInviteBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setInviteBtnVisibility$85(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setInviteBtnVisibility(visibility);
        }
    }

    private void lambdaSetLeaveBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("lambda$setLeaveBtnEnable$26(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setLeaveBtnEnable(enable);
        }
    }

    /**
     * The text is passed through as given, with no empty-string handling, unlike the interpreting
     * tip.
     */
    private void lambdaSetLeaveBtnText(String text) {
        if (RedirectProxy.redirect("lambda$setLeaveBtnText$82(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setLeaveBtnText(text);
        }
    }

    /**
     * Only the audio call page's mic button changes here. The toolbar's mic button changes only
     * through lambdaSetConfToolbarEnable.
     */
    private void lambdaSetMicBtnEnable(boolean isEnable) {
        if (RedirectProxy.redirect("lambda$setMicBtnEnable$97(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setMicBtnEnable(isEnable);
        }
    }

}
