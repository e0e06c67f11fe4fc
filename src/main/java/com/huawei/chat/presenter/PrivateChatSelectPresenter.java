/*
 * Drives the chat status view for the private-chat target and the waiting-room tab. attachView
 * binds the view, subscribes to conference-state notifications and registers with
 * PrivateChatManager as an observer; detachView reverses all three. For roles other than host or
 * co-host, a permission change refreshes a muted user's view and drops a target that is no longer
 * allowed. Waiting-room, join-status, role and waiting-list changes rerun updateTabLayout. When
 * the manager swaps the target from an attendee to a non-attendee, a toast explains that the old
 * target left.
 */
package com.huawei.chat.presenter;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.chat.view.ChatItemExchangeListener;
import com.huawei.chat.view.ChatStatusView;
import com.huawei.framework.mvp.presenter.MvpPresenter;
import com.huawei.hwmbiz.im.WaitingRoomChatConfig;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.util.ChatItemUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.List;

public class PrivateChatSelectPresenter extends MvpPresenter<ChatStatusView> implements ChatItemExchangeListener {
    private static final String TAG = "PrivateChatSelectPresenter";

    /**
     * Held in a field so that detachView removes the same instance that attachView registered.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            HCLog.info(TAG, "onChatPermissionChanged.");
            if (ConfRoleUtil.isHostOrCoHostSelf()) {
                return;
            }
            if (PrivateChatManager.isSelfInMute()) {
                refreshSelfWaitingView();
            }
            resetChatTargetIfInvalid();
        }

        @Override
        public void onConfIsOpenWaitingRoomChanged(boolean isOpen) {
            HCLog.info(TAG, "onConfIsOpenWaitingRoomChanged.");
            updateTabLayout();
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatus) {
            HCLog.info(TAG, "onJoinStatusChanged.");
            updateTabLayout();
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            HCLog.info(TAG, "onSelfRoleChanged.");
            updateTabLayout();
        }

        @Override
        public void onWaitingListChanged(AttendeeList waitingList) {
            HCLog.info(TAG, "onWaitingListChanged.");
            updateTabLayout();
        }
    };

    private void refreshSelfWaitingView() {
        // Does nothing while no view is bound, since callbacks can still fire after detach.
        if (isViewAttached()) {
            getView().refreshStatus();
        }
    }

    /**
     * 显示已离会的toast
     *
     * @param curTarget 当前目标
     */
    private void showLeftMeetingToast(AttendeeInfo curTarget) {
        // A target that still passes the permission check gets no toast; text is built only if
        // PrivateChatManager also says the target has left.
        boolean isValidityTarget = PrivateChatManager.INSTANCE.isValidityTargetInPermission(curTarget);
        if (isValidityTarget) {
            return;
        }
        String reminderMessage = "";
        if (PrivateChatManager.hasLeftMeeting(curTarget)) {
            // Waiting-room people and in-meeting people get different texts, both filled in with
            // the target's name.
            if (ConfRoleUtil.isWaitingRole(curTarget)) {
                reminderMessage =
                        Utils.getResContext().getString(R.string.hwmconf_chat_waitingroom_no_x, curTarget.getName());
            } else {
                reminderMessage = Utils.getResContext().getString(R.string.hwmconf_waitingroom_chat_no_x_host, curTarget.getName());
            }
        }

        if (!TextUtils.isEmpty(reminderMessage)) {
            getView().showToast(reminderMessage, 0, Gravity.CENTER);
        }
    }

    private boolean hasWaitingList() {
        List<AttendeeInfo> waitingList = NativeSDK.getConfStateApi().getWaitingList();
        // False both when the SDK returns null and when it returns an empty list.
        return waitingList != null && waitingList.size() > 0;
    }

    private boolean isWaitingRoomOpen() {
        return IHwmConfState.getInstance().getConfIsOpenWaitingRoom();
    }

