// Stand-in for the Agora RTM SDK (io.agora.rtm): a message of a channel's history: sender, message, time (ms).
package io.agora.rtm;

public class HistoryMessage {
    public String userId;

    public RtmMessage message;

    public long timeToken;
}
