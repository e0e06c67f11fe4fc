// Stand-in for the meeting IM SDK (in-meeting chat client): keeps whether it was started and with what, signs in
// with the meeting account, and holds the chat channels and the messages sent on them as the IM server would (in this
// process: what this device sent, no other device's).
package com.huawei.imsdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.imsdk.msg.chat.GroupChatAck;
import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.msg.QueryRoamingMsgAck;
import com.huawei.imsdk.msg.rtm.ReportJoinedChannelAck;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HwMClient {
    private static final HwMClient INSTANCE = new HwMClient();

    private boolean initialized;

    private String logPath;

    private static int loggerLevel;

    private static String loggerPath;

    private static final int LOGIN_STATUS_OFFLINE = 0;

    private static final int LOGIN_STATUS_ONLINE = 1;

    private static final int ERR_NOT_LOGIN = 1001;

    private static final int ERR_CHANNEL = 1002;

    private int loginStatus = LOGIN_STATUS_OFFLINE;

    private String account;

    private String displayName;

    private long loginVersion;

    private final Map<Long, ChannelInfo> channelInfoMap = new ConcurrentHashMap<>();

    private final List<ChatInfo> messages = new ArrayList<>();

    private HwMClient() {
    }

    public static HwMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the chat client; its log goes to logPath. Answers whether it is running.
     */
    public synchronized boolean hwMInit(Context context, int logLevel, String logPath, boolean isEncrypt, int maxLogSize) {
        if (context == null || logPath == null || logPath.isEmpty()) {
            return false;
        }
        this.logPath = logPath;
        initialized = true;
        return true;
    }

    /**
     * Sets the chat client's log level and file, before or after it is started.
     */
    public static synchronized void hwMInitLogger(int level, String path) {
        loggerLevel = level;
        loggerPath = path;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Signs in as this account with its token at the IM server of this address; the callback is told how it went.
     */
    public synchronized void hwMLogin(String account, String token, String serverUri, HwMLoginCallBack callBack) {
        if (!initialized || TextUtils.isEmpty(account) || TextUtils.isEmpty(token) || TextUtils.isEmpty(serverUri)) {
            loginStatus = LOGIN_STATUS_OFFLINE;
            callBack.onLoginError(ERR_NOT_LOGIN, initialized ? "no account, token or server" : "client not started");
            return;
        }
        this.account = account;
        loginStatus = LOGIN_STATUS_ONLINE;
        callBack.onLoginSuccess();
    }

    /**
     * Signs in again as the signed-in account (a new login version).
     */
    public synchronized void hwMReLogin(HwMLoginCallBack callBack) {
        if (loginStatus != LOGIN_STATUS_ONLINE) {
            callBack.onReLoginFail(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        callBack.onReLoginSuccess(++loginVersion);
    }

    public synchronized void hwMLogout() {
        loginStatus = LOGIN_STATUS_OFFLINE;
        account = null;
    }

    public synchronized int currentLoginStatus() {
        return loginStatus;
    }

    public synchronized void modifyDisplayName(String name) {
        displayName = name;
    }

    /**
     * The channels the client knows, by id (live).
     */
    public Map<Long, ChannelInfo> getChannelInfoMap() {
        return channelInfoMap;
    }

    public long getChannelLastMsgId(long groupId) {
        ChannelInfo channel = channelInfoMap.get(groupId);
        return channel == null ? 0L : channel.lastMessageId;
    }

    /**
     * Tells the server this device joins or leaves a known channel; signed out, a join waits (joining) and fails.
     */
    public synchronized void hwMReportChannelInfo(long groupId, long timeout, ChannelAction action,
            HwMResultCallback<ReportJoinedChannelAck> callback) {
        String clientMsgId = UUID.randomUUID().toString();
        ChannelInfo channel = channelInfoMap.get(groupId);
        int error = channel == null ? ERR_CHANNEL : loginStatus != LOGIN_STATUS_ONLINE ? ERR_NOT_LOGIN : 0;
        if (channel != null) {
            channel.channelStatus = action == ChannelAction.LEAVE_CHANNEL ? ChannelInfo.ChannelStatus.NOT_JOINED
                    : error == 0 ? ChannelInfo.ChannelStatus.JOINED : ChannelInfo.ChannelStatus.JOINING;
        }
        if (callback == null) {
            return;
        }
        if (error != 0) {
            callback.onFailure(clientMsgId, error, error == ERR_CHANNEL ? "unknown channel" : "not logged in");
        } else {
            callback.onSuccess(clientMsgId, new ReportJoinedChannelAck());
        }
    }

    /**
     * Sends a text to a joined channel, to everyone or privately to the accounts given; the answer is the message as
     * the client keeps it (its params become its extension), the callback tells whether the server took it.
     */
    public ChatMessageDataModel hwMSendTxtMessage(long groupId, String content, long timeout, boolean isPrivate,
            List<String> privateAccounts, Map<String, String> params, HwMResultCallback<GroupChatAck> callback) {
        return send(groupId, content, UUID.randomUUID().toString(), isPrivate, privateAccounts, params, callback);
    }

    /**
     * Sends a failed message again under its client message id.
     */
    public ChatMessageDataModel hwMReSendTxtMessageWithP2PParam(long groupId, String content, String clientMsgId,
            boolean isPrivate, List<String> privateAccounts, long timeout, Map<String, String> params,
            HwMResultCallback<GroupChatAck> callback) {
        String msgId = TextUtils.isEmpty(clientMsgId) ? UUID.randomUUID().toString() : clientMsgId;
        return send(groupId, content, msgId, isPrivate, privateAccounts, params, callback);
    }

    private ChatMessageDataModel send(long groupId, String content, String clientMsgId, boolean isPrivate,
            List<String> privateAccounts, Map<String, String> params, HwMResultCallback<GroupChatAck> callback) {
        ChatInfo chatInfo = new ChatInfo();
        ChatMessageDataModel model = new ChatMessageDataModel();
        model.groupChat = new ChatMessageDataModel.GroupChat();
        model.groupChat.chatInfo = chatInfo;
        model.groupChat.clientMsgId = clientMsgId;
        model.groupChat.clientSendTime = System.currentTimeMillis();
        int error;
        synchronized (this) {
            chatInfo.groupId = groupId;
            chatInfo.content = content;
            chatInfo.userAccount = account;
            chatInfo.senderName = displayName;
            chatInfo.isPrivateChat = (byte) (isPrivate ? 1 : 0);
            chatInfo.chatPrivateInfo = new ChatInfo.ChatPrivateInfo();
            chatInfo.chatPrivateInfo.PrivateAccounts.addAll(privateAccounts);
            chatInfo.msgExt = new JSONObject(params).toString();
            ChannelInfo channel = channelInfoMap.get(groupId);
            error = loginStatus != LOGIN_STATUS_ONLINE ? ERR_NOT_LOGIN
                    : channel == null || channel.channelStatus != ChannelInfo.ChannelStatus.JOINED ? ERR_CHANNEL : 0;
            if (error == 0) {
                messages.add(chatInfo);
                chatInfo.msgId = messages.size();
                chatInfo.serverSendTime = System.currentTimeMillis();
                channel.lastMessageId = chatInfo.msgId;
            }
        }
        if (error != 0) {
            callback.onFailure(clientMsgId, error, error == ERR_CHANNEL ? "channel not joined" : "not logged in");
        } else {
            callback.onSuccess(clientMsgId, new GroupChatAck());
        }
        return model;
    }

    /**
     * Answers up to count messages of a channel newer than lastMessageId, oldest first (the only direction, 1, its
     * caller asks for).
     */
    public void hwMQueryHistoryMessages(long groupId, long lastMessageId, int count, int direction, long timeout,
            HwMResultCallback<QueryRoamingMsgAck> callback) {
        String clientMsgId = UUID.randomUUID().toString();
        QueryRoamingMsgAck ack = new QueryRoamingMsgAck();
        synchronized (this) {
            for (ChatInfo message : messages) {
                if (message.groupId == groupId && message.msgId > lastMessageId && ack.chatInfoList.size() < count) {
                    ack.chatInfoList.add(message);
                }
            }
            ack = loginStatus == LOGIN_STATUS_ONLINE ? ack : null;
        }
        if (ack == null) {
            callback.onFailure(clientMsgId, ERR_NOT_LOGIN, "not logged in");
        } else {
            callback.onSuccess(clientMsgId, ack);
        }
    }

    /**
     * Forgets the channels and their messages (the meeting's chat is over).
     */
    public synchronized void clearAllMessage() {
        channelInfoMap.clear();
        messages.clear();
    }
}