    private boolean isWaitingRoomSupported() {
        // Needs meeting info, a server type other than MCU, and the SDK's waiting-room flag. With
        // null meeting info, for example, the result is false whatever the flag says.
        boolean isConfSupport = NativeSDK.getConfStateApi().getMeetingInfo() != null && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() != ConfServerType.MCU;
        boolean isMcuIndexSupportWaitingRoom = NativeSDK.getConfStateApi().getConfSupportWaitingRoom();
        return isConfSupport && isMcuIndexSupportWaitingRoom;
    }

    /**
     * 重置私聊目标，变化时主要指权限发生变化
     */
    private void resetChatTargetIfInvalid() {
        // The same rule as in PrivateChatAttendeePresenter: a muted user's target is fully reset,
        // and otherwise only an invalid target falls back to "none".
        if (PrivateChatManager.isSelfInMute()) {
            PrivateChatManager.INSTANCE.resetChatTarget();
        } else {
            PrivateChatManager manager = PrivateChatManager.INSTANCE;
            ChatItem target = manager.getPrivateChatTarget();
            // 本端是可以私聊主持人 目标不能私聊 或者本端是主持人观众不能私聊 把目标选择至无
            if (!manager.isValidityTargetInPermission(target)) {
                ChatItem none = manager.getNone();
                manager.setPrivateChatTarget(none);
            }
        }
    }

    @Override
    public void onItemsExchanged(ChatItem oldItem, ChatItem newItem) {
        if (!isViewAttached()) {
            return;
        }
        // Only a swap from an attendee to a non-attendee shows a toast; a swap between two
        // attendees, or to an attendee, stays silent.
        if (ChatItemUtil.isAttendee(oldItem) && !ChatItemUtil.isAttendee(newItem)) {
            showLeftMeetingToast(oldItem);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        HCLog.info(TAG, "detachView.");
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        // Matches addObserver in attachView; without it the manager would keep a reference to this
        // presenter after detach.
        PrivateChatManager.INSTANCE.removeObserver(this);
    }

    public void attachView(ChatStatusView chatStatusView) {
        // The view is bound before subscribing, so isViewAttached already holds when the first
        // callbacks arrive.
        super.bindView(chatStatusView);
        HCLog.info(TAG, "attachView.");
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        PrivateChatManager.INSTANCE.addObserver(this);

    }

    /**
     * 判断私聊目标是否是等候室与会用户
     *
     * @return boolean 是否是等候室与会者
     */
    public boolean isWaitingRoleTarget() {
        AttendeeInfo target = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        // The target comes from PrivateChatManager's shared state, not from this presenter.
        return ConfRoleUtil.isWaitingRole(target);
    }


    /**
     * 更新tab布局步局
     */
    public void updateTabLayout() {
        // The checks run in order and the first match wins. A waiting user gets retry if
        // waiting-room chat is enabled, or a refresh otherwise. An unsupported waiting room shows
        // loading. If the room is open, a non-host or disabled chat shows loading. In every other
        // case, loading hides only when someone is waiting. For example, a host in a supported
        // meeting with the room open, chat enabled and two people waiting gets hideLoading.
        HCLog.info(TAG, " updateTabLayout.");
        if (!isViewAttached()) {
            HCLog.warn(TAG, " is View not Attach!");
            return;
        }
        if (ConfRoleUtil.isWaitingRoleSelf()) {
            if (WaitingRoomChatConfig.isEnabled()) {
                getView().showRetry();
            } else {
                refreshSelfWaitingView();
            }
            return;
        }
        // 会议不支持等候室显示本地loading风火轮
        if (!isWaitingRoomSupported()) {
            HCLog.warn(TAG, " is not support waiting room!");
            getView().showLoading();
            return;
        }

        // 等候室已开启，但本端不是主持人或未启用等候室聊天时显示loading
        if (isWaitingRoomOpen()) {
            if (!ConfRoleUtil.isHostOrCoHostSelf() || !WaitingRoomChatConfig.isEnabled()) {
                getView().showLoading();
                return;
            }
        }

        boolean hasWaitingList = hasWaitingList();
        // has waitingList need dismiss loading  other show loading
        if (hasWaitingList) {
            getView().hideLoading();
        } else {
            getView().showLoading();
        }
    }
}
