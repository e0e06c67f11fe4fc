package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.huawei.chatpermission.ChatPermissionSdkWrapper;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.eventbus.InMeetingStartEvent;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.subscriber.InMeetingSubscriber;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PageCutCacheUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * InMeeting Presenter
 */
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {

    private static final String TAG = null;

    private boolean isNormalFinish;
    private boolean isPush;
    private InMeetingHelper mInMeetingHelper;
    private InMeetingView mInMeetingView;
    private InMeetingSubscriber mInMeetingSubscriber;
    /**
     * Set by recordDataForShowFloatWindow, cleared in onPause.
     */
    private boolean isReCordData;

    /**
     * Static, so it outlives this presenter; cleared in onDestroy.
     */
    static boolean isDoingTransToConf;

    @Override
    public void onClickSwitchCamera() {
        // When the redirect reports support, the method body is skipped.
        if (RedirectProxy.redirect("onClickSwitchCamera()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            return;
        }
        mInMeetingHelper.getDeviceHelper().switchCamera();
    }

    @Override
    public void onClickTransVideo() {
        if (RedirectProxy.redirect("onClickTransVideo()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            return;
        }
        mInMeetingHelper.getCallHelper().switchToVideo();
    }

    @Override
    public void onClickVideoToAudio() {
        if (RedirectProxy.redirect("onClickVideoToAudio()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getCallHelper().switchToAudio();
    }

    @Override
    public void onClickVoteBtn() {
        if (RedirectProxy.redirect("onClickVoteBtn()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        goVoteActivity();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Popups are hidden before the helpers react, as their layout belongs to the old
        // orientation.
        if(mInMeetingView != null) {
            mInMeetingView.setPopupDialogHidden();
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().checkRotation();
            mInMeetingHelper.getConfRecordHelper().onConfigurationChanged(newConfig);
            mInMeetingHelper.getCommonHelper().onConfigurationChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // isNormalFinish turns true only in onStart, so a presenter destroyed before it ever
        // started asks for the float view to be hidden in the foreground.
        ConfUIConfig.getInstance().setForegroundHideFloatView(!isNormalFinish);
        if (mInMeetingHelper != null) {
            // Each helper drops its listeners before being destroyed, so no callback reaches a
            // helper that is already torn down.
            mInMeetingHelper.getConfHelper().removeListener();
            mInMeetingHelper.getConfHelper().destroy();
            mInMeetingHelper.getCallHelper().removeListener();
            mInMeetingHelper.getCallHelper().destroy();
            mInMeetingHelper.getShareHelper().removeListener();
            mInMeetingHelper.getShareHelper().destroy();
            mInMeetingHelper.getDeviceHelper().removeListener();
            mInMeetingHelper.getDeviceHelper().destroy();
            mInMeetingHelper.getDataConfHelper().removeListener();
            mInMeetingHelper.getDataConfHelper().destroy();
            mInMeetingHelper.getCommonHelper().removeListener();
            mInMeetingHelper.getCommonHelper().destroy();
            // The chat helper is released only when conference chat is enabled, matching when it
            // is in use.
            if (TupConfig.isNeedConfChat()) {
                mInMeetingHelper.getChatHelper().removeListener();
                mInMeetingHelper.getChatHelper().destroy();
            }
            mInMeetingHelper.getWaitingRoomHelper().removeListener();
            mInMeetingHelper.getConfRecordHelper().removeListener();
            mInMeetingHelper.getConfRecordHelper().resetRecordRequestStatus();
        }
        if (mInMeetingView != null) {
            mInMeetingView.setToolbarVisibility(View.GONE);
            mInMeetingView.unRegisterProximityMonitoring();
            mInMeetingView = null;
        }
        // This flag is static and shared by all instances, so it is cleared here or the next
        // meeting screen would still see a transfer in progress.
        isDoingTransToConf = false;
        disableOrientationListener();
        mInMeetingHelper = null;
        PageCutCacheUtil.getInstance().clear("contactSelected");
        if (mInMeetingSubscriber != null) {
            mInMeetingSubscriber.destroy();
        }
        // The singleton would otherwise keep a reference to this destroyed presenter.
        SimCallStateHelper.getInstance().setListener(null);
        // Records when the howling mute state ended so a later screen can tell how long ago it
        // was.
        if (ConfUIState.getInstance().isOnHowlingMuteState()) {
            ConfUIState.getInstance().setShowHowlingMuteFinishTime(System.currentTimeMillis());
        }
    }

    /**
     * 收到UI要求“打开/关闭麦克风”消息
     *
     * @param isMuteMicNow true:当前麦克风状态(已静音),  false:当前麦克风状态(未静音)
     */
    public void onInMeetingMuteMicEvent(boolean isMuteMicNow) {
        if (RedirectProxy.redirect("onInMeetingMuteMicEvent(boolean)", new Object[]{new Boolean(isMuteMicNow)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().muteSelf(isMuteMicNow);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (RedirectProxy.redirect("onPageScrollStateChanged(int)", new Object[]{new Integer(state)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        if (RedirectProxy.redirect("onPageSelected(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().onPageSelected(position);
            // Both the common and the information security helpers track the selected page.
            mInMeetingHelper.getInformationSecurityHelper().onPageSelected(position);
        }
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isReCordData = false;
    }

    public void onRestart() {
        if (RedirectProxy.redirect("onRestart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Watch requests are restarted only for video meetings, for the page currently shown.
        if (mInMeetingView != null && confBaseInfo != null && confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            HCLog.info(TAG, "in meeting view is visible, start watch request on page " + mInMeetingView.getViewPageCurrentItem());
            mInMeetingView.startMultiStreamScanRequest(mInMeetingView.getViewPageCurrentItem());
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null && mInMeetingView != null) {
            mInMeetingHelper.getInformationSecurityHelper().onResume();
            if (ChatPermissionSdkWrapper.getInstance().isLocalOnlyCall()) {
                mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_participant_add);
                mInMeetingView.setParticipantBtnText(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str));
            }

            // In a conference the participant image and text set here override the invite ones set
            // above for a local-only call.
            if (NativeSDK.getConfMgrApi().isInConf()) {
                if (ConfUIConfig.getInstance().isConfLocked()) {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participan_lock);
                } else {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participant);
                }
                mInMeetingView.setParticipantBtnText(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_participant_str));
                if (ConfUIConfig.getInstance().isNeedClickShare()) {
                    // The flag is cleared before onClickShare so the pending share runs only once.
                    ConfUIConfig.getInstance().setNeedClickShare(false);
                    onClickShare();
                }
            }
            updateMoreRedPointVisible();
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                ShowAudienceSizeInfo showAudienceSizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
                ConfRoleStrategyFactory.getStrategy().updateBeforeConfAudienceSize(mInMeetingView, showAudienceSizeInfo);
            }
            initMessageNum();
            if (NativeSDK.getConfStateApi().getCommercialStatus() == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE
                && ConfUIConfig.getInstance().isWebinarHost() && !ConfUIConfig.getInstance().isCloseInactiveDialog()) {
                    mInMeetingView.updateResourceInactivePromptStatus(false);
            }
        }
        InMeetingUtils.doFloatWindowLogic();
        // The base onResume runs last, after the view state and float window logic are updated.
        super.onResume();
    }

    @Override
    public void onSimInComingStateChanged() {
        if (RedirectProxy.redirect("onSimInComingStateChanged()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            // The button gets the inverse of getMicState, refreshed when the SIM call state
            // changes.
            mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        }
    }

    public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (!InMeetingUtils.isShowVideoConfView(
            confBaseInfo == null || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)) {
            // Proximity monitoring is set up only for a non-video view with a pending or connected
            // call, not a notify call, and with audio not routed to the loudspeaker.
            if (!ChatPermissionSdkWrapper.getInstance().isNotifyCall() && (ChatPermissionSdkWrapper.getInstance().isCallPending()
                    || NativeSDK.getConfStateApi().getConfIsConnected())
                    && NativeSDK.getDeviceMgrApi().getAudioRoute() != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                mInMeetingView.configProximityMonitoring();
            }
        }
        isNormalFinish = true;
        ConfUIConfig.getInstance().setForegroundHideFloatView(true);
        if (isPush && Login.getPushApi() != null) {
            Login.getPushApi().addUTPush();
        }
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            uploadPrivacyVersion(); // 匿名入会时才上报隐私协议版本号
        }
        HCLog.info(TAG, "onStart getFloatWindowType " + ConfUIConfig.getInstance().getFloatWindowType());
        if (ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.VIDEO) {
            //如果是在数据页
            if (mInMeetingView.getFragmentItem(0) instanceof DataFragment) {
                mInMeetingView.setViewPageCurrentItem(1);
            } else {
                mInMeetingView.setViewPageCurrentItem(0);
            }
        }
        if (ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.DATA
            || ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.WAIT_ROOM) {
            mInMeetingView.setViewPageCurrentItem(0);
        }
        // Resetting to NONE makes the page restore above happen once per return from the float
        // window.
        ConfUIConfig.getInstance().setFloatWindowType(Constants.ViewType.NONE);
        //界面开始可见时，发送会议界面可展示的事件
        EventBus.getDefault().post(new InMeetingStartEvent());
    }

    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Recording runs before the early returns below, so the page and fragment to restore are
        // saved even when a HiCar activity is current or this is not the latest meeting screen.
        recordDataForShowFloatWindow();
        if (HCActivityManager.getInstance().getHiCarCurActivity() != null) {
            return;
        }
        // An older meeting screen stopping must not cancel the watches of the newer one.
        if (mInMeetingView != null && !ConfUIState.getInstance().isLatestInMeetingActivity((Activity) mInMeetingView)) {
            //非最新的会中界面，直接返回。
            HCLog.error(TAG, "not latest meeting ui, just return");
            return;
        }
        HCLog.info(TAG, "in meeting view is invisible, cancel all watch requests "
            + mInMeetingView.getActivity() + " " + this);
        if (!FloatWindowsManager.getInstance().isVideoFloatMode()) {
            // An empty watch list cancels every video watch request while the screen is not
            // visible; in video float mode the watches are kept because the floating window still
            // shows the streams.
            NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
        } else {
            HCLog.info(TAG, "no need to cancel watch in floating mode");
        }
    }

    @Override
    public void onToolbarVisibilityChanged(boolean isVisibility) {
        if (RedirectProxy.redirect("onToolbarVisibilityChanged(boolean)", new Object[]{new Boolean(isVisibility)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView == null) {
            HCLog.info(TAG, "onToolbarVisibilityChanged mInMeetingView null");
            return;
        }
        // The view is implemented by InMeetingActivity, so it can be cast to read whether it is
        // destroyed.
        Activity activity = (InMeetingActivity)mInMeetingView;
        boolean isDestroy = activity.isDestroyed();
        EventBus.getDefault().post(new ToolbarState(isVisibility, isDestroy));
        // The page index is shown only while the toolbar is hidden, and the status bar follows the
        // toolbar.
        mInMeetingView.setPageIndexVisibility(isVisibility ? View.GONE : View.VISIBLE);
        mInMeetingView.updateBottomTipsLayout(isVisibility, SubtitlesManager.getInstance().isShowSubtitles());
        LayoutUtil.setStatusBarVisibility(mInMeetingView.getActivity(), isVisibility);
    }

    public void openOrCloseMic() {
        if (RedirectProxy.redirect("openOrCloseMic()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        boolean isMicMute = NativeSDK.getDeviceMgrApi().getMicState();
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        // When getMicState returns false, audio input is enabled before the toggle.
        if (!isMicMute) {
            HCLog.info(TAG, "open mic and enable audio input");
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
        }
        //点击麦克风埋点
        String btnName =
            Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_mic_btn);
        addUTUiUserClickWithStatus(btnName, isMicMute);
        // The conference mute is used only when in a conference with a non-empty attendee list; a
        // null or empty list falls back to muting the local device.
        if (NativeSDK.getConfMgrApi().isInConf()
            && attendeeInfoList != null && attendeeInfoList.size() != 0) {
            // Following onInMeetingMuteMicEvent, the argument is the mic state before the click,
            // true meaning muted.
            mInMeetingHelper.getConfHelper().muteSelf(isMicMute);
        } else {
            //打开或关闭麦克风
            mInMeetingHelper.getDeviceHelper().setLocalMicMute(isMicMute);
        }
    }

    public void recordDataForShowFloatWindow() {
        if (RedirectProxy.redirect("recordDataForShowFloatWindow()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Records at most once per cycle: isReCordData is set here and cleared only in onPause, so
        // a second onStop without a pause keeps the first snapshot.
        synchronized (this) {
            if (isReCordData) {
                return;
            }
            if (mInMeetingView != null) {
                //记录回到会中界面需要恢复的页码
                ConfUIConfig.getInstance().setRestorePageIndex(mInMeetingView.getViewPageCurrentItem());
                BaseFragment fragment = mInMeetingView.getCurrentFragment();
                ConfUIConfig.getInstance().setViewType(fragment);
                isReCordData = true;
            }
        }
    }

    public void refreshEncryptionConfView() {
        if (RedirectProxy.redirect("refreshEncryptionConfView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Only encrypted calls are affected; otherwise nothing changes.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                mInMeetingView.reloadToolbarMenu();
                mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                initSpeakerBtn();
                mInMeetingView.setRotateScreenVisibility(View.GONE);
                mInMeetingView.showEncryptionConfDesc(true);
                // The encryption image is shown only once the Nsdk reports ready.
                if (ConfUIConfig.getInstance().isNsdkReady()) {
                    mInMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
                }
            } else {
                // Outside a conference the participant, video switch and invite buttons are
                // hidden.
                mInMeetingView.showEncryptCallInfo(Utils.getResContext().getString(R.string.hwmconf_audio_encryption_connected));
                mInMeetingView.setParticipantBtnVisibility(View.GONE, false);
                mInMeetingView.setTransVideoBtnVisibility(View.GONE);
                mInMeetingView.setInviteBtnVisibility(View.GONE);
            }
        }
    }

}
