package com.huawei.hwmconf.presentation.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.meeting.api.conf.base.view.InMeetingUI;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

/**
 * Entry point for the in-meeting screen, routed by the CloudlinkRouter URI. Every InMeetingUI
 * update method here passes its work to runOnUiThread, so callers may invoke them from any thread.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements InMeetingUI {

    private InMeetingPresenter mInMeetingPresenter;
    private SubtitlesComponent mSubtitlesComponent;
    /**
     * This value is passed to HCActivityManager on every startActivityForResult call, so whatever
     * it holds at that moment decides the flag for the activity being started.
     */
    private boolean markedWaitingForFinished; //HCActivityManger跳转中间页面是否等待finish

    @Override
    public void updateLockImageVisibility(final int visibility) {
        // The signature string and the boxed argument array identify this call to RedirectProxy.
        // When isSupport is true, the redirected handler has already run and the local body is
        // skipped entirely.
        if (RedirectProxy.redirect("updateLockImageVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // runOnUiThread runs the work at once if the caller is already on the UI thread, and
        // otherwise posts it. The view is therefore never touched from a worker thread.
        runOnUiThread(() -> applyLockImageVisibility(visibility));
    }

    @Override
    public void updateMeetingInfo(final MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("updateMeetingInfo(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{meetingInfo},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyMeetingInfo(meetingInfo));
    }

    @Override
    public void updateMicBtn(final boolean isMute) {
        if (RedirectProxy.redirect("updateMicBtn(boolean)", new Object[]{new Boolean(isMute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyMicBtn(isMute));
    }

    @Override
    public void updateMicImage(final int level) {
        if (RedirectProxy.redirect("updateMicImage(int)", new Object[]{new Integer(level)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyMicImage(level));
    }

    @Override
    public void updateQosView(final List<VideoStatsInfo> videoStats, final List<AudioStatsInfo> audioStats) {
        if (RedirectProxy.redirect("updateQosView(java.util.List,java.util.List)", new Object[]{videoStats, audioStats}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyQosView(videoStats, audioStats));
    }

    @Override
    public void updateResourceInactivePromptStatus(final boolean isShowPrompt) {
        if (RedirectProxy.redirect("updateResourceInactivePromptStatus(boolean)", new Object[]{new Boolean(isShowPrompt)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyResourceInactivePromptStatus(isShowPrompt));
    }

    @Override
    public void updateShareBtn(final boolean enableShare, final boolean isSharing) {
        // The boxed arguments follow the order of the parameters in the signature string:
        // enableShare first, then isSharing.
        if (RedirectProxy.redirect("updateShareBtn(boolean,boolean)", new Object[]{new Boolean(enableShare), new Boolean(isSharing)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyShareBtn(enableShare, isSharing));
    }

    @Override
    public void updateSignalImg(int signalID) {
        if (RedirectProxy.redirect("updateSignalImg(int)", new Object[]{new Integer(signalID)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applySignalImg(signalID));
    }

    @Override
    public void updateSpeakerBtn(final AudioRouteType status) {
        if (RedirectProxy.redirect("updateSpeakerBtn(com.huawei.hwmsdk.enums.AudioRouteType)", new Object[]{status}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applySpeakerBtn(status));
    }

    /**
     * The layout uses both toolbar visibility and the current orientation. Unlike the update
     * methods, this one does not post to the UI thread, so it must be called on the UI thread.
     */
    public void updateSubtitlesComponentLayout() {
        if (RedirectProxy.redirect("updateSubtitlesComponentLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mSubtitlesComponent.updateSubtitlesComponentLayout(isToolbarShow(), getResources().getConfiguration().orientation);
    }

    @Override
    public void updateTipsLayout(final boolean isShow) {
        if (RedirectProxy.redirect("updateTipsLayout(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyTipsLayout(isShow));
    }

    @Override
    public void updateWaitingAudienceSize(final int size) {
        if (RedirectProxy.redirect("updateWaitingAudienceSize(int)", new Object[]{new Integer(size)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyWaitingAudienceSize(size));
    }

    @Override
    public void setAudioCallDesc(final int resId) {
        if (RedirectProxy.redirect("setAudioCallDesc(int)", new Object[]{new Integer(resId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyAudioCallDesc(resId));
    }

    @Override
    @TimeConsume(limit = 500)
    public void setToolbarVisibility(final int visibility, final boolean expectDestroy) {
        // The TimeConsume limit measures only this method, and the method only posts. The actual
        // view work runs later in applyToolbarVisibility.
        if (RedirectProxy.redirect("setToolbarVisibility(int,boolean)",
                new Object[]{new Integer(visibility), new Boolean(expectDestroy)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyToolbarVisibility(visibility, expectDestroy));
    }

    @Override
    public void showAlertDialog(String message, int confirmBtnMarginBottom, final ButtonParams.OnDialogButtonClick listener) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{message, new Integer(confirmBtnMarginBottom), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Showing the dialog is posted, so this method returns before the dialog exists and gives
        // the caller no handle to it.
        runOnUiThread(() -> doShowAlertDialog(message, confirmBtnMarginBottom, listener));
    }

    @Override
    public void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick confirmListener,
            ButtonParams.OnDialogButtonClick cancelListener) {
        if (RedirectProxy.redirect("showPwdEditDialog(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, hint, confirmListener, cancelListener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowPwdEditDialog(title, hint, confirmListener, cancelListener));
    }

    @Override
    public void setBottomTipsParams(final String text, final int bgColor, final int textColor) {
        if (RedirectProxy.redirect("setBottomTipsParams(java.lang.String,int,int)",
                new Object[]{text, new Integer(bgColor), new Integer(textColor)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> applyBottomTipsParams(text, bgColor, textColor));
    }

    @Override
    public void showAlertDialog(String title, String message, boolean btnVisible, int bottomMarin,
            final ButtonParams.OnDialogButtonClick listener) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,java.lang.String,boolean,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, message, new Boolean(btnVisible), new Integer(bottomMarin), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowTitledAlertDialog(title, message, btnVisible, bottomMarin, listener));
    }

    /**
     * start Activity For Result
     *
     * @param intent intent
     * @param requestCode requestCode
     * @param options options
     */
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode, @Nullable final Bundle options) {
        // The redirect check comes before the flag is forwarded, so a redirected handler replaces
        // both steps.
        if (RedirectProxy.redirect("startActivityForResult(android.content.Intent,int,android.os.Bundle)",
                new Object[]{intent, new Integer(requestCode), options}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The flag must be handed to HCActivityManager before super.startActivityForResult.
        // Setting it afterwards would miss the start it is meant to describe.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public Dialog showAlertDialog(String title, String message, String buttonText, int type,
            ButtonParams.OnDialogButtonClick listener) {
        // This is the only showAlertDialog variant that returns the Dialog. It shows the dialog
        // synchronously instead of posting, so it needs the UI thread.
        RedirectProxy.Result result = RedirectProxy.redirect("showAlertDialog(java.lang.String,java.lang.String,java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, message, buttonText, new Integer(type), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            // A redirected handler must return a Dialog or null here. Any other type fails this
            // cast with ClassCastException.
            return (Dialog) result.result;
        }
        return confirmAlertDialog(title, message, buttonText, type, listener);
    }

    private void handleActivityResult(final int requestCode) {
        if (RedirectProxy.redirect("handleActivityResult(int)", new Object[]{new Integer(requestCode)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Results that arrive while no presenter is set are dropped without any action.
        if (null == mInMeetingPresenter) {
            return;
        }
        // 117: overlay permission request, 118: screen share permission request
        if (requestCode == 117) {
            // The app switches to the floating window only if overlay permission is now granted.
            // The float-window data is recorded before onClickExit so that it exists when the
            // meeting screen closes. If permission is denied, nothing happens and the meeting
            // screen stays.
            if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
                mInMeetingPresenter.recordDataForShowFloatWindow();
                mInMeetingPresenter.onClickExit();
            }
        } else if (requestCode == 118) {
            // The result code is ignored here. The presenter checks the screen-share permission
            // state itself.
            mInMeetingPresenter.checkPermissionForScreenShare();
        }
    }

    /**
     * This calls applyToolbarVisibility directly, with no redirect check and no UI-thread post, so
     * the caller must already be on the UI thread.
     */
    public void runToolbarVisibilityUpdate(int visibility, boolean expectDestroy) {
        applyToolbarVisibility(visibility, expectDestroy);
    }

    /**
     * This calls applyBottomTipsLayout directly, with no redirect check and no UI-thread post, so
     * the caller must already be on the UI thread.
     */
    public void runBottomTipsLayoutUpdate(boolean show, boolean refresh) {
        applyBottomTipsLayout(show, refresh);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @CallSuper
    public void hotfixCallSuper__callOnCreate(Bundle savedInstanceState) {
        super.callOnCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__changeSpeaker() {
        super.changeSpeaker();
    }

    @CallSuper
    public void hotfixCallSuper__clearVideoPage() {
        super.clearVideoPage();
    }

    @CallSuper
    public void hotfixCallSuper__clickLeaveConf() {
        super.clickLeaveConf();
    }

    @CallSuper
    public void hotfixCallSuper__closePopWindow() {
        super.closePopWindow();
    }

    @CallSuper
    public void hotfixCallSuper__configProximityMonitoring() {
        super.configProximityMonitoring();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__destroy() {
        super.destroy();
    }

    @CallSuper
    public void hotfixCallSuper__dismissResourceInactivePromptDialog() {
        super.dismissResourceInactivePromptDialog();
    }

    @CallSuper
    public boolean hotfixCallSuper__dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @CallSuper
    public boolean hotfixCallSuper__dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @CallSuper
    public void hotfixCallSuper__enableOrientationListener(boolean enable) {
        super.enableOrientationListener(enable);
    }

    @CallSuper
    public void hotfixCallSuper__endCtd() {
        super.endCtd();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__finish() {
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__finishOrGoHome() {
        super.finishOrGoHome();
    }

    @CallSuper
    public int hotfixCallSuper__getCurrDisplayRotation() {
        return super.getCurrDisplayRotation();
    }

    @CallSuper
    public int hotfixCallSuper__getCurrentGalleryVideoPagerNo() {
        return super.getCurrentGalleryVideoPagerNo();
    }

    @CallSuper
    public FrameLayout hotfixCallSuper__getLocalVideoHideView() {
        return super.getLocalVideoHideView();
    }

    @CallSuper
    public int hotfixCallSuper__getScreenOrientation() {
        return super.getScreenOrientation();
    }

    @CallSuper
    public VideoPageAdapter hotfixCallSuper__getVideoPagerAdapter() {
        return super.getVideoPagerAdapter();
    }

    @CallSuper
    public ZoomViewPager hotfixCallSuper__getViewPager() {
        return super.getViewPager();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteConfMsgActivity() {
        super.goRouteConfMsgActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteConfSettingActivity() {
        super.goRouteConfSettingActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteLanguageChannelActivity() {
        super.goRouteLanguageChannelActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteLoginActivity() {
        super.goRouteLoginActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteParticipantActivity() {
        super.goRouteParticipantActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteVirtualBackgroundActivity() {
        super.goRouteVirtualBackgroundActivity();
    }

    @CallSuper
    public void hotfixCallSuper__goVotePage(String id, int type, String title) {
        super.goVotePage(id, type, title);
    }

    @CallSuper
    public void hotfixCallSuper__hideBubbleTips() {
        super.hideBubbleTips();
    }

    @CallSuper
    public void hotfixCallSuper__hideCTDMenu() {
        super.hideCTDMenu();
    }

    @CallSuper
    public void hotfixCallSuper__hideInMeetingTopDialog(DialogUsageType type) {
        super.hideInMeetingTopDialog(type);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initParamsFromIntent(Bundle bundle) {
        super.initParamsFromIntent(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @CallSuper
    public void hotfixCallSuper__initViewPager(List list, GalleryVideoMode mode) {
        super.initViewPager(list, mode);
    }

    @CallSuper
    public boolean hotfixCallSuper__isStatusBarFontDark() {
        return super.isStatusBarFontDark();
    }

    @CallSuper
    public boolean hotfixCallSuper__isToolbarShow() {
        return super.isToolbarShow();
    }

    @CallSuper
    public void hotfixCallSuper__justFinish() {
        super.justFinish();
    }

    @CallSuper
    public void hotfixCallSuper__maskAnimation(boolean show) {
        super.maskAnimation(show);
    }

    @CallSuper
    public void hotfixCallSuper__moveTaskToBack() {
        super.moveTaskToBack();
    }

    @CallSuper
    public boolean hotfixCallSuper__needMonitorOrientationSensor() {
        return super.needMonitorOrientationSensor();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onRestart() {
        super.onRestart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__refreshPageIndex(int index) {
        super.refreshPageIndex(index);
    }

    @CallSuper
    public void hotfixCallSuper__reloadAudioCallPageMenu() {
        super.reloadAudioCallPageMenu();
    }

    @CallSuper
    public void hotfixCallSuper__reloadSpeakerBtn() {
        super.reloadSpeakerBtn();
    }

    @CallSuper
    public void hotfixCallSuper__reloadToolbarMenu() {
        super.reloadToolbarMenu();
    }

    @CallSuper
    public void hotfixCallSuper__removeLocalVideoHideView() {
        super.removeLocalVideoHideView();
    }

    @CallSuper
    public void hotfixCallSuper__restoreView(Bundle savedInstanceState) {
        super.restoreView(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__seConfCtdHintVisibility(int visibility) {
        super.seConfCtdHintVisibility(visibility);
    }

    @CallSuper
    public void hotfixCallSuper__setAttendeeMenuBadgeText(String text) {
        super.setAttendeeMenuBadgeText(text);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallAvatar(Bitmap portrait) {
        super.setAudioCallAvatar(portrait);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDesc(int resId) {
        super.setAudioCallDesc(resId);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDesc(String desc) {
        super.setAudioCallDesc(desc);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDescVisibility(int visibility) {
        super.setAudioCallDescVisibility(visibility);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallPageVisibility(int visibility) {
        super.setAudioCallPageVisibility(visibility);
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallTitle(String title) {
        super.setAudioCallTitle(title);
    }
}
