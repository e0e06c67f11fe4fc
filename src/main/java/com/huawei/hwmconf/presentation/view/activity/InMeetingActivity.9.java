package com.huawei.hwmconf.presentation.view.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.framework.app.conf.base.popup.PopupLayout;
import com.huawei.framework.app.conf.base.view.InMeetingView;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmcommonui.utils.ScreenUtil;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * description 会中页面
 *
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements InMeetingView {

    private static final String TAG = null;

    private InMeetingPresenter mInMeetingPresenter;

    private ConfToolbar mConfToolbar;

    private ConfTips tipsLayout;

    /**
     * This is written only through setFinishAndRouteOthers.
     */
    private boolean finishAndRouterOther;

    /**
     * This is package-visible and may be null; every use in this class checks it first.
     */
    PopupLayout popupLayout;

    /**
     * The name is kept as declared by InMeetingView; it forwards to setConfCtdHintVisibility.
     */
    @Override
    public void seConfCtdHintVisibility(final int visibility) {
        // When the redirect reports support, the whole local body is skipped and this method does
        // nothing further. Every method in this class opens with the same guard. Its key string
        // spells the method's own name and parameter types, and the array carries the arguments in
        // parameter order. Any signature change here needs the key and array changed with it to
        // keep them paired.
        if (RedirectProxy.redirect("seConfCtdHintVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter may call these setters off the main thread, so the view work is handed to
        // runOnUiThread. On the UI thread it runs at once; otherwise it is posted and runs later,
        // after this method has returned.
        runOnUiThread(() -> setConfCtdHintVisibility(visibility));
    }

    @Override
    public void setAttendeeMenuBadgeText(String text) {
        if (RedirectProxy.redirect("setAttendeeMenuBadgeText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The badge text is shown through the attendee menu's dot-text setter.
        runOnUiThread(() -> setAttendeeMenuDotText(text));
    }

    @Override
    public void setAudioCallAvatar(Bitmap bitmap) {
        if (RedirectProxy.redirect("setAudioCallAvatar(android.graphics.Bitmap)", new Object[]{bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallAvatarOnUi(bitmap));
    }

    @Override
    public void setAudioCallDesc(String text) {
        if (RedirectProxy.redirect("setAudioCallDesc(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallDescOnUi(text));
    }

    @Override
    public void setAudioCallDescVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioCallDescVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallDescVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioCallPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioCallPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallPageVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioCallTitle(String text) {
        if (RedirectProxy.redirect("setAudioCallTitle(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The only work is the hop to the UI thread; the title is set there.
        runOnUiThread(() -> setAudioCallTitleOnUi(text));

    }

    @Override
    public void setAudioConfDesc(String str) {
        if (RedirectProxy.redirect("setAudioConfDesc(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfDescOnUi(str));
    }

    @Override
    public void setAudioConfPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioConfPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfPageVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioConfTitle(String str) {
        if (RedirectProxy.redirect("setAudioConfTitle(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfTitleOnUi(str));
    }

    @Override
    public void setBottomChatShow(final boolean show) {
        if (RedirectProxy.redirect("setBottomChatShow(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The flag is captured by the lambda, so the value applied is the one passed at call time,
        // even if the post runs later.
        runOnUiThread(() -> setBottomChatShowOnUi(show));
    }

    @Override
    public void setBottomChatText(final ChatItemModel chatMessage) {
        if (RedirectProxy.redirect("setBottomChatText(com.huawei.hwmchat.model.ChatItemModel)", new Object[]{chatMessage}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The message object is captured by reference. Changes made to it before the posted task
        // runs will show up in what is displayed.
        runOnUiThread(() -> setBottomChatTextOnUi(chatMessage));
    }

    @Override
    public void setBottomTipsParams(final String text, int type) {
        if (RedirectProxy.redirect("setBottomTipsParams(java.lang.String,int)", new Object[]{text, new Integer(type)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only type 2 gets a fixed width; any other type wraps its content. The width is based on
        // the short edge, so it stays the same in portrait and landscape. For example, a 1080 px
        // short edge at density 3 gives 1080 - 168 × 3 = 576 px.
        int width = type == 2
                ? LayoutUtil.getScreenShortEdge(Utils.getResContext()) - ScreenUtil.dpToPx(168.0f)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // This has no UI-thread hop of its own, so it runs on the caller's thread.
        setBottomTipsParams(text, type, width);
    }

    @Override
    public void setBreakoutBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setBreakoutBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Unlike most setters here, this touches the toolbar directly on the calling thread. A
        // null toolbar makes the call a silent no-op.
        if (mConfToolbar != null) {
            mConfToolbar.setBreakoutTipContainerVisibility(visibility);
        }
    }

    @Override
    public void setBulletScreenLayoutVisibility(int visibility) {
        if (RedirectProxy.redirect("setBulletScreenLayoutVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setBulletScreenLayoutVisibilityOnUi(visibility));
    }

    @Override
    public void setCameraBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setCameraBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnEnableOnUi(enable));
    }

    @Override
    public void setCameraBtnImage(int res) {
        if (RedirectProxy.redirect("setCameraBtnImage(int)", new Object[]{res}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnImageOnUi(res));
    }

    @Override
    public void setCameraBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setCameraBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setChairPasswordShowOrHide(final boolean show) {
        if (RedirectProxy.redirect("setChairPasswordShowOrHide(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setChairPasswordShowOrHideOnUi(show));
    }

    @Override
    public void setChatBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setChatBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setChatBtnEnableOnUi(enable));
    }

    @Override
    public void setCloudLiveView() {
        if (RedirectProxy.redirect("setCloudLiveView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This takes no arguments; it only schedules the UI-side setup.
        runOnUiThread(() -> setCloudLiveViewOnUi());
    }

    @Override
    public void setCloudLiveVisibility(int visibility) {
        if (RedirectProxy.redirect("setCloudLiveVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This runs on the calling thread, and the call is dropped while tipsLayout is still null.
        if (tipsLayout != null) {
            tipsLayout.setCloudLiveVisibility(visibility);
        }
    }

    @Override
    public void setConfAudioCallToolBarVisibility(final int visibility) {
        if (RedirectProxy.redirect("setConfAudioCallToolBarVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfAudioCallToolBarVisibilityOnUi(visibility));
    }

    @Override
    public void setConfCtdNumberHint(final String str) {
        if (RedirectProxy.redirect("setConfCtdNumberHint(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfCtdNumberHintOnUi(str));
    }

    @Override
    public void setConfHangUpBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setConfHangUpBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfHangUpBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setConfToolbarEnable(final boolean enable) {
        if (RedirectProxy.redirect("setConfToolbarEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfToolbarEnableOnUi(enable));
    }

    @Override
    public void setCurrentScreenOrientation() {
        if (RedirectProxy.redirect("setCurrentScreenOrientation()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // 荣耀Pad兼容性适配
        if (Build.MODEL.contains("AGS") && LayoutUtil.isTablet(this)) {
            HCLog.info(TAG, " honor pad setCurrentScreenOrientation ");
            // Locking keeps whatever rotation the screen has right now. The early return means
            // getOrientationByActivity is never consulted for these devices. The match is a
            // substring test, so any model name containing "AGS" anywhere qualifies, but only when
            // it is also a tablet.
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            return;
        }
        // All other devices take the orientation derived from this activity.
        setScreenOrientation(LayoutUtil.getOrientationByActivity(this));
    }

    @Override
    public void setDeprecatedSDKHintVisibility(final int visibility) {
        if (RedirectProxy.redirect("setDeprecatedSDKHintVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setDeprecatedSDKHintVisibilityOnUi(visibility));
    }

    @Override
    public void setDetailPageVisibility(final int visibility) {
        if (RedirectProxy.redirect("setDetailPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setDetailPageVisibilityOnUi(visibility));
    }

    @Override
    public void setEncryptConfDesc(String desc) {
        if (RedirectProxy.redirect("setEncryptConfDesc(java.lang.String)", new Object[]{desc}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setEncryptConfDescOnUi(desc));
    }

    @Override
    public void setEncryptionConfImageVisibility(int visibility) {
        if (RedirectProxy.redirect("setEncryptionConfImageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setEncryptionConfImageVisibilityOnUi(visibility));
    }

    @Override
    public void setExitBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setExitBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setExitBtnEnableOnUi(enable));
    }

    @Override
    public void setExitBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setExitBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setExitBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setFinishAndRouteOthers(boolean finishAndRouterOther) {
        if (RedirectProxy.redirect("setFinishAndRouteOthers(boolean)", new Object[]{finishAndRouterOther}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This is logged before storing so the flag's changes can be traced.
        HCLog.info(TAG, "setFinishAndRouteOthers:" + finishAndRouterOther);
        // This only records the flag; nothing in this class acts on it at the moment of setting.
        this.finishAndRouterOther = finishAndRouterOther;
    }

    @Override
    public void setGuestPasswordShowOrHide(boolean show) {
        if (RedirectProxy.redirect("setGuestPasswordShowOrHide(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setGuestPasswordShowOrHideOnUi(show));
    }

    @Override
    public void setHarmonyContinuationVisibility(int visibility) {
        if (RedirectProxy.redirect("setHarmonyContinuationVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setHarmonyContinuationVisibilityOnUi(visibility));
    }

    @Override
    public void setIncomingPage(String displayName, String numberUri, boolean isShareScreen, boolean isCallByInterconn, boolean isInMeetCall) {
        if (RedirectProxy.redirect("setIncomingPage(java.lang.String,java.lang.String,boolean,boolean,boolean)", new Object[]{displayName, numberUri, new Boolean(isShareScreen), new Boolean(isCallByInterconn), new Boolean(isInMeetCall)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // All five values are captured together, so the UI sees one consistent set from a single
        // call.
        runOnUiThread(() -> setIncomingPageOnUi(displayName, numberUri, isShareScreen, isCallByInterconn, isInMeetCall));
    }

    @Override
    public void setIncomingPageVisibility(final int visibility) {
        if (RedirectProxy.redirect("setIncomingPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setIncomingPageVisibilityOnUi(visibility));
    }

    @Override
    public void setInterpretingTip(String content, final @DrawableRes int drawableRes) {
        // The key lists the second parameter as int because @DrawableRes is only an annotation on
        // an int resource id.
        if (RedirectProxy.redirect("setInterpretingTip(java.lang.String,int)", new Object[]{content, new Integer(drawableRes)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The content and drawable are applied together on the UI thread.
        runOnUiThread(() -> setInterpretingTipOnUi(content, drawableRes));
    }

    @Override
    public void setInterpretingTipVisibility(int visibility) {
        if (RedirectProxy.redirect("setInterpretingTipVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setInterpretingTipVisibilityOnUi(visibility));
    }

    @Override
    public void setInviteBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setInviteBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setInviteBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setIsDoingTransToConf(boolean isDoing) {
        if (RedirectProxy.redirect("setIsDoingTransToConf(boolean)", new Object[]{isDoing}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The state belongs to the presenter. Before a presenter exists, the value is dropped
        // rather than kept for later.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsDoingTransToConf(isDoing);
        }
    }

    @Override
    public void setLeaveBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setLeaveBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setLeaveBtnEnableOnUi(enable));
    }

    @Override
    public void setLeaveBtnText(String text) {
        if (RedirectProxy.redirect("setLeaveBtnText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setLeaveBtnTextOnUi(text));
    }

    @Override
    public void setMessageNum(int messageNum) {
        if (RedirectProxy.redirect("setMessageNum(int)", new Object[]{messageNum}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The popup and the toolbar each show the count and are null-checked on their own. One can
        // be updated while the other is absent. Both calls run on the caller's thread.
        if (popupLayout != null) {
            popupLayout.setMessageNum(messageNum);
        }
        if (mConfToolbar != null) {
            mConfToolbar.setMessageNum(messageNum);
        }
    }

    @Override
    public void setMicBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setMicBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setMicBtnEnableOnUi(enable));
    }

}
