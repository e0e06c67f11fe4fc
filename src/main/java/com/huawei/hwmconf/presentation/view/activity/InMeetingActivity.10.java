package com.huawei.hwmconf.presentation.view.activity;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.View;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.framework.app.common.base.contract.BaseView;
import com.huawei.framework.app.common.base.popup.PopupLayout;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelperImpl;
import com.huawei.hwmconf.presentation.listener.BottomChatTipsListener;
import com.huawei.hwmconf.presentation.listener.BottomTipsListener;
import com.huawei.hwmconf.presentation.listener.ConfIncomingListener;
import com.huawei.hwmconf.presentation.listener.ConfQosListener;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Routed screen for an ongoing meeting and the view side of InMeetingPresenter. Most setters do
 * not touch views directly; they post a do* counterpart through runOnUiThread, which runs at once
 * when already on the UI thread and is queued otherwise.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements BaseView {
    private static final String TAG = null;

    /**
     * This is null until setPresenter runs. The orientation callback checks for that case.
     */
    private InMeetingPresenter mInMeetingPresenter;

    private ConfQos mConfQos;

    /**
     * This is the only field without the m prefix. It is read null-safely by
     * setVideoPlayerTipViewVisibility.
     */
    private ConfTips tipsLayout;

    private ConfToolbar mConfToolbar;

    /**
     * This is optional and may be null. It receives the presenter as its listener, just like
     * mConfToolbar.
     */
    private RemoteControlConfToolbar mRemoteControlConfToolbar;

    private AudioCall mAudioCallPage;

    private ConfIncoming mConfIncoming;

    private BottomTips mBottomTips;

    private BottomChatTips mBottomChatTips;

    /**
     * This is created in setPresenter and runs at SENSOR_DELAY_UI rate once enabled.
     */
    private OrientationEventListener mOrientationEventListener;

    /**
     * This is package-private, unlike the other fields. It is only dismissed in this class, never
     * created here.
     */
    PopupLayout popupLayout;

    @Override
    public void setP2PConfIncomingPage(Bitmap avatar, String number, boolean isP2PVideo) {
        // Every public method opens with this check. When the redirect reports isSupport, the call
        // counts as handled there and this body is skipped. Primitive arguments are boxed so that
        // they fit the Object[] signature.
        if (RedirectProxy.redirect("setP2PConfIncomingPage(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{avatar, number, new Boolean(isP2PVideo)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfIncomingPage(avatar, number, isP2PVideo));
    }

    @Override
    public void setP2PConfIncomingPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setP2PConfIncomingPageVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfIncomingPageVisibility(visibility));
    }

    @Override
    public void setP2PConfPage(Bitmap avatar, String number, boolean mute) {
        if (RedirectProxy.redirect("setP2PConfPage(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{avatar, number, new Boolean(mute)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfPage(avatar, number, mute));
    }

    @Override
    public void setP2PConfPageAvatar(Bitmap bm) {
        if (RedirectProxy.redirect("setP2PConfPageAvatar(android.graphics.Bitmap)", new Object[]{bm}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfPageAvatar(bm));
    }

    @Override
    public void setP2PConfPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setP2PConfPageVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfPageVisibility(visibility));
    }

    @Override
    public void setPageIndexVisibility(int visibility) {
        if (RedirectProxy.redirect("setPageIndexVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetPageIndexVisibility(visibility));
    }

    @Override
    public void setParticipantBtnImg(int resId) {
        if (RedirectProxy.redirect("setParticipantBtnImg(int)", new Object[]{new Integer(resId)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetParticipantBtnImg(resId));
    }

    @Override
    public void setParticipantBtnText(String text) {
        if (RedirectProxy.redirect("setParticipantBtnText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetParticipantBtnText(text));
    }

    @Override
    public void setParticipantBtnVisibility(int visibility, boolean isUseTextMark) {
        if (RedirectProxy.redirect("setParticipantBtnVisibility(int,boolean)", new Object[]{new Integer(visibility), new Boolean(isUseTextMark)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The arguments are forwarded in the reverse order, flag first and then visibility, to
        // match the do* method's parameter order.
        runOnUiThread(() -> doSetParticipantBtnVisibility(isUseTextMark, visibility));
    }

    @Override
    public void setPopupDialogHidden() {
        if (RedirectProxy.redirect("setPopupDialogHidden()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This dismisses on the calling thread instead of posting, so it must be called from the
        // UI thread. A popup that was never shown leaves the field null, and the call then does
        // nothing.
        if (this.popupLayout != null) {
            this.popupLayout.dismiss();
        }
    }

    @Override
    public void setPresenter() {
        if (RedirectProxy.redirect("setPresenter()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter must exist before any listener below is wired, because every listener
        // wraps or is this same instance. Calling this again replaces the presenter and all
        // listeners.
        mInMeetingPresenter = new InMeetingPresenter(this, new InMeetingHelperImpl(this));
        // mConfQos and mAudioCallPage are used without a null check, so both must already be bound
        // when this runs. The other components are optional and are skipped when absent.
        mConfQos.setListener(new ConfQosListener(mInMeetingPresenter));
        if (mConfToolbar != null) {
            mConfToolbar.setListener(mInMeetingPresenter);
        }
        if (mRemoteControlConfToolbar != null) {
            mRemoteControlConfToolbar.setListener(mInMeetingPresenter);
        }
        mAudioCallPage.setListener(mInMeetingPresenter);
        if (mConfIncoming != null) {
            mConfIncoming.setListener(new ConfIncomingListener(mInMeetingPresenter));
        }
        if (mBottomTips != null) {
            mBottomTips.setListener(new BottomTipsListener(mInMeetingPresenter));
        }
        if (mBottomChatTips != null) {
            mBottomChatTips.setListener(new BottomChatTipsListener(mInMeetingPresenter));
        }
        // The listener is only created here, not enabled, so no orientation callbacks arrive until
        // it is enabled elsewhere.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            {
                // The result of this redirect is ignored, so construction always continues.
                RedirectProxy.redirect("InMeetingActivity$5(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,android.content.Context,int)", new Object[]{InMeetingActivity.this, InMeetingActivity.this, new Integer(SensorManager.SENSOR_DELAY_UI)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$5$PatchRedirect);
            }

            @Override
            public void onOrientationChanged(int newOrientation) {
                if (RedirectProxy.redirect("onOrientationChanged(int)", new Object[]{new Integer(newOrientation)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // This guards against callbacks that arrive when no presenter is set.
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.handleOrientationChanged(newOrientation);
                }
            }
        };
    }

    @Override
    public void setQosImgVisibility(int level) {
        if (RedirectProxy.redirect("setQosImgVisibility(int)", new Object[]{new Integer(level)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // level is passed through as received; the do* method decides how the quality level maps
        // to visibility.
        runOnUiThread(() -> doSetQosImgVisibility(level));
    }

    @Override
    public void setQosVisibility(int visibility) {
        if (RedirectProxy.redirect("setQosVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetQosVisibility(visibility));
    }

    @Override
    public void setRecordingView() {
        if (RedirectProxy.redirect("setRecordingView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetRecordingView());
    }

    @Override
    public void setRotateScreenVisibility(int visibility) {
        if (RedirectProxy.redirect("setRotateScreenVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Unlike most setters, this updates the toolbar on the calling thread. It does nothing
        // when the activity has no ConfToolbar.
        if (mConfToolbar != null) {
            mConfToolbar.setRotateScreenVisibility(visibility);
        }
    }

    @Override
    public void setShareBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("setShareBtnEnable(boolean)", new Object[]{new Boolean(enable)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetShareBtnEnable(enable));
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setShareBtnVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetShareBtnVisibility(visibility));
    }

    @Override
    public void setSpeakerBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("setSpeakerBtnEnable(boolean)", new Object[]{new Boolean(enable)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetSpeakerBtnEnable(enable));
    }

    @Override
    public void setSpeakerBtnVisibility(int visibility, int waitVisibility) {
        if (RedirectProxy.redirect("setSpeakerBtnVisibility(int,int)", new Object[]{new Integer(visibility), new Integer(waitVisibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The device speak state is read on the calling thread, before posting. When it is false,
        // both requested visibilities are overridden to GONE, so the presenter cannot show the
        // speaker button while speaking is off.
        boolean speakState = NativeSDK.getDeviceMgrApi().getSpeakState();
        if (!speakState) {
            HCLog.info(InMeetingActivity.TAG, "getSpeakState is mute");
            visibility = View.GONE;
            waitVisibility = View.GONE;
        }
        // The parameters are reassigned above, so they are not effectively final and cannot be
        // captured by the lambda; these copies carry the values that were decided.
        final int finalVisibility = visibility;
        final int finalWaitVisibility = waitVisibility;
        runOnUiThread(() -> doSetSpeakerBtnVisibility(finalVisibility, finalWaitVisibility));
    }

    @Override
    public void setSubtitleComponentVisibility(int visibility) {
        if (RedirectProxy.redirect("setSubtitleComponentVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetSubtitleComponentVisibility(visibility));
    }

    @Override
    public void setSwitchRoleOverlayViewVisibility(int visibility) {
        if (RedirectProxy.redirect("setSwitchRoleOverlayViewVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetSwitchRoleOverlayViewVisibility(visibility));
    }

    @Override
    public void setTipsLayoutVisibility(int visibility) {
        if (RedirectProxy.redirect("setTipsLayoutVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetTipsLayoutVisibility(visibility));
    }

    @Override
    public void setToolbarMenuVisibility(int visibility, int menuItemId) {
        if (RedirectProxy.redirect("setToolbarMenuVisibility(int,int)", new Object[]{new Integer(visibility), new Integer(menuItemId)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetToolbarMenuVisibility(visibility, menuItemId));
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        if (RedirectProxy.redirect("setToolbarVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The one-argument form always passes true to the two-argument overload. Thread handling
        // is left to that overload, since nothing is posted here.
        setToolbarVisibility(visibility, true);
    }

    @Override
    public void setTopBarVisibility(int visibility) {
        if (RedirectProxy.redirect("setTopBarVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetTopBarVisibility(visibility));
    }

    @Override
    public void setTransVideoBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setTransVideoBtnVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetTransVideoBtnVisibility(visibility));
    }

    public void setVideoPlayerTipViewVisibility(int visibility) {
        if (RedirectProxy.redirect("setVideoPlayerTipViewVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setVideoPlayerTipViewVisibility(visibility);
        }
    }

    @Override
    public void setVoteBtnVisibility(boolean visible) {
        if (RedirectProxy.redirect("setVoteBtnVisibility(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetVoteBtnVisibility(visible));
    }

    @Override
    public void showAlertDialog(String title, boolean canCancel, ButtonParams.OnDialogButtonClick onConfirmButtonClick) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, new Boolean(canCancel), onConfirmButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowAlertDialog(title, canCancel, onConfirmButtonClick));
    }

    @Override
    public void showBubbleTips(String text, BubbleUsageType type) {
        if (RedirectProxy.redirect("showBubbleTips(java.lang.String,com.huawei.hwmconf.presentation.model.BubbleUsageType)", new Object[]{text, type}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The bubble type is forwarded with the text, so the UI side chooses the presentation for
        // each BubbleUsageType.
        runOnUiThread(() -> doShowBubbleTips(text, type));
    }

    @Override
    public void showCheckboxDialog(String title, String content, String checkText, int def, boolean canCancel,
            ButtonParams.OnDialogButtonClick onConfirmButtonClick, ButtonParams.OnDialogButtonClick onCancelButtonClick) {
        if (RedirectProxy.redirect("showCheckboxDialog(java.lang.String,java.lang.String,java.lang.String,int,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, content, checkText, new Integer(def), new Boolean(canCancel), onConfirmButtonClick, onCancelButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // def is forwarded unchanged; its meaning is decided by doShowCheckboxDialog.
        runOnUiThread(() -> doShowCheckboxDialog(title, content, checkText, def, canCancel, onConfirmButtonClick, onCancelButtonClick));
    }

    @Override
    public void showConfEndConfirmDialog(SDKERR sdkerr) {
        if (RedirectProxy.redirect("showConfEndConfirmDialog(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The error code is forwarded as received, and the dialog content for each SDKERR value is
        // decided on the UI thread.
        runOnUiThread(() -> doShowConfEndConfirmDialog(sdkerr));
    }

    @Override
    public void showEncryptCallInfo(String encryptInfo) {
        if (RedirectProxy.redirect("showEncryptCallInfo(java.lang.String)", new Object[]{encryptInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This is applied directly on the calling thread. It is a no-op when the audio call page
        // is absent, unlike setPresenter, which requires that page.
        if (mAudioCallPage != null) {
            mAudioCallPage.showEncryptCallInfo(encryptInfo);
        }
    }

    @Override
    public void showEncryptionConfDesc(boolean visible) {
        if (RedirectProxy.redirect("showEncryptionConfDesc(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowEncryptionConfDesc(visible));
    }

    @Override
    public void showInMeetingTopDialog(DialogParams params) {
        if (RedirectProxy.redirect("showInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)", new Object[]{params}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A null DialogParams is logged and dropped before anything is posted, so the UI-thread
        // side never receives null.
        if (params == null) {
            HCLog.error(TAG, "params invalid");
            return;
        }
        runOnUiThread(() -> doShowInMeetingTopDialog(params));
    }
}
