package com.huawei.hwmconf.presentation.view.activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.uikit.common.widget.dialog.callback.ConfUiCallback;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.uikit.common.widget.dialog.topdialog.FoldSameTopicTitle;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * hwmsdk ui组件入会页
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements ConfUiCallback {
    private static final String TAG = null;

    /**
     * May be null. Every use in this file checks it first.
     */
    private ConfToolbar mConfToolbar;

    private VideoPageAdapter mVideoPagerAdapter;

    private FoldSameTopicTitle inMeetingTopDialog;

    /**
     * Copied into HCActivityManager before each startActivity and startActivityForResult from this
     * activity.
     */
    private boolean markedWaitingForFinished;

    @Override
    public void updateAudienceJoinBtn(boolean isJoin) {
        // When the redirect reports isSupport, it has handled the call and the whole body is
        // skipped, including the null check. Every method here starts with the same guard keyed by
        // its own signature string.
        if (RedirectProxy.redirect("updateAudienceJoinBtn(boolean)", new Object[]{new Boolean(isJoin)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Not posted to the UI thread. The toolbar is updated on the calling thread.
        if (mConfToolbar != null) {
            mConfToolbar.updateAudienceJoinBtn(isJoin);
        }
    }

    @Override
    public void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean isWhiteTheme, PopupWindowItemCallBack callBack) {
        if (RedirectProxy.redirect("showLeavePopupWindow(java.util.List,java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack)", new Object[]{items, title, new Boolean(isWhiteTheme), callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Built directly on the calling thread, with this activity as the host.
        InMeetingUtils.createLeavePopupWindow(items, title, isWhiteTheme, callBack, getActivity());
    }

    @Override
    public void showMorePopupWindow(View parent, List<PopWindowItem> items, PopupWindowItemCallBack callBack) {
        if (RedirectProxy.redirect("showMorePopupWindow(android.view.View,java.util.List,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack)", new Object[]{parent, items, callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so these
        // show and update methods may be called from any thread. Note that doShowMorePopupWindow
        // takes the items and callback before the anchor view.
        runOnUiThread(() -> doShowMorePopupWindow(items, callBack, parent));
    }

    @Override
    public void showMoreRedPoint(boolean isVisible) {
        if (RedirectProxy.redirect("showMoreRedPoint(boolean)", new Object[]{new Boolean(isVisible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowMoreRedPoint(isVisible));
    }

    @Override
    public void showOrHideToolbar() {
        if (RedirectProxy.redirect("showOrHideToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowOrHideToolbar());
    }

    @Override
    public void showParticipantInviteBubble() {
        if (RedirectProxy.redirect("showParticipantInviteBubble()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowParticipantInviteBubble());
    }

    @Override
    public void showPopupLayout(PopupDialogStyle style, List<PopWindowItem> items, PopupDialogItemCallBack callBack) {
        if (RedirectProxy.redirect("showPopupLayout(com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle,java.util.List,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack)", new Object[]{style, items, callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Holds Configuration.orientation (portrait, landscape or undefined), not a rotation in
        // degrees. It is read before posting, so the checked value is the one handed to
        // doShowPopupLayout.
        int rotation = getResources().getConfiguration().orientation;
        HCLog.info(TAG, "showPopupLayout, rotation:" + rotation);
        // Any other value, such as ORIENTATION_UNDEFINED, drops the request silently instead of
        // laying out the popup for an unknown orientation.
        if (rotation != Configuration.ORIENTATION_PORTRAIT && rotation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        runOnUiThread(() -> doShowPopupLayout(items, callBack, style, rotation));
    }

    @Override
    public void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("showPwdEditDialog(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, hint, onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doShowPwdEditDialog(title, hint, onDialogButtonClick));
    }

    @Override
    public void showRenameDialog(ButtonParams.OnDialogButtonClick onDialogButtonClick, String name, boolean audience) {
        if (RedirectProxy.redirect("showRenameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,boolean)", new Object[]{onDialogButtonClick, name, new Boolean(audience)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // doShowRenameDialog takes the audience flag before the name, the reverse of this method's
        // order.
        runOnUiThread(() -> doShowRenameDialog(onDialogButtonClick, audience, name));
    }

    @Override
    public Dialog showTitleDialog(String title, String message1, String message2, ButtonParams.OnDialogButtonClick positiveButton, String negativeButton, ButtonParams.OnDialogButtonClick negativeClick) {
        // When the redirect handles the call, the caller gets whatever Dialog its result holds
        // instead of one built by showBaseTitleDialog.
        RedirectProxy.Result redirect = RedirectProxy.redirect("showTitleDialog(java.lang.String,java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, message1, message2, positiveButton, negativeButton, negativeClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Dialog) redirect.result;
        }
        return showBaseTitleDialog(title, message1, message2, positiveButton, negativeButton, negativeClick);
    }

    @Override
    public void showToast(String toast, int length, int positionType) {
        if (RedirectProxy.redirect("showToast(java.lang.String,int,int)", new Object[]{toast, new Integer(length), new Integer(positionType)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> {
            // Checked again when the posted task runs, with no instance passed, so the toast
            // itself can be handled separately from the outer call.
            if (RedirectProxy.redirect("lambda$showToast$73(java.lang.String,int,int)", new Object[]{toast, new Integer(length), new Integer(positionType)}, null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            ToastBuilder.showToast3(toast, length, positionType);
        });
    }


    @Override
    public void showVoteBubble() {
        if (RedirectProxy.redirect("showVoteBubble()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Unlike most methods here, this one is not posted through runOnUiThread. The role is
        // read, and the bubble and toolbar views are touched, on the calling thread.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // new Handler() binds to the calling thread's Looper, so the delayed tasks below run on
        // that thread. The thread must have a Looper or the constructor throws.
        Handler handler = new Handler();
        // The shown flag is set 1 s after the bubble appears, not at once. A second call within
        // that second shows the bubble again. Example: a call at t=0 ms shows it, the flag is set
        // at 1000 ms, and it is hidden at 5000 ms.
        if (!ConfUIConfig.getInstance().hasInviteVoteShowed()) {
            HCLog.info(TAG, "show bubble");
            // For attendees the flag is set and hideBubbleTips still runs, even when
            // isContainVote() is false and no bubble was shown.
            if (selfRole == ConfRole.ROLE_ATTENDEE) {
                if (isContainVote()) {
                    showBubbleTips(getResources().getString(R.string.hwmconf_vote_guest_tips), BubbleUsageType.VOTE_ATTENDEE);
                }
                handler.postDelayed(() -> {
                    if (RedirectProxy.redirect("lambda$showVoteBubble$0()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                        return;
                    }
                    ConfUIConfig.getInstance().setHasInviteVoteShown(true);
                }, 1000);
                handler.postDelayed(this::hideBubbleTips, 5000);
            } else if (selfRole == ConfRole.ROLE_AUDIENCE) {
                if (mConfToolbar != null) {
                    mConfToolbar.showVoteBubble();
                }
                handler.postDelayed(() -> {
                    if (RedirectProxy.redirect("lambda$showVoteBubble$1()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                        return;
                    }
                    ConfUIConfig.getInstance().setHasInviteVoteShown(true);
                }, 1000);
                handler.postDelayed(() -> onVoteBubbleTimeout(), 5000);
            } else {
                // Any other role leaves the flag unset, so a later call can still show the bubble
                // if the role changes.
                HCLog.info(TAG, "No need to show bubble since your role is :" + selfRole);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (RedirectProxy.redirect("startActivity(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Before every launch from this activity, the current markedWaitingForFinished is pushed
        // into HCActivityManager, so the manager sees the value in force at launch time.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (RedirectProxy.redirect("startActivityForResult(android.content.Intent,int)", new Object[]{intent, new Integer(requestCode)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Same handoff as startActivity, so launches that expect a result carry the flag too.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startMultiStreamScanRequest(int maxCount) {
        if (RedirectProxy.redirect("startMultiStreamScanRequest(int)", new Object[]{new Integer(maxCount)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doStartMultiStreamScanRequest(maxCount));
    }

    /**
     * Delivered on the main thread. A null event is ignored. Otherwise finishForRouterOther gets
     * the event's finishAndRouterOther flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingFinishEvent(InMeetingFinishEvent event) {
        if (RedirectProxy.redirect("subscribeInMeetingFinishEvent(com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent)", new Object[]{event}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (event != null) {
            finishForRouterOther(event.finishAndRouterOther);
        }
    }

    @Override
    public void switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean isShowCountingTime) {
        if (RedirectProxy.redirect("switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean)", new Object[]{new Boolean(isShowCountingTime)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSwitchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(isShowCountingTime));
    }

    @Override
    public void switchOnlyAttendeeWaitingBeforeConf() {
        if (RedirectProxy.redirect("switchOnlyAttendeeWaitingBeforeConf()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread. Nothing happens when the adapter is not yet set.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyAttendeeWaitingBeforeConf();
        }
    }

    @Override
    public void switchOnlyAttendeeWaitingRoom() {
        if (RedirectProxy.redirect("switchOnlyAttendeeWaitingRoom()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyAttendeeWaitingRoom();
        }
        // The audio conference page is hidden even when the adapter is null.
        setAudioConfPageVisibility(View.GONE);
    }

    @Override
    public void switchViewPage(int viewPageType) {
        if (RedirectProxy.redirect("switchViewPage(int)", new Object[]{new Integer(viewPageType)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSwitchViewPage(viewPageType));
    }

    @Override
    public void transCallToConfUI() {
        if (RedirectProxy.redirect("transCallToConfUI()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doTransCallToConfUI());
    }

    @Override
    public void unRegisterProximityMonitoring() {
        if (RedirectProxy.redirect("unRegisterProximityMonitoring()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Passes this activity so SensorTracker can drop the listener tied to it.
        SensorTracker.getInstance().unRegisterSensor(this);
    }

    @Override
    public void updateAudienceWatchTips(boolean isShow, boolean isAutoHide) {
        if (RedirectProxy.redirect("updateAudienceWatchTips(boolean,boolean)", new Object[]{new Boolean(isShow), new Boolean(isAutoHide)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateAudienceWatchTips(isShow, isAutoHide));
    }

    @Override
    @TimeConsume(limit = 500)
    public void updateBottomTipsLayout(boolean shouldCountDown,boolean isPortrait) {
        if (RedirectProxy.redirect("updateBottomTipsLayout(boolean,boolean)", new Object[]{new Boolean(shouldCountDown), new Boolean(isPortrait)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The adapter is null-checked inside the posted task, so its value when the task runs is
        // what counts.
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.updateBottomTipsLayout(shouldCountDown,isPortrait);
            }
        });
    }

    @Override
    public void updateCallInfo(CallInfoModel callInfo) {
        if (RedirectProxy.redirect("updateCallInfo(com.huawei.hwmconf.presentation.model.CallInfoModel)", new Object[]{callInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateCallInfo(callInfo));
    }

    @Override
    public void updateCameraBtn(boolean isOpen) {
        if (RedirectProxy.redirect("updateCameraBtn(boolean)", new Object[]{new Boolean(isOpen)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateCameraBtn(isOpen));
    }

    @Override
    public void updateChatMenuStatus(boolean isVisible) {
        if (RedirectProxy.redirect("updateChatMenuStatus(boolean)", new Object[]{new Boolean(isVisible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateChatMenuStatus(isVisible));
    }

    @Override
    public void updateConfInfo(MeetingInfo info) {
        if (RedirectProxy.redirect("updateConfInfo(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateConfInfo(info));
    }

    @Override
    public void updateDataCodecInfo(DataQosInfo dataQosInfo) {
        if (RedirectProxy.redirect("updateDataCodecInfo(com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo)", new Object[]{dataQosInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateDataCodecInfo(dataQosInfo));
    }

    @Override
    public void updateDeprecatedSDKHintLayout() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintLayout()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateDeprecatedSDKHintLayout());
    }

    @Override
    public void updateDialogCloseStatus(boolean closeInactiveDialog) {
        if (RedirectProxy.redirect("updateDialogCloseStatus(boolean)", new Object[]{new Boolean(closeInactiveDialog)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Kept in the ConfUIConfig singleton rather than on this activity, so the setting outlives
        // it.
        ConfUIConfig.getInstance().setCloseInactiveDialog(closeInactiveDialog);
    }

    @Override
    public void updateDialogParamYByHeight(int height) {
        if (RedirectProxy.redirect("updateDialogParamYByHeight(int)", new Object[]{new Integer(height)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The top dialog may not exist yet, and then the call does nothing.
        if (inMeetingTopDialog != null) {
            inMeetingTopDialog.setDuration(height);
        }
    }

    @Override
    public void updateHandsBtn(boolean up) {
        if (RedirectProxy.redirect("updateHandsBtn(boolean)", new Object[]{new Boolean(up)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateHandsBtn(up));
    }

}
