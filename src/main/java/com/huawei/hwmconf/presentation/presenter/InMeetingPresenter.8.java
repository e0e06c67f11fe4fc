package com.huawei.hwmconf.presentation.presenter;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.wrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.HomePageTabSwitchState;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the in-meeting screen, also serving as toolbar, SIM call state and remote control
 * toolbar listener. Every method that checks RedirectProxy skips its own body and returns when the
 * redirect reports isSupport, so any logic added to a method must go after that check.
 */
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final String TAG = null;

    /**
     * Static, so the value is shared by every presenter instance, not kept per screen;
     * setIsDoingTransToConf on one instance changes what all of them see.
     */
    static boolean isDoingTransToConf;

    private InMeetingView mInMeetingView;

    private InMeetingHelper mInMeetingHelper;

    private boolean isNormalFinish;

    private boolean isPersonalUser;

    public void reloadSpeakerBtn() {
        if (RedirectProxy.redirect("reloadSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // When the device reports no speak state, both speaker controls are hidden and the meeting
        // and call checks are skipped.
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.GONE);
            return ;
        }

        if (NativeSDK.getConfMgrApi().isInConf()) {
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // A missing meeting info is treated the same as a video meeting, so the video-layout
            // choice is made rather than the audio one.
            if (InMeetingUtils.isShowVideoConfView(confBaseInfo == null
                    || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)) {
                mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
            } else {
                mInMeetingView.setSpeakerBtnVisibility(View.VISIBLE, View.GONE);
            }
        } else if (ChatPermissionSdkWrapper.getInstance().isCallActive()) {
            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
        }
    }

    public void updateInviteTokenState() {
        if (RedirectProxy.redirect("updateInviteTokenState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.setFinishAndRouteOthers(true);
    }

    public void showInMeetingTopDialog(DialogParams dialogParams) {
        if (RedirectProxy.redirect("showInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)",
                new Object[]{dialogParams}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showInMeetingTopDialog(dialogParams);
        }
    }

    @Override
    public void showFloatAndSwitchToContactPage() {
        if (RedirectProxy.redirect("showFloatAndSwitchToContactPage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Exit runs before the tab switch event is posted, so the contact tab is requested only
        // after the meeting screen has been left.
        onClickExit();
        EventBus.getDefault().post(new HomePageTabSwitchState(HomePageTabSwitchState.TabName.CONTACT));
    }

    public void showReconnectDataConf() {
        if (RedirectProxy.redirect("showReconnectDataConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showToast(com.huawei.hwmconf.sdk.util.Utils.getResContext().getString(R.string.hwmconf_share_reconnect),
                    2000, Gravity.CENTER);
        }
    }

    @Override
    public void onClickBubbleTips() {
        if (RedirectProxy.redirect("onClickBubbleTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void setCameraAngle(int angle) {
        if (RedirectProxy.redirect("setCameraAngle(int)", new Object[]{new Integer(angle)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // There is no null check here, unlike the share methods, so the helper must already be set
        // when this is called.
        mInMeetingHelper.getDeviceHelper().setCameraAngle(angle);
    }

    public void updateShareState() {
        if (RedirectProxy.redirect("updateShareState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().onClickShare();
        }
    }

    public void returnContactsData(Intent data) {
        if (RedirectProxy.redirect("returnContactsData(android.content.Intent)", new Object[]{data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfUI.getInstance();
        ConfUI.getAddAttendees().dealContactSelect(data);
    }

    public void startShareScreen(Intent data) {
        if (RedirectProxy.redirect("startShareScreen(android.content.Intent)", new Object[]{data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().startShareScreen(data);
        }
    }

    public void uploadPrivacyVersion() {
        if (RedirectProxy.redirect("uploadPrivacyVersion()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // If the preference was never written, the empty default is still passed to the upload.
        String signedversion = PreferenceUtils.read("mjet_preferences",
                "privacy_version", "", Utils.getApp());
        // The upload result is only logged; success and failure both leave presenter state
        // unchanged.
        HWMBizSdk.getPrivacyApi().uploadSignVersion(signedversion, true, PrivacyType.MOBILE_PRIVACY_STATEMENT)
                .subscribe(result -> {
                    if (RedirectProxy.redirect("lambda$uploadPrivacyVersion$15(java.lang.String)", new Object[]{result}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "[uploadSignVersion] success: ");
                }, throwable -> {
                    if (RedirectProxy.redirect("lambda$uploadPrivacyVersion$16(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "[uploadSignVersion] failed: " + throwable.toString());
                });
    }

    public void updateInComingState() {
        if (RedirectProxy.redirect("updateInComingState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.setIncomingPageVisibility(View.GONE);
        }
    }

    public void setScreenOrientation(int value) {
        if (RedirectProxy.redirect("setScreenOrientation(int)", new Object[]{new Integer(value)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The view is dereferenced without a check, so it must be set before orientation changes
        // arrive.
        mInMeetingView.setScreenOrientation(value);
    }

    public void showBreakoutListWindow(boolean isVisible) {
        if (RedirectProxy.redirect("showBreakoutListWindow(boolean)", new Object[]{new Boolean(isVisible)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showBreakoutListWindow(isVisible);
        }
    }

    public void updateDeprecatedSDKHintLayout() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null != mInMeetingView) {
            mInMeetingView.updateDeprecatedSDKHintLayout();
        }
    }

    public void setDeprecatedSDKHintVisibility(int visibility) {
        if (RedirectProxy.redirect("setDeprecatedSDKHintVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null != mInMeetingView) {
            mInMeetingView.setDeprecatedSDKHintVisibility(visibility);
        }
    }

    @Override
    public void onDetailBarVisibilityChanged(boolean isShowing) {
        if (RedirectProxy.redirect("onDetailBarVisibilityChanged(boolean)", new Object[]{new Boolean(isShowing)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void showVoteButton() {
        if (RedirectProxy.redirect("showVoteButton()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.setVoteBtnVisibility(true);
        }
    }

    public void showVoteBubble() {
        if (RedirectProxy.redirect("showVoteBubble()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showVoteBubble();
        }
    }

    @Override
    public void showMoreMenu(View view) {
        if (RedirectProxy.redirect("showMoreMenu(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Both the view and the helper are needed: the helper supplies the items and the view
        // shows the popup.
        if (null == mInMeetingView || null == mInMeetingHelper) {
            HCLog.error(TAG, " showMoreMenu mInMeetingView or mInMeetingHelper is null ");
            return;
        }

        List itemList = mInMeetingHelper.getCommonHelper().getMoreItemList();
        // A null or empty item list returns before any popup is built, so an empty menu is never
        // shown and the message count is not refreshed.
        if (null == itemList || itemList.size() == 0) {
            HCLog.info(TAG, "showMoreMenu itemList == null");
            return;
        }

        PopupDialogStyle popPrams = getMoreMenuPopupDialogStyle();
        // Clicks are forwarded with the item and its position as given by the popup.
        mInMeetingView.showPopupLayout(popPrams, itemList, (item, position) -> onMoreMenuItemClick(item, position));

        // Runs after the popup is shown, so the message count is refreshed only when the menu
        // actually opens.
        initMessageNum();
    }

    public void updateInviteShareState(InviteShareState inviteShareState) {
        if (RedirectProxy.redirect("updateInviteShareState(com.huawei.hwmconf.presentation.eventbus.InviteShareState)",
                new Object[]{inviteShareState}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null == mInMeetingView) {
            HCLog.info(TAG, " subscribeInviteShareState mInMeetingView is null ");
            return;
        }

        // The state argument must not be null; it is read without a check. An invite share without
        // the dialog flag starts sharing directly, one with the flag shows the dialog, and a state
        // that is not an invite share does nothing.
        if (inviteShareState.isInviteShare() && !inviteShareState.isShowInviteShareDialog()) {
            onClickShare();
        } else if (inviteShareState.isInviteShare()) {
            showInviteShareDialog();
        }
    }

    public void setIsDoingTransToConf(boolean isDoingTransToConf) {
        if (RedirectProxy.redirect("setIsDoingTransToConf(boolean)", new Object[]{new Boolean(isDoingTransToConf)},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Writes the static field, so the class name is used rather than this.
        InMeetingPresenter.isDoingTransToConf = isDoingTransToConf;
    }

    public void setIsNormalFinish(boolean normalFinish) {
        if (RedirectProxy.redirect("setIsNormalFinish(boolean)", new Object[]{new Boolean(normalFinish)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isNormalFinish = normalFinish;
    }

    public void setNormalFinish(boolean normalFinish) {
        if (RedirectProxy.redirect("setNormalFinish(boolean)", new Object[]{new Boolean(normalFinish)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isNormalFinish = normalFinish;
    }

    public void setPersonalUser(boolean personalUser) {
        if (RedirectProxy.redirect("setPersonalUser(boolean)", new Object[]{new Boolean(personalUser)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isPersonalUser = personalUser;
    }

    /**
     * These hotfixCallSuper__ methods expose the superclass versions to outside callers, since
     * Java allows a super call only from inside the subclass itself.
     */
    @CallSuper
    public void hotfixCallSuper__handleCallEnded(CallRecordInfo info) {
        super.handleCallEnded(info);
    }

    @CallSuper
    public void hotfixCallSuper__handleConfEnded(SDKERR sdkerr, ConfEndInfo info) {
        super.handleConfEnded(sdkerr, info);
    }

    @CallSuper
    public void hotfixCallSuper__handleMeetingInfoChanged(MeetingInfo info) {
        super.handleMeetingInfoChanged(info);
    }

    @CallSuper
    public void hotfixCallSuper__handleOnSelfRoleChanged(ConfRole role) {
        super.handleOnSelfRoleChanged(role);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__showFloatAndSwitchToContactPage() {
        super.showFloatAndSwitchToContactPage();
    }

    public void onLoginSettingLoadedUnchecked(LoginSetting setting) {
        // Lets a caller that cannot declare checked exceptions invoke onLoginSettingLoaded;
        // anything it throws, checked or not, propagates unchanged and unwrapped.
        try {
            onLoginSettingLoaded(setting);
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so no ClassCastException occurs and the original throwable object is thrown as is.
        throw (T) thrown;
    }
}
