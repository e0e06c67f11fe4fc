/*
 * Turns conference SDK callbacks into local state changes, CDN push adjustments, toasts and
 * dialogs, and numbered MediaEvent posts that other components consume. It works through two
 * shared singletons: ConferenceDataManager holds users, roles, waiting and push lists, and
 * ChatConfigManager holds session flags such as joined, mic and camera open, hand raised and
 * background. Calls that answer a client-requested operation pass an errCode, and the code treats
 * 0 as success; on failure most of them show a toast, often through operView. The joined flag is
 * set in onJoinConf, and onStateChange and onUserJoined ignore input until it is true. The
 * volatile leaving flag lets only the first onLeaveConf call do the leave handling. operView is
 * read when the object is built, so refreshOperView must be called after the controller's join
 * callback changes.
 */
package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.capability.bean.HRTCOrientationMode;
import com.huawei.cloudservice.mediasdk.capability.bean.ShareStateInfo;
import com.huawei.cloudservice.mediasdk.capability.whiteboard.bean.WhiteboardServiceEvent;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.ListUtils;
import com.huawei.cloudservice.mediasdk.conference.UserInfoSiteUtil;
import com.huawei.cloudservice.mediasdk.conference.api.AbstractConferenceListener;
import com.huawei.cloudservice.mediasdk.conference.api.ConfUserInfoCallback;
import com.huawei.cloudservice.mediasdk.conference.api.Conference;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.ConferenceLauncher;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CalleeInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.NotifyDataBean;
import com.huawei.cloudservice.mediaserviceui.conference.bean.PushAccount;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallInviteManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConfLogReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.receiver.HeadsetReceiver;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ParamUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ResourceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.toast.WeToast;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;
import com.huawei.welink.core.api.executor.WeExecutor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开放SDK回调监听，会议控制管理类
 *
 */
public class ConfControllerMsgImpl extends AbstractConferenceListener {

    private static final String TAG = "ConfControllerMsgImpl";

    /**
     * Controller singleton taken once in the constructor; it supplies the host context, the
     * Conference object, the in-meeting view and dialogs, and the CDN push update and remove calls
     * used throughout.
     */
    private final InMeetingController mediator;

    /**
     * Shared conference data singleton; callbacks read roles and push lists from it and write user
     * media state and role changes back into it, so other components see the same objects.
     */
    private final ConferenceDataManager dataStore;

    /**
     * Set when an interrupted-connection state arrives and cleared on reconnect, so the
     * "reconnected" toast appears only when this instance saw the interruption first.
     */
    private boolean reconnecting;

    /**
     * Volatile so a leave seen on one SDK thread stops a second onLeaveConf on another; nothing in
     * this class resets it, so one instance handles at most one leave.
     */
    private volatile boolean leaving;

    /**
     * Join callback captured from the controller; it may be null, and each use in this class
     * checks for null before showing a failure toast or join failure.
     */
    private ConfCallback operView;

    /**
     * Reads both singletons and the current join callback; a callback the controller sets later is
     * not seen until refreshOperView is called.
     */
    public ConfControllerMsgImpl() {
        mediator = InMeetingController.getInstance();
        dataStore = ConferenceDataManager.getInstance();
        operView = mediator.getJoinCallback();
    }

    /**
     * Re-reads the join callback so later failure toasts reach the current screen instead of the
     * one present at construction.
     */
    public void refreshOperView() {
        operView = mediator.getJoinCallback();
    }

    /**
     * Stores the meeting in history by opening an internal router URI; the topic and the remaining
     * parameters go through ParamUtils.encode, and any router exception is logged and swallowed so
     * the join flow that calls this keeps running.
     */
    private void saveMeetingHistory(String confId, String topic) {
        String actionUrl = "method://welink.videomeeting/saveMeetingHistory?meetingId=" + confId + "&topic="
                + ParamUtils.encode(topic) + "&pwd=" + ParamUtils.encode("") + "&url=" + ParamUtils.encode("");
        try {
            AppRouter.getInstance().openUri(ConferenceModuleAdapter.getContext(), actionUrl);
        } catch (Exception e) {
            Logger.e(TAG, "save history error");
        }
    }


    /**
     * Re-queries the current conference by id so local conference data is refreshed after the host
     * joins; without conference info it only logs.
     */
    @Override
    public void hostJoinNotify() {
        if (mediator != null && mediator.getConferenceInfo() != null) {
            mediator.queryConferenceById(mediator.getConferenceInfo().getConferenceId());
        } else {
            Logger.e(TAG, "hostJoinNotify error at inMeetingMediator != null");
        }
    }

    /**
     * 会议状态回调
     *
     * @param errorCode 状态码
     * @param reason    状态原因
     */
    @Override
    public void onStateChange(int errorCode, int reason) {
        // Both values are logged before the joined check, so states that arrive before a
        // successful join still show in the log but change nothing.
        Logger.i(TAG, errorCode + " onStateChange " + reason);
        if (!ChatConfigManager.getInstance().isJoined()) {
            return;
        }
        // Worked case: (4,2) sets reconnecting and the network-broken flag and shows the
        // interruption toast; a later (3,1) shows the reconnect toast and clears both. A (3,1)
        // with no earlier (4,2) still clears the network-broken flag but shows no toast. Any other
        // errorCode with reason 9 goes to the token error path.
        if (errorCode == 4 && reason == 2) {
            // 连接中断，提示正在重连
            reconnecting = true;
            ChatConfigManager.getInstance().setNetworkBroken(true);
            ToastUtil.showLongToast(mediator.getHostContext(), R.string.conf_attendee_net_invalid);
        } else if (errorCode == 3 && reason == 1) {
            // 重连成功，提示重连成功
            if (reconnecting) {
                ToastUtil.showLongToast(mediator.getHostContext(), R.string.conf_attendee_reconnect);
            }
            reconnecting = false;
            ChatConfigManager.getInstance().setNetworkBroken(false);
        } else if (reason == 9) {
            onTokenError();
        }
    }

    /**
     * 停止分享申请
     *
     * @param userId 操作人
     */
    @Override
    public void onStopShareApply(String userId) {
        Logger.i(TAG, " onStopShareApply ");
        // Only the local user's stop request is forwarded, as event 17 carrying that user's info;
        // requests for other users are dropped.
        if (dataStore.isSelf(userId)) {
            MediaEvent.postWithArgs(17, dataStore.getUserInfo(userId));
        }
    }

    /**
     * 分享状态回调
     *
     * @param shareInfo 共享信息
     */
    @Override
    public void onShareState(ShareStateInfo shareInfo) {
        // A null info returns before any state or push change.
        if (shareInfo == null) {
            Logger.i(TAG, "shareStateInfo is null");
            return;
        }
        Logger.i(TAG, "onShareState:" + shareInfo.getState());
        String userId = shareInfo.getCombineId();
        int shareState = shareInfo.getState();
        // State 0 posts event 21, removes that user's CDN push with type 2 and leaves
        // picture-in-picture share mode; state 1 runs the share-start handling first, then updates
        // the push, sets PIP mode when the user's share view mode equals "1", and posts event 20.
        // Other states are ignored.
        switch (shareState) {
            case 0:
                MediaEvent.postWithArgs(21, userId);
                mediator.removeCdnPush(shareInfo.getCombineId(), 2, "");
                dataStore.setSharePipMode(false);
                break;
            case 1:
                // onShareStarted can return early for a user already in the share list, but the
                // push update, PIP mode and event 20 below still run in that case.
                onShareStarted(userId);
                mediator.updateCdnPush(userId, true, userId, true, true);
                String mode = dataStore.getShareViewMode(userId);
                dataStore.setSharePipMode(TextUtils.equals(mode, "1"));
                MediaEvent.postWithArgs(20, userId);
                break;
            default:
                break;
        }
    }

    /**
     * 用户加入回调
     *
     * @param userInfoList 用户信息
     */
    @Override
    public void onUserJoined(List<ConfUserInfo> userInfoList, boolean isRejoin) {
        // Null or empty lists and lists that arrive before the joined flag is set are dropped
        // without events.
        if (userInfoList == null || userInfoList.isEmpty()) {
            Logger.e(TAG, "onUserJoined userList is null or empty");
            return;
        }
        if (!ChatConfigManager.getInstance().isJoined()) {
            Logger.e(TAG, "onUserJoined not join:%b user:%s:", isRejoin, userInfoList);
            return;
        }
        // Each new user passes through muteNewAttendee before the join event so the push state is
        // adjusted before listeners react.
        for (ConfUserInfo user : userInfoList) {
            muteNewAttendee(user);
        }
        Logger.i(TAG, isRejoin + " onUserJoined size=" + userInfoList.size());
        MediaEvent.postWithArgs(2, userInfoList, isRejoin);
        // Display names are filled afterwards: the site query posts event 23 with the returned
        // users once it succeeds, separate from event 2 above.
        queryUserInfo(userInfoList, 23);
    }

    /**
     * Users whose role is 0 get a CDN push update with both trailing flags false; users with any
     * other role are left untouched.
     */
    private void muteNewAttendee(ConfUserInfo user) {
        if (user.getRole() == 0) {
            mediator.updateCdnPush("", false, user.getCombinedId(), false, false);
        }
    }

