// Stand-in for the Agora RTM SDK's client (io.agora.rtm), which the meeting chat of meeting lives signs in with and
// the media service meeting's chat talks through. All clients of this process share one hub: a message sent to a
// channel reaches the other members who joined it, a peer message reaches the clients signed in as the peer, and a
// channel keeps its history and attributes.
package io.agora.rtm;

import io.agora.rtm.jni.CONNECTION_STATE;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs a user in to the chat with a token the live server handed out: a token and a user id are needed.
 */
public class RtmClient {
    private final RtmClientListener listener;

    private String userId;

    public RtmClient() {
        this(null);
    }

    public RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            callback.onFailure(new ErrorInfo(101, "invalid token or user id"));
            return;
        }
        this.userId = userId;
        RtmHub.signIn(this);
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_CONNECTED.swigValue(), 1);
        }
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        RtmHub.signOut(this);
        userId = null;
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_DISCONNECTED.swigValue(), 2);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public String getUserId() {
        return userId;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    /**
     * Sends the message to the clients signed in as the peer.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
        ResultCallback<Void> callback) {
        if (userId == null) {
            callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        message.setServerReceivedTs(System.currentTimeMillis());
        for (RtmClient peer : RtmHub.clientsOf(peerId)) {
            if (peer.listener != null) {
                peer.listener.onMessageReceived(message, userId);
            }
        }
        callback.onSuccess(null);
    }

    public void getChannelAttributesByKeys(String channelId, List<String> keys,
        ResultCallback<List<RtmChannelAttribute>> callback) {
        if (userId == null) {
            callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        List<RtmChannelAttribute> result = new ArrayList<>();
        for (String key : keys) {
            RtmChannelAttribute attribute = RtmHub.attribute(channelId, key);
            if (attribute != null) {
                result.add(attribute);
            }
        }
        callback.onSuccess(result);
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
        ChannelAttributeOptions options, ResultCallback<Void> callback) {
        if (userId == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(102, "not logged in"));
            }
            return;
        }
        RtmHub.putAttributes(channelId, attributes, userId);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
