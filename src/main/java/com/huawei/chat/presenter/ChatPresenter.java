/*
 * Drives the in-meeting chat screen. Message updates from ImChatManager, conference state and
 * management callbacks, and PrivateChatManager target changes all feed into the ChatView, most of
 * them through refreshChatView. That method rechecks the private chat target, decides whether
 * input is allowed, and updates the target item and title. sendMessage and resendMessage build an
 * SDK message info, with a single private recipient when a private target applies, on the
 * waiting-room channel or the normal channel. registerListeners and unregisterListeners must be
 * called in pairs around the view's lifetime.
 */
package com.huawei.chat.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.imchat.ChatMessageListener;
import com.huawei.imchat.ImChatManager;
import com.huawei.chat.view.ChatItemExchangeListener;
import com.huawei.chat.view.ChatView;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMemberModel;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.util.ChatTargetNotifier;
import com.huawei.hwmchat.util.ChatTargetUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfTypeUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;
import com.huawei.imsdk.concurrent.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter implements ChatItemExchangeListener {

    private static final String TAG = "c";

    /**
     * Package-private so ChatItemClickListener can refresh the list; it is null-checked before
     * use, except in checkPrivateTargetValid, which only refreshChatView calls after its own
     * check.
     */
    ChatView chatView;

    /**
     * Holds the input text while input is disabled so refreshInputStatus can put it back when
     * input is enabled again; it is emptied once restored.
     */
    private String draft = "";

    /**
     * Time in milliseconds of the last accepted send, for sendMessage's 250 ms throttle; starting
     * at 0 lets the first send through.
     */
    private long lastSendTime = 0;

    /**
     * 聊天消息更新监听
     */
    private ChatMessageListener messageListener = new ChatMessageListener() {
        // The input state is read before setMessages replaces the list; the range update runs only
        // for a full update or while input is enabled.
        @Override
        public void onMsgUpdate(List<ChatMessage> messages, boolean isUpdateAll) {
            if (chatView != null) {
                boolean isShowing = chatView.isInputEnabled();
                chatView.setMessages(messages);
                if (isUpdateAll || isShowing) {
                    chatView.updateRange(Integer.MAX_VALUE, -1);
                }
            }
        }

        // A single new message is added on its own, without a range update.
        @Override
        public void onMsgUpdate(ChatMessage chatMessage) {
            //增加消息
            if (chatView != null) {
                chatView.showObject(chatMessage);
            }
        }

        // Both values are passed unchanged to updateRtmQueryState.
        @Override
        public void onQueryRtmMessageState(boolean isFinished, String targetUuid) {
            updateRtmQueryState(isFinished, targetUuid);
        }

        // Unread counts and unread-message notices leave this view unchanged.
        @Override
        public void notifyUnReadCount(int unReadCount) {

        }

        @Override
        public void onUnreadMessageUpdate(ChatMessage chatMessage) {
        }
    };

    /**
     * Every conference state change that can affect who may chat ends in refreshChatView. Role,
     * permission and attendee changes always refresh; audience and waiting-list changes refresh
     * only for the roles noted below.
     */
    private final ConfStateNotifyCallback confStateListener = new ConfStateNotifyCallback() {

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            refreshChatView();
        }

        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            // The empty view is shown before the refresh so it reflects the new permission.
            if (chatView != null) {
                chatView.showEmptyView();
            }
            refreshChatView();
        }

        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            refreshChatView();
        }

        /**
         * 网络研讨会中主持人、联席主持人收到观众列表变化时，刷新聊天窗口
         */
        @Override
        public void onAudienceListChanged(AttendeeList audienceList) {
            if (ConfTypeUtil.isWebinar() && ConfRoleUtil.isHostOrCoHostSelf()) {
                refreshChatView();
            }
        }

        /**
         * 主持人、联席主持人收到等候室人员变化时，通知到聊天界面刷新
         */
        @Override
        public void onWaitingListChanged(AttendeeList waitingList) {
            if (ConfRoleUtil.isHostOrCoHostSelf()) {
                refreshChatView();
            }
        }
    };

    /**
     * 监听等候室管理员列表变化
     */
    private final ConfMgrNotifyCallback confMgrListener = new ConfMgrNotifyCallback() {

        // Only a member in the waiting room refreshes, since refreshChatView reruns
        // isWaitingRoomChatBlocked, which reads the waiting-room chat targets.
        @Override
        public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList list) {
            if (ConfRoleUtil.isWaitingRoleSelf()) {
                refreshChatView();
            }
        }
    };

    /**
     * Only stores the view; no callbacks arrive until registerListeners is called.
     */
    public ChatPresenter(ChatView view) {
        HCLog.i(TAG, " ChatPresenter " + this);
        chatView = view;
    }

    /**
     * Called as a PrivateChatManager observer. Only a switch from a private target to a
     * non-private one can raise the left-meeting hint; private-to-private or non-private switches
     * do nothing here.
     */
    @Override
    public void onItemsExchanged(ChatItem oldItem, ChatItem newItem) {
        if (ChatTargetUtil.isPrivateChat(oldItem) && !ChatTargetUtil.isPrivateChat(newItem)) {
            notifyTargetLeft(oldItem);
        }
    }

    /**
     * 私聊对象失效且已离会时提示
     *
     * @param oldItem 原私聊对象
     */
    private void notifyTargetLeft(AttendeeInfo oldItem) {
        if (chatView == null || oldItem == null) {
            return;
        }
        // A target that is still valid under the current permission needs no hint.
        if (PrivateChatManager.INSTANCE.isValidityTargetInPermission(oldItem)) {
            return;
        }
        String hint = null;
        // The hint is set only when the old target has left the meeting; otherwise it stays null
        // and the check below shows no toast.
        if (PrivateChatManager.hasLeftMeeting(oldItem)) {
            if (ConfRoleUtil.isWaitingRole(oldItem)) {
                // 聊天人是等候室成员
                hint = Utils.getResContext().getString(R.string.hwmconf_chat_waitingroom_no_x, oldItem.getName());
            } else {
                hint = Utils.getResContext().getString(R.string.hwmconf_waitingroom_chat_no_x_host, oldItem.getName());
            }
        }
        if (chatView != null && !TextUtils.isEmpty(hint)) {
            chatView.showToast(hint);
        }
    }

    /**
     * 刷新聊天窗口时，判断私聊对象是否仍然有效
     */
    private void checkPrivateTargetValid() {
        // Clears the list when the current private target is no longer valid. This runs before
        // resetPrivateTarget replaces that target.
        PrivateChatManager privateChatMgr = PrivateChatManager.INSTANCE;
        if (!privateChatMgr.isValidityTargetInPermission(privateChatMgr.getPrivateChatTarget())) {
            chatView.clearList();
        }
    }

    /**
     * 判断是否显示输入框或者显示输入框文字提示
     *
     * @return true: 显示输入框，false：显示文字提示
     */
    private boolean isInputEnabled() {
        // Starts from not muted, then forces false for either blocking case. Example: not muted,
        // permission PRIVATE_ONLY and no host gives true, then false, then false.
        boolean isInputEnable = !PrivateChatManager.isSelfInMute();
        isInputEnable = isPrivateOnlyWithoutHost()
                ? false
                : isInputEnable;
        isInputEnable = isWaitingRoomChatBlocked() ? false : isInputEnable;
        return isInputEnable;
    }

    private boolean isPrivateOnlyWithoutHost() {
        // True only when the permission is CHAT_PERMISSION_PRIVATE_ONLY and isNoHostInMeeting
        // holds; any other permission gives false.
        return PrivateChatManager.getCurrentChatPermission() != ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY ? false : isNoHostInMeeting();
    }

    private boolean isWaitingRoomChatBlocked() {
        // Applies only while this user is in the waiting room, and blocks input when there is no
        // waiting-room chat target; a new ChatMemberModel is built on each call.
        if (!ConfRoleUtil.isWaitingRoleSelf()) {
            return false;
        }

        return new ChatMemberModel().getWaitingRoomChatTargets().isEmpty();
    }

    /**
     * Returns true only when every check finds no host. The SDK flag and the user's own host or
     * co-host role each return false early. A null attendee list also gives false, so an unknown
     * list counts as having a host. An empty list gives a count of 0 and returns true.
     */
    private boolean isNoHostInMeeting() {

        if (NativeSDK.getConfStateApi().getConfHasHost()) {
            return false;
        }

        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            return false;
        }

        List<AttendeeInfo> mAttendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        if (mAttendeeInfoList == null) {
            return false;
        }

        int hostCount = 0;
        // Counts the hosts and co-hosts of the whole list.
        for (AttendeeInfo attendeeInfo : mAttendeeInfoList) {
            if (ConfRoleUtil.isHostOrCoHost(attendeeInfo)) {
                hostCount++;
            }
        }

        return hostCount == 0;
    }

    /**
     * Picks the list background colour from chatView.isShowing(); restoreChatList calls it with a
     * 100 ms delay.
     */
    private void updateListBackground() {
        if (chatView != null) {
            chatView.setCount(chatView.isShowing() ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
        }
    }

    /**
     * 自己被禁言时重置私聊对象，私聊对象无效时切换为无
     */
    private void resetPrivateTarget() {
        // A muted user loses the private target entirely; otherwise an invalid target is replaced
        // by the manager's none item.
        if (PrivateChatManager.isSelfInMute()) {
            PrivateChatManager.INSTANCE.resetChatTarget();
        } else {
            PrivateChatManager privateChatMgr = PrivateChatManager.INSTANCE;
            if (!privateChatMgr.isValidityTargetInPermission(privateChatMgr.getPrivateChatTarget())) {
                privateChatMgr.setPrivateChatTarget(privateChatMgr.getNone());
            }
        }
    }

    /**
     * Applies the result of isInputEnabled to the input area and moves text between the view and
     * draft.
     */
    private void refreshInputStatus() {
        if (chatView == null) {
            HCLog.e(TAG, " setEditTextStatus mChatView is null ");
            return;
        }
        boolean isInputEnable = isInputEnabled();

        if (isInputEnable) {
            // Text already in the box wins over the saved draft. Example: empty box and draft "hi"
            // give setInputText("hi") and removeItemAt(2), then draft becomes "".
            draft = TextUtils.isEmpty(chatView.getInputText())
                    ? draft
                    : chatView.getInputText();
            chatView.setInputText(draft);
            chatView.hideKeyboard();
            // The null check is needed because the disabled branch can store getInputText() into
            // draft.
            chatView.removeItemAt(draft == null ? 0 : draft.length());
            chatView.showHint(Utils.getResContext().getString(R.string.hwmconf_chat_input_msg));
            chatView.setRefreshing(true);
            chatView.scrollToPosition(0);
            chatView.setLoading(true);
            draft = "";
        } else {
            // An existing draft is kept, so repeated disabled refreshes do not overwrite it with
            // the cleared box.
            draft = TextUtils.isEmpty(draft)
                    ? chatView.getInputText()
                    : draft;
            chatView.showMessage("");
            chatView.showHint(getInputHint());
            chatView.setRefreshing(false);
            chatView.setVisible(false);
            chatView.scrollToPosition(8);
            chatView.dismissDialog();
            chatView.setLoading(false);
        }
    }

    /**
     * Starts from the chairman-only text. The waiting-room check runs last, so its text wins when
     * both conditions hold.
     */
    private String getInputHint() {
        String inputHint = Utils.getResContext().getString(R.string.hwmconf_chat_only_chairman_can_send_msg);

        if (isPrivateOnlyWithoutHost()) {
            inputHint = Utils.getResContext().getString(R.string.hwmconf_private_chat_no_host);
        }
        if (isWaitingRoomChatBlocked()) {
            inputHint = Utils.getResContext().getString(R.string.hwmconf_waitingroom_chat_no_host);
        }

        return inputHint;
    }

    /* 刷新界面整体入口 */
    public void refreshChatView() {
        // The order matters: validity is checked against the target before resetPrivateTarget can
        // replace it. The target is read only after the reset, so the item and title below use the
        // target after any reset.
        if (chatView == null) {
            return;
        }

        // 前置校验私聊对象是否有效
        checkPrivateTargetValid();

        // 根据条件设置输入框权限
        refreshInputStatus();

        // 根据条件重置私聊对象
        resetPrivateTarget();

        PrivateChatManager privateChatMgr = PrivateChatManager.INSTANCE;
        ChatItem mSendTarget = privateChatMgr.getPrivateChatTarget();

        // True when any of the three blocking conditions holds, which selects 8 rather than 0 for
        // updateItemAt.
        boolean isPrivilegeEnable = PrivateChatManager.isSelfInMute()
                || isPrivateOnlyWithoutHost()
                || isWaitingRoomChatBlocked();
        chatView.updateItemAt(mSendTarget, isPrivilegeEnable ? 8 : 0);

        // The switch is on only for a private target that is still valid; the waiting-room title
        // is used when either this user or the target is in the waiting role.
        boolean isSwitchedOn = privateChatMgr.isValidityTargetInPermission(mSendTarget) && ChatTargetUtil.isPrivateChat(mSendTarget);
        int titleId = (ConfRoleUtil.isWaitingRoleSelf() || ConfRoleUtil.isWaitingRole(mSendTarget))
                ? R.string.hwmconf_private_chat_waitingroom : R.string.hwmconf_private_chat;

        chatView.setFlagAt(isSwitchedOn, titleId);
    }

    /**
     * 收到RTM消息查询状态通知后刷新界面
     *
     * @param isSyncFinish true 表示查询已完成
     * @param errorMsg 传给界面显示的文本
     */
    public void updateRtmQueryState(boolean isSyncFinish, String errorMsg) {
        // Shows the given text and selects 8 once the query has finished, 0 while it is still
        // running.
        if (chatView != null) {
            chatView.showError(errorMsg);
            chatView.selectItem(isSyncFinish ? 8 : 0);
        }
    }

    /**
     * Registers four listeners. Each must be removed in unregisterListeners with the same
     * instances, otherwise callbacks keep reaching this presenter after its view is gone;
     * reassigning messageListener in between would leave the old one registered.
     */
    public void registerListeners(Bundle mBundle) {
        ImChatManager.getInstance().addMessageListener(messageListener);

        // 注册会议状态回调
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateListener);
        // 注册会议管理回调
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrListener);

        PrivateChatManager.INSTANCE.addObserver(this);
    }

    /**
     * Loads the full message list into the view, jumps to the end, shows the empty view and then
     * runs a full refresh; the background update waits 100 ms on the list view.
     */
    public void restoreChatList() {
        if (chatView != null) {
            chatView.setMessages(ImChatManager.getInstance().getChatMessages());

            if (chatView.getListView() != null) {
                // 初始化加载到最后一条消息
                chatView.getListView().setSelection(Integer.MAX_VALUE);
                chatView.getListView().postDelayed(() -> updateListBackground(), 100);
            }
            chatView.showEmptyView();
            refreshChatView();
        }
    }

    /**
     * Removes exactly the instances added in registerListeners.
     */
    public void unregisterListeners() {
        ImChatManager.getInstance().removeMessageListener(messageListener);

        // 取消注册会议状态回调
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateListener);
        // 移除会议管理回调
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrListener);
        PrivateChatManager.INSTANCE.removeObserver(this);
    }

    /**
     * Builds and resends the message on ThreadManager's message thread, not the caller's. A null
     * model also reports a function interrupt; empty content is only logged.
     */
    public void resendMessage(final View parent, final ChatMessage chatItemModel) {
        ThreadManager.getInstance().addMessageThread(new Runnable() {
            @Override
            public void run() {
                if (chatItemModel == null) {
                    HCLog.e(TAG, "reSend msg failed, chatItemModel is null");
                    Foundation.getUTHandle().addUTFuncInterrupt(
                            "func_interrupt_join_conf_ctrl",
                            FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_KEY_INFO_INVALID.getErrorCode(),
                            "chatItemModel is empty!");
                    return;
                }
                CharSequence content = chatItemModel.getContent();
                if (TextUtils.isEmpty(content)) {
                    HCLog.e(TAG, "reSend msg failed, content is null!");
                    return;
                }
                HWMSendChatMsgInfo sendInfo = new HWMSendChatMsgInfo();
                MessageOptions options = new MessageOptions();
                boolean isPrivateChat = chatItemModel.isPrivate();
                // 私聊人
                ChatItem sendTarget = chatItemModel.getPrivateChatTarget();
                // A recipient is added only when the message was private and still has a target;
                // otherwise the options stay non-private.
                if (isPrivateChat && sendTarget != null) {
                    // 组装私聊人sdk所需对象
                    List<PrivateUserInfo> privateUserInfoList = new ArrayList<>();

                    // Exactly one recipient goes in the list, matching setPrivateUserInfoSize(1).
                    PrivateUserInfo privateUserInfo = new PrivateUserInfo()
                            .setPriviteUserUuid(sendTarget.getUserUuid())
                            .setUserAgent(sendTarget.getUserAgent());
                    privateUserInfoList.add(privateUserInfo);
                    options.setIsPrivate(true).setPrivateUserInfos(privateUserInfoList).setPrivateUserInfoSize(1);
                    sendInfo.setRecipientDeviceType(sendTarget.getClientDeviceType());
                }

                String channelId;
                // The channel comes from the message's own target, so a resend goes to the same
                // room as the original.
                if (ConfRoleUtil.isTargetOrSelfInWaitingRoom(sendTarget)) {
                    channelId = ImChatManager.getInstance().getWaitingRoomChannelId();
                } else {
                    channelId = ImChatManager.getInstance().getChannelId();
                }

                // 填充发送SDK所需对象
                ConfMessageInfo confMessageInfo = new ConfMessageInfo()
                        .setContent(chatItemModel.getContent().toString())
                        .setChannelId(channelId)
                        .setClientMsgId(chatItemModel.getClientMsgId())
                        .setOptions(options);
                // The original client message id is reused, so the SDK receives the same id as in
                // the first attempt.
                sendInfo.setMsgInfo(confMessageInfo);
                // 执行接口调用
                ImChatManager.getInstance().resendMessage(sendInfo, chatItemModel.getPrivateChatTarget());
            }
        });
    }

    /**
     * Shows a popup menu with a single copy entry; the listener copies this message whatever entry
     * is tapped.
     */
    public void showCopyMenu(View view, ChatMessage chatItemModel) {
        if (chatView == null) {
            return;
        }

        List<String> copyContent = new ArrayList<>();
        copyContent.add(Utils.getResContext().getText(R.string.hwmconf_im_copy).toString());
        chatView.showPopupMenu(view, copyContent, new ChatItemClickListener(this, chatItemModel));
    }

    /**
     * 将消息的私聊对象设为当前私聊对象
     *
     * @param chatItemModel 消息体
     */
    public void selectPrivateTarget(View view, @NonNull ChatMessage chatItemModel) {

        // Uses the target stored on the message; without one, nothing happens.
        ChatItem sendTarget = chatItemModel.getPrivateChatTarget();
        if (sendTarget == null) {
            HCLog.e(TAG, "get privateChatTarget from send msg is null");
            return;
        }

        // Outside the waiting room, the target is looked up again by user id in the current
        // attendee list. A target no longer found becomes the none item. A target without private
        // chat capability ends the call silently.
        if (!ConfRoleUtil.isTargetOrSelfInWaitingRoom(sendTarget)) {
            AttendeeInfo sendTarget2 = NativeSDK.getConfStateApi().getAttendeeByUserId(sendTarget.getUserId());
            sendTarget = sendTarget2 == null
                    ? PrivateChatManager.INSTANCE.getNone()
                    : PrivateChatManager.INSTANCE.getPrivateChatTargetFromAttendeeInfo(sendTarget2);

            if (!sendTarget.getHasPrivateChatCapability()) {
                HCLog.i(TAG, "privateChatTarget getHasPrivateChatCapability is false ");
                return;
            }
        }

        PrivateChatManager privateChatMgr = PrivateChatManager.INSTANCE;
        // A valid target is set as current, the view is refreshed, and a notice is posted.
        if (privateChatMgr.isValidityTargetInPermission(sendTarget)) {
            privateChatMgr.setPrivateChatTarget(sendTarget);

            refreshChatView();
            ChatTargetNotifier.notifyTargetSelected(Utils.getResContext());
            return;
        }

        // In a webinar, two cases end silently with no toast. An audience member picked someone
        // other than a host or co-host, or a guest picked an audience member.
        if (ConfTypeUtil.isWebinar()) {
            if (ConfRoleUtil.isAudienceSelf() && !ConfRoleUtil.isHostOrCoHost(sendTarget)) {
                return;
            }
            if (ConfRoleUtil.isGuestSelf() && ConfRoleUtil.isAudience(sendTarget)) {
                return;
            }
        }
        // Any other invalid target shows the manager's no-permission text, if it has any.
        String noPermissionDesc = privateChatMgr.getNoPermissionPrivateChatDesc(sendTarget);
        if (chatView != null && !TextUtils.isEmpty(noPermissionDesc)) {
            chatView.showToast(noPermissionDesc);
        }
    }

    /**
     * 根据是否有私聊人来组装并发送消息
     *
     * @param signalMessage 消息体
     */
    public void sendMessage(String signalMessage) {
        // Validates the text and target, throttles rapid sends, then builds the SDK message and
        // sends it on the caller's thread.
        if (TextUtils.isEmpty(signalMessage)) {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_EMPTY.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_EMPTY.getErrorDesc());
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Rejects a send less than 250 ms after the last accepted one. Rejected sends do not move
        // lastSendTime. Example: with last 1000, a send at 1200 is refused and one at 1250 passes.
        // A time equal to or before lastSendTime also passes.
        if (currentTime > lastSendTime && currentTime - lastSendTime < 250) {
            HCLog.w(TAG, " processMessageToSend send msg too frequently ");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TOO_FREQUENTLY.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TOO_FREQUENTLY.getErrorDesc());
            return;
        } else {
            lastSendTime = currentTime;
        }

        // 处理私聊人的获取
        PrivateChatManager privateChatMgr = PrivateChatManager.INSTANCE;
        ChatItem sendTarget = privateChatMgr.getPrivateChatTarget();
        // An invalid target stops the send before any message is built.
        if (!privateChatMgr.isValidityTargetInPermission(sendTarget)) {
            HCLog.e(TAG, "private chat is not validity ");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorDesc());
            return;
        }
        String sendTargetUuid = sendTarget.getUserUuid();

        boolean isSendTargetSwitchedOn = ChatTargetUtil.isPrivateChat(sendTarget);
        //  私聊人UUID合法性校验
        if (isSendTargetSwitchedOn && TextUtils.isEmpty(sendTargetUuid)) {
            HCLog.e(TAG, "private chat uuid is empty!");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_KEY_INFO_INVALID.getErrorCode(),
                    "private chat uuid is empty!");
            return;
        }

        HWMSendChatMsgInfo sendInfo = new HWMSendChatMsgInfo();
        MessageOptions options = new MessageOptions();
        // 设置私聊对象
        if (isSendTargetSwitchedOn) {
            // 组装私聊人sdk所需对象
            List<PrivateUserInfo> privateUserInfoList = new ArrayList<>();

            PrivateUserInfo privateUserInfo = new PrivateUserInfo()
                    .setPriviteUserUuid(sendTarget.getUserUuid())
                    .setUserAgent(sendTarget.getUserAgent());
            privateUserInfoList.add(privateUserInfo);

            options.setIsPrivate(true).setPrivateUserInfos(privateUserInfoList).setPrivateUserInfoSize(1);
            sendInfo.setRecipientDeviceType(sendTarget.getClientDeviceType());
        }

        String channelId;
        // Uses the waiting-room channel when this user or the target is in the waiting room.
        if (ConfRoleUtil.isTargetOrSelfInWaitingRoom(sendTarget)) {
            channelId = ImChatManager.getInstance().getWaitingRoomChannelId();
        } else {
            channelId = ImChatManager.getInstance().getChannelId();
        }

        // 填充发送SDK所需对象
        ConfMessageInfo confMessageInfo = new ConfMessageInfo()
                .setContent(signalMessage)
                .setChannelId(channelId)
                .setOptions(options);

        sendInfo.setMsgInfo(confMessageInfo);
        // 执行接口调用
        ImChatManager.getInstance().sendMessage(sendInfo, sendTarget);

        // 发言后清空输入框
        if (chatView != null) {
            // The box is cleared once the message has been handed to ImChatManager.
            chatView.setInputText("");
        }
    }
}
