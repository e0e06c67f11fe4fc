/*
 * Builds the private-chat list used in the waiting room. Attaching a view subscribes to
 * conference-state and conference-manager notifications and builds the list. Host changes,
 * waiting-list changes and changes to the waiting-room manager list rebuild it, while permission
 * changes are only logged. The local role decides which candidates are gathered, and
 * PrivateChatManager's permission check decides which of them are kept.
 */
package com.huawei.chat.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.PrivateChatInMeetingManager;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

import java.util.ArrayList;
import java.util.List;

public class WaitingRoomChatPresenter extends BasePresenter {
    private static final String TAG = "j";

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            HCLog.info(TAG, " onChatPermissionChanged: " + chatPermission);
        }

        @Override
        public void onConfHasHostChanged(boolean hasHost) {
            HCLog.info(TAG, " handleHasHostChanged hasHost: " + hasHost);
            updateWaitingList();
        }

        @Override
        public void onWaitingListChanged(AttendeeList waitingList) {
            HCLog.info(TAG, " onWaitingListChanged size: " + waitingList.getAttendeeSize());
            updateWaitingList();
        }
    };

    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList managerList) {
            // Logs -1 when the manager list is null.
            HCLog.info(TAG, " onWaitingRoomManagerListChanged: " + (managerList == null ? -1 : managerList.getManagerCount()));
            updateWaitingList();
        }
    };

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private void updateWaitingList() {
        HCLog.info(TAG, " updateWaitingList.");
        List<AttendeeInfo> waitingList = new ArrayList<>();
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            // 主持人面板
            // 列表全部人员+ 等候室人
            ChatItem mWaitingRoomAllStaff = PrivateChatManager.INSTANCE.getWaitingRoomAllStaff();
            // For a host or co-host, the "all staff" entry always goes first, so this branch never
            // leaves the list empty, even with a null waiting list.
            waitingList.add(0, mWaitingRoomAllStaff);
            List<AttendeeInfo> waitingAttendees = NativeSDK.getConfStateApi().getWaitingList();
            if (waitingAttendees != null) {
                waitingList.addAll(waitingAttendees);
            }
        } else if (ConfRoleUtil.isWaitingRoleSelf()) {
            // 等候室与会者面板
            PrivateChatInMeetingManager privateChatInMeetingManager = new PrivateChatInMeetingManager();
            // For a waiting user, the candidates come from a new PrivateChatInMeetingManager on
            // every rebuild.
            List<AttendeeInfo> managerAttendees = privateChatInMeetingManager.getAttendees();
            waitingList.addAll(managerAttendees);
        }
        // An empty list, for example from a role that is neither host nor waiting, triggers
        // refresh and returns before attendees or any message are updated.
        if (waitingList.isEmpty()) {
            refresh();
            return;
        }

        List<AttendeeInfo> validityWaitingList = new ArrayList<>();
        for (AttendeeInfo attendee : waitingList) {
            boolean isValidityAttendee = PrivateChatManager.INSTANCE.isValidityTargetInPermission(attendee);

            if (isValidityAttendee) {
                validityWaitingList.add(attendee);
            }
        }
        // Called even when filtering leaves nothing, so the view always gets the result of this
        // pass.
        updateAttendees(validityWaitingList);
        // 主持人和联席主持人 不会提示
        // 等候人员提示当前无法与主持人进行私聊
        if (validityWaitingList.isEmpty() && ConfRoleUtil.isWaitingRoleSelf()) {
            showMessage(Utils.getResContext().getString(R.string.hwmconf_dm_unable_host));
        }
    }

    @Override
    protected void onViewAttached() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        updateWaitingList();
    }

    @Override
    protected void onViewDetached() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
    }

}
