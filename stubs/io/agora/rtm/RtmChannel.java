// Stand-in for the Agora RTM SDK (io.agora.rtm): a channel the client joined: its messages go to the other
// members, and it keeps its history.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    private final RtmClient client;

    private final String channelId;

    private final RtmChannelListener listener;

    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    String getUserId() {
        return client.getUserId();
    }

    void deliver(RtmMessage message, RtmChannelMember from) {
        if (listener != null) {
            listener.onMessageReceived(message, from);
        }
    }

    public void join(ResultCallback<Void> callback) {
        if (client.getUserId() == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(102, "not logged in"));
            }
            return;
        }
        joined = true;
        RtmHub.join(channelId, this);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        joined = false;
        RtmHub.leave(channelId, this);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void release() {
        leave(null);
    }

    /**
     * Sends the message to the channel's other members and keeps it in the history.
     */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (!joined) {
            callback.onFailure(new ErrorInfo(103, "not in channel"));
            return;
        }
        message.setServerReceivedTs(System.currentTimeMillis());
        RtmHub.publish(channelId, this, message);
        callback.onSuccess(null);
    }

    /**
     * The page of the history before options.start (the newest when 0), oldest first.
     */
    public void getHistoryMessages(GetHistoryMessageOptions options, ResultCallback<HistoryMessageInfo> callback) {
        List<HistoryMessage> all = RtmHub.history(channelId);
        List<HistoryMessage> before = new ArrayList<>();
        for (HistoryMessage message : all) {
            if (options.start <= 0 || message.timeToken < options.start) {
                before.add(message);
            }
        }
        int count = options.count <= 0 ? before.size() : Math.min(options.count, before.size());
        HistoryMessageInfo info = new HistoryMessageInfo();
        info.messages = new ArrayList<>(before.subList(before.size() - count, before.size()));
        info.more = before.size() > count;
        callback.onSuccess(info);
    }
}