    /**
     * 用户更新回调
     *
     * @param userList 用户信息
     */
    @Override
    public void onUserUpdate(@NonNull List<ConfUserInfo> userList) {
        // Also called from onUserNameQueried with site query results, so every path here (state 1,
        // join toasts, push updates, self role tracking) also runs after a name change.
        Logger.i(TAG, "onUpdateUsers size=" + userList.size());
        for (ConfUserInfo user : userList) {
            // Each updated user is marked state 1 on the shared object, the same field onUserLeave
            // sets to 2.
            user.setState(1);
            if (ChatConfigManager.getInstance().isJoinTipEnabled() && !dataStore.isCurrentUser(user)) {
                ToastUtil.showFormatToast(mediator.getHostContext(), R.string.conf_attendee_join_conf,
                        user.getDisplayName());
            }

            // Adds the user to the audio push only when the mic is enabled and the user is not
            // already in it, so repeated updates do not add duplicates.
            if (user.isEnableMic() && !dataStore.isInAudioPush(user.getCombinedId())) {
                mediator.updateCdnPush("", false, user.getCombinedId(), true, true);
            }

            // Self role tracking: an unchanged role skips the rest via continue. Worked cases: 0
            // to 4 shows the co-chairman tip and refreshes attendee buttons; 4 to 0 shows the
            // release tip and refreshes them; any other change, for example 0 to 1, only records
            // the new role.
            if (TextUtils.equals(user.getCombinedId(), dataStore.getSelfId())) {
                if (user.getRole() == dataStore.getCurrentRole()) {
                    Logger.i(TAG, "cur role has no change");
                    continue;
                }
                if (user.getRole() == 4 && dataStore.getCurrentRole() == 0) {
                    WeToast.makeText(mediator.getHostContext(), ResourceUtil.getString(R.string.set_co_chairman_tips))
                            .show();
                    if (mediator.getInMeetingView() != null
                            && mediator.getInMeetingView().getAttendeeListView() != null) {
                        mediator.getInMeetingView().getAttendeeListView().refreshButtons();
                    }
                } else if (user.getRole() == 0 && dataStore.getCurrentRole() == 4) {
                    WeToast.makeText(mediator.getHostContext(),
                            ResourceUtil.getString(R.string.release_co_chairman_tips)).show();
                    if (mediator.getInMeetingView() != null
                            && mediator.getInMeetingView().getAttendeeListView() != null) {
                        mediator.getInMeetingView().getAttendeeListView().refreshButtons();
                    }
                }
                dataStore.setCurrentRole(user.getRole());
                Logger.i(TAG, "cur role is: %s", dataStore.getCurrentRole());
            }
        }
        // Events 22 and 23 are posted once per batch after the loop, not per user.
        MediaEvent.post(22);
        MediaEvent.postWithArgs(23, userList);
    }

    /**
     * 用户离开回调
     *
     * @param userList 用户信息
     */
    @Override
    public void onUserLeave(List<ConfUserInfo> userList) {
        // Null or empty lists return before any state change or event.
        if (ListUtils.isEmpty(userList)) {
            Logger.i(TAG, " onUserLeave userList null");
            return;
        }
        Logger.e(TAG, "onUserLeave size=" + userList.size());
        String selfId = dataStore.getSelfId();
        for (ConfUserInfo user : userList) {
            // The local user's own departure is only logged; the rest of the loop treats that user
            // like any other.
            if (!TextUtils.isEmpty(selfId) && selfId.equals(user.getCombinedId())) {
                Logger.i(TAG, " onUserLeave self leave");
            }
            // State 2 is set on the shared user object, and the nickname is filled from extensions
            // before listeners of event 25 read it.
            user.setState(2);
            fillNickName(user);
            // Quality entries are removed by combined id so later quality displays do not show a
            // departed user.
            mediator.getAudioQualities().remove(user.getCombinedId());
            mediator.getVideoQualities().remove(user.getCombinedId());
            // A user with share state 1 leaving posts a whiteboard end-service event on the
            // default EventBus with target role 2, so the share view is closed even though no
            // share-stop callback arrives.
            if (user.getShareState() == 1) {
                // 共享者离场，通知结束共享
                WhiteboardServiceEvent serviceEvent = new WhiteboardServiceEvent();
                serviceEvent.setEndService(true);
                serviceEvent.setTargetRole(2);
                EventBus.getDefault().post(serviceEvent);
            }

            updateUserState(user);
        }
        MediaEvent.postWithArgs(25, userList);
    }

    /**
     * Passes the user's id only for the push lists that user is in and an empty id otherwise;
     * worked case: a user only in the audio push gives removeCdnPush("", 3, id).
     */
    private void updateUserState(ConfUserInfo user) {
        String userId = user.getCombinedId();
        String videoPushId = dataStore.isInVideoPush(userId) ? userId : "";
        String defaultVsPushId = dataStore.isInAudioPush(userId) ? userId : "";
        mediator.removeCdnPush(videoPushId, 3, defaultVsPushId);
    }

    /**
     * 等候室用户变更回调
     *
     * @param userList 用户信息
     */
    @Override
    public void onUserJoinWaitingRoom(List<ConfUserInfo> userList) {
        // The controller handles the list change first; the site query then posts event 31 with
        // the users whose names it resolves.
        mediator.notifyWaitingUsersChanged(userList);
        queryUserInfo(userList, 31);
    }

    /**
     * 用户离开等候室回调
     */
    @Override
    public void onUserLeaveWaitingRoom() {
        // The waiting list size is read before event 32 is posted and is then handed to the view;
        // the callback itself carries no list, so both the event and the count use the stored
        // waiting list.
        int originSize = 0;
        List<ConfUserInfo> originWaitingUsers = dataStore.getWaitingUsers();
        if (originWaitingUsers != null) {
            originSize = originWaitingUsers.size();
        }
        MediaEvent.postWithArgs(32, dataStore.getWaitingUsers());
        if (mediator.getInMeetingView() != null) {
            mediator.getInMeetingView().updateWaitingCount(originSize);
            mediator.getInMeetingView().refreshView();
        }
    }

    /**
     * 踢人回调
     *
     * @param users 用户信息
     */
    @Override
    public void onUserKickOut(List<ConfUserInfo> users) {
        // A null or empty list is logged with size 0 and ignored.
        Logger.i(TAG, " onUserKickOut " + (users == null ? 0 : users.size()));
        if (users == null || users.isEmpty()) {
            return;
        }
        // The join manager is told the conference ended, then the shared leave path runs with code
        // 4, which posts event 19 unless a leave was already handled or the early peer-to-peer
        // exit applies.
        ConfJoinManager.getInstance().notifyConfEnd();
        onLeaveConf(4);
    }

    /**
     * 开始分享处理
     *
     * @param userId 用户ID
     */
    private void onShareStarted(String userId) {
        // A user already in the share list returns at once, so a repeated start callback does not
        // rebuild the canvas.
        Logger.i(TAG, "onShareStateStart:%s", userId);
        if (dataStore.isInShareList(userId)) {
            Logger.i(TAG, "share list has contained this info already");
            return;
        }
        // In the foreground the default share is closed and the local screen share is stopped,
        // since a remote share is starting; in the background neither happens.
        if (!ChatConfigManager.getInstance().isBackground()) {
            dataStore.closeDefaultShare();
            if (ChatConfigManager.getInstance().isScreenSharing()) {
                Logger.i(TAG, "stop share screen ");
                InMeetingController.getInstance().getConference().getShareOperator().stopShare();
            }
        }

        // A share canvas is created for the sharer and local sharing is cleared, so this device no
        // longer counts as the presenter.
        InMeetingController.getInstance().createShareCanvas(userId);
        dataStore.setLocalSharing(false);
        stopPresenterIfNeeded();
    }

    /**
     * Stops the presenter only in a peer-to-peer call where the local user is chairman; otherwise
     * nothing changes.
     */
    private void stopPresenterIfNeeded() {
        if (dataStore.isP2pCall() && dataStore.isChairman()) {
            dataStore.stopPresenter();
        }
    }

    @Override
    public void onNotify(int type) {
        // Only type 1 posts event 28; every type is logged.
        if (type == 1) {
            MediaEvent.post(28);
        }
        Logger.i(TAG, " onNotify " + type);

    }

    /**
     * token错误回调
     */
    @Override
    public void onTokenError() {
        // Reached directly from the SDK and also from onStateChange when reason is 9; either way
        // event 29 is posted.
        Logger.e(TAG, "token error");
        MediaEvent.post(29);
    }

