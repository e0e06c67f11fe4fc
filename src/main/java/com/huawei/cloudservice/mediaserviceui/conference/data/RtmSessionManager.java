package com.huawei.cloudservice.mediaserviceui.conference.data;

import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;
import com.huawei.cloudservice.mediaserviceui.view.ConnectionStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * The meeting chat's session: its client, the meeting's channel, the connection's listeners, and the one-to-one
 * messages that came from users whose chat was not open.
 */
public class RtmSessionManager {
    private static final RtmSessionManager INSTANCE = new RtmSessionManager();

    private final List<ConnectionStateListener> connectionListeners = new CopyOnWriteArrayList<>();

    private final Map<String, List<MessageBean>> peerMessages = new HashMap<>();

    private RtmClient rtmClient;

    private String channelId;

    private String conversation;

    public static RtmSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a session: no conversation is open.
     */
    public synchronized void init() {
        conversation = null;
    }

    /**
     * The session's client, made on first use.
     */
    public synchronized RtmClient createClient() {
        if (rtmClient == null) {
            rtmClient = new RtmClient(new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    for (ConnectionStateListener listener : connectionListeners) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    onPeerMessage(message, peerId);
                }
            });
        }
        return rtmClient;
    }

    public synchronized RtmClient getRtmClient() {
        return rtmClient;
    }

    private synchronized void onPeerMessage(RtmMessage message, String peerId) {
        if (peerId.equals(conversation)) {
            return;
        }
        peerMessages.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new MessageBean(peerId, message, false));
    }

    /**
     * The one-to-one chat with the user is open now.
     */
    public synchronized void switchConversation(String userId) {
        conversation = userId;
    }

    /**
     * The messages kept from the user, which the caller now shows; they are no longer kept.
     */
    public synchronized List<MessageBean> takePeerMessages(String userId) {
        List<MessageBean> messages = peerMessages.remove(userId);
        return messages == null ? new ArrayList<>() : messages;
    }

    public void addConnectionListener(ConnectionStateListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionStateListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Chat messages are kept in the channel's history.
     */
    public SendMessageOptions getSendOptions() {
        SendMessageOptions options = new SendMessageOptions();
        options.enableHistoricalMessaging = true;
        return options;
    }

    public synchronized void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public synchronized String getChannelId() {
        return channelId;
    }

    /**
     * The meeting's channel (its id).
     */
    public synchronized String getChannelName() {
        return channelId;
    }

    /**
     * Ends the session: the client and the kept messages go.
     */
    public synchronized void release() {
        rtmClient = null;
        conversation = null;
        peerMessages.clear();
        connectionListeners.clear();
    }
}
