package com.huawei.hwmconf.presentation.presenter;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.wrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.subscriber.InMeetingSubscriber;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final long MAX_WAIT_ROLE_CHANGED_DELAY = 1000;
    private static final String TAG = InMeetingPresenter.class.getSimpleName();

    private boolean isNormalFinish;

    private boolean isReCordData;

    private boolean hasClickedMic;

    /**
     * This is static, so it is shared by every presenter instance.
     */
    static boolean isDoingTransToConf;

    private boolean isPush;

    private InMeetingView mInMeetingView;

    private InMeetingHelper mInMeetingHelper;

    private InMeetingSubscriber mInMeetingSubscriber;

    private boolean isPersonalUser;

    private String serverAddress;

    private int lastRotation;

    private boolean inForbiddenAudioForAllMuteReasonState;

    private long inForbiddenAudioForAllMuteReasonStateStart;

    private String actionForCheckPermission;

    public InMeetingPresenter(@NonNull InMeetingView view, @NonNull InMeetingHelper inMeetingHelper) {
        super(view);
        isReCordData = false;
        isNormalFinish = true;
        hasClickedMic = false;
        inForbiddenAudioForAllMuteReasonState = false;
        inForbiddenAudioForAllMuteReasonStateStart = 0;
        serverAddress = "";
        lastRotation = 0;
        mInMeetingView = view;
        mInMeetingHelper = inMeetingHelper;
        // The helper listeners are registered when the presenter is created. The chat listener is
        // added only when conference chat is needed.
        mInMeetingHelper.getConfHelper().addListener();
        mInMeetingHelper.getCallHelper().addListener();
        mInMeetingHelper.getShareHelper().addListener();
        mInMeetingHelper.getDeviceHelper().addListener();
        mInMeetingHelper.getDataConfHelper().addListener();
        mInMeetingHelper.getCommonHelper().addListener();
        mInMeetingHelper.getWaitingRoomHelper().addListener();
        mInMeetingHelper.getConfRecordHelper().addListener();
        mInMeetingHelper.getInformationSecurityHelper().addListener();
        if (TupConfig.isNeedConfChat()) {
            mInMeetingHelper.getChatHelper().addListener();
        }
        // This presenter replaces any earlier listener on the shared SimCallStateHelper.
        SimCallStateHelper.getInstance().setListener(this);
        // The cached attendee list is cleared for the new presenter.
        ConfUIConfig.getInstance().setAttendeeList(null);
    }

    private void addUTUiUserClickWithStatus(String key, boolean status) {
        try {
            // The "hwmconf_" prefix is dropped and the status is sent as "1" or "0". For example,
            // the key "hwmconf_mic" with true is reported as "mic" with status "1". If the JSON
            // cannot be built, the click is not reported.
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", key.replace("hwmconf_", ""),
                    new JSONObject().put("status", status ? "1" : "0"));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClickWithStatus JSONException");
        }
    }

    private void checkPermission() {
        // The mic and camera lookups run on a sub thread, and the result is handled on the main
        // thread. Errors are only logged, so no permission request follows a failure.
        getRequestPermissionType().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(requestPermissionType -> onRequestPermissionTypeReady(requestPermissionType),
                        throwable -> HCLog.error(TAG, "checkPermission:" + throwable.toString()));
    }

    /**
     * Maps the difference between two screen rotations to a clockwise, anticlockwise or unknown turn.
     */
    private int checkRotation(int rotation, int lastRotation) {
        // The rotation step is the new value minus the last, and it wraps every four steps. So -1
        // or 3 means anticlockwise and 1 or -3 means clockwise. For example, going from 3 to 0
        // gives -3, which counts as clockwise. A difference of 0 or ±2 gives unknown and is
        // logged.
        int rotationDifference = rotation - lastRotation;
        if (rotationDifference == -1 || rotationDifference == 3) {
            return Constants.RotationOrientationType.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode();
        } else if (rotationDifference == 1 || rotationDifference == -3) {
            return Constants.RotationOrientationType.SCREEN_ROTATION_CLOCKWISE.getTypeCode();
        } else {
            HCLog.error(TAG, "checkRotation error\uff0c newRotation = " + rotation + ", lastRotation = " + lastRotation);
            return Constants.RotationOrientationType.SCREEN_ROTATION_UNKNOWN.getTypeCode();
        }
    }

    private void dealChangeSpeaker(boolean isSpeakerOn, AudioRouteType type) {
        if (mInMeetingHelper != null && mInMeetingView != null) {
            // A missing route type is reported as -1.
            Foundation.getUTHandle().addUTAudioRouterInfo(type != null ? type.getValue() : -1, 0);
            NativeSDK.getDeviceMgrApi().changeAudioRouter();
            ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // without meeting info the conference is treated as a video one
            boolean isVideo = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            // Proximity monitoring is only changed when the video view is not shown and
            // ChatPermissionSdkWrapper reports not enabled. In every other case it is left as it
            // is.
            if (!InMeetingUtils.isShowVideoConfView(isVideo) && !ChatPermissionSdkWrapper.getInstance().isEnabled()) {
                if (isSpeakerOn) {
                    mInMeetingView.configProximityMonitoring();
                } else {
                    mInMeetingView.unRegisterProximityMonitoring();
                }
            } else {
                HCLog.info(TAG, "isAudio: false");
            }
        }
    }

    private void disableOrientationListener() {
        if (mInMeetingView != null) {
            mInMeetingView.enableOrientationListener(false);
        }
    }

    private PopupDialogStyle getMoreMenuPopupDialogStyle() {
        boolean isPortrait = Utils.getResContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        PopupDialogStyle style = new PopupDialogStyle();
        // In portrait the popup uses width -1, full screen and slides in from the bottom.
        // Otherwise it is 248dp wide.
        style.setWidth(isPortrait ? -1 : DensityUtil.dp2px(248.0F));
        style.setHeight(-1);
        style.setFullScreen(isPortrait);
        style.setShowFromBottom(isPortrait);
        return style;
    }

    private Observable<String> getRequestPermissionType() {
        // zip emits only once both the mic and the camera values are available. An error from
        // either source ends the stream.
        return Observable.zip(HWMBizSdk.getConfSysDaoApi().isTurnOnMic(), HWMBizSdk.getConfSysDaoApi().isTurnOnCamera(),
                (isTurnOnMic, isTurnOnCamera) -> buildRequestPermissionType(isTurnOnMic, isTurnOnCamera));
    }

    private void goRouteVirtualBackgroundActivity() {
        if (mInMeetingView != null) {
            mInMeetingView.goRouteVirtualBackgroundActivity();
        }
    }

    private boolean handleActionReturnToConf(Intent intent, String action) {
        // action must not be null. This returns true only while a conference is running, after the
        // conference and waiting-room data are restored from the intent.
        if (action.equals(ConfRouter.ACTION_RETURN_TO_CONF) && NativeSDK.getConfMgrApi().isInConf()) {
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
            return true;
        }
        return false;
    }

    private boolean handleCallControl(PopWindowItem item) {
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " handleCallControl mInMeetingHelper is null ");
            return false;
        }
        // Returning true tells the caller the item is consumed and no other handler should run.
        if (item.getId() == R.id.hwmconf_more_menu_audio_to_video) {
            mInMeetingHelper.getCallHelper().switchToVideo();
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_video_to_audio) {
            mInMeetingHelper.getCallHelper().switchToAudio();
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_switch_camera) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "video_swap", null);
            mInMeetingHelper.getDeviceHelper().switchCamera();
            return true;
        }
        return false;
    }

    private void handleCameraPermissionGrant() {
        // A start-call action opens the camera at once, without the in-conference, permission and
        // bandwidth checks below.
        if (ConfRouter.ACTION_START_CALL.equals(actionForCheckPermission)) {
            HCLog.info(TAG, "action start call, open camera.");
            mInMeetingHelper.getDeviceHelper().openCamera(true);
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, is InConf is false");
            return;
        }
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // Hosts and co-hosts may open the camera even when opening cameras is not allowed for the
        // conference.
        if (!NativeSDK.getConfStateApi().getIsAllowOpenCamera()
                && selfRole != ConfRole.ROLE_COHOST && selfRole != ConfRole.ROLE_HOST) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, but IsAllowOpenCamera is false");
            return;
        }
        // Low video bandwidth keeps the camera closed even after permission is granted.
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, but in lowVideoBw");
            return;
        }
        mInMeetingHelper.getDeviceHelper().openCamera(true);
    }

    private boolean handleConfControl(PopWindowItem item, @NonNull AttendeeInfo attendeeInfo) {
        if (mInMeetingView == null || mInMeetingHelper == null) {
            return false;
        }
        int userId = attendeeInfo.getUserId();
        if (item.getId() == R.id.hwmconf_menu_rename) {
            handleRenameAudience(item.isSelected(), userId, attendeeInfo.getName());
            return true;
        } else if (item.getId() == R.id.hwmconf_inmeeting_chat_btn) {
            mInMeetingView.goRouteConfMsgActivity();
            // Opening the chat clears the new private-chat reminder flag.
            PreferenceUtils.save("mjet_preferences", "private_chat_new_remind",
                    false, Utils.getApp());
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_start_or_stop_share) {
            mInMeetingHelper.getShareHelper().onClickShare();
            return true;
        } else if (item.getId() == R.id.hwmconf_inmeeting_simul_interpret) {
            ConfUIConfig.getInstance().setShowInterpretRedDot(false);
            mInMeetingView.goRouteLanguageChannelActivity();
            return true;
        } else {
            return handleOtherPopItem(item, userId);
        }
    }

    private void handleConfOrCallControl(PopWindowItem item, @NonNull AttendeeInfo attendeeInfo) {
        // Call items are tried first, then conference items. Only an item neither of them handles
        // goes to the custom menu listener.
        if (handleCallControl(item) || handleConfControl(item, attendeeInfo)) {
            return;
        }
        // This info is only needed for the custom listener, so it is built after the built-in
        // handlers have declined the item.
        ConfInfo confInfo =
                ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        OnMenuItemClickListener onMenuItemClickListener = ConfUI.getOnMenuItemClickListener();
        if (onMenuItemClickListener != null && item.getTag() != null
                && item.getTag() instanceof IConfMenu) {
            onMenuItemClickListener.onCustomMenuItemClick((IConfMenu) item.getTag(), confInfo);
        }
    }

    private void handleInviteAttendee() {
        // personal users are asked to create an enterprise before inviting
        if (isPersonalUser && mInMeetingView != null) {
            mInMeetingView.showCreateEnterpriseDialog((dialog, button, position) ->
                    onCreateEnterpriseDialogClick(dialog, button, position));
            return;
        }
        if (mInMeetingView != null) {
            // Proximity monitoring is switched off before leaving for the add-attendees page.
            mInMeetingView.unRegisterProximityMonitoring();
            ParticipantAddHelper.goRouteAddAttendeesPage(mInMeetingView.getActivity());
        } else {
            HCLog.info(TAG, "handleConfControl run else");
        }
    }
}