    /**
     * 全员共享回调
     *
     * @param errCode 错误码
     * @param share   共享开关状态
     */
    @Override
    public void onOperAllShare(int errCode, int share) {
        // On success the share flag is stored on the conference info and event 30 carries share ==
        // 1, so share 0 posts false; any failure shows a generic toast and stores nothing.
        if (errCode == 0) {
            mediator.getConferenceInfo().setOpenShare(share);
            MediaEvent.postWithArgs(30, share == 1);
        } else {
            ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_failure);
        }
    }

    /**
     * 主席操作开始共享回调
     *
     * @param errCode    错误码
     * @param shareState 是否分享
     */
    @Override
    public void onOperSetShareState(int errCode, Integer shareState) {
        // Only logs; the result of the chairman share request has no local effect.
        Logger.i(TAG, "onOperSetShareState " + shareState + " " + errCode);

    }

    /**
     * 主持人转让
     *
     * @param errCode       错误码
     * @param combinedId    被转让人ID
     * @param endJoinStatus 媒体状态
     */
    @Override
    public void onOperTransferChairman(int errCode, String combinedId, int endJoinStatus) {
        // Failures only log; there is no toast on this path.
        Logger.i(TAG, errCode + " onOperTransferChairman " + endJoinStatus + " ");
        if (errCode == 0) {
            // 清除等候室用户
            ConfUserInfo selfInfo = dataStore.getSelfInfo();
            // The waiting list is cleared in place, so any component holding the same list sees it
            // empty.
            List<ConfUserInfo> waitingUsers = dataStore.getWaitingUsers();
            if (waitingUsers != null) {
                waitingUsers.clear();
            }
            // The local user's media state becomes endJoinStatus and the transferee's becomes 1;
            // either user may be missing, and event 11 is then posted with null in that place.
            ConfUserInfo transferUser = dataStore.getUserInfo(combinedId);
            if (selfInfo != null) {
                selfInfo.setMediaState(endJoinStatus);
            }
            if (transferUser != null) {
                transferUser.setMediaState(1);
            }
            if (mediator != null) {
                mediator.setMediaState(endJoinStatus);
            }
            MediaEvent.postWithArgs(11, selfInfo, transferUser);

        }
    }

    /**
     * 申请主持人回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperApplyChairman(int errCode, int endJoinStatus) {
        // Success sets the controller's media state to 1 and posts event 4; failure shows the
        // apply-chairman failure toast when a join callback exists.
        Logger.i(TAG, "onOperApplyChairman " + endJoinStatus + " " + errCode);
        if (errCode == 0) {
            mediator.setMediaState(1);
            MediaEvent.post(4);
        } else if (operView != null) {
            operView.showFailedToast(R.string.conf_apply_chairman_failed);
        }
    }

    /**
     * 主席释放
     *
     * @param userId 用户id
     */
    @Override
    public void onReleaseChairman(String userId) {
        // Only logs; chairman release is reflected through other callbacks such as
        // onUpdateChairman.
        Logger.i(TAG, " onReleaseChairman:%s", userId);
    }

    /**
     * 设置控制权回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperSetState(int errCode, Integer status) {
        Logger.i(TAG, "onOperSetState " + status + " " + errCode);

    }

    /**
     * 允许解除静音操作回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperAllowOpenMic(int errCode, boolean allowOpen) {
        // The base class handles the result first; this class only adds a log line.
        super.onOperAllowOpenMic(errCode, allowOpen);
        Logger.i(TAG, "onOperAllowOpenMic:%d allowOpen:%b", errCode, allowOpen);
    }

    /**
     * 邀请与会者回调
     *
     * @param errCode  错误码
     * @param userList 列表
     */
    @Override
    public void onOperInviteParticipant(int errCode, List<ConfUserInfo> userList) {
        // Any non-zero errCode shows the invite failure toast from the final else branch.
        Logger.i(TAG, "onOperInviteParticipant:" + errCode);
        if (errCode == 0) {
            // Without current conference info or a returned list, a success returns silently, with
            // no toast.
            if (dataStore.getCurrentConferenceInfo() == null || userList == null) {
                return;
            }
            // Keyed by combined id, so if the list holds two entries with the same id the later
            // one wins.
            Map<String, ConfUserInfo> userMap = new HashMap<>();
            for (ConfUserInfo user : userList) {
                userMap.put(user.getCombinedId(), user);
            }
            try {
                // Event 12 is posted before the copy and the hand-off, so it fires even when those
                // later fail and the failure toast is shown.
                MediaEvent.post(12);
                // A copy of the share information is sent so the attendee map set on it does not
                // change the stored conference info; any exception from the copy or the invite
                // shows the failure toast.
                ConferenceInfo conferenceShareInfo = dataStore.getCurrentConferenceInfo().copyShareInfo();
                conferenceShareInfo.setAttendeeUserInfoMap(userMap);
                // The invite goes to the launcher's user provider with the application context;
                // with no provider the failure toast is shown instead.
                if (ConferenceLauncher.getInstance().getUserProvider() != null) {
                    ConferenceLauncher.getInstance().getUserProvider().inviteUsers(conferenceShareInfo,
                            mediator.getHostContext().getApplicationContext());
                    Logger.i(TAG, "invite user copy share");
                    ToastUtil.showToast(mediator.getHostContext(), R.string.conf_invite_user_success);
                } else {
                    Logger.e(TAG, "invite user getUserProvider is null");
                    ToastUtil.showToast(mediator.getHostContext(), R.string.conf_invite_user_fail);
                }
            } catch (Exception e) {
                Logger.e(TAG, "mConferenceInfo deep clone error");
                ToastUtil.showToast(mediator.getHostContext(), R.string.conf_invite_user_fail);
            }
        } else {
            ToastUtil.showToast(mediator.getHostContext(), R.string.conf_invite_user_fail);
        }
    }

    /**
     * 修改名称
     *
     * @param errCode     错误码
     * @param displayName 昵称
     */
    @Override
    public void onOperSetNickname(int errCode, String displayName) {
        // A success with an empty display name does nothing beyond the log.
        Logger.i(TAG, "onOperSetNickname:%d nickname:%s", errCode, displayName);
        if (errCode == 0) {
            if (!TextUtils.isEmpty(displayName)) {
                // Event 6 carries the new name for every role, but only audience members get a
                // success toast, since the other roles get none here.
                MediaEvent.postWithArgs(6, displayName);
                if (dataStore.isAudience()) {
                    ToastUtil.showToast(mediator.getHostContext(), R.string.change_success);
                }
            }
        } else {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 查询等候用户回调
     *
     * @param errCode 错误码
     * @param kwList  等候用户列表
     */
    @Override
    public void onQueryWaitingUserList(int errCode, List<ConfUserInfo> kwList) {
        // Failures only log a warning and leave the stored waiting list unchanged.
        if (errCode == 0) {
            // The stored list is refilled in place, so holders of the same reference see the new
            // users; a null stored list is left null, but the events below are still posted.
            List<ConfUserInfo> originWaitingUsers = dataStore.getWaitingUsers();
            if (originWaitingUsers != null) {
                originWaitingUsers.clear();
                if (kwList != null) {
                    originWaitingUsers.addAll(kwList);
                }
                if (mediator.getInMeetingView() != null) {
                    mediator.getInMeetingView().refreshView();
                }
            }
            // Event 31 carries the raw list, event 56 carries whether it is non-empty (false for
            // null), and the site query may post event 31 again with the resolved names.
            MediaEvent.postWithArgs(31, kwList);
            MediaEvent.postWithArgs(56, !ListUtils.isEmpty(kwList));
            queryUserInfo(kwList, 31);
        } else {
            Logger.w(TAG, "onQueryWaitingUserList: " + errCode);
        }
    }

    /**
     * 控制用户摄像头状态
     *
     * @param errCode    错误码
     * @param on         是否开启
     * @param combinedId 用户ID
     */
    @Override
    public void onOperAllowUserCamera(int errCode, boolean on, String combinedId) {
        // Success has no local effect; only a failure shows a toast.
        Logger.i(TAG, "onAllowOpenUserCamera " + on + " " + errCode);
        if (errCode != 0) {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 开关摄像头回调
     *
     * @param errCode 错误码
     * @param on      是否开启
     */
    @Override
    public void onOperOpenCamera(int errCode, boolean on) {
        // Only logs the result of the local camera switch.
        Logger.i(TAG, "onOperOpenCamera " + on + " " + errCode);
    }

    /**
     * 开启用户摄像头回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperOpenUserCamera(int errCode, boolean delay, boolean on, String combinedId) {
        // This overload only logs; the overload below also handles failures.
        Logger.i(TAG, "onOperOpenUserCamera " + delay + " " + errCode);
    }

    @Override
    public void onOperOpenUserCamera(int errCode, boolean delay, String combinedId, ConfUserInfo user) {
        // Success has no local effect; a failure shows the generic failure toast when a join
        // callback exists.
        Logger.i(TAG, "onOperOpenUserCamera " + delay + " " + errCode);
        if (errCode != 0) {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 全体静音回调
     *
     * @param errCode 错误码
     * @param muteAll 是否全体静音
     */
    @Override
    public void onOperMuteAll(int errCode, boolean muteAll) {
        // Success stores the new mute-all state so later checks read it; failure changes nothing
        // and shows a toast.
        Logger.i(TAG, "onOperMuteAll " + muteAll + " " + errCode);
        if (errCode == 0) {
            ChatConfigManager.getInstance().setMuteAll(muteAll);
        } else {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 将与会者静音回调
     *
     * @param errCode 错误码
     * @param mute    是否静音
     * @param user    与会者信息
     */
    @Override
    public void onOperMute(int errCode, boolean mute, ConfUserInfo user) {
        // Only failures matter here; success has no local effect.
        Logger.i(TAG, "onOperMute " + mute + " " + errCode);
        if (errCode != 0) {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 申请发言回调
     *
     * @param errCode      错误码
     * @param isRaiseHands 是否举手
     */
    @Override
    public void onOperRaiseHand(int errCode, boolean isRaiseHands) {
        // Success updates both the self user object and the session flag before posting event 5,
        // so listeners read matching values.
        Logger.i(TAG, "onOperRaiseHand " + isRaiseHands + " " + errCode);
        if (errCode == 0) {
            ConfUserInfo userAttendeeInfo = dataStore.getSelfInfo();
            if (userAttendeeInfo != null) {
                userAttendeeInfo.setRaiseHanded(isRaiseHands);
            }
            ChatConfigManager.getInstance().setHandRaised(isRaiseHands);
            MediaEvent.postWithArgs(5, isRaiseHands);
        } else if (operView != null) {
            operView.showFailedToast(R.string.uconference_operation_failure);
        }
    }

    /**
     * 共享操作回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperShareBaseRsp(int errCode) {
        // Success is silent; a failure posts event 7 with the error code so listeners can choose
        // the message.
        Logger.i(TAG, "onOperSetShareState " + errCode);
        if (errCode != 0) {
            MediaEvent.postWithArgs(7, errCode);
        }
    }

    /**
     * 主持人拒绝发言申请
     *
     * @param errCode    错误码
     * @param combinedId 用户ID
     */
    @Override
    public void onOperUnhandsParticipant(int errCode, String combinedId) {
        // Success has no local effect; a failure shows the generic toast through the host context
        // rather than operView.
        Logger.i(TAG, "onOperUnhandsParticipant " + errCode);
        if (errCode != 0) {
            ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_failure);
        }
    }

    /**
     * 会议锁定回调
     *
     * @param errCode 错误码
     * @param lock    true表示锁定
     */
    @Override
    public void onOperLockConference(int errCode, boolean lock) {
        // Success posts event 3 with the new lock state; a failure passes the raw code to the join
        // callback, which picks the message.
        Logger.i(TAG, "onOperLockConference " + lock + " " + errCode);
        if (errCode == 0) {
            MediaEvent.postWithArgs(3, lock);
        } else if (operView != null) {
            operView.onLockConferenceFailed(errCode);
        }
    }

    /**
     * Live push started (or stopped, below): the screen shows whether the meeting is pushed live (event 84).
     */
    @Override
    public void onOperaStartPushStream2CdnLiveCast(int errCode) {
        onLivePush(errCode, true);
    }

    @Override
    public void onOperaStopPushStream2CdnLiveCast(int errCode) {
        onLivePush(errCode, false);
    }

    /**
     * Shared by the start and stop callbacks; the started flag is the only difference, carried
     * into event 84 or dropped in favour of a failure toast.
     */
    private void onLivePush(int errCode, boolean started) {
        Logger.i(TAG, "onLivePush " + started + " " + errCode);
        if (errCode == 0) {
            MediaEvent.postWithArgs(84, started);
        } else {
            ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_failure);
        }
    }

    /**
     * 移除与会者回调
     *
     * @param errCode    错误码
     * @param combinedId 用户ID
     */
    @Override
    public void onOperKickoffParticipant(int errCode, String combinedId) {
        // Success removes the user from local data before event 12 is posted, so listeners rebuild
        // from a list without that user.
        Logger.i(TAG, "onOperKickoffParticipant " + errCode);
        if (errCode == 0) {
            dataStore.removeUser(combinedId);
            MediaEvent.post(12);
        } else {
            if (operView != null) {
                operView.showFailedToast(R.string.uconference_operation_failure);
            }
        }
    }

    /**
     * 修改与会者媒体状态回调
     *
     * @param errCode    错误码
     * @param userId     与会者
     * @param mediaState 媒体状态
     */
    @Override
    public void onOperChangeMediaState(int errCode, String userId, int mediaState) {
        // Hands media from one user to another in two steps, using pending off and on ids held in
        // ChatConfigManager. Worked case with off A and on B: a result (A,0) cancels A's broadcast
        // if A was broadcasting, clears the off id and asks the controller to grant media to B; a
        // later result (B,1) clears the on id, posts event 13 and names B in a toast.
        Logger.i(TAG, "onOperChangeMediaState " + errCode);
        if (errCode == 0) {
            if (TextUtils.equals(userId, ChatConfigManager.getInstance().getMediaOffUserId()) && mediaState == 0) {
                Logger.i(TAG, "turn off media permissions success");
                // The broadcast is cancelled only when the user losing media is the current
                // broadcast user.
                if (TextUtils.equals(userId, dataStore.getBroadcastUserId())) {
                    mediator.dispatchOption(AttendeeOptions.CANCEL_BROADCAST,
                        dataStore.getUserInfo(userId));
                }
                ChatConfigManager.getInstance().setMediaOffUserId(null);
                mediator.grantMediaPermission(ChatConfigManager.getInstance().getMediaOnUserId());
            } else if (TextUtils.equals(userId, ChatConfigManager.getInstance().getMediaOnUserId())
                    && mediaState == 1) {
                Logger.i(TAG, "turn on media permissions success");
                ChatConfigManager.getInstance().setMediaOnUserId(null);
                MediaEvent.post(13);
                ConfUserInfo confUserInfo = dataStore.getUserInfo(userId);
                String nickName = confUserInfo != null ? confUserInfo.getDisplayName() : null;
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_success);
                } else {
                    ToastUtil.showFormatToast(mediator.getHostContext(), R.string.conf_have_voice, nickName);
                }
            } else {
                ConfUserInfo confUserInfo = dataStore.getUserInfo(userId);
                String nickName = confUserInfo != null ? confUserInfo.getDisplayName() : null;
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_success);
                } else {
                    ToastUtil.showFormatToast(mediator.getHostContext(), R.string.conf_have_voice, nickName);
                }
            }
        } else {
            // Any failure shows the generic failure toast and leaves both pending ids unchanged.
            ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_failure);
        }
    }

    /**
     * 静音操作回调
     *
     * @param errCode 错误码
     * @param type    是否静音
     */
    @Override
    public void onOperMuteVoice(int errCode, boolean type) {
        // Only logs the result of the mute request.
        Logger.i(TAG, "onOperMuteVoice " + type + " " + errCode);
    }

    /**
     * 观众角色转换回调
     *
     * @param errCode    错误码
     * @param combinedId 用户ID
     */
    @Override
    public void onOperConvertAudienceRole(int errCode, String combinedId) {
        // A user not found locally stops here without an event.
        Logger.i(TAG, "onOperConvertAudienceRole " + combinedId + " " + errCode);
        if (errCode == 0) {
            ConfUserInfo user = dataStore.getUserInfo(combinedId);
            if (user == null) {
                return;
            }
            // Role 0 users become media role 1 with media state 1 and get a push update; any other
            // role becomes media role 2 with state 0 and has both video and audio push removed
            // with type 3.
            if (user.getRole() == 0) {
                user.setMediaRole(1);
                user.setMediaState(1);
                mediator.updateCdnPush("", false, user.getCombinedId(), false, false);
            } else {
                user.setMediaRole(2);
                user.setMediaState(0);
                mediator.removeCdnPush(user.getCombinedId(), 3, user.getCombinedId());
            }
            // A one-element list is posted as event 23 so listeners handle it like any other user
            // update.
            List<ConfUserInfo> users = new ArrayList<>();
            users.add(user);
            MediaEvent.postWithArgs(23, users);
        } else if (operView != null) {
            operView.showFailedToast(R.string.uconference_operation_failure);
        }
    }

    /**
     * 广播用户视频操作回调
     *
     * @param errCode    错误码
     * @param on         是否广播
     * @param combinedId 用户ID
     */
    @Override
    public void onOperBroadcastUserVideo(int errCode, boolean on, String combinedId) {
        // Failures only log; success either runs the broadcast-on handling or posts event 9 with
        // false and the user, who may be null.
        Logger.i(TAG, "onOperBroadcastUserVideo " + on + " " + errCode);
        if (errCode == 0) {
            ConfUserInfo userInfo = dataStore.getUserInfo(combinedId);
            if (on) {
                handleBroadcastOper(combinedId, userInfo);
            } else {
                MediaEvent.postWithArgs(9, Boolean.FALSE, userInfo);
            }
        }
    }

    /**
     * For another user the handling needs a known user with a display name; otherwise it returns
     * before the push update. For the local user no event 9 is posted, but the push update still
     * runs.
     */
    private void handleBroadcastOper(String combId, ConfUserInfo userInfo) {
        if (!dataStore.isSelf(combId)) {
            if (userInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(userInfo.getDisplayName())) {
                return;
            }
            MediaEvent.postWithArgs(9, Boolean.TRUE, userInfo);
        }
        mediator.updateCdnPush(combId, false, combId, true, true);
    }

    /**
     * 应用数据通知回调
     */
    @Override
    public void onAppData(String appData) {
        // Parses the app data JSON; only the "inviteRaiseHand" type is handled, and its cmd
        // selects the branch.
        NotifyDataBean bean = JsonUtils.fromJson(appData, NotifyDataBean.class);
        Logger.i(TAG, "onAppData :" + bean.getType());
        if (TextUtils.equals(bean.getType(), "inviteRaiseHand")) {
            // A host invite shows the raise-hand prompt only to audience members without media
            // right and schedules it to hide after 5000 ms, keyed by the current conference id.
            if (TextUtils.equals(bean.getCmd(), "host_invite") && dataStore.isAudience()
                && !dataStore.hasMediaRight()) {
                mediator.getInMeetingView().showInviteRaiseHand(true);
                CallTimeoutManager.getInstance().schedule(this::resetHandState,
                        ConfJoinManager.getInstance().getConferenceId(), 5000L);
            } else if (TextUtils.equals(bean.getCmd(), "audience_accept") && dataStore.isHost()) {
                // Shown only to hosts: the accepting audience member's display name is formatted
                // into the acceptance tip.
                String nickName = dataStore.getDisplayName(bean.getCombinedId());
                String tips = ResourceUtil.getFormatString(R.string.audience_accept_tips, nickName);
                WeToast.makeText(mediator.getHostContext(), tips).show();
            } else if (TextUtils.equals(bean.getCmd(), "audience_no_mic") && dataStore.isHost()) {
                // The tip text comes from the message itself, in Chinese or English depending on
                // the device locale.
                String tips = LocaleUtils.isChinese() ? bean.getMsg() : bean.getMsgEn();
                WeToast.makeText(mediator.getHostContext(), tips).show();
            }
        }
    }

    /**
     * 重置举手状态
     */
    private void resetHandState() {
        // Run by the CallTimeoutManager task scheduled in onAppData to hide the raise-hand prompt.
        mediator.getInMeetingView().showInviteRaiseHand(false);
    }

    /**
     * 主讲人角色变更
     *
     * @param errCode    错误码
     * @param combinedId 用户ID
     * @param mediaState 媒体权限
     */
    @Override
    public void onOperSetAudienceMediaRight(int errCode, String combinedId, Integer mediaState) {
        // Unlike onOperConvertAudienceRole, this changes only the user's media role and state, not
        // the CDN push.
        Logger.i(TAG, "onOperSetAudienceMediaRight " + combinedId + " " + mediaState);
        if (errCode == 0) {
            ConfUserInfo user = dataStore.getUserInfo(combinedId);
            if (user == null) {
                return;
            }
            // mediaState 1 gives media role 1 and state 1; any other value gives media role 2 and
            // state 0; a user not found locally returns without an event.
            if (mediaState == 1) {
                user.setMediaRole(1);
                user.setMediaState(1);
            } else {
                user.setMediaRole(2);
                user.setMediaState(0);
            }
            List<ConfUserInfo> users = new ArrayList<>();
            users.add(user);
            MediaEvent.postWithArgs(23, users);
        } else if (operView != null) {
            operView.showFailedToast(R.string.uconference_operation_failure);
        }
    }

    /**
     * 听众人数变动
     *
     * @param audienceNum 听众人数
     */
    @Override
    public void onConfAudienceNumberChanged(int audienceNum) {
        // Only forwards the new count as event 80; nothing is stored here.
        Logger.i(TAG, "onConfAudienceNumberChanged:" + audienceNum);
        MediaEvent.postWithArgs(80, audienceNum);
    }

    /**
     * 关闭准备模式回调
     *
     * @param errCode 错误码
     */
    @Override
    public void onOperClosePreparationMode(int errCode) {
        // The view is refreshed only on success and only when it exists.
        Logger.i(TAG, "onOperClosePreparationMode " + errCode);
        if (errCode == 0 && mediator.getInMeetingView() != null) {
            mediator.getInMeetingView().refreshView();
        }
    }

    @Override
    public void onBroadcastUserVideo(boolean canBroadcast, String userId) {
        // isSilentBroadcast is read into canTalk and, when true, suppresses every toast about
        // another user's broadcast change; toasts for the local user being broadcast are not
        // affected by it.
        Logger.i(TAG, " onBroadcastUserVideo  lock " + canBroadcast);
        boolean canTalk = dataStore.isSilentBroadcast();
        ConfUserInfo user = dataStore.getUserInfo(userId);
        Context context = mediator.getHostContext();
        // Broadcast start: the local user gets a toast with no event; another known user gets
        // event 9 with true and, unless silent, a toast with their name.
        if (canBroadcast) {
            if (dataStore.isSelf(userId)) {
                ToastUtil.showToast(context, R.string.conf_been_broadcast);
            } else if (user != null) {
                MediaEvent.postWithArgs(9, Boolean.TRUE, user);
                String nickName = user.getDisplayName();
                if (!canTalk && !TextUtils.isEmpty(nickName)) {
                    ToastUtil.showFormatToast(context, R.string.conf_other_been_broadcast, nickName);
                }
            }
        } else {
            // Broadcast end: toasts appear only when not silent, and event 9 with false is posted
            // in every case, with a null user when the id is unknown.
            if (!canTalk) {
                if (dataStore.isSelf(userId)) {
                    ToastUtil.showToast(context, R.string.conf_been_cancel_broadcast);
                } else if (user != null) {
                    ToastUtil.showFormatToast(context, R.string.conf_other_been_cancel_broadcast,
                            user.getDisplayName());
                }
            }
            MediaEvent.postWithArgs(9, Boolean.FALSE, user);
        }
    }

    @Override
    public void onConferenceOpenCloudRecord(boolean open) {
        // Only forwards the cloud record state as event 81.
        Logger.i(TAG, "onConferenceOpenCloudRecord:" + open);
        MediaEvent.postWithArgs(81, open);
    }

    @Override
    public void onInviteUnmute() {
        // The base class runs first; nothing happens when the mic is already open.
        super.onInviteUnmute();
        Logger.i(TAG, " onInviteUnmute");
        if (ChatConfigManager.getInstance().isMicOpen()) {
            Logger.e(TAG, "already unmute");
            return;
        }

        // An audience member with media right gets the unmute dialog; this check comes before the
        // raised-hand check, so such a member is never unmuted automatically.
        if (dataStore.isAudience() && dataStore.hasMediaRight()) {
            mediator.getConferenceDialog().showUnmuteDialog(false);
            return;
        }

        // With a hand raised, microphone permission is requested; when granted, the unmute is
        // marked as invited, then the mic is unmuted and the hand lowered in that order, and when
        // denied the permission dialog is shown.
        if (ChatConfigManager.getInstance().isHandRaised()) {
            mediator.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                new MediaPermissionCallback() {
                    @Override
                    public void onGranted() {
                        ChatConfigManager.getInstance().setUnmuteByInvite(true);
                        mediator.performOptionWithUser(AttendeeOptions.CANCEL_MUTE);
                        mediator.performOptionWithUser(AttendeeOptions.CANCEL_RAISE_HAND);
                    }

                    @Override
                    public void onDenied(List<String> permission) {
                        ConferenceDialogManager.getInstance().showPermissionDeniedDialog(permission);
                    }
                });
        } else {
            // Without a raised hand only users with media right get the unmute dialog; others are
            // left muted with no prompt.
            if (dataStore.hasMediaRight()) {
                mediator.getConferenceDialog().showUnmuteDialog(false);
            }
        }
    }

    /**
     * 入会回调
     *
     * @param conferenceStateInfo see {@link ConferenceStateInfo}
     */
    @Override
    public void onJoinConf(int resultCode, ConfUserInfo userInfo, ConferenceStateInfo conferenceStateInfo) {
        // userInfo is dereferenced for the log before the result check, so it must be non-null on
        // failure as well.
        Logger.i(TAG, "onJoinConf result= %d role:%d", resultCode,
                userInfo.getRole());
        if (resultCode == 0) {
            // In a peer-to-peer call whose invite was sent, a push invite goes to the callee as
            // soon as the join succeeds.
            if (dataStore.isP2pCall() && CallInviteManager.getInstance().isInviteSent()) {
                sendInviteToCallee();
            }
            // The joined flag is set before any other step so that state and user callbacks
            // arriving from now on are handled; retry and interruption flags are cleared for the
            // new session.
            ChatConfigManager.getInstance().setJoined(true);
            Conference conference = mediator.getConference();
            dataStore.setConference(conference);
            ChatConfigManager.getInstance().setJoinRetrying(false);
            ChatConfigManager.getInstance().setJoinInterrupted(false);

            // In the same room conference with no headset the speaker is turned off and the room
            // name is shown; otherwise the saved speaker preference is applied.
            if (isSameConference(conferenceStateInfo)) {
                mediator.setSpeakerphone(false);
                WeToast.makeText(mediator.getHostContext(),
                    ResourceUtil.getFormatString(R.string.is_in_room, dataStore.getRoomName())).show();
            } else {
                mediator.setSpeakerphone(ChatConfigManager.getInstance().isSpeakerOn());
            }

            mediator.setConfState(1);
            mediator.setLayoutMode(dataStore.isWebinarPaused());
            // Pre-join choices are applied only outside webinars: the mic is unmuted and the
            // camera opened only when each was enabled before joining and its permission is
            // granted.
            if (!dataStore.isWebinar() && ChatConfigManager.getInstance().hasPreJoinSettings()) {
                if (ChatConfigManager.getInstance().isMicEnabledBeforeJoin()
                    && ChatConfigManager.getInstance().isMicPermissionGranted()) {
                    mediator.performOption(AttendeeOptions.CANCEL_MUTE);
                }
                if (ChatConfigManager.getInstance().isCameraEnabledBeforeJoin()
                    && ChatConfigManager.getInstance().isCameraPermissionGranted()) {
                    mediator.performOption(AttendeeOptions.OPEN_CAMERA);
                }
            }

            if (dataStore.needVideoPaddingImage()) {
                applyVideoPaddingImage();
            }

            // Event 1 is posted after the layout and media setup above and before role checks and
            // self-info queries.
            MediaEvent.post(1);

            if (ConferenceModuleAdapter.isWeLink()) {
                ConfLogReporter.getInstance().reportJoinSuccess(conferenceStateInfo);
                // 设置当前会议号
                dataStore.setCurrentConferenceId(conferenceStateInfo.getConferenceId());
                // 保存历史
                saveMeetingHistory(conferenceStateInfo.getConferenceId(), conferenceStateInfo.getTopic());
            }

            // Worked cases: original role 1 and assigned role 2 show the overrun tip; an original
            // role of -1 shows nothing. Assigned role 1 shows the attendee-over-limit tip when the
            // attendee count exceeds the limit.
            int authRole = conferenceStateInfo.getRole();
            int taskRole = conferenceStateInfo.getOriginalRole();
            if (authRole != taskRole && taskRole != -1 && authRole == 2) {
                WeToast.makeText(mediator.getHostContext(), ResourceUtil.getString(R.string.conf_overrun_tips))
                        .show();
            }

            if (authRole == 1 && dataStore.isAttendeeOverLimit()) {
                WeToast.makeText(mediator.getHostContext(), ResourceUtil.getString(R.string.attendee_over_tips))
                        .show();
            }

            if (!dataStore.isAudience() && dataStore.isMicEnabled()) {
                mediator.enableLocalAudio(true);
            }
            // The assigned role is stored here so onUserUpdate can compare later role changes of
            // the local user against it.
            dataStore.setCurrentRole(authRole);
            conference.getVideoOperator().setLayoutDirect(
                HRTCOrientationMode.HRTC_ORIENTATION_MODE_EXTERN);

            // 当前用户信息
            ConfUserInfo userInfoSelf = dataStore.getSelfInfo();
            // The local user's info is queried so event 23 can carry site data; a local user with
            // role 1 also gets a push update with the audio flag false.
            if (userInfoSelf != null) {
                List<ConfUserInfo> userList = new ArrayList<>();
                userList.add(userInfoSelf);
                UserInfoSiteUtil.queryAccessedUserInfo(userList,
                    (errCode, success, users) -> MediaEvent.postWithArgs(23, users));
                Logger.i(TAG, "query self sns");
                if (userInfoSelf.getRole() == 1) {
                    mediator.updateCdnPush(userInfoSelf.getCombinedId(), false, userInfoSelf.getCombinedId(), false,
                            true);
                }
            }

            // Logged-in users get the meeting nickname; others get the profile nickname.
            if (LoginManager.getInstance().isLoggedIn()) {
                mediator.applyMeetingNickname();
            } else {
                mediator.applyProfileNickname();
            }

            // The preparation view is hidden only when preparation mode is on and the webinar is
            // not paused.
            boolean viewVisible = true;
            if (!dataStore.isWebinarPaused() && dataStore.isPreparationMode()) {
                viewVisible = false;
            }
            if (mediator.getInMeetingView() != null) {
                mediator.getInMeetingView().updatePreparationMode(viewVisible);
            }

            // The join is marked complete only after all setup above has run.
            dataStore.markJoined();
        } else {
            // On failure the joined flag is cleared, the join callback gets the code, and on
            // WeLink the failure is reported with the current conference id or an empty id when no
            // conference info exists.
            ChatConfigManager.getInstance().setJoined(false);
            if (operView != null) {
                operView.onJoinFailed(resultCode);
            }
            if (ConferenceModuleAdapter.isWeLink()) {
                ConferenceInfo conferenceInfo = dataStore.getCurrentConferenceInfo();
                String conferenceId = conferenceInfo != null ? conferenceInfo.getConferenceId() : "";
                ConfLogReporter.getInstance().reportJoinFailure(conferenceId, resultCode);
            }
        }
        // Runs for success and failure alike so a new join attempt is not blocked.
        ChatConfigManager.getInstance().setJoining(false);
    }

    private void sendInviteToCallee() {
        // With no callee info nothing is sent; otherwise one push account is built from the
        // callee's contacts id and an "invite" push is sent.
        CalleeInfo calleeInfo = CallInviteManager.getInstance().getCalleeInfo();
        if (calleeInfo == null) {
            Logger.e("WiseP2pActivity", "sendInvite calleeInfo == null");
            return;
        }
        List<PushAccount> calleeList = Collections.singletonList(new PushAccount(calleeInfo.getContactsId()));
        CallReporter.getInstance().sendPush(calleeList, "invite", true);
    }

    private boolean isSameConference(ConferenceStateInfo conferenceStateInfo) {
        // Any wired or Bluetooth headset makes this false, so onJoinConf keeps the saved speaker
        // setting.
        if (HeadsetReceiver.isWiredHeadsetOn(mediator.getHostContext())) {
            return false;
        }
        if (HeadsetReceiver.isBluetoothHeadsetOn(mediator.getHostContext())) {
            return false;
        }
        // Worked case: join type "1", stored room conference id X and joined conference id X give
        // true, and the speaker is then switched off.
        return TextUtils.equals(dataStore.getJoinType(), "1")
            && TextUtils.equals(dataStore.getRoomConferenceId(), conferenceStateInfo.getConferenceId());
    }

    /**
     * When the padding image already exists in the padding directory it is applied right away;
     * otherwise the asset is unzipped on a background thread first. An IOException from the path
     * lookup is logged and no image is set.
     */
    private void applyVideoPaddingImage() {
        Logger.d(TAG, "setVideoPaddingImage");
        try {
            String filePath = ConferenceModuleAdapter.getPaddingImageDir();
            if (new File(filePath + File.separator + "test.bmp").exists()) {
                String fragmentFilePath = ConferenceModuleAdapter.getPaddingImagePath();
                boolean isPaddingSucc = mediator.getConference().getVideoOperator()
                    .setVideoPaddingImage(fragmentFilePath, 11);
                Logger.i(TAG, "setZeroImageRes: " + isPaddingSucc);
            } else {
                savePaddingImageAsync(filePath);
            }
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Runs the unzip on the WeExecutor pool so onJoinConf does not wait on file input and output.
     */
    private void savePaddingImageAsync(String filePath) {
        WeExecutor.getInstance().execute(() -> {
            savePaddingImage(filePath);
        });
    }

    /**
     * Unzips the bundled asset into the directory, then applies the image from the padding path;
     * any exception is logged and the image stays unset.
     */
    private void savePaddingImage(String filePath) {
        try {
            FileHelper.unzipAsset("test.zip", filePath);
            boolean isPaddingSucc = mediator.getConference().getVideoOperator()
                .setVideoPaddingImage(ConferenceModuleAdapter.getPaddingImagePath(), 11);
            Logger.i(TAG, "setVideoPaddingImage: " + isPaddingSucc);
        } catch (Exception e) {
            Logger.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * 会议离开回调
     *
     * @param errCode 离会原因
     */
    @Override
    public void onLeaveConf(int errCode) {
        // The flag is checked and set before any other work, so a second call such as a kick-out
        // followed by a server leave does nothing.
        Logger.i(TAG, " onLeaveConf reason:%d leave:%b", errCode, leaving);
        if (leaving) {
            // 避免重复处理离会
            return;
        }
        leaving = true;
        ChatConfigManager.getInstance().setJoined(false);

        // A peer-to-peer call that ends before its invite was sent posts event 48 and returns
        // without the WeLink leave report.
        if (dataStore.isP2pCall() && !CallInviteManager.getInstance().isInviteSent()) {
            MediaEvent.postWithArgs(48, Boolean.TRUE, Boolean.FALSE);
            return;
        }

        if (ConferenceModuleAdapter.isWeLink()) {
            ConfLogReporter.getInstance().reportLeave(errCode);
        }

        // Worked cases: 0 posts event 48 for peer-to-peer calls or event 18 with the
        // conference-over text; 1, 2 and 3 post event 18 with their own messages; 4, the kick-out
        // path, posts event 19; any other code, for example 7, posts event 18 with the internal
        // error tip.
        switch (errCode) {
            case 0:
                if (dataStore.isP2pCall()) {
                    MediaEvent.postWithArgs(48, Boolean.TRUE, Boolean.FALSE);
                } else {
                    MediaEvent.postWithArgs(18, R.string.conf_over);
                }
                break;
            case 1:
                MediaEvent.postWithArgs(18, R.string.conf_joined_meeting_interrupted);
                break;
            case 2:
                MediaEvent.postWithArgs(18, R.string.conf_is_ended);
                break;
            case 3:
                MediaEvent.postWithArgs(18, R.string.mediasdk_net_error);
                break;
            case 4:
                MediaEvent.post(19);
                break;
            default:
                MediaEvent.postWithArgs(18, R.string.conf_inner_error_tip);
        }
    }

    /**
     * 打开关闭摄像头回调
     *
     * @param on 是否开启
     */
    @Override
    public void onConferenceOpenCamera(boolean on) {
        // Turning on only prompts with a dialog, and only when the camera is closed, the user has
        // media right and is not an audience member; the camera is never opened without consent
        // here.
        Logger.i(TAG, " onConferenceOpenCamera  open " + on);
        if (on) {
            if (!ChatConfigManager.getInstance().isCameraOpen()
                && dataStore.hasMediaRight()
                && !dataStore.isAudience()) {
                mediator.getConferenceDialog().showOpenCameraDialog();
            }
        } else {
            // Turning off closes an open camera for non-audience users; the toast is skipped in
            // the background but the camera is still closed.
            if (ChatConfigManager.getInstance().isCameraOpen()
                && !dataStore.isAudience()) {
                mediator.performOptionWithUser(AttendeeOptions.CLOSE_CAMERA);
                if (ChatConfigManager.getInstance().isBackground()) {
                    return;
                }
                ToastUtil.showToast(mediator.getHostContext(), R.string.conf_been_close_camera);
            }
        }
    }

    /**
     * 网络质量回调
     *
     * @param user             user
     * @param audioQualityInfo audioQualityInfo
     * @param videoQualityInfo videoQualityInfo
     */
    @Override
    public void onNetworkQuality(ConfUserInfo user, int audioQualityInfo, int videoQualityInfo) {
        // Quality values for other users are dropped; only the local user's audio and video
        // quality are posted as event 27.
        if (user == null) {
            return;
        }
        String selfId = user.getCombinedId();
        if (!dataStore.isSelf(selfId)) {
            return;
        }
        MediaEvent.postWithArgs(27, audioQualityInfo, videoQualityInfo);
    }

    /**
     * 会议扩展参数变更回调
     *
     * @param configExtensions 扩展参数
     */
    @Override
    public void onConfExtensionsChange(Map<String, String> configExtensions) {
        // A null map returns; otherwise webinar pause state is applied before chat state.
        if (configExtensions == null) {
            return;
        }

        handleWebinarState(configExtensions);
        handleChatState(configExtensions);
    }

    /**
     * Worked cases: "0" sets the audio output mode to false, "1" or a missing key sets it to true,
     * and "-1" leaves it unchanged.
     */
    private void handleChatState(Map<String, String> configExtensions) {
        String chatEnable = configExtensions.get("im_enable");
        Logger.i(TAG, "onChatStateChanged:" + chatEnable);
        if (!"-1".equals(chatEnable)) {
            mediator.setAudioOutputMode(!"0".equals(chatEnable));
        }
    }

    /**
     * Outside webinars the map is ignored; "1" switches to the paused layout, "0" switches back,
     * and a missing or other value changes nothing.
     */
    private void handleWebinarState(Map<String, String> configExtensions) {
        if (!dataStore.isWebinar()) {
            return;
        }

        String isPause = configExtensions.get("webinar_pause");
        Logger.i(TAG, "onWebinarStateChanged:%s", isPause);
        if ("1".equals(isPause)) {
            mediator.setLayoutMode(true);
        }

        if ("0".equals(isPause)) {
            mediator.setLayoutMode(false);
        }
    }

    /**
     * An existing nickname is kept; otherwise the extension key for the device is tried before the
     * plain "username" key, so device id 7 looks up "username7" first.
     */
    private void fillNickName(ConfUserInfo confUserInfo) {
        if (!TextUtils.isEmpty(confUserInfo.getNickName())) {
            return;
        }
        Map<String, String> extValue = confUserInfo.getExtensions();
        if (extValue == null || extValue.isEmpty()) {
            return;
        }
        String nickName = extValue.get("username" + confUserInfo.getDeviceId());
        if (TextUtils.isEmpty(nickName)) {
            nickName = extValue.get("username");
        }
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        confUserInfo.setNickName(nickName);
    }

    /**
     * 设置联席主席回调
     *
     * @param errCode    错误码
     * @param combinedId 用户ID
     * @param set        是否设置
     */
    @Override
    public void onOperSetCoChairman(int errCode, String combinedId, boolean set) {
        // The base class runs first; error codes 2082, 2009 and 2065 each map to their own tip,
        // and any other code, including 0, shows nothing here.
        super.onOperSetCoChairman(errCode, combinedId, set);
        Logger.i(TAG, "errCode:%s ,combineId:%S,enable:%s ", errCode, combinedId, set);
        Context context = mediator.getHostContext();
        if (errCode == 2082) {
            WeToast.makeText(context, ResourceUtil.getString(R.string.un_support_co_chairman_tips)).show();
        } else if (errCode == 2009) {
            WeToast.makeText(context, ResourceUtil.getString(R.string.co_chairman_over_limit_tips)).show();
        } else if (errCode == 2065) {
            WeToast.makeText(context, ResourceUtil.getString(R.string.oper_is_not_host)).show();
        }
    }

    /**
     * 媒体状态变更回调
     *
     * @param operator   操作方
     * @param mediaState 媒体状态
     */
    @Override
    public void onChangeMediaState(int operator, int mediaState) {
        // Only changes with operator 0 are handled and stored as the local user's media state.
        Logger.i(TAG, "onChangeMediaState mediaState=" + mediaState);
        if (operator == 0) {
            dataStore.setSelfMediaState(mediaState);
            // State 0 mutes an open mic with a centred toast and disables local audio; any other
            // state enables audio but keeps it muted, so the user must still unmute.
            if (mediaState == 0) {
                if (ChatConfigManager.getInstance().isMicOpen()) {
                    ToastUtil.showGravityToast(mediator.getHostContext(), R.string.conf_been_silenced,
                            Gravity.CENTER);
                    mediator.performOptionWithUser(AttendeeOptions.MUTE);
                }
                mediator.enableLocalAudio(false);
            } else {
                mediator.enableLocalAudio(true);
                mediator.muteLocalAudio(true);
            }

            // Video is changed only in video conferences and only for states 0 and 1; worked case:
            // state 2 enables muted audio and leaves video untouched.
            if (dataStore.isVideoConference()) {
                if (mediaState == 0) {
                    if (ChatConfigManager.getInstance().isCameraOpen()) {
                        ToastUtil.showToast(mediator.getHostContext(), R.string.conf_been_close_camera);
                        mediator.performOptionWithUser(AttendeeOptions.CLOSE_CAMERA);
                    }
                    mediator.enableLocalVideo(false);
                } else if (mediaState == 1) {
                    mediator.enableLocalVideo(true);
                    mediator.muteLocalVideo(true, false);
                }
            }
        }
    }

    @Override
    public void onOperSwitchWaitingRoomState(int errCode, int status) {
        // The base class runs first; this class only logs the outcome.
        super.onOperSwitchWaitingRoomState(errCode, status);
        if (errCode == 0) {
            Logger.e(TAG, "onOperSwitchWaitingRoomState success");
        } else {
            Logger.e(TAG, "onOperSwitchWaitingRoomState err:" + errCode);
        }
    }

    @Override
    public void onWebinarPreparationModeChange(int status) {
        // Visibility follows the stored preparation mode rather than the status argument, which is
        // only logged.
        boolean isDev = dataStore.isPreparationMode();
        Logger.i(TAG, "onWebinarPreparationModeChange:" + status + " " + isDev);
        mediator.setParticipantsViewVisible(isDev);
        if (isDev) {
            // Non-chairman users get the preparation-mode tip; chairmen only get the view change.
            if (!dataStore.isChairman()) {
                ToastUtil.showToast(mediator.getHostContext(), R.string.wise_webiner_waitting_mode_tip_close);
            }
        }
    }

    @Override
    public void onWhiteboardInternalError(int errorCode) {
        // Without a join callback no toast is shown; codes other than the four listed are silent.
        super.onWhiteboardInternalError(errorCode);
        if (operView != null) {
            switch (errorCode) {
                case 2118:
                    operView.showFailedToast(R.string.conf_annotation_internal_error);
                    break;
                case 2119:
                    operView.showFailedToast(R.string.conf_annotation_start_fail);
                    break;
                case 2122:
                    operView.showFailedToast(R.string.conf_annotation_end_fail);
                    break;
                case 11005:
                    operView.showFailedToast(R.string.conf_no_network);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAllowOpenCamera(boolean allow) {
        // The base class handles the change; this class only logs it.
        super.onAllowOpenCamera(allow);
        Logger.i(TAG, "onAllowOpenCamera:%b", allow);
    }

    @Override
    public void onMute() {
        // An open mic is muted even in the background, but the toast is shown only in the
        // foreground.
        super.onMute();
        Logger.i(TAG, "onMute");
        if (ChatConfigManager.getInstance().isMicOpen()) {
            mediator.performOptionWithUser(AttendeeOptions.MUTE);
        }
        if (ChatConfigManager.getInstance().isBackground()) {
            return;
        }
        ToastUtil.showGravityToast(mediator.getHostContext(), R.string.conf_been_silenced, Gravity.CENTER);
    }

    @Override
    public void onMuteAllCamera(boolean mute) {
        // Muting shows the dialog first and then reuses onConferenceOpenCamera with the flag
        // inverted, so true closes the camera and false may prompt to open it.
        super.onMuteAllCamera(mute);
        Logger.i(TAG, "onMuteAllCamera:%b", mute);
        if (mute) {
            mediator.getConferenceDialog().onAllCameraMuted();
        }
        onConferenceOpenCamera(!mute);
    }

    @Override
    public void onAllowOpenMic(boolean allow) {
        Logger.i(TAG, "onAllowOpenMic:%b", allow);
        // Audience members without media right are treated as screen-share mode and get no toast.
        boolean isScreeShareMode = dataStore.isAudience() && !dataStore.hasMediaRight();
        if (allow) {
            if (mediator.getInMeetingView() != null && !isScreeShareMode) {
                mediator.getInMeetingView().showToast(R.string.conf_already_allow_unmute);
            }
        }
    }

    @Override
    public void onMuteAll(boolean muteAll) {
        // The base class runs first, then the new state is stored for later checks such as the
        // host early return.
        super.onMuteAll(muteAll);
        Logger.i(TAG, "onMuteAll:%b", muteAll);
        ChatConfigManager.getInstance().setMuteAll(muteAll);

        boolean isScreeShareMode = dataStore.isAudience() && !dataStore.hasMediaRight();
        if (!muteAll) {
            if (mediator.getInMeetingView() != null && !isScreeShareMode) {
                mediator.getInMeetingView().showToast(R.string.conf_all_mute_cancelled);
            }

            // On unmute-all, a non-host with media right and a closed mic is unmuted automatically
            // when the hand is raised, in the same order as an invited unmute; otherwise the
            // unmute dialog is shown.
            if (!dataStore.isHost() && !ChatConfigManager.getInstance().isMicOpen()
                    && dataStore.hasMediaRight()
                ) {
                if (ChatConfigManager.getInstance().isHandRaised()) {
                    ChatConfigManager.getInstance().setUnmuteByInvite(true);
                    mediator.performOptionWithUser(AttendeeOptions.CANCEL_MUTE);
                    mediator.performOptionWithUser(AttendeeOptions.CANCEL_RAISE_HAND);
                } else {
                    mediator.getConferenceDialog().showUnmuteDialog(false);
                }
            }
        } else {
            // 开启全体静音
            if (dataStore.isHost()) {
                return;
            }
            mediator.getConferenceDialog().muteAll();
            // An open mic is muted; a closed one clears any pending unmute request and refreshes
            // the mic icon.
            if (ChatConfigManager.getInstance().isMicOpen()) {
                mediator.performOptionWithUser(AttendeeOptions.MUTE);
            } else {
                ChatConfigManager.getInstance().setUnmuteRequested(false);
                if (mediator.getInMeetingView() != null) {
                    mediator.getInMeetingView().updateMicState(false);
                }
            }
            // In the background the toast is skipped after the mic state has already been handled.
            if (ChatConfigManager.getInstance().isBackground()) {
                return;
            }
            if (mediator.getInMeetingView() != null && !isScreeShareMode) {
                mediator.getInMeetingView().showToast(R.string.conf_all_mute);
            }
        }
        if (dataStore.isHost()) {
            MediaEvent.postWithArgs(15, Boolean.TRUE, muteAll);
        }
    }

    /**
     * 查询用户信息，按是否已有显示名分别查询
     *
     * @param userList 用户列表
     * @param eventId  查询完成后发送的事件
     */
    private void queryUserInfo(List<ConfUserInfo> userList, int eventId) {
        // Users are split by whether they already have a display name, and each group goes to its
        // own site query with the same callback, so one call can post eventId twice. A failed
        // reply posts nothing, and an empty or null list returns at once.
        if (ListUtils.isEmpty(userList)) {
            return;
        }
        List<ConfUserInfo> unnamedUsers = new ArrayList<>();
        List<ConfUserInfo> namedUsers = new ArrayList<>();
        for (ConfUserInfo user : userList) {
            if (TextUtils.isEmpty(user.getDisplayName())) {
                unnamedUsers.add(user);
                continue;
            }
            namedUsers.add(user);
        }
        ConfUserInfoCallback callback = (errCode, success, users) -> {
            if (success) {
                MediaEvent.postWithArgs(eventId, users);
            }
        };
        if (!ListUtils.isEmpty(unnamedUsers)) {
            UserInfoSiteUtil.query(mediator.getConferenceInfo(), unnamedUsers, callback);
        }
        if (!ListUtils.isEmpty(namedUsers)) {
            UserInfoSiteUtil.queryAccessedUserInfo(namedUsers, callback);
        }
    }

    /**
     * Media right 1 adds the user to the audio push; any other value removes the user only if they
     * are currently in it.
     */
    private void updateAudienceMediaRight(ConfUserInfo user, int mediaRight) {
        if (mediaRight == 1) {
            mediator.updateCdnPush("", false, user.getCombinedId(), true, true);
        } else if (dataStore.isInAudioPush(user.getCombinedId())) {
            mediator.removeCdnPush("", 0, user.getCombinedId());
        }
    }

    /**
     * onUserUpdate runs whether or not the query succeeded; join toasts are added only when it
     * succeeded with errCode 1 and join tips are enabled.
     */
    private void onUserNameQueried(int errCode, boolean success, List<ConfUserInfo> users) {
        onUserUpdate(users);
        if (success && errCode == 1 && ChatConfigManager.getInstance().isJoinTipEnabled()) {
            for (ConfUserInfo user : users) {
                ToastUtil.showFormatToast(mediator.getHostContext(), R.string.conf_attendee_join_conf,
                        user.getDisplayName());
            }
        }
    }

    @Override
    public void onAllShareEnable(boolean enable) {
        // Stores 1 or 0 on the conference info before the toast and event 30, so listeners read
        // the updated value.
        mediator.getConferenceInfo().setOpenShare(enable ? 1 : 0);
        if (mediator.getInMeetingView() != null) {
            mediator.getInMeetingView().showToast(
                    enable ? R.string.conf_all_share_enabled : R.string.conf_all_share_closed);
        }
        MediaEvent.postWithArgs(30, enable);
    }

    @Override
    public void onApprovedJoinConf(boolean approved) {
        // Approval only sets a flag; rejection is handed to the controller.
        if (approved) {
            ChatConfigManager.getInstance().setApprovedJoin(true);
            Logger.i(TAG, "host agree to join conf");
        } else {
            mediator.onJoinRejected();
        }
    }

    @Override
    public void onAudienceMediaRightChanged(ConfUserInfo user, int mediaRight) {
        // Event 78 is posted only when the local user's right changed, event 23 is posted for any
        // user, and the push is then adjusted to the new right.
        Logger.i(TAG, "onAudienceMediaRightChanged " + mediaRight);
        if (dataStore.isSelf(user.getCombinedId())) {
            MediaEvent.post(78);
        }
        List<ConfUserInfo> users = new ArrayList<>();
        users.add(user);
        MediaEvent.postWithArgs(23, users);
        updateAudienceMediaRight(user, mediaRight);
    }

    @Override
    public void onChairmanConvertRole(ConfUserInfo user, boolean isChairman) {
        // The local user's change posts event 77; becoming chairman also notifies the join
        // manager. Event 23 is posted for any user.
        Logger.i(TAG, "onChairmanConvertRole " + isChairman);
        if (dataStore.isSelf(user.getCombinedId())) {
            MediaEvent.postWithArgs(77, isChairman);
            if (isChairman) {
                ConfJoinManager.getInstance().onSelfBecomeChairman();
            }
        }
        List<ConfUserInfo> users = new ArrayList<>();
        users.add(user);
        MediaEvent.postWithArgs(23, users);
    }

    @Override
    public void onExtendConference(int errCode, int extendTime) {
        // Only a host sees the extension toast, and only on success.
        Logger.i(TAG, "onExtendConference " + extendTime + " " + errCode);
        if (errCode == 0 && dataStore.isHost()) {
            ToastUtil.showToast(mediator.getHostContext(), R.string.conf_extend_time);
        }
    }

    @Override
    public void onNotifyAppData(String appData) {
        Logger.i(TAG, " onNotifyAppData ");
    }

    @Override
    public void onReplyWaitingUsers(int errCode) {
        // Success only logs when no local waiting list exists; failure shows the generic toast.
        if (errCode == 0) {
            if (dataStore.getWaitingUsers() == null) {
                Logger.i(TAG, "local waiting room user is null ");
            }
        } else {
            ToastUtil.showToast(mediator.getHostContext(), R.string.uconference_operation_failure);
        }
    }

    @Override
    public void onShareInvited(String userId) {
        // An invite is forwarded as event 16 only when addressed to the local user and no screen
        // share is running.
        Logger.i(TAG, " onShareInvited ");
        if (dataStore.isSelf(userId) && !ChatConfigManager.getInstance().isScreenSharing()) {
            MediaEvent.postWithArgs(16, userId);
        }
    }

    @Override
    public void onShowSmallVideoScreen(boolean show) {
        Logger.i(TAG, " onShowSmallVideoScreen ");
        // Passes the flag straight to the controller.
        mediator.showSmallVideoScreen(show);
    }

    @Override
    public void onUpdateChairman(String userId) {
        // For the local user the join manager is notified and, in webinars, event 78 is posted.
        if (dataStore.isSelf(userId)) {
            ConfJoinManager.getInstance().onSelfBecomeChairman();
            Logger.i(TAG, " onUpdateChairman self");
            if (dataStore.isWebinar()) {
                MediaEvent.post(78);
            }
        }
        Logger.i(TAG, "onUpdateChairman " + userId);
        ConfUserInfo user = dataStore.getUserInfo(userId);
        // When the local user is chairman, whoever the new chairman is, media state is set to 1,
        // the local raised hand is cancelled, all hands are reset, the push is updated for userId
        // and the waiting list is re-queried.
        if (dataStore.isChairman()) {
            mediator.setMediaState(1);
            if (ChatConfigManager.getInstance().isHandRaised()) {
                mediator.performOption(AttendeeOptions.CANCEL_RAISE_HAND);
            }
            dataStore.resetHandsUp();
            mediator.updateCdnPush(userId, false, userId, false, true);
            mediator.queryWaitingUserList();
        }
        // Event 14 carries the user found locally, which is null for an unknown id.
        MediaEvent.postWithArgs(14, user);
    }

    @Override
    public void onUpdateConf() {
        Logger.i(TAG, " onUpdateConf ");
        // Hosts re-query the waiting list, mark the conference info updated and post event 73 with
        // whether the mute state equals 1.
        boolean isHost = dataStore.isHost();
        if (isHost) {
            mediator.queryWaitingUserList();
            ChatConfigManager.getInstance().setConfInfoUpdated(true);
            MediaEvent.postWithArgs(73, dataStore.getMuteState().intValue() == 1);
        }
        ConferenceStateInfo stateInfo = dataStore.getConferenceStateInfo();
        if (stateInfo != null) {
            // Posted for every role whenever state info exists, carrying whether open share equals
            // 1.
            MediaEvent.postWithArgs(30, stateInfo.getOpenShare().intValue() == 1);
        }
    }

    @Override
    public void onUpgradeP2PToConf() {
        // Converts the stored call to a conference before event 82, so listeners see the upgraded
        // state.
        Logger.i(TAG, "onUpgradeP2PToConf");
        dataStore.upgradeToConference();
        MediaEvent.post(82);
    }

    @Override
    public void onUserHandsUp(@NonNull List<ConfUserInfo> userList) {
        // Forwards the raised-hand list as event 24 without storing it.
        Logger.i(TAG, "onUserHandsUp " + userList.size());
        MediaEvent.postWithArgs(24, userList);
    }

    @Override
    public void onUserNameChange(List<ConfUserInfo> userList) {
        // Names are re-queried from the site and the results go to onUserNameQueried; a null or
        // empty list does nothing.
        if (!ListUtils.isEmpty(userList)) {
            Logger.i(TAG, "onUserNameChange size=" + userList.size());
            UserInfoSiteUtil.query(mediator.getConferenceInfo(), userList,
                    (errCode, success, users) -> onUserNameQueried(errCode, success, users));
        }
    }

    @Override
    public void onUserPutDown() {
        // Only logs; lowered hands are not tracked here.
        Logger.i(TAG, " onUserPutDown ");
    }

    @Override
    public void onWaitingRoomStateChange(int state) {
        Logger.i(TAG, "onWaitingRoomStateChange:%d", state);
        // State 0 triggers a conference re-query by id; other states only log.
        if (state == 0) {
            mediator.queryConferenceById(mediator.getConferenceInfo().getConferenceId());
        }
    }

}
