package com.huawei.hwmconf.presentation.view.activity;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.conf.ui.common.base.dialog.InMeetingTopDialog;
import com.huawei.conf.ui.common.base.dialog.SimplePromptDialog;
import com.huawei.conf.ui.common.base.listener.SimplePromptListener;
import com.huawei.hwmchat.view.widget.BulletScreenLayout;
import com.huawei.hwmcommonui.ui.view.GradationLayout;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.DeprecatedSDKHintModel;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarStrategyContext;
import com.huawei.hwmconf.presentation.view.component.WebinarToolbar;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 会中页
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements SimplePromptListener {
    private static String TAG;

    private ConfToolbar mConfToolbar;

    private ConfQos mConfQos;
    private BulletScreenLayout mBulletScreenLayout;
    private InMeetingPresenter mInMeetingPresenter;

    private InMeetingTopDialog inMeetingTopDialog;

    private SimplePromptDialog mSimplePromptDialog;
    private ConfTips tipsLayout;

    private SubtitlesComponent mSubtitlesComponent;

    private ConfToolbarStrategyContext mConfToolbarStrategyContext;

    private AudioCall mAudioCallPage;
    private ConfAudioPage mAudioConfPage;

    private BottomChatTips mBottomChatTips;

    private LinearLayout mDeprecatedSDKHintLayout;
    private TextView mDeprecatedSDKHintText;
    private Button mDeprecatedSDKHintCloseButton;

    private GradationLayout dragCloseMask;

    /**
     * Shows, hides or restyles the deprecated-SDK banner from ConfUIConfig. A missing model
     * returns before touching the layout, so the banner keeps whatever visibility it had.
     */
    private void doUpdateDeprecatedSDKHintLayout() {
        // When the redirect reports isSupport, the call has been handled there and the body below
        // is skipped. Every method in this class follows the same rule.
        if (RedirectProxy.redirect("lambda$updateDeprecatedSDKHintLayout$46()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        DeprecatedSDKHintModel deprecatedSDKHintModel = ConfUIConfig.getInstance().getDeprecatedSDKHintModel();
        if (deprecatedSDKHintModel == null) {
            HCLog.info(TAG, "DeprecatedSDKHintModel is not initialized.");
            return;
        }
        // Any state other than SHOW_HINT hides the banner. The same happens for the NO_PROMPT
        // policy below.
        if (deprecatedSDKHintModel.getInitializeState() != DeprecatedSDKHintModel.DeprecatedHintState.SHOW_HINT) {
            mDeprecatedSDKHintLayout.setVisibility(View.GONE);
            return;
        }
        DeprecatedSDKPolicy policy = deprecatedSDKHintModel.getPolicy();
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_NO_PROMPT) {
            mDeprecatedSDKHintLayout.setVisibility(View.GONE);
            return;
        }
        // A forced alert cannot be closed, so the close button is hidden and the text takes its space
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_FORCE_ALERT) {
            mDeprecatedSDKHintCloseButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDeprecatedSDKHintText.getLayoutParams();
            // An 8dp end margin applies when the close button is gone, and 16dp applies when it is
            // visible beside the text.
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            mDeprecatedSDKHintText.setLayoutParams(layoutParams);
        } else {
            mDeprecatedSDKHintCloseButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDeprecatedSDKHintText.getLayoutParams();
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
            mDeprecatedSDKHintText.setLayoutParams(layoutParams);
        }
        // Only a language code starting with "zh" selects the Chinese text. Every other language
        // falls back to English.
        String description = LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")
                ? deprecatedSDKHintModel.getDescriptionZh() : deprecatedSDKHintModel.getDescriptionEn();
        mDeprecatedSDKHintText.setText(description);
        // Placement depends on the current orientation, so this must run again after a rotation.
        if (LayoutUtil.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            updateDeprecatedSDKHintForLandscape();
        } else {
            updateDeprecatedSDKHintForPortrait();
        }
    }

    private void setSwitchCameraVisibility(int visibility) {
        if (RedirectProxy.redirect("setSwitchCameraVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setSwitchCameraVisibility(visibility);
        }
    }

    private void doUpdateLockImageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$updateLockImageVisibility$93(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateLockImage(visibility);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateLockImageVisibility(visibility);
        }
    }

    private void doUpdateSignalImg(int level) {
        if (RedirectProxy.redirect("lambda$updateSignalImg$14(int)", new Object[]{new Integer(level)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateSignalImg(level);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateSignalImg(level);
        }
    }

    private void doUpdateMeetingInfo(MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("lambda$updateMeetingInfo$117(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{meetingInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A null meetingInfo is ignored, not forwarded to the toolbar.
        if (mConfToolbar != null && meetingInfo != null) {
            mConfToolbar.updateMeetingInfo(meetingInfo);
        }
    }

    private void doUpdateMicBtn(boolean isMute) {
        if (RedirectProxy.redirect("lambda$updateMicBtn$15(boolean)", new Object[]{new Boolean(isMute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateMicBtn(isMute);
        }
        // The strategy context is dereferenced without a check. It must be created before any mic
        // update arrives.
        mConfToolbarStrategyContext.updateMicBtn(isMute);
    }

    private void doUpdateMicImage(int volumeLevel) {
        if (RedirectProxy.redirect("lambda$updateMicImage$98(int)", new Object[]{new Integer(volumeLevel)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateMicImage(volumeLevel);
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateMicImage(volumeLevel);
        }
    }

    private void doUpdateQosView(List firstQosList, List secondQosList) {
        if (RedirectProxy.redirect("lambda$updateQosView$87(java.util.List,java.util.List)",
                new Object[]{firstQosList, secondQosList}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfQos != null) {
            mConfQos.updateQosView(firstQosList, secondQosList);
        }
    }

    private void doUpdateResourceInactivePromptStatus(boolean isResourceActive) {
        if (RedirectProxy.redirect("lambda$updateResourceInactivePromptStatus$122(boolean)",
                new Object[]{new Boolean(isResourceActive)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is created lazily on first use. Showing or dismissing only when the state
        // differs makes repeated calls with the same flag harmless.
        if (mSimplePromptDialog == null) {
            mSimplePromptDialog = new SimplePromptDialog(getActivity(), this);
        }
        if (isResourceActive) {
            if (mSimplePromptDialog.isShowing()) {
                mSimplePromptDialog.dismiss();
            }
        } else if (!mSimplePromptDialog.isShowing()) {
            mSimplePromptDialog.show();
        }
    }

    private void doUpdateShareBtn(boolean isStartShare, boolean isShare) {
        if (RedirectProxy.redirect("lambda$updateShareBtn$12(boolean,boolean)",
                new Object[]{new Boolean(isStartShare), new Boolean(isShare)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateShareBtn(isStartShare, isShare);
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateShareBtn(isStartShare, isShare);
        }
    }

    private void doUpdateSpeakerBtn(AudioRouteType type) {
        if (RedirectProxy.redirect("lambda$updateSpeakerBtn$94(com.huawei.hwmsdk.enums.AudioRouteType)",
                new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateSpeakerBtn(type);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateSpeakerBtn(type);
        }
    }

    private void doUpdateHandsBtn(boolean isHandsUp) {
        if (RedirectProxy.redirect("lambda$updateHandsBtn$17(boolean)", new Object[]{new Boolean(isHandsUp)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateHandsBtn(isHandsUp);
        }
    }

    private void doUpdateWaitingAudienceSize(int size) {
        if (RedirectProxy.redirect("lambda$updateWaitingAudienceSize$116(int)", new Object[]{new Integer(size)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // For audience members the waiting count goes to the tips layout only. If the tips layout
        // is null, the count falls through to the toolbar instead.
        if (null != tipsLayout && ConfUIConfig.getInstance().isAudience()) {
            tipsLayout.updateAudienceSize(size);
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateWaitingAudienceSize(size);
        }
    }

    private void doUpdateTipsLayout(boolean isAvailableAudioAudienceList) {
        if (RedirectProxy.redirect("lambda$updateTipsLayout$130(boolean)", new Object[]{new Boolean(isAvailableAudioAudienceList)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The tips layout is not created lazily. An update that arrives before it exists is logged
        // and dropped.
        if (null == tipsLayout) {
            HCLog.error(TAG, "tipsLayout is null when updateTipsLayout");
            return;
        }
        tipsLayout.updateTipsLayout(isAvailableAudioAudienceList);
    }

    /**
     * The drag-close mask is 160dp high in landscape and 300dp for every other orientation. The
     * mask is assumed to already have layout params.
     */
    private void resetMaskLayout(int orientation) {
        if (RedirectProxy.redirect("resetMaskLayout(int)", new Object[]{new Integer(orientation)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        int maskHeight = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_300);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            maskHeight = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_160);
        }
        if (dragCloseMask != null) {
            ViewGroup.LayoutParams layoutParams = dragCloseMask.getLayoutParams();
            layoutParams.height = maskHeight;
            dragCloseMask.setLayoutParams(layoutParams);
        }
    }


    /**
     * Forwards a configuration change to each child view that exists. Views that are still null
     * are skipped without error.
     */
    private void notifyChildViewPartOne(Configuration newConfig) {
        if (RedirectProxy.redirect("notifyChildViewPartOne(android.content.res.Configuration)", new Object[]{newConfig}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mConfQos) {
            mConfQos.onOrientationChanged(newConfig.orientation);
        }

        if (null != mConfToolbar) {
            mConfToolbar.onOrientationChanged(newConfig.orientation);
        }

        if (null != mInMeetingPresenter) {
            mInMeetingPresenter.onConfigurationChanged(newConfig);
        }

        if (null != mAudioCallPage) {
            mAudioCallPage.onConfigurationChanged(newConfig);
        }

        if (null != mAudioConfPage) {
            mAudioConfPage.onConfigurationChanged(newConfig);
        }

        if (tipsLayout != null) {
            // The tips layout needs the toolbar's show state. That state is set before
            // onConfigurationChanged, so the new layout uses it. Without a toolbar the tips layout
            // gets neither call.
            if (null != mConfToolbar) {
                tipsLayout.updateShowToolBar(mConfToolbar.isToolbarShow());
                tipsLayout.onConfigurationChanged(newConfig);
            }
        }

        if (null != inMeetingTopDialog) {
            inMeetingTopDialog.onConfigurationChanged(newConfig);
        }

        if (null != mBulletScreenLayout) {
            if (mConfToolbar != null) {
                // The bullet screen places itself around the toolbar and the subtitles, so it is
                // only relaid out when a toolbar exists.
                mBulletScreenLayout.updateLayout(mConfToolbar.isToolbarShow(), SubtitlesManager.getInstance().isShowSubtitles(), newConfig.orientation);
            }
        }
        if (null != mSimplePromptDialog && mConfToolbar != null) {
            mSimplePromptDialog.onOrientationChanged(newConfig.orientation);
        }
        if (null != mSubtitlesComponent) {
            mSubtitlesComponent.onConfigurationChanged(newConfig);
            // Subtitle layout is recomputed after the component has handled the new configuration.
            mSubtitlesComponent.updateSubtitlesComponentLayout(isToolbarShow(), newConfig.orientation);
        }

    }

    /**
     * Runs the advised setToolbarVisibility body. The work is posted with runOnUiThread, so
     * callers may be on any thread, and the visibility change may happen after this method
     * returns.
     */
    static final void runSetToolbarVisibility(InMeetingActivity activity, int toolbarVisibility,
            boolean isShowImmediately, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("setToolbarVisibility_aroundBody4(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,int,boolean,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, new Integer(toolbarVisibility), new Boolean(isShowImmediately), joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        activity.runOnUiThread(() -> activity.doSetToolbarVisibility(toolbarVisibility, isShowImmediately));
    }

    /**
     * TAG is assigned here, after the join points are set up. Any logging that runs before this
     * method uses a null tag.
     */
    private static void initStaticFields() {
        initJoinPoints();
        TAG = InMeetingActivity.class.getSimpleName();
    }

    /**
     * Same pattern as runSetToolbarVisibility: the bottom tips update is posted to the UI thread
     * with both flags passed through unchanged.
     */
    static final void runUpdateBottomTipsLayout(InMeetingActivity activity, boolean firstFlag, boolean secondFlag,
            JoinPoint joinPoint) {
        if (RedirectProxy.redirect("updateBottomTipsLayout_aroundBody6(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,boolean,boolean,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, new Boolean(firstFlag), new Boolean(secondFlag), joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        activity.runOnUiThread(() -> activity.doUpdateBottomTipsLayout(firstFlag, secondFlag));
    }

    private void updateBulletMessageDisplayTime() {
        if (RedirectProxy.redirect("updateBulletMessageDisplayTime()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both values are read before the null check so that they are logged even when there is no
        // chat tips view.
        int messageDisplayTime = NativeSDK.getLoginApi().getCorpConfigInfo().getMessageDisplayTime();
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        HCLog.info(TAG, "updateBulletMessageDisplayTime is : " + messageDisplayTime + ", isAnonymous = " + selfIsAnonymous);
        if (mBottomChatTips == null) {
            HCLog.info(TAG, "mBottomChatTips is null,so return!");
            return;
        }
        if (selfIsAnonymous) {
            // Anonymous participants always get 8 regardless of the corporate setting. A negative
            // corporate value is only logged and leaves the previous display time in place.
            mBottomChatTips.setMessageDisplayTime(8);
        } else if (messageDisplayTime >= 0) {
            HCLog.info(TAG, "updateBulletMessageDisplayTime success!");
            mBottomChatTips.setMessageDisplayTime(messageDisplayTime);
        } else {
            HCLog.info(TAG, "messageDisplayTime < 0!");
        }
    }

    private void updateConfToolbar(MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("updateConfToolbar(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{meetingInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (meetingInfo == null) {
            HCLog.error(TAG, "meetingInfo is null");
            return;
        }
        // Swap to the toolbar matching the meeting type when it changed between webinar and normal meeting
        if ((mConfToolbar instanceof WebinarToolbar) != meetingInfo.getIsWebinar()) {
            if (mConfToolbar != null) {
                mConfToolbar.setVisibility(View.GONE);
                // The old toolbar is hidden before the lookup so that only one toolbar stays
                // visible. The replacement has received none of the earlier updates, so it is
                // given the presenter listener and the current camera, mic and speaker state
                // below.
                mConfToolbar = (ConfToolbar) findViewById(getToolbarLayout());
                mConfToolbar.reloadMenu();
                mConfToolbar.setVisibility(View.VISIBLE);
                mConfToolbar.setListener(mInMeetingPresenter);
                mConfToolbar.updateCameraBtn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
                // The mic button takes a mute flag, so the mic state is inverted here.
                mConfToolbar.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                mConfToolbar.updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
            }
        }
    }
}
