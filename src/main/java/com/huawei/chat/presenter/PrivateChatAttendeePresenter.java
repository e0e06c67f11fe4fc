/*
 * Keeps the list of people the local user may privately message during a meeting. Attaching a view
 * subscribes to conference-state notifications and builds the list; detaching unsubscribes.
 * Attendee changes, audience changes and permission changes rebuild the list, with audience
 * changes counting only in a webinar where the local user is host or co-host. updateList passes
 * every candidate through PrivateChatManager's permission check, then hands the survivors and a
 * hint message to the base presenter.
 */
package com.huawei.chat.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfTypeUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.ArrayList;
import java.util.List;

public class PrivateChatAttendeePresenter extends BasePresenter {
    private static final String TAG = "g";
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList list) {
            updateList();
        }

        @Override
        public void onAudienceListChanged(AttendeeList audienceList) {
            if (ConfTypeUtil.isWebinar() && ConfRoleUtil.isHostOrCoHostSelf()) {
                updateList();
            }
        }

        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            // Hosts and co-hosts ignore permission changes; for other roles a mute refreshes the
            // view, and in every case the target is rechecked and the list rebuilt.
            if (ConfRoleUtil.isHostOrCoHostSelf()) {
                return;
            }
            if (PrivateChatManager.isSelfInMute()) {
                refresh();
            }
            resetPrivateChatTarget();
            updateList();
        }

    };

    /**
     * A muted user's target is fully reset. Otherwise, only a target that the current permission
     * rules out is replaced with the "none" item.
     */
    private void resetPrivateChatTarget() {
        if (PrivateChatManager.isSelfInMute()) {
            PrivateChatManager.INSTANCE.resetChatTarget();
            return;
        }
        PrivateChatManager manager = PrivateChatManager.INSTANCE;
        ChatItem privateChatTarget = manager.getPrivateChatTarget();
        // 本端是可以私聊主持人 目标不能私聊 或者本端是主持人观众不能私聊 把目标选择至无
        if (!manager.isValidityTargetInPermission(privateChatTarget)) {
            ChatItem none = manager.getNone();
            manager.setPrivateChatTarget(none);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private void updateList() {
        HCLog.info(TAG, " updateList.");
        List<AttendeeInfo> attendees = new ArrayList<>();
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        if (attendeeList != null) {
            attendees.addAll(attendeeList);
        }
        List<AttendeeInfo> audienceList = NativeSDK.getConfStateApi().getAudienceList();
        // The audience is added only for a webinar host or co-host; everyone else sees attendees
        // alone.
        if (ConfTypeUtil.isWebinar() && ConfRoleUtil.isHostOrCoHostSelf() && audienceList != null) {
            attendees.addAll(audienceList);
        }
        List<AttendeeInfo> validityAttendees = new ArrayList<>();
        ChatItem everyone = PrivateChatManager.INSTANCE.getEveryone();
        // The "everyone" entry goes first, so it heads the list if it passes the check, and the
        // host count below also sees it.
        attendees.add(0, everyone);
        int hostNum = 0;
        for (AttendeeInfo attendeeInfo : attendees) {
            if (PrivateChatManager.INSTANCE.isValidityTargetInPermission(attendeeInfo)) {
                validityAttendees.add(attendeeInfo);
            }
            // Counted over all candidates, valid or not, to tell whether any host or co-host is
            // present at all.
            if (ConfRoleUtil.isHostOrCoHost(attendeeInfo)) {
                hostNum = hostNum + 1;
            }
        }
        // This is true when permission is private-only, no host or co-host is present,
        // and so nobody is a valid target. For example, no host and an empty valid list gives
        // the unable-host message and no refresh.
        boolean isPrivateOnlyHost = PrivateChatManager.getCurrentChatPermission() == ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY && hostNum == 0
                && validityAttendees.isEmpty();
        boolean isValidityAttendeeEmpty = validityAttendees.isEmpty();
        // Refresh when nobody is valid, except in the private-only case with no host, where the
        // unable-host text is shown instead.
        if (isValidityAttendeeEmpty && !isPrivateOnlyHost) {
            refresh();
        }
        // 全员禁言提示-没有人可以私聊的，
        // 仅支持私聊主持人-私聊列表里没有人可以私聊的，
        int resId = isPrivateOnlyHost ? R.string.hwmconf_dm_unable_host : R.string.hwmconf_no_search;
        showMessage(Utils.getResContext().getString(resId));
        updateAttendees(validityAttendees);
    }

    @Override
    protected void onViewAttached() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        updateList();
    }

    @Override
    protected void onViewDetached() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }
}
